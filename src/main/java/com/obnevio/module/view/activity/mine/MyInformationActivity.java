/*
 * Presents a pager of per-type pages under a scrollable tab strip, plus a dropdown popup that
 * lists the same types. One typeList instance is handed to both the pager adapter and the popup's
 * FilterAdapter. showKnowledgeTypes fills that list from the presenter's type result. The tab and
 * popup listeners then keep each entry's selected flag and the pager position in step. onCreate
 * binds the views and initViews builds the adapters and popup and requests the types;
 * initListeners must run after initViews because it attaches to typeTabAdapter, which initViews
 * creates.
 */
package com.obnevio.module.view.activity.mine;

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
import com.obnevio.module.view.adapter.MinePagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

/**
 * 我的资讯
 */
public class MyInformationActivity extends BaseOptimizeActivity<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;

    // 弹窗标签
    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> typeList = new ArrayList<>();
    private int selectedIndex = 0;
    /**
     * Compared with each type name when types arrive; the page whose name matches becomes the
     * current page.
     */
    private String selectedTypeName="";
    @BindView(R.id.iv_down)
    ImageView ivDown;
    private ArrayList<String> tabTitles = new ArrayList<>();
    private MinePagerAdapter pagerAdapter;
    private EmptyView contentStateHelper;
    private View emptyStateView;

    /**
     * Views are bound here, so initViews and onViewClicked, which read the bound fields, depend on
     * this having run first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        tabTitles.add("全部");
        tabTitles.add("我的资讯");
        tabTitles.add("我的评价");
        //默认的状态切换帮助类
        stateView = StateView.inject(this);
        contentStateHelper = new EmptyView(this);
        emptyStateView = contentStateHelper.getView();

        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // The adapter receives the same typeList instance that showKnowledgeTypes later appends to
        // before calling notifyDataSetChanged().
        pagerAdapter = new MinePagerAdapter(typeList, getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        // Linked after setAdapter so the tab strip takes its tabs from this adapter and follows
        // page changes, including the setCurrentItem calls made from the popup.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Holds at 2 only until types arrive, when showKnowledgeTypes raises it to the number of
        // types.
        my_viewpager.setOffscreenPageLimit(2);

        // Requested before the popup exists; showKnowledgeTypes touches only the pager and tabs,
        // so a result delivered straight away still works.
        presenter.loadSeltype();
        labelPopup = EasyPopup.create()
                .setContentView(MyInformationActivity.this, R.layout.activity_label_select, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)      //加载布局
                .setAnimationStyle(R.style.ActivityOutIntAnimation)        //设置动画
                .setFocusAndOutsideEnable(true)
                .apply();
        // The cast requires the popup layout's rv to be a RecyclerView; any other view type throws
        // ClassCastException here.
        popupRecyclerView = (RecyclerView) labelPopup.findViewById(R.id.rv);
        // Rows come from the same typeList, so a row's position is also the pager index of that
        // type.
        typeTabAdapter = new FilterAdapter(R.layout.item_search_tab, typeList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(MyInformationActivity.this, popupRecyclerView, false, typeTabAdapter, 3);
    }

    private EasyPopup labelPopup;
    private RecyclerView popupRecyclerView;
    private FilterAdapter typeTabAdapter;

    @Override
    public void showKnowledgeTypes(Object data) {
        // A null argument fails at getData(), and any object other than FindKnowledgeSeltypeEntity
        // fails at this cast.
        FindKnowledgeSeltypeEntity type = (FindKnowledgeSeltypeEntity) data;
        // Entries are appended to whatever typeList already holds; nothing clears it first.
        typeList.addAll(type.getData());
        pagerAdapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged(), by which point the tab strip linked through
        // setupWithViewPager has rebuilt its tabs, so the margins reach the new tabs.
        OrderListActivity.applyTabMargins(my_sliding_tabs);
        // Raising the limit to the type count keeps every page alive; with 6 types, up to 6 pages
        // on each side of the current one are retained, and with no types the pager falls back to
        // its minimum of 1.
        my_viewpager.setOffscreenPageLimit(typeList.size());
        // Each matching entry moves the pager, so matches at indices 1 and 4 leave the pager on
        // page 4.
        for (int index = 0; index < typeList.size(); index++) {
            if (selectedTypeName.equals(typeList.get(index).getTypeName())){
                my_viewpager.setCurrentItem(index);
            }
        }
        my_viewpager.setOffscreenPageLimit(typeList.size());
    }

    /**
     * Has no body here; this screen reacts only to the type result.
     */
    @Override
    public void showKnowledgeList(Object data) {
    }

    /**
     * iv_message closes the screen and iv_search opens GlobalSearchActivity. iv_down refreshes the
     * popup rows from typeList and calls showAsDropDown() with the tabs only when isShowing() returns false.
     */
    @OnClick({R.id.iv_message, R.id.iv_down, R.id.iv_search})
    public void onViewClicked(View view) {
        if (view.getId() == mIvMessage.getId()) {
            finish();
        } else if (view.getId() == ivDown.getId()) {
            // Re-sends typeList so the rows show selection flags that tab swipes changed while the
            // popup was closed.
            typeTabAdapter.setNewData(typeList);
            if (labelPopup != null && !labelPopup.isShowing()) {
                labelPopup.showAsDropDown(my_sliding_tabs);
            }
        } else if (view.getId() == mIvSearch.getId()) {
            startActivity(new Intent(this, GlobalSearchActivity.class));
        }
    }

    @Override
    public void initListeners() {
        // index is the tapped row's position and is used directly for both typeList and the pager;
        // tapping row 2 clears every flag, marks entry 2 and shows page 2.
        typeTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int index) {
                for (int j = 0; j < typeList.size(); j++) {
                    typeList.get(j).setSelected(false);
                }
                typeList.get(index).setSelected(true);
                typeTabAdapter.setNewData(typeList);
                // When the page actually changes, the linked tab strip selects the matching tab
                // and onTabSelected below runs, which re-marks the flags by name.
                my_viewpager.setCurrentItem(index);
                if (labelPopup != null && labelPopup.isShowing()) {
                    labelPopup.dismiss();
                }
            }
        });
        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab whose text is null throws at toString().
                String typeTabHead = tab.getText().toString();
                for (int index = 0; index < typeList.size(); index++) {
                    // Entries are matched by name after normalizeText, not by tab position; each
                    // entry whose name matches is marked and moves the pager, and the rest are
                    // cleared.
                    if (UiUtils.normalizeText(typeTabHead).equals(typeList.get(index).getTypeName())) {
                        typeList.get(index).setSelected(true);
                        my_viewpager.setCurrentItem(index);
                    } else {
                        typeList.get(index).setSelected(false);
                    }
                }
                // Pushes the updated flags into the popup rows even while the popup is hidden, so
                // they are current when it next opens.
                typeTabAdapter.setNewData(typeList);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the superclass; the screen handles no results itself.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
