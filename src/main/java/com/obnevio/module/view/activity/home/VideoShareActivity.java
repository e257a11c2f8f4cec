/*
 * Shows shared videos as one pager page per knowledge type, with a scrollable tab strip above the
 * pager and a drop-down grid of the same types. initViews builds the pager adapter, popup and grid
 * adapter around typeList and asks the presenter for the types, which come back through
 * showKnowledgeTypes. Tab selection and grid taps both rewrite each type's selected flag and move
 * the pager, which keeps the tab strip, the pager and the grid on the same type. initListeners
 * uses typeAdapter, so it needs initViews to have run first.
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
import com.obnevio.module.view.adapter.VideoShareAllPagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

public class VideoShareActivity
        extends BaseOptimizeActivity<FindKnowledgePresenter, FindKnowledgeModel>
        implements FindKnowledgeContract.View2 {

    @BindView(R.id.iv_message) ImageView mIvMessage;
    @BindView(R.id.iv_search) ImageView mIvSearch;
    @BindView(R.id.my_sliding_tabs) TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager) ViewPager my_viewpager;
    @BindView(R.id.iv_down) ImageView ivDown;
    private EmptyView viewHelper;
    private View contentView;
    private EasyPopup filterPopup;
    private RecyclerView popupRecycler;
    private FilterAdapter typeAdapter;
    /**
     * Passed to both the pager adapter and the grid adapter; this class adds to it only in
     * showKnowledgeTypes, so both start out empty.
     */
    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> typeList = new ArrayList<>();
    private VideoShareAllPagerAdapter pageAdapter;
    private int currentIndex = 0;
    private String selectedTypeName = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_share);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        viewHelper = new EmptyView(this);
        contentView = viewHelper.getView();

        my_sliding_tabs.setTabTextColors(Color.BLACK,
                Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // The adapter starts with the still-empty typeList and gets its pages once
        // showKnowledgeTypes notifies it.
        pageAdapter = new VideoShareAllPagerAdapter(typeList, getSupportFragmentManager());
        my_viewpager.setAdapter(pageAdapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps two pages on each side of the current one alive until showKnowledgeTypes raises
        // the limit to the number of types.
        my_viewpager.setOffscreenPageLimit(2);
        // The types reach this screen through showKnowledgeTypes, which fills typeList.
        presenter.loadSeltype();

        // Built once here and reused for every tap on the down arrow; focus and outside touch are
        // enabled so a touch outside dismisses it.
        filterPopup = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();
        popupRecycler = (RecyclerView) filterPopup.findViewById(R.id.rv);
        typeAdapter = new FilterAdapter<FindKnowledgeSeltypeEntity.DataBean>(R.layout.item_search_tab, typeList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, popupRecycler, false, typeAdapter, 3);
    }

    @Override public void showKnowledgeTypes(Object resultObj) {
        FindKnowledgeSeltypeEntity result = (FindKnowledgeSeltypeEntity) resultObj;
        ArrayList<FindKnowledgeSeltypeEntity.DataBean> list = result.getData();
        // Entries whose base type id or type id is "1009" or "1020" are skipped. For example, four
        // entries where one has type id "1020" become three pages. Entries are appended, so a
        // repeat call adds to what is already listed.
        for (FindKnowledgeSeltypeEntity.DataBean entity : list) {
            if (!"1009".equals(entity.getBaseTypeid()) && !"1020".equals(entity.getBaseTypeid()) && !"1009".equals(entity.getTypeId()) && !"1020".equals(entity.getTypeId())) {
                typeList.add(entity);
            }
        }
        // The tab strip was attached with setupWithViewPager, so it rebuilds its tabs from the
        // adapter when the adapter reports this change.
        pageAdapter.notifyDataSetChanged();

        OrderListActivity.applyTabMargins(my_sliding_tabs);
        // A limit equal to the type count keeps every page alive once it has been created; for
        // example, six types give a limit of 6.
        my_viewpager.setOffscreenPageLimit(typeList.size());

        // The loop has no break, so if several types carry selectedTypeName the pager ends on the
        // last match; with no match it stays where it was.
        for(int i=0;i<typeList.size();i++){
            if(selectedTypeName.equals(typeList.get(i).getTypeName())){
                my_viewpager.setCurrentItem(i);
            }
        }

        my_viewpager.setOffscreenPageLimit(typeList.size());
    }

    @Override public void showKnowledgeList(Object resultObj) {

    }

    /**
     * One handler serves all three icons and tells them apart by comparing ids with the bound
     * views. Message closes the screen, search opens global search, and the down arrow opens the
     * type grid.
     */
    @OnClick({ R.id.iv_message, R.id.iv_search, R.id.iv_down }) public void onViewClicked(
            View view) {
        if (view.getId() == mIvMessage.getId()) {
            finish();
        } else if (view.getId() == mIvSearch.getId()) {
            startActivity(new Intent(this, GlobalSearchActivity.class));
        } else if (view.getId() == ivDown.getId()) {
            // Refreshes the grid from typeList so it shows the selected flags last set by the tab
            // listener.
            typeAdapter.setNewData(typeList);
            // Checking isShowing keeps a second tap from re-showing a popup that is already open.
            if (filterPopup != null && !filterPopup.isShowing()) {
                filterPopup.showAsDropDown(my_sliding_tabs);
            }
        }
    }

    @Override public void initListeners() {
        // Clears every flag and then sets the tapped one, so exactly one type is marked. For
        // example, tapping position 2 of 5 marks only index 2, moves the pager to page 2 and
        // closes the popup. The position indexes typeList directly, so grid order has to match
        // page order.
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelected(false);
                }
                typeList.get(position).setSelected(true);
                typeAdapter.setNewData(typeList);
                my_viewpager.setCurrentItem(position);

                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                }
            }
        });

        // Matches the tab to a type by its displayed text, not its position. The matching type is
        // marked and the pager follows it; all other types are cleared. If two types share a name,
        // both get marked and the pager ends on the later one.
        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                String tabName = tab.getText().toString();
                for (int i = 0; i < typeList.size(); i++) {
                    if (UiUtils.nullToEmpty(tabName).equals(typeList.get(i).getTypeName())) {
                        typeList.get(i).setSelected(true);
                        my_viewpager.setCurrentItem(i);
                    }else {
                        typeList.get(i).setSelected(false);
                    }
                }
                typeAdapter.setNewData(typeList);
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
