/*
 * Shows one order that arrives through the intent: its goods, price, shipping, consignee and
 * status, plus the actions that fit its status code. initViews reads the order bean, and showOrder
 * turns its JSON fields and isSucceed code into view state. isClick dispatches the bottom buttons
 * on that same code and sends payment and order actions to the presenter. showData branches on the
 * type of result it is handed: it either finishes with RESULT_OK or hands off to the WeChat or
 * Alipay SDK. An Alipay success (through payHandler) or a PAY_STATE broadcast sets the order to
 * code "2" and re-renders it.
 */
package com.obnevio.module.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.ShopDescEntity;
import com.obnevio.module.bean.WxPayOrderEntity;
import com.obnevio.module.bean.WxPayOrder_AliPayEntity;
import com.obnevio.module.bean.responsebean.PayResult;
import com.obnevio.module.bean.updateaddress;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.module.view.activity.mine.SelectAddrActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yiyanjia.dsdorg.R;

import java.util.Map;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {

    private static final String TAG = OrderDetailActivity.class.getSimpleName();
    /**
     * Local pay-type codes held in selectedPayType; they are only compared with each other here,
     * and the pay type strings sent onward ("YEPay", "WXPay", "AliPay") are chosen separately in
     * isClick.
     */
    public static int WX_PAY = 1;
    public static int YE_PAY = 2;
    public static int ALI_PAY = 3;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.tv_person_phone)
    TextView tv_person_phone;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_state_desc)
    TextView tv_state_desc;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_comm_name)
    TextView tv_comm_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_shape_count)
    TextView tv_shape_count;
    @BindView(R.id.tv_akbi)
    TextView tv_akbi;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.tv_express)
    TextView tv_express;
    @BindView(R.id.tv_bottom_btn1)
    TextView tv_bottom_btn1;
    @BindView(R.id.tv_bottom_btn2)
    TextView tv_bottom_btn2;
    @BindView(R.id.tv_bottom_btn3)
    TextView tv_bottom_btn3;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_supMoney)
    TextView tv_supMoney;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.iv_s1)
    RadioButton iv_s1;
    @BindView(R.id.iv_s2)
    RadioButton iv_s2;
    @BindView(R.id.iv_s3)
    RadioButton iv_s3;
    @BindView(R.id.tv_ak_all_count)
    TextView tv_ak_all_count;
    @BindView(R.id.tv_ak_shape_count)
    TextView tv_ak_shape_count;
    @BindView(R.id.ll_akbi)
    LinearLayout ll_akbi;
    /**
     * Both activity and context hold this activity; activity is the one the Alipay PayTask is
     * built with on the worker thread.
     */
    private Activity activity;
    private Context context;
    /**
     * The order being shown. It is mutated in place (pay type, status code, address JSON), so
     * every later showOrder call and presenter call sees those local changes.
     */
    private OrderEntity.DataBean orderBean;
    /**
     * Parsed from the order's shop description JSON in showOrder. It stays null when that JSON is
     * empty, and then the pay button does nothing.
     */
    private ShopDescEntity shopDesc;
    private StateView stateView;
    /**
     * Starts at 1 (WX_PAY), which matches iv_s2 being checked in initViews.
     */
    private int selectedPayType = 1;
    private BroadcastReceiver payStateReceiver;

    /**
     * Uses request code 100; the caller gets RESULT_OK back when this screen finishes after a
     * successful action.
     */
    public static void startForResult(Activity activity, OrderEntity.DataBean bean) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_activity_layout);
        context = this;
        activity = this;
    }

    @Override
    public void initViews() {
        super.initViews();

        tv_title.setText("订单详情");

        // Checking iv_s2 keeps the radio buttons in step with the WX_PAY default of
        // selectedPayType.
        iv_s2.setChecked(true);
        stateView = StateView.attach(this);

        // orderBean has to be set before showOrder and registerPayReceiver, because both
        // dereference it.
        orderBean = (OrderEntity.DataBean) getIntent().getSerializableExtra("bean");
        tv_order_code.setText(UiUtils.nullToEmpty(orderBean.getOrderCode()));
        tv_create_time.setText(UiUtils.nullToEmpty(DateUtils2.formatNow(orderBean.getCreateDate())));
        tv_comm_name.setText(UiUtils.nullToEmpty(orderBean.getShopCompanyname()));
        tv_num.setText("X" + orderBean.getShopNumber());
        tv_model.setText(UiUtils.nullToEmpty(orderBean.getModelsName()));

        showOrder();

        registerPayReceiver();
    }

    /**
     * Re-renders the whole order from orderBean and runs again after a payment succeeds. Only the
     * views that the matched branches touch are changed; the others keep their earlier text and
     * visibility.
     */
    private void showOrder() {
        //商品详情
        if (!UiUtils.isEmpty(orderBean.getShopDesc())) {
            Gson gson = new Gson();
            shopDesc = gson.fromJson(orderBean.getShopDesc(), ShopDescEntity.class);

            ImageLoader2.loadImageDefault(this, shopDesc.getURL(), iv, R.drawable.default_image, R.drawable.default_image);
            tv_name.setText(shopDesc.getShopName());

            // The payment method panel is shown only for unpaid orders (code "1"), and its balance
            // label shows the session balance at render time.
            if ("1".equals(orderBean.getIsSucceed())) {
                ll_pay.setVisibility(View.VISIBLE);
                tv_supMoney.setText("余额支付(" + AppSession.getBalance() + ")");
            } else {
                ll_pay.setVisibility(View.GONE);
            }

            // Goods priced in coins hide the cash payment panel even for unpaid orders. Both
            // counts are the coin price times the quantity: a price of "5" with a quantity of 3
            // shows 15 as subtotal and total.
            if ("Y".equals(shopDesc.getCoinPay())) {
                ll_pay.setVisibility(View.GONE);

                tv_all_count.setVisibility(View.GONE);
                tv_ak_all_count.setVisibility(View.VISIBLE);
                tv_money.setVisibility(View.INVISIBLE);
                ll_akbi.setVisibility(View.VISIBLE);
                tv_shape_count.setVisibility(View.GONE);
                tv_ak_shape_count.setVisibility(View.VISIBLE);
                tv_akbi.setText(shopDesc.getCoinPaycount());
                tv_ak_shape_count.setText(orderBean.getShopNumber() * Integer.parseInt(shopDesc.getCoinPaycount()) + "");
                tv_ak_all_count.setText(orderBean.getShopNumber() * Integer.parseInt(shopDesc.getCoinPaycount()) + "");
            } else {
                // Cash goods: the total comes from orderMoney, and the subtotal is unit price
                // times quantity. For example, 12.5 × 2 gives "¥ " plus formatMoney(25.0).
                tv_all_count.setVisibility(View.VISIBLE);
                tv_ak_all_count.setVisibility(View.GONE);
                String all_price = UiUtils.formatMoney(orderBean.getOrderMoney());
                tv_all_count.setText("¥ " + all_price);

                tv_money.setVisibility(View.VISIBLE);
                ll_akbi.setVisibility(View.INVISIBLE);
                tv_shape_count.setVisibility(View.VISIBLE);
                tv_ak_shape_count.setVisibility(View.GONE);

                tv_akbi.setText(shopDesc.getCoinPaycount());
                String money = UiUtils.formatMoney(shopDesc.getMoney());
                tv_money.setText("¥ " + money);
                tv_shape_count.setText("¥ " + UiUtils.formatMoney(shopDesc.getMoney() * orderBean.getShopNumber()));
            }

            // A shipping value of "到付" is shown as is. Otherwise a positive fee is formatted as
            // money, and a fee of zero or less shows the free-shipping text.
            if ("到付".equals(shopDesc.getExpressage())) {
                tv_express.setText("到付");
            } else {
                if (shopDesc.getExpressageMoney() > 0) {
                    double expressageMoney = shopDesc.getExpressageMoney();
                    tv_express.setText("¥ " + UiUtils.formatMoney(expressageMoney));
                } else {
                    tv_express.setText("包邮");
                }
            }
        }

        //收货地址
        if (!UiUtils.isEmpty(orderBean.getTakeAddress())) {
            // A malformed address JSON is only logged, so the consignee, phone and address views
            // keep their previous text.
            try {
                Gson gson = new Gson();
                updateaddress.TakeAddressBean takeAddress = gson.fromJson(orderBean.getTakeAddress(), updateaddress.TakeAddressBean.class);
                tv_person_name.setText(UiUtils.nullToEmpty(takeAddress.getGonsignee()));
                tv_person_phone.setText(UiUtils.nullToEmpty(takeAddress.getPhone()));
                tv_addr.setText(UiUtils.nullToEmpty(takeAddress.getRegion()) + UiUtils.nullToEmpty(takeAddress.getDetaddress()));
            } catch (Exception e) {
                LogUtils.verbose(TAG, e.getMessage());
            }
        }

        // Maps the status code to the header and the bottom buttons: "1" unpaid (pay, change
        // address, cancel), "2" awaiting shipment (urge), "3" shipped (confirm receipt,
        // logistics), "4" to evaluate (evaluate), "0" closed, "5" and "6" completed. Any other
        // code leaves these views unchanged. isClick dispatches on the same codes, so both places
        // must change together.
        if ("1".equals(orderBean.getIsSucceed())) {
            tv_state.setText("待付款");
            tv_state_desc.setText("逾期未付款，订单将自动取消");
            tv_bottom_btn1.setVisibility(View.VISIBLE);
            tv_bottom_btn2.setVisibility(View.VISIBLE);
            tv_bottom_btn3.setVisibility(View.VISIBLE);
            tv_bottom_btn1.setText("立即支付");
            tv_bottom_btn2.setText("修改地址");
            tv_bottom_btn3.setText("取消订单");
        } else if ("2".equals(orderBean.getIsSucceed())) {
            tv_state.setText("待发货");
            tv_state_desc.setText("等待卖家发货");
            tv_bottom_btn1.setVisibility(View.VISIBLE);
            tv_bottom_btn2.setVisibility(View.GONE);
            tv_bottom_btn3.setVisibility(View.GONE);
            tv_bottom_btn1.setText("催发货");
        } else if ("3".equals(orderBean.getIsSucceed())) {
            tv_state.setText("待收货");
            tv_state_desc.setText("卖家已发货");
            tv_bottom_btn1.setVisibility(View.VISIBLE);
            tv_bottom_btn2.setVisibility(View.VISIBLE);
            tv_bottom_btn3.setVisibility(View.GONE);
            tv_bottom_btn1.setText("确认收货");
            tv_bottom_btn2.setText("查看物流");
        } else if ("4".equals(orderBean.getIsSucceed())) {
            tv_state.setText("待评价");
            tv_state_desc.setText("购买成功");
            tv_bottom_btn1.setVisibility(View.VISIBLE);
            tv_bottom_btn2.setVisibility(View.VISIBLE);
            tv_bottom_btn3.setVisibility(View.GONE);
            tv_bottom_btn1.setText("评价");
            tv_bottom_btn2.setVisibility(View.GONE);
        } else if ("0".equals(orderBean.getIsSucceed())) {
            // Code "0" does not set tv_state_desc, so that view keeps whatever text it had.
            tv_state.setText("已关闭");
            tv_bottom_btn1.setVisibility(View.GONE);
            tv_bottom_btn2.setVisibility(View.GONE);
            tv_bottom_btn3.setVisibility(View.GONE);
        } else if ("5".equals(orderBean.getIsSucceed())) {
            tv_state.setText("交易完成");
            tv_state_desc.setText("交易已完成");
            tv_bottom_btn1.setVisibility(View.GONE);
            tv_bottom_btn2.setVisibility(View.GONE);
            tv_bottom_btn3.setVisibility(View.GONE);
        } else if ("6".equals(orderBean.getIsSucceed())) {
            tv_state.setText("交易完成");
            tv_state_desc.setText("交易已完成");
            tv_bottom_btn1.setVisibility(View.GONE);
            tv_bottom_btn2.setVisibility(View.GONE);
            tv_bottom_btn3.setVisibility(View.GONE);
        }

    }

    public void back(View view) {
        finish();
    }

    /**
     * root has no case in the switch, so a tap on it does nothing here. The cl_1 to cl_3 rows
     * check their radio button themselves, which makes the whole row selectable.
     */
    @OnClick({R.id.root, R.id.iv_s1, R.id.iv_s2, R.id.iv_s3,
            R.id.cl_1, R.id.cl_2, R.id.cl_3,

            R.id.tv_bottom_btn1, R.id.tv_bottom_btn2, R.id.tv_bottom_btn3})
    public void isClick(View view) {
        switch (view.getId()) {
            // The tapped radio button checks itself, so these cases only clear the other two,
            // which keeps the three mutually exclusive.
            case R.id.iv_s1:
                selectedPayType = YE_PAY;
                iv_s2.setChecked(false);
                iv_s3.setChecked(false);
                break;
            case R.id.iv_s2:
                selectedPayType = WX_PAY;
                iv_s1.setChecked(false);
                iv_s3.setChecked(false);
                break;
            case R.id.iv_s3:
                selectedPayType = ALI_PAY;
                iv_s1.setChecked(false);
                iv_s2.setChecked(false);
                break;
            case R.id.cl_1:
                iv_s1.setChecked(true);
                iv_s2.setChecked(false);
                iv_s3.setChecked(false);
                selectedPayType = YE_PAY;
                break;
            case R.id.cl_2:
                iv_s1.setChecked(false);
                iv_s2.setChecked(true);
                iv_s3.setChecked(false);
                selectedPayType = WX_PAY;
                break;
            case R.id.cl_3:
                iv_s1.setChecked(false);
                iv_s2.setChecked(false);
                iv_s3.setChecked(true);
                selectedPayType = ALI_PAY;
                break;


            // What button 1 does depends on the status code, matching the labels set in showOrder.
            case R.id.tv_bottom_btn1:
                if ("1".equals(orderBean.getIsSucceed())) {
                    LogUtils.debug("OrderPageFragment", "支付");
                    // With no parsed shop description there is no price to check, so nothing
                    // happens.
                    if (shopDesc != null) {
                        if ("Y".equals(shopDesc.getCoinPay())) {
                            //爱康币支付
                            try {
                                LogUtils.debug("getCoinPay", "getMyCnt:" + AppSession.getCoinCount() + "" + " getCoinPay:" + shopDesc.getCoinPaycount());
                                //需要总货币数小于等于我的货币数
                                if (Integer.parseInt(AppSession.getCoinCount()) >= Integer.parseInt(shopDesc.getCoinPaycount()) * orderBean.getShopNumber()) {
                                    // The dialog is not cancelable, so only its buttons close it;
                                    // confirming submits with pay type "AKBPay".
                                    new MaterialDialog.Builder(this)
                                            .content("确认支付" + Integer.parseInt(shopDesc.getCoinPaycount()) * orderBean.getShopNumber() + "爱康币购买" + orderBean.getShopNumber() + "件" + UiUtils.nullToEmpty(shopDesc.getShopName()) + "?")
                                            .positiveText("确定").negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                                    materialDialog.dismiss();
                                                    submitPayment(orderBean, "AKBPay");
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                                    materialDialog.dismiss();
                                                }
                                            }).cancelable(false)
                                            .show();
                                } else {//爱康币不足
                                    ToastHelper.showErrorToast("爱康币不足，购买失败！");
                                }
                            } catch (Exception e) {
                                //爱康币不足
                                ToastHelper.showErrorToast("爱康币不足，购买失败！");
                            }
                        } else {
                            //余额支付
                            if (selectedPayType == YE_PAY) {//余额支付
                                // An empty session balance counts as "0". Example: a unit price of
                                // 12.5 and a quantity of 2 give a sumMoney of 25.0; a balance of
                                // "30" passes, and the dialog shows the raw double "25.0".
                                String balance = UiUtils.isEmpty(AppSession.getBalance()) ? "0" : AppSession.getBalance();
                                double myMoney = Double.parseDouble(balance);
                                double sumMoney = shopDesc.getMoney() * orderBean.getShopNumber();
                                if (myMoney >= sumMoney) {
                                    new MaterialDialog.Builder(this)
                                            .content("确认支付" + sumMoney + "购买" + orderBean.getShopNumber() + "件" + UiUtils.nullToEmpty(shopDesc.getShopName()) + "?")
                                            .positiveText("确定").negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                                    materialDialog.dismiss();
                                                    submitPayment(orderBean, "YEPay");
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                                    materialDialog.dismiss();
                                                }
                                            }).cancelable(false)
                                            .show();
                                } else {//余额不足
                                    ToastHelper.showErrorToast("余额不足，购买失败！");
                                }
                            } else if (selectedPayType == WX_PAY) {//微信支付
                                // WeChat pay is submitted at once without a confirm dialog, while
                                // Alipay goes through a separate presenter call.
                                submitPayment(orderBean, "WXPay");
                            } else if (selectedPayType == ALI_PAY) {//支付宝
                                payWithAliPay(orderBean, "AliPay");
                            }

                        }
                    }
                } else if ("2".equals(orderBean.getIsSucceed())) {
                    LogUtils.debug("OrderPageFragment", "催发货");
                    // Urging shipment sends no request. It shows loading, then after 500 ms shows
                    // a success toast and restores the content; the Runnable is posted through
                    // tv_title so it runs on the UI thread.
                    stateView.showLoading();
                    tv_title.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.showSuccessToast("已提醒卖家尽快发货，客官请耐心等待~");
                            stateView.showContent();
                        }
                    }, 500);

                } else if ("3".equals(orderBean.getIsSucceed())) {
                    LogUtils.debug("OrderPageFragment", "确认收货");
                    presenter.orderTake(this, orderBean);
                } else if ("4".equals(orderBean.getIsSucceed())) {
                    LogUtils.debug("OrderPageFragment", "评价");
                    OrderEvaluateActivity.start(this, orderBean.getShopDesc(), orderBean.getShopId(), orderBean.getShopOrderId());
                }
                break;
            case R.id.tv_bottom_btn2:
                if ("1".equals(orderBean.getIsSucceed())) {
                    LogUtils.debug("OrderPageFragment", "修改地址");
                    // Opens the address picker for this order and passes the current address JSON
                    // so it can be pre-filled or edited.
                    SelectAddrActivity.start(this, orderBean, orderBean.getTakeAddress());
                } else if ("3".equals(orderBean.getIsSucceed())) {
                    LogUtils.debug("OrderPageFragment", "查看物流");
                    OrderLogisticsActivity.start(this, orderBean);
                }else if ("4".equals(orderBean.getIsSucceed())) {
                    LogUtils.debug("OrderPageFragment", "查看物流");
                    OrderLogisticsActivity.start(this, orderBean);
                }
                break;
            case R.id.tv_bottom_btn3:
                if ("1".equals(orderBean.getIsSucceed())) {
                    LogUtils.debug("OrderPageFragment", "取消订单");
                    // Cancelling needs an explicit confirm in a dialog that cannot be dismissed;
                    // only the positive button calls the presenter.
                    new MaterialDialog.Builder(this)
                            .content("确定取消本次订单？")
                            .positiveText("确定").negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    materialDialog.dismiss();
                                    presenter.cancelOrder(orderBean);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    materialDialog.dismiss();
                                }
                            }).cancelable(false)
                            .show();
                }
                break;
        }
    }

    /**
     * 提交支付订单
     */
    private void submitPayment(OrderEntity.DataBean bean, String paytype) {
        // Writes the pay type into the bean it is given (orderBean at every call site) before the
        // presenter call, so the choice stays on the shared order.
        bean.setPayType(paytype);
        presenter.shopPayOrder(this, bean);
    }

    /**
     * 支付宝支付
     */
    private void payWithAliPay(OrderEntity.DataBean bean, String paytype) {
        // Same as submitPayment, but it calls the Alipay order call, whose result is expected to
        // carry an orderInfo string for the Alipay SDK.
        bean.setPayType(paytype);
        presenter.payShopOrderAli(this, bean);
    }


    @Override
    public void selectTab(int position) {

    }

    @Override
    public void refreshList() {

    }

    /**
     * Dispatches on the runtime type of the result: a String is a finished action, the two pay
     * entities start an SDK payment, and a DataBean is returned to the caller.
     */
    @Override
    public void showData(Object o) {
        // A plain message means the action succeeded, so it is shown and the screen finishes with
        // RESULT_OK.
        if (o instanceof String) {
            String result = (String) o;
            ToastHelper.showSuccessToast(result);
            setResult(Activity.RESULT_OK);
            finish();
        } else if (o instanceof WxPayOrderEntity) {//微信支付
            WxPayOrderEntity wxPayOrder = (WxPayOrderEntity) o;
            // With no WeChat pay section there is nothing to hand to the SDK, so the order is
            // treated as done: toast, RESULT_OK, finish, then a "person_reflesh" event is posted.
            if (wxPayOrder.getData().getPay() == null) {
                ToastHelper.showSuccessToast(wxPayOrder.getMsg());
                setResult(Activity.RESULT_OK);
                finish();
                presenter.repository.post("person_reflesh", "");
            } else {
                // Copies each field of the server's WeChat payload into a PayReq and sends it
                // through the shared wxApi; nothing in this method waits for the outcome.
                PayReq request = new PayReq();
                request.appId = wxPayOrder.getData().getPay().getAppid();
                request.partnerId = wxPayOrder.getData().getPay().getPartnerid();
                request.prepayId = wxPayOrder.getData().getPay().getPrepayid();
                request.packageValue = wxPayOrder.getData().getPay().getPackageX();
                request.nonceStr = wxPayOrder.getData().getPay().getNoncestr();
                request.timeStamp = wxPayOrder.getData().getPay().getTimestamp();
                request.sign = wxPayOrder.getData().getPay().getSign();
                MyApplication.wxApi.sendReq(request);
            }
        } else if (o instanceof WxPayOrder_AliPayEntity) {//支付宝支付
            String orderInfo = ((WxPayOrder_AliPayEntity) o).getData().getOrderInfo();
            Log.i("orderInfo", "--orderInfo=" + orderInfo);
            // A null orderInfo means no Alipay payment is started and the screen stays as it is.
            if (orderInfo != null) {
                final String orderString = orderInfo;
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result
                // map is sent to payHandler with what = 1 so the views are updated on the
                // handler's thread.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(orderString, true);
                        Log.i("msp", result.toString());
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else if (o instanceof OrderEntity.DataBean) {
            // The bean the presenter returned goes back to the caller under the
            // "oreder_entity_databean" extra with RESULT_OK.
            OrderEntity.DataBean bean = (OrderEntity.DataBean) o;
            Intent intent = new Intent();
            intent.putExtra("oreder_entity_databean", bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 100 with RESULT_OK. With data, the "bean" extra is read as a
        // new address, shown, and serialized back into orderBean, so a later address change passes
        // the new JSON; a list refresh event is also posted. Without data the screen just finishes
        // with RESULT_OK.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                updateaddress.TakeAddressBean bean = (updateaddress.TakeAddressBean) data.getSerializableExtra("bean");
                tv_person_name.setText(UiUtils.nullToEmpty(bean.getGonsignee()));
                tv_person_phone.setText(UiUtils.nullToEmpty(bean.getPhone()));
                tv_addr.setText(UiUtils.nullToEmpty(bean.getRegion()) + UiUtils.nullToEmpty(bean.getDetaddress()));

                Gson gson = new Gson();

                orderBean.setTakeAddress(gson.toJson(bean));

                presenter.repository.post("OrderListActivity_reflesh", "");
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Listens for the "android.intent.action.PAY_STATE" action. A "type" extra of 0 means success,
     * and a missing extra also reads as 0. On success the order is set to code "2" and
     * re-rendered, which hides the pay panel and shows the urge button.
     */
    private void registerPayReceiver() {
        /**
         *  监听支付状态广播
         */
        IntentFilter filter = new IntentFilter("android.intent.action.PAY_STATE");
        payStateReceiver = null;
        payStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.debug("MallPurchaseActivity", "BroadcastReceiver 监听支付");
                int payState = intent.getIntExtra("type", 0);
                if (payState == 0) {//成功
                    LogUtils.debug("MallPurchaseActivity", "BroadcastReceiver 支付成功");
                    orderBean.setIsSucceed("2");
                    showOrder();
                }
            }
        };
        // Registered on this activity and released in onDestroy; payStateReceiver is the handle
        // used there.
        registerReceiver(payStateReceiver, filter);
    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread that builds the
     * activity. handleMessage then runs there rather than on the Alipay worker thread. Only what =
     * 1 is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    // The raw Alipay result map is wrapped in PayResult to read its status. Only
                    // "9000" counts as success; any other status changes nothing and shows no
                    // message.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastHelper.showSuccessToast("支付成功");
                        // Sets the same local status as the PAY_STATE receiver, so both success
                        // paths render the order as awaiting shipment.
                        orderBean.setIsSucceed("2");
                        showOrder();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has registered the
        // receiver.
        if (payStateReceiver != null) {
            unregisterReceiver(payStateReceiver);
        }
    }
}
