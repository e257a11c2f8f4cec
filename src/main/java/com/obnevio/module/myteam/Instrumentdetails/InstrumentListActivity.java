/*
 * Lists a company's devices ranked by use, a page at a time. start passes two header strings and
 * the company id, initViews shows them and builds the adapter, initData fetches page pageIndex,
 * and the load-more listener fetches each later page. onGetDataSuccess fills the list and advances
 * pageIndex, showEmpty ends paging, and hideLoading closes the load-more footer and attaches the
 * empty view. Tapping a device opens InstrumentDetailActivity with its ranking bean, and the
 * filter row opens FilterRecordActivty.
 */
package com.obnevio.module.myteam.Instrumentdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.GetDeviceUseRanking;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.myteam.FilterRecordActivty;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class InstrumentListActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_all_count)
    TextView mTvAllCount;
    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;
    /**
     * Shared with the adapter, so item positions index straight into it.
     */
    private List<GetDeviceUseRanking.DataBean> dataList = new ArrayList<>();
    private DeviceUseRankingAdapter adapter;
    private int pageIndex = 0;
    private EmptyView statusView;
    private View emptyView;
    /**
     * Read once from the intent and reused for every page request, so all pages cover the same
     * company.
     */
    private String companyId;

    /**
     * tv_all and tv_all_money are only shown in the header, while companyId decides what gets
     * loaded.
     */
    public static void start(Activity activity, String tv_all, String tv_all_money, String companyId) {
        Intent intent = new Intent(activity, InstrumentListActivity.class);
        intent.putExtra("tv_all", tv_all);
        intent.putExtra("tv_all_money", tv_all_money);
        intent.putExtra("companyId", companyId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instrument_list_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        mTvTitle.setText("仪器明细");
        // With tv_all "8" and tv_all_money "120" the header reads "(仪器投放总数8,仪器总收益120)"; a missing
        // extra is null from getStringExtra and concatenates as "null".
        mTvAllCount.setText("(仪器投放总数" + getIntent().getStringExtra("tv_all") + ",仪器总收益" + getIntent().getStringExtra("tv_all_money") + ")");
        companyId = UiUtils.nullToEmpty(getIntent().getStringExtra("companyId"));
        statusView = new EmptyView(this);
        emptyView = statusView.getView();
        adapter = new DeviceUseRankingAdapter(R.layout.instrument_list_adapter_layout, dataList);
        adapter.setEnableLoadMore(true);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, true, adapter);

    }

    @Override
    public void initData() {
        super.initData();
        // Resets the static flag so that messages from the first load are shown.
        loadingMore = 0;
        presenter.loadDeviceUseRanking(companyId, pageIndex);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks the request as paging so that showMessage stays silent.
                loadingMore = 1;
                // pageIndex has already been advanced by the previous reply, so this asks for the
                // next page.
                presenter.loadDeviceUseRanking(companyId, pageIndex);
            }
        }, mRv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Hands the tapped ranking bean to the detail screen, which reads it under its own
                // "bean" key.
                InstrumentDetailActivity.start(InstrumentListActivity.this, dataList.get(position));
            }
        });
        mRlFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the filter screen with no extras and waits for no result, so this list is
                // not changed by it.
                Intent intent = new Intent(InstrumentListActivity.this, FilterRecordActivty.class);
                startActivity(intent);
            }
        });
    }

    public void back(View v) {
        this.finish();
    }

    @Override
    public void onGetDataSuccess(Object object, int requestCode) {
        // Only the first page clears the list; later pages append after the existing rows.
        if (pageIndex == 0) {
            dataList.clear();
        }
        pageIndex++;
        GetDeviceUseRanking recommandPersonBean = (GetDeviceUseRanking) object;
        dataList.addAll(recommandPersonBean.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * 数据为空回调
     */
    @Override
    public void showEmpty() {
        // Shows the end footer and turns off further load-more callbacks.
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        adapter.loadMoreComplete();
        // The empty view is attached only once loading ends, so it does not show before the first
        // reply.
        adapter.setEmptyView(emptyView);
    }

    /**
     * A separate static from InstrumentDetailActivity's flag of the same name, so the two screens
     * do not affect each other.
     */
    public static int loadingMore = 0;

    @Override
    public void showMessage(String message) {
        // Messages appear only for the first load; paging requests (flag 1) stay silent.
        if (loadingMore == 0) {
            super.showMessage(message);
        }
    }
}
