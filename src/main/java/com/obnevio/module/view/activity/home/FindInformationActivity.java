/*
 * Shows news types as scrollable tabs over a pager, plus a popup grid that lists the same types
 * for quick jumping. One list of type entries backs the pager adapter and the popup adapter. Each
 * entry's selected flag marks the current type and is kept in step whether the user taps a tab or
 * a popup cell. Types are appended when showSelectTypes receives them, and the tab whose type id
 * matches the "Type" intent extra is selected. The header icons close the screen, open global
 * search or open the type popup.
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
import com.obnevio.module.view.adapter.FindInformationPagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

/**
 * 页面：门户资讯
 */

public class FindInformationActivity extends BaseOptimizeActivity<FindInformationPresenter, FindInformationModel> implements FindInformationContract.View2 {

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
     * This one list object is held by both adapters, so changes made in place show up once the
     * adapters are notified or given it again through setNewData.
     */
    private ArrayList<FindInformationSeltypeEntity.DataBean> typeList = new ArrayList<>();
    private FindInformationPagerAdapter tabAdapter;
    private int selectedIndex = 0;

    private String tabTitle="";
    private String type;

    private EmptyView stateLayout;
    private View stateLayoutView;

    private EasyPopup popup;
    private FilterAdapter typeAdapter;
    private RecyclerView popupRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_information);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        stateLayout = new EmptyView(this);
        stateLayoutView = stateLayout.getView();
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tabAdapter = new FindInformationPagerAdapter(typeList, getSupportFragmentManager());
        my_viewpager.setAdapter(tabAdapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A first limit of 3 is used before any types are known; showSelectTypes raises it to the
        // number of types once they arrive.
        my_viewpager.setOffscreenPageLimit(3);
        presenter.loadSeltype();
        // The popup is built once and reused. Focus and outside-touch handling let a tap outside
        // it dismiss it.
        popup = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();
        popupRecycler = (RecyclerView) popup.findViewById(R.id.rv);
        typeAdapter = new FilterAdapter<>(R.layout.item_search_tab, typeList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, popupRecycler, false, typeAdapter, 3);
    }


    @Override
    public void initData() {
        super.initData();
        // type is matched against each entry's type id in showSelectTypes to pick the starting
        // tab. tabTitle is read here but not used elsewhere in this class.
        tabTitle = getIntent().getStringExtra("tabTitle");
        type = getIntent().getStringExtra("Type");
    }

    @Override
    public void initListeners() {
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // All flags are cleared first so that only the tapped entry ends up marked as
                // selected.
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelected(false);
                }

                typeList.get(position).setSelected(true);
                typeAdapter.setNewData(typeList);
                // Because the tabs are linked to the pager, changing the page also selects the
                // matching tab, and onTabSelected then marks the entries again by name.
                my_viewpager.setCurrentItem(position);

                if (popup != null) {
                    if (popup.isShowing())
                        popup.dismiss();
                }
            }
        });

        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Entries are matched by type name, not by position. With names A, B, A, choosing
                // tab A marks entries 0 and 2, and the pager ends on page 2 because the last match
                // moves it last.
                String nameTitle = tab.getText().toString();

                for (int i = 0; i < typeList.size(); i++) {
                    if (UiUtils.nullToEmpty(nameTitle).equals(typeList.get(i).getTypeName())) {
                        typeList.get(i).setSelected(true);
                        my_viewpager.setCurrentItem(i);
                    } else
                        typeList.get(i).setSelected(false);
                }

                typeAdapter.setNewData(typeList);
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
    public void showInformationList(Object object) {

    }

    @Override
    public void showSelectTypes(Object object) {
        FindInformationSeltypeEntity seltypeEntity = (FindInformationSeltypeEntity) object;
        // The server types are appended to the shared list, so entries from an earlier call stay
        // in it and the pager adapter only needs to be notified.
        typeList.addAll(seltypeEntity.getData());
        tabAdapter.notifyDataSetChanged();

        OrderListActivity.applyTabMargins(my_sliding_tabs);
        // Setting the limit to the type count keeps every page alive. With zero types, ViewPager
        // uses its minimum of 1 instead.
        my_viewpager.setOffscreenPageLimit(typeList.size());

        for (int i = 0; i < typeList.size(); i++) {
            // nullToEmpty keeps a missing "Type" extra from causing a null comparison. If no id
            // matches, no entry is marked and the pager stays on its first page.
            if (UiUtils.nullToEmpty(type).equals(typeList.get(i).getTypeId())){
                typeList.get(i).setSelected(true);
                my_viewpager.setCurrentItem(i);
            }
        }

        // setNewData is called again so the popup grid shows the new entries and the selection
        // made above.
        typeAdapter.setNewData(typeList);
        my_viewpager.setOffscreenPageLimit(typeList.size());
    }

    @OnClick({R.id.iv_message, R.id.iv_search, R.id.iv_down})
    public void onViewClicked(View view) {

        // Ids are compared through the bound fields. The message icon closes this screen.
        if (view.getId() == mIvMessage.getId()) {
            finish();
        } else if (view.getId() == mIvSearch.getId()) {
            startActivity(new Intent(this, GlobalSearchActivity.class));
        } else if (view.getId() == ivDown.getId()) {
            // The popup list is refreshed before it opens so its highlight matches the current
            // selection flags.
            typeAdapter.setNewData(typeList);

            if (popup != null) {
                if (!popup.isShowing())
                    popup.showAsDropDown(my_sliding_tabs);
            }
        }
    }
}
