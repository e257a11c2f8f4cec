/*
 * Lists feedback records for the customer passed in the "item" extra, on a timeline backed by
 * feedBackList. initViews sets up the month picker and adapter, then asks presenter.getCommAll for
 * the records, which arrive in onDataLoaded. The title-bar add button opens AddFeedBackActivity
 * with request code 100, and a RESULT_OK reply triggers the same load again. Picking a month
 * changes only the month label.
 */
package com.obnevio.module.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.bean.responsebean.GetCommallEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.customer.detail.TimelineAdapter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.CustomDatePicker;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomerFeedBackActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View2 {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.empty_view)
    FrameLayout empty_view;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_date_name)
    TextView tv_date_name;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;

    @BindView(R.id.tv_right_img)
    TextView tv_right_img;

    private StateView stateView;
    private TimelineAdapter adapter;
    private CustomDatePicker datePicker;
    /**
     * The initial instance is replaced in initViews by the "item" extra; if the extra is missing
     * it becomes null and getClientId throws.
     */
    private CustomerFileListEntity.DataBean customer = new CustomerFileListEntity.DataBean();
    /**
     * Shared with the adapter as its data list; each load clears and refills it so repeated loads
     * don't duplicate rows.
     */
    private List<GetCommallEntity.DataBean> feedBackList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_feedback_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("客户反馈");
        ll_right_img.setVisibility(View.VISIBLE);
        tv_right_img.setBackgroundResource(R.mipmap.title_add);
        stateView = StateView.inject(this);
        initDatePicker();
        customer = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("item");
        adapter = new TimelineAdapter(R.layout.detailcustomeradapter_layout, feedBackList);
        // An empty TextView is added as the adapter header, giving the list one header row before
        // the first record.
        View view = new TextView(this);
        adapter.addHeaderView(view);

        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        // onActivityResult reloads with the same two arguments, so a change here must be made
        // there too.
        presenter.getCommAll(customer.getClientId(), "1001");
    }
    public void back(View v){
        finish();
    }

    @Override
    public void onDataLoaded(Object data) {
        empty_view.setVisibility(View.GONE);
        feedBackList.clear();
        GetCommallEntity res = (GetCommallEntity)data;
        feedBackList.addAll(res.getData());
        adapter.setNewData(feedBackList);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        stateView.showRetry();
    }

    /**
     * The empty view appears only while the list holds no records, e.g. before the first load;
     * once data has arrived it stays hidden.
     */
    @Override
    public void showLoading() {
        if (feedBackList.size() == 0){
            empty_view.setVisibility(View.VISIBLE);
        }
        stateView.showContent();
    }

    /**
     * The label starts at the current month as "yyyy年MM月". The picker accepts 2010-01-01 to
     * 2100-01-01 and returns "yyyy-MM-dd HH:mm:ss" strings, which are cut back to that month
     * format.
     */
    private void initDatePicker(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        sdf.format(new Date());
        tv_date_name.setText(sdf2.format(new Date()));
        LogUtils.debug("getFightGroup", "getFightGroup:" + DateUtils2.currentTimeMillis());
        datePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {

            @Override
            public void onDateSelected(String time) {
                tv_date_name.setText(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                LogUtils.debug("getFightGroup", "getFightGroup: time:" + time);
            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        datePicker.setType(0);
        datePicker.setLoop(false);
    }

    @OnClick({R.id.selectDate, R.id.ll_right_img})
    public void isClick(View v){
        switch (v.getId()){
            case R.id.selectDate:
                // The label is converted back to "yyyy-MM-dd" so the picker opens on the month
                // currently shown.
                datePicker.show(DateUtils2.convertDateFormat("yyyy年MM月",
                        "yyyy-MM-dd", tv_date_name.getText().toString()));
                break;
            case R.id.ll_right_img:
                // Request code 100 must match the check in onActivityResult for the list to
                // refresh.
                AddFeedBackActivity.start(this, 0, customer, 100);
                break;
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Reloads only when the add screen returns RESULT_OK; backing out leaves the list as it
        // is.
        if (requestCode == 100 && resultCode == RESULT_OK){
            presenter.getCommAll(customer.getClientId(),"1001");
        }
    }


}
