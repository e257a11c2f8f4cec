/*
 * Shows the plan page: a grid of skin-type choices above a tabbed pager of suggestion pages. Skin
 * types come from the hosting DemandActivity. The first initParams registers a "SkintypeEntity"
 * listener, and each notification copies the activity's skinTypeEntity data into skinTypes. It
 * then takes the first entry's professor, repair and synthesize suggestions and sets a new
 * PlanPageAdapter. Tapping a choice does the same for that entry. The suggestions are held in
 * public static fields, which are always assigned before the new pager adapter is set.
 */
package com.obnevio.module.customer.demand;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.SkintypeEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.customer.demand.paln.PlanPageAdapter;
import com.obnevio.module.customer.demand.paln.PlanRadioAdapter;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 方案
 */
public class PlanFragment extends BaseFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.my_viewpager)
    ViewPager viewpager;
    @BindView(R.id.app_bars)
    AppBarLayout app_bars;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    private PlanPageAdapter pagerAdapter;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;

    public PlanFragment() {
    }

    public static PlanFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("ARG_TIMELINE_TYPE", type);
        PlanFragment fragment = new PlanFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private View rootView;
    /**
     * Static, so these are shared by every PlanFragment instance and outlive any one of them. Each
     * stays "" until skin types arrive or a choice is tapped.
     */
    public static String professorSuggest = "";
    public static String repairSuggest = "";
    public static String synthesizeSuggest = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.plan_fragment_layout, null);
        // A reused root view may still sit in its previous parent. It is removed first, since the
        // pager will add it again and a view can have only one parent.
        ViewGroup cacheView = (ViewGroup) rootView.getParent();
        if (cacheView != null) {
            cacheView.removeView(rootView);
        }
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    @BindView(R.id.rv_radio)
    RecyclerView rv_radio;
    private List<SkintypeEntity.DataBean> skinTypes = new ArrayList<>();
    private PlanRadioAdapter radioAdapter;
    private SkintypeEntity skinTypeEntity;
    private StateView stateView;
    private boolean skinTypeListenerRegistered;
    @Override
    public void initParams() {
        super.initParams();
        // The state view is injected into the host activity, not into this fragment's view, so
        // loading and error states cover the activity.
        stateView = StateView.inject(getActivity());
        // Unselected tab titles are black and the selected tab title is rgb(0, 208, 210).
        my_sliding_tabs.setTabTextColors(
                Color.BLACK, Color.rgb(0, 208, 210)
        );
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.geren));
        pagerAdapter = new PlanPageAdapter(getChildFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);
        // Called after setAdapter, because setupWithViewPager builds the tabs from the pager's
        // current adapter.
        my_sliding_tabs.setupWithViewPager(viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        radioAdapter = new PlanRadioAdapter(R.layout.plan_page_radio_layout, skinTypes);
        // Lays the skin-type choices out with a span count of 3.
        RecyclerViewUtils.setupRecyclerView(getActivity(), rv_radio,  radioAdapter, 3);
        // Registered once: the view and its adapters are made again on every onCreateView.
        if (!skinTypeListenerRegistered) {
            skinTypeListenerRegistered = true;
            ((DemandActivity) getActivity()).presenter.repository.on("SkintypeEntity", new Action1<Object>() {
                @Override
                public void call(Object object) {
                    LogUtils.debug("getreport", "getreport get");
                    if (getActivity() == null) {
                        return;
                    }
                    // Reads the entity that DemandActivity.showData stored just before posting;
                    // its getData() must not return null.
                    skinTypeEntity = ((DemandActivity) getActivity()).skinTypeEntity;
                    skinTypes.clear();
                    skinTypes.addAll(skinTypeEntity.getData());
                    // The radio adapter is read from the field, so the newest one created by
                    // initParams is refreshed.
                    radioAdapter.notifyDataSetChanged();
                    // With an empty list, the suggestion fields keep their previous values and the
                    // pager is left unchanged.
                    if (skinTypes.size() > 0) {
                        professorSuggest = skinTypes.get(0).getProfessorSuggest();
                        repairSuggest = skinTypes.get(0).getRepairSuggest();
                        synthesizeSuggest = skinTypes.get(0).getSynthesizeSuggest();
                        // A new adapter is set instead of refreshing the old one, so the pager
                        // starts again from pages created after the suggestion fields changed.
                        pagerAdapter = new PlanPageAdapter(getChildFragmentManager());
                        viewpager.setAdapter(pagerAdapter);
                    }
                }
            });
        }
        radioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                // The selection is stored before setNewData, so the redrawn rows already reflect
                // the tapped position; the list passed in is the same skinTypes.
                radioAdapter.selectedPosition = i;
                radioAdapter.setNewData(skinTypes);
                // Switches all three suggestions to the tapped entry, then replaces the pager
                // adapter just as the listener does for entry 0.
                professorSuggest = skinTypes.get(i).getProfessorSuggest();
                repairSuggest = skinTypes.get(i).getRepairSuggest();
                synthesizeSuggest = skinTypes.get(i).getSynthesizeSuggest();
                pagerAdapter = new PlanPageAdapter(getChildFragmentManager());
                viewpager.setAdapter(pagerAdapter);
                LogUtils.debug("planPageRadioAdapter", "planPageRadioAdapter get" + skinTypes.get(i).getProfessorSuggest());
            }
        });
    }

    @Override
    public void showData(Object object) {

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
        // The message text is not shown; any message switches the activity's state view to its
        // error state.
        stateView.showError();
    }
}
