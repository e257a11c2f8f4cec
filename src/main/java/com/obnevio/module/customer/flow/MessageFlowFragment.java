/*
 * Lets the user write an SMS to one customer, send it from the device, and record it as a
 * follow-up. initParams reads the recipient's id, name and phone from the host activity chosen by
 * the type argument. After confirmation, sendSms hands the text to SmsManager with a PendingIntent
 * that broadcasts SMS_SEND_ACTION. ReceiverListner, registered on the first send, reads the status
 * and on success calls presenter.addFollowUp. A BaseEntity later passed to showResult closes the
 * host with RESULT_OK. Templates can be saved through the presenter or picked from
 * SmsTypeActivity.
 */
package com.obnevio.module.customer.flow;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.customer.smstype.SmsTypeActivity;
import com.obnevio.module.newwork.birthday.BirthdaySendSmsActivity;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

/**
 * 短信跟进
 */

public class MessageFlowFragment extends BaseFrameFragment<CustomerPresenter, CustomerModel>
        implements CustomerContract.View2 {

    /**
     * Bundle key written by newInstance and read back in initParams.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    private View rootView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_message)
    EditText et_message;
    private StateView stateView;
    /**
     * Host selector from the arguments: 1 reads recipient data from FlowActivity, 2 from
     * BirthdaySendSmsActivity, and any other value leaves flowId, customerName and phoneNumber as
     * empty strings.
     */
    private int type;
    private String flowId = "";
    private String customerName = "";
    private String phoneNumber = "";

    /**
     * The same action string is put on the PendingIntent and on the receiver's filter, which is
     * how the send status reaches ReceiverListner.
     */
    private String SMS_SEND_ACTION = "SMS_SEND_ACTION";
    ReceiverListner receiver = new ReceiverListner();
    IntentFilter intentFilter = new IntentFilter();
    private boolean receiverRegistered = false;

    public static MessageFlowFragment newInstance(int timelineType) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, timelineType);
        MessageFlowFragment fragment = new MessageFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.message_flow_fragment_page, null);
        }
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is handed back.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // initParams sets text on tv_name, a @BindView field, so it runs after the view is bound.
        bindView(rootView);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        initParams();
        initViews();
        initData();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        Bundle mBundle = getArguments();
        // The fragment must be built through newInstance; without arguments mBundle is null and
        // this line throws.
        type = mBundle.getInt(ARG_TIMELINE_TYPE);
        stateView = StateView.inject(getActivity());

        // In type 1 flowId comes from getCustomerId (FlowActivity's customer id). In type 2 flowId
        // is the client id.
        if (type == 1) {
            // The cast throws ClassCastException unless the host is a FlowActivity, so type 1 is
            // valid only under that activity.
            flowId = ((FlowActivity) getActivity()).getCustomerId();
            customerName = ((FlowActivity) getActivity()).getCustomerName();
            phoneNumber = ((FlowActivity) getActivity()).getCustomerPhone();
        } else if (type == 2) {
            flowId = ((BirthdaySendSmsActivity) getActivity()).getClientId();
            customerName = ((BirthdaySendSmsActivity) getActivity()).getClientName();
            phoneNumber = ((BirthdaySendSmsActivity) getActivity()).getClientPhone();
        }

        tv_name.setText(customerName);
    }

    @OnClick(R.id.tv_save)
    public void isClisk(View view) {
        // When UiUtils.isEmpty2 reports the text as empty, only an error toast is shown and no
        // dialog opens.
        if (UiUtils.isEmpty2(et_message.getText().toString())) {
            ToastHelper.showErrorToast("请输入短信内容");
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .content("是否发送此短信？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        sendSms(phoneNumber, et_message.getText().toString());
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .cancelable(false)
                .show();

    }

    /**
     * Shows the loading state, which is cleared either by the catch block here or by
     * ReceiverListner once the send status arrives.
     */
    private void sendSms(String phoneNumber, String message) {
        stateView.showLoading();
        SmsManager smsManager = SmsManager.getDefault();
        try {
            Intent intent = new Intent(SMS_SEND_ACTION);
            // FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same action and
            // request code 0, so only the newest send can report back.
            PendingIntent pi = PendingIntent.getBroadcast(MyApplication.getAppContext(), 0, intent, PendingIntent
                    .FLAG_CANCEL_CURRENT);
            // Up to 70 chars fit one SMS in any encoding; a longer text is sent in parts, with
            // pi on the last one.
            if (message.length() > 70) {
                ArrayList<String> parts = smsManager.divideMessage(message);
                ArrayList<PendingIntent> sentIntents = new ArrayList<>();
                for (int i = 0; i < parts.size(); i++) {
                    // Only the last part carries pi, so one broadcast arrives per message; with
                    // three parts the list is [null, null, pi].
                    sentIntents.add(i == parts.size() - 1 ? pi : null);
                }
                smsManager.sendMultipartTextMessage(phoneNumber, null, parts, sentIntents, null);
            } else {
                smsManager.sendTextMessage(phoneNumber, null, message, pi, null);
            }
        } catch (Exception e) {
            // Any exception from building or sending restores the content view and shows the
            // exception text; the receiver is still registered below.
            stateView.showContent();
            ToastHelper.showErrorToast(e.toString());
        }
        // 发送结果由 ReceiverListner 接收
        if (!receiverRegistered) {
            intentFilter.addAction(SMS_SEND_ACTION);
            // Registered on the host activity, so onDestroy must unregister it through the same
            // activity.
            getActivity().registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        if (receiverRegistered && getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public void showResult(Object result) {
        // A BaseEntity closes the host with RESULT_OK, a String is shown as a success toast, and
        // any other result is ignored.
        if (result instanceof BaseEntity) {
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        } else if (result instanceof String) {
            ToastHelper.showSuccessToast((String) result);
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Both showMessage and showLoading only show the content view, so the loading state on this
     * screen comes from sendSms alone.
     */
    @Override
    public void showMessage(String message) {
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    /**
     * Saving a template needs non-empty text and sends it to presenter.insertSmsType; choosing one
     * opens SmsTypeActivity with request code 100.
     */
    @OnClick({R.id.tv_save_template, R.id.tv_select_template})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_template:
                if (UiUtils.isEmpty2(et_message.getText().toString())) {
                    ToastHelper.showErrorToast("请输入短信内容");
                    return;
                }
                presenter.insertSmsType(et_message.getText().toString());
                break;
            case R.id.tv_select_template:
                //选择模板
                startActivityForResult(new Intent(getActivity(), SmsTypeActivity.class), 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The chosen template replaces the whole text and the cursor moves to its end; data is
            // assumed non-null on RESULT_OK.
            et_message.setText(data.getStringExtra("sms"));
            et_message.setSelection(et_message.getText().length());
        }
    }

    public class ReceiverListner extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            stateView.showContent();

            try {
                // getResultCode holds the status set by SmsManager for this broadcast: RESULT_OK
                // means sent, and any other code is treated as failure.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        ToastHelper.showSuccessToast("发送成功");
                        // Records the follow-up with the fixed code "1009", the current editor
                        // text rather than a copy taken at send time, and zeros for the last two
                        // arguments.
                        presenter.addFollowUp("1009", et_message.getText().toString(), flowId, customerName, 0, 0);
                        break;
                    default:
                        ToastHelper.showErrorToast("发送失败，请重新发送！");

                        break;
                }
            } catch (Exception e) {
                // Any exception, including one from addFollowUp after the success toast, ends in
                // the failure toast.
                ToastHelper.showErrorToast("发送失败，请重新发送！");
            }
        }
    }

    void onPermissionGranted() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }
}
