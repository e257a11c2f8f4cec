/*
 * Presents a pager of per-type pages beneath a scrollable tab strip, along with a dropdown popup
 * of the same types. One typeList instance backs both the pager adapter and the popup's
 * FilterAdapter. When showKnowledgeTypes appends the presenter's types, it refreshes the pager and
 * picks a starting page. The tab and popup listeners then keep the per-entry selected flags and
 * the pager position consistent. initViews must come before initListeners, since the latter uses
 * typeTabAdapter built in the former.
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
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.myteam.FilterAdapter;
import com.obnevio.module.order.OrderListActivity;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.ProductPagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

/**
 * 我的产品
 */
public class MyProductActivity extends BaseOptimizeActivity<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {


    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;

    // 弹窗标签
    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> typeList = new ArrayList<>();
    private int selectedIndex = 0;
    /**
     * Checked against every type name in showKnowledgeTypes to choose which page opens first.
     */
    private String selectedTypeName="";
    @BindView(R.id.iv_down)
    ImageView ivDown;
    private ProductPagerAdapter pagerAdapter;
    private EmptyView contentStateHelper;
    private View emptyStateView;

    /**
     * Views must be bound before initViews runs, because it uses the tabs, the pager and ivDown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_product);
        ButterKnife.bind(this);

    }

    @Override
    public void initViews() {
        super.initViews();
        //默认的状态切换帮助类
        stateView = StateView.inject(this);
        contentStateHelper = new EmptyView(this);
        emptyStateView = contentStateHelper.getView();
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // Receives the same typeList that later gains the loaded types, followed by
        // notifyDataSetChanged().
        pagerAdapter = new ProductPagerAdapter(typeList, getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        // Comes after setAdapter so the strip builds its tabs from this adapter and follows page
        // moves made by swipes or the popup.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Replaced by the type count once showKnowledgeTypes runs.
        my_viewpager.setOffscreenPageLimit(2);

        // The result handler needs only the pager and tabs, so a result delivered before the popup
        // is built is still handled.
        presenter.loadSeltype();
        labelPopup = EasyPopup.create()
                .setContentView(MyProductActivity.this, R.layout.activity_label_select, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)      //加载布局
                .setAnimationStyle(R.style.ActivityOutIntAnimation)        //设置动画
                .setFocusAndOutsideEnable(true)
                .apply();
        // The popup layout's rv must be a RecyclerView; otherwise the cast throws
        // ClassCastException.
        popupRecyclerView = (RecyclerView) labelPopup.findViewById(R.id.rv);
        // Uses typeList too, so row positions line up with pager indices.
        typeTabAdapter = new FilterAdapter(R.layout.item_search_tab, typeList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(MyProductActivity.this, popupRecyclerView, false, typeTabAdapter, 3);
    }

    private EasyPopup labelPopup;
    private RecyclerView popupRecyclerView;
    private FilterAdapter typeTabAdapter;

    @Override
    public void showKnowledgeTypes(Object data) {
        // A null argument fails at getData(), and a non-FindKnowledgeSeltypeEntity argument fails
        // at this cast.
        FindKnowledgeSeltypeEntity type = (FindKnowledgeSeltypeEntity) data;
        // Appends to any types already held; earlier entries are kept.
        typeList.addAll(type.getData());
        pagerAdapter.notifyDataSetChanged();
        // Called once the linked tab strip has rebuilt its tabs from notifyDataSetChanged(), so
        // the margins apply to the new tabs.
        OrderListActivity.applyTabMargins(my_sliding_tabs);
        // With 5 types the limit is 5, so no page is destroyed when swiping; with 0 types the
        // pager uses its minimum of 1.
        my_viewpager.setOffscreenPageLimit(typeList.size());
        // The last matching index wins, since each match calls setCurrentItem; matches at 2 and 5
        // leave page 5 showing.
        for (int index = 0; index < typeList.size(); index++) {
            if (selectedTypeName.equals(typeList.get(index).getTypeName())){
                my_viewpager.setCurrentItem(index);
            }
        }
        my_viewpager.setOffscreenPageLimit(typeList.size());
    }

    @Override
    public void showKnowledgeList(Object data) {
    }

    /**
     * iv_message closes the screen and iv_add has no action. Ids are compared with R.id constants,
     * so only ivDown needs a bound field. iv_down refreshes the popup rows and opens the popup
     * under the tabs when it is not already showing.
     */
    @OnClick({R.id.iv_message, R.id.iv_down, R.id.iv_add})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_message) {
            finish();
        } else if (view.getId() == ivDown.getId()) {
            // Refreshes the rows so they show flags that tab changes set while the popup was
            // closed.
            typeTabAdapter.setNewData(typeList);
            if (labelPopup != null && !labelPopup.isShowing()) {
                labelPopup.showAsDropDown(my_sliding_tabs);
            }
        } else if (view.getId() == R.id.iv_add) {
        }
    }

    @Override
    public void initListeners() {
        // A popup pick clears every flag, marks the tapped type, moves the pager, and calls dismiss()
        // when isShowing() returns true.
        typeTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // The row position index addresses typeList and the pager alike; picking row 1 leaves
            // only entry 1 marked and shows page 1.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int index) {
                for (int j = 0; j < typeList.size(); j++) {
                    typeList.get(j).setSelected(false);
                }
                typeList.get(index).setSelected(true);
                typeTabAdapter.setNewData(typeList);
                // If this changes the page, the linked tab strip selects that tab and
                // onTabSelected below runs as well.
                my_viewpager.setCurrentItem(index);
                if (labelPopup != null && labelPopup.isShowing()) {
                    labelPopup.dismiss();
                }
            }
        });
        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without text throws here.
                String typeTabHead = tab.getText().toString();
                for (int index = 0; index < typeList.size(); index++) {
                    // The comparison uses the normalized tab text against type names, not indices;
                    // every name match is marked and moves the pager, and all other entries are
                    // unmarked.
                    if (UiUtils.normalizeText(typeTabHead).equals(typeList.get(index).getTypeName())) {
                        typeList.get(index).setSelected(true);
                        my_viewpager.setCurrentItem(index);
                    } else {
                        typeList.get(index).setSelected(false);
                    }
                }
                // Refreshes the popup rows with the new flags even if the popup is closed.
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


    /**
     * Simply forwards to the superclass; no result is processed by this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
