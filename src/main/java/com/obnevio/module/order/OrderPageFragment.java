/*
 * Shows one tab of the order list, filtered by order status, and runs the actions on each order
 * card: paying, reminding about shipment, confirming receipt, evaluating, changing the address,
 * viewing logistics and cancelling. The rows come from the parent OrderListActivity's orders each
 * time its repository publishes under "OrderListActivity". Tab 0 copies all of them, and the other
 * tabs keep only orders whose status number equals the tab index. Card buttons call the
 * AddressPresenter, whose results come back through showData and are told apart by runtime type.
 * Alipay runs on a background thread and reports to the main thread through payHandler, while
 * WeChat requests go to the app-wide API object.
 */
package com.obnevio.module.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.ShopDescEntity;
import com.obnevio.module.bean.WxPayOrderEntity;
import com.obnevio.module.bean.WxPayOrder_AliPayEntity;
import com.obnevio.module.bean.responsebean.PayResult;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.module.view.activity.mine.SelectAddrActivity;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.dialog.CommonDropDialog;
import com.obnevio.shared.widget.dialog.OrderPayDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Acts as the View2 of the address contract, so the presenter's results for order and payment
 * calls land in showData. It must be hosted by OrderListActivity, because several methods cast
 * getActivity() to it.
 */
public class OrderPageFragment extends BaseFrameFragment<AddressPresenter, AddressModel> implements AddressContract.View2 {
    private View contentView;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Rows of this tab, indexed by adapter position. Filtered tabs replace this field with a new
     * list on every refresh, which is why each refresh passes it to setNewData again.
     */
    private List<OrderEntity.DataBean> orders = new ArrayList<>();
    public OrderListAdapter adapter;
    /**
     * Tab index 0 to 4, read from the arguments. Zero means all orders; any other value is
     * compared with the numeric order status, so tab 2 keeps orders with status "2".
     */
    private int timelineType;
    /**
     * Position of the last tapped row. The pay-method callback and the receipt branch of showData
     * read the order again from orders at this index, so they get whatever order sits there when
     * they run.
     */
    private int clickedPosition;
    private StateView stateView;
    /**
     * Shown as the adapter's empty view while orders has no rows.
     */
    private EmptyView loadingView;
    private View loadingViewContainer;

    public OrderPageFragment() {
    }

    /**
     * Stores the tab index under "ARG_TIMELINE_TYPE". initParams reads the arguments without a
     * null check, so the fragment has to be created through this method.
     */
    public static OrderPageFragment newInstance(int timelineType) {
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_TIMELINE_TYPE", timelineType);

        OrderPageFragment fragment = new OrderPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused when the fragment's view is created again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.coupon_page_fragment_layout, null);
        }
        // A view can have only one parent, so a reused view is detached from the old container
        // before it is returned.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        // Binding has to come before initParams, which uses root and rv.
        bindViews(contentView);

        // This runs on every call, even when contentView is reused, so the adapter, the click
        // listener and the repository subscription are set up again each time.
        initParams();
        initListeners();

        return contentView;
    }

    @SuppressLint("ResourceType")
    @Override
    public void initParams() {
        super.initParams();
        //页签类型
        timelineType = getArguments().getInt("ARG_TIMELINE_TYPE");

        // The StateView is attached to the hosting activity. It is switched to loading before a
        // cancel request and back to content after a shipment reminder.
        stateView = StateView.inject(getActivity());
        root.setBackgroundColor(getResources().getColor(R.color.color_f5));
        // The adapter works on the same orders list object and is also given the tab index.
        adapter = new OrderListAdapter(R.layout.order_page_adapter_layout, orders, timelineType);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter);
        // The action depends on the tapped child and on the status string. Button 1 pays for "1",
        // reminds about shipment for "2", confirms receipt for "3" and opens evaluation for "4".
        // Button 2 changes the address for "1" and shows logistics for "3" or "4". Button 3
        // cancels for "1". Any other pairing does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the current orders list. It is saved because the payment
                // dialog callback and showData look the order up again by this index.
                final OrderEntity.DataBean bean = orders.get(position);
                clickedPosition = position;
                LogUtils.debug("OrderPageFragment", "bean.getIsSucceed():" + position);
                LogUtils.debug("OrderPageFragment", "bean.getIsSucceed():" + bean.getIsSucceed());
                LogUtils.debug("OrderPageFragment", "bean.getIsSucceed():" + bean.getShopDesc());
                if (view.getId() == R.id.root) {
                    OrderDetailActivity.startForResult(getActivity(), bean);
                } else if (view.getId() == R.id.tv_bottom_btn1) {
                    //支付
                    if ("1".equals(bean.getIsSucceed())) {
                        LogUtils.debug("OrderPageFragment", "支付");
                        // The product snapshot is kept as JSON text in shopDesc and is parsed
                        // again on each tap.
                        final ShopDescEntity entity = new Gson().fromJson(bean.getShopDesc(), ShopDescEntity.class);
                        // Coin orders skip the pay-method dialog. The confirmation text shows
                        // quantity times the unit coin price, so 3 items at 20 coins reads 60.
                        if ("Y".equals(entity.getCoinPay())) {//爱康币购买
                            try {
                                LogUtils.debug("getCoinPay", "getMyCnt:" + AppSession.getMyCnt() + " getCoinPay:" + entity.getCoinPaycount());
                                // Both values are strings. A missing or non-numeric value throws,
                                // and the catch below shows the same not-enough-coins toast as a
                                // real shortfall.
                                if (Integer.parseInt(AppSession.getMyCnt()) >= Integer.parseInt(entity.getCoinPaycount())) {
                                    new MaterialDialog.Builder(getActivity())
                                            .content("确认支付" + bean.getShopNumber() * Integer.parseInt(entity.getCoinPaycount()) + "爱康币购买" + bean.getShopNumber() + "件" + (UiUtils.toDisplayText(entity.getShopName())) + "?")
                                            .positiveText("确定").negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    startPay(bean, "AKBPay");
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

                        } else {//正常支付
                            //弹出支付选择框
                            OrderPayDialog dialog = OrderPayDialog.getInstance(getActivity(), new CommonDropDialog.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(final int type) {
                                    // The order is read again by clickedPosition instead of using
                                    // the outer bean, so the order that is paid is the one at that
                                    // index when a method is picked.
                                    final OrderEntity.DataBean bean = orders.get(clickedPosition);
                                    final ShopDescEntity shopDescEntity = new Gson().fromJson(bean.getShopDesc(), ShopDescEntity.class);
                                    LogUtils.debug("OrderPageFragment", "bean.getIsSucceed2():" + type);
                                    LogUtils.debug("OrderPageFragment", "bean.getIsSucceed2():" + bean.getIsSucceed());
                                    LogUtils.debug("OrderPageFragment", "bean.getIsSucceed2():" + bean.getShopDesc());
                                    if (type == 1) {//余额支付
                                        LogUtils.debug("getSuplusMoney", "getSuplusMoney:" + AppSession.getSurplusMoney());
                                        // An empty stored balance counts as 0. The balance is
                                        // compared with quantity times unit money, so 2 items at
                                        // 15.0 need 30.0.
                                        if (Double.parseDouble(UiUtils.isEmpty(AppSession.getSurplusMoney()) ? "0" : AppSession.getSurplusMoney()) >= bean.getShopNumber() * shopDescEntity.getMoney()) {//余额是否充足的判断
                                            // The amount shown adds the express fee to the goods
                                            // total, so 2 × 15.0 + 5.0 reads 35.0.
                                            new MaterialDialog.Builder(getActivity())
                                                    .content("确认支付" + (bean.getShopNumber() * shopDescEntity.getMoney() + shopDescEntity.getExpressageMoney()) + "购买" + bean.getShopNumber() + "件" + (UiUtils.toDisplayText(shopDescEntity.getShopName())) + "?")
                                                    .positiveText("确定").negativeText("取消")
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            dialog.dismiss();
                                                            startPay(bean, "YEPay");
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
                                    } else if (type == 2) {//微信支付
                                        // The static dialog is closed before handing off to the
                                        // external payment app, and only if it still exists.
                                        if (null != OrderPayDialog.instance) {
                                            OrderPayDialog.instance.dismiss();
                                        }
                                        startPay(bean, "WXPay");
                                    } else if (type == 3) {//支付宝支付
                                        if (null != OrderPayDialog.instance) {
                                            OrderPayDialog.instance.dismiss();
                                        }
                                        startPay(bean, "AliPay");
                                    } else {
                                        ToastHelper.showErrorToast("请选择支付方式");
                                    }
                                }
                            });
                            // show is called only when the dialog is not already on screen.
                            if (!dialog.isShowing())
                                dialog.show();

                        }
                    } else if ("2".equals(bean.getIsSucceed())) {
                        //催发货
                        LogUtils.debug("OrderPageFragment", "催发货");
                        // Only a local toast follows, posted 500 ms later through the
                        // RecyclerView's handler, and then the state view returns to content.
                        rv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.showSuccessToast("已提醒卖家尽快发货，客官请耐心等待~");
                                stateView.showContent();
                            }
                        }, 500);
                    } else if ("3".equals(bean.getIsSucceed())) {
                        //确认收货
                        LogUtils.debug("OrderPageFragment", "确认收货");
                        // Parsed only to put the product name into the confirmation text.
                        final ShopDescEntity shopDescEntity = new Gson().fromJson(bean.getShopDesc(), ShopDescEntity.class);
                        new MaterialDialog.Builder(getActivity())
                                .content("确认收货" + bean.getShopNumber() + "件" + (UiUtils.toDisplayText(shopDescEntity.getShopName())) + "?")
                                .positiveText("确定").negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        // The result comes back through showData as a DataBean
                                        // with status "3". That opens the evaluation screen for
                                        // the order at clickedPosition.
                                        presenter.orderTake(getActivity(), bean);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .cancelable(false).show();
                    } else if ("4".equals(bean.getIsSucceed())) {
                        //评价
                        LogUtils.debug("OrderPageFragment", "评价");
                        // The evaluation screen gets the raw shopDesc JSON together with the shop
                        // id and the order id.
                        OrderEvaluateActivity.start(getActivity(), bean.getShopDesc(), bean.getShopId(), bean.getShopOrderId());
                    }
                } else if (view.getId() == R.id.tv_bottom_btn2) {
                    if ("1".equals(bean.getIsSucceed())) {
                        //修改地址
                        LogUtils.debug("OrderPageFragment", "修改地址");
                        // The address picker receives the order and its current take address.
                        SelectAddrActivity.start(getActivity(), bean, bean.getTakeAddress());
                    } else if ("3".equals(bean.getIsSucceed())) {
                        //查看物流
                        LogUtils.debug("OrderPageFragment", "查看物流");
                        OrderLogisticsActivity.start(getActivity(),bean);
                    } else if ("4".equals(bean.getIsSucceed())) {
                        //查看物流
                        LogUtils.debug("OrderPageFragment", "查看物流");
                        OrderLogisticsActivity.start(getActivity(),bean);
                    }
                } else if (view.getId() == R.id.tv_bottom_btn3) {
                    //取消订单
                    if ("1".equals(bean.getIsSucceed())) {
                        LogUtils.debug("OrderPageFragment", "取消订单");
                        new MaterialDialog.Builder(getActivity())
                                .content("确定取消本次订单？")
                                .positiveText("确定").negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        // Loading stays shown until the presenter reports back. A
                                        // successful cancel arrives in showData as a DataBean
                                        // with status "1".
                                        stateView.showLoading();
                                        presenter.cancelOrder(bean);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .cancelable(false).show();
                    }
                }
            }
        });
        ((OrderListActivity) getActivity()).presenter.repository.subscribe("OrderListActivity", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Runs on each publish from the parent. The parent's orders list is the only
                // source, and this tab rebuilds its rows from it instead of loading data itself.
                orders.clear();
                // Tab 0 copies every parent order into the existing list object, so the adapter
                // keeps the same list.
                if (timelineType == 0) {
                    //取父页面的全部数据
                    List<OrderEntity.DataBean> list = ((OrderListActivity) getActivity()).orders;
                    orders.addAll(list);
                    adapter.setNewData(orders);
                } else {
                    List<OrderEntity.DataBean> list = ((OrderListActivity) getActivity()).orders;
                    // Other tabs replace orders with a new filtered list. An empty status counts
                    // as 0, so such an order never matches tabs 1 to 4 and appears only under tab
                    // 0. Status "3" in tab 3 is kept. A non-numeric status throws from parseInt.
                    orders = CollectionUtils.filter(list, new FilterCallback<OrderEntity.DataBean>() {
                        @Override
                        public boolean accept(OrderEntity.DataBean b) {
                            LogUtils.debug("OrderListActivity", "type:" + String.valueOf(timelineType) + "  b.getIsSucceed():" + b.getIsSucceed());
                            return (UiUtils.isEmpty(b.getIsSucceed()) ? 0 : Integer.parseInt(b.getIsSucceed())) == timelineType;
                        }
                    });
                    LogUtils.debug("OrderListActivity", "list:" + orders.size());
                    adapter.setNewData(orders);
                }
            }
        });
        // The EmptyView's background is cleared before it becomes the adapter's empty view, so the
        // list's own background shows through.
        loadingView = new EmptyView(getActivity());
        loadingViewContainer = loadingView.getView();
        loadingViewContainer.setBackgroundResource(0);
        adapter.setEmptyView(loadingViewContainer);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    //开始支付
    private void startPay(OrderEntity.DataBean bean, String type) {
        // The pay type is written onto the order bean before the bean goes to the presenter.
        if ("WXPay".equals(type)) {
            bean.setPayType(type);
            presenter.shopPayOrder(getActivity(), bean);
        } else if ("AliPay".equals(type)) {
            bean.setPayType(type);
            presenter.payShopOrderAli(getActivity(), bean);
        }
    }

    @Override
    public void selectTab(int position) {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showData(Object data) {
        // Results are told apart by runtime type. A String is a success message; it is shown and
        // the parent is asked to reload its orders.
        if (data instanceof String) {
            ToastHelper.showSuccessToast(data.toString());
            ((OrderListActivity) getActivity()).reloadOrders();
        } else if (data instanceof WxPayOrderEntity) {
            //调用微信支付
            WxPayOrderEntity entity = (WxPayOrderEntity) data;
            // With no pay block the payment is treated as finished: the server message is shown,
            // "person_reflesh" is posted, the pay dialog is closed if it is open, and the orders
            // are reloaded.
            if (entity.getData().getPay() == null) {
                presenter.repository.post("person_reflesh", "");
                ToastHelper.showSuccessToast(entity.getMsg());
                if (null != OrderPayDialog.instance && OrderPayDialog.instance.isShowing()) {
                    OrderPayDialog.instance.dismiss();
                }
                ((OrderListActivity) getActivity()).reloadOrders();
            } else {
                // Otherwise the seven pay fields are copied into a PayReq and sent through the
                // app-wide WeChat API object. Nothing in this method receives the outcome.
                PayReq request = new PayReq(); //调用微信支付
                request.appId = entity.getData().getPay().getAppid();
                request.partnerId = entity.getData().getPay().getPartnerid();
                request.prepayId = entity.getData().getPay().getPrepayid();
                request.packageValue = entity.getData().getPay().getPackageX();
                request.nonceStr = entity.getData().getPay().getNoncestr();
                request.timeStamp = entity.getData().getPay().getTimestamp();
                request.sign = entity.getData().getPay().getSign();
                MyApplication.wxApi.sendReq(request);
            }
        } else if (data instanceof WxPayOrder_AliPayEntity) {
            //调用支付宝支付
            final String orderInfo = ((WxPayOrder_AliPayEntity) data).getData().getOrderInfo();
            Log.i("orderInfo", "--orderInfo=" + orderInfo);
            // A null orderInfo skips payment without any message. payV2 blocks, so it runs on a
            // new thread and posts its result map to payHandler with what = 1, which brings it
            // back to the main thread.
            if (orderInfo != null) {
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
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

        } else if (data instanceof OrderEntity.DataBean) {
            // The status on the returned bean picks what happens next: "3" follows a confirmed
            // receipt and "1" follows a cancelled order. Other statuses are ignored.
            OrderEntity.DataBean bean = (OrderEntity.DataBean) data;
            if ("3".equals(bean.getIsSucceed())) {
                ((OrderListActivity) getActivity()).reloadOrders();
                //确认收货成功,进入商品评价
                OrderEntity.DataBean clickedOrder = orders.get(clickedPosition);
                OrderEvaluateActivity.start(getActivity(), clickedOrder.getShopDesc(), clickedOrder.getShopId(), clickedOrder.getShopOrderId());

            }else  if("1".equals(bean.getIsSucceed()))
            {
                Toast.makeText(getActivity().getApplicationContext(), "取消订单成功",Toast.LENGTH_SHORT).show();
                ((OrderListActivity) getActivity()).reloadOrders();
            }
        }
    }

    /**
     * Bound to the looper of the thread that builds the fragment, so Alipay results sent from the
     * pay thread are handled there.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    // Only what = 1 carries a result map. Any status other than "9000" shows
                    // nothing and posts nothing.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastHelper.showSuccessToast("支付成功");
                        presenter.repository.post("ALIPAY-success", "");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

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
    public void onDestroy() {
        super.onDestroy();
        // The static pay dialog reference is cleared when this fragment is destroyed.
        OrderPayDialog.instance = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 with RESULT_OK carries an order under "oreder_entity_databean". It is removed
        // only from this tab's list, and remove finds it through DataBean.equals, which is
        // reference equality unless DataBean overrides it.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            OrderEntity.DataBean databean = (OrderEntity.DataBean) data.getSerializableExtra("oreder_entity_databean");
            orders.remove(databean);
            adapter.setNewData(orders);
        }
    }

}
