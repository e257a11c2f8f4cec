/*
 * Screen for changing the signed-in user's password. On creation it requests an encryption key
 * from the server in the background and connects the two password fields, their clear buttons and
 * the return and save buttons to onClick. Save checks the trimmed inputs, and then updatePassword
 * encrypts both passwords with that key and sends them with the session token. A response whose
 * flag is true posts message 0 to the main-thread handler, which closes the screen. While the key
 * request has not succeeded, encryptKey stays null, so save shows an error and asks for the key
 * again.
 */
package com.obnevio.module.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DesUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.yiyanjia.dsdorg.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 修改密码
 */
public class ReviseActivity extends BaseActivity implements View.OnClickListener {

    private TextView returnView;
    private TextView saveView;

    private EditText oldPwEdit;
    private EditText newPwEdit;

    private TextView oldPwClearView;
    private TextView newPwClearView;

    /**
     * Set only by the success callback in loadEncryptKey, which decodes the response body as UTF-8
     * text. It is null until then, and save is refused while it is null.
     */
    private String encryptKey;

    private Context context;

    /**
     * Loading overlay. It is shown while the password request runs, and both response callbacks
     * switch it back to the content.
     */
    private StateView stateView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    //眼睛
    @BindView(R.id.tv_icon_psw)
    TextView tv_icon_psw;

    //密码状态
    private boolean passwordVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        setContentView(R.layout.activity_revise);
        stateView = StateView.inject(this);
        // The key request runs asynchronously and this method does not wait for it, so an early
        // tap on save can still find encryptKey null.
        loadEncryptKey();
        bindViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("修改密码");
    }

    public void back(View view) {
        finish();
    }

    private void bindViews() {
        returnView = (TextView) findViewById(R.id.returnTv);
        saveView = (TextView) findViewById(R.id.saveTv);

        returnView.setOnClickListener(this);
        saveView.setOnClickListener(this);

        oldPwEdit = (EditText) findViewById(R.id.oldPwEt);
        newPwEdit = (EditText) findViewById(R.id.newPwEt);

        oldPwClearView = (TextView) findViewById(R.id.oldPwClearTv);
        newPwClearView = (TextView) findViewById(R.id.newPwClearTv);
        oldPwClearView.setOnClickListener(this);
        newPwClearView.setOnClickListener(this);

        oldPwEdit.addTextChangedListener(new OldPwWatcher());
        newPwEdit.addTextChangedListener(new NewPwWatcher());
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id. Return, save and both clear buttons come through here, while
        // the eye toggle goes to isClick through the view binding.
        if (v.getId() == returnView.getId()) {
            this.finish();
        } else if (v.getId() == oldPwClearView.getId()) {
            oldPwEdit.setText("");
        } else if (v.getId() == newPwClearView.getId()) {
            newPwEdit.setText("");
        } else if (v.getId() == saveView.getId()) {
            // Both inputs are trimmed, so spaces at either end are not counted in the length check
            // and are not sent.
            String oldPw = oldPwEdit.getText().toString().trim();
            String newPw = newPwEdit.getText().toString().trim();
            if ("".equals(oldPw)) {
                ToastHelper.showErrorToast("旧密码不能为空");
            } else if ("".equals(newPw)) {
                ToastHelper.showErrorToast("新密码不能为空");
            } else if (newPw.length() < 6) {
                ToastHelper.showErrorToast("新密码必须大于6位");
            } else if (encryptKey == null) {
                ToastHelper.showErrorToast("获取密钥失败，请稍后重试");
                // Starts a new key fetch so that a later tap can succeed. This tap does not wait
                // for it and sends nothing.
                loadEncryptKey();
            } else {
                updatePassword(oldPw, newPw);
            }
        }
    }

    /*修改密码*/
    private void updatePassword(String oldPw, String newPw) {
        // Each call builds a new client with a 30000 ms timeout. The token goes both as a header
        // and as a request parameter.
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("tokenCode", AppSession.getToken());
        client.setTimeout(30000);
        RequestParams params = new RequestParams();
        // Both passwords are encrypted by DesUtils under the key from the server. getBytes() uses
        // the platform default charset.
        String encryptedOld = DesUtils.encrypt(encryptKey, oldPw.getBytes());
        String encryptedNew = DesUtils.encrypt(encryptKey, newPw.getBytes());
        params.put("oldPwd", encryptedOld);
        params.put("newPwd", encryptedNew);
        params.put("tokenCode", AppSession.getToken());
        LogUtils.verbose("修改密码：", "url=" + "https://api.example/ayzk/appsysnrblogin/updateUserPwd");
        stateView.showLoading();
        client.get("https://api.example/ayzk/appsysnrblogin/updateUserPwd", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                stateView.showContent();
                try {

                    String json = new String(responseBody, "utf-8");
                    System.out.println("json=" + json);
                    JSONObject jsonObject = new JSONObject(json);
                    // Only a true flag closes the screen, but the server's msg is shown as a toast
                    // in either case. A missing flag or msg field throws JSONException, and the
                    // catch then shows the generic failure toast.
                    if (Boolean.valueOf(jsonObject.getBoolean("flag"))) {
                        // Finishing goes through the handler rather than a direct call, so it runs
                        // after this callback has returned.
                        sendResult(0);
                    }
                    String res = jsonObject.getString("msg");
                    Toast.makeText(getApplicationContext(), UiUtils.formatText(res), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showErrorToast("修改密码失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                stateView.showContent();
                ToastHelper.showErrorToast("修改密码失败，请检查网络");
                // Only logs the body. If responseBody is null, the String constructor throws and
                // the exception is just printed, after the network-error toast has already been
                // shown.
                try {
                    String json = new String(responseBody, "utf-8");
                    System.out.println("Fail=" + json);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadEncryptKey() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        String url = "https://api.example/ayzk/appsysnrblogin/getkey";

        httpClient.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The whole body is taken as the key, with no trimming or JSON parsing.
                    encryptKey = new String(responseBody, "utf-8");
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            // Failures are ignored. encryptKey stays null, and the next tap on save starts a new
            // request.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * Shows the old-password clear button only while the field holds text. When onClick calls
     * setText(""), this watcher fires and hides the button again.
     */
    class OldPwWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                oldPwClearView.setVisibility(View.GONE);
            } else {
                oldPwClearView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same rule for the new-password field and its clear button.
     */
    class NewPwWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                newPwClearView.setVisibility(View.GONE);
            } else {
                newPwClearView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 管理Handler
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Acts only on what == 0, which finishes the activity. Any other code is ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 发送结果
     *
     * @param what
     */
    private void sendResult(int what) {
        Message msg = new Message();
        msg.what = what;
        // The message is queued on the main looper, so the handler runs on the UI thread after the
        // current callback.
        handler.sendMessage(msg);
    }

    /**
     * Toggles only the new-password field between hidden and visible text. passwordVisible starts
     * as true, so the first tap hides the text and shows the unchecked icon.
     */
    @OnClick(R.id.ll_check)
    public void isClick(View v) {
        if (passwordVisible) {
            // 设置为密文
            newPwEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordVisible = false;
            tv_icon_psw.setBackgroundResource(R.drawable.address_sel_nor);
        } else {
            // 设置为铭文
            newPwEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordVisible = true;
            tv_icon_psw.setBackgroundResource(R.drawable.address_sel_check);
        }
        // Puts the cursor back after the last character once the input type has changed. This is
        // skipped when the field is empty.
        if (!UiUtils.isEmpty(newPwEdit.getText().toString())) {
            newPwEdit.setSelection(newPwEdit.getText().toString().length());
        }

    }
}
