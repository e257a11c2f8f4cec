/*
 * Shows the user's orders in a tabbed view pager and reloads them through the presenter's
 * selectOrder. initView sets up the pager, tabs, starting tab and first load, and registers every
 * reload trigger. The triggers are the "OrderListActivity_reflesh" topic, a result with request
 * code 100 and RESULT_OK, a PAY_STATE broadcast whose type is 0 or missing, and the
 * "ALIPAY-success" topic. Each result lands in showData, which refills the public orders list and
 * then posts on the "OrderListActivity" key of the presenter's subscribe helper. The pay broadcast
 * receiver is held in a field so that onDestroy can unregister it.
 */
package com.obnevio.module.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the presenter's View2. Of that interface's callbacks, only showData, showError,
 * showMessage and showLoading do any work here.
 */
public class OrderListActivity extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.my_sliding_tabs)
    TabLayout  my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager   my_viewpager;
    /**
     * Shared list that each showData call empties and refills from the latest response, so holders
     * of this reference see the new contents without getting a new list.
     */
    public List<OrderEntity.DataBean> orders = new ArrayList<>();
    /**
     * Index of the tab to open first, read in initView from the "turnPosition" extra.
     */
    private int turnPosition = 0;
    private OrderPagerAdapter pagerAdapter;
    private StateView stateView;  //状态view
    /**
     * Stays null until registerPayListeners runs, which lets onDestroy skip unregistering if
     * registration never happened.
     */
    private BroadcastReceiver payStateReceiver;

    /**
     * Stores the tab index under the same "turnPosition" key that initView reads. For example,
     * start(ctx, 2) opens with the third tab selected.
     */
    public static void start(Context context, int turnPosition) {
        Intent starter = new Intent(context, OrderListActivity.class);
        starter.putExtra("turnPosition", turnPosition);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("我的订单");
        // When the extra is absent, the index falls back to 0, the first tab.
        turnPosition = getIntent().getIntExtra("turnPosition",0);
        stateView = StateView.inject(OrderListActivity.this);
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        pagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        // Comes after setAdapter so the tabs are built from the adapter's pages.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // tear pages down.
        my_viewpager.setOffscreenPageLimit(5);
        // Comes after setupWithViewPager because the tab views this adjusts only exist once the
        // tabs are built.
        applyTabMargins(my_sliding_tabs);
       my_viewpager.setCurrentItem(turnPosition);
        // Initial load. Its result arrives in showData.
        presenter.selectOrder();
        presenter.subscribeHelper.subscribe("OrderListActivity_reflesh", new Action1<Object>() {
            @Override
            public void call(Object payload) {
                LogUtils.debug("OrderListActivity",payload.toString());
                // Lets other screens force a refresh by posting to this topic. The payload is only
                // logged.
                reloadOrders();
            }
        });
        registerPayListeners();
    }

    /**
     * 去掉每个TabView的内边距，并设置左右外边距
     * @param tab 要调整的TabLayout
     */
    public static void applyTabMargins(TabLayout tab) {
        // Posting defers the work until the TabLayout has been attached and laid out, so its tab
        // strip and tab views exist.
        tab.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout layout;
                try {
                    // Treats the first child as the strip that holds one view per tab.
                    layout = (LinearLayout) tab.getChildAt(0);
                    // The try surrounds the whole loop, so a reflection failure on one tab stops
                    // the adjustment of every tab after it.
                    for (int i=0; i<layout.getChildCount(); i++) { //遍历其所有的TabView
                        View child = layout.getChildAt(i);
                        //TabView又是TabLayout的内部类，通过反射获取他之前设置的TextView
                        Field field = child.getClass().getDeclaredField("mTextView");
                        field.setAccessible(true);
                        TextView textView = (TextView) field.get(child);

                        child.setPadding(0,0,0,0);

                        int realW = textView.getWidth();
                        LogUtils.debug("mTextView","width:"+realW);
                        if (realW == 0){
                            // Both specs of zero mean UNSPECIFIED, so the measured width is the
                            // text's natural width.
                            textView.measure(0,0);
                            realW = textView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        // Margins here are raw pixels, not dp, so their visible size differs
                        // between screen densities.
                        params.leftMargin = 10;
                        params.rightMargin = 10;
                        // Setting the params again requests a new layout so the margins take
                        // effect.
                        child.setLayoutParams(params);
                        child.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

   public void back(View view){
        finish();
    }

    @Override
    public void selectTab(int position) {

    }
    @Override
    public void refreshList() {

    }

    @Override
    public void showError(String msg) {
        stateView.showRetry();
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
    public void showData(Object object) {
        // Clearing before addAll makes the list mirror only the newest response, with no entries
        // duplicated across reloads.
        orders.clear();
        // The cast assumes the presenter always passes an OrderEntity here.
        OrderEntity orderEntity = (OrderEntity) object;
        orders.addAll(orderEntity.getData());
        // Posts only after the list is refilled, so subscribers to this key see the new orders.
        presenter.subscribeHelper.post("OrderListActivity", "");
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Single entry point for every reload trigger, so they all go through the same presenter call.
     */
    public void reloadOrders() {
        presenter.selectOrder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 100 with RESULT_OK. Other codes and cancelled results
        // leave the list as it is.
        if ((requestCode == 100) && (resultCode == Activity.RESULT_OK)) {
            reloadOrders();
        }
    }

    private void registerPayListeners() {
        IntentFilter filter = new IntentFilter("android.intent.action.PAY_STATE");
        payStateReceiver = null;
        payStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.debug("MallPurchaseActivity", "BroadcastReceiver 监听支付");
                // A broadcast without a "type" extra counts as 0 and also triggers a reload. Any
                // other value is ignored.
                int extra = intent.getIntExtra("type", 0);
                if (extra == 0) {
                    reloadOrders();
                }
            }
        };
        // Registered while initView runs and unregistered in onDestroy.
        registerReceiver(payStateReceiver, filter);
        presenter.subscribeHelper.subscribe("ALIPAY-success", new Action1<Object>() {
            @Override
            public void call(Object data) {
                reloadOrders();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against unregistering a receiver that was never registered.
        if (payStateReceiver != null) {
            unregisterReceiver(payStateReceiver);
        }
    }
}
