/*
 * Collects a booking for one card item and submits it. The card arrives in the "item" extra and
 * decides the header text and whether the shop field can be edited. The guest's name and phone are
 * typed in or filled from a customer picked on another screen. The time comes from a date picker
 * that accepts only future times. On submit, the fields are checked in a fixed order, and an
 * AoppinmentGuessEntity is built from them, the card and AppSession values, then handed to the
 * presenter. The presenter then drives the screen through showMessage and showLoading. A set
 * response flag ends in showData, which returns RESULT_OK and closes the screen; a cleared flag
 * ends in hideLoading, which shows a failure toast.
 */
package com.obnevio.module.oncecard.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.module.bean.requestbean.AoppinmentGuessEntity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.module.customer.CustomerFileActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.CustomDatePicker;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 预约卡项
 */
public class AppoinmentGuestActivity extends BaseMvpActivity<AppoinmentGuestPresenter, AppoinmentGuestModel> implements AppoinmentGuestContract.AppoinmentGuestView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_appoinment_shop)
    EditText mEtAppoinmentShop;
    @BindView(R.id.et_appoinment_time)
    EditText mEtAppoinmentTime;
    @BindView(R.id.et_guest_name)
    EditText mEtGuestName;
    @BindView(R.id.et_guest_age)
    EditText mEtGuestAge;
    @BindView(R.id.et_guest_phone)
    EditText mEtGuestPhone;
    @BindView(R.id.btn)
    Button mBtn;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    private StateView stateView;
    private CustomDatePicker datePicker;
    /**
     * Read from the "item" extra in initData and dereferenced there without a null check, so
     * callers must always pass it. Its card type, project name and device name feed both the
     * header and the request.
     */
    private GetcrdetypeEntity.DataBean cardItem;
    private String guestName;
    private String guestPhone;
    /**
     * Holds only the preset text written when the picker is set up; a picked time is written
     * straight into the field instead.
     */
    private String appointmentTime = "";
    /**
     * Set from the current time preset into the field, then replaced by any strictly future time
     * chosen in the picker.
     */
    private long appointmentMillis = 0;
    /**
     * Set from the customer screen's result. While it has a non-empty client id, that id is sent
     * with the booking even if the name or phone fields were edited afterwards.
     */
    CustomerFileListEntity.DataBean selectedCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoinment_quest);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        mTvTitle.setText("预约客户");
        stateView = StateView.inject(this);
        // Not focusable, so a tap opens no keyboard and reaches onViewClicked, which shows the
        // picker instead.
        mEtAppoinmentTime.setFocusable(false);
        initAppointmentTimePicker();

    }

    private void initAppointmentTimePicker() {
        // The preset drops seconds and is parsed back with the same pattern, so text and millis
        // match. At 14:05:37 the field reads 14:05, and appointmentMillis is the start of that
        // minute, 37 s in the past, unless a later time is picked.
        appointmentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        mEtAppoinmentTime.setText(appointmentTime);
        appointmentMillis = DateUtils2.parseDateToMillis(appointmentTime, "yyyy-MM-dd HH:mm");
        datePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String selectedTime) {
                // The picker reports times with seconds, a different pattern from the minute-only
                // preset.
                long selectedTimeMillis = DateUtils2.parseDateToMillis(selectedTime, "yyyy-MM-dd HH:mm:ss");
                long currentTimeMillis = DateUtils2.currentTimeMillis();
                // A time equal to now is rejected as well as earlier ones; on rejection both the
                // field and appointmentMillis keep their previous values.
                if (selectedTimeMillis <= currentTimeMillis) {
                    ToastHelper.showErrorToast("请选择未来时间");
                } else {
                    appointmentMillis = selectedTimeMillis;
                    mEtAppoinmentTime.setText(selectedTime);
                    LogUtils.debug("getFightGroup", "getFightGroup: time:" + selectedTime);
                }

            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        datePicker.setMode(2);
        datePicker.setLoop(false);
    }

    @Override
    public void initData() {
        super.initData();
        // The result is cast straight to the card bean; the card type then picks the layout of the
        // header and shop field.
        cardItem = (GetcrdetypeEntity.DataBean) getIntent().getSerializableExtra("item");
        // For "TYK" cards the title gets the 体验卡 suffix, and the shop is fixed to the session's
        // commercial name and cannot be focused. For other types the user types the shop.
        if ("TYK".equals(cardItem.getCardType())) {
            mTvName.setText(UiUtils.nullToEmpty(cardItem.getProjectName()) + "体验卡");
            mEtAppoinmentShop.setText(AppSession.getCommercialName());
            mEtAppoinmentShop.setFocusable(false);
        } else {
            mTvName.setText(UiUtils.nullToEmpty(cardItem.getProjectName()));
            mEtAppoinmentShop.setFocusable(true);
        }

    }

    /**
     * Reached from the presenter only when the response flag is set; RESULT_OK tells the list
     * screen to reload.
     */
    @Override
    public void showData(Object data) {
        ToastHelper.showSuccessToast("预约成功！");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Reached from the presenter when the response arrives with its flag cleared, after the state
     * view has already been switched back to content.
     */
    @Override
    public void hideLoading() {
        ToastHelper.showErrorToast("预约失败");
    }

    /**
     * Switches the state view to its loading state; the presenter calls it when the request is
     * subscribed.
     */
    @Override
    public void showMessage(String message) {
        stateView.showLoading();
    }

    /**
     * Switches the state view back to content; the presenter calls it first on every success or
     * error result.
     */
    @Override
    public void showLoading() {
        stateView.showContent();
    }


    public void back(View view) {
        finish();
    }

    @OnClick({R.id.btn, R.id.et_appoinment_time, R.id.iv_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                String appionmentName = mEtAppoinmentShop.getText().toString().trim();
                guestName = mEtGuestName.getText().toString().trim();
                guestPhone = mEtGuestPhone.getText().toString().trim();
                // Checks run in order: shop, name, phone, then phone format. The first failure
                // shows its toast and sends nothing, so an empty name hides a bad phone until the
                // name is filled.
                if (TextUtils.isEmpty(appionmentName)) {
                    ToastHelper.showSuccessToast("请填写好预约门店");
                } else if (TextUtils.isEmpty(guestName)) {
                    ToastHelper.showSuccessToast("请填写好预约客户的姓名");
                } else if (TextUtils.isEmpty(guestPhone)) {
                    ToastHelper.showSuccessToast("请填写好预约客户的手机");
                } else if (AppSession.isInvalidPhone(guestPhone)) {
                    ToastHelper.showSuccessToast("请输入正确的手机号码");
                } else {
                    //提交预约
                    try {
                        AoppinmentGuessEntity requestBean = new AoppinmentGuessEntity();
                        requestBean.setCardType(cardItem.getCardType());
                        requestBean.setClientName(guestName);
                        requestBean.setClientPhone(guestPhone);
                        requestBean.setCompanyName(AppSession.getCompanyName());
                        requestBean.setCompanyId(AppSession.getCompanyId());
                        requestBean.setDeviceName(cardItem.getDeviceName());
                        // Create date, relations id and the id after it go out as empty strings.
                        requestBean.setCreateDate("");
                        // Sends the picked future time, or the preset minute if the picker was
                        // never used.
                        requestBean.setMakeDate(appointmentMillis);
                        requestBean.setRelationsId("");
                        requestBean.setSysCrdetimeId("");
                        requestBean.setUserId(AppSession.getUserId());
                        requestBean.setUserName(AppSession.getUserName());
                        // The client id is only set from a picked customer with a non-empty id;
                        // typed-in guests are sent with an empty id.
                        if (selectedCustomer != null && !TextUtils.isEmpty(selectedCustomer.getClientId())) {
                            requestBean.setClientId(selectedCustomer.getClientId());
                        } else {
                            requestBean.setClientId("");
                        }
                        // "FLK" cards send an empty commercial code and name; every other type
                        // sends the session's shop.
                        if ("FLK".equals(cardItem.getCardType())) {
                            requestBean.setCommercialCode("");
                            requestBean.setCommercialName("");
                        } else {
                            requestBean.setCommercialCode(AppSession.getCommercialCode());
                            requestBean.setCommercialName(AppSession.getCommercialName());
                        }
                        presenter.commitAppointment(requestBean);
                    } catch (Exception e) {
                        ToastHelper.showErrorToast("提交失败");
                    }

                }
                break;
            case R.id.et_appoinment_time:
                if (datePicker != null) {
                    // Opens the picker at the time currently shown in the field.
                    datePicker.show(mEtAppoinmentTime.getText().toString().trim());
                }
                break;
            case R.id.iv_arrow:
                // Request code 17 must match onActivityResult; the "selectguess" flag is passed to
                // the customer screen.
                Intent intent = new Intent(this, CustomerFileActivity.class);
                intent.putExtra("selectguess", true);
                startActivityForResult(intent, 17);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK the returned intent is expected to carry a "client" extra; data is
        // dereferenced without a null check.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            selectedCustomer = (CustomerFileListEntity.DataBean) data.getSerializableExtra("client");
            if (selectedCustomer != null) {
                // Fills name and phone only; the age field is left as it was.
                mEtGuestName.setText(UiUtils.nullToEmpty(selectedCustomer.getClientName()));
                mEtGuestPhone.setText(UiUtils.nullToEmpty(selectedCustomer.getClientPhone()));
            }
        }
    }
}
