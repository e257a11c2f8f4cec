/*
 * Shows skin types as a selectable row above three fixed tabs. initViews asks the presenter for
 * skin types using the "reportProject" intent extra. onDataLoaded refills the list that the radio
 * adapter shares, copies the first entry's three suggestions into PlanFragment's static fields,
 * and sets a fresh pager adapter. Tapping another entry repeats those steps for that entry. The
 * PlanFragment static fields are the state this screen shares with the code that reads them.
 */
package com.obnevio.module.customer.demand.paln;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.SkintypeEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.customer.demand.PlanFragment;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 美丽方案
 */
public class BeautifulPlantActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager viewpager;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bars)
    AppBarLayout app_bars;
    @BindView(R.id.rv_radio)
    RecyclerView rv_radio;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private StateView stateView;
    private PlanPageAdapter pagerAdapter;
    private PlanRadioAdapter radioAdapter;
    /**
     * This same list instance is handed to radioAdapter. Clearing and refilling it, then
     * notifying, updates the radio row without building a new adapter.
     */
    private List<SkintypeEntity.DataBean> skinTypes = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beautiful_plant_activity_layout);

    }

    @Override
    public void initViews() {
        super.initViews();

        tv_title.setText("美丽方案");
        // Later loading and content states go through stateView: showLoading shows the loading
        // state and showMessage switches back to content.
        stateView = StateView.inject(this);

        // Unselected tab text is black and the selected tab text is rgb(0, 208, 210).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(0, 208, 210));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.geren));


        pagerAdapter = new PlanPageAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // The adapter has three pages, so a limit of 3 keeps every page alive while the user
        // swipes.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);
        // The tab labels come from PlanPageAdapter.getPageTitle.
        my_sliding_tabs.setupWithViewPager(viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);

        // The adapter starts with the still-empty skinTypes list and fills in once onDataLoaded
        // runs.
        radioAdapter = new PlanRadioAdapter(R.layout.plan_page_radio_layout, skinTypes);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv_radio, radioAdapter, 3);
        radioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // PlanRadioAdapter.convert highlights the row whose index equals selectedPosition,
                // so setNewData redraws every row with the new highlight.
                radioAdapter.selectedPosition = position;
                radioAdapter.setNewData(skinTypes);

                // The static suggestions are written before the new pager adapter is set, so they
                // already hold the tapped entry's values when its pages are created.
                PlanFragment.professorSuggest = skinTypes.get(position).getProfessorSuggest();
                PlanFragment.repairSuggest = skinTypes.get(position).getRepairSuggest();
                PlanFragment.synthesizeSuggest = skinTypes.get(position).getSynthesizeSuggest();
                pagerAdapter = new PlanPageAdapter(getSupportFragmentManager());
                viewpager.setAdapter(pagerAdapter);
                LogUtils.debug("planPageRadioAdapter", "planPageRadioAdapter get" + skinTypes.get(position).getProfessorSuggest());
            }
        });
        // The answer arrives in onDataLoaded.
        presenter.getSkinType(getIntent().getStringExtra("reportProject"));
    }

    public void back(View view) {
        finish();
    }


    @Override
    public void onDataLoaded(Object bean) {
        // The cast expects a SkintypeEntity; any other bean type throws ClassCastException.
        SkintypeEntity typeEntity = (SkintypeEntity) bean;
        skinTypes.clear();
        skinTypes.addAll(typeEntity.getData());
        // If the list is empty, the static suggestions and the pager keep their earlier values and
        // only the radio row empties. Otherwise the first entry is shown, which matches
        // selectedPosition's default of 0.
        if (skinTypes.size() > 0) {

            PlanFragment.professorSuggest = skinTypes.get(0).getProfessorSuggest();
            PlanFragment.repairSuggest = skinTypes.get(0).getRepairSuggest();
            PlanFragment.synthesizeSuggest = skinTypes.get(0).getSynthesizeSuggest();
            pagerAdapter = new PlanPageAdapter(getSupportFragmentManager());
            viewpager.setAdapter(pagerAdapter);
        }
        radioAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // hideLoading does nothing here, so this call is what replaces the loading view with the
        // content.
        stateView.showContent();

    }
}
