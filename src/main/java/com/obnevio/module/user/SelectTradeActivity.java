/*
 * Lists trades loaded through UserPresenter and returns the name of the one tapped. initData asks
 * the presenter for the trade list, and updateItem puts the response into the adapter. A tap on a
 * row's root finishes the screen with result code 200 and a "name" extra. Unlike the occupation
 * picker, no id is returned.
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
import com.obnevio.module.bean.responsebean.SelteachertradeResEntity;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTradeActivity extends BaseOptimizeActivity<UserPresenter, UserModel> implements UserContract.UserView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rv)
    RecyclerView mRv;
    private Context context;
    /**
     * Empty until updateItem replaces it. The click handler reads this field, so it always indexes
     * the list last given to the adapter.
     */
    private List<SelteachertradeResEntity.DataBean> dataList = new ArrayList<>();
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
                        // Only the trade name is sent back. Callers read it as "name" and check
                        // for result code 200.
                        intent.putExtra("name", dataList.get(position).getTradeName());
                        setResult(200, intent);
                        finish();
                        break;
                }
            }
        });
        tvTitle.setText("\u9009\u62e9\u884c\u4e1a");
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
    public void initData() {
        super.initData();
        // Starts the load; the response comes back through updateItem.
        presenter.selTeacherTrade(0);
    }

    /**
     * The presenter calls showMessage as a request starts and showLoading when it ends (as on
     * PersonSetActivity), so the list is uncovered once it has arrived.
     */
    @Override
    public void showMessage(String message) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    @Override
    public void updateItem(Object data, int type) {
        // The type argument is ignored, and every update replaces the whole list. data must be a
        // SelteachertradeResEntity or the cast throws.
        dataList = ((SelteachertradeResEntity) data).getData();
        adapter.setNewData(dataList);
    }
}
