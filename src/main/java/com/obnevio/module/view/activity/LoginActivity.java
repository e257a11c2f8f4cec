/*
 * Logs a user in with phone number and password, and also offers visitor entry, registration,
 * password reset and WeChat sign-in. onCreate asks the presenter for an encryption key, which
 * arrives through updateItem with tag 0 and is kept in keyData. A login tap validates the input.
 * If no key is held yet, it parks the credentials in pendingPhone and pendingPwd and requests the
 * key again, so updateItem can replay the login when the key arrives. performLogin encrypts a
 * salted phone-and-password string with the key, sends it, and on success saves the token and
 * phone and opens MainActivity. A broadcast receiver, registered in onCreate and removed in
 * onDestroy, listens for the WeChat login result.
 */
package com.obnevio.module.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.MyApplication;
import com.obnevio.module.MainActivity;
import com.obnevio.module.contract.LoginContract;
import com.obnevio.module.model.LoginModel;
import com.obnevio.module.news.NewsList2Activity;
import com.obnevio.module.presenter.LoginPresenter;
import com.obnevio.module.user.GetPw_Activity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DesUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.ClearEditText;
import com.obnevio.shared.widget.StateView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yiyanjia.dsdorg.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：登录页面
 */

public class LoginActivity extends BaseMvpActivity<LoginPresenter, LoginModel> implements LoginContract.View2 {

  @BindView(R.id.iv_back)
  ImageView       mIvBack;
  @BindView(R.id.tv_login)
  TextView        mTvLogin;
  @BindView(R.id.tv_forget_pwd)
  TextView        mTvForgetPwd;
  @BindView(R.id.ll_register_protocol)
  LinearLayout    mLlRegisterProtocol;
  @BindView(R.id.et_phone)
  ClearEditText   mEtPhone;
  @BindView(R.id.et_pwd)
  EditText        mEtPwd;
  @BindView(R.id.iv_see_psw)
  ImageView       mIvSeePsw;
  private boolean passwordVisible = false;

  /**
   * Null or empty until the presenter delivers a key; performLogin needs it to encrypt, so login
   * is deferred while it is empty.
   */
  private String keyData;
  private StateView stateView;
  /**
   * Credentials entered before the key arrived; both are set together and cleared together just
   * before the deferred login runs.
   */
  private String pendingPhone;
  private String pendingPwd;
  /**
   * Makes the permission prompt appear only on the first onResume of this instance; a recreated
   * activity starts with false and asks again.
   */
  private boolean permissionsRequested = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);

    stateView = StateView.inject(this);
    presenter.getKeyData(this, true, "", "");

    // Prefills the phone number saved after the last successful login.
    String phone = AppSession.getStringByKey("login_phone");
    if (!UiUtils.isEmpty(phone)) {
      mEtPhone.setText(phone);
    }
    registerLoginReceiver();
  }

  @Override
  public void showMessage(String msg) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void updateItem(Object obj, int tag) {
    if (tag == 0) {
      keyData = (String) obj;
      // A deferred login is replayed only when one is pending and the key is non-empty. The
      // pending values are cleared first, so each key delivery triggers at most one login. With an
      // empty key the pending values stay, and the next login tap overwrites them and requests the
      // key again.
      if (pendingPhone != null && !UiUtils.isEmpty(keyData)) {
        String phone = pendingPhone;
        String pwd = pendingPwd;
        pendingPhone = null;
        pendingPwd = null;
        performLogin(phone, pwd);
      }
    } else if (tag == 1) {
    }
  }

  @OnClick({R.id.iv_back, R.id.iv_wx_login, R.id.tv_login, R.id.iv_see_psw,  R.id.tv_register, R.id.ll_register_protocol, R.id.tv_forget_pwd, R.id.tv_visitor})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      case R.id.iv_back:
        this.finish();
        break;
      case R.id.iv_see_psw:
        // passwordVisible false means the field is masked; each tap flips it and swaps the
        // transformation method to match.
        if (!passwordVisible) {
          passwordVisible = true;
          mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          passwordVisible = false;
          mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        break;
      case R.id.tv_visitor:
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
        break;
      case R.id.tv_login:

        // Both values are trimmed, so leading and trailing spaces in the password are not sent.
        String phone = mEtPhone.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        if (validateInput(phone, pwd)) {

          // Without a key the login cannot be encrypted, so fetch it first
          if (UiUtils.isEmpty(keyData)) {
            pendingPhone = phone;
            pendingPwd = pwd;
            presenter.getKeyData(this, true, "", "");
          } else {
            performLogin(phone, pwd);
          }
        }
        break;
      case R.id.tv_register:
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
        break;

      case R.id.ll_register_protocol:
        Intent intent = new Intent(this, NewsList2Activity.class);
        intent.putExtra("title", "服务协议");
        intent.putExtra("url", "file:///android_asset/" + "server_agreement" + ".html");
        startActivity(intent);
        break;


      case R.id.tv_forget_pwd:

        // Request code 1002 lets onActivityResult close this screen if the reset flow left a token
        // behind.
        startActivityForResult(new Intent(this, GetPw_Activity.class), 1002);
        break;

      case R.id.iv_wx_login:
        loginWithWeChat();
        break;


    }
  }

  /**
   * Checks run in order (empty phone, invalid phone, empty password); the first failure shows its
   * toast and returns false, so only one message appears per tap.
   */
  private boolean validateInput(String phone, String pwd) {
    if (UiUtils.isEmpty(phone)) {
      Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
      return false;
    } else if (AppSession.isInvalidPhone(phone)) {
      Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
      return false;
    } else if (UiUtils.isEmpty(pwd)) {
      Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  private void performLogin(String phone, String pwd) {

    AsyncHttpClient client = new AsyncHttpClient();
    // The timeout is in milliseconds, so requests give up after 30 seconds.
    client.setTimeout(30000);
    // Phone and password are joined between fixed markers with hyphens: phone 123 and password abc
    // give LOGIN_SALT_PREFIX-123-abc-LOGIN_SALT_SUFFIX, which is then encrypted with keyData.
    String saltedPassword = "LOGIN_SALT_PREFIX" + "-" + phone + "-" + pwd + "-" + "LOGIN_SALT_SUFFIX";

    String desCode = DesUtils.encrypt(keyData, saltedPassword.getBytes());

    RequestParams requestParams = new RequestParams();
    requestParams.put("desCode", desCode);

    // Every path through both callbacks ends with showContent, which hides this loading view
    // again.
    stateView.showLoading();
    client.get("https://api.example/ayzk/appsysnrblogin/login", requestParams, new AsyncHttpResponseHandler() {

      @Override
      public void onSuccess(int statusCode, Header[] headers, byte[] response) {

        try {
          String json = new String(response, "utf-8");
          JSONObject jb = new JSONObject(json);

          // The body must be a JSON object with a boolean flag and a data string holding a JSON
          // array whose first object has a token. Any missing key or parse error falls to the
          // catch and shows the login-failed toast.
          Boolean success = jb.getBoolean("flag");
          String data = jb.getString("data");
          if (success) {
            String token = new JSONArray(data).getJSONObject(0).getString("token");
            AppSession.setToken(token);
            // The token is stored both in AppSession and in the gdkjmr preferences, where
            // onActivityResult looks for it.
            SharedPreferences setting = getSharedPreferences("gdkjmr", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = setting.edit();
            editor.putString("token", token);
            editor.commit();

            AppSession.saveString("login_phone", phone);

            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            LoginActivity.this.finish();
          } else {
            ToastHelper.showErrorToast("" + jb.getString("msg"));
          }

        } catch (Exception e) {
          e.printStackTrace();
          Toast.makeText(LoginActivity.this.getApplicationContext(), "登陆失败", Toast.LENGTH_SHORT).show();
        }

        stateView.showContent();
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        try {
          // If the failure has no body, building the string throws, the exception is only printed,
          // and the toast below still shows.
          String json = new String(errorResponse, "utf-8");
          Log.i("goLogin-onFailure", "--goLogin=" + json);
        } catch (Exception e2) {
          e2.printStackTrace();
        }

        Toast.makeText(LoginActivity.this.getApplicationContext(), "登陆失败", Toast.LENGTH_SHORT).show();
        stateView.showContent();
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);
    // resultCode is not checked; any return from the password-reset screen closes this one as long
    // as a non-empty token is stored.
    if (requestCode == 1002) {

      SharedPreferences setting = getSharedPreferences("gdkjmr", Context.MODE_PRIVATE);
      String token = setting.getString("token", "");
      if (!"".equals(token)) {
        finish();
      }
    }
  }

    /*============================动态申请和授予权限========================*/

  void onPermissionsDenied() {

  }

  void onPermissionsGranted() {

  }

  void onPermissionsNeverAskAgain() {

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionResultHandler.handlePermissionsResult(this, requestCode, grantResults);
  }

  @Override
  protected void onResume() {
    super.onResume();
    permissionAppName = "拍照，读取手机存储，定位，读取联系人信息";
    if (!permissionsRequested) {
      permissionsRequested = true;
      EasyPermissions.requestPermissions(this, "女人帮应用需要以下权限，请允许", 0,
          new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
              "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION",
              "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_CONTACTS"});
    }

  }

  /**
   * 微信登录
   */
  public static void loginWithWeChat() {
    // The method is static, so it reaches WeChat through MyApplication.wxApi rather than through
    // this activity. It sends an auth request for the snsapi_userinfo scope, and the outcome is
    // expected as a broadcast caught by the receiver below.
    if (!MyApplication.wxApi.isWXAppInstalled()) {
      ToastHelper.showErrorToast("您还未安装微信客户端");
    } else {
      SendAuth.Req req = new SendAuth.Req();
      req.scope = "snsapi_userinfo";
      req.state = "wechat_sdk_demo_test_neng";
      MyApplication.wxApi.sendReq(req);
    }
  }

  private BroadcastReceiver loginReceiver = null;

  private void registerLoginReceiver() {
    IntentFilter loginFilter = new IntentFilter("android.intent.action.nrb_wx_login_SUCCESS");
    loginReceiver = null;
    loginReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        LogUtils.debug("MallPurchaseActivity", "BroadcastReceiver 监听登陆");
        String code = intent.getStringExtra("code");
        // A missing type extra defaults to 10, so a broadcast without it counts as a successful
        // login and shows the toast.
        int loginTypeParam = intent.getIntExtra("type", 10);
        if (10 == loginTypeParam) {
          LogUtils.debug("LoginActivity", "--BroadcastReceiver 登陆成功");
          LogUtils.debug("LoginActivity", "--code=" + code);
          ToastHelper.showSuccessToast("登陆成功");
        }
      }
    };
    registerReceiver(loginReceiver, loginFilter);

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregisters the receiver registered in onCreate.
    if (null != loginReceiver) {
      unregisterReceiver(loginReceiver);
    }
  }

}
