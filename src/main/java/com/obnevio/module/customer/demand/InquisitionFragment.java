/*
 * Lists a customer's history reports and opens InquisitionDetailActivity for a tapped row. It
 * fetches nothing itself. The first initParams registers a "GetReportEntity" listener on the
 * hosting DemandActivity's presenter repository. Each notification copies DemandActivity.reports
 * into this fragment's reports list, which is the list given to the adapter. The casts require the
 * host to be DemandActivity. The root view is inflated once and reused when the pager asks for the
 * view again.
 */
package com.obnevio.module.customer.demand;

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
import com.obnevio.module.bean.responsebean.GetReportEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.LogUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 历史问诊
 */
public class InquisitionFragment extends BaseFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    private InquisitionAdapter adapter;
    /**
     * Refilled in place with clear/addAll rather than reassigned, so the list the adapter was
     * built with stays the one being updated.
     */
    public List<GetReportEntity.DataBean> reports = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView rv;

    public InquisitionFragment() {
    }

    public static InquisitionFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("ARG_TIMELINE_TYPE", type);
        InquisitionFragment fragment = new InquisitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Cached across onCreateView calls, so a recreated view keeps its inflated layout.
     */
    private View rootView;

    /**
     * Stops a second listener from being added when initParams runs again on a later onCreateView.
     */
    private boolean reportListenerRegistered;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.inquisition_fragment_layout, null);
        // A reused view may still be attached to its former parent. It is detached first, because
        // a view can have only one parent and the pager adds the returned view again.
        ViewGroup cacheView = (ViewGroup) rootView.getParent();
        if (cacheView != null) {
            cacheView.removeView(rootView);
        }
        // These steps run on every onCreateView, so the adapter is set up again each time; the
        // listener is registered only once.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        // A new adapter over the same reports list is built on every call, so an already loaded
        // list shows again after the view is recreated.
        adapter = new InquisitionAdapter(R.layout.inquisition_adapter_layout, reports);
        RecyclerViewUtils.setupRecyclerView(getActivity(), rv, true, adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                // Position i indexes reports directly, because the adapter displays exactly this
                // list.
                startActivity(new Intent(getActivity(), InquisitionDetailActivity.class).putExtra("item", reports.get(i)));
            }
        });
        if (reportListenerRegistered) {
            return;
        }
        reportListenerRegistered = true;
        LogUtils.debug("getreport", "getreport doGet");
        ((DemandActivity) getActivity()).presenter.repository.on("GetReportEntity", new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtils.debug("getreport", "getreport get");
                // A notification can arrive after the fragment has left its activity; with no host
                // there is nothing to copy from, so it returns.
                if (getActivity() == null) {
                    return;
                }
                reports.clear();
                reports.addAll(((DemandActivity) getActivity()).reports);
                // adapter is read from the field when the callback runs, so the adapter created on
                // the latest onCreateView is the one notified.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showData(Object object) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }
}
