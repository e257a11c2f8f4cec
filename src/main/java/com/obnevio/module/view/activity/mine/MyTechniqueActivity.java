/*
 * Shows tabs of knowledge types over a ViewPager whose pages come from TechniquePagerAdapter.
 * initViews builds the tabs and the adapter over the still empty typeList, then asks the presenter
 * for the types. showKnowledgeTypes later fills that same list, tells the adapter, restyles the
 * tabs and widens the page cache. The header icons either finish the screen or open global search.
 */
package com.obnevio.module.view.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.discover.GlobalSearchActivity;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.order.OrderListActivity;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.TechniquePagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

/**
 * 我的技术: my technique shares, one page per knowledge type (the pages: TechniquePagerAdapter).
 */
public class MyTechniqueActivity extends BaseOptimizeActivity<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2, View.OnClickListener {

    private ImageView mIvSearch;
    private ImageView mIvMessage;
    private TabLayout my_sliding_tabs;
    private ViewPager my_viewpager;

    private TechniquePagerAdapter pagerAdapter;

    /**
     * Handed to pagerAdapter at construction; showKnowledgeTypes adds to this same object rather
     * than assigning a new list.
     */
    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> typeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_technique);
    }

    @Override
    public void initViews() {
        super.initViews();
        mIvSearch = (ImageView) findViewById(R.id.iv_search);
        mIvMessage = (ImageView) findViewById(R.id.iv_message);
        my_sliding_tabs = (TabLayout) findViewById(R.id.my_sliding_tabs);
        my_viewpager = (ViewPager) findViewById(R.id.my_viewpager);
        mIvSearch.setOnClickListener(this);
        mIvMessage.setOnClickListener(this);

        // 给TabLayout添加文本选择器和指示器
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));

        // One page per type; page count and titles follow typeList
        pagerAdapter = new TechniquePagerAdapter(typeList, getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager makes tabs from the adapter's page titles and keeps tab and page
        // selection in step; the tabs are rebuilt when the adapter reports a change.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        // Scrollable mode lets the tab strip scroll sideways when there are more types than fit
        // the width.
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        // 获取知识类型列表
        presenter.loadSeltype();
    }

    @Override
    public void showKnowledgeTypes(Object result) {
        // The cast assumes the presenter passes a FindKnowledgeSeltypeEntity; any other type
        // throws ClassCastException.
        FindKnowledgeSeltypeEntity entity = (FindKnowledgeSeltypeEntity) result;
        // Appends, so a second call would add the types again after the first ones.
        typeList.addAll(entity.getData());
        pagerAdapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged so it works on the tabs rebuilt for the new types.
        OrderListActivity.applyTabMargins(my_sliding_tabs);
        // Keeps every page alive: with 5 types, up to 5 pages on each side stay created, so
        // switching tabs never recreates one. With 0 types ViewPager raises the limit to its
        // minimum of 1.
        my_viewpager.setOffscreenPageLimit(typeList.size());
    }

    /**
     * Required by View2; this screen lists no knowledge, so it does nothing.
     */
    @Override
    public void showKnowledgeList(Object result) {

    }

    @Override
    public void onClick(View view) {
        // Compares ids, so clicks from any other view fall through both branches; iv_message acts
        // as the back button here.
        if (view.getId() == mIvMessage.getId()) {
            finish();
        } else if (view.getId() == mIvSearch.getId()) {
            startActivity(new Intent(this, GlobalSearchActivity.class));
        }
    }
}
