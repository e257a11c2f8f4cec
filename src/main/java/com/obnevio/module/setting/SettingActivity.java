/*
 * Settings menu. Each row opens another screen, and the logout text clears the stored session, IM
 * and push state and moves to login. The disconnect row asks for confirmation before it clears the
 * stored Bluetooth work data. The presenter and model types come from the home contract, and here
 * presenter.repository is used only to post an event when Bluetooth work is ended.
 */
package com.obnevio.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.MyApplication;
import com.obnevio.module.contract.home.HomeContract;
import com.obnevio.module.model.home.HomeModel;
import com.obnevio.module.news.NewsList2Activity;
import com.obnevio.module.presenter.home.HomePresenter;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.activity.bluetooth.BTHomeActivity_S;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ToastHelper;
import com.tencent.android.tpush.XGPushManager;
import com.vondear.rxtool.RxSPTool;
import com.yiyanjia.dsdorg.R;

public class SettingActivity extends BaseOptimizeActivity<HomePresenter, HomeModel> implements View.OnClickListener, HomeContract.View2 {

	private TextView returnView, logoutView;
	/**
	 * These rows use the ids layout through layout7, assigned in bindViews: account (password
	 * change), invite, about, version, feedback, help, Bluetooth and disconnect.
	 */
	private RelativeLayout accountLayout, inviteLayout, aboutLayout, versionLayout, feedbackLayout, helpLayout, bluetoothLayout, disconnectLayout;
	/**
	 * Holds the last disconnect confirmation so that a new tap can cancel it before building
	 * another.
	 */
	private MaterialDialog dialog;

	@BindView(R.id.tv_title)
	TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting1);
		bindViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		tv_title.setText("设置");
	}

	public void back(View v) {
		finish();
	}

	private void bindViews() {
		returnView = (TextView) findViewById(R.id.returnTv);
		returnView.setOnClickListener(this);
		accountLayout = (RelativeLayout) findViewById(R.id.layout);
		inviteLayout = (RelativeLayout) findViewById(R.id.layout1);
		aboutLayout = (RelativeLayout) findViewById(R.id.layout2);
		versionLayout = (RelativeLayout) findViewById(R.id.layout3);
		feedbackLayout = (RelativeLayout) findViewById(R.id.layout4);
		helpLayout = (RelativeLayout) findViewById(R.id.layout5);
		bluetoothLayout = (RelativeLayout) findViewById(R.id.layout6);
		disconnectLayout = (RelativeLayout) findViewById(R.id.layout7);
		accountLayout.setOnClickListener(this);
		inviteLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		versionLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		bluetoothLayout.setOnClickListener(this);
		disconnectLayout.setOnClickListener(this);
		logoutView = (TextView) findViewById(R.id.textViewLogOut);
		// Logout moves to the login screen with skipActivity first and then clears the stored
		// session values one by one.
		logoutView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				JMessageClient.logout(); //退出极光IM
				com.vondear.rxtool.RxActivityTool.skipActivity(SettingActivity.this, LoginActivity.class);
				AppSession.clearToken();
				AppSession.clearInvitCode();
				AppSession.clearCompanyId();
				AppSession.clearCompanyName();
				AppSession.clearUserPath();
				AppSession.clearCommercialCode();
				// The user id must be read before clearUserId on the next line, because delAccount
				// needs it at the end.
				String userId = AppSession.getUserId();
				AppSession.clearUserId();
				AppSession.clearGrade();
				AppSession.clearUnionid();
				AppSession.clearUserName();
				AppSession.clearCommRoleId();
				AppSession.clearBangCoin();
				AppSession.clearMyCnt();
				// userPhone is reset by direct assignment, unlike the other values, which are
				// cleared through clear methods.
				AppSession.userPhone = "";
				AppSession.clearWxInfo();
				AppSession.clearGuide();
				AppSession.clearAuthorizationTeamid();
				AppSession.clearUserInfo();
				AppSession.clearShoppingCarGoodsJson();
				AppSession.clearCache();
				RxSPTool.clearPreference(SettingActivity.this, "JSON_CACHE", null);
				XGPushManager.delAccount(MyApplication.getAppContext(), userId);
				AppSession.clearSubscribed();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Rows are matched by view id in one chain, so each row needs its own id for its screen to
		// open.
		if (v.getId() == returnView.getId()) {
			this.finish();
		} else if (v.getId() == accountLayout.getId()) {
			startActivity(new Intent(SettingActivity.this, ReviseActivity.class));
		} else if (v.getId() == inviteLayout.getId()) {
			startActivity(new Intent(SettingActivity.this, InviteFriendActivity.class));
		} else if (v.getId() == aboutLayout.getId()) {
			startActivity(new Intent(SettingActivity.this, AboutNRBActivity.class));
		} else if (v.getId() == versionLayout.getId()) {
			startActivity(new Intent(SettingActivity.this, VersionExplainActivity.class));
		} else if (v.getId() == feedbackLayout.getId()) {
			startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
		} else if (v.getId() == helpLayout.getId()) { //使用帮助
			// Help opens a web page in NewsList2Activity, passing the title and url as extras.
			Intent intent = new Intent(this, NewsList2Activity.class);
			intent.putExtra("title", "使用帮助");
			intent.putExtra("url", "https://www.example/weixin/usehelp/index.html");
			startActivity(intent);
		} else if (v.getId() == bluetoothLayout.getId()) {
			startActivity(new Intent(SettingActivity.this, BTHomeActivity_S.class));
		} else if (v.getId() == disconnectLayout.getId()) {
			// Cancels any earlier dialog before building a new one, so two confirmations never
			// stack.
			if (dialog != null) {
				dialog.cancel();
			}
			// cancelable(false) blocks dismissal by back press or by an outside touch, so the user
			// must pick confirm or cancel.
			dialog = new MaterialDialog.Builder(this)
					.content("确定结束蓝牙工作？")
					.positiveText("确定")
					.negativeText("取消")
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							dialog.dismiss();
							// Confirm clears every stored Bluetooth value listed here. It then
							// posts setOnbt_close with an empty payload through
							// presenter.repository and shows a success toast.
							AppSession.clearBtTime();
							AppSession.clearBtUsed();
							AppSession.clearBtAddress();
							AppSession.clearBtKey();
							AppSession.clearBtKey2();
							AppSession.clearLastStartTime();
							AppSession.clearBtLightNum();
							AppSession.clearBtLightWarn();
							presenter.repository.post("setOnbt_close", "");
							ToastHelper.showSuccessToast("蓝牙工作已关闭");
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
	}

}
