/*
 * Shows the SMS templates of one category and hands the tapped template text back to its caller.
 * The category id and title arrive as the "id" and "name" intent extras. initViews sets the title,
 * builds the list and asks CustomerPresenter to load the templates, whose answer comes back
 * through showData. initListeners must run after initViews because the adapter it uses is created
 * there. A tap on a row's tv_name ends the screen with RESULT_OK and that row's text in the "sms"
 * extra.
 */
package com.obnevio.module.customer.smstype;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.SmstypeEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class SmsDetailActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;

    private SmstypeAdapter adapter;
    /**
     * Backing list shared with the adapter; showData refills it in place, so a click position
     * indexes the same row that is shown on screen.
     */
    private List<SmstypeEntity.DataBean> entities=new ArrayList<>();
    private StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smsdetail_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText(getIntent().getStringExtra("name"));
        stateView=StateView.inject(this);
        adapter=new SmstypeAdapter(R.layout.smsdetail_adapter_layout,entities);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this,rv,true,adapter);
        // Passes the category id that SmsTypeActivity put in the intent; the loaded templates
        // arrive later in showData.
        presenter.loadSmsTemplates(getIntent().getStringExtra("id"));
    }

    public void back(View view){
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
        // The cast assumes the presenter answers loadSmsTemplates with a SmstypeEntity; any other
        // type throws ClassCastException.
        SmstypeEntity entity= (SmstypeEntity) data;
        entities.clear();
        entities.addAll(entity.getData());
        adapter.setNewData(entities);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter qh, View v, int position) {
                Intent intent = new Intent();
                intent.putExtra("sms", entities.get(position).getSmsDesc());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }
}
