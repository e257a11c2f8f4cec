/*
 * Inflates a layout holding a RecyclerView and keeps that root view across repeated onCreateView
 * calls. Each call then runs the base class hooks in order: bindViews, initParams, initViews,
 * initListeners. The presenter view callbacks are left empty.
 */
package com.obnevio.module.customer.demand.paln;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.LogUtils;
import com.yiyanjia.dsdorg.R;

public class PlanPageFragment extends BaseFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {
    private View rootView;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only once and reused when the fragment's view is created
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.planpage_fragment_layout, null);
        }
        // A reused root may still be attached to its old container. It must be detached, because
        // adding a view that already has a parent throws IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs before the init hooks, so rv is set when they run.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        // Arguments must be set before the fragment is shown, or getArguments returns null here. A
        // Bundle without the key makes getInt return 0.
        LogUtils.debug("getItem", "PlanPageFragment getItem :" + this.getArguments().getInt("ARG_TIMELINE_TYPE"));
    }


    @Override
    public void onDataLoaded(Object bean) {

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
