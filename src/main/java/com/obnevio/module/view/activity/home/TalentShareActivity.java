/*
 * Shows talent categories as scrollable tabs over a ViewPager, plus a dropdown popup that lists
 * the same categories. initViews attaches both adapters to the shared typeList, builds the popup
 * and asks the presenter for categories, which showTalenterTypes appends before refreshing the
 * pager. Choosing a tab or a popup item selects the matching entry, clears the others and moves
 * the pager, which keeps tabs, pages and popup in step. The header icons close the screen, open
 * search or show the popup.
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.FindTalenterSeltypeEntity;
import com.obnevio.module.contract.home.FindTalenterContract;
import com.obnevio.module.discover.GlobalSearchActivity;
import com.obnevio.module.model.home.FindTalenterModel;
import com.obnevio.module.myteam.FilterAdapter;
import com.obnevio.module.order.OrderListActivity;
import com.obnevio.module.presenter.home.FindTalenterPresenter;
import com.obnevio.module.view.adapter.TalentPagerAdapter2;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

public class TalentShareActivity extends BaseOptimizeActivity<FindTalenterPresenter, FindTalenterModel> implements FindTalenterContract.View2 {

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
    private TalentPagerAdapter2 pagerAdapter;
    /**
     * Passed by reference to both the pager adapter and the popup adapter; each entry's selected
     * flag marks the current category for the popup.
     */
    private ArrayList<FindTalenterSeltypeEntity.DataBean> typeList = new ArrayList<>();
    private EasyPopup labelPopup;
    private int currentIndex = 0;
    private RecyclerView popupRecycler;
    private FilterAdapter tabAdapter;
    private String selectedTypeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_share);
        ButterKnife.bind(this); //绑定ButterKnife
        Glide.get(this).clearMemory();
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
        pagerAdapter = new TalentPagerAdapter2(typeList, getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        // Linking makes the tabs take their titles from pagerAdapter and rebuild when it reports a
        // change, and a swipe to another page selects the matching tab.
        my_sliding_tabs.setupWithViewPager(my_viewpager);//此方法就是让tableLayout和ViewPager联动
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Starting value only; showTalenterTypes raises it to the category count.
        my_viewpager.setOffscreenPageLimit(3);//多加载几个
        presenter.loadSeltype();
        // The popup spans the full width, wraps its height, takes focus and closes on an outside
        // touch; its layout must hold the RecyclerView with id rv.
        labelPopup = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();
        popupRecycler = (RecyclerView) labelPopup.findViewById(R.id.rv);
        tabAdapter = new FilterAdapter<FindTalenterSeltypeEntity.DataBean>(R.layout.item_search_tab, typeList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, popupRecycler, false, tabAdapter, 3);
    }

    @Override
    public void initListeners() {
        // Popup positions equal pager positions because both read typeList in the same order.
        // Flags are cleared first so only the clicked entry stays selected; clicking position 2 of
        // 5 leaves one true flag, shows page 2 and closes the popup.
        tabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelected(false);
                }
                typeList.get(position).setSelected(true);
                tabAdapter.setNewData(typeList);
                // Changing the page also selects the linked tab, which runs onTabSelected below
                // and repeats the flag update by name.
                my_viewpager.setCurrentItem(position);
                if (labelPopup != null && labelPopup.isShowing()) {
                    labelPopup.dismiss();
                }
            }
        });

        // Matches by title text, not index: entries whose typeName equals the tab text are
        // selected and paged to, and the others are cleared. With tabs A, B and C, choosing B
        // flags index 1, clears 0 and 2 and shows page 1.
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

    @Override
    public void showTalenterList(Object obj) {

    }

    @Override
    public void showTalenterTypes(Object obj) {
        FindTalenterSeltypeEntity entity = (FindTalenterSeltypeEntity) obj;
        // Appends rather than replaces, so a second delivery adds the categories again.
        typeList.addAll(entity.getData());
        pagerAdapter.notifyDataSetChanged();
        // Runs after the change notice so that the rebuilt tabs already exist.
        OrderListActivity.applyTabMargins(my_sliding_tabs);
        // Keeps every category page in memory: 8 categories give a limit of 8, and ViewPager lifts
        // values below 1 to 1.
        my_viewpager.setOffscreenPageLimit(typeList.size());
        for (int i = 0; i < typeList.size(); i++) {
            if (selectedTypeName.equals(typeList.get(i).getTypeName())) {
                my_viewpager.setCurrentItem(i);
            }
        }

        my_viewpager.setOffscreenPageLimit(typeList.size());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
