/*
 * Lists a client's archived projects. initViews reads the client record from the "item" intent
 * extra, attaches the adapter to the shared projects list, and asks the presenter for that client
 * id's projects. showData swaps the list contents for the response and refreshes the rows.
 * showLoading puts a loading view in as the adapter's empty view. Tapping a row opens the detail
 * screen without passing any extras. The adapter is created in initViews, which must run before
 * showLoading or showData use it.
 */
package com.obnevio.module.customer.demand.had;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.bean.responsebean.GetPigenholeEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 *   已做过的项目列表页
 */
public class HadProjectListActivity extends BaseOptimizeActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View2 {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;

    private PigeonholeProjectAdapter adapter;
    /**
     * The same list instance is given to the adapter, so clearing and refilling it, then calling
     * notifyDataSetChanged, updates the rows.
     */
    private List<GetPigenholeEntity.DataBean> projects = new ArrayList<>();

    private CustomerFileListEntity.DataBean customerFile;

    private EmptyView loadingDialog;//加载提示
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.had_project_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("已做项目");
        // customerFile is read right away below for its client id, so the screen needs the "item"
        // extra to be present.
        customerFile = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("item");
        adapter = new PigeonholeProjectAdapter(R.layout.done_project_adapter_layout, projects);
        RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No bundle is passed, so the detail screen does not know which project was
                // tapped.
                openActivity(HadProjectListDetailActivity.class, null);
            }
        });
        loadingDialog = new EmptyView(this);
        loadingView = loadingDialog.getView();
        presenter.getPigeonhole(customerFile.getClientId());
    }

    /**
     * 返回
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void showData(Object data) {
        // Clearing first makes each response replace the list rather than append to it.
        projects.clear();
        GetPigenholeEntity getPigenholeEntity = (GetPigenholeEntity) data;
        projects.addAll(getPigenholeEntity.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * Nothing happens here, so the loading view stays set as the adapter's empty view.
     * BaseQuickAdapter shows it only while the list is empty.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {
        super.showLoading();
        adapter.setEmptyView(loadingView);
    }
}
