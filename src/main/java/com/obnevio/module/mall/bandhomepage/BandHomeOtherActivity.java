/*
 * Shows a grid of course entries for one company and one category key, both taken from the
 * launching Intent. initViews reads the extras, sets the title and builds BandCategoryAdapter over
 * dataList. It then asks the presenter for data with keyName and companyId. onSuccess appends the
 * returned GkEntity items to that same list and refreshes the adapter. Tapping a child view of an
 * item opens BandpageDetailActivity with that item's course id, description and cover icon.
 */
package com.obnevio.module.mall.bandhomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.GkEntity;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌主页其他入口
 */

public class BandHomeOtherActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private BandCategoryAdapter adapter;
    /**
     * Backs the grid: the adapter is constructed with it, and click positions index into it, so it
     * must stay in the adapter's order.
     */
    private List<GkEntity.DataBean> dataList = new ArrayList<>();
    private EmptyView stateHelper;
    private View emptyView;
    private String keyName;
    private String companyId;

    /**
     * 打开列表页，按 keyName 和 companyId 加载数据
     */
    public static void startBandHomeOtherActivity(Activity context, String keyName, String companyId, String title) {
        // The extra keys written here must match the ones initViews reads back.
        Intent intent = new Intent(context, BandHomeOtherActivity.class);
        intent.putExtra("keyName", keyName);
        intent.putExtra("companyId", companyId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_list_layout);
    }

    @Override
    public void initViews() {
        super.initViews();

        stateHelper = new EmptyView(this);
        emptyView = stateHelper.getView();

        // Either value is null if the activity was started without that extra; both are passed to
        // the presenter unchanged.
        keyName = getIntent().getStringExtra("keyName");
        companyId = getIntent().getStringExtra("companyId");

        tv_title.setText(getIntent().getStringExtra("title"));

        adapter = new BandCategoryAdapter(R.layout.band_home_other_adapter_layout, dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter, 2);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i is the adapter position and is used directly as an index into dataList, so the
                // list and the adapter must stay in step.
                BandpageDetailActivity.startBandpageDetailActivity(BandHomeOtherActivity.this, dataList.get(i).getCourseId(),
                        dataList.get(i).getCourseDescription(), dataList.get(i).getCoverIcon());
            }
        });

        // The response is expected to be a GkEntity, which onSuccess casts without checking.
        presenter.loadCommGk(keyName, companyId);

    }

    @Override
    public void onSuccess(Object s, int whichApi) {
        // The cast assumes every response delivered to this view is a GkEntity; whichApi is not
        // consulted.
        GkEntity gkEntity = (GkEntity) s;

        // Items are appended, so a second delivery adds to the existing entries rather than
        // replacing them.
        dataList.addAll(gkEntity.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
        // Gives the adapter the EmptyView's view to show while the list holds no items.
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void showEmpty() {

    }


    /**
     * Takes a View so it can serve as a click handler; it only closes the screen.
     */
    public void back(View view) {
        finish();
    }

}
