/*
 * Shows one tab's coupon list. newInstance stores the tab number; the first onCreateView inflates
 * the view and runs initParams, which builds the adapter over the coupons list and subscribes to
 * the host activity's repository under "CouponPageFragment" plus that number. Each posted
 * collection replaces the list contents and refreshes the adapter. The fragment must be hosted by
 * CouponPageActivity, whose presenter owns that repository.
 */
package com.obnevio.module.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.MycouponEntity;
import com.obnevio.module.view.activity.home.CouponPageActivity;
import com.obnevio.module.view.adapter.CouponAdapter;
import com.obnevio.shared.mvpframe.base.BaseFragment;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

/**
 * 我的优惠券: one tab of CouponPageActivity, 0 未使用, 1 已使用, 2 已过期. The activity loads the
 * coupons once and posts each list under "CouponPageFragment" plus the tab position.
 */
public class CouponPageFragment extends BaseFragment {

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    RecyclerView rv;
    private CouponAdapter adapter;
    private View rootView;
    private int timelineType;
    private List<MycouponEntity.DataBean.sendBean> coupons = new ArrayList<>();

    public static CouponPageFragment newInstance(int timelineType) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, timelineType);
        CouponPageFragment fragment = new CouponPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so inflation and the subscription
        // happen once per fragment instance; a kept view still attached to an old parent is
        // detached below, since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.coupon_page_fragment_layout, container, false);
            rv = (RecyclerView) rootView.findViewById(R.id.rv);
            initParams();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        // The arguments are set only by newInstance, so the fragment has to be created through it.
        timelineType = getArguments().getInt(ARG_TIMELINE_TYPE);
        adapter = new CouponAdapter(R.layout.item_coupon_page_fragment, coupons, timelineType);
        RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                // An unused coupon is used by scanning the instrument.
                if (view.getId() == R.id.tv_use) {
                    startActivity(new Intent(getActivity(), CaptureActivity.class));
                }
            }
        });
        ((CouponPageActivity) getActivity()).presenter.repository.subscribe("CouponPageFragment" + timelineType, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Clearing and refilling, rather than assigning a new list, keeps the list the
                // adapter was given; tab 1 receives what is posted under "CouponPageFragment1".
                coupons.clear();
                coupons.addAll((Collection) o);
                adapter.notifyDataSetChanged();
            }
        });
        View emptyView = new EmptyView(getActivity()).getView();
        // Resource 0 removes the empty view's background, so whatever is behind the list shows
        // through.
        emptyView.setBackgroundResource(0);
        adapter.setEmptyView(emptyView);
    }
}
