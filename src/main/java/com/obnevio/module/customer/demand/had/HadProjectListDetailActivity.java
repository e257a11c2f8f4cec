/*
 * Shows a detail list with three rows of fixed content through InfoNetworkAdapter, under a fixed
 * title. Tapping any row opens the in-detail screen with no extras. Every presenter view callback
 * is empty, so no response changes this screen, and nothing here asks the presenter for data.
 */
package com.obnevio.module.customer.demand.had;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已做详情
 *
 */
public class HadProjectListDetailActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View2 {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;

    private InfoNetworkAdapter adapter;
    private List<String> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.had_project_detail_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("全息经络");
        // The three empty strings only set the row count, because InfoNetworkAdapter ignores each
        // item's value.
        items.add("");
        items.add("");
        items.add("");
        adapter = new InfoNetworkAdapter(R.layout.had_project_detail_adapter, items);
        RecyclerViewUtils.setupRecyclerView(this, rv, true, adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same screen, and the tapped position is not passed on.
                openActivity(HadProjectInDetailActivity.class, null);
            }
        });
    }

    /**
     * 返回
     */
    public void back(View view) {
        finish();
    }

    /**
     * showData, showLoading, hideLoading and showMessage do nothing, so presenter results and
     * messages are dropped.
     */
    @Override
    public void showData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

}
