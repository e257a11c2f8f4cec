/*
 * Displays one appointment and lets the user move it to the next step. start passes in a state
 * label and a SelectmakeEntity.DataBean. initViews reads them into state and appointment, then
 * showAppointment fills the bound views and picks the bottom button from state. A click on
 * tv_commit or tv_cancel opens a confirmation: a yes/no dialog for request codes "2" and "6", a
 * consume-code input for "3". Each sends a ChangeAppointmentEntity through
 * presenter.changeAppointment. When the presenter returns a BaseSimpleEntity to onResult, the
 * screen posts to the repository, shows the message and closes.
 */
package com.obnevio.module.view.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.obnevio.module.bean.SelectmakeEntity;
import com.obnevio.module.bean.requestbean.ChangeAppointmentEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.view.adapter.SelectmakeAdapter;
import com.obnevio.module.view.widget.VerificationCodeInput;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

/***
 * Describe:预约流程
 */
public class AppointmentStateActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_type_icon)
    TextView tv_type_icon;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_comm_name)
    TextView tv_comm_name;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_order_addr)
    TextView tv_order_addr;
    @BindView(R.id.tv_order_phone)
    TextView tv_order_phone;
    @BindView(R.id.tv_gw)
    TextView tv_gw;
    @BindView(R.id.tv_beautician)
    TextView tv_beautician;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.tv_done_person)
    TextView tv_done_person;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ll_done_time)
    LinearLayout ll_done_time;
    @BindView(R.id.ll_done_person)
    LinearLayout ll_done_person;
    @BindView(R.id.ll_addr)
    LinearLayout ll_addr;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * Label from the launching Intent, such as 待接单, 已接单 or 已完成; it sets the title, the done rows
     * and which bottom buttons appear.
     */
    private String state = "";
    private String remark = "";
    /**
     * The appointment being shown; it stays null until initViews runs, and every later method
     * reads it.
     */
    private SelectmakeEntity.DataBean appointment;


    /**
     * Stores state and entity under the extras "state" and "entity" that initViews reads back;
     * entity is read with getSerializableExtra, so it must travel as a Serializable.
     */
    public static void start(Activity activity, String state, SelectmakeEntity.DataBean entity) {
        Intent intent = new Intent(activity, AppointmentStateActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_state_activity_layout);

    }

    /**
     * Needs appointment and state set first, so only initViews calls it.
     */
    private void showAppointment() {

        // makeType "1001" shows the in-store label and hides the address row; any other value,
        // null included, shows the address row and text.
        if ("1001".equals(appointment.getMakeType())) {
            tv_service_type.setText("到店服务");
            ll_addr.setVisibility(View.GONE);
        } else {
            ll_addr.setVisibility(View.VISIBLE);
            tv_service_type.setText("上门服务");
            tv_order_addr.setText(UiUtils.safeText(appointment.getClientAdd()));
        }
        tv_order_code.setText(appointment.getMakeId());
        // Joins the start as yyyy-MM-dd HH:mm, a dash, and the stop as HH:mm only, so the stop
        // date is not shown.
        tv_order_time.setText(DateUtils2.format(appointment.getMakestateDate(), "yyyy-MM-dd HH:mm") + "-" + DateUtils2.format(appointment.getMakestopDate(), "HH:mm"));

        Gson gson = new Gson();
        String name = SelectmakeAdapter.joinProjectNames(gson, appointment.getMarkProject());

        tv_project_name.setText(name);
        tv_order_money.setText("¥" + appointment.getDealMoney());
        tv_order_type.setText(getPayTypeName(appointment.getPayType()));
        tv_order_name.setText(UiUtils.safeText(appointment.getClientName()));
        tv_order_phone.setText(UiUtils.safeText(appointment.getClientPhone()));
        tv_beautician.setText(UiUtils.safeText(appointment.getMakeTeachername()));
        tv_room.setText(UiUtils.safeText(appointment.getRoomNumber()));

        //如果完成状态 显示完成时间
        if ("已完成".equals(state)) {
            // In state 已完成 the done time shown is the device clock when the screen opens, and the
            // done person is the beautician name.
            ll_done_time.setVisibility(View.VISIBLE);
            ll_done_person.setVisibility(View.VISIBLE);
            tv_done_time.setText(DateUtils2.formatDateTime(System.currentTimeMillis()));
            tv_done_person.setText(UiUtils.safeText(appointment.getMakeTeachername()));
        }
        // getCommitText runs twice here, and in state 待接单 each call also makes tv_cancel visible;
        // an empty text, meaning any state other than 待接单 or 已接单, hides the whole bottom bar.
        tv_commit.setText(getCommitText());
        if (UiUtils.isEmpty(getCommitText())) {
            ll_bottom.setVisibility(View.GONE);
            tv_commit.setVisibility(View.GONE);
        }

    }

    /**
     * Maps payType codes "1001" to "1006" to payment labels, e.g. "1002" gives 微信支付; any other
     * code or null gives an empty string. It is public and static and uses no instance state.
     */
    public static String getPayTypeName(String payType) {
        String payTypeName = "";
        if ("1001".equals(payType)) {
            payTypeName = "余额支付";
        } else if ("1002".equals(payType)) {
            payTypeName = "微信支付";
        } else if ("1003".equals(payType)) {
            payTypeName = "支付宝支付";
        } else if ("1004".equals(payType)) {
            payTypeName = "现金支付";
        } else if ("1005".equals(payType)) {
            payTypeName = "会员卡支付";
        } else if ("1006".equals(payType)) {
            payTypeName = "疗程卡支付";
        }
        return payTypeName;
    }

    /**
     * Besides returning the button text, it shows tv_cancel in state 待接单; it never hides
     * tv_cancel.
     */
    private String getCommitText() {
        String text = "";
        if ("待接单".equals(state)) {
            text = "确认接单";
            tv_cancel.setVisibility(View.VISIBLE);
        } else if ("已接单".equals(state)) {
            text = "确认完成";
        }
        return text;
    }

    @Override
    public void initViews() {
        super.initViews();
        // state must be set before showAppointment, because both the done rows and the bottom
        // button depend on it.
        state = getIntent().getStringExtra("state");
        appointment = (SelectmakeEntity.DataBean) getIntent().getSerializableExtra("entity");
        tv_title.setText(state);
        showAppointment();
    }

    public void back(View view) {
        finish();
    }


    @Override
    public void onResult(Object result, int flag) {
        if (result instanceof BaseSimpleEntity) {
            presenter.repository.post("AppointmentpageFragment", "");
            ToastHelper.showSuccessToast(((BaseSimpleEntity) result).getMsg());
            finish();
        }
    }

    @Override
    public void showEmpty() {

    }

    @OnClick({R.id.tv_commit, R.id.tv_cancel})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                showConfirmDialog("是否确认取消订单?", "6", appointment.getMakeId());
                break;
            case R.id.tv_commit:
                if ("待接单".equals(state))
                    showConfirmDialog("是否确认接单?", "2", appointment.getMakeId());
                else if ("已接单".equals(state)) {
                    showConfirmDialog("是否确认完成订单?", "3", appointment.getMakeId());
                }
                break;

        }
    }

    /**
     * The state parameter here is the request code and hides the field of the same name; the
     * listeners below capture makeId and this code.
     */
    private void showConfirmDialog(String msg, String state, String makeId) {


        //完成订单时弹出输入消费码的dialog
        if ("3".equals(state)) {
            // Code "3" builds an AlertDialog around the consume-code layout; it is shown before
            // its buttons are wired, which is fine because the listeners are set before any tap
            // can arrive.
            View dialogInput = View.inflate(this, R.layout.layout_input_consume_code, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setView(dialogInput);
            final AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            final VerificationCodeInput verificationCodeInput = (VerificationCodeInput) dialogInput.findViewById(R.id.verificationCodeInput);
            TextView btn_cancel = (TextView) dialogInput.findViewById(R.id.btn_cancel);
            TextView btn_confirm = (TextView) dialogInput.findViewById(R.id.btn_confirm);
            // A one-element array so the anonymous listeners can share and update the entered
            // code; only onComplete fills it.
            final String[] code = {""};
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm relies on code[0] from onComplete. If that never fired, or the code
                    // is shorter than 8 characters, confirm only shows a toast and the dialog
                    // stays open.
                    if (TextUtils.isEmpty(code[0]) || code[0].length() < 8) {
                        Toast.makeText(getApplicationContext(), "请输入正确的消费码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ChangeAppointmentEntity entity = new ChangeAppointmentEntity();
                    entity.setMakeId(makeId);
                    entity.setState(state);
                    entity.setConsumeCode(code[0]);
                    presenter.changeAppointment(entity);
                    dialog.dismiss();
                }
            });
            verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.OnCompleteListener() {
                @Override
                public void onComplete(String content) {
                    // Completing the input submits straight away, without the confirm button,
                    // after the same 8-character check; code[0] is stored first, so confirm sees
                    // the value even when this check rejects it.
                    code[0] = content;
                    ChangeAppointmentEntity entity = new ChangeAppointmentEntity();
                    entity.setMakeId(makeId);
                    entity.setState(state);
                    if (TextUtils.isEmpty(content) || content.length() < 8) {
                        Toast.makeText(getApplicationContext(), "请输入正确的消费码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    entity.setConsumeCode(content);
                    presenter.changeAppointment(entity);
                    dialog.dismiss();
                }
            });
        } else if ("2".equals(state) || "6".equals(state)) {
            // Codes "2" and "6" get a yes/no dialog that back or an outside touch cannot dismiss
            // (cancelable(false)); the positive button sends makeId and the code with no consume
            // code.
            new MaterialDialog.Builder(this)
                    .content(msg)
                    .positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    ChangeAppointmentEntity entity = new ChangeAppointmentEntity();
                    entity.setMakeId(makeId);
                    entity.setState(state);
                    presenter.changeAppointment(entity);
                    dialog.dismiss();
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            }).cancelable(false).
                    show();
        }


    }
}
