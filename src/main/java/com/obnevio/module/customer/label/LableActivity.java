/*
 * Shows the label list that it gets through the customer presenter. When the caller passes
 * "select", tapping a label returns that label's id and name as the result. Otherwise, a tap opens
 * AddLableActivity in edit mode for that label. Both the add button and the edit path use request
 * code 100. An OK result for that code reloads the list, and showData refills the shared list that
 * the adapter displays.
 */
package com.obnevio.module.customer.label;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.LableEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签
 */
public class LableActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {


    private StateView stateView;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;

    private LableAdapter adapter;
    /**
     * This is the backing list shared with the adapter. showData refills it in place, so a
     * position in the click handler indexes the same item that is on screen.
     */
    private List<LableEntity.DataBean> lables = new ArrayList<>();
    private boolean select;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lable_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("标签");
        stateView = StateView.inject(this);
        adapter = new LableAdapter(R.layout.lable_adapter_layout, lables);
        RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        // The first load is started here. The presenter later calls showData with a LableEntity.
        presenter.loadLables();

        // This flag is read after the load has started, which is fine because it is only used when
        // an item is tapped.
        select = getIntent().getBooleanExtra("select", false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In select mode the activity finishes right away with RESULT_OK and the tapped
                // label's id and name.
                if (select) {
                    Intent intent = new Intent();
                    intent.putExtra("lableId", lables.get(position).getLableId());
                    intent.putExtra("lableName", lables.get(position).getLableName());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(LableActivity.this, AddLableActivity.class);
                    intent.putExtra("edit", true);
                    intent.putExtra("lableId", lables.get(position).getLableId());
                    intent.putExtra("lableName", lables.get(position).getLableName());
                    // Request code 100 is matched in onActivityResult, so saving an edit reloads
                    // the list.
                    startActivityForResult(intent, 100);
                }
            }
        });
    }


    @Override
    public void showData(Object object) {
        LableEntity lableEntity = (LableEntity) object;
        // The list is cleared first so that a reload replaces the labels instead of adding to
        // them.
        lables.clear();
        lables.addAll(lableEntity.getData());
        adapter.setNewData(lables);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        // The message text is ignored. Any error just switches the state view to its error screen.
        stateView.showError();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @OnClick({R.id.ll_add})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add:
                // Adding a label uses the same request code 100 as editing, so both end in the
                // same reload.
                startActivityForResult(new Intent(this, AddLableActivity.class), 100);
                break;
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list is reloaded only when the add or edit screen returns RESULT_OK for request 100.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            presenter.loadLables();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
