/*
 * Presents knowledge types as scrollable tabs over a ViewPager, with a drop-down grid popup as a
 * second way to pick a type and a button that opens global search. initViews connects both
 * adapters to one typeList and requests the types from the presenter; showKnowledgeTypes appends
 * them and refreshes the pager. Popup picks move the pager, and each tab selection rewrites the
 * selected flags in typeList so the grid matches the current tab. initListeners uses
 * searchTabAdapter, so initViews must have run before it.
 */
package com.obnevio.module.view.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.obnevio.module.view.adapter.TalentPagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

public class MyTalentActivity extends BaseOptimizeActivity<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {


    /**
     * Bound as fields so onViewClicked can compare a clicked view against their ids.
     */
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

    private EmptyView stateHelper;
    private View stateRootView;

    private TalentPagerAdapter pagerAdapter;

    /**
     * One list backs both the pager and the popup grid, so an index means the same type in each;
     * after a change, each adapter still needs its own refresh.
     */
    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> typeList = new ArrayList<>();

    private int selectedIndex = 0;
    private String selectedTypeName = "";

    private EasyPopup popup;
    private RecyclerView popupRecycler;
    private FilterAdapter searchTabAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_talent);
        // Comes after setContentView because binding searches the content just set; until then the
        // @BindView fields are null.
        ButterKnife.bind(this);
    }


    /**
     * 初始化Views
     */
    @Override
    public void initViews() {
        super.initViews();

        // stateView is inherited from the base activity; stateHelper provides the root view held
        // in stateRootView.
        stateView = StateView.attach(this);
        stateHelper = new EmptyView(this);
        stateRootView = stateHelper.getView();


        // 给TabLayout添加文本选择器
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        // 给TabLayout添加指示器
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));


        // 创建viewpager适配器
        pagerAdapter = new TalentPagerAdapter(typeList, getSupportFragmentManager());
        // 给viewpager设置适配器
        my_viewpager.setAdapter(pagerAdapter);
        // 将viewpager与TabLayout关联
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        // 设置tab为滚动模式
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);


        // Before the types arrive, two pages on each side of the current one stay alive;
        // showKnowledgeTypes raises this once the count is known.
        my_viewpager.setOffscreenPageLimit(2);


        // 获取知识类型列表
        presenter.loadSeltype();

        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants: the popup takes its
        // full available width and is as tall as its grid.
        popup = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, -1, -2)


                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();
        popupRecycler = (RecyclerView) popup.findViewById(R.id.rv);
        // The grid adapter holds the same typeList instance as the pager adapter, but it only
        // repaints after setNewData or a notify call.
        searchTabAdapter = new FilterAdapter<>(R.layout.item_search_tab, typeList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, popupRecycler, false, searchTabAdapter, 3);
    }


    @Override
    public void showKnowledgeTypes(Object result) {
        // The cast throws ClassCastException for any other result type, and addAll throws
        // NullPointerException when getData returns null.
        FindKnowledgeSeltypeEntity entity = (FindKnowledgeSeltypeEntity) result;
        // Appends without clearing, so a second delivery duplicates every type and its page.
        typeList.addAll(entity.getData());
        pagerAdapter.notifyDataSetChanged();

        // Runs after the pager refresh, which makes the attached TabLayout rebuild its tabs, so
        // the margins reach the new tabs.
        OrderListActivity.applyTabMargins(my_sliding_tabs);

        // All pages stay alive: with 4 types the limit is 4, enough to keep every page from any
        // position; an empty list gives 0, which ViewPager raises to its default of 1.
        my_viewpager.setOffscreenPageLimit(typeList.size());
        // The loop has no break, so if several names match, the last matching index becomes
        // current.
        for (int i = 0; i < typeList.size(); i++) {
            if (selectedTypeName.equals(typeList.get(i).getTypeName())) {
                my_viewpager.setCurrentItem(i);
            }
        }
        my_viewpager.setOffscreenPageLimit(typeList.size());
    }

    @Override
    public void showKnowledgeList(Object result) {

    }


    @OnClick(value = {R.id.iv_message, R.id.iv_search, R.id.iv_down})
    public void onViewClicked(View view) {
        // The ids come from the bound views, which were looked up by R.id.iv_message,
        // R.id.iv_search and R.id.iv_down. Search starts GlobalSearchActivity with no extras.
        if (view.getId() == mIvMessage.getId()) {
            finish();
        } else if (view.getId() == mIvSearch.getId()) {
            Intent searchIntent = new Intent(this, GlobalSearchActivity.class);
            startActivity(searchIntent);
        } else if (view.getId() == ivDown.getId()) {
            // Refreshes the grid first so that it shows the flags set by the tab listener, then
            // opens the popup only if it is not already showing.
            searchTabAdapter.setNewData(typeList);
            if (popup != null && !popup.isShowing()) {
                popup.showAsDropDown(my_sliding_tabs);
            }
        }
    }


    @Override
    public void initListeners() {
        searchTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag and then sets the picked one, so at most one entry is
                // selected; position indexes typeList directly because the grid lists it in order.
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelected(false);
                }
                typeList.get(position).setSelected(true);
                searchTabAdapter.setNewData(typeList);
                // Changing the page also selects the matching tab, which runs onTabSelected below
                // and rewrites the flags from that tab's text.
                my_viewpager.setCurrentItem(position);
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
            }
        });


        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's text is matched against every type name, and a matching entry
                // gets the flag and becomes the current page.
                String title = tab.getText().toString();
                for (int i = 0; i < typeList.size(); i++) {
                    // Both names are normalized. With no match, every flag ends up false.
                    if (UiUtils.normalize(title).equals(UiUtils.normalize(typeList.get(i).getTypeName()))) {
                        typeList.get(i).setSelected(true);
                        my_viewpager.setCurrentItem(i);
                    } else {
                        typeList.get(i).setSelected(false);
                    }
                }
                // Pushes the flags to the popup grid even while it is hidden, so the next
                // drop-down opens showing the current tab's type.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base activity; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
