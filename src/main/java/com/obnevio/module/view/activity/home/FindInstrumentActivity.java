/*
 * Shows one category's detail page, with scrollable tabs over a pager and a popup grid listing the
 * same tab types. The typeId intent extra picks the title text and is passed to the pager adapter
 * and presenter, which requests the tab types for it. showTabTypes replaces the type list and
 * hands it to the pager adapter. The popup adapter receives the new list through setNewData when
 * the popup opens or a selection changes. Popup taps and tab changes keep each entry's selected
 * flag and the current page in step. Header icons close the screen, open the scanner, open search
 * or open the popup.
 */
package com.obnevio.module.view.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.responsebean.HomeTabTypeEntity;
import com.obnevio.module.contract.home.FindInstrumentContract;
import com.obnevio.module.discover.GlobalSearchActivity;
import com.obnevio.module.model.home.FindInstrumentModel;
import com.obnevio.module.myteam.FilterAdapter;
import com.obnevio.module.presenter.home.FindInstrumentPresenter;
import com.obnevio.module.view.adapter.InstrumentPagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

/**
 * 页面：门户类别详情
 */

@SuppressWarnings("ALL")
public class FindInstrumentActivity extends BaseOptimizeActivity<FindInstrumentPresenter, FindInstrumentModel> implements FindInstrumentContract.View2 {

    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R.id.tb)
    TabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;

    /**
     * This list is handed to both the pager adapter and the popup filter adapter when they are
     * created in initViews.
     */
    ArrayList<HomeTabTypeEntity.DataBean> typeList = new ArrayList<>();
    private InstrumentPagerAdapter pagerAdapter;

    private EasyPopup popup;
    private FilterAdapter typeAdapter;
    private RecyclerView popupRecycler;
    /**
     * Starts as an empty string but is overwritten in initData with the intent extra, which may be
     * null.
     */
    private String typeId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_instrument);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        mTb.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        mTb.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // The pager adapter first receives the still-empty initial list. showTabTypes later passes
        // it the loaded list through setTypes.
        pagerAdapter = new InstrumentPagerAdapter(typeList, getSupportFragmentManager());
        mVp.setAdapter(pagerAdapter);
        mTb.setupWithViewPager(mVp);
        mTb.setTabMode(TabLayout.MODE_SCROLLABLE);
        mVp.setOffscreenPageLimit(3);

        // The popup is made as wide as the default display in pixels, so it spans the screen below
        // the tabs.
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        popup = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, width, ViewGroup.LayoutParams.WRAP_CONTENT)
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
        typeId = getIntent().getStringExtra("typeId");
        // This needs pagerAdapter, so initViews must already have run.
        pagerAdapter.setKeyword(typeId);

        // Only these three typeId values set a title and request tab types. Any other value, or
        // null, leaves the title unset and loads no tabs.
        if ("1001".equals(typeId)) {
            mTvTitle.setText("仪器教学");
            presenter.loadTabType(this, typeId);

        } else if ("1003".equals(typeId)) {
            mTvTitle.setText("产品共享");
            // The search icon is made visible only for this one typeId.
            mIvSearch.setVisibility(View.VISIBLE);
            presenter.loadTabType(this, typeId);
        } else if ("1002".equals(typeId)) {
            mTvTitle.setText("找耗材");
            presenter.loadTabType(this, typeId);
        }
    }

    @Override
    public void showInstrumentList(Object objectUrl) {
    }

    @Override
    public void showTabTypes(Object object) {
        if (object instanceof HomeTabTypeEntity) {
            HomeTabTypeEntity data = (HomeTabTypeEntity) object;
            // The field now refers to the list received from the server, not the one the adapters
            // were built with. The listeners read the field when they run, so they see the new
            // list. The popup adapter only gets it at its next setNewData call.
            typeList = (ArrayList<HomeTabTypeEntity.DataBean>) data.getData();
            pagerAdapter.setTypes(typeList);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first leaves exactly one entry selected, the one that was
                // tapped.
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelected(false);
                }

                typeList.get(position).setSelected(true);
                typeAdapter.setNewData(typeList);
                // The tabs are linked to the pager, so changing the page also selects the tab, and
                // onTabSelected then marks the entries again by name.
                mVp.setCurrentItem(position);

                if (popup != null) {
                    if (popup.isShowing())
                        popup.dismiss();
                }
            }
        });

        mTb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Entries are matched by type name. With names X, Y, X, choosing tab X marks
                // entries 0 and 2, and the pager ends on page 2 because that match is handled
                // last.
                String nameTitle = tab.getText().toString();

                for (int i = 0; i < typeList.size(); i++) {
                    if (UiUtils.nullToEmpty(nameTitle).equals(typeList.get(i).getTypeName())) {
                        typeList.get(i).setSelected(true);
                        mVp.setCurrentItem(i);
                    } else
                        typeList.get(i).setSelected(false);
                }

                // setNewData refreshes the popup grid, and it also gives the grid the list loaded
                // in showTabTypes.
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


    @OnClick({R.id.iv_message, R.id.iv_scan, R.id.iv_search, R.id.iv_down})
    public void onViewClicked(View view) {

        // Each of the four clickable icons is routed by its view id. The message icon closes this
        // screen.
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
            case R.id.iv_scan:
                startActivity(new Intent(this, CaptureActivity.class));
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, GlobalSearchActivity.class));
                break;
            case R.id.iv_down:
                // The popup list is refreshed before it is shown so it lists the current types and
                // the current highlight.
                typeAdapter.setNewData(typeList);

                if (popup != null) {
                    if (!popup.isShowing())
                        popup.showAsDropDown(mTb);
                }
                break;
        }
    }
}
