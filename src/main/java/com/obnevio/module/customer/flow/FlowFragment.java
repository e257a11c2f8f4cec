/*
 * Shows the customer's earlier follow-up records as a timeline, copied from the host
 * FlowActivity's list when the view is created. It also has an add button that opens another
 * FlowActivity for the same customer under request 100. Any result that comes back to this
 * fragment sets RESULT_OK on the host and finishes it. initParams and isClick cast the host, so it
 * must be a FlowActivity.
 */
package com.obnevio.module.customer.flow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.responsebean.GetCommallEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.customer.detail.TimelineAdapter;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @context  跟进Fragment
 */
public class FlowFragment extends BaseFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.View2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    private TimelineAdapter adapter;
    /**
     * The fragment's own list, given to the adapter; it is filled from the activity's list but
     * never shared with it.
     */
    private List<GetCommallEntity.DataBean> dataList=new ArrayList<>();
    private View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same reuse pattern as in the add screen: inflate once, then detach the view from any old
        // parent before returning it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.flow_fragment_page, null);
        }
        ViewGroup vp = (ViewGroup) rootView.getParent();
        if (vp != null) {
            vp.removeView(rootView);
        }
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }
    @Override
    public void initParams() {
        super.initParams();

        // The adapter receives dataList while it is still empty. setNewData runs only when the
        // activity has records, so a null or empty list leaves the timeline empty.
        adapter = new TimelineAdapter(R.layout.detailcustomeradapter_layout, dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(),rv,adapter);

        dataList.clear();
        if(((FlowActivity)getActivity()).getDataList()!=null&&((FlowActivity)getActivity()).getDataList().size()>0){
            dataList.addAll(((FlowActivity)getActivity()).getDataList());
            adapter.setNewData(dataList);
    }
    }

    @OnClick({R.id.ll_add})
    public void isClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_add:
                // Opens the follow-up screen (FlowActivity) with the customer id, name and phone under request 100.
                intent = new Intent(getActivity(), FlowActivity.class);
                intent.putExtra("id",((FlowActivity) getActivity()).getCustomerId());
                intent.putExtra("name",((FlowActivity) getActivity()).getCustomerName());
                intent.putExtra("phone",((FlowActivity) getActivity()).getCustomerPhone());
                startActivityForResult(intent, 100);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every request and result code, including a cancelled child screen; while
        // attached, it always ends the host with RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() !=null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }
}
