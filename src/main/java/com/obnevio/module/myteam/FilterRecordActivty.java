/*
 * Shows a title, two time buttons and a three-column list of text entries, and toasts the tapped
 * entry. The screen is built on the MVP base activity: onCreate inflates the layout, binds the
 * views and creates the adapter over the items list. Then initViews attaches the list, initData
 * fills it and initListeners registers the click handler. All three init methods use adapter, so
 * they depend on onCreate having created it first.
 */
package com.obnevio.module.myteam;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.ToastHelper;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class FilterRecordActivty extends BaseMvpActivity<FilterRecordPresenter, FilterRecordModel> implements FilterRecordContract.View2 {


    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_start_time)
    Button mBtnStartTime;
    @BindView(R.id.btn_stop_time)
    Button mBtnStopTime;
    /**
     * The adapter is built over this list and the click handler reads it, so list positions and
     * adapter positions stay the same.
     */
    private ArrayList<String> items = new ArrayList<>();
    private FilterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_record);
        ButterKnife.bind(this);
        adapter = new FilterAdapter<>(R.layout.item_filter_record,items);

    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("筛选条件");
        // attach the adapter to the list, 3 columns
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this,mRv,adapter,3);


    }

    @Override
    public void initData() {
        super.initData();
        loadItems(10);


    }

    /**
     * Appends size copies of one entry, then one extra entry after the last pass; for example, 10
     * gives 11 entries and 0 adds nothing. Each call appends to the list rather than replacing it.
     */
    private void loadItems(int size) {

        for (int i = 0; i < size; i++) {
            items.add("广州市");
            if (i==size-1){
                items.add("更多");

            }

        }
        // Passes the same list the adapter was built with, so the adapter shows everything
        // appended so far.
        adapter.setNewData(items);


    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Position is used directly as an index into items, which works because the
                // adapter shows this same list.
                ToastHelper.showSuccessToast(items.get(position));
            }
        });
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * ButterKnife routes clicks on both time buttons here, and the handler tells them apart by
     * view id.
     */
    @OnClick({R.id.btn_start_time, R.id.btn_stop_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_time:
                break;
            case R.id.btn_stop_time:

                break;
        }
    }

    public void back(View view) {
        finish();
    }
}
