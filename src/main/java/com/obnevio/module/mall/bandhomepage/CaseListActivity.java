/*
 * Shows a list of cases under a fixed title using CaseListAdapter, with the activity set as the
 * adapter's context. The presenter callbacks onComplete and showData are empty, so no server data
 * reaches the list.
 */
package com.obnevio.module.mall.bandhomepage;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.responsebean.GetManyStoreGcnEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class CaseListActivity extends BaseOptimizeActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View2 {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private CaseListAdapter adapter;
    private List<GetManyStoreGcnEntity.DataBean> caseList = new ArrayList<>();
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_list_activity_layout);
        // Kept for the RecyclerView setup in initViews.
        context = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("标题");
        caseList.add(null);
        caseList.add(null);
        caseList.add(null);
        caseList.add(null);
        adapter = new CaseListAdapter(this, R.layout.caselist_adapter_layout, caseList);
        // This setup overload takes the context and a boolean flag before the adapter, unlike the
        // span-count form used by the other screens in this package.
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(context, rv, true, adapter);
    }

    /**
     * Finishes the screen. The View parameter fits a layout click handler.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Both contract callbacks are left empty, so presenter results change nothing here.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void showData(Object data) {

    }
}
