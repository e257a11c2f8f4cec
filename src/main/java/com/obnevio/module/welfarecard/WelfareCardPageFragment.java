/*
 * Shows one tab's coupon list. newInstance stores the tab position in the arguments, and
 * onCreateView reuses a cached root view, binds views and calls initParams. initParams builds the
 * adapter around the coupons list, opens CaptureActivity when a use button is tapped, and
 * subscribes on the host activity's presenter repository. Each event's payload is appended to
 * coupons before the list is redrawn. The host must be a WelfareCardActivity, since initParams
 * casts getActivity to it.
 */
package com.obnevio.module.welfarecard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.MycouponEntity;
import com.obnevio.shared.mvpframe.base.BaseFragment;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

public class WelfareCardPageFragment extends BaseFragment {
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    @BindView(R.id.rv)
    RecyclerView rv;
    public WelfareCardChildAdapter adapter;

    private EmptyView emptyViewHelper;

    private View emptyView;
    private View rootView;
    private int timelineType;
    private List<MycouponEntity.DataBean.sendBean> coupons = new ArrayList<>();

    public static WelfareCardPageFragment newInstance(int timelineType) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, timelineType);
        WelfareCardPageFragment fragment = new WelfareCardPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // The root view is inflated once per fragment instance and reused whenever the view is
       // recreated.
       if (rootView == null) {
            rootView = inflater.inflate(R.layout.welfarecard_page_fragment_layout, null);
        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A cached view may still be attached to its old container, and returning it with a parent
        // would fail when it is added again, so it is detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Views must be bound before initParams, which hands rv to the adapter setup.
        bindViews(rootView);
        initParams();
        return rootView;
    }

    @SuppressLint("ResourceType")
    @Override
    public void initParams() {
        super.initParams();
        // Arguments are set only by newInstance; a fragment built without them gets null here and
        // fails.
        timelineType = getArguments().getInt(ARG_TIMELINE_TYPE);
        adapter = new WelfareCardChildAdapter(R.layout.item_welfare_card_child_adapter_layout, coupons, timelineType);
        RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                if (view.getId() == R.id.tv_use) {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    startActivity(intent);

                }

            }
        });
        LogUtils.debug("mycoupon", "initView " + adapter.toString());
        ((WelfareCardActivity) getActivity()).presenter.repository.subscribe("CouponPageFragment" + timelineType, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The payload is cast to a raw Collection and appended, so successive events
                // accumulate rather than replace the list; a payload that is not a Collection
                // throws ClassCastException.
                coupons.addAll((Collection) o);
                adapter.notifyDataSetChanged();
            }
        });
        emptyViewHelper = new EmptyView(getActivity());
        emptyView = emptyViewHelper.getView();
        // Resource 0 clears the empty view's background.
        emptyView.setBackgroundResource(0);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void initViews() {
        super.initViews();

    }
}
