/*
 * Runs a checkout screen for either one product (the "entity2" extra, with its sku and model name)
 * or a list of products (the "entitys" extra), and most branches act only when exactly one of the
 * two is non-null. initViews reads the intent, fills the adapter, adds an address header and asks
 * the presenter for saved addresses, whose reply arrives in showData. refreshTotalPrice then
 * writes coin or cash totals into the footer. The buy button checks the address, funds and chosen
 * pay mode, and submitOrder sends one order request whose reply returns to showData. showData
 * either hands a prepay order to the WeChat SDK or opens the order list, and WeChat results come
 * back through the PAY_STATE receiver registered in initViews and released in onDestroy.
 */
package com.obnevio.module.mall.purchase;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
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
import com.obnevio.module.bean.normalbean.ShoppingCarGoods2;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.obnevio.module.bean.updateaddress;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.order.OrderListActivity;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.module.view.activity.mine.AddressListActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.StateView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yiyanjia.dsdorg.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements AddressContract.View2 so AddressPresenter can report loading state and results
 * (address list, order reply, simple status reply) back through showData.
 */
public class MallPurchaseWebActivity extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {

    /**
     * Rows and radio buttons pair up: cl_1/iv_s1 is balance, cl_2/iv_s2 is WeChat, cl_3/iv_s3 is
     * coin; isClick keeps one checked and mirrors it in payMode.
     */
    @BindView(R.id.cl_1)
    ConstraintLayout mCl1;
    @BindView(R.id.cl_2)
    ConstraintLayout mCl2;
    @BindView(R.id.cl_3)
    ConstraintLayout mCl3;
    @BindView(R.id.iv_s1)
    RadioButton iv_s1;
    @BindView(R.id.iv_s2)
    RadioButton iv_s2;
    @BindView(R.id.iv_s3)
    RadioButton iv_s3;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    /**
     * tv_akbi shows the coin total and tv_money the cash total; refreshTotalPrice makes one of
     * them visible depending on the goods' coinPay flag.
     */
    @BindView(R.id.tv_akbi)
    TextView tv_akbi;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_supMoney)
    TextView tv_supMoney;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    /**
     * Quantity used by the buy-now funds checks; refreshTotalPrice leaves it at the orderSum of
     * the last item in goodsItems, and isClick raises 0 to 1.
     */
    private int buyCount = 0;
    private TextView tvName, tvAddr, tvPhone, tvTips;
    private ImageView ivMall;
    private Group groupNoAddress;
    /**
     * Only read in the pay receiver, which marks it succeeded when it is non-null.
     */
    private OrderEntity.DataBean orderData;                //订单数据
    /**
     * Set from the "entity2" extra in single-product mode; null in list mode.
     */
    private HomeEverydayBean.DataBean.DataArrayBean singleGoods;
    /**
     * Set from the "entitys" extra in list mode; null in single-product mode.
     */
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> goodsList;
    private List<MallDetailHelperEntity> helperList = new ArrayList<>();
    /**
     * Rows shown by goodsAdapter: the single product, or each element of goodsList added in order.
     */
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> goodsItems = new ArrayList<>();
    private MallPurchaseAdapter goodsAdapter;
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> pendingGoods = new ArrayList<>();
    private BroadcastReceiver payStateReceiver;                //微信支付广播
    private StateView     stateView;
    /**
     * Set by submitOrder before the request so showData knows whether the order reply must become
     * a WeChat payment request or goes straight to the order list.
     */
    private boolean       payingByWechat = false;                //判断支付方式是否为微信支付
    /**
     * Values of payMode; isClick compares against them by value.
     */
    public static int PAY_TYPE_WECHAT = 1;
    public static int PAY_TYPE_BALANCE = 2;
    public static int PAY_TYPE_COIN = 3;
    /**
     * Starts at PAY_TYPE_WECHAT, matching iv_s2 being checked in initViews.
     */
    private int payMode = 1;
    /**
     * Address sent with the order; filled from the default address in showData or from the picker
     * in onActivityResult, and checkOrderReady refuses to submit while it is null.
     */
    private LocationListEntity.DataBean selectedAddress;
    /**
     * Sku from the "sku2" extra; only the single-product order uses it, list orders take each
     * item's own sku.
     */
    private String sku;
    private String modelsName;
    private int minOrderCount;
    /**
     * When either flag is true, a BaseSimpleEntity reply copies wantTocart2's orderSum into the
     * stored cart entries with the same homeshopId, then clears the flag.
     */
    private boolean playWithCart = false;
    private boolean playWithCart1 = false;
    private ArrayList<ShoppingCarGoods2> cartGoods = new ArrayList<>();
    private HomeEverydayBean.DataBean.DataArrayBean wantTocart2 = new HomeEverydayBean.DataBean.DataArrayBean();

    /**
     * Opens checkout in single-product mode; the extras use the keys initViews reads back. No
     * "entitys" extra is added, so goodsList stays null for this entry point.
     */
    public static void start(Context context, HomeEverydayBean.DataBean.DataArrayBean entityBean, String sku, String modelsName, int minOrdercnt) {
        Intent intent = new Intent(context, MallPurchaseWebActivity.class);
        intent.putExtra("entity2", entityBean);
        intent.putExtra("sku2", sku);
        intent.putExtra("modelsName", modelsName);
        intent.putExtra("minOrdercnt", minOrdercnt);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_purchase_activity_layout);
        // Binding must follow setContentView so the @BindView fields resolve against this layout.
        ButterKnife.bind(this);                                //绑定到butterknife
    }

    /**
     * Both branches show the balance and WeChat rows, hide the coin row and refresh the balance
     * label from AppSession each time the screen resumes. If both or neither goods source is set,
     * the rows keep their layout defaults.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (singleGoods==null&&goodsList!=null){
            mCl1.setVisibility(View.VISIBLE);
            mCl2.setVisibility(View.VISIBLE);
            mCl3.setVisibility(View.GONE);
            tv_supMoney.setText("余额支付("+AppSession.getBalance()+")");
        }else if (goodsList==null&&singleGoods!=null){
            singleGoods.getCoinPay();
            mCl1.setVisibility(View.VISIBLE);
            mCl2.setVisibility(View.VISIBLE);
            mCl3.setVisibility(View.GONE);
            tv_supMoney.setText("余额支付("+AppSession.getBalance()+")");
        }
    }

    /**
     * Reads the intent extras, builds goodsItems and goodsAdapter for the active mode, attaches
     * the address header, starts the default-address lookup, then computes totals and registers
     * the pay receiver. The order matters: goodsAdapter must exist before addHeaderView and
     * setupRecyclerView, and refreshTotalPrice reads goodsItems filled just before it.
     */
    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("结算中心");
        stateView = StateView.attach(MallPurchaseWebActivity.this);
        rv.setNestedScrollingEnabled(false);
        // Default selection agrees with payMode starting at PAY_TYPE_WECHAT.
        iv_s2.setChecked(true);
        sku = getIntent().getStringExtra("sku2");
        modelsName = getIntent().getStringExtra("modelsName");
        minOrderCount = getIntent().getIntExtra("minOrdercnt", 0);
        singleGoods = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        goodsList = (ArrayList<HomeEverydayBean.DataBean.DataArrayBean>) getIntent().getSerializableExtra("entitys");
        // Single mode: a non-empty model name from the intent overrides the product's own before
        // it is shown and ordered.
        if (goodsList==null) {
            if (!UiUtils.isEmpty(modelsName)) {
                singleGoods.setModelsName(modelsName);
            }
            goodsItems.add(singleGoods);
            goodsAdapter = new MallPurchaseAdapter(R.layout.mall_purchase_adapter_layout, goodsItems);
        } else {
            // List mode adds every element to goodsItems and creates the adapter only when
            // singleGoods is null.
            if (singleGoods==null) {
                for (int i = 0; i < goodsList.size(); i++) {
                    goodsItems.add(goodsList.get(i));
                }
                goodsAdapter = new MallPurchaseAdapter(R.layout.mall_purchase_adapter_layout, goodsItems);
            }
        }
        //添加head
        View headview = getLayoutInflater().inflate(R.layout.mall_purchase_adapter_headview_layout, null);
        // The header holds the delivery address; until one is known it shows the add-address tip
        // and icon instead of the name, phone and address group.
        ConstraintLayout head_cl = (ConstraintLayout) headview.findViewById(R.id.head_root);
        head_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address list in selection mode; the choice returns in onActivityResult
                // under request code 100.
                Intent intent = new Intent(MallPurchaseWebActivity.this, AddressListActivity.class);
                intent.putExtra("select", true);
                startActivityForResult(intent, 100);
            }
        });
        tvName = (TextView) headview.findViewById(R.id.tv_name);   //顾客
        tvPhone = (TextView) headview.findViewById(R.id.tv_phone);//手机号
        tvAddr = (TextView) headview.findViewById(R.id.tv_addr);   //地址
        tvTips = (TextView) headview.findViewById(R.id.tv_tips);          //添加收获地址
        ivMall = (ImageView) headview.findViewById(R.id.iv_mall);           //商城风格图标
        groupNoAddress = (Group) headview.findViewById(R.id.ct_group1);  //存在地址的情况
        groupNoAddress.setVisibility(View.INVISIBLE);         //隐藏地址
        tvTips.setVisibility(View.VISIBLE);
        ivMall.setVisibility(View.VISIBLE);
        goodsAdapter.addHeaderView(headview);

        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, goodsAdapter);

        //检查是否有默认地址
        presenter.getLocation();
        goodsAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                goodsItems.get(position).getOrderSum();
                switch (view.getId()) {
                    default:
                        break;
                }
            }
        });
        // Runs after goodsItems is filled, so the totals reflect the quantities delivered in the
        // intent.
        refreshTotalPrice();
        //注册微信支付广播
        registerPayReceiver();

    }

    /**
     * Works in two passes. First, by the coinPay flag ("Y" means coin pricing; list mode reads
     * only the first item's flag), it shows tv_akbi with the sum of coinPaycount × orderSum or
     * tv_money with the cash sum, and a parse failure leaves the label text as it was. Second, it
     * always recomputes the cash sum with empty strings as zero, rewrites tv_money and adds
     * per-item freight.
     */
    private void refreshTotalPrice() {
        //获取商品的总价并且显示
        if (goodsList==null&&singleGoods!=null){
            // Example: two units of an item priced "150" coins put "300" in tv_akbi.
            boolean coinEnabled = "Y".equals(singleGoods.getCoinPay());
            if (coinEnabled) {
                tv_money.setVisibility(View.INVISIBLE);
                tv_akbi.setVisibility(View.VISIBLE);
                int totalCoin = 0;
                try{
                for (HomeEverydayBean.DataBean.DataArrayBean item : goodsItems) {
                    int itemCot = item.getOrderSum();                        // 购买数量
                    // Integer.parseInt throws on an empty or non-integer coin price; the catch
                    // then skips setText.
                    int itemCoin = Integer.parseInt(item.getCoinPaycount());// 商品价格
                    totalCoin += itemCoin * itemCot;
                }
                tv_akbi.setText(totalCoin + "");
            } catch (Exception e) {

            }
            }else{
                tv_money.setVisibility(View.VISIBLE);
                tv_akbi.setVisibility(View.INVISIBLE);

                double sumPrice = 0;
                try {

                    for (HomeEverydayBean.DataBean.DataArrayBean item : goodsItems) {
                        int itemCot = item.getOrderSum();                        // 购买数量
                        // Double.parseDouble throws on an empty price here; this pass has no empty
                        // check, unlike the second pass below.
                        double itemPri = Double.parseDouble(item.getMoney());// 商品价格
                        sumPrice += itemPri * itemCot;
                    }
                    // Example: price "19.9" × 3 gives 59.7, shown as "59.70".
                    tv_money.setText("" + String.format("%.2f", sumPrice));
                } catch (Exception e) {

                }
            }
        }else if (singleGoods==null&&goodsList!=null){
            // List mode decides coin or cash from the first item only, so the whole list is priced
            // by that item's flag.
            boolean coinEnabled = "Y".equals(goodsList.get(0).getCoinPay());
            if (coinEnabled) {
                tv_money.setVisibility(View.INVISIBLE);
                tv_akbi.setVisibility(View.VISIBLE);
                int totalCoin = 0;
                try{
                    for (HomeEverydayBean.DataBean.DataArrayBean item : goodsItems) {
                        int itemCot = item.getOrderSum();                        // 购买数量
                        int itemCoin = Integer.parseInt(item.getCoinPaycount());// 商品价格
                        totalCoin += itemCoin * itemCot;
                    }
                    tv_akbi.setText(totalCoin + "");
                } catch (Exception e) {

                }
            }else{
                tv_money.setVisibility(View.VISIBLE);
                tv_akbi.setVisibility(View.INVISIBLE);

                double sumPrice = 0;
                try {

                    for (HomeEverydayBean.DataBean.DataArrayBean item : goodsItems) {
                        int itemCot = item.getOrderSum();                        // 购买数量
                        double itemPri = Double.parseDouble(item.getMoney());// 商品价格
                        sumPrice += itemPri * itemCot;
                    }
                    DecimalFormat df = new DecimalFormat("#.00");
                    tv_money.setText("" + String.format("%.2f", sumPrice));
                } catch (Exception e) {

                }
            }
        }

        // Second pass, independent of the coin flag: empty price or freight strings count as 0,
        // freight is added once per item rather than per unit, and buyCount ends as the last
        // item's quantity.
        double itemsprice = 0;
        double freight = 0;
        for (HomeEverydayBean.DataBean.DataArrayBean item : goodsItems) {
            // Example: items ("12.50", qty 2, freight "5") and ("3", qty 1, freight "") give
            // itemsprice 28.0 and freight 5.0.
            itemsprice += (TextUtils.isEmpty(item.getMoney())? 0  :Double.parseDouble(item.getMoney())) * item.getOrderSum();
            freight += TextUtils.isEmpty(item.getExpressageMoney()) ? 0 : Double.parseDouble(item.getExpressageMoney());
            buyCount = item.getOrderSum();
        }
        // Shows "¥ 28.00" for the example; the block below rewrites it as "¥28.00" when
        // UiUtils.isNumber accepts the value.
        tv_money.setText("¥ " + String.format("%.2f", itemsprice));
        try {
            boolean isnum = UiUtils.isNumber(itemsprice);
            if (isnum) {
                tv_money.setText("¥"+String.format("%.2f", itemsprice));
            }
        } catch (Exception ex) {

        }
        // Freight changes the labels only when positive; with the example tv_money becomes
        // "¥33.00" and tv_freight "(运费  ¥5.0)", since a double concatenates as "5.0".
        if(singleGoods !=null&&goodsList==null){
            // 运费
            if (freight>0){
                tv_money.setText("¥ " + String.format("%.2f", itemsprice + freight));
                tv_freight.setText("(运费  " + freight + ")");
            try {
                boolean isnum = UiUtils.isNumber(itemsprice + freight);
                if (isnum) {
                    tv_money.setText("¥"+String.format("%.2f", itemsprice + freight));
                }
                isnum = UiUtils.isNumber(freight);
                if (isnum) {
                    tv_freight.setText("(运费  ¥" + freight + ")");
                }

                } catch (Exception ex) {

                }
            }else {
                // With no freight in single mode the freight label shows the product's expressage
                // text, or empty when it has none.
                tv_freight.setText(UiUtils.isEmpty(singleGoods.getExpressage())?"":singleGoods.getExpressage());
            }

        }else if (goodsList!=null&&singleGoods==null){
            // 运费
            if (freight>0){
                tv_money.setText("¥ " + String.format("%.2f", itemsprice + freight));
                tv_freight.setText("(运费  " + freight + ")");
                try {
                    boolean isnum = UiUtils.isNumber(itemsprice + freight);
                    if (isnum) {
                        tv_money.setText("¥"+String.format("%.2f", itemsprice + freight));
                    }
                    isnum = UiUtils.isNumber(freight);
                    if (isnum) {
                        tv_freight.setText("(运费  ¥" + freight + ")");
                    }

                } catch (Exception ex) {

                }
            }
        }
    }


    /**
     * Handles buy-now and the pay-mode rows. Buy-now first requires an address and goods, then
     * picks a path: coin-priced goods pay with coins whatever payMode says; otherwise balance mode
     * confirms in a dialog after a funds check, while WeChat and coin modes submit without a
     * dialog.
     */
    @OnClick({R.id.iv_s1, R.id.iv_s2, R.id.iv_s3, R.id.cl_1, R.id.cl_2, R.id.cl_3, R.id.product_buyNow})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.product_buyNow:
                // checkOrderReady shows its own toast, so nothing more is done when it fails.
                if (!checkOrderReady()) {

                } else {
                    // A quantity of 0 is treated as 1 for the funds checks below.
                    if (buyCount==0){
                        buyCount = 1;
                    }
                    if ((singleGoods != null && goodsList == null)) {
                        if ("Y".equals(singleGoods.getCoinPay())) {
                            try {
                                LogUtils.debug("getCoinPay","getMyCnt:"+AppSession.getCoinCount()+" getCoinPay:"+singleGoods.getCoinPaycount());
                                // Example: 500 coins held, quantity 2, price "200" needs 400, so
                                // the confirm dialog opens; at "300" it needs 600 and the shortage
                                // toast shows. A non-numeric coin count or price lands in the
                                // catch and shows the same toast.
                                if (Integer.parseInt(AppSession.getCoinCount()) >= buyCount * Integer.parseInt(singleGoods.getCoinPaycount())) {
                                    new MaterialDialog.Builder(this)
                                            .content("确认支付" + tv_akbi.getText().toString() + "爱康币购买" + UiUtils.nullToEmpty(singleGoods.getShopName()) + "?")
                                            .positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();

                                            // Submitted only on the positive button;
                                            // cancelable(false) stops back or outside taps from
                                            // closing the dialog without a choice.
                                            submitOrder("AKBPay");
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    }).cancelable(false).show();
                                } else {
                                    ToastHelper.show("爱康币不足，购买失败！");
                                }
                            } catch (Exception ex) {
                                ToastHelper.show("爱康币不足，购买失败！");
                            }
                        } else {
                            if (payMode == PAY_TYPE_BALANCE) {
                                // An empty balance string is read as "0".
                                double blance = Double.parseDouble(UiUtils.isEmpty(AppSession.getBalance()) ? "0" : AppSession.getBalance());
                                // Required amount is quantity × price plus freight counted once;
                                // e.g. 2 × "30" + "8" = 68, so a balance of "60" gets the shortage
                                // toast.
                                if (blance >= buyCount * Double.parseDouble(singleGoods.getMoney()) + (TextUtils.isEmpty(singleGoods.getExpressageMoney()) ? 0 : Double.parseDouble(singleGoods.getExpressageMoney()))) {
                                    new MaterialDialog.Builder(this)
                                            .content("确认支付" + tv_money.getText().toString() + UiUtils.nullToEmpty(singleGoods.getShopName()) + "?")
                                            .positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();

                                            submitOrder("YEPay");
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    }).cancelable(false).show();
                                } else {
                                    ToastHelper.show("余额不足！");
                                }
                            } else if (payMode == PAY_TYPE_WECHAT) {
                                    // WeChat pays in the SDK after the order reply, so no local
                                    // funds check or confirmation happens here.
                                    submitOrder("WXPay");
                            } else if (payMode == PAY_TYPE_COIN) {
                                submitOrder("AKBPay");
                            }

                        }

                    }else if((goodsList != null && singleGoods == null)) {

                        // As in refreshTotalPrice, the first item's flag decides coin pricing for
                        // the whole list.
                        boolean coinEnabled = "Y".equals(goodsList.get(0).getCoinPay());
                        if (coinEnabled){
                            int totalCoin = 0;
                            try {
                                // The coin total is summed from each line's own quantity rather
                                // than buyCount.
                                for (int i = 0; i < goodsList.size(); i++) {
                                    int itemCoin = Integer.parseInt(goodsList.get(i).getCoinPaycount());// 商品价格
                                    totalCoin += itemCoin * goodsList.get(i).getOrderSum();
                                }
                                if (Integer.parseInt(AppSession.getCoinCount()) >= totalCoin) {
                                    new MaterialDialog.Builder(this)
                                            .content("确认支付" + tv_akbi.getText().toString() + "爱康币购买?")
                                            .positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            submitOrder("AKBPay");
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    }).cancelable(false).show();
                                } else {
                                    ToastHelper.show("爱康币不足，购买失败！");
                                }
                            } catch (Exception ex) {
                                ToastHelper.show("爱康币不足，购买失败！");
                            }
                        }else{
                            if (payMode == PAY_TYPE_BALANCE) {
                                // Cash total adds each line's price × quantity plus that line's
                                // freight once; e.g. ("10", 3, "5") and ("4", 1, "") gives 39.
                                double allMoney = 0;
                                for (int i = 0; i < goodsList.size(); i++) {

                                    allMoney += Double.parseDouble(goodsList.get(i).getMoney()) * goodsList.get(i).getOrderSum();
                                    allMoney += TextUtils.isEmpty(goodsList.get(i).getExpressageMoney()) ? 0 : Double.parseDouble(goodsList.get(i).getExpressageMoney());
                                }
                                double blance = Double.parseDouble(UiUtils.isEmpty(AppSession.getBalance()) ? "0" : AppSession.getBalance());
                                if (blance >= allMoney) {
                                    new MaterialDialog.Builder(this)
                                            .content("确认支付" + tv_money.getText().toString() + "?")
                                            .positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            submitOrder("YEPay");
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    }).cancelable(false).show();
                                } else {
                                    ToastHelper.show("余额不足！");
                                }

                            } else if (payMode == PAY_TYPE_WECHAT) {
                                submitOrder("WXPay");
                            } else if (payMode == PAY_TYPE_COIN) {
                                submitOrder("AKBPay");
                            }
                        }

                    }
                }
                break;
            // Row taps set all three buttons explicitly; direct taps on a radio button only clear
            // the other two because the tapped button checks itself.
            case R.id.cl_1:
                iv_s1.setChecked(true);
                iv_s2.setChecked(false);
                iv_s3.setChecked(false);
                payMode = PAY_TYPE_BALANCE;
                break;
            case R.id.cl_2:
                iv_s1.setChecked(false);
                iv_s3.setChecked(false);
                iv_s2.setChecked(true);
                payMode = PAY_TYPE_WECHAT;
                break;
            case R.id.cl_3:
                iv_s3.setChecked(true);
                iv_s2.setChecked(false);
                iv_s1.setChecked(false);
                payMode = PAY_TYPE_COIN;
                break;
            case R.id.iv_s1:
                payMode = PAY_TYPE_BALANCE;
                iv_s2.setChecked(false);
                iv_s3.setChecked(false);
                break;
            case R.id.iv_s2:
                payMode = PAY_TYPE_WECHAT;
                iv_s1.setChecked(false);
                iv_s3.setChecked(false);
                break;
            case R.id.iv_s3:
                payMode = PAY_TYPE_COIN;
                iv_s1.setChecked(false);
                iv_s2.setChecked(false);
                break;
        }
    }


    /**
     * Returns RESULT_OK to the caller before closing.
     */
    public void back(View view) {
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Ignores the message text and switches the state view to its loading state.
     */
    @Override
    public void showMessage(String message) {
        stateView.showLoading();

    }

    /**
     * Entry point for presenter replies, dispatched by type: the address list, the order reply, or
     * a simple status reply used for cart sync.
     */
    @Override
    public void showData(Object result) {

        if (result instanceof LocationListEntity) {
            boolean isnoAddr = true;
            // Every address whose state is "1" is applied in turn, so if several are marked the
            // last wins; with none the header keeps its add-address state and selectedAddress
            // stays null.
            for (LocationListEntity.DataBean item : ((LocationListEntity) result).getData()) {
                if ("1".equals(item.getState())) {
                    //自动填入默认地址
                    tvName.setText(item.getGonsignee());
                    tvPhone.setText(item.getPhone());
                    tvAddr.setText(item.getRegion() + item.getDetaddress());
                    selectedAddress = item;
                    isnoAddr = false;
                }
            }
            if (!isnoAddr) {
                LogUtils.debug("noAddr", "noAddr");
                // Only the visibility swap is posted to the UI thread; the text setters above run
                // on the calling thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        groupNoAddress.setVisibility(View.VISIBLE);
                        tvTips.setVisibility(View.INVISIBLE);
                        ivMall.setVisibility(View.INVISIBLE);
                    }
                });
            }
        } else if (result instanceof WxPayOrderEntity) {//调用微信预订单获取
            // Posts a "person_reflesh" event through the presenter's repository on every order
            // reply, whatever the pay type.
            presenter.repository.post("person_reflesh", "");
            WxPayOrderEntity entity = (WxPayOrderEntity) result;
            // WeChat orders copy the prepay fields into a PayReq and hand it to the shared API in
            // MyApplication; the outcome returns later as the PAY_STATE broadcast handled by
            // registerPayReceiver.
            if (payingByWechat) {
                PayReq request = new PayReq();
                request.appId = entity.getData().getPay().getAppid();
                request.partnerId = entity.getData().getPay().getPartnerid();
                request.prepayId = entity.getData().getPay().getPrepayid();
                request.packageValue = entity.getData().getPay().getPackageX();
                request.nonceStr = entity.getData().getPay().getNoncestr();
                request.timeStamp = entity.getData().getPay().getTimestamp();
                request.sign = entity.getData().getPay().getSign();
                MyApplication.wxApi.sendReq(request);
            } else {
                // Other pay types need no client-side payment step, so it broadcasts the two
                // screen actions, opens the order list at position 0 and closes checkout.
                sendBroadcast(new Intent("android.GoodsShowWebActivity"));
                sendBroadcast(new Intent("android.WebActivity"));
                Intent intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("turnPosition", 0);
                startActivity(intent);
                finish();
            }
        } else if (result instanceof BaseSimpleEntity) {
            LogUtils.verbose("MallPurchaseActivity", ((BaseSimpleEntity) result).getMsg());

            // Reloads the cart stored in AppSession as JSON; the flags below decide whether any
            // entry is rewritten.
            String json = AppSession.getCartJson();
            cartGoods = new Gson().fromJson(json, new TypeToken<ArrayList<ShoppingCarGoods>>() {
            }.getType());

            if (playWithCart) {
                goodsAdapter.notifyDataSetChanged();
                playWithCart = false;
                // Walks every group and item, copies wantTocart2's orderSum onto entries with the
                // same homeshopId, and saves the whole cart after each group.
                for (int i = 0; i < cartGoods.size(); i++) {
                    ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = cartGoods.get(i).getDataBeans();
                    for (int j = 0; j < dataBeans.size(); j++) {
                        ShoppingCarBuyGoodEntity3.DataBean dataBean = dataBeans.get(j);
                        if (dataBean.getHomeshopId().equals(wantTocart2.getHomeshopId())) {
                            dataBean.setOrderSum(wantTocart2.getOrderSum());
                        }
                        dataBeans.set(j, dataBean);
                    }
                    cartGoods.get(i).setDataBeans(dataBeans);
                    AppSession.saveCartJson(new Gson().toJson(cartGoods));
                }
            }
            // Same cart update as above, driven by the second flag.
            if (playWithCart1) {
                goodsAdapter.notifyDataSetChanged();
                playWithCart1 = false;
                for (int i = 0; i < cartGoods.size(); i++) {
                    ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = cartGoods.get(i).getDataBeans();
                    for (int j = 0; j < dataBeans.size(); j++) {
                        ShoppingCarBuyGoodEntity3.DataBean dataBean = dataBeans.get(j);
                        if (dataBean.getHomeshopId().equals(wantTocart2.getHomeshopId())) {
                            dataBean.setOrderSum(wantTocart2.getOrderSum());
                        }
                        dataBeans.set(j, dataBean);
                    }
                    cartGoods.get(i).setDataBeans(dataBeans);
                    AppSession.saveCartJson(new Gson().toJson(cartGoods));
                }
            }
        }
    }


    @Override
    public void showLoading() {
        // Switches the state view to its content state.
        stateView.showContent();
    }

    /**
     * This and the two callbacks below are contract methods that this screen leaves empty.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void selectTab(int pos) {

    }

    @Override
    public void refreshList() {

    }

    //提交订单
    private void submitOrder(String payMode) {

        // The parameter shadows the payMode field and holds the pay-type code ("WXPay", "YEPay" or
        // "AKBPay"); recording the WeChat case must happen before the request so showData can
        // choose its branch.
        payingByWechat = "WXPay".equals(payMode);

        Gson gson = new Gson();
        List<InsertshoporderEntity.ShoppingListBean> shoppingList = new ArrayList<>();
        InsertshoporderEntity entity = new InsertshoporderEntity();
        // The address goes out as a JSON string of LocationListEntity.DataBean; onActivityResult
        // builds that same type, so both address sources serialize alike.
        entity.setTakeAddress(gson.toJson(selectedAddress));
        entity.setUserPhone(AppSession.userPhone);
        entity.setUserId(AppSession.getUserId());
        entity.setUserName(AppSession.getUserName());
        entity.setCommercialCode(AppSession.getCommercialCode());
        entity.setPayType(payMode);
        // List mode adds one line per goodsList element with that item's own sku and quantity; the
        // loop variable shadows the singleGoods field.
        if ((singleGoods == null && goodsList != null)) {
            for (int i = 0; i < goodsList.size(); i++) {
                HomeEverydayBean.DataBean.DataArrayBean singleGoods = goodsList.get(i);
                InsertshoporderEntity.ShoppingListBean list = new InsertshoporderEntity.ShoppingListBean();
                list.setRemark(singleGoods.getRemary());
                list.setShopId(singleGoods.getHomeshopId());
                list.setShopNumber(singleGoods.getOrderSum());
                list.setSku(singleGoods.getSku());
                list.setModelsName(singleGoods.getModelsName());
                shoppingList.add(list);
            }
            entity.setShoppingList(shoppingList);
        }else if ((singleGoods != null && goodsList == null)) {
            List<InsertshoporderEntity.ShoppingListBean> shoppingListBeen = new ArrayList<>();
            InsertshoporderEntity.ShoppingListBean list = new InsertshoporderEntity.ShoppingListBean();
            list.setRemark(singleGoods.getRemary());
            list.setShopId(singleGoods.getHomeshopId());
            list.setShopNumber(singleGoods.getOrderSum());
            list.setModelsName(singleGoods.getModelsName());
            list.setSku(sku);
            shoppingListBeen.add(list);
            entity.setShoppingList(shoppingListBeen);
        }

        // The reply arrives in showData as a WxPayOrderEntity for every pay type.
        presenter.insertShopOrder(this, entity);
    }

    private boolean checkOrderReady() {//检查订单是否准备好
        // Address is checked before goods, so with neither set only the address toast appears.
        if (selectedAddress == null) {
            ToastHelper.show("请添加收货信息");
            return false;
        }
        if (singleGoods == null && goodsList == null) {
            ToastHelper.show("未获取到商品信息");
            return false;
        }
        return true;
    }

    private void registerPayReceiver() { // 注册广播接收器
        // Listens for the PAY_STATE action, whose int extra "type" reports the WeChat result: 0
        // success, 1 failure, 2 cancel.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PAY_STATE");
        payStateReceiver = null;
        payStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.debug("MallPurchaseActivity", "BroadcastReceiver 监听支付");
                // An intent without a "type" extra reads as 0 and follows the success path.
                if (0 == intent.getIntExtra("type", 0)) {
                    LogUtils.debug("MallPurchaseActivity", "BroadcastReceiver 支付成功");
                    // Marks the held order as succeeded when one is set.
                    if (orderData != null) {
                        orderData.setIsSucceed("2");
                    }
                    // These two broadcasts go out on both success and cancel so screens listening
                    // for these actions are told before checkout closes.
                    Intent intent1 = new Intent("android.GoodsShowWebActivity");
                    sendBroadcast(intent1);
                    Intent intent2 = new Intent("android.WebActivity");
                    sendBroadcast(intent2);

                    // The order list opens only when checkout is still the top activity, at
                    // position 3 for success; the screen finishes either way.
                    if (isTopActivity()) {
                        OrderListActivity.start(context, 3);
                    }
                    finish();
                } else if (1 == intent.getIntExtra("type", 0)) {
                    LogUtils.debug("MallPurchaseActivity", "BroadcastReceiver 支付失败");
                } else if (2 == intent.getIntExtra("type", 0)) {
                    LogUtils.debug("MallPurchaseActivity", "BroadcastReceiver 支付取消");
                    Intent intent1 = new Intent("android.GoodsShowWebActivity");
                    sendBroadcast(intent1);
                    Intent intent2 = new Intent("android.WebActivity");
                    sendBroadcast(intent2);
                    if (isTopActivity()) {
                        // Cancel opens the order list at position 1 when checkout is on top.
                        OrderListActivity.start(context, 1);
                    }
                    finish();
                }
            }
        };
        // Registered in initViews and unregistered in onDestroy, so it lives as long as the
        // activity.
        registerReceiver(payStateReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initViews registered the receiver.
        if (payStateReceiver != null) {
            unregisterReceiver(payStateReceiver);
        }
    }

    private boolean isTopActivity() {
        // Compares the class name of the top activity in the most recent task, from
        // getRunningTasks(1), with this class.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String clsName = cn.getClassName();
        return clsName.equals(MallPurchaseWebActivity.class.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 belongs to the address picker started from the header; other results
        // are ignored.
        if (requestCode==100&&resultCode==RESULT_OK){
            if (data!=null&&data.getSerializableExtra("takeAddress")!=null) {
                // Copies the picked TakeAddressBean field by field into a fresh
                // LocationListEntity.DataBean so submitOrder serializes the same type as the
                // default lookup, while null text shows as empty on screen.
                updateaddress.TakeAddressBean bean = (updateaddress.TakeAddressBean) data.getSerializableExtra("takeAddress");
                tvName.setText(UiUtils.nullToEmpty(bean.getGonsignee()));   //顾客
                tvPhone.setText(UiUtils.nullToEmpty(bean.getPhone()));//手机号
                tvAddr.setText(UiUtils.nullToEmpty(bean.getRegion()) + UiUtils.nullToEmpty(bean.getDetaddress()));   //地址
                selectedAddress = new LocationListEntity.DataBean();
                selectedAddress.setAddressid(bean.getAddressid());
                selectedAddress.setDetaddress(bean.getDetaddress());
                selectedAddress.setGonsignee(bean.getGonsignee());
                selectedAddress.setPhone(bean.getPhone());
                selectedAddress.setRegion(bean.getRegion());
                selectedAddress.setState(bean.getState());
                selectedAddress.setUserId(bean.getUserId());
                // Same visibility swap as in showData; activity results arrive on the main thread,
                // so no runOnUiThread is needed.
                groupNoAddress.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.INVISIBLE);
                ivMall.setVisibility(View.INVISIBLE);
            }
        }
    }
}
