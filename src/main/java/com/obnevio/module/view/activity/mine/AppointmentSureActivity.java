/*
 * Shows a read-only summary of an appointment handed over in the launching Intent and, on
 * confirmation, submits it unchanged through the presenter. start() packs the entity into the
 * extras and opens the screen for a result. initViews() reads it back and fills every label. The
 * confirm click calls insertAppointment, and onSubmitSuccess reports RESULT_OK to the caller
 * before closing.
 */
package com.obnevio.module.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.InsertAppointmentEntity;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.view.adapter.SelectmakeAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

public class AppointmentSureActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_order_addr)
    TextView tv_order_addr;
    @BindView(R.id.tv_order_phone)
    TextView tv_order_phone;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_comm_name)
    TextView tv_comm_name;
    @BindView(R.id.tv_beautician)
    TextView tv_beautician;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.ll_addr)
    LinearLayout ll_addr;

    /**
     * Filled from the "entity" extra in initViews, then read by the labels and sent as is on
     * confirm; if the extra is absent it stays null and the first getMakeType call throws.
     */
    private InsertAppointmentEntity appointment;

    /**
     * Opens with request code 101, so the caller's onActivityResult must check 101 to see the
     * RESULT_OK set in onSubmitSuccess; initViews reads the entity back with getSerializableExtra.
     */
    public static void start(Activity context, String id, InsertAppointmentEntity appointment){
        Intent intent = new Intent(context, AppointmentSureActivity.class);
        intent.putExtra("state", id);
        intent.putExtra("entity", appointment);
        context.startActivityForResult(intent, 101);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_sure_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("确认订单");
        appointment = (InsertAppointmentEntity) getIntent().getSerializableExtra("entity");
        // Only makeType "1001" gets the in-store label; every other value, null included, gets the
        // home-service label.
        tv_service_type.setText("1001".equals(appointment.getMakeType()) ? "到店服务" : "上门服务");
        // In-store service has no client address
        if ("1001".equals(appointment.getMakeType())){
            ll_addr.setVisibility(View.GONE);
        }
        // Start and stop times are each formatted by DateUtils2.formatDateTime and joined with "-"
        // into one range string.
        tv_order_time.setText(DateUtils2.formatDateTime(appointment.getMakestateDate()) + "-" + DateUtils2.formatDateTime(appointment.getMakestopDate()));
        tv_order_name.setText(UiUtils.safeText(appointment.getClientName()));
        tv_order_addr.setText(UiUtils.safeText(appointment.getClientAdd()));
        tv_order_phone.setText(UiUtils.safeText(appointment.getClientPhone()));
        tv_project_name.setText(SelectmakeAdapter.joinProjectNames(new Gson(), appointment.getMarkProject()));
        // The value comes from the global MyApplication.identifier, not from the appointment.
        tv_comm_name.setText(UiUtils.safeText(MyApplication.identifier));
        tv_beautician.setText(UiUtils.safeText(appointment.getMakeTeachername()));
        tv_room.setText(UiUtils.safeText(appointment.getRoomNumber()));
        tv_order_money.setText(UiUtils.safeText(appointment.getDealMoney()));
        tv_order_type.setText(payTypeText(appointment.getPayType()));

    }

    /**
     * Closes without calling setResult, so the caller receives the default RESULT_CANCELED.
     */
    public void back(View v){
        finish();
    }


    /**
     * tv_sure is the only view bound here; the entity goes to the presenter exactly as received,
     * and the reply arrives in onSubmitSuccess.
     */
    @OnClick({R.id.tv_sure})
    public void isClick(View v){
        switch (v.getId()){
            case R.id.tv_sure:
                mPresenter.insertAppointment(appointment);
                break;
        }
    }


    /**
     * No-op: this screen has no list that could be empty.
     */
    @Override
    public void showEmpty() {

    }

    /**
     * The data's toString() is shown as the toast and tag is ignored; setResult comes before
     * finish so the result reaches the caller.
     */
    @Override
    public void onSubmitSuccess(Object data, int tag) {
        ToastHelper.showSuccessToast(data.toString());
        setResult(Activity.RESULT_OK);
        finish();
    }


    /**
     * Maps pay codes "1001" through "1006" to labels; a code outside that set or null gives "",
     * e.g. "1002" gives "微信支付" and "1007" gives an empty label. Calling equals on the literal
     * keeps a null type from throwing.
     */
    private String payTypeText(String type){
        String text = "";
        if ("1001".equals(type)){
            text = "余额支付";
        } else if ("1002".equals(type)){
            text = "微信支付";
        } else if ("1003".equals(type)){
            text = "支付宝支付";
        } else if ("1004".equals(type)){
            text = "现金支付";
        } else if ("1005".equals(type)){
            text = "会员卡支付";
        } else if ("1006".equals(type)){
            text = "疗程卡支付";
        }
        return text;
    }
}
