/*
 * Shows one pager page per talent type, with a scrollable tab strip above it and a drop-down grid
 * popup listing the same types. initViews builds both adapters over the single typeList and asks
 * the presenter for the types. showTalenterTypes fills that list, refreshes both views and
 * pre-selects the type whose id matches the "Type" extra. Picking in the popup moves the pager,
 * which through setupWithViewPager selects the tab, and the tab listener then re-marks the
 * selected flag on every entry by title. The search icon opens global search and the message icon
 * closes the screen.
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
import com.obnevio.module.bean.FindTalenterSeltypeEntity;
import com.obnevio.module.contract.home.FindTalenterContract;
import com.obnevio.module.discover.GlobalSearchActivity;
import com.obnevio.module.model.home.FindTalenterModel;
import com.obnevio.module.myteam.FilterAdapter;
import com.obnevio.module.order.OrderListActivity;
import com.obnevio.module.presenter.home.FindTalenterPresenter;
import com.obnevio.module.view.adapter.TalentTypePagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

public class ChanceShareActivity extends BaseOptimizeActivity<FindTalenterPresenter, FindTalenterModel> implements FindTalenterContract.View2 {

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

    private TalentTypePagerAdapter tabAdapter;
    private EasyPopup typePopup;
    private RecyclerView popupRecyclerView;
    private FilterAdapter tagAdapter;
    /**
     * Shared by tabAdapter and tagAdapter, so list indices equal pager page indices; each entry's
     * selected flag is set here and handed to the popup adapter.
     */
    private ArrayList<FindTalenterSeltypeEntity.DataBean> typeList = new ArrayList<>();
    private String typeParam;
    private int selectedPosition = 0;
    private String tabTitle = "";
    /**
     * 空布局
     */
    private EmptyView emptyHelper;
    private View emptyViewContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chance_share);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        emptyHelper = new EmptyView(this);
        emptyViewContent = emptyHelper.getView();
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tabAdapter = new TalentTypePagerAdapter(typeList, getSupportFragmentManager());
        my_viewpager.setAdapter(tabAdapter);
        // Tabs take their titles from tabAdapter and follow the pager, so setCurrentItem also
        // selects the matching tab and fires onTabSelected.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // their fragments.
        my_viewpager.setOffscreenPageLimit(3);

        presenter.loadSeltype();
        // The popup fills the width, wraps its height and closes on a touch outside it.
        typePopup = EasyPopup.create().setContentView(this,
                R.layout.activity_label_select,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true).apply();//是否允许点击PopupWindow之外的地方消失
        popupRecyclerView = (RecyclerView) typePopup.findViewById(R.id.rv);
        tagAdapter = new FilterAdapter<>(R.layout.item_search_tab, typeList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(ChanceShareActivity.this, popupRecyclerView, false,
                tagAdapter, 3);
    }

    @Override
    public void initData() {
        super.initData();
        // The "Type" extra holds the type id that showTalenterTypes pre-selects.
        tabTitle = getIntent().getStringExtra("tabTitle");
        typeParam = getIntent().getStringExtra("Type");
    }

    @Override
    public void showTalenterTypes(Object object) {
        // The presenter hands the result over as Object, so any other payload type throws
        // ClassCastException here.
        FindTalenterSeltypeEntity bean = (FindTalenterSeltypeEntity) object;

        // With more than 12 types only the entries from index 10 onward become tabs, e.g. 15 types
        // give indices 10 to 14, five tabs; with 12 or fewer all are kept. Entries are appended,
        // so a second delivery adds to the existing tabs.
        if (bean.getData().size() > 12) {
            typeList.addAll(bean.getData().subList(10, bean.getData().size()));
        } else {
            typeList.addAll(bean.getData());
        }

        tabAdapter.notifyDataSetChanged();
        OrderListActivity.applyTabMargins(my_sliding_tabs);
        my_viewpager.setOffscreenPageLimit(3);

        // Every entry whose id equals typeParam is flagged and the pager moves to it, so with
        // duplicate ids the last match stays current; with no match page 0 stays current.
        for (int i = 0; i < typeList.size(); i++) {
            if (UiUtils.safeString(typeParam).equals(typeList.get(i).getTypeId())) {
                typeList.get(i).setSelected(true);
                my_viewpager.setCurrentItem(i);
            }
        }

        // Gives the popup the same list so its selected flags match the pager.
        tagAdapter.setNewData(typeList);
    }

    @Override
    public void showTalenterList(Object object) {

    }

    @OnClick({R.id.iv_search, R.id.iv_message, R.id.iv_down})
    public void onViewClicked(View view) {
        // Views are told apart by id: the message icon closes the screen, the search icon opens
        // GlobalSearchActivity and the down arrow opens the popup.
        if (view.getId() == mIvMessage.getId()) {
            finish();
        } else if (view.getId() == mIvSearch.getId()) {
            startActivity(new Intent(this, GlobalSearchActivity.class));
        } else if (view.getId() == ivDown.getId()) {
            // Reloads typeList into the popup before showing it below the tab strip; a popup
            // already showing is left as is.
            tagAdapter.setNewData(typeList);
            if (typePopup != null && !typePopup.isShowing()) {
                typePopup.showAsDropDown(my_sliding_tabs);
            }
        }
    }

    @Override
    public void initListeners() {
        tagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Clears every flag and marks only the tapped entry; position indexes typeList,
                // which matches the pager page.
                for (int j = 0; j < typeList.size(); j++) {
                    typeList.get(j).setSelected(false);
                }
                typeList.get(position).setSelected(true);
                tagAdapter.setNewData(typeList);

                // Changing the page also selects the tab, so onTabSelected runs next and re-marks
                // the flags by title.
                my_viewpager.setCurrentItem(position);
                if (typePopup != null && typePopup.isShowing()) {
                    typePopup.dismiss();
                }
            }
        });

        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches entries by type name, not id: each entry whose name equals the tab text
                // is flagged and the pager moves there, and all others are cleared. Two types with
                // the same name would both be flagged.
                String tabTitle = tab.getText().toString();
                for (int i = 0; i < typeList.size(); i++) {
                    if (UiUtils.safeString(tabTitle).equals(typeList.get(i).getTypeName())) {
                        typeList.get(i).setSelected(true);
                        my_viewpager.setCurrentItem(i);
                    } else {
                        typeList.get(i).setSelected(false);
                    }
                }
                tagAdapter.setNewData(typeList);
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
