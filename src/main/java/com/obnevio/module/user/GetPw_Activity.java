/*
 * Runs a password-reset flow: the user enters a phone number, requests an SMS code, then submits
 * that code with a new password. A key is fetched on creation and later used to encrypt the phone
 * number and password for the reset call. The code returned by the send request is kept and
 * compared with what the user types before any reset is sent. A 60-second countdown on the send
 * button blocks repeat sends, and a main-looper Handler turns numbered results into toasts,
 * closing the page once the reset succeeds and a new token is saved.
 */
package com.obnevio.module.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DesUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.yiyanjia.dsdorg.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

//忘记密码页面
public class GetPw_Activity extends BaseActivity implements View.OnClickListener {
    private Context context;
    /**
     * Raw body of the key response; it stays null until that request succeeds.
     */
    private String keyData;
    private EditText phoneEditText,pwEditText,captchaEditText;
    private TextView getPWTv;
    private Button getregistercode;
    private SharedPreferences preferences;
    private ImageView iv_icon_psw;
    /**
     * Code from the latest successful send response; the reset is only requested when the typed
     * code equals it.
     */
    private String captchaCode;
    private CountDownTimer countDownTimer;
    private boolean canSendCode = true;//控制点击发送验证码  防止点击过快

    /**
     * Tracks whether the password field currently shows plain text.
     */
    private boolean isPswVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = GetPw_Activity.this;
        setContentView(R.layout.activity_getpw);
        requestKey();
        initPreferences();
    }

    private void initPreferences() {
        // The token from a successful reset is saved in this private preferences file under the
        // key "token".
        preferences = getSharedPreferences("gdkjmr", MODE_PRIVATE);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to the button after the page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Lets the user send again right away after a failed send, skipping the rest of the countdown.
     */
    private void resetSendCode() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        canSendCode = true;
        getregistercode.setText("获取验证码");
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void initViews() {
        phoneEditText = findViewById(R.id.phoneEt);
        captchaEditText = findViewById(R.id.captchaEt);
        getregistercode = findViewById(R.id.getregistercode);
        pwEditText = findViewById(R.id.pwEt);
        getPWTv = findViewById(R.id.getPWTv);
        iv_icon_psw = findViewById(R.id.iv_icon_psw);
        getregistercode.setOnClickListener(this);
        getPWTv.setOnClickListener(this);
        iv_icon_psw.setOnClickListener(this);

        if(countDownTimer==null){
            // Runs 60 s in 1 s steps: with about 42 500 ms left, 42 500 / 1000 puts 42 in the
            // label. canSendCode is cleared by the ticks, not by start().
            countDownTimer = new CountDownTimer(60000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    canSendCode = false;
                    getregistercode.setText(millisUntilFinished / 1000 + "秒后可重发");
                }

                @Override
                public void onFinish() {
                    // Sending is allowed again once the full minute has run out.
                    canSendCode = true;
                    getregistercode.setText("获取验证码");
                }
            };
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == getregistercode.getId()) {

            String phoneNum = phoneEditText.getText().toString().trim();
            if(TextUtils.isEmpty(phoneNum)){
                Toast.makeText(getApplicationContext(),"请输入手机号码",Toast.LENGTH_SHORT).show();
                return;
            }
            // The number must pass AppSession's check before any code is sent.
            if(AppSession.isInvalidPhone(phoneNum)){
                Toast.makeText(getApplicationContext(),"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
                return;
            }

            // While a countdown is running canSendCode is false, and the click does nothing.
            if(countDownTimer!=null&&canSendCode)
            {
                countDownTimer.start();
                sendSmsCode(phoneNum);
            }

        } else if(v.getId() == getPWTv.getId()){

            final String phoneNum = phoneEditText.getText().toString().trim();
            final String pw = pwEditText.getText().toString().trim();
            final String captNum = captchaEditText.getText().toString().trim();

            // The checks run in order, and only the first failing one is shown.
            if("".equals(phoneNum)){
                ToastHelper.show("手机号不能为空");
            }else if(AppSession.isInvalidPhone(phoneNum)){
                ToastHelper.show("请输入正确的手机号码");
            }else if("".equals(captNum)){
                ToastHelper.show("验证码不能为空");
            }else if("".equals(pw)){
                ToastHelper.show("密码不能为空");
            }else{
                if(captNum!=null){
                    // captchaCode is null until a send succeeds, so a reset tried before that
                    // always ends in the mismatch toast.
                    if(captNum.equals(captchaCode)){
                        resetPassword(phoneNum, pw);
                    }else{
                        ToastHelper.show("验证码不正确");
                    }
                }
            }
        }else if (v.getId() == iv_icon_psw.getId()) {
            if (isPswVisible) {
                // Swaps the input type between masked and visible password text and changes the
                // icon to match.
                pwEditText.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                isPswVisible = false;
                iv_icon_psw.setImageResource(R.mipmap.visitor_visible);
            } else {
                pwEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                isPswVisible = true;
                iv_icon_psw.setImageResource(R.mipmap.visitor_invisible);
            }

            // Changing the input type can move the cursor, so it is put back after the last
            // character.
            if (!UiUtils.isEmpty(pwEditText.getText().toString())) {
                pwEditText.setSelection(pwEditText.getText().toString().length());
            }
        }

    }

    /**
     * Runs on the main looper, so the toasts and finish() happen on the UI thread whichever thread
     * sends the message. Code 2 follows a sent code, 3 a successful reset, which also closes the
     * page, and 4 a failed reset.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastHelper.show("Login......");
                    break;
                case 1:
                    ToastHelper.show("请输入正确的手机号码");
                    break;
                case 2:
                    ToastHelper.show("已发向手机发送验证码");
                    break;
                case 3:
                    ToastHelper.show("密码设置成功，已登陆");
                    GetPw_Activity.this.finish();
                    break;
                case 4:
                    ToastHelper.show("登陆失败");
                    break;
                case 5:
                    ToastHelper.show("用户名或密码不正确");
                    break;
                case 6:
                    // The carried object is concatenated onto an empty string, so a null obj shows
                    // as "null".
                    ToastHelper.show("" + msg.obj);
                    break;
            }
        }
    };

    private void sendHandlerMessage(int msgInt) {
        Message msg = new Message();
        msg.what = msgInt;
        handler.sendMessage(msg);
    }

    //请求秘钥
    private void requestKey() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("tokenCode", AppSession.getToken());
        client.get("https://api.example/ayzk/appsysnrblogin/getkey", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    // The body is stored as is; a failed request leaves keyData null and shows
                    // nothing.
                    keyData = new String(bytes, "utf-8");
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }

    private void sendSmsCode(String phoneNum){
        String url =  "https://api.example/ayzk/appMnsTest/send?phone=" + phoneNum;
        AsyncHttpClient client = new AsyncHttpClient();

        client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {

                    String json = new String(bytes, "utf-8");
                    JSONObject jsonObject = new JSONObject(json);
                    // A false flag shows the server's msg, or a default text if there is none, and
                    // re-opens the send button.
                    if (!jsonObject.getBoolean("flag")) {
                        ToastHelper.show(jsonObject.optString("msg", "验证码发送失败"));
                        resetSendCode();
                        return;
                    }
                    // The success toast is posted before data is read, so a reply without data
                    // still shows it, the lookup throws into the catch, and captchaCode keeps its
                    // earlier value.
                    sendHandlerMessage(2);
                    String data = jsonObject.getString("data");
                    captchaCode = data;

                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // A network failure also resets the countdown, so the user can retry at once.
                ToastHelper.show("验证码发送失败");
                resetSendCode();
            }
        });
    }

    private void resetPassword(String phoneNum,String pw){

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(30000);

        // The phone number and new password are joined with hyphens between fixed leading and
        // trailing parts. The result is encrypted with the fetched key and sent as the single
        // desCode parameter.
        String code = "SECRET_PREFIX-" + phoneNum + "-" + pw + "-SECRET_SUFFIX";
        String keystr = keyData;
        String codes = DesUtils.encrypt(keystr, code.getBytes());
        RequestParams param = new RequestParams();
        param.put("desCode", codes);
        client.get("https://api.example/ayzk/appsysnrblogin/updatePwd",param,new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    String json = new String(bytes, "utf-8");
                    JSONObject jsonObject = new JSONObject(json);
                    Boolean aBoolean = jsonObject.getBoolean("flag");
                    String data = jsonObject.getString("data");
                    // On success data holds a JSON array string whose first object carries the new
                    // token; an empty array or bad JSON throws and is reported with code 4.
                    if(aBoolean){
                        JSONArray data1 = new JSONArray(data);
                        JSONObject loginData = data1.getJSONObject(0);
                        String token = loginData.getString("token");

                        // The token is updated in the session and saved with commit(), which
                        // writes synchronously, before code 3 closes the page.
                        AppSession.setToken(token);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("token", token);
                        editor.commit();

                        sendHandlerMessage(3);
                    }else{

                        // A false flag shows the server's msg as the toast.
                        String msg = jsonObject.getString("msg");
                        ToastHelper.show(msg+"");
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    sendHandlerMessage(4);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // A network failure shows the same failure toast as a parse error.
                sendHandlerMessage(4);
            }
        });

    }
}
