/*
 * Shows a two-level region picker for finding stores: at filterType 0 it lists provinces headed by
 * a synthetic '全国' total row, and tapping a province starts another instance at filterType 1 that
 * lists that province's cities. At the city level, a city whose isCheck is true opens
 * FindStoreActivity2 directly. Otherwise StoresPayDialog offers WeChat or Alipay, the presenter
 * creates the order, and that order comes back through showItem to launch the chosen payment SDK.
 * A successful payment, reported by the PAY_STATE broadcast or by payHandler, opens
 * FindStoreActivity2 with request code 102, and returning from it reloads the list. Nested
 * instances report back through request code 101 results that carry a 'type' level.
 */
package com.obnevio.module.view.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.responsebean.FindStoreFilterCEntity;
import com.obnevio.module.bean.responsebean.FindStoreFilterGEntity;
import com.obnevio.module.bean.responsebean.FindStoreOrderEntity;
import com.obnevio.module.bean.responsebean.FindStoreOrder_AliPayEntity;
import com.obnevio.module.bean.responsebean.PayResult;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.view.adapter.CategoryNameAdapter;
import com.obnevio.module.view.adapter.StoreFilterAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.dialog.CommonDropDialog;
import com.obnevio.shared.widget.dialog.StoresPayDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Presenter results reach this screen through showItem, showEmpty and showError from
 * CommomContract.View2.
 */
public class FindStoreFilterActivity2 extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    private StoreFilterAdapter regionAdapter;
    /**
     * Rows for the level-0 list, rebuilt in showItem with index 0 as the synthetic nationwide row,
     * so click positions map straight into it.
     */
    private List<FindStoreFilterGEntity.DataBean.ProvinceBean> provinces = new ArrayList<>();
    /**
     * City rows for level 1; click positions index into this list, which matches because showItem
     * hands this same list to regionAdapter.
     */
    private List<FindStoreFilterCEntity.DataBean.CityBean> cities = new ArrayList<>();
    private EmptyView emptyViewHelper;
    private View emptyView;
    //传过来的类型
    private int filterType = 0;
    /**
     * Province whose cities are listed at level 1; it is also sent to the order requests and to
     * the store screen.
     */
    private String provinceName;
    private CategoryNameAdapter topAdapter;
    /**
     * Top bar entries, '全国' then the province; a tap returns its index as the level to fall back
     * to.
     */
    private List<String> topTitles = new ArrayList<>();

    private StoresPayDialog payDialog;
    /**
     * City last tapped at level 1; the payment-success paths read it again, so a later tap changes
     * which city's store screen opens.
     */
    private FindStoreFilterCEntity.DataBean.CityBean selectedCity;


    /**
     * Starts a deeper instance with request code 101; filterType is the nesting level, and
     * onActivityResult matches 101 to pass top-bar choices upward.
     */
    public static void start(int filterType, String provinceName, Activity activity) {
        Intent intent = new Intent(activity, FindStoreFilterActivity2.class);
        intent.putExtra("provinceName", provinceName);
        intent.putExtra("type", filterType);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for building intents inside the anonymous listeners, the handler and the receiver.
        context = this;
        setContentView(R.layout.activity_findstore_filter_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("找店铺地区筛选");
        filterType = getIntent().getIntExtra("type", 0);
        provinceName = getIntent().getStringExtra("provinceName");
        // Only nested levels get the top bar; at level 0 rv_top is given no adapter.
        if (filterType > 0) {
            topTitles.add("全国");
            topTitles.add(provinceName);
            topAdapter = new CategoryNameAdapter(R.layout.findstore_filter_top_adapter_layout, topTitles);
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupHorizontalRecyclerView(this, rv_top, topAdapter);
            topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Returns the tapped index, 0 for '全国' or 1 for the province, as 'type'; the
                    // caller also closes only if its own level is greater.
                    Intent intent = new Intent();
                    intent.putExtra("type", position);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
        regionAdapter = new StoreFilterAdapter<>(R.layout.findstore_filter_adapter_gcn_layout, provinces);
        regionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // At level 0, position 0 is the nationwide row, and tapping it does nothing.
                if (filterType != 0 || position != 0) {
                    if (filterType == 1) {
                        // filterType 1 is the city list, so position indexes cities.
                        selectedCity = cities.get(position);
                        if (selectedCity != null && selectedCity.isCheck()) {
                            Intent intent = new Intent(context, FindStoreActivity2.class);
                            intent.putExtra("ProvinceName", provinceName);
                            intent.putExtra("CityName", selectedCity.getCityName());
                            intent.putExtra("Count", selectedCity.getCount());
                            startActivity(intent);
                        } else {
                            // The guard stops a second tap from resetting or re-showing a dialog
                            // that is already open.
                            if (!payDialog.isShowing()) {
                                payDialog.setCityInfo(provinceName, selectedCity);
                                payDialog.show();
                            }
                        }
                    } else {
                        // Any other level drills down, opening the tapped province one level
                        // deeper under its formatted name.
                        FindStoreFilterGEntity.DataBean.ProvinceBean bean = provinces.get(position);
                        //type用来区别一级和二级
                        start(filterType + 1, UiUtils.formatName(bean.getProvinceName()), FindStoreFilterActivity2.this);
                    }
                }

            }
        });
        emptyViewHelper = new EmptyView(this);
        emptyView = emptyViewHelper.getView();
        regionAdapter.setEmptyView(emptyView);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, regionAdapter);
        loadRegions();
        initPayDialog();
        //支付状态的监听广播
        if (filterType == 1) {
            // Only the city level can pay, so only it registers the receiver; onDestroy
            // unregisters it whenever payReceiver is set.
            registerPayReceiver();
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void showItem(Object data, int tags) {
        // Dispatches on the response type: province list, city list, WeChat order or Alipay order.
        if (data instanceof FindStoreFilterGEntity) {
            FindStoreFilterGEntity.DataBean bean = ((FindStoreFilterGEntity) data).getData();
            // Clearing first keeps a reload after request 102 from duplicating rows.
            provinces.clear();
            // Level 0 prepends the nationwide row, its count taken from getALL() and turned into
            // text, e.g. 1520 becomes "1520".
            if (filterType == 0) {
                FindStoreFilterGEntity.DataBean.ProvinceBean all = new FindStoreFilterGEntity.DataBean.ProvinceBean();
                all.setProvinceName("全国");
                all.setCount(bean.getALL()+"");
                provinces.add(all);
            }
            provinces.addAll(bean.getProvince());
            regionAdapter.loadMoreComplete();
            regionAdapter.setNewData(provinces);
        } else if (data instanceof FindStoreFilterCEntity) {
            FindStoreFilterCEntity.DataBean cityData = ((FindStoreFilterCEntity) data).getData();
            cities.clear();
            List<FindStoreFilterCEntity.DataBean.CityBean> city = cityData.getCity();
            cities.addAll(city);
            regionAdapter.loadMoreComplete();
            // The adapter was created over provinces, so the city level swaps in cities here, and
            // from then on click positions refer to cities.
            regionAdapter.setNewData(cities);
        } else if (data instanceof FindStoreOrderEntity) {
            FindStoreOrderEntity payEntity = ((FindStoreOrderEntity) data);
            // The WeChat order carries the signed pay fields that sendWeChatPay copies into the
            // request.
            sendWeChatPay(payEntity.getData().getPay());
        } else if (data instanceof FindStoreOrder_AliPayEntity) {
            FindStoreOrder_AliPayEntity aliPayEntity = (FindStoreOrder_AliPayEntity) data;
            startAliPay(aliPayEntity.getData());
        }
    }

    @Override
    public void showEmpty() {
        // Ends the adapter's loading state and marks that no more data will come.
        regionAdapter.loadMoreComplete();
        regionAdapter.loadMoreEnd();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        regionAdapter.loadMoreEnd();
    }

    /**
     * Level 0 fetches provinces; every other level fetches the cities of provinceName for the
     * current user.
     */
    private void loadRegions() {
        if (filterType == 0) {
            presenter.loadFindStoreFilterG();
        } else {
            presenter.loadFindStoreFilterC(provinceName, AppSession.getUserId());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // A result without 'type' defaults to 99, which keeps any level up to 99 open.
            int type = data.getIntExtra("type", 99);
            // Forwards the choice and closes only when this level is deeper than the target; a
            // level-2 screen receiving 0 closes and passes 0 to level 1, which closes in turn,
            // while level 0 stays open for 0 or 1.
            if (filterType > type) {
                Intent intent = new Intent();
                intent.putExtra("type", type);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (requestCode == 102) {
            if (filterType == 0) {
                presenter.loadFindStoreFilterG();
            } else {
                presenter.loadFindStoreFilterC(provinceName, AppSession.getUserId());
            }
        }

    }

    private int price;
    private String orderNo;

    private void initPayDialog() {
        // Built once per screen and reused for every city; setCityInfo updates it before each
        // show.
        payDialog = new StoresPayDialog(FindStoreFilterActivity2.this, orderNo, price + "", new CommonDropDialog.OnPairSelectedListener() {
            @Override
            public void onPairSelected(int childPos, int groupPos) {
                // childPos 1 confirms and groupPos picks the method; childPos 2 cancels; any other
                // value is ignored.
                if (childPos == 1) {
                    payDialog.dismiss();
                    if (groupPos == 1) {//微信支付
                        payByWeChat();
                    } else if (groupPos == 2) {//支付宝支付
                        payByAliPay();
                    }
                } else if (childPos == 2) {//取消支付
                    payDialog.dismiss();
                    return;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing as the activity is destroyed, then drops the
        // reference.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        payDialog = null;
        // payReceiver is set only at the city level, so other levels skip unregistering.
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
    }

    //微信支付
    private void sendWeChatPay(FindStoreOrderEntity.DataBean.PayBean payInfo) {
        // Each field is copied unchanged from the server order before sending through the shared
        // wxApi; this screen reacts to the outcome in the PAY_STATE receiver.
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.packageValue = payInfo.getPackageX();
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        MyApplication.wxApi.sendReq(req);
    }

    //支付宝支付
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is created with the activity, so messages from the payment thread are
            // handled on the UI thread; only what 1, sent by startAliPay, is acted on.
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastHelper.showSuccessToast("支付成功");
                        // Opens the store screen for selectedCity only while this activity is on
                        // top and a city was chosen; request 102 makes the return reload the list.
                        if (isTopActivity() && provinceName != null && selectedCity != null) {
                            Intent intent = new Intent(context, FindStoreActivity2.class);
                            intent.putExtra("ProvinceName", provinceName);
                            intent.putExtra("CityName", selectedCity.getCityName());
                            intent.putExtra("Count", selectedCity.getCount());
                            startActivityForResult(intent, 102);
                        }
                    }
                    // Status 6001 shows a cancel toast; any status other than 9000 or 6001 shows
                    // nothing.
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

    private void startAliPay(FindStoreOrder_AliPayEntity.DataEntity payEntity) {
        final String orderInfo = payEntity.getPay().getOrderInfo();   // 订单信息
        Log.i("orderInfo", "--orderInfo=" + orderInfo);
        // With no order info, no payment starts and payHandler gets no message.
        if (orderInfo == null) {
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(FindStoreFilterActivity2.this);
                // payV2 blocks until the Alipay flow returns its result map, which is why this
                // runs on its own thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Hands the map to payHandler as what 1 so the toast and navigation run on the UI
                // thread.
                payHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //微信 支付宝支付状态
    private Context context;
    /**
     * Null until registerPayReceiver runs; onDestroy checks it before unregistering.
     */
    private BroadcastReceiver payReceiver;

    private void registerPayReceiver() {
        IntentFilter filter = new IntentFilter("android.intent.action.PAY_STATE");
        payReceiver = null;
        payReceiver = new BroadcastReceiver() {// 在BroadcastReceiver的onReceive方法中处理需要的操作
            @Override
            public void onReceive(Context arg0, Intent intent) {
                LogUtils.debug("MallPurchaseActivity", "BroadcastReceiver 监听支付");
                // 'type' 0 means success, and a missing extra also defaults to 0; values 1 and 2
                // are only logged as failure and cancel.
                if (intent.getIntExtra("type", 0) == 0) {
                    LogUtils.debug("MallPurchaseActivity", "BroadcastReceiver 支付成功");
                    // Same guard as the Alipay path: navigate only when on top and a city is
                    // selected.
                    if (isTopActivity() && provinceName != null && selectedCity != null) {
                        Intent storeIntent = new Intent(context, FindStoreActivity2.class);
                        storeIntent.putExtra("ProvinceName", provinceName);
                        storeIntent.putExtra("CityName", selectedCity.getCityName());
                        storeIntent.putExtra("Count", selectedCity.getCount());
                        startActivityForResult(storeIntent, 102);
                    }
                } else if (1 == intent.getIntExtra("type", 0)) {
                    LogUtils.debug("FindStoreActivity2", "BroadcastReceiver 支付失败");
                } else if (2 == intent.getIntExtra("type", 0)) {
                    LogUtils.debug("FindStoreActivity2", "BroadcastReceiver 支付取消");
                }
            }
        };
        //注册receiver
        registerReceiver(payReceiver, filter);
    }

    //判断在不在当前Activity
    private boolean isTopActivity() {
        // Asks ActivityManager for one running task and compares its top activity's class name
        // with this class.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        String cmpNameTemp = (runningTaskInfos.get(0).topActivity).getClassName();
        return cmpNameTemp.equals(FindStoreFilterActivity2.class.getName());
    }

    private void payByWeChat() {
        // Orders the selected city with its price turned into text and method 'WXPay'; the order
        // comes back in showItem as FindStoreOrderEntity.
        presenter.loadFindStoreOrder(provinceName, selectedCity.getCityName(), selectedCity.getPrice() + "", AppSession.getUserId(), "WXPay");
    }

    private void payByAliPay() {
        // Same order request with method 'AliPay'; the result comes back in showItem as
        // FindStoreOrder_AliPayEntity.
        presenter.loadFindStoreOrderAliPay(provinceName, selectedCity.getCityName(), selectedCity.getPrice() + "", AppSession.getUserId(), "AliPay");
    }

}
