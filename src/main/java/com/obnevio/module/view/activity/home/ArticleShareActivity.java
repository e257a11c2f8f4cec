/*
 * Shows a scrollable tab strip of article categories, each backed by a ViewPager page, plus a
 * drop-down grid popup that lists the same categories. The presenter's loadSeltype result arrives
 * in showSelectTypes. It keeps only categories whose typeDesc is "1009", selects the one whose
 * typeId matches the "Type" intent extra, and refreshes both the pager and the popup adapters.
 * dataList is one list shared by the pager adapter, the popup adapter and both selection
 * listeners, so adding to it or toggling its selected flags changes both views once they are
 * notified. Popup item clicks and tab selections each keep the selected flags and the current page
 * in step.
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
import com.obnevio.module.bean.FindInformationSeltypeEntity;
import com.obnevio.module.contract.home.FindInformationContract;
import com.obnevio.module.discover.GlobalSearchActivity;
import com.obnevio.module.model.home.FindInformationModel;
import com.obnevio.module.myteam.FilterAdapter;
import com.obnevio.module.order.OrderListActivity;
import com.obnevio.module.presenter.home.FindInformationPresenter;
import com.obnevio.module.view.adapter.ArticleSharePagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

public class ArticleShareActivity extends BaseOptimizeActivity<FindInformationPresenter, FindInformationModel> implements FindInformationContract.View2{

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
    //EasyPopup
    private EasyPopup labelPopup;
    /**
     * RecyclerView inside the popup's content layout; it displays tabAdapter.
     */
    private RecyclerView popupRecyclerView;
    /**
     * Popup grid adapter, built over the same dataList instance as pagerAdapter, so both show the
     * same categories in the same order.
     */
    private FilterAdapter tabAdapter;
    /**
     * Starts empty, so the pager and the popup show nothing until showSelectTypes adds entries.
     */
    private ArrayList<FindInformationSeltypeEntity.DataBean> dataList = new ArrayList<>();
    private int selectedIndex = 0;
    private ArticleSharePagerAdapter pagerAdapter;
    private String tabTitle = "";
    private String type;
    private EmptyView stateViewHelper;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_share);
        ButterKnife.bind(this);

    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        stateViewHelper = new EmptyView(this);
        contentView = stateViewHelper.getView();
        // Unselected tab text is black and the selected tab uses a fixed pink RGB color.
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // The adapter receives dataList itself; later additions reach the pager only through
        // notifyDataSetChanged.
        pagerAdapter = new ArticleSharePagerAdapter(dataList,getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        // Links tabs to pages so tab titles come from pagerAdapter and taps and swipes stay in
        // sync; later notifyDataSetChanged calls rebuild the tabs.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        my_viewpager.setOffscreenPageLimit(3);

        // Requests the category list, which the presenter delivers to showSelectTypes. That
        // callback uses tabAdapter, which is only created further down, so the result must arrive
        // after initViews returns.
        presenter.loadSeltype();

        //EasyPopup
        labelPopup = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();

        // The popup matches the parent's width and wraps its height, and it enables focus and
        // outside touches so tapping outside dismisses it; its grid is the view with id rv in the
        // popup layout.
        popupRecyclerView = (RecyclerView) labelPopup.findViewById(R.id.rv);
        tabAdapter = new FilterAdapter<>(R.layout.item_search_tab, dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, popupRecyclerView, false, tabAdapter, 3);
    }

    @Override
    public void initData() {
        super.initData();
        // Both extras may be absent; type is only read in showSelectTypes, where it passes through
        // UiUtils.nullToEmpty before matching.
        tabTitle = getIntent().getStringExtra("tabTitle");
        type = getIntent().getStringExtra("Type");
    }

    @Override
    public void showSelectTypes(Object o) {
        // The object is cast without a check, so the presenter must pass a
        // FindInformationSeltypeEntity whose data is an ArrayList.
        FindInformationSeltypeEntity findInformationSeltypeEntity = (FindInformationSeltypeEntity) o;
        ArrayList<FindInformationSeltypeEntity.DataBean> dataSeltype = (ArrayList<FindInformationSeltypeEntity.DataBean>) findInformationSeltypeEntity.getData();
        // Only entries whose typeDesc equals the string "1009" are kept. Entries are appended, so
        // a second call adds them again after the first batch.
        for (FindInformationSeltypeEntity.DataBean dataBean : dataSeltype) {
            if("1009".equals(dataBean.getTypeDesc())){
                dataList.add(dataBean);
            }
        }
        // Tabs are rebuilt from the pager adapter here, and OrderListActivity.applyTabMargins then
        // works on the new tabs, so it must run after the notify.
        pagerAdapter.notifyDataSetChanged();
        OrderListActivity.applyTabMargins(my_sliding_tabs);

        // The limit equals the number of categories, so pages stay alive once created; with 5
        // categories, up to 5 pages on each side of the current one are retained.
        my_viewpager.setOffscreenPageLimit(dataList.size());

        // Flags every entry whose typeId equals the Type extra and moves to it. If several match,
        // the last one ends up current; if none match, nothing is flagged and page 0 stays.
        for (int i = 0; i < dataList.size(); i++ ){
            if(UiUtils.nullToEmpty(type).equals(dataList.get(i).getTypeId())){
                dataList.get(i).setSelected(true);
                my_viewpager.setCurrentItem(i);
            }
        }

        // Hands the filtered list, with its selected flags, to the popup grid.
        tabAdapter.setNewData(dataList);
        my_viewpager.setOffscreenPageLimit(dataList.size());
    }

    @Override
    public void showInformationList(Object o) {
    }

    @OnClick({R.id.iv_message, R.id.iv_search,R.id.iv_down})
    public void onViewClicked(View v) {
        // Views are matched by ID: the message icon closes this screen, the search icon opens
        // GlobalSearchActivity and the down arrow opens the category popup.
        if (v.getId() == mIvMessage.getId()) {
            finish();
        }else if(v.getId() == mIvSearch.getId()){
            startActivity(new Intent(ArticleShareActivity.this, GlobalSearchActivity.class));
        }else if(v.getId() == ivDown.getId()){
            // Refreshes the grid so it shows the current selected flags before the popup appears
            // below the tab strip; a popup already on screen is left as it is.
            tabAdapter.setNewData(dataList);
            if (labelPopup != null) {
                if (!labelPopup.isShowing()) {
                    labelPopup.showAsDropDown(my_sliding_tabs);
                }
            }
        }
    }

    /**
     * 注册事件
     */
    @Override
    public void initListeners() {

        tabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                // Clears every flag first, so that only the tapped position i ends up selected.
                for (int j = 0; j < dataList.size(); j++) {
                    dataList.get(j).setSelected(false);
                }

                dataList.get(i).setSelected(true);
                tabAdapter.setNewData(dataList);
                // Pager position i matches popup position i because both adapters read the same
                // list; the popup is closed afterwards.
                my_viewpager.setCurrentItem(i);
                if (labelPopup != null) {
                    if (labelPopup.isShowing()) {
                        labelPopup.dismiss();
                    }
                }
            }
        });

        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched to entries by title text, not by position. For titles A, B and
                // C, selecting B flags entry 1, unflags entries 0 and 2 and moves the pager to 1,
                // which is already current when the change came from the tabs.
                String tabText = tab.getText().toString();

                for (int j = 0; j < dataList.size(); j++) {
                    if (UiUtils.nullToEmpty(tabText).equals(dataList.get(j).getTypeName())){
                        dataList.get(j).setSelected(true);
                        my_viewpager.setCurrentItem(j);
                    }else{
                        dataList.get(j).setSelected(false);
                    }
                }

                tabAdapter.setNewData(dataList);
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
