/*
 * Lists SMS template categories and relays the template picked in SmsDetailActivity back to its
 * own caller. initViews sets the title, builds the adapter over a shared list and asks
 * CustomerPresenter for the categories, which return through showData. Tapping a category starts
 * SmsDetailActivity for a result with request code 100, passing the category's id and name. When
 * that screen returns RESULT_OK, onActivityResult forwards the same Intent, which carries the
 * "sms" extra, as this screen's result and closes it.
 */
package com.obnevio.module.customer.smstype;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.SmsModelEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/*
**短信模板分类
 */
public class SmsTypeActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;

    private SmsTypeAdapter adapter;
    /**
     * Shared with the adapter and refilled in place by showData, so a tap's position maps straight
     * to its category.
     */
    private List<SmsModelEntity.DataBean> entities = new ArrayList<>();
    private StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smstype_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("精选模板");
        stateView=StateView.inject(this);
        adapter = new SmsTypeAdapter(R.layout.smstype_item_layout, entities);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter,3);
        presenter.loadSmsTypes();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The adapter is created in initViews, so this must run after it or the call fails on a
        // null adapter.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter qh, View v, int position) {
                Intent intent = new Intent(SmsTypeActivity.this, SmsDetailActivity.class);
                intent.putExtra("id", entities.get(position).getTypeId());
                intent.putExtra("name", entities.get(position).getTypeName());
                // Request code 100 must match the check in onActivityResult, or the picked
                // template is never passed on.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen left without a pick, for example with back, returns a code other than
        // RESULT_OK, so this screen stays open for another choice.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        stateView.showContent();
    }

    @Override
    public void showData(Object data) {
        SmsModelEntity entity = (SmsModelEntity) data;
        entities.clear();
        entities.addAll(entity.getData());
        adapter.setNewData(entities);
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }
}
