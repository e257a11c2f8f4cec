/*
 * Collects a receiver's name and mobile number so the device named in the intent can be handed
 * over to that receiver. initViews fills the device name and code from the intent extras, and the
 * confirm click checks the inputs before it builds an UndeviceBinding. That request combines
 * session values with the typed fields and goes to the presenter. The presenter calls back through
 * showLoading and showMessage, which drive the StateView, and through updateItem, which reports
 * success and closes the screen with RESULT_OK.
 */
package com.obnevio.module.instrument;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.UndeviceBinding;
import com.obnevio.module.setting.SettingContract;
import com.obnevio.module.setting.SettingModel;
import com.obnevio.module.setting.SettingPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.vondear.rxtool.RxRegTool;
import com.yiyanjia.dsdorg.R;

/**
 * Screen for entering a receiver's name and phone to transfer the device named in the intent. The
 * request goes through SettingPresenter.turnBindingCard.
 */
public class InputTransferInstrumentActivity extends BaseMvpActivity<SettingPresenter, SettingModel> implements SettingContract.SettingView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_photo)
    MaterialEditText ed_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.ed_name)
    MaterialEditText ed_name;
    /**
     * Set in initViews and used by showLoading and showMessage, so those callbacks depend on
     * initViews having run first.
     */
    private StateView stateView;
    /**
     * Device code from the "code" extra; it is null when the intent carries no such extra, and it
     * is sent unchanged in the request.
     */
    private String deviceCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_transfer_instrument_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("仪器转移");
        // If UiUtils.isEmpty reports the "name" extra as empty, the label gets an empty string
        // instead of the raw extra.
        tv_name.setText(UiUtils.isEmpty(getIntent().getStringExtra("name"))?"":getIntent().getStringExtra("name"));
        deviceCode=getIntent().getStringExtra("code");
        tv_code.setText(deviceCode);
        stateView=StateView.inject(this);
    }
    @OnClick({R.id.tv_sure})
    public void isClick(View view){
        switch (view.getId()){
            case R.id.tv_sure:
                // Nothing is sent until both input fields pass the checks in checkInput.
                if (checkInput()){
                    UndeviceBinding bindInstrument = new UndeviceBinding();

                    bindInstrument.setCommercialCode(AppSession.getCommercialCode());
                    bindInstrument.setCommName(AppSession.getCompanyName());
                    bindInstrument.setDeviceCode(deviceCode);
                    bindInstrument.setUserPhone(AppSession.userPhone);
                    bindInstrument.setUserId(AppSession.getUserId());
                    bindInstrument.setReceptionName(ed_name.getText().toString());
                    bindInstrument.setReceptionPhone(ed_photo.getText().toString());
                    bindInstrument.setCompanyId(AppSession.getAuthorizationTeamid());
                    bindInstrument.setCompanyName(AppSession.getCompanyName());
                    // The device name is read back from the label, so it is exactly what initViews
                    // put there, or empty.
                    bindInstrument.setDeviceName(tv_name.getText().toString());
                    presenter.turnBindingCard(bindInstrument);
                }
                break;
        }
    }

    // Checks the receiver's name and phone number, showing a hint when one is missing or invalid
    private boolean checkInput() {
        boolean inputOk = false;
        // The checks run in a fixed order: name, then phone presence, then phone format. Only the
        // first failing check shows a toast, and the field hints are used as the missing-value
        // messages.
        if (UiUtils.isEmpty(ed_name.getText().toString())) {
            ToastHelper.showErrorToast(ed_name.getHint().toString());
        } else if (UiUtils.isEmpty(ed_photo.getText().toString())) {
            ToastHelper.showErrorToast(ed_photo.getHint().toString());
        } else if (!RxRegTool.isMobileExact(ed_photo.getText().toString())){
            ToastHelper.showErrorToast("请输入正确的手机号码");
        }
        else {
            inputOk = true;
        }

        return inputOk;
    }

    public void back(View view){
        finish();
    }
    @Override
    public void showMessage(String message) {
        // Switches the StateView from loading back to the content view.
        stateView.showContent();
    }
    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void updateItem(Object obj, int position) {
        // Expects obj to be a String, which is shown as the success toast. Any other type throws
        // ClassCastException here.
        ToastHelper.showSuccessToast((String) obj);
        // RESULT_OK lets a caller that started this screen for a result know the transfer went
        // through before the screen finishes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
