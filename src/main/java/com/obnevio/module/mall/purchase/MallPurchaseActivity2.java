/*
 * Runs a checkout screen for either one item with a chosen SKU or a list of items, read from the
 * launching Intent into singleEntity or multiEntities. Exactly one of those two is expected to be
 * non-null, and nearly every method branches on which one it is. The user changes quantities,
 * picks an address and a payment method, and submits an order through the presenter. Presenter
 * results come back through showData, which routes them by type: the address list fills the
 * header, the order response starts WeChat or Alipay payment or opens the order list, and a simple
 * response copies the changed quantity into the cart JSON kept in AppSession. Payment outcomes
 * arrive later through the PAY_STATE broadcast receiver or through payHandler.
 */
package com.obnevio.module.mall.purchase;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.InsertshoporderEntity;
import com.obnevio.module.bean.LocationListEntity;
import com.obnevio.module.bean.MallDetailHelperEntity;
import com.obnevio.module.bean.WxPayOrderEntity;
import com.obnevio.module.bean.normalbean.ShoppingCarGoods;
import com.obnevio.module.bean.normalbean.ShoppingCarGoods2;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.responsebean.PayResult;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.obnevio.module.bean.updateaddress;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.model.mine.AddressModel;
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yiyanjia.dsdorg.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MallPurchaseActivity2 extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {

    /**
     * Codes for the payType field; isClick sets them and the buy button dispatches on them.
     * PAY_WECHAT equals the field's initial value 1, which matches iv_s2 being pre-checked in
     * initViews.
     */
    public static int PAY_WECHAT = 1;
    public static int PAY_BALANCE=2;
    public static int PAY_COIN=3;
    public static int PAY_ALIPAY=5;

    private MallPurchaseAdapter adapter;
    private TextView nameView;
    private TextView phoneView;
    private TextView addressView;
    /**
     * Delivery address sent with the order as JSON. It stays null until showData finds an entry
     * with state "1" or onActivityResult returns a chosen one, and checkOrderPrerequisites refuses
     * to submit while it is null.
     */
    private LocationListEntity.DataBean address;
    private StateView stateView;
    @BindView(R.id.rv)
    RecyclerView rv;
    /*金额*/
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_akbi)
    TextView tv_akbi;
    /*运费*/
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.iv_s1)
    RadioButton iv_s1;
    @BindView(R.id.iv_s2)
    RadioButton iv_s2;
    @BindView(R.id.iv_s3)
    RadioButton iv_s3;
    @BindView(R.id.iv_s5)
    RadioButton iv_s5;
    /*余额支付*/
    @BindView(R.id.cl_1)
    ConstraintLayout mCl1;
    /*微信支付*/
    @BindView(R.id.cl_2)
    ConstraintLayout mCl2;
    /*爱康币支付*/
    @BindView(R.id.cl_3)
    ConstraintLayout mCl3;
    /*支付宝支付*/
    @BindView(R.id.cl_5)
    ConstraintLayout mCl5;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_check_txt)
    TextView tv_check_txt;

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.ll_pay) LinearLayout ll_pay;
    @BindView(R.id.tv_supMoney) TextView tv_supMoney;

    private ImageView mallImageView;
    private Group addressGroup;
    private String sku;
    private String modelsName;
    /**
     * Minimum quantity from the "minOrdercnt" extra; the default 0 means the ll_reduce handler
     * applies no minimum from this source.
     */
    private int minOrderCount;
    private List<MallDetailHelperEntity> mallDetailHelpers = new ArrayList<>();
    /**
     * Rows shown by the adapter. They are added as the same objects held by singleEntity or
     * multiEntities, so setOrderSum on a row also changes the entries that submitOrder later
     * reads.
     */
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> dataList = new ArrayList<>();
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> secondDataList = new ArrayList<>();
    private Context context;
    /**
     * isWxPay and isAliPay choose the branch showData takes when the order response arrives. The
     * buy button clears both; balance and coin payments leave both false, which sends showData to
     * the order-list branch.
     */
    private boolean isWxPay = false;
    private boolean isAliPay = false;
    /**
     * Current payment choice, one of the PAY_ constants; the buy button reads it only for items
     * whose coinPay is not "Y".
     */
    private int payType = 1;
    private BroadcastReceiver payReceiver;

    /**
     * Single-item entry point: it puts the item under "entity2" and sets no "entitys" extra, so
     * initViews takes the single-item path. The SKU and model name go in separate extras and
     * override or accompany the item's own fields.
     */
    public static void start2(Context context,  HomeEverydayBean.DataBean.DataArrayBean entity, String sku, String modelsName, int minOrdercnt) {
        Intent intent = new Intent(context, MallPurchaseActivity2.class);
        intent.putExtra("entity2", entity);
        intent.putExtra("sku2", sku);
        intent.putExtra("modelsName", modelsName);
        intent.putExtra("minOrdercnt", minOrdercnt);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_purchase_activity_layout);
        context = MallPurchaseActivity2.this;
        // The ButterKnife binding must happen before any @BindView field is used, including the
        // calls in onResume.
        ButterKnife.bind(this);
    }
    /**
     * Recomputes the visibility of the payment rows and the balance label on every resume, so the
     * label shows the current AppSession balance after returning from another screen. Both
     * branches show the balance and WeChat rows and hide the coin row; the Alipay row is left as
     * the layout defines it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (singleEntity == null && multiEntities != null) {

            mCl1.setVisibility(View.VISIBLE);
            mCl2.setVisibility(View.VISIBLE);
            mCl3.setVisibility(View.GONE);

            tv_supMoney.setText("余额支付("+AppSession.getBalance()+")");
        } else if (multiEntities == null && singleEntity != null) {
            String coinPay = singleEntity.getCoinPay();

            mCl1.setVisibility(View.VISIBLE);
            mCl2.setVisibility(View.VISIBLE);
            mCl3.setVisibility(View.GONE);

            tv_supMoney.setText("余额支付("+AppSession.getBalance()+")");
        }
    }
    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("结算中心");
        stateView = StateView.inject(this);
        // 让RecyclerView禁用滑动事件
        rv.setNestedScrollingEnabled(false);

        // WeChat is checked by default, consistent with payType starting at PAY_WECHAT.
        iv_s2.setChecked(true);

        sku = getIntent().getStringExtra("sku2");
        modelsName = getIntent().getStringExtra("modelsName");
        minOrderCount = getIntent().getIntExtra("minOrdercnt", 0);
        singleEntity = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        multiEntities = (ArrayList<HomeEverydayBean.DataBean.DataArrayBean>) getIntent().getSerializableExtra("entitys");
        if (multiEntities == null) {
            // A non-empty model name from the extras replaces the item's own, so the row and the
            // submitted order show the chosen model.
            if (!UiUtils.isEmpty(modelsName)) {
                singleEntity.setModelsName(modelsName);
            }
            dataList.add(singleEntity);
            adapter = new MallPurchaseAdapter(R.layout.mall_purchase_adapter_layout, dataList);
        } else {
            if (singleEntity == null) {
                for (int index = 0; index < multiEntities.size(); index++) {
                    dataList.add(multiEntities.get(index));
                }
                adapter = new MallPurchaseAdapter(R.layout.mall_purchase_adapter_layout, dataList);
            }
        }

        // The whole header acts as an address picker: tapping it opens AddressListActivity in
        // select mode with request code 100, and onActivityResult handles the result.
        View headView = getLayoutInflater().inflate(R.layout.mall_purchase_adapter_headview_layout, null);
        ConstraintLayout addressRoot = headView.findViewById(R.id.head_root);
        addressRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MallPurchaseActivity2.this, AddressListActivity.class);
                intent.putExtra("select", true);
                startActivityForResult(intent, 100);
            }
        });
        nameView = headView.findViewById(R.id.tv_name);
        phoneView = headView.findViewById(R.id.tv_phone);
        addressView = headView.findViewById(R.id.tv_addr);
        tipsView = headView.findViewById(R.id.tv_tips);
        mallImageView = headView.findViewById(R.id.iv_mall);
        addressGroup = headView.findViewById(R.id.ct_group1);
        // Until an address is known, the address text group is hidden and the tip and image are
        // shown; showData and onActivityResult swap these once an address exists.
        addressGroup.setVisibility(View.INVISIBLE);
        tipsView.setVisibility(View.VISIBLE);
        mallImageView.setVisibility(View.VISIBLE);
        adapter.addHeaderView(headView);

        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);

        // The address list comes back asynchronously through showData as a LocationListEntity.
        presenter.getLocation();

        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // count is the row's quantity before the change; both buttons derive the new value
                // from it.
                int count = dataList.get(position).getOrderSum();
                switch (view.getId()) {
                    case R.id.ll_add:
                        // Single item: the increase is refused once it would exceed stock. For
                        // example, count 4 with a stock of 4 gives newCount 5, which shows the
                        // stock toast and leaves the row unchanged.
                        if (multiEntities == null && singleEntity != null) {
                            int newCount = count + 1;
                            if (newCount > singleEntity.getRepertoryCount()) {
                                ToastHelper.showErrorToast("已经超出库存量");
                                return;
                            }
                            dataList.get(position).setOrderSum(newCount);
                            dataList.get(position).setUserId(AppSession.getUserId());
                            dataList.get(position).setUserName(AppSession.getUserName());
                            // changedEntity and needRefreshAdd tell showData's BaseSimpleEntity
                            // branch which item's new count to write into the stored cart JSON
                            // when addShoppingCar answers.
                            changedEntity = dataList.get(position);
                            presenter.addShoppingCar(MallPurchaseActivity2.this, dataList.get(position));
                            needRefreshAdd = true;
                            LogUtils.debug("MallPurchaseActivity","MallPurchaseActivity ll_add count:"+(count+1));
                        } else if (singleEntity == null && multiEntities != null) {
                            // Multi-item list: the same newCount is compared with the stock of
                            // every listed item, so the increase is refused if any item's stock is
                            // below it. For example, count 2 with stocks 5 and 2 gives newCount 3,
                            // which exceeds 2 and is refused.
                            for (int index = 0; index < multiEntities.size(); index++) {
                                HomeEverydayBean.DataBean.DataArrayBean entity = multiEntities.get(index);
                                int newCount = count + 1;
                                if (newCount > entity.getRepertoryCount()) {
                                    ToastHelper.showErrorToast("已经超出库存量");
                                    return;
                                }
                                dataList.get(position).setOrderSum(newCount);
                                dataList.get(position).setUserId(AppSession.getUserId());
                                dataList.get(position).setUserName(AppSession.getUserName());
                                changedEntity = dataList.get(position);
                                presenter.addShoppingCar(MallPurchaseActivity2.this, dataList.get(position));
                                needRefreshAdd = true;
                                LogUtils.debug("MallPurchaseActivity","MallPurchaseActivity ll_add count:"+(count+1));
                            }
                        }
                        refreshTotalPrice();
                        break;
                    case R.id.ll_reduce:
                        // 判断是最小单位购买数量
                        if (minOrderCount > 0 && minOrderCount >= count) {
                            ToastHelper.showErrorToast("购买数量不能低于"+minOrderCount);
                            return;
                        }
                        int min = AppSession.getInt(dataList.get(position).getHomeshopId());
                        // For example, a stored minimum of 2 refuses a decrease from 2 but allows
                        // one from 3 to 2.
                        if (min > 0 && count <= min) {
                            ToastHelper.showErrorToast("购买数量不能低于"+min);
                            return;
                        }
                        // At a count of 1 nothing happens, no request is sent and the total is not
                        // recomputed, so the quantity never goes below 1.
                        if (count > 1) {
                            dataList.get(position).setOrderSum(count - 1);
                            needRefreshReduce = true;
                            dataList.get(position).setUserId(AppSession.getUserId());
                            dataList.get(position).setUserName(AppSession.getUserName());
                            changedEntity = dataList.get(position);
                            presenter.addShoppingCar(MallPurchaseActivity2.this, dataList.get(position));
                            LogUtils.debug("MallPurchaseActivity","MallPurchaseActivity ll_reduce count:"+(count-1));
                            refreshTotalPrice();
                        }
                        break;
                }
            }
        });
        refreshTotalPrice();
        registerPayReceiver();
    }
    // 点击事件刷新价格
    private void refreshTotalPrice() {
        if (multiEntities == null && singleEntity != null) {
            if ("Y".equals(singleEntity.getCoinPay())) {
                tv_money.setVisibility(View.INVISIBLE);
                tv_akbi.setVisibility(View.VISIBLE);
                try {
                    // 刷新总金额
                    int memberPrices = 0;
                    Iterator<HomeEverydayBean.DataBean.DataArrayBean> iterator = dataList.iterator();
                    while (iterator.hasNext()) {
                        HomeEverydayBean.DataBean.DataArrayBean data2 = iterator.next();
                        int orderSum = data2.getOrderSum();
                        // Coin total is the sum of the integer coinPaycount times the quantity;
                        // for example, "30" times 2 gives 60.
                        memberPrices += Integer.parseInt(data2.getCoinPaycount()) * orderSum;
                    }
                    tv_akbi.setText(""+memberPrices);
                } catch (Exception e) {
                }
            } else {
                tv_money.setVisibility(View.VISIBLE);
                tv_akbi.setVisibility(View.INVISIBLE);
                try {
                    // 刷新总金额
                    double memberPrices = 0;
                    Iterator<HomeEverydayBean.DataBean.DataArrayBean> iterator = dataList.iterator();
                    while (iterator.hasNext()) {
                        HomeEverydayBean.DataBean.DataArrayBean data2 = iterator.next();
                        double orderSum = data2.getOrderSum();
                        memberPrices += (Double.parseDouble(data2.getMoney()) * orderSum);
                    }
                    // Money total is formatted to two decimals; for example, "19.9" times 3 gives
                    // "59.70".
                    tv_money.setText(""+String.format("%.2f",memberPrices));
                } catch (Exception e) {
                }
            }
        } else if (singleEntity == null && multiEntities != null) {
            if ("Y".equals(multiEntities.get(0).getCoinPay())) {
                tv_money.setVisibility(View.INVISIBLE);
                tv_akbi.setVisibility(View.VISIBLE);
                try {
                    // 刷新总金额
                    int memberPrices = 0;
                    Iterator<HomeEverydayBean.DataBean.DataArrayBean> iterator = dataList.iterator();
                    while (iterator.hasNext()) {
                        HomeEverydayBean.DataBean.DataArrayBean data2 = iterator.next();
                        int orderSum = data2.getOrderSum();
                        memberPrices += Integer.parseInt(data2.getCoinPaycount()) * orderSum;
                    }
                    tv_akbi.setText(""+memberPrices);
                } catch (Exception e) {
                }
            } else {
                tv_money.setVisibility(View.VISIBLE);
                tv_akbi.setVisibility(View.INVISIBLE);
                try {
                    // 刷新总金额
                    double memberPrices = 0;
                    Iterator<HomeEverydayBean.DataBean.DataArrayBean> iterator = dataList.iterator();
                    while (iterator.hasNext()) {
                        HomeEverydayBean.DataBean.DataArrayBean data2 = iterator.next();
                        double orderSum = data2.getOrderSum();
                        memberPrices += (Double.parseDouble(data2.getMoney()) * orderSum);
                    }
                    DecimalFormat df=new DecimalFormat("#.00");
                    tv_money.setText(""+String.format("%.2f",memberPrices));
                } catch (Exception e) {
                }
            }
        }
        // 总价
        double sum = 0d;
        // 总运费
        double freight = 0d;
        // An empty money counts as 0, but expressageMoney is parsed without an empty check, so it
        // must hold a number. Freight is added once per row, not per unit.
        for (HomeEverydayBean.DataBean.DataArrayBean entity : dataList) {
            double money = TextUtils.isEmpty(entity.getMoney()) ? 0 : Double.valueOf(entity.getMoney());
            sum = sum + (money * entity.getOrderSum());
            freight+=Double.parseDouble(entity.getExpressageMoney());
            // After the loop, buyCount holds the last row's quantity; the buy button uses it only
            // for the single-item checks, where there is one row.
            buyCount = entity.getOrderSum();
        }
        // The total is written as "¥ " plus the value, then rewritten without the space only when
        // UiUtils.isValidPrice accepts the sum. An exception from that check leaves the spaced
        // form.
        tv_money.setText("¥ " + String.format("%.2f", sum));
        try {
            boolean isSendYfBean = UiUtils.isValidPrice(sum);
            if (isSendYfBean) {
                tv_money.setText("¥" + String.format("%.2f", sum));
            }
        }catch (Exception e){
        }
        // 单
        if (singleEntity != null && multiEntities == null) {
            // With freight, the total includes it; for example, sum 59.70 and freight 10.0 give "¥
            // 69.70". The freight label uses Java's default double text, giving "10.0" rather than
            // two decimals.
            if (freight > 0) {
                tv_money.setText("¥ "+String.format("%.2f", sum+freight));
                tv_freight.setText("(运费  "+freight+")");
                try {
                    boolean isSendYfBean = UiUtils.isValidPrice(sum+freight);
                    if (isSendYfBean) {
                        tv_money.setText("¥" + String.format("%.2f", sum+freight));
                    }
                    boolean isSendYfCostBean = UiUtils.isValidPrice(freight);
                    if (isSendYfCostBean) {
                        tv_freight.setText("(运费  ¥"+freight+")");
                    }
                }catch (Exception e){
                }
            } else {
                // With zero freight on a single item, the label shows the item's expressage text,
                // or nothing if that is empty.
                tv_freight.setText(UiUtils.isEmpty(singleEntity.getExpressage()) ? "" : singleEntity.getExpressage());
            }
        } else if (multiEntities != null && singleEntity == null) {
            // For a list with zero freight, the freight label is not touched and keeps whatever
            // text it had.
            if (freight > 0) {
                tv_money.setText("¥ "+String.format("%.2f", sum+freight));
                tv_freight.setText("(运费  "+freight+")");
                try {
                    boolean isSendYfBean = UiUtils.isValidPrice(sum+freight);
                    if (isSendYfBean) {
                        tv_money.setText("¥" + String.format("%.2f", sum+freight));
                    }
                    boolean isSendYfCostBean = UiUtils.isValidPrice(freight);
                    if (isSendYfCostBean) {
                        tv_freight.setText("(运费  ¥"+freight+")");
                    }
                }catch (Exception e){

                }
            }
        }
    }

    public void back(View view) {
        // The caller receives RESULT_OK even though no order was placed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showData(Object data) {
        if (data instanceof LocationListEntity) {
            boolean isEmpyAddress = true;
            LocationListEntity addressEntity = (LocationListEntity) data;
            List<LocationListEntity.DataBean> list = addressEntity.getData();
            // Every entry with state "1" overwrites the header and address, so the last such entry
            // wins. If there is none, address keeps its previous value, which is null on first
            // load, and the header keeps showing the tip.
            for (LocationListEntity.DataBean dataBean : list) {
                if ("1".equals(dataBean.getState())) {
                    nameView.setText(dataBean.getGonsignee());
                    phoneView.setText(dataBean.getPhone());
                    addressView.setText(dataBean.getRegion() + dataBean.getDetaddress());
                    address = dataBean;
                    isEmpyAddress = false;
                }
            }
            if (!isEmpyAddress) {
                LogUtils.debug("noAddr","noAddr");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addressGroup.setVisibility(View.VISIBLE);
                        tipsView.setVisibility(View.INVISIBLE);
                        mallImageView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }  else if (data instanceof WxPayOrderEntity) {
            // The order response arrives for every payment type, and this event is posted on
            // presenter.repository before the branch is chosen.
            presenter.repository.post("person_reflesh", "");
            WxPayOrderEntity orderInfoEntity = (WxPayOrderEntity) data;
            if (isWxPay) {
                // Builds the WeChat PayReq from the server's pay fields and sends it through the
                // app-wide IWXAPI. Nothing here waits for the outcome; the screen reacts only to
                // the PAY_STATE broadcast handled by payReceiver.
                final IWXAPI msgApi = MyApplication.wxApi;
                PayReq request = new PayReq();
                request.appId = orderInfoEntity.getData().getPay().getAppid();
                request.partnerId = orderInfoEntity.getData().getPay().getPartnerid();
                request.prepayId= orderInfoEntity.getData().getPay().getPrepayid();
                request.packageValue = orderInfoEntity.getData().getPay().getPackageX();
                request.nonceStr= orderInfoEntity.getData().getPay().getNoncestr();
                request.timeStamp= orderInfoEntity.getData().getPay().getTimestamp();
                request.sign= orderInfoEntity.getData().getPay().getSign();
                msgApi.sendReq(request);
            } else if (isAliPay) {
                final String orderInfo   = orderInfoEntity.getData().getOrderInfo();   // 订单信息
                Log.i("orderInfo", "--orderInfo="+orderInfo);
                if (orderInfo != null) {
                    // PayTask.payV2 blocks until the user finishes in Alipay, so it runs on a new
                    // thread, and its result map is handed to payHandler as message 1. A null
                    // orderInfo starts nothing.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(MallPurchaseActivity2.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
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
            } else {
                // Balance and coin payments are settled by the order call itself. The app
                // broadcasts a badge update, opens the order list on its first tab, and closes
                // checkout.
                Intent intent2 = new Intent("android.setBadgeData");
                intent2.putExtra("key", 1);
                sendBroadcast(intent2);
                // 余额支付       跳转到订单列表
                Intent intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("turnPosition", 0);
                startActivity(intent);

                finish();
            }

        } else if (data instanceof BaseSimpleEntity) {
            // This is the answer to addShoppingCar from the quantity buttons. The stored cart JSON
            // is parsed again each time, and the flag that was set decides which update is written
            // back.
            BaseSimpleEntity entity = (BaseSimpleEntity) data;
            LogUtils.verbose("MallPurchaseActivity",entity.getMsg());
            String shoppingcarGoodsJson = AppSession.getShoppingCarGoodsJson();
            Gson gson = new Gson();
            shoppingCarGoods = gson.fromJson(shoppingcarGoodsJson, new TypeToken<ArrayList<ShoppingCarGoods>>() {
            }.getType());
            // For every cart entry whose homeshopId matches changedEntity, the stored quantity is
            // set to the new count. The JSON is saved after each group is processed, and the flag
            // is cleared so a later response does not repeat the update.
            if (needRefreshAdd) {
                adapter.notifyDataSetChanged();
                needRefreshAdd = false;
                for (int i = 0; i < shoppingCarGoods.size(); i++) {
                    ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeanList = shoppingCarGoods.get(i).getDataBeans();
                    for (int j = 0; j < dataBeanList.size(); j++) {
                        ShoppingCarBuyGoodEntity3.DataBean dataBean = dataBeanList.get(j);
                        if (dataBean.getHomeshopId().equals(changedEntity.getHomeshopId())) {
                            dataBean.setOrderSum(changedEntity.getOrderSum());
                        }
                        dataBeanList.set(j, dataBean);
                    }
                    shoppingCarGoods.get(i).setDataBeans(dataBeanList);
                    AppSession.setShoppingCarGoodsJson(new Gson().toJson(shoppingCarGoods));
                }
            }
            // Same write-back for a decrease, driven by needRefreshReduce instead.
            if (needRefreshReduce) {
                adapter.notifyDataSetChanged();
                needRefreshReduce = false;
                for (int i = 0; i < shoppingCarGoods.size(); i++) {
                    ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeanList = shoppingCarGoods.get(i).getDataBeans();
                    for (int j = 0; j < dataBeanList.size(); j++) {
                        ShoppingCarBuyGoodEntity3.DataBean dataBean = dataBeanList.get(j);
                        if (dataBean.getHomeshopId().equals(changedEntity.getHomeshopId())) {
                            dataBean.setOrderSum(changedEntity.getOrderSum());
                        }
                        dataBeanList.set(j, dataBean);
                    }
                    shoppingCarGoods.get(i).setDataBeans(dataBeanList);
                    AppSession.setShoppingCarGoodsJson(new Gson().toJson(shoppingCarGoods));
                }
            }
        }
    }

    @OnClick({R.id.product_buyNow,R.id.iv_s1,R.id.iv_s2,R.id.iv_s3,R.id.iv_s5,R.id.cl_1,R.id.cl_2,R.id.cl_3,R.id.cl_5, R.id.tv_check, R.id.tv_check_txt})
    public void isClick(View v){
        switch (v.getId()){
            case R.id.iv_s1:
            case R.id.cl_1:
                iv_s1.setChecked(true);
                iv_s2.setChecked(false);
                iv_s3.setChecked(false);
                iv_s5.setChecked(false);
                payType=PAY_BALANCE;
                break;
            case R.id.iv_s2:
            case R.id.cl_2:
                iv_s1.setChecked(false);
                iv_s3.setChecked(false);
                iv_s5.setChecked(false);
                iv_s2.setChecked(true);
                payType=PAY_WECHAT;
                break;
            case R.id.iv_s3:
            case R.id.cl_3:
                iv_s3.setChecked(true);
                iv_s2.setChecked(false);
                iv_s1.setChecked(false);
                iv_s5.setChecked(false);
                payType=PAY_COIN;
                break;
            case R.id.iv_s5:
            case R.id.cl_5:
                iv_s5.setChecked(true);
                iv_s3.setChecked(false);
                iv_s2.setChecked(false);
                iv_s1.setChecked(false);
                payType=PAY_ALIPAY;
                break;
            case R.id.product_buyNow:
                // agreementChecked starts false, so buying is blocked until tv_check has been
                // tapped once.
                if (agreementChecked == false) {
                    ToastHelper.showErrorToast("请仔细阅读并勾选\"仪器购买须知\"");
                    return;
                }
                // 提交订单
                isWxPay = false;
                isAliPay = false;
                if (!checkOrderPrerequisites()) {
                    return;
                }

                // 支付
                if(buyCount==0) buyCount = 1;
                if (singleEntity != null && multiEntities == null) {
                    // Items marked coinPay "Y" are always paid in coins, whatever payment method
                    // is selected.
                    if ("Y".equals(singleEntity.getCoinPay())) {
                        try {
                            // 判断爱康币余额是否足够
                            LogUtils.debug("getCoinPay","getMyCnt:" + AppSession.getCoinCount()+" getCoinPay:"+singleEntity.getCoinPaycount());
                            // For example, a coin balance of "100" with buyCount 3 and
                            // coinPaycount "30" needs 90, so the confirm dialog opens. Any parse
                            // failure shows the same insufficient-coins toast.
                            if (Integer.parseInt(AppSession.getCoinCount()) >= buyCount * Integer.parseInt(singleEntity.getCoinPaycount())) {
                                new MaterialDialog.Builder(MallPurchaseActivity2.this)
                                        .content("确认支付" + tv_akbi.getText().toString() + "爱康币购买" + UiUtils.nullToEmpty(singleEntity.getShopName()) + "?")
                                        .positiveText("确定").negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                // 爱康币支付
                                                submitOrder("AKBPay");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .cancelable(false).show();
                            } else {
                                ToastHelper.showErrorToast("爱康币不足，购买失败！");
                            }
                        } catch (Exception e) {
                            ToastHelper.showErrorToast("爱康币不足，购买失败！");
                        }
                    }else{
                        // The balance check uses the unit price times buyCount and excludes
                        // freight. For example, a balance of 50 against 19.9 times 3, which is
                        // 59.7, shows the insufficient-balance toast. An empty balance counts as
                        // 0.
                        if (payType == PAY_BALANCE) {
                            // 先判断余额是否足够
                            double yue = Double.parseDouble(UiUtils.isEmpty(AppSession.getBalance()) ? "0" : AppSession.getBalance());
                            if (yue >= (Double.parseDouble(singleEntity.getMoney()) * buyCount )) {
                                new MaterialDialog.Builder(MallPurchaseActivity2.this)
                                        .content("确认支付" + tv_money.getText().toString() + UiUtils.nullToEmpty(singleEntity.getShopName()) + "?")
                                        .positiveText("确定").negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                // 余额支付
                                                submitOrder("YEPay");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .cancelable(false).show();
                            } else {
                                ToastHelper.showErrorToast("余额不足！");
                            }
                        }else if(payType == PAY_WECHAT) {
                            // WeChat, Alipay and coin methods submit at once, with no confirm
                            // dialog and no local balance check.
                            submitOrder("WXPay");
                        } else if(payType == PAY_ALIPAY) {
                            submitAliPayOrder("AliPay");
                        }else if(payType == PAY_COIN) {
                            submitOrder("AKBPay");
                        }
                    }
                } else if (multiEntities != null && singleEntity == null) {
                    // 多个
                    // 取出第一个判断是否是爱康币支付
                    if ("Y".equals(multiEntities.get(0).getCoinPay())) {
                        // 判断爱康币余额是否足够
                        int countAkbi = 0;
                        try {
                            int singleAll = 0;
                            for (int i = 0; i < multiEntities.size(); i++) {
                                // The coin cost is summed over multiEntities; those are the same
                                // objects as the rows, so edited quantities are included. For
                                // example, 30 times 2 plus 10 times 1 gives 70.
                                int singleCoinPay = Integer.parseInt(multiEntities.get(i).getCoinPaycount());
                                singleAll += (singleCoinPay*multiEntities.get(i).getOrderSum());
                            }
                            countAkbi = singleAll;
                            if (Integer.parseInt(AppSession.getCoinCount()) >= countAkbi ) {
                                new MaterialDialog.Builder(MallPurchaseActivity2.this)
                                        .content("确认支付" + tv_akbi.getText().toString() + "爱康币购买" + "?")
                                        .positiveText("确定").negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                // 爱康币支付
                                                submitOrder("AKBPay");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .cancelable(false).show();
                            } else {
                                ToastHelper.showErrorToast("爱康币不足，购买失败！");
                            }
                        } catch (Exception e) {
                            ToastHelper.showErrorToast("爱康币不足，购买失败！");
                        }
                    } else {
                        if (payType == PAY_BALANCE) {
                            // 先判断余额是否足够
                            double priceAll = 0;
                            // As with a single item, the list's balance total excludes freight.
                            for (int i = 0; i < multiEntities.size(); i++) {
                                priceAll += (Double.parseDouble(multiEntities.get(i).getMoney())*multiEntities.get(i).getOrderSum());
                            }
                            double yue = Double.parseDouble(UiUtils.isEmpty(AppSession.getBalance()) ? "0" : AppSession.getBalance());
                            if (yue >= priceAll) {
                                new MaterialDialog.Builder(MallPurchaseActivity2.this)
                                        .content("确认支付" + tv_money.getText().toString() + "?")
                                        .positiveText("确定").negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                // 余额支付
                                                submitOrder("YEPay");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .cancelable(false).show();
                            } else {
                                ToastHelper.showErrorToast("余额不足！");
                            }
                        }else if(payType == PAY_WECHAT){
                            submitOrder("WXPay");
                        } else if(payType == PAY_ALIPAY){
                            submitAliPayOrder("AliPay");
                        }else if(payType == PAY_COIN){
                            submitOrder("AKBPay");
                        }
                    }
                }

                break;
            case R.id.tv_check:
                // Toggles the agreement flag and swaps the checkbox drawable to match.
                if (agreementChecked) {
                    tv_check.setBackground(getResources().getDrawable(R.drawable.address_sel_nor));
                    agreementChecked = false;
                } else {
                    tv_check.setBackground(getResources().getDrawable(R.drawable.address_sel_check));
                    agreementChecked = true;
                }
                break;
            case R.id.tv_check_txt:
                // Toggles between the short title and the full purchase notice; the comparison
                // uses the trimmed text so surrounding whitespace does not break the toggle.
                if ("仪器购买须知".equals(tv_check_txt.getText().toString().trim())) {
                    tv_check_txt.setText("仪器购买须知：\n尊敬的客户您好！本仪器为新零售模式，非质量问题谢绝退换，若因仪器质量问题，请于5日之内发起退换，超过5日不退款，可换机，望各位客户须知！");
                } else {
                    tv_check_txt.setText("仪器购买须知");
                }
                break;
        }
    }

    private void submitOrder(String payType) {
        // The payType parameter hides the field of the same name. isWxPay is set here, while
        // isAliPay keeps the false value the buy button gave it, so showData takes either the
        // WeChat branch or the order-list branch.
        if ("WXPay".equals(payType)) {
            isWxPay = true;
        } else {
            isWxPay = false;
        }

        Gson gson = new Gson();
        InsertshoporderEntity entity = new InsertshoporderEntity();
        // The address is sent as the JSON of LocationListEntity.DataBean, which is why
        // onActivityResult copies a picked address into that type.
        entity.setTakeAddress(gson.toJson(address));
        entity.setUserPhone(AppSession.userPhone);
        entity.setUserId(AppSession.getUserId());
        entity.setUserName(AppSession.getUserName());
        entity.setCommercialCode(AppSession.getCommercialCode());
        entity.setPayType(payType);
        if (singleEntity == null && multiEntities != null) {

            List<InsertshoporderEntity.ShoppingListBean> list = new ArrayList<>();
            for (int i = 0; i < multiEntities.size(); i++) {
                HomeEverydayBean.DataBean.DataArrayBean dataBean = multiEntities.get(i);
                InsertshoporderEntity.ShoppingListBean listBean = new InsertshoporderEntity.ShoppingListBean();
                listBean.setRemark(dataBean.getRemary());
                listBean.setShopId(dataBean.getHomeshopId());
                listBean.setShopNumber(dataBean.getOrderSum());
                // List rows send each item's own sku, while a single item sends the sku extra.
                listBean.setSku(dataBean.getSku());
                listBean.setModelsName(dataBean.getModelsName());
                list.add(listBean);
            }
            entity.setShoppingList(list);
        } else if (singleEntity != null && multiEntities == null) {
            List<InsertshoporderEntity.ShoppingListBean> list = new ArrayList<>();
            InsertshoporderEntity.ShoppingListBean listBean = new InsertshoporderEntity.ShoppingListBean();
            listBean.setRemark(singleEntity.getRemary());
            listBean.setShopId(singleEntity.getHomeshopId());
            listBean.setShopNumber(singleEntity.getOrderSum());
            listBean.setModelsName(singleEntity.getModelsName());
            listBean.setSku(sku);
            list.add(listBean);
            entity.setShoppingList(list);
        }
        presenter.insertShopOrder(this, entity);
    }

    private void submitAliPayOrder(String payType) {
        // Builds the same order as submitOrder but sets isAliPay. isWxPay is already false from
        // the buy button, which matters because showData checks isWxPay first.
        if ("AliPay".equals(payType)) {
            isAliPay = true;
        } else {
            isAliPay = false;
        }

        Gson gson = new Gson();
        InsertshoporderEntity entity = new InsertshoporderEntity();
        entity.setTakeAddress(gson.toJson(address));
        entity.setUserPhone(AppSession.userPhone);
        entity.setUserId(AppSession.getUserId());
        entity.setUserName(AppSession.getUserName());
        entity.setCommercialCode(AppSession.getCommercialCode());
        entity.setPayType(payType);
        if (singleEntity == null && multiEntities != null) {

            List<InsertshoporderEntity.ShoppingListBean> list = new ArrayList<>();
            for (int i = 0; i < multiEntities.size(); i++) {
                HomeEverydayBean.DataBean.DataArrayBean dataBean = multiEntities.get(i);
                InsertshoporderEntity.ShoppingListBean listBean = new InsertshoporderEntity.ShoppingListBean();
                listBean.setRemark(dataBean.getRemary());
                listBean.setShopId(dataBean.getHomeshopId());
                listBean.setShopNumber(dataBean.getOrderSum());
                listBean.setSku(dataBean.getSku());
                listBean.setModelsName(dataBean.getModelsName());
                list.add(listBean);
            }
            entity.setShoppingList(list);
        } else if (singleEntity != null && multiEntities == null) {
            List<InsertshoporderEntity.ShoppingListBean> list = new ArrayList<>();
            InsertshoporderEntity.ShoppingListBean listBean = new InsertshoporderEntity.ShoppingListBean();
            listBean.setRemark(singleEntity.getRemary());
            listBean.setShopId(singleEntity.getHomeshopId());
            listBean.setShopNumber(singleEntity.getOrderSum());
            listBean.setModelsName(singleEntity.getModelsName());
            listBean.setSku(sku);
            list.add(listBean);
            entity.setShoppingList(list);
        }
        presenter.insertShopOrder(this, entity);
    }

    private boolean checkOrderPrerequisites() {
        // The address is checked before the goods, so only one toast appears per attempt; the
        // result is true only when both are present.
        boolean isOK = false;
        if (address == null) {
            ToastHelper.showErrorToast("请添加收货信息");
        } else if (singleEntity == null && multiEntities == null) {
            ToastHelper.showErrorToast("未获取到商品信息");
        } else {
            isOK = true;
        }
        return isOK;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 100 && resultCode == RESULT_OK && data != null && data.getSerializableExtra("takeAddress") != null) {
            updateaddress.TakeAddressBean address2 = (updateaddress.TakeAddressBean) data.getSerializableExtra("takeAddress");
            nameView.setText(UiUtils.nullToEmpty(address2.getGonsignee()));
            phoneView.setText(UiUtils.nullToEmpty(address2.getPhone()));
            addressView.setText(UiUtils.nullToEmpty(address2.getRegion()) + UiUtils.nullToEmpty(address2.getDetaddress()));
            address = new LocationListEntity.DataBean();
            address.setAddressid(address2.getAddressid());
            address.setDetaddress(address2.getDetaddress());
            address.setGonsignee(address2.getGonsignee());
            address.setPhone(address2.getPhone());
            address.setRegion(address2.getRegion());
            address.setState(address2.getState());
            address.setUserId(address2.getUserId());
            addressGroup.setVisibility(View.VISIBLE);
            tipsView.setVisibility(View.INVISIBLE);
            mallImageView.setVisibility(View.INVISIBLE);
        }
    }

    private void registerPayReceiver() {
        // Listens for PAY_STATE with a "type" extra: 0 means success, 1 failure and 2 cancel. A
        // missing extra reads as 0 and is treated as success. Failure and cancel are only logged.
        final IntentFilter filter = new IntentFilter("android.intent.action.PAY_STATE");
        payReceiver = null;
        payReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
               LogUtils.debug("MallPurchaseActivity","BroadcastReceiver 监听支付");
                if (intent.getIntExtra("type", 0) == 0) {
                    LogUtils.debug("MallPurchaseActivity","BroadcastReceiver 支付成功");
                    Intent intent2 = new Intent("android.setBadgeData");
                    intent2.putExtra("key", 1);
                    sendBroadcast(intent2);
                    // Badge and navigation happen only while this screen is in front, so a
                    // broadcast received in the background does not open the order list over
                    // another screen.
                    if(isOnTopActivity()) {
                        Intent turnIntent = new Intent(MallPurchaseActivity2.this.context, OrderListActivity.class);
                        turnIntent.putExtra("turnPosition", 0);
                        startActivity(turnIntent);
                        finish();
                    }
                } else if (1 == intent.getIntExtra("type",0)) {
                    LogUtils.debug("MallPurchaseActivity","BroadcastReceiver 支付失败");
                } else if (2 == intent.getIntExtra("type",0)) {
                    LogUtils.debug("MallPurchaseActivity","BroadcastReceiver 支付取消");
                }
            }
        };
        this.registerReceiver(payReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver registered in initViews is removed here; the null check covers a screen
        // destroyed before initViews registered it.
        if (payReceiver != null) {
            this.unregisterReceiver(payReceiver);
        }

    }

    private boolean isOnTopActivity() {
        // Compares the class name of the top activity in the most recent task with this class;
        // getRunningTasks(1) returns at most that one task.
        boolean isExist = false;
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        if (cn.getClassName().equals(MallPurchaseActivity2.class.getName())) {
            isExist = true;
        }
        return isExist;
    }

    @Override
    public void selectTab(int currentTab) {

    }
    /**
     * agreementChecked is toggled by tv_check and gates the buy button.
     */
    private boolean agreementChecked;
    /**
     * singleEntity comes from "entity2" and multiEntities from "entitys"; which one is non-null
     * selects the single or list behaviour in every method.
     */
    private HomeEverydayBean.DataBean.DataArrayBean singleEntity;
    private ArrayList<HomeEverydayBean.DataBean.DataArrayBean> multiEntities;
    /**
     * Set by the quantity buttons and cleared in showData once the cart JSON has been updated.
     */
    private boolean needRefreshAdd = false;
    private boolean needRefreshReduce = false;
    private ArrayList<ShoppingCarGoods2> shoppingCarGoods = new ArrayList<>();
    /**
     * The row last changed by a quantity button; showData matches it by homeshopId when updating
     * the stored cart.
     */
    private HomeEverydayBean.DataBean.DataArrayBean changedEntity = new HomeEverydayBean.DataBean.DataArrayBean();
    /**
     * Refreshed by refreshTotalPrice and used by the single-item affordability checks.
     */
    private int buyCount =0;
    private TextView tipsView;

    @Override
    public void refreshList() {
    }

    @SuppressLint("HandlerLeak")
    private Handler    payHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult   payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, it shows a toast, broadcasts the badge update and, if this
                        // screen is still in front, opens the order list and closes checkout.
                        ToastHelper.showSuccessToast("支付成功");
                        Intent intent2 = new Intent("android.setBadgeData");
                        intent2.putExtra("key", 1);
                        sendBroadcast(intent2);
                        if(isOnTopActivity()) {
                            /**
                             * 进入订单列表
                             */
                            Intent turnIntent = new Intent(context, OrderListActivity.class);
                            turnIntent.putExtra("turnPosition", 0);
                            startActivity(turnIntent);
                            finish();
                        }
                    }
                    // Status "6001" shows a cancel toast; any status other than "9000" and "6001"
                    // produces no message and leaves the screen open.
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

}
