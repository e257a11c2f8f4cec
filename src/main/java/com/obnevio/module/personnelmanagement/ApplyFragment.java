/*
 * Shows the fixed list of application types through PersonnelAdapter, and tapping an item shows a
 * toast with its position. onCreateView inflates the layout once and reuses it, detaches it from
 * any old parent, binds views and then builds the adapter in initParams.
 */
package com.obnevio.module.personnelmanagement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.ToastHelper;
import com.yiyanjia.dsdorg.R;

import java.util.Arrays;

public class ApplyFragment extends BaseLazyFrameFragment<ApplyPresenter, ApplyModel> implements ApplyContract.ApplyView {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The labels are leave, business trip, going out, overtime and clock-in correction, in display
     * order.
     */
    private String[] applyTypes = {"请假","出差","外出","加班","补卡申请"};
    private PersonnelAdapter adapter;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_apply, null);
        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding and initParams run on every onCreateView call, so the adapter and its listener
        // are rebuilt even when rootView is reused.
        bindViews(rootView);
        initParams();
        return rootView;
    }

    @Override
    public void showItem(Object o, int reqType) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initParams() {
        super.initParams();
        // Arrays.asList returns a fixed-size list backed by applyTypes. Adding or removing items
        // through the adapter would throw UnsupportedOperationException.
        adapter = new PersonnelAdapter(R.layout.apply_adapter_layout, Arrays.asList(applyTypes));
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(),rv,adapter,3);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ToastHelper.showSuccessToast("click position:"+i);
            }
        });
    }
}
