/*
 * Shows a two-tab pager of payment fragments for the PriceSchemeEntity passed in the Intent, and
 * also carries Bluetooth LE handling. The pager adapter gives tab 0 a ScanCardFragment and tab 1 a
 * ScanCardFragment2, both built from the same priceScheme. Once bound, serviceConnection
 * initializes BluetoothLeService and connects to deviceAddress. gattReceiver reacts to the
 * service's broadcasts: it tracks connection state, collects characteristics after discovery and
 * appends incoming data. On connect it posts message 0, whose handler unregisters the receiver,
 * unbinds the service and drops bleService. onActivityResult asks the presenter for feedback after
 * a successful request 100.
 */
package com.obnevio.module.view.activity.card;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.PriceSchemeEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.view.activity.bluetooth.BluetoothLeService;
import com.obnevio.module.view.activity.home.CouponPageActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScanCardActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right;

    int tabIndex = 1;
    private String deviceAddress;
    /**
     * Read in onCreate; the pager adapter reads it again each time it creates a fragment.
     */
    private PriceSchemeEntity priceScheme;
    private ScanCardPagerAdapter pagerAdapter;
    private StateView stateView;
    /**
     * Grows with every received chunk; it is assigned only in appendReceivedData and is never
     * reset in this class.
     */
    private String receivedData = "";
    private boolean connected = false;
    private String connectionStatus = "disconnected";
    /**
     * Rebuilt on each service discovery, with one inner list per GATT service holding that
     * service's characteristics in order.
     */
    private ArrayList<ArrayList<BluetoothGattCharacteristic>> characteristicGroups = new ArrayList<>();
    private Handler handler = new Handler();
    private BluetoothLeService bleService;
    /**
     * Compared as a string with each characteristic's UUID.toString(), which Java renders in lower
     * case, so this value must stay lower case to match.
     */
    public static String characteristicUuid = "0000ffe1-0000-1000-8000-00805f9b34fb";
    /**
     * Static, so it is shared across instances; it is set to 2 only in the connected branch of
     * gattReceiver.
     */
    public static int connectState;
    /**
     * Static, so it outlives the activity; it holds the last characteristic whose UUID matched.
     */
    private static BluetoothGattCharacteristic writeCharacteristic = null;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast assumes the binder is BluetoothLeService's LocalBinder.
            bleService = ((BluetoothLeService.LocalBinder) iBinder).getService();
            // finish only schedules the activity's end; execution still continues to connect
            // below.
            if (!bleService.initialize()) {
                Log.e("", "Unable to initialize Bluetooth");
                finish();
            }
            bleService.connect(deviceAddress);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            bleService = null;
        }
    };

    /**
     * Action strings must match exactly the ones BluetoothLeService broadcasts.
     */
    private final BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.hc_ble.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                connected = true;
                connectionStatus = "connected";
                Log.e("BroadcastReceiver", "BroadcastReceiver :device connected");
                ToastHelper.showSuccessToast("蓝牙连接成功");
                connectState = 2;
                // Teardown is handed to messageHandler as message 0, so it runs on the main looper
                // after this callback returns.
                sendMessage(0);
            } else if ("com.hc_ble.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                connected = false;
                connectionStatus = "disconnected";
                Log.e("BroadcastReceiver ", "BroadcastReceiver :device disconnected");
            } else if ("com.hc_ble.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // Uses bleService directly, so it relies on the service still being bound when
                // discovery is reported.
                discoverCharacteristics(bleService.getSupportedGattServices());
                Log.e("BroadcastReceiver ", "BroadcastReceiver :device SERVICES_DISCOVERED");
            } else if ("com.hc_ble.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                appendReceivedData(intent.getExtras().getString("com.hc_ble.bluetooth.le.EXTRA_DATA"));
                Log.e("BroadcastReceiver ", "BroadcastReceiver onData:" + intent.getStringExtra("com.hc_ble.bluetooth.le.EXTRA_DATA"));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_card_page_activity_layout);
        priceScheme = (PriceSchemeEntity) getIntent().getSerializableExtra("PriceSchemeEntity");
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("请选择支付类型");
        stateView = StateView.attach(this);
        tv_right.setVisibility(View.GONE);
        // Unselected tabs use black text and the selected tab uses rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        pagerAdapter = new ScanCardPagerAdapter(getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        // Tab titles come from the adapter's getPageTitle.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 3 exceeds the two pages, so both fragments are kept alive once created.
        my_viewpager.setOffscreenPageLimit(3);

        CouponPageActivity.adjustTabPadding(my_sliding_tabs);

        LogUtils.debug("ScanCardActivity", "post");

    }


    public void back(View view) {
        finish();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onSuccess(Object t) {
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is called
     * only for a position whose fragment does not exist yet.
     */
    public class ScanCardPagerAdapter extends FragmentPagerAdapter {

        public ScanCardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Every position other than 0 gets ScanCardFragment2; since getCount is 2, only
            // position 1 reaches it.
            if (position == 0) {
                return ScanCardFragment.newInstance(priceScheme);
            } else {
                return ScanCardFragment2.newInstance(priceScheme);//其他支付
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 and 1 get an empty title.
            String pageTitle = "";
            switch (position) {
                case 0:
                    pageTitle = "卡项支付";
                    break;
                case 1:
                    pageTitle = "其它支付";
                    break;

                default:
                    break;
            }
            return pageTitle;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK triggers getFeedback; cancelled or other results
        // are ignored.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                presenter.getFeedback();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("ScanCardActivity", "--onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Concatenates each chunk onto the buffer, then logs the whole trimmed buffer from the UI
     * thread. For example, chunks "AB" and "CD" log "AB" and then "ABCD".
     */
    private void appendReceivedData(String s) {
        receivedData = receivedData + s;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("rev", receivedData.trim());
            }
        });
    }

    /**
     * For a null service list nothing changes, and characteristicGroups keeps its previous
     * contents. Otherwise the groups are rebuilt service by service. Each characteristic matching
     * characteristicUuid gets notifications enabled and a delayed read, and every descriptor of
     * every characteristic is passed to writeDescriptor.
     */
    private void discoverCharacteristics(List<BluetoothGattService> list) {
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            characteristicGroups = new ArrayList<>();
            for (BluetoothGattService bluetoothGattService : list) {
                HashMap hashMap = new HashMap();

                final String uuid = bluetoothGattService.getUuid().toString();
                arrayList.add(hashMap);
                System.out.println("Service uuid:" + uuid);
                ArrayList arrayList3 = new ArrayList();
                List<BluetoothGattCharacteristic> characteristics = bluetoothGattService.getCharacteristics();
                ArrayList<BluetoothGattCharacteristic> arrayList4 = new ArrayList();
                for (final BluetoothGattCharacteristic characteristic : characteristics) {
                    arrayList4.add(characteristic);
                    HashMap hashMap2 = new HashMap();
                    String uuid2 = characteristic.getUuid().toString();
                    if (characteristic.getUuid().toString().equals(characteristicUuid)) {
                        // The read is posted 200 ms later, so setCharacteristicNotification and
                        // the descriptor writes below are issued before it.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                bleService.readCharacteristic(characteristic);
                            }
                        }, 200);
                        bleService.setCharacteristicNotification(characteristic, true);
                        // If several services expose the UUID, the last one found wins.
                        writeCharacteristic = characteristic;
                    }
                    List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
                    for (final BluetoothGattDescriptor descriptor : descriptors) {
                        System.out.println("---descriptor UUID:" + descriptor.getUuid());
                        bleService.writeDescriptor(descriptor);
                    }

                    arrayList3.add(hashMap2);
                }
                characteristicGroups.add(arrayList4);
                arrayList2.add(arrayList3);
            }
        }
    }

    /**
     * Routes the code through messageHandler so its handling runs on the main looper.
     */
    private void sendMessage(int i) {
        Message message = new Message();
        message.what = i;
        messageHandler.sendMessage(message);
    }

    private Handler messageHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    Log.e("ScanCardActivity", "--handleMessage-setOnDestroy");
                    if (gattReceiver != null) {
                        // unregisterReceiver and unbindService require the receiver to be
                        // registered and the service to be bound at this point; Android throws
                        // IllegalArgumentException otherwise.
                        unregisterReceiver(gattReceiver);
                    }
                    if (serviceConnection != null) {
                        unbindService(serviceConnection);
                    }
                    // Cleared so later code cannot use the service after unbinding.
                    bleService = null;

                    break;
                default:
                    break;
            }
        }
    };

}
