/*
 * Lists brands in a RecyclerView and opens KnowledgeContentActivity for a tapped item, passing its
 * brand id as "typeId". initViews builds the adapter over brandList and adds an empty view.
 * initData asks the presenter for brands, and showData replaces the list contents with the result.
 */
package com.obnevio.module.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.responsebean.GetBarndEntity;
import com.obnevio.module.discover.DiscoverContract;
import com.obnevio.module.discover.DiscoverModel;
import com.obnevio.module.discover.DiscoverPresenter;
import com.obnevio.module.knowledge.content.KnowledgeContentActivity;
import com.obnevio.module.knowledge.home.BrandListAdapter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌教育
 */

public class KnowledgePPZYActivity extends BaseMvpActivity<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View2 {
    private Context context;
    private BrandListAdapter listAdapter;
    /**
     * This same list instance backs the adapter and the click handler, so adapter positions index
     * it directly.
     */
    private List<GetBarndEntity.DataBean> brandList = new ArrayList<GetBarndEntity.DataBean>();
    private RecyclerView recyclerView;
    private StateView stateView;
    private EmptyView emptyStateHelper;
    private View emptyView;
    @BindView(R.id.tv_title)
    TextView tv_title;//标题


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_ppzy_list);
        context = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("品牌教育");
        stateView = StateView.attach(this);

        recyclerView = (RecyclerView) findViewById(R.id.knowledgeListView);
        // The adapter gets the brandList instance itself, so later changes to brandList are what
        // it displays.
        listAdapter = new BrandListAdapter(R.layout.item_knowledge_home, brandList);
        recyclerView.setAdapter(listAdapter);
        emptyStateHelper = new EmptyView(KnowledgePPZYActivity.this);
        emptyView = emptyStateHelper.getView();
        // The empty view is shown while brandList has no items, for example before showData runs.
        listAdapter.setEmptyView(emptyView);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(KnowledgePPZYActivity.this, recyclerView, listAdapter, 2);
        listAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, KnowledgeContentActivity.class);
                // KnowledgeContentActivity reads this as its typeId, and its content fragment
                // passes it to the presenter.
                intent.putExtra("typeId",brandList.get(position).getBarndMargessId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showData(Object object) {
        // Clears and refills the shared list so earlier results are replaced rather than appended.
        // A null getData() would make addAll throw.
        brandList.clear();
        GetBarndEntity getBarndEntity = (GetBarndEntity) object;
        brandList.addAll(getBarndEntity.getData());
        // The list passed is the same one the adapter already holds; this call makes the adapter
        // redraw with the new contents.
        listAdapter.setNewData(brandList);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showLoading() {

    }

    public void back(View view) {
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        // Requests brands with an empty-string argument; the presenter result arrives in showData.
        presenter.getBarnd("");
    }


}
