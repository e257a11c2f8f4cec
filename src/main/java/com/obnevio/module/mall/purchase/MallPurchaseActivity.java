/*
 * Runs a checkout screen for either one product, passed as extra "entity2", or a list of products
 * passed as "entitys". The items are listed in a RecyclerView under a header that shows the
 * delivery address. Quantity changes go to presenter.addShoppingCar and, when the reply arrives in
 * showData, are written back into the cart JSON kept in AppSession. The buy button checks the
 * address, the coin or balance funds and the chosen payment type, then builds an order in
 * createOrder or createAliOrder for presenter.insertShopOrder. The reply either launches a WeChat
 * PayReq or opens the order list, and a broadcast receiver registered in initViews and removed in
 * onDestroy handles the payment outcome.
 */
package com.obnevio.module.mall.purchase;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.InsertshoporderEntity;
import com.obnevio.module.bean.LocationListEntity;
import com.obnevio.module.bean.MallDetailHelperEntity;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.WxPayOrderEntity;
import com.obnevio.module.bean.normalbean.ShoppingCarGoods;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.obnevio.module.bean.updateaddress;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.order.OrderDetailActivity;
import com.obnevio.module.order.OrderListActivity;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.module.view.activity.mine.AddressListActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yiyanjia.dsdorg.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as AddressContract.View2 for AddressPresenter. Every reply from the presenter comes back
 * through showData and is told apart by its entity class.
 */
public class MallPurchaseActivity extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {

    /**
     * Only "entity2" is set here, so a screen opened through this method runs in single-goods
     * mode; multi-goods mode needs the "entitys" extra from another caller.
     */
    public static void start(Context mContext, HomeEverydayBean.DataBean.DataArrayBean mEntity) {
        Intent mIntent = new Intent(mContext, MallPurchaseActivity.class);
        mIntent.putExtra("entity2", mEntity);
        mContext.startActivity(mIntent);
    }

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.iv_s1)
    RadioButton iv_s1;

    @BindView(R.id.iv_s2)
    RadioButton iv_s2;

    @BindView(R.id.iv_s3)
    RadioButton iv_s3;

    @BindView(R.id.cl_1)
    ConstraintLayout mCl1;

    @BindView(R.id.cl_2)
    ConstraintLayout mCl2;

    @BindView(R.id.cl_3)
    ConstraintLayout mCl3;

    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    /**
     * These header views are looked up in the inflated header in initViews, not bound by
     * ButterKnife, because the header is not part of the activity layout.
     */
    private TextView tvName;//收货人
    private TextView tvPhone;//收货人电话
    private TextView tvAddr;//收货人收货地址

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_freight)
    TextView tv_freight;

    @BindView(R.id.tv_akbi)
    TextView tv_akbi;

    @BindView(R.id.tv_supMoney)
    TextView tv_supMoney;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private StateView stateView;
    private TextView tvTips;
    /**
     * Set either from the default address in showData or from the AddressListActivity result.
     * validateOrder refuses to order while it is null, and createOrder sends it to the server as
     * JSON.
     */
    private LocationListEntity.DataBean selectedAddress;
    /**
     * The mode is set by which of singleGoods and multiGoods is non-null, so most branches below
     * test both of them.
     */
    private HomeEverydayBean.DataBean.DataArrayBean singleGoods;//单体商品
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> multiGoods;//多个商品（购物车跳转）
    private MallPurchaseAdapter adapter;

    private List<MallDetailHelperEntity> mallHelpers = new ArrayList<>();
    /**
     * Backs the adapter and holds the same objects as singleGoods or multiGoods. setOrderSum on a
     * row therefore also changes the quantities that createOrder and the buy checks read.
     */
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> adapterData = new ArrayList<>();
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> goodsList = new ArrayList<>();
    private Group ctGroup1;
    /**
     * Set by createOrder before the order request is sent. showData reads it when the order reply
     * arrives to choose between launching WeChat and opening the order list.
     */
    private boolean isWechatPay = false;
    private boolean isAliPay = false;

    /**
     * Defaults to WeChat, which matches iv_s2 being checked in initViews.
     */
    private int payType = PAY_WECHAT;

    private OrderEntity.DataBean payOrder;
    private BroadcastReceiver payReceiver;
    /**
     * Written by refreshTotalPrice and read by the single-goods affordability checks in isClick.
     */
    private int buyCount = 0;
    private ImageView ivMall;
    /**
     * These two flags tell showData that the next BaseSimpleEntity answers a quantity increase or
     * a quantity decrease; showData clears each one when it handles it.
     */
    private boolean isPendingRequest = false;
    private boolean isReduceRequest = false;

    /**
     * Reloaded from the JSON in AppSession each time a quantity reply arrives, then saved back
     * with the new quantity.
     */
    private ArrayList<ShoppingCarGoods> cartGoods = new ArrayList<>();
    /**
     * The row whose quantity changed last. showData matches it by homeshopId against the cart
     * entries.
     */
    private HomeEverydayBean.DataBean.DataArrayBean currentGoods = new HomeEverydayBean.DataBean.DataArrayBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_purchase_activity_layout);
        // Binding must follow setContentView, or the @BindView fields would find no views to bind.
        ButterKnife.bind(this);
    }

    /**
     * These constants are mutable statics and are compared with == against payType in isClick.
     */
    public static int PAY_WECHAT = 1;//微信支付
    public static int PAY_BALANCE = 2;//余额支付
    public static int PAY_AKBI = 3;//爱康币支付


    /**
     * Decides which payment rows are visible from the coin flag of the single item, or of the
     * first cart item in multi mode, so every cart item is treated like the first one. A value of
     * "N" shows the balance and WeChat rows with the balance in the label. Any other value, null
     * included, shows only the coin row.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (singleGoods == null && multiGoods != null) {
            if ("N".equals(multiGoods.get(0).getCoinPay())) {
                //不能使用爱康币 显示 2个支付方式
                mCl1.setVisibility(View.VISIBLE);
                mCl2.setVisibility(View.VISIBLE);
                mCl3.setVisibility(View.GONE);
                tv_supMoney.setText("余额支付(" + AppSession.getBalance() + ")");
            } else {
                //可以爱康币购买 只显示爱康币支付
                mCl3.setVisibility(View.VISIBLE);
                mCl1.setVisibility(View.GONE);
                mCl2.setVisibility(View.GONE);
                // Checking the button in code does not run the @OnClick handler, so payType keeps
                // its earlier value. The coin branch of the buy handler does not read payType.
                iv_s3.setChecked(true);//点下爱康币支付
            }

        } else if (multiGoods == null && singleGoods != null) {
            if ("N".equals(singleGoods.getCoinPay())) {
                //不能使用爱康币 显示 2个支付方式
                mCl1.setVisibility(View.VISIBLE);
                mCl2.setVisibility(View.VISIBLE);
                mCl3.setVisibility(View.GONE);
                tv_supMoney.setText("余额支付(" + AppSession.getBalance() + ")");
            } else {
                //可以爱康币购买 只显示爱康币支付
                mCl3.setVisibility(View.VISIBLE);
                mCl1.setVisibility(View.GONE);
                mCl2.setVisibility(View.GONE);
                iv_s3.setChecked(true);//点下爱康币支付
            }
        }
    }

    @Override
    public void initViews() {
        // Reads the extras, fills adapterData, builds the address header, requests the address
        // list, wires the quantity buttons, shows the first totals and starts listening for
        // payment results.
        super.initViews();
        tv_title.setText("结算中心");
        stateView = StateView.inject(MallPurchaseActivity.this);
        rv.setNestedScrollingEnabled(false);
        iv_s2.setChecked(true);//点下微信支付
        singleGoods = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        multiGoods = (ArrayList<HomeEverydayBean.DataBean.DataArrayBean>) getIntent().getSerializableExtra("entitys");
        // With no "entitys" extra, the single item is the only row. In multi mode every cart item
        // becomes a row, in order.
        if (multiGoods == null) {
            adapterData.add(singleGoods);
            adapter = new MallPurchaseAdapter(R.layout.mall_purchase_adapter_layout, adapterData);
        } else {
            if (singleGoods == null) {
                //购物车多个商品
                for (int i = 0; i < multiGoods.size(); i++) {
                    adapterData.add(multiGoods.get(i));
                }
                adapter = new MallPurchaseAdapter(R.layout.mall_purchase_adapter_layout, adapterData);
            }
        }

        // The header is inflated with no parent; it is attached to the list through
        // adapter.addHeaderView below.
        View view = getLayoutInflater().inflate(R.layout.mall_purchase_adapter_headview_layout, null);
        //头部 选择收货地址
        ConstraintLayout mClHead = view.findViewById(R.id.head_root);
        mClHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到地址列表 选择收货地址
                Intent intent = new Intent(MallPurchaseActivity.this, AddressListActivity.class);
                intent.putExtra("select", true);
                // Request code 100 is the value that onActivityResult checks before it reads the
                // chosen address.
                startActivityForResult(intent, 100);
            }
        });
        tvName = view.findViewById(R.id.tv_name);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvAddr = view.findViewById(R.id.tv_addr);
        tvTips = view.findViewById(R.id.tv_tips);
        ivMall = view.findViewById(R.id.iv_mall);
        ctGroup1 = view.findViewById(R.id.ct_group1);
        // Until an address is known, the address fields are hidden and the tip and image are
        // shown. showData and onActivityResult swap these once an address arrives.
        ctGroup1.setVisibility(View.INVISIBLE);
        tvTips.setVisibility(View.VISIBLE);
        ivMall.setVisibility(View.VISIBLE);
        adapter.addHeaderView(view);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        //请求收货地址
        presenter.getLocation();
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {

                // Holds the quantity before the click; each branch stores the new value on the
                // same adapterData row.
                int tempCount = adapterData.get(position).getOrderSum();
                switch (view.getId()) {
                    case R.id.ll_add:

                        if (multiGoods == null && singleGoods != null) {
                                // The quantity goes up by one. When that new value equals the
                                // stock count, the stock count is stored, which is the same
                                // number: with quantity 4 and stock 5, the row becomes 5.
                                if ((tempCount + 1) == singleGoods.getRepertoryCount()) {
                                    adapterData.get(position).setOrderSum(singleGoods.getRepertoryCount());
                                } else {
                                    adapterData.get(position).setOrderSum(tempCount + 1);
                                }
                                // The session user id and name are placed on the item itself,
                                // which is then passed to addShoppingCar.
                                adapterData.get(position).setUserId(AppSession.getUserId());
                                adapterData.get(position).setUserName(AppSession.getUserName());
                                currentGoods = adapterData.get(position);
                                presenter.addShoppingCar(MallPurchaseActivity.this, adapterData.get(position));
                                // Marks the next BaseSimpleEntity in showData as the reply to this
                                // increase.
                                isPendingRequest = true;
                                LogUtils.debug("MallPurchaseActivity", "MallPurchaseActivity ll_add count:" + (tempCount+1));
                        } else {
                            if (singleGoods == null && multiGoods != null) {
                                // Runs once per entry in multiGoods. Each pass stores tempCount +
                                // 1 on the clicked row, compares it with that entry's stock, and
                                // sends the clicked row to addShoppingCar again.
                                for (int i = 0; i < multiGoods.size(); i++) {
                                    HomeEverydayBean.DataBean.DataArrayBean adapterBean = multiGoods.get(i);
                                    if ((tempCount + 1) == adapterBean.getRepertoryCount()) {
                                        adapterData.get(position).setOrderSum(adapterBean.getRepertoryCount());
                                    } else {
                                        adapterData.get(position).setOrderSum(tempCount + 1);
                                    }
                                    adapterData.get(position).setUserId(AppSession.getUserId());
                                    adapterData.get(position).setUserName(AppSession.getUserName());
                                    currentGoods = adapterData.get(position);
                                    presenter.addShoppingCar(MallPurchaseActivity.this, adapterData.get(position));
                                    isPendingRequest = true;
                                    LogUtils.debug("MallPurchaseActivity", "MallPurchaseActivity ll_add count:" + (tempCount+1));
                                }

                            }
                        }
                        // Totals are redrawn right away from the local quantities, without waiting
                        // for the server reply.
                        refreshTotalPrice();
                        break;

                    case R.id.ll_reduce:
                        // The quantity never goes below 1; a click on a row already at 1 sends
                        // nothing and leaves the totals as they are.
                        if (tempCount > 1) {
                            adapterData.get(position).setOrderSum(tempCount - 1);
                            isReduceRequest = true;
                            adapterData.get(position).setUserId(AppSession.getUserId());
                            adapterData.get(position).setUserName(AppSession.getUserName());
                            currentGoods = adapterData.get(position);
                            presenter.addShoppingCar(MallPurchaseActivity.this, adapterData.get(position));
                            LogUtils.debug("MallPurchaseActivity", "MallPurchaseActivity ll_reduce count:" + (tempCount-1));
                            refreshTotalPrice();
                        }
                        break;
                }
            }
        });


        refreshTotalPrice();

        registerPayReceiver();
    }


    /**
     * First writes either the coin total to tv_akbi or the money total to tv_money, depending on
     * the coin flag. It then recomputes the goods and freight totals for every row and writes
     * tv_money and tv_freight again. Example in multi mode: prices "12.50" × 2 and "3" × 1 with
     * freight "5" and "0" give goodsTotal 28.0 and freightTotal 5.0, so tv_money reads "¥ 33.00"
     * and tv_freight "(运费  5.0)".
     */
    private void refreshTotalPrice() {
        if (multiGoods == null && singleGoods != null) {
            if ("Y".equals(singleGoods.getCoinPay())) {
                //爱康币支付
                tv_money.setVisibility(View.INVISIBLE);
                tv_akbi.setVisibility(View.VISIBLE);
                try {
                    int coinTotal = 0;
                    for (HomeEverydayBean.DataBean.DataArrayBean item : adapterData) {
                        int buycount = item.getOrderSum();
                        // Each coin price must parse as an int. If any row fails to parse, the
                        // catch skips the update and tv_akbi keeps its old text.
                        int coinPrice = Integer.parseInt(item.getCoinPaycount());
                        coinTotal += (coinPrice * buycount);
                    }
                    tv_akbi.setText("" + coinTotal);
                } catch (Exception e) {

                }

            } else {
                //人民币支付
                tv_money.setVisibility(View.VISIBLE);
                tv_akbi.setVisibility(View.INVISIBLE);
                try {
                    double moneyTotal = 0.00;
                    for (HomeEverydayBean.DataBean.DataArrayBean item : adapterData) {
                        double buycount = item.getOrderSum();
                        double money = Double.parseDouble(item.getMoney());
                        moneyTotal += (money * buycount);

                    }
                    // Two decimals with the default locale: 2 × 12.5 gives "25.00". The block at
                    // the end of this method overwrites this text.
                    tv_money.setText("" + String.format("%.2f", moneyTotal));
                } catch (Exception e) {

                }

            }

        } else if (singleGoods == null && multiGoods != null) {
            // The coin flag of the first cart item decides the mode for the whole list.
            if ("Y".equals(multiGoods.get(0).getCoinPay())) {
                //爱康币支付
                tv_money.setVisibility(View.INVISIBLE);
                tv_akbi.setVisibility(View.VISIBLE);

                try {
                    int coinTotal = 0;
                    for (HomeEverydayBean.DataBean.DataArrayBean item : adapterData) {
                        int buycount = item.getOrderSum();
                        int coinPrice = Integer.parseInt(item.getCoinPaycount());
                        coinTotal += (coinPrice * buycount);
                    }
                    tv_akbi.setText("" + coinTotal);
                } catch (Exception e) {

                }

            } else {
                //人民币支付
                tv_money.setVisibility(View.VISIBLE);
                tv_akbi.setVisibility(View.INVISIBLE);
                try {
                    double moneyTotal = 0.00;
                    for (HomeEverydayBean.DataBean.DataArrayBean item : adapterData) {
                        double buycount = item.getOrderSum();
                        double money = Double.parseDouble(item.getMoney());
                        moneyTotal += (money * buycount);

                    }
                    DecimalFormat df = new DecimalFormat("#.00");
                    tv_money.setText("" + String.format("%.2f", moneyTotal));
                } catch (Exception e) {

                }

            }

        }


        // This part runs in every mode and replaces the tv_money text set above; tv_akbi keeps its
        // coin total.
        double goodsTotal = 0;
        double freightTotal = 0;
        for (HomeEverydayBean.DataBean.DataArrayBean dataBean : adapterData) {
            // This loop has no try block, so every row's expressage money must parse as a number.
            freightTotal += Double.parseDouble(dataBean.getExpressageMoney());//计算运费
            // An empty money string counts as 0 for that row.
            goodsTotal += (TextUtils.isEmpty(dataBean.getMoney()) ? 0 : Double.parseDouble(dataBean.getMoney())) * dataBean.getOrderSum();//计算总价
            // buyCount ends as the quantity of the last row, not the sum: quantities 2 and 5 leave
            // it at 5.
            buyCount = dataBean.getOrderSum();//计算购买数量
        }
        tv_money.setText("¥ " + String.format("%.2f", goodsTotal));

        try {
            // When UiUtils.isWholeNumber returns true, the same amount is written again without
            // the space after the currency sign.
            if (UiUtils.isWholeNumber(goodsTotal)) {
                //是否整数
                    tv_money.setText("¥" + String.format("%.2f", goodsTotal));
            }
        } catch (Exception e){

        }

        //运费不包含在售价内,需要另算
        if (singleGoods == null || multiGoods != null) {
            if (multiGoods != null && singleGoods == null) {
                // Freight is added only when it is above zero; otherwise tv_freight keeps whatever
                // text it already had.
                if (freightTotal > 0) {
                    tv_money.setText("¥ " + String.format("%.2f", goodsTotal + freightTotal));
                    // The freight is joined as a plain double, so a freight of 5 shows as "5.0",
                    // unlike the two-decimal formatted total.
                    tv_freight.setText("(运费  " + freightTotal + ")");

                    try {
                        if (UiUtils.isWholeNumber(goodsTotal + freightTotal)) {
                            //是否整数
                                tv_money.setText("¥" + String.format("%.2f", goodsTotal + freightTotal));
                        }
                        if (UiUtils.isWholeNumber(freightTotal)) {
                            //是否整数
                                tv_freight.setText("(运费  ¥" + freightTotal + ")");

                        }
                    } catch (Exception e){

                    }

                }
            }
        } else {
            // Single mode follows the same rules as multi mode when there is freight.
            if (freightTotal > 0) {
                tv_money.setText("¥ " + String.format("%.2f", goodsTotal + freightTotal));
                tv_freight.setText("(运费  " + freightTotal + ")");

                try {
                    if (UiUtils.isWholeNumber(goodsTotal + freightTotal)) {
                        //是否整数
                            tv_money.setText("¥" + String.format("%.2f", goodsTotal + freightTotal));
                    }
                    if (UiUtils.isWholeNumber(freightTotal)) {
                        //是否整数
                            tv_freight.setText("(运费  ¥" + freightTotal + ")");

                    }
                } catch (Exception e){

                }

            } else {
                // With no freight, single mode shows the item's own expressage text, or an empty
                // string when that text is empty.
                tv_freight.setText(UiUtils.isEmpty(singleGoods.getExpressage()) ? "" : singleGoods.getExpressage());
            }
        }
    }

    /**
     * Hands RESULT_OK to the caller no matter what happened on this screen, then closes it.
     */
    public void back(View view) {
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void showData(Object baseEntity) {

        // Address list reply: the address with state "1" becomes the selection. If several
        // addresses have state "1", the last one wins. If none has it, the header stays in its tip
        // state.
        if (baseEntity instanceof LocationListEntity) {
            boolean noAddr = true;
            for (LocationListEntity.DataBean dataBean : ((LocationListEntity) baseEntity).getData()) {
                if ("1".equals(dataBean.getState())) {
                    tvName.setText(dataBean.getGonsignee());
                    tvPhone.setText(dataBean.getPhone());
                    tvAddr.setText(dataBean.getRegion() + dataBean.getDetaddress());
                    selectedAddress = dataBean;
                    noAddr = false;
                }
            }

            //有默认地址 显示地址信息
            if (!noAddr) {
                LogUtils.debug("noAddr", "noAddr");
                // The visibility swap is posted to the UI thread. The text fields above are set
                // directly on the calling thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ctGroup1.setVisibility(View.VISIBLE);
                        tvTips.setVisibility(View.INVISIBLE);
                        ivMall.setVisibility(View.INVISIBLE);
                    }
                });
            }
        } else if (baseEntity instanceof WxPayOrderEntity) {
            //通知刷新个人中心
            presenter.repository.post("person_reflesh", "");
            WxPayOrderEntity entity = (WxPayOrderEntity) baseEntity;
            if (isWechatPay) {
                // The WeChat request is filled field by field from the pay block of the reply and
                // sent through MyApplication.wxApi. The outcome is then handled by the receiver
                // from registerPayReceiver.
                PayReq req = new PayReq();
                req.appId = entity.getData().getPay().getAppid();
                req.partnerId = entity.getData().getPay().getPartnerid();
                req.prepayId = entity.getData().getPay().getPrepayid();
                req.packageValue = entity.getData().getPay().getPackageX();
                req.nonceStr = entity.getData().getPay().getNoncestr();
                req.timeStamp = entity.getData().getPay().getTimestamp();
                req.sign = entity.getData().getPay().getSign();
                MyApplication.wxApi.sendReq(req);
            } else {
                //非微信支付跳转到我的订单
                Intent intent = new Intent(this, OrderListActivity.class);
                // The order list opens at position 0, and this screen is closed so that Back does
                // not return to checkout.
                intent.putExtra("turnPosition", 0);
                startActivity(intent);
                finish();
            }
        } else if (baseEntity instanceof BaseSimpleEntity) {
            //购物车 购买数量改变返回
            BaseSimpleEntity entity = (BaseSimpleEntity) baseEntity;
            LogUtils.verbose("MallPurchaseActivity", entity.getMsg());
            // The cart is read again from the session JSON, because this reply only tells whether
            // the change succeeded.
            String goodsJson = AppSession.getShoppingCarGoodsJson();
            cartGoods = new Gson().fromJson(goodsJson, new TypeToken<ArrayList<ShoppingCarGoods>>() {
            }.getType());
            // Increase and decrease replies update the cart the same way; the flags only decide
            // whether the update runs.
            if (isPendingRequest) {
                //增加
                adapter.notifyDataSetChanged();
                isPendingRequest = false;
                for (int i = 0; i < cartGoods.size(); i++) {
                    ShoppingCarGoods cartGoodsTemp = cartGoods.get(i);
                    ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = cartGoodsTemp.getDataBeans();
                    for (int j = 0; j < dataBeans.size(); j++) {
                        ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);
                        // Every cart entry with the same homeshopId takes the new quantity. Cart
                        // entries must have a non-null homeshopId for equals to be called.
                        if (dataBean.getHomeshopId().equals(currentGoods.getHomeshopId())) {
                            dataBean.setOrderSum(currentGoods.getOrderSum());
                        }
                        dataBeans.set(j, dataBean);
                    }
                    cartGoods.get(i).setDataBeans(dataBeans);
                    // The JSON is saved once per cart group inside the outer loop; the last save
                    // holds every change.
                    AppSession.setShoppingCarGoodsJson(new Gson().toJson(cartGoods));
                }


            }
            if (isReduceRequest) {
                //减少
                adapter.notifyDataSetChanged();
                isReduceRequest = false;
                for (int i = 0; i < cartGoods.size(); i++) {
                    ShoppingCarGoods cartGoodsTemp = cartGoods.get(i);
                    ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = cartGoodsTemp.getDataBeans();
                    for (int j = 0; j < dataBeans.size(); j++) {
                        ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);
                        if (dataBean.getHomeshopId().equals(currentGoods.getHomeshopId())) {
                            dataBean.setOrderSum(currentGoods.getOrderSum());
                        }
                        dataBeans.set(j, dataBean);
                    }
                    cartGoods.get(i).setDataBeans(dataBeans);
                    AppSession.setShoppingCarGoodsJson(new Gson().toJson(cartGoods));
                }
            }


        }

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String msg) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    @Override
    public void selectTab(int pos) {
    }

    @Override
    public void refreshList() {

    }

    /**
     * A radio button and its surrounding row select the same payment type. The other two buttons
     * are unchecked here in code, and payType is set to match.
     */
    @OnClick({
            R.id.iv_s1,
            R.id.iv_s2,
            R.id.iv_s3,
            R.id.cl_1,
            R.id.cl_2,
            R.id.cl_3,

            R.id.product_buyNow
    })
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_s1:
                payType = PAY_BALANCE;
                iv_s2.setChecked(false);
                iv_s3.setChecked(false);
                break;
            case R.id.iv_s2:
                payType = PAY_WECHAT;
                iv_s1.setChecked(false);
                iv_s3.setChecked(false);
                break;
            case R.id.iv_s3:
                payType = PAY_AKBI;
                iv_s1.setChecked(false);
                iv_s2.setChecked(false);
                break;
            case R.id.cl_1:
                iv_s1.setChecked(true);
                iv_s2.setChecked(false);
                iv_s3.setChecked(false);
                payType = PAY_BALANCE;
                break;
            case R.id.cl_2:
                iv_s1.setChecked(false);
                iv_s3.setChecked(false);
                iv_s2.setChecked(true);
                payType = PAY_WECHAT;
                break;
            case R.id.cl_3:
                iv_s3.setChecked(true);
                iv_s2.setChecked(false);
                iv_s1.setChecked(false);
                payType = PAY_AKBI;
                break;

            // Checks the address and goods first, then whether the selected method can cover the
            // order, and only then creates it.
            case R.id.product_buyNow:
                if (validateOrder()) {
                    // Guards the single-goods checks below against a quantity of zero by treating
                    // it as 1.
                    if(buyCount == 0){
                        buyCount = 1;
                    }
                    if (singleGoods != null && multiGoods == null) {
                        //单个商品
                        //判断当前选择的支付方式是否足够扣款
                        //先判断是否是使用爱康币购买, true 使用爱康币判定 false 使用金额判定
                        if ("Y".equals(singleGoods.getCoinPay())) {
                            try {
                                LogUtils.debug("getCoinPay", "getMyCnt:" + AppSession.getCoinCount() + " getCoinPay:" + singleGoods.getCoinPaycount());
                                if ((Integer.parseInt(AppSession.getCoinCount())) >= (buyCount * (Integer.parseInt(singleGoods.getCoinPaycount())))) {
                                    //可以支付
                                    new MaterialDialog.Builder(MallPurchaseActivity.this).content("确认支付" + tv_akbi.getText().toString() + "爱康币购买" + UiUtils.nullToEmpty(singleGoods.getShopName()) + "?").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            //爱康币支付 - 商家
                                            createOrder("AKBPay");
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    }).cancelable(false).show();

                                } else {
                                    ToastHelper.showErrorToast("爱康币不足，购买失败！");
                                }
                            } catch (Exception e) {
                                ToastHelper.showErrorToast("爱康币不足，购买失败！");
                            }


                        } else {
                            //使用金额计算
                            if (payType == PAY_BALANCE) {
                                //余额支付需要判断余额是否够支付,够支付才能进行下一步
                                if (Double.parseDouble(UiUtils.isEmpty(AppSession.getBalance()) ? "0" : AppSession.getBalance()) >= (buyCount * (Double.parseDouble(singleGoods.getMoney())))) {
                                    //呼起支付弹框
                                    new MaterialDialog.Builder(MallPurchaseActivity.this).content("确认支付" + tv_money.getText().toString() + UiUtils.nullToEmpty(singleGoods.getShopName()) + "?").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            createOrder("YEPay");
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    }).cancelable(false).show();

                                } else {
                                    //余额不足
                                    ToastHelper.showErrorToast("余额不足！");
                                }
                            } else if (payType == PAY_WECHAT) {

                                // WeChat orders go straight to createOrder with no confirm dialog;
                                // payment itself happens in the WeChat app after the order reply.
                                createOrder("WXPay");
                            } else if (payType == PAY_AKBI) {

                                createOrder("AKBPay");
                            }


                        }


                    } else {
                        if (singleGoods == null && multiGoods != null) {
                            //多个商品
                            //先判断是否是使用爱康币购买, true 使用爱康币判定 false 使用金额判定
                            if ("Y".equals(multiGoods.get(0).getCoinPay())) {
                                try {
                                    int akbi = 0;
                                    for (int x = 0; x < multiGoods.size(); x++) {
                                        int temp = Integer.parseInt(multiGoods.get(x).getCoinPaycount());
                                        akbi += temp * multiGoods.get(x).getOrderSum();
                                    }
                                    if ((Integer.parseInt(AppSession.getCoinCount())) >= akbi) {
                                        //可以支付
                                        new MaterialDialog.Builder(MallPurchaseActivity.this).content("确认支付" + tv_akbi.getText().toString() + "爱康币购买?").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                //爱康币支付 - 商家
                                                createOrder("AKBPay");
                                            }
                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        }).cancelable(false).show();

                                    } else {
                                        ToastHelper.showErrorToast("爱康币不足，购买失败！");
                                    }
                                } catch (Exception e) {
                                    ToastHelper.showErrorToast("爱康币不足，购买失败！");
                                }

                            } else {

                                //微信支付宝
                                if (payType == PAY_BALANCE) {

                                    //余额支付需要判断余额是否够支付,够支付才能进行下一步
                                    double totalSum = 0.00;
                                    for(int y = 0;y < multiGoods.size();y++){
                                        double money = Double.parseDouble(multiGoods.get(y).getMoney()) * multiGoods.get(y).getOrderSum();
                                        totalSum += money;
                                    }
                                    if (Double.parseDouble(UiUtils.isEmpty(AppSession.getBalance()) ? "0" : AppSession.getBalance()) >= totalSum) {
                                        //呼起支付弹框
                                        new MaterialDialog.Builder(MallPurchaseActivity.this).content("确认支付" + tv_money.getText().toString() + "?").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                createOrder("YEPay");
                                            }
                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        }).cancelable(false).show();

                                    } else {
                                        //余额不足
                                        ToastHelper.showErrorToast("余额不足！");
                                    }
                                } else if (payType == PAY_WECHAT) {

                                    createOrder("WXPay");
                                } else if (payType == PAY_AKBI) {

                                    createAliOrder("AliPay");
                                }

                            }
                        }

                    }
                }
                break;
        }
    }

    /**
     * Sets isWechatPay only for "WXPay" and builds an order with the selected address as JSON, the
     * session user fields and one shopping line per item with remark, id and quantity. The reply
     * is handled in showData.
     */
    private void createOrder(String payType) {

        switch (payType) {
            case "WXPay":
                isWechatPay = true;
                break;

            default:
                isWechatPay = false;
                break;
        }

        Gson gson = new Gson();
        InsertshoporderEntity entity = new InsertshoporderEntity();
        entity.setTakeAddress(gson.toJson(selectedAddress));
        entity.setUserPhone(AppSession.userPhone);
        entity.setUserId(AppSession.getUserId());
        entity.setUserName(AppSession.getUserName());
        entity.setCommercialCode(AppSession.getCommercialCode());
        entity.setPayType(payType);
        // In multi mode there is one shopping line per cart item, in list order. In single mode
        // the order has exactly one line.
        if (singleGoods == null && multiGoods != null) {
            List<InsertshoporderEntity.ShoppingListBean> beans = new ArrayList<>();
            //多个商品
            for (int i = 0; i < multiGoods.size(); i++) {
                HomeEverydayBean.DataBean.DataArrayBean multis = multiGoods.get(i);
                InsertshoporderEntity.ShoppingListBean bean = new InsertshoporderEntity.ShoppingListBean();
                bean.setRemark(multis.getRemary());
                bean.setShopId(multis.getHomeshopId());
                bean.setShopNumber(multis.getOrderSum());
                beans.add(bean);
            }
            entity.setShoppingList(beans);
        } else if (singleGoods != null && multiGoods == null) {
            List<InsertshoporderEntity.ShoppingListBean> beans = new ArrayList<>();
            //单个商品
            InsertshoporderEntity.ShoppingListBean bean = new InsertshoporderEntity.ShoppingListBean();
            bean.setRemark(singleGoods.getRemary());
            bean.setShopId(singleGoods.getHomeshopId());
            bean.setShopNumber(singleGoods.getOrderSum());
            beans.add(bean);
            entity.setShoppingList(beans);
        }
        presenter.insertShopOrder(this, entity);
    }

    /**
     * Builds the same order body as createOrder but always with pay type "AliPay". It sets
     * isAliPay and leaves isWechatPay as it is, so the branch showData takes depends on the last
     * createOrder call.
     */
    private void createAliOrder(String payType) {

        switch (payType) {
            case "AliPay":
                isAliPay = true;
                break;

            default:
                isAliPay = false;
                break;
        }

        Gson gson = new Gson();
        InsertshoporderEntity entity = new InsertshoporderEntity();
        entity.setTakeAddress(gson.toJson(selectedAddress));
        entity.setUserPhone(AppSession.userPhone);
        entity.setUserId(AppSession.getUserId());
        entity.setUserName(AppSession.getUserName());
        entity.setCommercialCode(AppSession.getCommercialCode());
        entity.setPayType("AliPay");
        if (singleGoods == null && multiGoods != null) {
            List<InsertshoporderEntity.ShoppingListBean> beans = new ArrayList<>();
            //多个商品
            for (int i = 0; i < multiGoods.size(); i++) {
                HomeEverydayBean.DataBean.DataArrayBean multis = multiGoods.get(i);
                InsertshoporderEntity.ShoppingListBean bean = new InsertshoporderEntity.ShoppingListBean();
                bean.setRemark(multis.getRemary());
                bean.setShopId(multis.getHomeshopId());
                bean.setShopNumber(multis.getOrderSum());
                beans.add(bean);
            }
            entity.setShoppingList(beans);
        } else if (singleGoods != null && multiGoods == null) {
            List<InsertshoporderEntity.ShoppingListBean> beans = new ArrayList<>();
            //单个商品
            InsertshoporderEntity.ShoppingListBean bean = new InsertshoporderEntity.ShoppingListBean();
            bean.setRemark(singleGoods.getRemary());
            bean.setShopId(singleGoods.getHomeshopId());
            bean.setShopNumber(singleGoods.getOrderSum());
            beans.add(bean);
            entity.setShoppingList(beans);
        }
        presenter.insertShopOrder(this, entity);
    }

    /**
     * The address is checked before the goods, so only the first failing check shows its toast.
     */
    private boolean validateOrder() {
        boolean flag = false;
        if (selectedAddress == null) {
            ToastHelper.showErrorToast("请添加收货信息");
        } else if (singleGoods == null && multiGoods == null) {
            ToastHelper.showErrorToast("未获取到商品信息");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Listens for the pay-state action broadcast. The "type" extra defaults to 0, so an intent
     * without it counts as success; 1 and 2 are only logged.
     */
    private void registerPayReceiver() {
        IntentFilter mFilter = new IntentFilter("android.intent.action.PAY_STATE");
        payReceiver = null;
        payReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.debug("MallPurchaseActivity", "BroadcastReceiver 监听支付");
                if (0 == intent.getIntExtra("type", 0)) {
                    LogUtils.debug("MallPurchaseActivity", "BroadcastReceiver 支付成功");
                    // The order is marked with state "2" before the detail screen is opened.
                    payOrder.setIsSucceed("2");
                    // The detail screen is opened only when this activity is on top, so a result
                    // that arrives while another screen is showing opens nothing.
                    if (isTopActivity()) {
                        OrderDetailActivity.startForResult(MallPurchaseActivity.this, payOrder);
                    }

                } else if (1 == intent.getIntExtra("type", 0)) {
                    LogUtils.debug("MallPurchaseActivity", "BroadcastReceiver 支付失败");
                } else if (2 == intent.getIntExtra("type", 0)) {
                    LogUtils.debug("MallPurchaseActivity", "BroadcastReceiver 支付取消");
                }

            }

        };
        // This receiver is registered on each initViews call and unregistered in onDestroy.
        registerReceiver(payReceiver, mFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
    }

    /**
     * Takes the top activity of the most recent task from ActivityManager and compares its class
     * name with this class. The method assumes the returned list is not empty.
     */
    private boolean isTopActivity() {

        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = manager.getRunningTasks(1);

        ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfoList.get(0);

        String topActivityName = runningTaskInfo.topActivity.getClassName();

        return topActivityName.equals(MallPurchaseActivity.class.getName());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker started from the header, with request code 100 and RESULT_OK, is
        // handled here.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null && data.getSerializableExtra("takeAddress") != null) {
                updateaddress.TakeAddressBean entity = (updateaddress.TakeAddressBean) data.getSerializableExtra("takeAddress");
                tvName.setText(UiUtils.nullToEmpty(entity.getGonsignee()));
                tvPhone.setText(UiUtils.nullToEmpty(entity.getPhone()));
                tvAddr.setText(UiUtils.nullToEmpty(entity.getRegion()) + UiUtils.nullToEmpty(entity.getDetaddress()));
                // The picked address is copied into a new LocationListEntity.DataBean, so
                // createOrder sends the same type as the default-address path in showData.
                selectedAddress = new LocationListEntity.DataBean();
                selectedAddress.setAddressid(entity.getAddressid());
                selectedAddress.setDetaddress(entity.getDetaddress());
                selectedAddress.setGonsignee(entity.getGonsignee());
                selectedAddress.setPhone(entity.getPhone());
                selectedAddress.setRegion(entity.getRegion());
                selectedAddress.setState(entity.getState());
                selectedAddress.setUserId(entity.getUserId());
                ctGroup1.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.INVISIBLE);
                ivMall.setVisibility(View.INVISIBLE);
            }
        }
    }
}
