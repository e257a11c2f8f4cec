/*
 * Runs the phone-and-password login screen. On creation it asks the server for an encryption key
 * and stores it in publicKey. Pressing login checks the inputs, wraps phone and password between
 * two fixed strings, encrypts the result with that key and sends it as one request parameter. A
 * successful reply yields a token that is saved to AppSession and to the "gdkjmr" preferences, and
 * the main-looper handler then opens MainActivity and closes this screen. If the key has not
 * arrived when login is pressed, the key request is repeated with a flag that starts the login
 * once the key returns.
 */
package com.obnevio.module.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.MainActivity;
import com.obnevio.module.news.NewsList2Activity;
import com.obnevio.module.user.settled.SettledCodeActivity;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DesUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.yiyanjia.dsdorg.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class Password_LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These hooks have empty bodies, so whatever calls them after a permission result causes no
     * change on this screen.
     */
    void onPermissionsGranted() {}

    void onPermissionsNeverAskAgain() {}

    void onPermissionsDenied() {}

    private StateView stateView;


    private TextView mobileLoginView;
    private TextView getPwView;
    private EditText phoneEdit;
    private EditText passwordEdit;
    private TextView loginView;
    /**
     * Tracks whether the password field shows plain text; it starts false to match a masked field
     * and flips on each tap of the eye icon.
     */
    private boolean passwordVisible = false;
    /**
     * Set on the first onResume, so the permission prompt is issued once per activity instance
     * rather than each time the screen returns.
     */
    private boolean permissionsRequested = false;
    /**
     * Holds the key text from the getkey request; it stays unset until that request succeeds, and
     * the login path only uses it when UiUtils.isEmpty reports it present.
     */
    private String publicKey;
    private Context context;
    @BindView(R.id.iv_icon_psw)
    ImageView iv_icon_psw;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_password_login);
        // The preferences must be open before any login reply or onActivityResult reads them.
        initPreferences();
        // Starts the key request early so the key is usually ready before the user taps login;
        // passing false keeps this request from logging in by itself.
        setTranslucentStatus(false);
    }

    /**
     * Handles the three text links wired by the binding class; the two page links start
     * NewsList2Activity with a title and a url extra and do not finish this screen.
     */
    @OnClick({R.id.tv_settled, R.id.tv_xieyi, R.id.tv_usehelp})
    public void buttonClick(TextView view) {
       switch (view.getId()){
           case R.id.tv_settled:
               //入驻
               openActivity(SettledCodeActivity.class,null);


               break;
           case R.id.tv_xieyi:
               //服务协议
               Intent intent = new Intent(context, NewsList2Activity.class);
               intent.putExtra("title", "服务协议");
               // The agreement page is a bundled asset, while the help page below is loaded from
               // the network.
               intent.putExtra("url", "file:///android_asset/server_agreement.html");
               context.startActivity(intent);

               break;
           case R.id.tv_usehelp:
               //使用帮助
               Intent intent1 = new Intent(context, NewsList2Activity.class);
               intent1.putExtra("title", "使用帮助");
               intent1.putExtra("url", "https://www.service.example/weixin/usehelp/index.html");
               context.startActivity(intent1);
               break;
       }
    }

    /**
     * Opens the private preferences file that holds the token written after login and read in
     * onActivityResult.
     */
    private void initPreferences() {
        prefs = getSharedPreferences("gdkjmr", MODE_PRIVATE);
    }

    private SharedPreferences prefs;

    @Override
    public void initViews() {
        // Attaches the loading overlay shown between a login tap and the server reply.
        stateView = StateView.attach(this);
        mobileLoginView = (TextView) findViewById(R.id.mobile_login);
        getPwView = (TextView) findViewById(R.id.getpw);
        phoneEdit = (EditText) findViewById(R.id.phoneEt);
        passwordEdit = (EditText) findViewById(R.id.pwEt);
        loginView = (TextView) findViewById(R.id.passWord_login);
        mobileLoginView.setOnClickListener(this);
        getPwView.setOnClickListener(this);
        loginView.setOnClickListener(this);
        // iv_icon_psw is filled in by the binding class, not looked up here, so binding has to
        // have happened before this line runs.
        iv_icon_psw.setOnClickListener(this);
        // Prefills the number saved after the last successful login, and the next line puts the
        // caret after it.
        phoneEdit.setText(AppSession.getStringByKey("login_phone"));
        phoneEdit.setSelection(phoneEdit.getText().toString().length());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == mobileLoginView.getId()) {
            Intent intent = new Intent();
            intent.setClass(this, Mobile_LoginActivity.class);
            startActivity(intent);
        } else if (view.getId() == iv_icon_psw.getId()) {
            // Changing the input variation masks or unmasks the text, and the icon is swapped to
            // match the new state.
            if (passwordVisible) {//再次点击后隐藏为密文
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordVisible = false;
                iv_icon_psw.setImageResource(R.mipmap.visitor_visible);
            } else {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordVisible = true;
                iv_icon_psw.setImageResource(R.mipmap.visitor_invisible);
            }
            //光标放在内容后面的位置.
            if (!UiUtils.isEmpty(passwordEdit.getText().toString())) {
                passwordEdit.setSelection(passwordEdit.getText().toString().length());
            }
        } else if (view.getId() == getPwView.getId()) {
            Intent intent = new Intent(this, GetPw_Activity.class);
            // Request code 1002 is checked in onActivityResult, which closes this screen if
            // recovery ended with a stored token.
            startActivityForResult(intent, 1002);
        } else if (view.getId() == loginView.getId()) {
            // Both fields are trimmed, so input made only of spaces counts as empty and
            // surrounding spaces are never sent.
            String phone = phoneEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            // The checks run in order (empty phone, malformed phone, empty password), and only the
            // first failing one shows a toast.
            if ("".equals(phone)) {
                ToastHelper.showErrorToast("手机号不能为空");
            } else if (AppSession.isInvalidPhone(phone)) {
                ToastHelper.showErrorToast("请输入正确的手机号码");
            } else if ("".equals(password)) {
                ToastHelper.showErrorToast("密码不能为空");
            } else {
                // With no key yet, the key request is sent again with isReloadData true, so its
                // success callback reads the fields and calls login; with a key, login runs at
                // once.
                if (UiUtils.isEmpty(publicKey)) {
                    stateView.showLoading();
                    setTranslucentStatus(true);
                } else {
                    stateView.showLoading();
                    login(phone, password);
                }
            }
        }
    }

    /**
     * Builds and sends the encrypted login request; the overlay shown by the caller is hidden in
     * both callbacks.
     */
    private void login(final String phone, String pw) {
        final AsyncHttpClient client = new AsyncHttpClient();
        // Waits up to 30 seconds (30000 ms) for the server.
        client.setTimeout(30000);
        // The plaintext is key, phone, a dash, the password, a dash, then dataTow; for phone
        // 13800000000 and password abc, the middle part is "13800000000-abc-".
        String dataOne = key + phone + "-" + pw + "-" + dataTow;
        // The bytes come from the platform default charset and are passed with the fetched key to
        // DesUtils.encrypt, whose result is sent as desCode.
        String desCode = DesUtils.encrypt(publicKey, dataOne.getBytes());
        RequestParams params = new RequestParams();
        params.put("desCode", desCode);
        client.get("https://nrbapi.service.example/ayzk/appsysnrblogin/login" , params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                stateView.hideLoading();
                String json;
                try {
                    json = new String(bytes, "utf-8");
                    JSONObject obj = new JSONObject(json);
                    // The reply's flag says whether login worked; data holds a JSON array written
                    // as a string, and the token is read from its first element.
                    Boolean flag = obj.getBoolean("flag");
                    String data = obj.getString("data");
                    if (flag) {
                        JSONArray array = new JSONArray(data);
                        JSONObject jsonObject = array.getJSONObject(0);
                        String token = jsonObject.getString("token");
                        // The token is kept in AppSession and also committed synchronously to the
                        // preferences, where onActivityResult looks for it.
                        AppSession.setToken(token);

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("token", token);
                        editor.commit();
                        AppSession.saveString("login_phone", phone);
                        // Navigation goes through the handler, which processes the message on the
                        // main thread.
                        sendHandlerMessage(HANDLER_LOGIN_SUCCESS);
                    } else {
                        // A false flag shows the server's msg text and leaves the user on this
                        // screen without sending a failure message.
                        ToastHelper.showErrorToast("" + obj.getString("msg"));
                    }
                } catch (Exception e) {
                    // A parse error, a missing field or an empty data array ends here and shows
                    // the generic failure toast.
                    e.printStackTrace();
                    sendHandlerMessage(HANDLER_LOGIN_FAIL);
                }
            }
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Network errors and non-success HTTP statuses reach this callback.
                sendHandlerMessage(HANDLER_LOGIN_FAIL);
                stateView.hideLoading();
            }
        });
    }

    //从服务器获取加密密钥，isReloadData 为 true 时随后登录
    private void setTranslucentStatus(final boolean isReloadData) {
        final String url ="https://nrbapi.service.example/ayzk/appsysnrblogin/getkey";
        final AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                stateView.hideLoading();
                try {
                    // The whole response body, decoded as UTF-8, becomes the key.
                    publicKey = new String(bytes, "utf-8");
                    if (isReloadData) {
                        // The fields are read when the key arrives, so any edits made while
                        // waiting are what gets sent.
                        String phone = phoneEdit.getText().toString().trim();
                        String password = passwordEdit.getText().toString().trim();
                        Password_LoginActivity.this.login(phone, password);
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // A toast appears only when a login was waiting; a failed fetch from onCreate
                    // stays silent and leaves publicKey unset, so the next login tap fetches
                    // again.
                    if (isReloadData) {
                        sendHandlerMessage(HANDLER_LOGIN_FAIL);
                    }
                }
            }
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                stateView.hideLoading();
                if (isReloadData) {
                    sendHandlerMessage(HANDLER_LOGIN_FAIL);
                }
            }
        });
    }
    /**
     * Fixed strings placed before the phone and after the password in the plaintext built by
     * login.
     */
    private String key = "YOUR_SALT_PREFIX-";
    private String dataTow = "YOUR_SALT_SUFFIX";
    /**
     * Message codes for the handler; login in this class sends only HANDLER_LOGIN_SUCCESS and
     * HANDLER_LOGIN_FAIL.
     */
    private final int HANDLER_LOGIN_ING = 0;
    private final int HANDLER_ERROR_PHONE = 1;
    private final int HANDLER_SENDCODE_SUCCESS = 2;
    private final int HANDLER_LOGIN_SUCCESS = 3;
    private final int HANDLER_LOGIN_FAIL = 4;
    private final int HANDLER_PASSWORD = 5;
    private final int UPDATA_ERROR_PHONE = 6;

    /**
     * Bound to the main looper, so toasts and the switch of screens run on the UI thread whichever
     * thread posts the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_LOGIN_ING:
                    ToastHelper.showErrorToast("Login......");
                    break;
                case HANDLER_ERROR_PHONE:
                    ToastHelper.showErrorToast("请输入正确的手机号码");
                    break;
                case HANDLER_SENDCODE_SUCCESS:
                    ToastHelper.showErrorToast("已发向手机发送验证码");
                    break;
                case HANDLER_LOGIN_SUCCESS:
                    // MainActivity is started and this screen is finished, so pressing back does
                    // not return to the login form.
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case HANDLER_LOGIN_FAIL:
                    ToastHelper.showErrorToast("登陆失败");
                    break;
                case HANDLER_PASSWORD:
                    ToastHelper.showErrorToast("用户名或密码不正确");
                    break;
                case UPDATA_ERROR_PHONE:
                    ToastHelper.showErrorToast("" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only what is set, so a case that reads msg.obj would get null from this helper.
     */
    private void sendHandlerMessage(int what) {
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission description is set on every resume, before the once-only check.
        permissionAppName = "拍照，读取手机存储，定位，读取联系人信息";
        if (permissionsRequested) {
            return;
        }
        permissionsRequested = true;
        // Uses request code 0; the result comes back through onRequestPermissionsResult below.
        EasyPermissions.requestPermissions(
                this, "女人帮应用需要以下权限，请允许", 0,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1002) {
            // A non-empty stored token after returning from recovery closes this screen; an empty
            // token keeps it open.
            String token = prefs.getString("token", "");
            if (!"".equals(token)) {
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the base handling, the result is forwarded to PasswordLoginPermissions along with
        // this activity.
        PasswordLoginPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
