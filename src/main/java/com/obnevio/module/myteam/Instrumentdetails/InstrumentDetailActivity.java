/*
 * Shows the paged usage records of one device chosen from the ranking list. start packs the
 * ranking bean into the intent, and initViews reads it back to fill the header and build the
 * adapter. initData requests page pageIndex through the shared presenter, and the load-more
 * listener requests each later page. Replies reach onGetDataSuccess, which fills dataList and
 * advances pageIndex; showEmpty stops paging, and hideLoading attaches the empty view and ends the
 * load-more footer. Tapping a row opens InstrumentSingleActivity with that record, and the static
 * loadingMore flag decides whether showMessage passes messages on.
 */
package com.obnevio.module.myteam.Instrumentdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.GetDeviceUseDetail;
import com.obnevio.module.bean.responsebean.GetDeviceUseRanking;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class InstrumentDetailActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_select)
    EditText mEtSelect;
    @BindView(R.id.tv_title_clean)
    TextView mTvTitleClean;
    @BindView(R.id.tv_right_img)
    TextView mTvRightImg;
    @BindView(R.id.ll_right_img)
    LinearLayout mLlRightImg;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tv_all_count)
    TextView mTvAllCount;
    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Backing list handed to the adapter and changed in place, so the adapter must be notified
     * after every change to it.
     */
    private List<GetDeviceUseDetail.DataBean> dataList = new ArrayList<>();
    private InstrumentDetailAdapter adapter;
    private GetDeviceUseRanking.DataBean dataBean;
    /**
     * Next page to request; it starts at 0 and rises by one on each successful reply, so the first
     * reply replaces the list and later replies append.
     */
    private int pageIndex = 0;
    private EmptyView statusView;
    private View emptyView;

    /**
     * The bean goes in as a serializable extra under "bean", the same key initViews reads, so the
     * two keys must match.
     */
    public static void start(Activity activity, GetDeviceUseRanking.DataBean dataBean) {
        Intent intent = new Intent(activity, InstrumentDetailActivity.class);
        intent.putExtra("bean", dataBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instrument_detail_activity_layout);
        // Connects the @BindView fields and the rl_filter click handler to the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_filter)
    public void onViewClicked() {
    }

    @Override
    public void initViews() {
        super.initViews();
        // dataBean is dereferenced on the next line, so this screen expects to be opened through
        // start with a non-null bean.
        dataBean = (GetDeviceUseRanking.DataBean) getIntent().getSerializableExtra("bean");
        mTvTitle.setText(UiUtils.nullToEmpty(dataBean.getEquipmentCode()));
        mTvAllCount.setText("（消费次数：" + UiUtils.nullToEmpty(dataBean.getUseCount()) + "）");

        // The empty view is built once here but attached only in hideLoading, so it cannot appear
        // before a request has finished.
        statusView = new EmptyView(this);
        emptyView = statusView.getView();

        adapter = new InstrumentDetailAdapter(R.layout.instrument_detail_adapter_layout, dataList);
        // Load-more stays on until showEmpty reports that no more data exists.
        adapter.setEnableLoadMore(true);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, true, adapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // position indexes dataList directly, which is valid because the adapter was built
                // over this same list.
                InstrumentSingleActivity.start(InstrumentDetailActivity.this, dataList.get(position));

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks this as a paging request, so showMessage drops any message it produces.
                loadingMore = 1;
                // Asks for the page after the last one loaded, using the same equipment code as
                // the first page.
                presenter.loadDeviceUseDetail(dataBean.getEquipmentCode(), pageIndex);
            }
        }, mRv);
    }

    @Override
    public void initData() {
        super.initData();
        // The flag is static and survives between screens, so it is reset here to let messages
        // from the first load show.
        loadingMore = 0;
        presenter.loadDeviceUseDetail(dataBean.getEquipmentCode(), pageIndex);
    }

    public void back(View v) {
        this.finish();
    }

    @Override
    public void onGetDataSuccess(Object object, int requestCode) {
        // Only the first page clears the list. After two replies pageIndex is 2, so a third reply
        // appends.
        if (pageIndex == 0) {
            dataList.clear();
        }
        pageIndex++;
        GetDeviceUseDetail recommandPersonBean = (GetDeviceUseDetail) object;
        dataList.addAll(recommandPersonBean.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * 数据为空回调
     */
    @Override
    public void showEmpty() {
        // loadMoreEnd shows the end footer, and disabling load-more stops further
        // onLoadMoreRequested calls.
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
    }

    /**
     * Static, so one value is shared by every instance of this activity: 0 for the first load, 1
     * while paging.
     */
    public static int loadingMore = 0;

    @Override
    public void hideLoading() {
        super.hideLoading();
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }

    @Override
    public void showMessage(String message) {
        // While paging (flag 1), messages are swallowed here instead of reaching the base class.
        if (loadingMore == 0) {
            super.showMessage(message);
        }
    }
}
