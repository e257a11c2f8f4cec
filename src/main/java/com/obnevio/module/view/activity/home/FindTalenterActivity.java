/*
 * Shows talent categories as scrollable tabs over a ViewPager, plus a drop-down popup that lists
 * the same categories for quick jumping. initViews wires the pager and the popup to one shared
 * types list and asks the presenter for categories. showTalenterTypes fills that list and
 * refreshes the pager. Picking a category in the popup or selecting a tab marks it selected,
 * clears the other entries, moves the pager and refreshes the popup list, keeping both views in
 * step.
 */
package com.obnevio.module.view.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.obnevio.module.view.adapter.TalenterPagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

public class FindTalenterActivity extends BaseOptimizeActivity<FindTalenterPresenter, FindTalenterModel> implements FindTalenterContract.View2 {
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
     * Shared by pagerAdapter and selectTypeAdapter, so both read the same entries and selected
     * flags.
     */
    private ArrayList<FindTalenterSeltypeEntity.DataBean> types = new ArrayList<>();
    private TalenterPagerAdapter pagerAdapter;
    private EasyPopup selectPopup;
    private RecyclerView popupRecycler;
    private FilterAdapter selectTypeAdapter;
    private EmptyView emptyViewHelper;
    private View emptyView;
    private int selectedIndex = 0;
    /**
     * Category to preselect once types load, matched by equality in showTalenterTypes.
     */
    private String typeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_talenter_2);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        emptyViewHelper = new EmptyView(this);
        emptyView = emptyViewHelper.getView();
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));    //选项卡文字颜色
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));        //下划线颜色
        pagerAdapter = new TalenterPagerAdapter(types, getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Raised to the number of types once they load.
        my_viewpager.setOffscreenPageLimit(3);

        presenter.loadSeltype();
        // Focusable and closed by an outside touch; onViewClicked shows it below the tabs.
        selectPopup = EasyPopup.create().setContentView(this, R.layout.activity_label_select, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.ActivityOutIntAnimation).setFocusAndOutsideEnable(true).apply();

        popupRecycler = (RecyclerView) selectPopup.findViewById(R.id.rv);
        // Uses the same list as the pager, so later setNewData(types) calls just refresh it.
        selectTypeAdapter = new FilterAdapter<>(R.layout.item_search_tab, types);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, popupRecycler, false, selectTypeAdapter, 3);
    }

    @Override
    public void showTalenterTypes(Object data) {
        FindTalenterSeltypeEntity seltypeEntity = (FindTalenterSeltypeEntity) data;
        // Appends without clearing, so a repeated response would add the categories again.
        types.addAll(seltypeEntity.getData());
        pagerAdapter.notifyDataSetChanged();
        OrderListActivity.applyTabMargins(my_sliding_tabs);
        // A limit equal to the type count keeps every category page alive, so switching tabs does
        // not rebuild them.
        my_viewpager.setOffscreenPageLimit(types.size());
        // No break, so the last index whose name equals typeName wins; with no match the pager
        // stays on its current page.
        for (int i = 0; i < types.size(); i++) {
            if (typeName.equals(types.get(i).getTypeName())) {
                my_viewpager.setCurrentItem(i);
            }
        }
        my_viewpager.setOffscreenPageLimit(types.size());
    }

    @Override
    public void showTalenterList(Object data) {

    }

    @OnClick({R.id.iv_message, R.id.iv_search, R.id.iv_down})
    public void onViewClicked(View view) {
        // Each branch compares the clicked id with a bound view's id; the message icon closes the
        // screen.
        if (view.getId() == mIvMessage.getId()) {
            finish();
        } else if (view.getId() == mIvSearch.getId()) {//全站搜索
            startActivity(new Intent(FindTalenterActivity.this, GlobalSearchActivity.class));
        } else if (view.getId() == ivDown.getId()) {
            // Refreshes the popup's selection flags before showing it under the tabs; a popup that
            // is already open is left alone.
            selectTypeAdapter.setNewData(types);
            if (selectPopup != null && !selectPopup.isShowing()) {
                selectPopup.showAsDropDown(my_sliding_tabs);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initListeners() {
        // Needs initViews to have run first, because selectTypeAdapter is created there.
        selectTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag so only the tapped category stays selected; position matches
                // the pager page because both follow types in order.
                for (int i = 0; i < types.size(); i++) {
                    types.get(i).setSelected(false);
                }
                types.get(position).setSelected(true);

                selectTypeAdapter.setNewData(types);
                my_viewpager.setCurrentItem(position);
                if (selectPopup != null && selectPopup.isShowing()) {
                    selectPopup.dismiss();
                }
            }
        });

        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text goes through UiUtils.formatName before matching type names; each
                // match is selected and moves the pager, and every other entry is cleared.
                String tabName = tab.getText().toString();
                for (int i = 0; i < types.size(); i++) {
                    if (UiUtils.formatName(tabName).equals(types.get(i).getTypeName())) {
                        types.get(i).setSelected(true);
                        my_viewpager.setCurrentItem(i);
                    } else {
                        types.get(i).setSelected(false);
                    }
                }
                selectTypeAdapter.setNewData(types);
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
