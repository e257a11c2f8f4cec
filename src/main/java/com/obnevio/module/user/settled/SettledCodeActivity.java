/*
 * Screen that collects an invite code, which the user can type, fill with a fixed value, or read
 * from a scanned QR code. It then asks the presenter for the data tied to that code and opens
 * SettledBaseInfoActivity with the answer. initViews asks for permissions, and permission results
 * go to SettledCodePermissionHelper. A scan starts CaptureActivity with request code 200.
 * onActivityResult unwraps the returned text, decrypts it, parses it as JSON and puts the
 * invitation code into the field. The presenter's answer arrives in showItem.
 */
package com.obnevio.module.user.settled;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.QRCodeEntity;
import com.obnevio.module.bean.responsebean.CicEntity;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.HashMap;

public class SettledCodeActivity extends BaseOptimizeActivity<SettledPresenter, SettledModel> implements SettledContract.SettledView {
    @BindView(R.id.ed_invite)
    EditText ed_invite;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settled_layout_1);

    }

    /**
     * 权限申请结果
     *
     * @param requestCode         requestCode
     * @param permissions         permissions
     * @param grantResult         results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResult) {
        // Passing the grant results on lets the helper act on what the user allowed; this activity
        // itself does nothing with them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        SettledCodePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResult);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Asked on every initViews, before the title is set.
        SettledCodePermissionHelper.requestPermissions(this);
        tv_title.setText("注册");
    }

    @OnClick({R.id.fl_scan, R.id.tv_next,R.id.tv_nocode})
    public void isClick(View view) {
        switch (view.getId()) {
            //扫码
            case R.id.fl_scan:
                // The request code 200 here must match the check in onActivityResult, or the scan
                // result is ignored.
                Intent intent = new Intent(this, CaptureActivity.class).putExtra("type", 3);
                startActivityForResult(intent, 200);
                break;
            //下一步(获取注册信息)
            case R.id.tv_next:
                // An empty field stops the request, and the field's own hint text is shown as the
                // error message.
                if (UiUtils.isEmpty(ed_invite.getText().toString())) {//没有输入邀请码
                    String hit=ed_invite.getHint().toString();
                    ToastHelper.showErrorToast(hit);
                    return;
                }
                // Nothing happens here after the call; the answer comes back through showItem.
                presenter.fetchCic(ed_invite.getText().toString());
                break;
            //没有邀请码
            case R.id.tv_nocode:
                // Fills in a fixed code and puts the cursor at its end, so the user can go on with
                // tv_next.
                ed_invite.setText("888888");
                ed_invite.setSelection(ed_invite.getText().toString().length());
                break;
        }
    }

    /**
     * The presenter calls showMessage as a request starts and showLoading when it ends (as on
     * SettledActivitty), so the loading state goes away on every answer, a refusal included.
     */
    @Override
    public void showMessage(String title) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onResult(HashMap<String, String> headerParams, Object customParam) {

    }

    void onPermissionsGranted() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the scan started with request code 200.
        if (resultCode == RESULT_OK && requestCode == 200) {
            String inviteCode = data.getStringExtra("code");
            // Only text wrapped as ZZ…END is accepted, and the wrapper is cut off. For example,
            // "ZZabcEND" has length 8, so substring(2, 5) gives "abc".
            if (inviteCode != null && inviteCode.startsWith("ZZ") && inviteCode.endsWith("END")) {
                inviteCode = inviteCode.substring(2, inviteCode.length() - 3);

                LogUtils.debug("QRCode", "QRCode00:" + inviteCode);
                // A failure in decryption, in JSON parsing, or in reading the entity gives the
                // same "no invite code found" toast as unwrapped text.
                try {
                    String decrypted = CaptureActivity.decryptQrContent(inviteCode);
                    LogUtils.debug("QRCode", "QRCode11:" + decrypted);
                    Gson gson = new Gson();
                    QRCodeEntity entity = gson.fromJson(decrypted, QRCodeEntity.class);
                    ed_invite.setText(entity.getQrinvitationCode());
                    ed_invite.setSelection(ed_invite.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showSuccessToast("未识别到邀请码");
                }
            } else {
                ToastHelper.showSuccessToast("未识别到邀请码");
            }
        }
    }

    @Override
    public void showItem(Object customParam, int requestFor) {
        // The cast needs customParam to be a CicEntity; any other type throws ClassCastException.
        // The code in the field is passed on together with the referrer, company id and company
        // name from the response data.
        CicEntity cicEntity = (CicEntity) customParam;
        SettledBaseInfoActivity.start(this,ed_invite.getText().toString(),cicEntity.getData().getUserReferrer(),cicEntity.getData().getComPanyId(),cicEntity.getData().getComPanyName());
    }

    public void back(View view) {
        finish();
    }


}
