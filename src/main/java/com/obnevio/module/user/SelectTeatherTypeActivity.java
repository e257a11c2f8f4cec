/*
 * Lists occupation types fetched through FindTalenterPresenter and returns the one the user taps.
 * initData asks the presenter to load the types, and the presenter delivers them to
 * showTalenterTypes, which swaps them into the adapter. A tap on a row's root view finishes the
 * screen with result code 200 plus the type's id and name.
 */
package com.obnevio.module.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.FindTalenterSeltypeEntity;
import com.obnevio.module.contract.home.FindTalenterContract;
import com.obnevio.module.model.home.FindTalenterModel;
import com.obnevio.module.presenter.home.FindTalenterPresenter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTeatherTypeActivity extends BaseOptimizeActivity<FindTalenterPresenter, FindTalenterModel> implements FindTalenterContract.View2 {


    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rv)
    RecyclerView mRv;
    private Context context;
    /**
     * Starts empty so the adapter has a list before any data arrives. When types load, this list
     * is replaced, not appended to.
     */
    private List<FindTalenterSeltypeEntity.DataBean> dataList = new ArrayList<>();
    public SelectItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pub_activity_list);
        context = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new SelectItemAdapter(R.layout.pub_item_list_2, dataList, 0);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(context, mRv, false, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                switch (view.getId()) {
                    case R.id.root:
                        Intent intent = new Intent();
                        // Concatenating with "" turns the type id into a String extra, so callers
                        // must read "id" with getStringExtra.
                        intent.putExtra("id", dataList.get(position).getTypeId() + "");
                        intent.putExtra("name", dataList.get(position).getTypeName());
                        // Callers must check for result code 200 rather than RESULT_OK.
                        setResult(200, intent);
                        finish();
                        break;
                }
            }
        });
        tvTitle.setText("\u9009\u62e9\u804c\u4e1a");
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadSeltype();
    }

    @OnClick({R.id.returnTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnTv:
                finish();
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void showTalenterList(Object data) {

    }

    @Override
    public void showTalenterTypes(Object data) {
        // Replaces the field, so later clicks index into the new list. data must be a
        // FindTalenterSeltypeEntity or the cast throws.
        dataList = ((FindTalenterSeltypeEntity) data).getData();
        adapter.setNewData(dataList);
    }
}
