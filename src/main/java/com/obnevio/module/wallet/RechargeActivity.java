/*
 * Wallet top-up screen: the user fills an amount, by typing or with a preset button, picks WeChat
 * or Alipay, and the presenter requests an order for that method. The presenter's replies come
 * back through onSuccess, whose type code routes a WeChat order to sendWxPay, an Alipay order to
 * sendAliPay, and anything else as the balance to display. Alipay runs on a worker thread and
 * reports back through payHandler on the main thread; payType is the shared state that ties the
 * radio buttons to the button that pays.
 */
package com.obnevio.module.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.AliPayEntity;
import com.obnevio.module.bean.WxPayEntity;
import com.obnevio.module.bean.responsebean.PayResult;
import com.obnevio.module.view.activity.mine.ApplyCashActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.StateView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yiyanjia.dsdorg.R;

import java.util.Map;

public class RechargeActivity extends BaseMvpActivity<WalletPresenter, WalletModel> implements View.OnClickListener, WalletContract.WalletView {


    @Override
    public void initViews() {
        super.initViews();
    }

    /**
     * These values match the literals 1 and 2 that payType holds and that onClick compares
     * against.
     */
    public static int WX_PAY_TYPE = 1;
    public static int ALI_PAY_TYPE = 2;

    /**
     * 1 表示微信支付-----WX_PAY_TYPE
     * 2 表示支付宝支付------ALI_PAY_TYPE
     */
    private int payType = 1;

    private TextView recharge10View;
    private TextView recharge30View;
    private TextView recharge50View;
    private TextView recharge100View;
    private TextView recharge300View;
    private TextView recharge500View;
    private EditText amountEdit;
    private TextView rechargeButton;
    private TextView balanceView;

    private TextView returnView;

    private Context context;
    //微信支付的视图布局
    private ConstraintLayout wxLayout;
    //支付宝的视图布局
    private ConstraintLayout aliLayout;

    private RadioButton wxRadio;
    private RadioButton aliRadio;

    // 头部的 状态布局 视图
    private StateView stateView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.context = this;
        // The layout must be set before bindViews, whose findViewById calls would otherwise find
        // nothing.
        setContentView(R.layout.activity_recharge);
        bindViews();
    }

    /**
     * Sets RESULT_OK before finishing, the same result the return button gives in onClick.
     */
    public void back(View view) {
        setResult(RESULT_OK);
        finish();
    }

    private void bindViews() {
        stateView = StateView.inject(this);
        returnView = (TextView) findViewById(R.id.returnTv);
        balanceView = (TextView) findViewById(R.id.balanceTv);
        amountEdit = (EditText) findViewById(R.id.rechargeEt);
        recharge10View = (TextView) findViewById(R.id.recharge10Tv);
        recharge30View = (TextView) findViewById(R.id.recharge30Tv);
        recharge50View = (TextView) findViewById(R.id.recharge50Tv);
        recharge100View = (TextView) findViewById(R.id.recharge100Tv);
        recharge300View = (TextView) findViewById(R.id.recharge300Tv);
        recharge500View = (TextView) findViewById(R.id.recharge500Tv);
        rechargeButton = (TextView) findViewById(R.id.rechargeTv);

        returnView.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        recharge10View.setOnClickListener(this);
        recharge30View.setOnClickListener(this);
        recharge50View.setOnClickListener(this);
        recharge100View.setOnClickListener(this);
        recharge300View.setOnClickListener(this);
        recharge500View.setOnClickListener(this);

        // The passed-in balance is shown only until loadReloadBalance in onResume returns through
        // onSuccess.
        String balance = getIntent().getStringExtra("balance");
        balanceView.setText(balance);

        wxLayout = findViewById(R.id.cl_1);
        aliLayout = findViewById(R.id.cl_2);

        wxRadio = findViewById(R.id.iv_s1);

        aliRadio = findViewById(R.id.iv_s2);


        wxLayout.setOnClickListener(this);
        aliLayout.setOnClickListener(this);

        wxRadio.setOnClickListener(this);
        aliRadio.setOnClickListener(this);

        // Checked at start to agree with payType's initial value 1, WeChat.
        wxRadio.setChecked(true);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the balance is refetched each time, not only
        // at creation.
        presenter.loadReloadBalance();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == returnView.getId()) {     //返回

            setResult(RESULT_OK);
            finish();
        } else if (v.getId() == recharge10View.getId()) {  //充10元
            // Moving the selection to the text length puts the cursor after the last character,
            // e.g. 5 for "10.00"; every preset branch does the same.
            amountEdit.setText("10.00");
            amountEdit.setSelection(amountEdit.getText().toString().length());
        } else if (v.getId() == recharge30View.getId()) {   //充30元
            amountEdit.setText("30.00");
            amountEdit.setSelection(amountEdit.getText().toString().length());
        } else if (v.getId() == recharge50View.getId()) {   //充50元
            amountEdit.setText("50.00");
            amountEdit.setSelection(amountEdit.getText().toString().length());
        } else if (v.getId() == recharge100View.getId()) {  //充100元
            amountEdit.setText("100.00");
            amountEdit.setSelection(amountEdit.getText().toString().length());
        } else if (v.getId() == recharge300View.getId()) {  //充300元
            amountEdit.setText("300.00");
            amountEdit.setSelection(amountEdit.getText().toString().length());
        } else if (v.getId() == recharge500View.getId()) {  //充500元
            amountEdit.setText("500.00");
            amountEdit.setSelection(amountEdit.getText().toString().length());
        } else if (v.getId() == rechargeButton.getId()) {   //确定充值
            // Only emptiness is checked here; any other text is passed to the presenter unchanged
            // as the amount.
            if (UiUtils.isEmpty(amountEdit.getText().toString())) {
                ToastHelper.showErrorToast("请输入充值金额");
                return;
            } else {

                // payType picks the presenter call; onSuccess then expects the WeChat order under
                // type 1 and the Alipay order under type 2.
                if (payType == 1) {
                    presenter.payByWxH5(amountEdit.getText().toString(), "WXPay");    //微信支付
                } else if (payType == 2) {
                    presenter.payByAliPay(amountEdit.getText().toString(), "AliPay");   //支付宝支付
                }
            }


        } else if (v.getId() == wxLayout.getId()) {   // 选择微信支付方式

            // Tapping a row sets both buttons explicitly, so exactly one of them is checked.
            payType = 1;

            wxRadio.setChecked(true);
            aliRadio.setChecked(false);

        } else if (v.getId() == aliLayout.getId()) {   // 选择 支付宝 支付方式
            payType = 2;
            wxRadio.setChecked(false);
            aliRadio.setChecked(true);

        } else if (v.getId() == wxRadio.getId()) {  // 微信支付---复选框

            // A tapped RadioButton checks itself, so this branch only has to uncheck the other
            // one.
            payType = 1;
            aliRadio.setChecked(false);


        } else if (v.getId() == aliRadio.getId()) { //  支付宝 --- 复选框
            payType = 2;
            wxRadio.setChecked(false);

        }

    }

    /**
     * Copies the server's order fields into a WeChat PayReq one for one; the sign is taken as
     * received, not computed here.
     */
    public static void sendWxPay(WxPayEntity.DataBean data) {

        PayReq request = new PayReq();  // 发送到微信的请求
        request.appId = data.getAppid();  //应用id
        request.partnerId = data.getPartnerid(); //商户id

        request.prepayId = data.getPrepayid();    //预支付订单
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNoncestr();    //随机字符串
        request.timeStamp = data.getTimestamp();  //时间戳
        request.sign = data.getSign();    //签名

        MyApplication.wxApi.sendReq(request);   // 发送请求
    }

    /**
     * Message code that sendAliPay's worker thread uses and payHandler's switch matches.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with the no-argument Handler constructor while the activity is built on the main
     * thread, so handleMessage runs there and may show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastHelper.showSuccessToast("支付成功");

                    }
                    // Each check is separate; any status other than 9000 or 6001 shows no toast.
                    if (TextUtils.equals(resultStatus, "6001")) {
                        ToastHelper.showErrorToast("支付取消");


                    }

                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * A null orderInfo ends the call with no thread, message or toast.
     */
    public void sendAliPay(AliPayEntity.DataEntity data) {
        final String orderInfo = data.getOrderInfo();   // 订单信息
        Log.i("orderInfo", "--orderInfo=" + orderInfo);
        if (orderInfo != null) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    // payV2 blocks until Alipay finishes, which is why this runs on a separate
                    // thread rather than the main one.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());

                    // The raw result map travels as msg.obj; handleMessage casts it back to
                    // Map<String, String> for PayResult.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };

            // 在子线程中发起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }


    }


    /**
     * Routes by type: 1 casts o to WxPayEntity and uses the first entry of its data list, 2 casts
     * to AliPayEntity, and every other code is read as the Double balance.
     */
    @Override
    public void onSuccess(Object o, int type) {

        //微信的订单信息
        if (type == 1) {
            WxPayEntity wxPayEntity = (WxPayEntity) o;
            WxPayEntity.DataBean data = wxPayEntity.getData().get(0);
            sendWxPay(data);
        } else if (type == 2) {
            //支付宝的订单信息
            AliPayEntity aliPayEntity = (AliPayEntity) o;
            AliPayEntity.DataEntity data = aliPayEntity.getData();
            sendAliPay(data);
        } else {
            //最后是 查询余额的回调
            Double balance = (Double) o;
            balanceView.setText(ApplyCashActivity.formatMoney(balance));
        }


    }

    /**
     * The message text is not displayed; the call only switches stateView from loading back to
     * content.
     */
    @Override
    public void showMessage(String msg) {

        stateView.showContent();

    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }
}
