/*
 * Shows the user's invite code from AppSession and offers copy and share actions. Copying puts the
 * code on the clipboard through a ButterKnife-bound handler. Sharing asks the presenter for share
 * data; when it arrives in updateItem, a ShareSelectorDialog opens with the returned link, title,
 * text and picture.
 */
package com.obnevio.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.responsebean.GetshareinfoEntity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.StateView;
import com.vondear.rxtool.RxClipboardTool;
import com.yiyanjia.dsdorg.R;

/**
 * 邀请好友
 */
public class InviteFriendActivity extends BaseMvpActivity<SettingPresenter, SettingModel> implements View.OnClickListener, SettingContract.SettingView {

    private TextView returnView, shareView, codeView;
    private StateView stateView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        bindViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("邀请好友");
    }

    public void back(View view) {
        finish();
    }

    private void bindViews() {
        stateView = StateView.inject(this);
        returnView = (TextView) findViewById(R.id.returnTv);
        shareView = (TextView) findViewById(R.id.invite_shareTv);
        codeView = (TextView) findViewById(R.id.invite_codeTv);

        returnView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        // The code is read once, at setup, and not refreshed while the screen stays open.
        String invitCode = AppSession.getInvitCode();
        codeView.setText("您的专属邀请码为:" + invitCode);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == returnView.getId()) {
            finish();
        } else if (v.getId() == shareView.getId()) {
            // Share data is fetched first; the share dialog opens only when it arrives in
            // updateItem.
            presenter.getShareInfo();
        }
    }

    @OnClick({R.id.tv_copy})
    public void isClick(View view) {
        // Reached only through InviteFriendActivity_ViewBinding, which wires tv_copy to this
        // method with debouncing.
        switch (view.getId()) {
            case R.id.tv_copy:
                RxClipboardTool.copyText(this, AppSession.getInvitCode());
                ToastHelper.showSuccessToast("邀请码已复制");
                break;
        }
    }


    @Override
    public void updateItem(Object result, int code) {
        // The result is cast directly, so it must be a GetshareinfoEntity with non-null data, or
        // this throws before any dialog appears.
        GetshareinfoEntity getshareInfoEntity =  (GetshareinfoEntity) result;
      new ShareSelectorDialog(InviteFriendActivity.this, getshareInfoEntity.getData().getUrlHref(), getshareInfoEntity.getData().getTitleText(), getshareInfoEntity.getData().getContentText(), getshareInfoEntity.getData().getPicturesImg()).show();
    }

    @Override
    public void showMessage(String message) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

}
