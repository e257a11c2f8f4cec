/*
 * Takes payment for a card purchase of the amount passed in as "money", using either the WeChat or
 * the Alipay channel. initViews reads the amount, shop and card type from the launching intent and
 * registers a pay-state receiver. The two channel rows set payChannel, and the pay button sends
 * the order through the presenter's cardPay. The reply comes back in onDataLoaded, which starts
 * Alipay when an order string is present and WeChat otherwise. A paid result, from the Alipay
 * handler or from a type-0 broadcast, opens MyOnceCardActivity and closes this screen.
 */
package com.obnevio.module.oncecard.pay;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.WxPayEntity;
import com.obnevio.module.bean.responsebean.GetReloadBalanceEntity;
import com.obnevio.module.bean.responsebean.PayResult;
import com.obnevio.module.customer.CustomerFileActivity;
import com.obnevio.module.oncecard.OnceCardContract;
import com.obnevio.module.oncecard.OnceCardModel;
import com.obnevio.module.oncecard.OnceCardPresenter;
import com.obnevio.module.oncecard.my.MyOnceCardActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yiyanjia.dsdorg.R;

import java.util.Map;

public class OnceCardPayActivity extends BaseMvpActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.OnceCardView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_check_1)
    TextView tv_check_1;
    @BindView(R.id.tv_check_2)
    TextView tv_check_2;
    @BindView(R.id.tv_select)
    TextView tv_select;

    private StateView stateView;

    private BroadcastReceiver payStateReceiver;
    private String money="";
    private String shopId="";
    /**
     * Customer chosen in CustomerFileActivity, together with clientName and clientPhone; filled in
     * onActivityResult and required before paying unless cardType is "TYK".
     */
    private String clientId;
    private String clientName;
    private String clientPhone;
    /**
     * Read from the "CardType" extra; when it equals "TYK", the customer picker is hidden and the
     * payer is the logged-in user from AppSession.
     */
    private String cardType;

    //0微信 1支付宝
    private int payChannel=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.oncecard_pay_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("支付订单");
        stateView = StateView.attach(this);
        money=getIntent().getStringExtra("money");
        shopId=getIntent().getStringExtra("shopId");
        cardType=getIntent().getStringExtra("CardType");

        // The "TYK" path never uses a chosen customer, so the picker row is removed from the
        // layout.
        if (cardType!=null&&"TYK".equals(cardType)){
            tv_select.setVisibility(View.GONE);
        }

        tv_price.setText("¥"+money);
        // Registered once views are ready, so a pay-state broadcast can close the screen at any
        // point while it is alive; onDestroy unregisters it.
        registerPayStateReceiver();
    }

    @OnClick({R.id.rl_2, R.id.rl_3, R.id.tv_select, R.id.tv_pay, R.id.rl_1})

    public void isClick(View view) {
        switch (view.getId()){
            case R.id.rl_2:
                // payChannel 0 marks the first check box and clears the second; the rl_3 case does
                // the reverse with 1.
                payChannel=0;
                tv_check_1.setBackground(getResources().getDrawable(R.drawable.address_sel_check));
                tv_check_2.setBackground(getResources().getDrawable(R.drawable.address_sel_nor));
                break;
            case R.id.rl_3:
                payChannel=1;
                tv_check_1.setBackground(getResources().getDrawable(R.drawable.address_sel_nor));
                tv_check_2.setBackground(getResources().getDrawable(R.drawable.address_sel_check));
                break;
            case R.id.tv_select:
                Intent intent2=new Intent(this,CustomerFileActivity.class);
                intent2.putExtra("type",0);
                intent2.putExtra("open",1);
                // Request code 100 is matched in onActivityResult, which also requires result code
                // 101.
                startActivityForResult(intent2,100);
                break;
            case R.id.tv_pay:
                // For "TYK" the session user's id, name and phone stand in for the customer, and
                // the break skips the customer check below. The last argument is "" for WeChat and
                // "AliPay" for Alipay.
                if (cardType!=null&&"TYK".equals(cardType)){
                    if (payChannel==0){
                        presenter.cardPay(money,shopId,AppSession.getUserId(),AppSession.getUserName(),AppSession.userPhone,"");
                    }else if (payChannel==1){
                        presenter.cardPay(money,shopId,AppSession.getUserId(),AppSession.getUserName(),AppSession.userPhone,"AliPay");
                    }
                    Log.i("mCardType","mCardType");
                    break;
                }

                // The other card types cannot be paid until a customer has been picked; the toast
                // asks for one and nothing is sent.
                if (UiUtils.isEmpty(clientId)){
                    ToastHelper.showErrorToast("请选择客户");
                    break;
                }
                if (payChannel==0){
                    presenter.cardPay(money,shopId,clientId,clientName,clientPhone,"");
                }else if (payChannel==1){
                    presenter.cardPay(money,shopId,clientId,clientName,clientPhone,"AliPay");
                }

                break;
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onDataLoaded(Object data) {
        // A GetReloadBalanceEntity reply needs no action on this screen.
        if (data instanceof GetReloadBalanceEntity) {

        } else if (data instanceof WxPayEntity) {
            WxPayEntity payEntity = (WxPayEntity) data;
            // Returns quietly when the reply has no data list or its first entry is null.
            if (payEntity.getData()==null||payEntity.getData().get(0)==null){
                return;
            }
            WxPayEntity.DataBean bean = payEntity.getData().get(0);
            // The same bean serves both channels: a non-null orderInfo is the Alipay order string,
            // otherwise its fields fill a WeChat PayReq.
            if (bean.getOrderInfo() != null) {
                //支付宝支付
                startAliPay(bean.getOrderInfo());
            } else {
                startWxPay(bean);
            }
        }
    }

    /**
     * Listens for the "android.intent.action.PAY_STATE" action. The "type" extra defaults to 0, so
     * a broadcast without it is handled like type 0 and also opens MyOnceCardActivity and finishes
     * this screen; any other type is ignored.
     */
    private void registerPayStateReceiver() {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PAY_STATE");
        payStateReceiver = null;
        payStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int type = intent.getIntExtra("type", 0);
                if (type == 0) {
                    openActivity(MyOnceCardActivity.class, null);
                    OnceCardPayActivity.this.finish();
                }
            }
        };
        registerReceiver(payStateReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because the receiver is only created once initViews has run.
        if (payStateReceiver != null) {
            unregisterReceiver(payStateReceiver);
        }
    }

    /**
     * Copies the signed order fields from the server reply into a PayReq and hands it to the
     * app-wide wxApi; the method returns right after sending and waits for no outcome.
     */
    private void startWxPay(WxPayEntity.DataBean info) {
        PayReq request = new PayReq();
        request.appId = info.getAppid();
        request.partnerId = info.getPartnerid();
        request.prepayId = info.getPrepayid();
        request.packageValue = info.getPackageX();
        request.nonceStr = info.getNoncestr();
        request.timeStamp = info.getTimestamp();
        request.sign = info.getSign();
        MyApplication.wxApi.sendReq(request);
    }

    // Runs the Alipay payment on a worker thread and posts the result to payHandler
    private void startAliPay(final String orderInfo) {
        Log.i("orderInfo","--orderInfo="+orderInfo);
        if (orderInfo != null) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(OnceCardPayActivity.this);
                    // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                    // thread rather than the UI thread.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    // what = 1 matches the only case payHandler handles.
                    msg.what = 1;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" takes the success path (toast, MyOnceCardActivity, finish);
                    // "6001" only shows a cancelled toast; any other status shows nothing and
                    // leaves the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastHelper.showSuccessToast("支付成功");
                        openActivity(MyOnceCardActivity.class, null);
                        OnceCardPayActivity.this.finish();
                    }
                    if (TextUtils.equals(resultStatus, "6001")) {
                        ToastHelper.showErrorToast("支付取消");
                    }
                    break;
            }
        }
    };


    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        // Only switches the state view back to its content; the message text is not displayed.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the customer picker's result code 101 is accepted; the name and phone are then
        // shown together in the picker row.
        if (requestCode == 100&&resultCode==101){
            clientId = data.getStringExtra("clientId");
            clientName = data.getStringExtra("clientName");
            clientPhone = data.getStringExtra("clientPhone ");
            tv_select.setText(clientName+"   "+clientPhone);
        }
    }


}
