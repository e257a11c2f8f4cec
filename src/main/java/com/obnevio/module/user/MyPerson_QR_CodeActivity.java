/*
 * Shows the user's QR code with avatar, real name, phone and store name, and lets the code be
 * shared. If the intent carries a serialized user under "item", the screen is filled from it
 * directly; otherwise loadUserInfo fetches the user with the session token, copies its fields into
 * AppSession and then fills the same views on the UI thread. In both paths a QRCodeEntity is
 * serialized with Gson, encrypted with DesUtils, suffixed with END and drawn by QrCodeUtils around
 * a logo decoded from the intent's "bitmap" bytes. The title-bar image reports a share to the
 * server and, on success, opens ShareSelectorDialog with the QR image.
 */
package com.obnevio.module.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.obnevio.module.bean.QRCodeEntity;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.module.scan.qrcode.QrCodeUtils;
import com.obnevio.longteng.utils.myzxing.zxing.utils.BitmapDecoder;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.DesUtils;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.loopj.android.http.RequestParams;
import com.yiyanjia.dsdorg.R;

import cz.msebera.android.httpclient.Header;

/**
 * 二维码页面
 */

public class MyPerson_QR_CodeActivity extends BaseActivity implements View.OnClickListener{

	@BindView(R.id.ll_right_img)
	LinearLayout ll_right_img;
	@BindView(R.id.tv_title)
	TextView tv_title;

	private ImageView headView,qrCodeView;
	private TextView returnView;
	private TextView shareView;
	private TextView nicknameView,storeView;
	private TextView phoneView;
	/**
	 * Holds the last generated QR image; reportShareAndShowDialog builds its dialog bitmap from
	 * it, so it must be set before sharing.
	 */
	private Bitmap qrBitmap;
	private Context context;
	/**
	 * Comes from the intent extra or from loadUserInfo's response; reportShareAndShowDialog needs
	 * it for the invitation code.
	 */
	private UserInfoEntity.DataBean userInfo;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_myperson_qr_code);
	}

	/**
	 * tv_title and ll_right_img are used first, so they must already be bound when this runs; any
	 * exception in either branch is printed and leaves the screen partly filled.
	 */
	@Override
	public void initViews() {
		tv_title.setText("");
		ll_right_img.setVisibility(View.VISIBLE);

		headView = (ImageView) findViewById(R.id.person_head);

		returnView = (TextView) this.findViewById(R.id.returnTv);
		shareView = (TextView) this.findViewById(R.id.shareTv);

		nicknameView = (TextView) this.findViewById(R.id.nickname);
		storeView = (TextView) this.findViewById(R.id.tv_store);
		phoneView = (TextView) this.findViewById(R.id.person_phone);

		returnView.setOnClickListener(this);
		shareView.setOnClickListener(this);

		qrCodeView = (ImageView) this.findViewById(R.id.myQRCode);

		try {
			if (getIntent().getSerializableExtra("item") != null) {
				userInfo = (UserInfoEntity.DataBean) getIntent().getSerializableExtra("item");

				String iocloadurl = "";
				if(userInfo!=null) {
					if(!UiUtils.isEmpty(userInfo.getIocImg())) {
						iocloadurl = userInfo.getIocImg();
					}
				}
				LogUtils.debug("getIocImg","bean.getIocImg():"+userInfo.getIocImg());
				ImageLoader2.loadAuthCircleImage(this, iocloadurl, headView, R.drawable.personal_head_male,R.drawable.personal_head_male);

				QRCodeEntity qrCodeEntity = new QRCodeEntity();
				// Grade, user id and user name come from AppSession rather than the passed user;
				// only the invitation code is taken from userInfo.
				qrCodeEntity.setQrgrade(AppSession.getGrade());
				qrCodeEntity.setQrinvitationCode(userInfo.getInvitationCode());
				qrCodeEntity.setQruserId(AppSession.getUserId());
				qrCodeEntity.setQruserName(AppSession.getUserName());

				LogUtils.debug("qrCodeEntity","qrCodeEntity:"+AppSession.getUserName());

				// the QR code carries the encrypted entity followed by an end marker
				Gson gson = new Gson();
				String json = gson.toJson(qrCodeEntity);
				byte[] codeinfo = json.getBytes();
				String encrypted = DesUtils.encrypt("", codeinfo);
				String msg = "" + encrypted + "END";
				// The logo drawn into the code is decoded from the bytes passed as the bitmap
				// extra.
				byte bitmap[] = getIntent().getByteArrayExtra("bitmap");
				Bitmap qrCodeImg = BitmapDecoder.getInstance().decode(bitmap);
				// The code is rendered at 140 dp, converted to pixels for this screen by
				// UiUtils.dp2px.
				qrBitmap =  QrCodeUtils.createLogoQrCode(msg, UiUtils.dp2px(this, 140.0F), qrCodeImg);
				qrCodeView.setImageBitmap(qrBitmap);
				nicknameView.setText(userInfo.getRealName());
				phoneView.setText(userInfo.getPhone());
				// UiUtils.toDisplayText is applied to the store name only; the real name and phone
				// are set as received.
				storeView.setText(UiUtils.toDisplayText(userInfo.getCommercialName()));
			}else {
				loadUserInfo();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void back(View view){
		finish();
	}

	@OnClick(R.id.ll_right_img)
	public void isClick(View v) {
		reportShareAndShowDialog();
	}

	@Override
	public void onClick(View view) {

	}

	private void loadUserInfo() {
		com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
		client.setTimeout(30000);
		// The token is sent both as a header and as a query parameter.
		client.addHeader("tokenCode", AppSession.getToken());

		try {
			RequestParams rp = new RequestParams();
			rp.put("tokenCode", AppSession.getToken());
			client.get("https://api.example/ayzk/appsysnrblogin/getUserInfo", rp, new com.loopj.android.http.AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int i, Header[] headers, byte[] responseBody) {
					try {
						String json = new String(responseBody, "utf-8");
						Gson gson = new Gson();
						UserInfoEntity userInfoEntity = null;
						userInfoEntity = gson.fromJson(json, UserInfoEntity.class);

						// When flag is false or data is empty nothing is stored or shown and no
						// message appears; a body Gson cannot map ends in the catch below.
						if (userInfoEntity.isFlag()) {
							if ((userInfoEntity.getData() != null) && (userInfoEntity.getData().size() > 0)) {
								// Only the first user in the list is used, and its fields are
								// copied into AppSession before the views are filled, so the QR
								// entity built below reads the fresh grade, id and name.
								userInfo = userInfoEntity.getData().get(0);
								AppSession.setUserInfo(userInfo);
								AppSession.setCompanyId(userInfo.getCompanyId());
								AppSession.setAuthorizationTeamid(userInfo.getAuthorizationTeamid());
								AppSession.setCompanyName(userInfo.getCompanyName());
								AppSession.setUserPath(userInfo.getIocImg());
								AppSession.setInvitCode(userInfo.getInvitationCode());
								AppSession.setCommercialCode(userInfo.getCommercialCode());
								AppSession.setCommercialName(userInfo.getCommercialName());
								AppSession.setUserId(userInfo.getUserId());
								AppSession.setGrade(userInfo.getGrade() + "");
								AppSession.setUserName(userInfo.getUserName());
								AppSession.setUnionid(userInfo.getUnionid());
								AppSession.setCommRoleId(userInfo.getCommRoleId());
								AppSession.setBangCoin(userInfo.getBangCoin());
								AppSession.setMyCnt(userInfo.getMyCnt());
								AppSession.setSuplusMoney(userInfo.getSurplus_money() + "");
								AppSession.userPhone = userInfo.getPhone();

								// The response handling finishes here by moving all view updates
								// onto the UI thread.
								MyPerson_QR_CodeActivity.this.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										try {
											QRCodeEntity qrCodeEntity = new QRCodeEntity();
											qrCodeEntity.setQrgrade(AppSession.getGrade());
											qrCodeEntity.setQrinvitationCode(userInfo.getInvitationCode());
											qrCodeEntity.setQruserId(AppSession.getUserId());
											qrCodeEntity.setQruserName(AppSession.getUserName());
											// the same encrypted entity and end marker as for a passed user
											String encrypted = DesUtils.encrypt("", new Gson().toJson(qrCodeEntity).getBytes());
											String msg = "" + encrypted + "END";
											byte bitmap[] = getIntent().getByteArrayExtra("bitmap");
											Bitmap qrCodeImg = BitmapDecoder.getInstance().decode(bitmap);
											qrBitmap =  QrCodeUtils.createLogoQrCode(msg, UiUtils.dp2px(MyPerson_QR_CodeActivity.this, 140.0F), qrCodeImg);
											qrCodeView.setImageBitmap(qrBitmap);
										} catch (WriterException e) {
											e.printStackTrace();
										}
										ImageLoader2.loadAuthCircleImage(MyPerson_QR_CodeActivity.this, userInfo.getIocImg(), headView,R.drawable.personal_head_male, R.drawable.personal_head_male);
										nicknameView.setText(userInfo.getRealName());
										phoneView.setText(userInfo.getPhone());
										storeView.setText(UiUtils.toDisplayText(userInfo.getCommercialName()));
									}
								});
							}

						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
					ToastHelper.showErrorToast("");
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
    }


	/**
	 * Reports the share to the server, then opens the share dialog with a copy of the QR code.
	 */
	private void reportShareAndShowDialog() {

		com.loopj.android.http.AsyncHttpClient client=new com.loopj.android.http.AsyncHttpClient();
		client.setTimeout(30000);
		client.addHeader("tokenCode", AppSession.getToken());

		try {

			RequestParams rp = new RequestParams();
			rp.put("tokenCode", AppSession.getToken());
			// If userInfo is still null because no user was passed and loadUserInfo has not filled
			// it, the exception here is caught below and nothing is sent or shown.
			rp.put("invitationCode", userInfo.getInvitationCode());

			client.get("https://api.example/ayzk/appsharenrb/getuserShare", rp, new com.loopj.android.http.AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int i, Header[] headers, byte[] responseBody) {


					// The response body is ignored; any successful status opens the dialog.
					Bitmap bitmap = Bitmap.createBitmap(qrBitmap);
					new ShareSelectorDialog(MyPerson_QR_CodeActivity.this, bitmap, true).show();
				}

				@Override
				public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
					ToastHelper.showErrorToast("");
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
