/*
 * Logs a user in with a phone number and a code requested for that phone, and starts permission
 * requests on the first resume. onCreate fetches a key into desKey. The send-code button checks
 * the phone and requests a code, keeping the response's data field in captchaCode. The login
 * button compares the typed code with captchaCode and posts the phone encrypted with desKey; a
 * returned token goes to SharedPreferences and AppSession, then MainActivity opens and this screen
 * finishes. Network callbacks report through postStatus, whose integer codes messageHandler turns
 * into toasts or navigation, and a password-login screen can be opened whose result closes this
 * one once a token is stored.
 */
package com.obnevio.module.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obnevio.module.MainActivity;
import com.obnevio.shared.util.DesUtils;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ToastHelper;
import com.loopj.android.http.RequestParams;
import com.yiyanjia.dsdorg.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public class Mobile_LoginActivity extends Activity implements View.OnClickListener {



	private TextView loginButton,passwordLoginView;
	private Button getCodeButton;
	private EditText phoneInput, captchaInput;
	/**
	 * desKey is set by the fetchDesKey callback and stays null until that succeeds; captchaCode is
	 * set by the sendCaptcha callback and stays null until a code request returns a parsable body,
	 * so a login attempt before then always fails the comparison.
	 */
	private String desKey,captchaCode;
	/**
	 * Set on the first onResume so the storage request runs once per activity instance, not on
	 * every return to the foreground.
	 */
	private boolean permissionsRequested = false;

	private Context context;

	private SharedPreferences prefs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;

		setContentView(R.layout.activity_mobile_login);
		fetchDesKey();
		initViews();
		initPrefs();
	}

	private void initPrefs() {
		// This is the preferences file that loginWithCaptcha writes the token to and
		// onActivityResult reads it from.
		prefs=getSharedPreferences("",context.MODE_PRIVATE);
	}

	private void initViews() {
		passwordLoginView=(TextView) findViewById(R.id.password_login);
		passwordLoginView.setOnClickListener(this);


		phoneInput=(EditText)this.findViewById(R.id.phoneEt);
		captchaInput=(EditText)this.findViewById(R.id.captchaEt);
		getCodeButton=(Button)this.findViewById(R.id.getregistercode);
		loginButton=(TextView)this.findViewById(R.id.mobile_login);

		phoneInput.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}

	/**
	 * All clickable views share this listener and are told apart by id; phoneInput also has it but
	 * matches no branch, so clicks on it do nothing.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId() == passwordLoginView.getId()){
			startActivityForResult(new Intent(this, Password_LoginActivity.class), 1001);

		} else if (v.getId() == getCodeButton.getId()) {
			String phone= phoneInput.getText().toString().trim();
			if (AppSession.isInvalidPhone(phone)) {
				postStatus(1);
			} else {
				sendCaptcha(phone);
			}
		} else if (v.getId() == loginButton.getId()) {
			String phone=phoneInput.getText().toString().trim();
			String code=captchaInput.getText().toString().trim();
			// Both inputs were trimmed, so whitespace-only entries count as empty.
			if("".equals(phone)){
				ToastHelper.showErrorToast("手机号码不能为空");
			}else if ("".equals(code)) {
				ToastHelper.showErrorToast("验证码不能为空");
			}else if (code != null) {
				// the entered code is compared with the one returned when it was requested
				if(code.equals(captchaCode)){
					loginWithCaptcha(phone);
				}else{
					ToastHelper.showErrorToast("验证码不正确");
				}
			}
		}
	}

	private void sendCaptcha(final String  phone) {
		String url = ""+phone;
		com.loopj.android.http.AsyncHttpClient client=new com.loopj.android.http.AsyncHttpClient();
		client.get(url,new com.loopj.android.http.AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				// Posted before parsing, so the sent-code toast appears for any successful HTTP
				// response, even one whose JSON lacks flag or data; the JSONException is then
				// caught and captchaCode keeps its previous value.
				postStatus(2);
				String json="";
				try {
					json=new String(bytes,"utf-8");
					JSONObject job=new JSONObject(json);
					Boolean success=job.getBoolean("flag");
					String  data=job.getString("data");
					captchaCode=data;
				}catch (Exception ex){
					try {
						ex.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
				postStatus(4);
			}
		});
	}

	private void postStatus(int key) {
		Message msg=new Message();
		msg.what=key;
		messageHandler.sendMessage(msg);
	}

	private void loginWithCaptcha(String phone) {
		com.loopj.android.http.AsyncHttpClient client=new com.loopj.android.http.AsyncHttpClient();
		client.setTimeout(30000);
		RequestParams rp=new RequestParams();
		// The appended empty strings leave the plaintext equal to the trimmed phone, turned into
		// bytes with the platform default charset.
		String userInfo=phone+""+""+"";
		String desCode= DesUtils.encrypt(desKey,userInfo.getBytes());
		rp.put("desCode",desCode) ;
		client.post("",rp,new com.loopj.android.http.AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				try {
					String json=new String(bytes,"utf-8");
					JSONObject job=new JSONObject(json);
					Boolean success=job.getBoolean("flag");
					String  data=job.getString("data");
					if(success) {
						// data holds a JSON array as text and the token is read from its first
						// object; an empty array or missing token throws, which lands in the catch
						// and posts status 4.
						String token=new JSONArray(data).getJSONObject(0).getString("token");
						SharedPreferences.Editor edit=prefs.edit();
						edit.putString("token", token);
						// commit writes synchronously, so the token is stored before status 3
						// starts MainActivity.
						edit.commit();
						AppSession.saveToken(token);
						postStatus(3);
					}else {
						ToastHelper.showErrorToast(job.getString("msg") + "");
					}
				}catch (Exception ex){
					ex.printStackTrace();
					postStatus(4);
				}
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
				try {
					String json=new String(bytes,"utf-8");
					// bytes can be null when no body arrived; the resulting NullPointerException
					// is caught, and no status is posted, so the user sees no toast.
					System.out.println("Fail="+json);
				}catch (Exception ex){
					ex.printStackTrace();
				}
			}
		});

	}

	private void fetchDesKey() {
		com.loopj.android.http.AsyncHttpClient client=new com.loopj.android.http.AsyncHttpClient();
		client.get("",new com.loopj.android.http.AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				try {
					// The whole body decoded as UTF-8 is the key; on failure desKey stays null.
					String key=new String(bytes,"utf-8");
					desKey=key;
				}catch (Exception ex){
					try {
						ex.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

			}
		});
	}

	/**
	 * Bound to the main looper, so toasts and the switch to MainActivity run on the UI thread
	 * whichever thread calls postStatus; codes without a case are ignored.
	 */
	private  Handler messageHandler=new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case 0:
					ToastHelper.showErrorToast("Login......");
					break;
				case 1:
					ToastHelper.showErrorToast("请输入正确的手机号码");
					break;
				case 2:
					ToastHelper.showErrorToast("已发向手机发送验证码");
					break;
				case 3:
					ToastHelper.showErrorToast("");
					Intent intent = new Intent(context, MainActivity.class);
					startActivity(intent);
					finish();

					break;
				case 4:
					ToastHelper.showErrorToast("");
					break;
				case 5:
					ToastHelper.showErrorToast("用户名或密码不正确");
					break;
				case 6:
					ToastHelper.showErrorToast(""+msg.obj);
					break;
			}
		}
	};


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode){
			case 1001:
				// the password login stored a token, so this screen is no longer needed
				String token=prefs.getString("token","");
				// getString returns the empty default when no token was ever saved, so the screen
				// stays open.
				if(!"".equals(token)){
					finish();
				}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	void onStorageGranted() {
		MobileLoginPermissions.requestCameraPermission(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The grant results go to MobileLoginPermissions together with this activity, after the
		// platform handling in super.
		MobileLoginPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	/**
	 * The positive button continues the pending storage request and the negative one cancels it.
	 */
	void showPermissionRationale(final permissions.dispatcher.PermissionRequest callback) {
		new AlertDialog.Builder(this)
				.setMessage("使用此功能需要WRITE_EXTERNAL_STORAGE，下一步将继续请求权限")
				.setPositiveButton("", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						callback.proceed();
					}
				})
				.setNegativeButton("", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						callback.cancel();
					}
				})
				.show();
	}

	void onStorageDenied() {
		MobileLoginPermissions.requestCameraPermission(this);
	}

	void onCameraGranted() {

	}

	void onCameraDenied() {

	}

	void proceedWithPermission(permissions.dispatcher.PermissionRequest callback) {
		callback.proceed();
	}

	void onLocationGranted() {

	}

	void onLocationDenied() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (permissionsRequested) {
			return;
		}
		permissionsRequested = true;
		// the camera is asked once storage is answered (onStorageGranted/onStorageDenied)
		MobileLoginPermissions.requestStoragePermission(this);
	}


}
