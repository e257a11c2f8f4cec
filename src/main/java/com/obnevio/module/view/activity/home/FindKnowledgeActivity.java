/*
 * Shows knowledge content as a scrollable strip of category tabs over a ViewPager, with a
 * drop-down popup that lists the same categories. The pager adapter and the popup's FilterAdapter
 * both hold the single typeList, so types appended in showKnowledgeTypes reach both. Tab selection
 * and popup item clicks keep each entry's selected flag and the current page in step. Views are
 * bound in onCreate. initViews must then create the adapters and the popup before initListeners
 * attaches handlers to them.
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
import com.obnevio.module.view.adapter.KnowledgePagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

public class FindKnowledgeActivity extends BaseOptimizeActivity<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    /**
     * Shared by tabAdapter and searchTabAdapter. Its entries are only appended or have their
     * selected flag changed, so both adapters see the same objects.
     */
    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> typeList = new ArrayList<>();
    private KnowledgePagerAdapter tabAdapter;
    private EasyPopup labelPopup;
    private RecyclerView popupRecycler;
    private FilterAdapter searchTabAdapter;
    private int selectedPosition = 0;
    private View loadingView;
    private EmptyView loadingHelper;
    /**
     * Type name of the page to open once the types arrive; showKnowledgeTypes compares it with
     * each type name.
     */
    private String selectedTypeName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_knowledge);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        loadingHelper = new EmptyView(this);
        loadingView = loadingHelper.getView();
        // Unselected tab text is black and the selected tab text is rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tabAdapter = new KnowledgePagerAdapter(typeList, getSupportFragmentManager());
        my_viewpager.setAdapter(tabAdapter);
        // Links the tabs to the pager pages, so tab titles come from the pager adapter and any
        // setCurrentItem call also changes the selected tab.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps two pages alive on each side until the type count is known; showKnowledgeTypes
        // raises this limit.
        my_viewpager.setOffscreenPageLimit(2);
        // Asks the presenter for the category list. The view callback that consumes it is
        // showKnowledgeTypes, which expects a FindKnowledgeSeltypeEntity.
        presenter.loadSeltype();
        // Full-width popup whose content holds a RecyclerView. With focus and outside touches
        // enabled, a tap outside the popup dismisses it.
        labelPopup = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();
        popupRecycler = (RecyclerView) labelPopup.findViewById(R.id.rv);
        // Gets the same typeList as the pager, so the popup lists exactly the tab categories.
        searchTabAdapter = new FilterAdapter<>(R.layout.item_search_tab, typeList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, popupRecycler, false, searchTabAdapter, 3);
    }

    @Override
    public void showKnowledgeTypes(Object data) {
        // The cast throws ClassCastException if the presenter passes any other type.
        FindKnowledgeSeltypeEntity findKnowledgeSeltypeEntity = (FindKnowledgeSeltypeEntity) data;
        // Appends rather than replaces, so any entries already present stay ahead of the new ones.
        typeList.addAll(findKnowledgeSeltypeEntity.getData());
        tabAdapter.notifyDataSetChanged();
        OrderListActivity.applyTabMargins(my_sliding_tabs);
        // Setting the limit to the type count keeps every page alive. For example, with 5 types up
        // to 5 pages on each side are retained.
        my_viewpager.setOffscreenPageLimit(typeList.size());

        // The loop does not break, so if several types share selectedTypeName, the last of them
        // becomes the current page.
        for (int i = 0; i < typeList.size(); i++) {
            if (selectedTypeName.equals(typeList.get(i).getTypeName())) {
                my_viewpager.setCurrentItem(i);
            }
        }
        my_viewpager.setOffscreenPageLimit(typeList.size());
    }

    @Override
    public void showKnowledgeList(Object data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_message, R.id.iv_search, R.id.iv_down})
    public void onViewClicked(View view) {
        // Ids are read from the bound views; the message icon closes the screen.
        if (view.getId() == mIvMessage.getId()) {
            finish();
        } else if (view.getId() == mIvSearch.getId()) {
            startActivity(new Intent(this, GlobalSearchActivity.class));
        } else if (view.getId() == ivDown.getId()) {
            // Refreshes the popup from typeList so it shows the latest selected flags before it
            // opens.
            searchTabAdapter.setNewData(typeList);
            // Opens the popup below the tab strip, and only when it is not already showing.
            if (labelPopup != null && !labelPopup.isShowing()) {
                labelPopup.showAsDropDown(my_sliding_tabs);
            }
        }
    }

    @Override
    public void initListeners() {

        // Makes the clicked entry the only selected one, then moves the pager. Through
        // setupWithViewPager, that page change also selects the matching tab, which runs the tab
        // listener below.
        searchTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelected(false);
                }
                typeList.get(position).setSelected(true);
                searchTabAdapter.setNewData(typeList);
                my_viewpager.setCurrentItem(position);
                if (labelPopup != null && labelPopup.isShowing()) {
                    labelPopup.dismiss();
                }
            }
        });

        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches the tab by its title text, not its index. If two types share a name,
                // both are flagged and the pager ends on the later one.
                String title = tab.getText().toString();
                for (int i = 0; i < typeList.size(); i++) {
                    if (UiUtils.nullToEmpty(title).equals(typeList.get(i).getTypeName())) {
                        typeList.get(i).setSelected(true);
                        my_viewpager.setCurrentItem(i);
                    } else {
                        typeList.get(i).setSelected(false);
                    }
                }
                // Pushes the updated flags into the popup list.
                searchTabAdapter.setNewData(typeList);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
