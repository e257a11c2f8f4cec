/*
 * Shows a brand-sharing screen: a scrollable strip of brand tabs over a ViewPager, plus a
 * drop-down popup listing the same brands. initData reads the BrandsId extra and requests the
 * list. showFirstList replaces the brands list with the response, puts a synthetic leading entry
 * in front and hands the list to the pager adapter, then opens the page of the requested brand.
 * Tab selection and popup clicks keep each brand's selected flag and the current page in step. The
 * popup adapter is given the current brands list whenever it opens or a selection changes.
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
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.contract.home.PrefetureContract;
import com.obnevio.module.model.home.PrefetureModel;
import com.obnevio.module.myteam.FilterAdapter;
import com.obnevio.module.presenter.home.PrefeturePresenter;
import com.obnevio.module.view.adapter.PrefecturePagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

public class FindPrefectureActivity extends BaseOptimizeActivity<PrefeturePresenter, PrefetureModel> implements PrefetureContract.View2 {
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
     * Brand id from the launching Intent; showFirstList opens the page whose entry has this id.
     */
    private String brandsId;
    private PrefecturePagerAdapter tabAdapter;
    private EasyPopup labelPopup;
    private RecyclerView popupRecycler;
    private FilterAdapter searchTabAdapter;
    private String filterKeyword = "";
    /**
     * Replaced as a whole by showFirstList, so adapters built with the earlier list only see the
     * new one after setBrands or setNewData.
     */
    ArrayList<FindInstrumentSecondEntity.DataBean> brands = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_prefecture);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        mTb.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        mTb.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tabAdapter = new PrefecturePagerAdapter(brands, getSupportFragmentManager());
        mVp.setAdapter(tabAdapter);
        mTb.setupWithViewPager(mVp);
        mTb.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Two pages on each side stay alive.
        mVp.setOffscreenPageLimit(2);

        // The screen width in pixels sizes the popup so it spans the display.
        Display display = getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        display.getHeight();

        labelPopup = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();
        popupRecycler = (RecyclerView) labelPopup.findViewById(R.id.rv);
        // Starts from the initial, still empty brands list; setNewData later swaps in the loaded
        // one.
        searchTabAdapter = new FilterAdapter<>(R.layout.item_search_tab, brands);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, popupRecycler, false, searchTabAdapter, 3);
    }

    @Override
    public void initData() {
        super.initData();
        // Fixed title text for this screen.
        mTvTitle.setText("品牌共享");
        brandsId = getIntent().getStringExtra("BrandsId");
        // Requests the full brand list with the "ALL" argument; showFirstList consumes the
        // resulting FindInstrumentSecondEntity.
        presenter.loadSecondInstrument(this, "ALL");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Clears every flag and marks the tapped position. Popup positions match pager pages
        // because both use the same brands list, including the leading entry.
        searchTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < brands.size(); i++) {
                    brands.get(i).setSelected(false);
                }
                brands.get(position).setSelected(true);
                searchTabAdapter.setNewData(brands);
                mVp.setCurrentItem(position);
                if (labelPopup != null && labelPopup.isShowing()) {
                    labelPopup.dismiss();
                }
            }
        });
        mTb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Finds the brand by its tab title. The synthetic leading entry is matched by its
                // fixed name like any other brand.
                String title = tab.getText().toString();
                for (int i = 0; i < brands.size(); i++) {
                    if (UiUtils.nullToEmpty(title).equals(brands.get(i).getBrandsName())) {
                        brands.get(i).setSelected(true);
                        mVp.setCurrentItem(i);
                    } else {
                        brands.get(i).setSelected(false);
                    }
                }
                searchTabAdapter.setNewData(brands);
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
    public void showFirstList(Object data) {
        // Payloads of any other type are ignored.
        if (data instanceof FindInstrumentSecondEntity) {
            FindInstrumentSecondEntity brandsDto = (FindInstrumentSecondEntity) data;
            // The unchecked cast assumes getData returns an ArrayList; any other List
            // implementation throws ClassCastException.
            brands = (ArrayList<FindInstrumentSecondEntity.DataBean>) brandsDto.getData();
            // An empty list still goes to the adapter, so the pager shows no pages.
            if (brands.isEmpty()) {
                tabAdapter.setBrands(brands);
                return;
            }
            // A synthetic leading entry copies brandsId and typeId from the first real brand and
            // is flagged with setFrist. An empty response list gets no leading entry.
            FindInstrumentSecondEntity.DataBean dataBean = new FindInstrumentSecondEntity.DataBean();
            dataBean.setBrandsName("推荐");
            dataBean.setBrandsId(brands.get(0).getBrandsId());
            dataBean.setTypeId(brands.get(0).getTypeId());
            dataBean.setFrist(true);
            // Inserting at index 0 moves every real brand one page to the right; for example, the
            // first real brand moves to page 1.
            brands.add(0, dataBean);

            tabAdapter.setBrands(brands);
            // The leading entry copies the first brand's id, so a BrandsId equal to that id
            // matches both index 0 and index 1. The isFrist check skips index 0 so the real
            // brand's page opens, and break stops at the first real match.
            if (brandsId != null) {
                for (int i = 0; i < brands.size(); i++) {
                    if (brandsId.equals(brands.get(i).getBrandsId())) {
                        if (brands.get(i).isFrist()) {//如果是默认展示过来的数据,不进行
                        } else {
                            mVp.setCurrentItem(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showSecondList(Object data) {

    }


    @OnClick({R.id.iv_message, R.id.iv_scan, R.id.iv_search, R.id.iv_down})
    public void onViewClicked(View view) {
        // The message icon closes the screen and the scan icon starts CaptureActivity.
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
            case R.id.iv_scan:
                startActivity(new Intent(this, CaptureActivity.class));
                break;
            case R.id.iv_down:
                // Passes the current list, which showFirstList may have replaced since the adapter
                // was built.
                searchTabAdapter.setNewData(brands);
                if (labelPopup != null && !labelPopup.isShowing()) {
                    labelPopup.showAsDropDown(mTb);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        // Switches the state view back to content after the base class has handled the message.
        stateView.showContent();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Shows the loading state over the content while a request is pending.
        stateView.showLoading();
    }
}
