/*
 * Shows technique-sharing categories as scrollable tabs over a ViewPager, with a dropdown popup
 * that lists the same categories. initViews attaches both adapters to the shared typeList, builds
 * the popup and asks the presenter for categories; showKnowledgeTypes replaces the list with the
 * filtered entries and refreshes the pager. Choosing a tab or a popup item selects the matching
 * entry, clears the others and moves the pager. The header icons close the screen, open search or
 * show the popup.
 */
package com.obnevio.module.view.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.discover.GlobalSearchActivity;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.myteam.FilterAdapter;
import com.obnevio.module.order.OrderListActivity;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.VideoSharePagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

/**
 * <pre>
 * desc   : 技术分享
 * </pre>
 */
public class TechniqueShareActivity extends BaseOptimizeActivity<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {

    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    private EmptyView loadingHelper;
    private View contentView;
    private VideoSharePagerAdapter pagerAdapter;
    /**
     * Shared by reference with the pager adapter and the popup adapter, so both see each refill
     * and each selected flag.
     */
    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> typeList = new ArrayList<>();
    private EasyPopup labelPopup;
    private int currentIndex = 0;
    private RecyclerView popupRecycler;
    private FilterAdapter tabAdapter;
    private String selectedTypeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technique_share);
        ButterKnife.bind(this); //绑定ButterKnife
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        loadingHelper = new EmptyView(this);
        contentView = loadingHelper.getView();
        // Unselected tab text is black; the selected tab's text is rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        pagerAdapter = new VideoSharePagerAdapter(typeList, getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        // Tabs take their titles from pagerAdapter and rebuild when it reports a change; a swipe
        // selects the matching tab.
        my_sliding_tabs.setupWithViewPager(my_viewpager);//此方法就是让tableLayout和ViewPager联动
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Starting value only; showKnowledgeTypes raises it to the category count.
        my_viewpager.setOffscreenPageLimit(2);//多加载几个
        presenter.loadSeltype();
        // The popup spans the full width, wraps its height, takes focus and closes on an outside
        // touch; its layout must hold the RecyclerView with id rv.
        labelPopup = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();
        popupRecycler = (RecyclerView) labelPopup.findViewById(R.id.rv);
        tabAdapter = new FilterAdapter<FindKnowledgeSeltypeEntity.DataBean>(R.layout.item_search_tab, typeList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, popupRecycler, false, tabAdapter, 3);
    }

    @Override
    public void showKnowledgeList(Object obj) {
    }

    @Override
    public void showKnowledgeTypes(Object obj) {
        // Clears first so that a repeated delivery replaces the categories instead of adding them
        // again. Only entries with base type id "1020" and type level "2" are kept: from (1020,
        // 2), (1020, 1) and (1030, 2), only the first becomes a tab.
        typeList.clear();
        FindKnowledgeSeltypeEntity entity = (FindKnowledgeSeltypeEntity) obj;
        for (FindKnowledgeSeltypeEntity.DataBean bean : entity.getData()) {
            if ("1020".equals(bean.getBaseTypeid()) && "2".equals(bean.getTypeLevel())) {
                typeList.add(bean);
            }
        }
        pagerAdapter.notifyDataSetChanged();
        // Runs after the change notice so that the rebuilt tabs already exist.
        OrderListActivity.applyTabMargins(my_sliding_tabs);
        // Keeps every category page in memory; ViewPager lifts values below 1 to 1, so an empty
        // filter result leaves the limit at 1.
        my_viewpager.setOffscreenPageLimit(typeList.size());
        // The loop does not stop at a match, so the last index whose name equals selectedTypeName
        // is the one shown.
        for (int i = 0; i < typeList.size(); i++) {
            if (selectedTypeName.equals(typeList.get(i).getTypeName())) {
                my_viewpager.setCurrentItem(i);
            }
        }
        my_viewpager.setOffscreenPageLimit(typeList.size());
    }

    @Override
    public void initListeners() {
        // Popup positions equal pager positions because both read typeList in order. Clearing
        // every flag first leaves only the clicked entry selected before the pager moves and the
        // popup closes.
        tabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelected(false);
                }
                typeList.get(position).setSelected(true);
                tabAdapter.setNewData(typeList);
                // Moving the page also selects the linked tab, which runs onTabSelected below.
                my_viewpager.setCurrentItem(position);
                if (labelPopup != null && labelPopup.isShowing()) {
                    labelPopup.dismiss();
                }
            }
        });

        // Matches tabs to categories by title text: with tabs A, B and C, choosing B flags index
        // 1, clears 0 and 2 and shows page 1.
        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tabName = tab.getText().toString();
                for (int i = 0; i < typeList.size(); i++) {
                    if (UiUtils.nullToEmpty(tabName).equals(typeList.get(i).getTypeName())) {
                        typeList.get(i).setSelected(true);
                        my_viewpager.setCurrentItem(i);
                    } else {
                        typeList.get(i).setSelected(false);
                    }
                }
                tabAdapter.setNewData(typeList);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Dispatches by comparing the clicked id with each bound icon.
     */
    @OnClick({R.id.iv_down, R.id.iv_message, R.id.iv_search})
    public void onViewClicked(View view) {
        if (view.getId() == mIvMessage.getId()) {
            finish();
        } else if (view.getId() == mIvSearch.getId()) {
            startActivity(new Intent(this, GlobalSearchActivity.class));
        } else if (view.getId() == ivDown.getId()) {
            // Refreshes the popup with the current flags, then shows it under the tab row only if
            // it is not already open.
            tabAdapter.setNewData(typeList);
            if (labelPopup != null && !labelPopup.isShowing()) {
                labelPopup.showAsDropDown(my_sliding_tabs);
            }
        }
    }
}
