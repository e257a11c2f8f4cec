/*
 * Connects over Bluetooth LE to the device whose address and key are stored in AppSession, and
 * drives its start/end control with hex command frames. onCreate checks for BLE and binds
 * BluetoothLeService, onServiceConnected initializes it and connects, and the receiver registered
 * in onResume turns the service's broadcasts into connection state, characteristic discovery and
 * incoming data. Discovery stores the characteristic matching characteristicUuid in the static
 * writeCharacteristic, which sendCommand writes in 20-character chunks. Reply chunks are joined in
 * receiveBuffer and parsed by command code. UI updates and most commands go through uiHandler,
 * keyed by message.what.
 */
package com.obnevio.module.view.activity.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.module.discover.HomeContract;
import com.obnevio.module.model.home.HomeModel;
import com.obnevio.module.presenter.home.HomePresenter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The HomeView callbacks are left empty; the presenter is used only to issue the close request
 * when the device reports that work has ended.
 */
public class BTHome_808Activity extends BaseOptimizeActivity<HomePresenter, HomeModel> implements HomeContract.HomeView {

    private final static String TAG = BTHome_808Activity.class.getSimpleName();

    /**
     * Compared as a string with each discovered characteristic's getUuid().toString(), which
     * java.util.UUID renders in lowercase, so this constant must stay lowercase to match.
     */
    public static String characteristicUuid = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public static String deviceNameKey = "DEVICE_NAME";
    public static String deviceAddressKey = "DEVICE_ADDRESS";
    public static String rssiKey = "RSSI";
    /**
     * Set in cacheCharacteristics and read by sendCommand, which does nothing while it is null;
     * being static, it outlives a single activity instance.
     */
    private static BluetoothGattCharacteristic writeCharacteristic = null;
    private static long startTime = System.currentTimeMillis();


    private boolean bluetoothEnabled;
    BluetoothAdapter bluetoothAdapter;
    /**
     * Request code for the enable-Bluetooth prompt; onActivityResult reacts only to 101, so this
     * result changes nothing.
     */
    int requestEnableCode = 1;
    private String deviceAddress;
    private boolean connected = false;
    private String connectState = "disconnected";
    /**
     * Hex text joined across notifications until a whole frame is present; it is emptied after
     * each parsed frame or whenever it does not begin with "aa78".
     */
    private String receiveBuffer = "";
    /**
     * Placed between the fixed prefix and the "CC33C33C" trailer of every command frame built
     * here.
     */
    private String key;
    /**
     * Replaced as a whole on each service discovery, holding one list of characteristics per GATT
     * service, in discovery order.
     */
    private ArrayList<ArrayList<BluetoothGattCharacteristic>> characteristicLists = new ArrayList<>();

    /**
     * Set in onServiceConnected and cleared on service disconnect, on destroy and on the retry
     * path; onResume and sendCommand check it for null before use.
     */
    private static BluetoothLeService bluetoothLeService;
    /**
     * Used only to defer the characteristic read by 200 ms during discovery.
     */
    private Handler handler = new Handler();
    private String intentKey;
    private Context activityContext;
    /**
     * Lets the "work ended" dialog for a 04 reply appear once per instance; later 04 frames only
     * empty the buffer.
     */
    private boolean endDialogShown;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bt_state)
    TextView tv_bt_state;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_bt_open)
    TextView tv_bt_open;

    private StateView pageStateView;
    private Activity activity;
    /**
     * Set true by a 02 reply and false by a 03 reply.
     */
    private boolean isRunning;
    private boolean created;
    /**
     * Only ever set to true, so the receiver is registered on the first onResume alone, not on
     * every resume.
     */
    private boolean receiverRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_home_808);
        // 初始化蓝牙
        initBluetooth();
        pageStateView = StateView.inject(this);
        activityContext = this;
        activity = this;
        intentKey = getIntent().getStringExtra("Key");
        Log.e("BTHomeActivity", "--onCreate");
        // 获取蓝牙设备地址
        deviceAddress = AppSession.getBtAddress();
        key = AppSession.getBtKey();
        Log.e("DEVICE_ADDRESS", "--DEVICE_ADDRESS_2=" + deviceAddress);
        Log.e("key", "--key=" + key);
        //发送连接蓝牙动作的服务
        Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
        // BIND_AUTO_CREATE starts the service if needed; the binding completes later in
        // onServiceConnected, which is where the first connect is issued.
        bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE);
        // The loading state stays until uiHandler gets message 10, 11 or 12, which show the
        // content.
        pageStateView.showLoading();
        created = true;
    }

    @Override
    public void initViews() {
        super.initViews();
        Log.e("BTHomeActivity", "--initView");
        tv_title.setText("808");
        // A stored "open" flag means the device is not started yet, so the label offers "开机"
        // (start); any other value offers "结束" (end).
        if ("open".equals(AppSession.getBtOpen())) {
            tv_start.setText("开机");
        } else {
            tv_start.setText("结束");
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showItemData(Object data, int position) {

    }

    @Override
    public void showError(Object data) {

    }

    public void back(View view) {
        finish();
    }

    @OnClick({R.id.rl_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start:
                // The action follows the current label text. Start posts message 2, which sends
                // the AppSession key2 command, and shows loading for 300 ms. Any other label asks
                // for confirmation before sending the end command.
                if ("开机".equals(tv_start.getText())) {
                    Message message = new Message();
                    message.what = 2;
                    uiHandler.sendMessage(message);
                    showLoadingBriefly();

                } else {
                    // Cancels any earlier end dialog, so that at most one is open at a time.
                    if (endDialog != null) {
                        endDialog.cancel();
                    }
                    endDialog = new MaterialDialog.Builder(activityContext)
                            .content("确定结束工作？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    // 结束工作
                                    sendCommand(("AA780300000000" + key + "CC33C33C").toLowerCase());
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .cancelable(false)
                            .show();
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("BTHomeActivity", "--onDestroy");
        // Wrapped because unregisterReceiver throws IllegalArgumentException when the receiver is
        // not registered, as after the retry path in message 12 has already unregistered it.
        try {
            unregisterReceiver(gattReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (serviceConnection != null) {
                // unbindService throws IllegalArgumentException if the connection is no longer
                // bound, which the retry path also causes.
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the static reference so that the next instance sees no service until its own
        // binding completes.
        bluetoothLeService = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("BTHomeActivity", "--onResume");
        if (!receiverRegistered) {
            // The overload taking an export flag exists from API 33; RECEIVER_NOT_EXPORTED limits
            // the receiver to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(gattReceiver, makeGattIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(gattReceiver, makeGattIntentFilter());
            }
            receiverRegistered = true;
        }
        // On the first resume the binding has usually not completed, so this is skipped and
        // onServiceConnected connects instead; later resumes reconnect here.
        if (bluetoothLeService != null) {
            final boolean result = bluetoothLeService.connect(deviceAddress);
            Log.d(TAG, "Connect request result=" + result);
        }
    }

    /**
     * Posts message 1, which uiHandler has no case for, so it reaches only the default handling;
     * the visible effect is the log line.
     */
    private void updateConnectState(String state) {
        Message message = new Message();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("connect_state", state);
        message.setData(bundle);
        uiHandler.sendMessage(message);
        Log.e("connect_state", "connect_state:" + state);
    }

    /**
     * Created on the main thread without an explicit looper, so it processes messages there even
     * when the background timer threads post them. Codes: 2 and 5–8 send commands, 3, 4 and 11 set
     * the Bluetooth indicator, 10 hides loading, 12 shows the retry dialog, 13 reloads the address
     * and key, and 14 closes the retry dialog.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {

            switch (message.what) {
                case 2:
                    sendCommand(AppSession.getBtKey2().toLowerCase());
                    break;
                case 3:
                    bluetoothEnabled = true;
                    tv_bt_state.setText("蓝牙已开启");
                    tv_bt_open.setBackground(getResources().getDrawable(R.mipmap.sweep_bluetooth_s));
                    break;
                case 4:
                    tv_bt_state.setText("请打开蓝牙");
                    tv_bt_open.setBackground(getResources().getDrawable(R.mipmap.sweep_bluetooth_n));
                    break;
                case 5:
                    sendCommand(("AA780200000000" + key + "CC33C33C").toLowerCase());
                    break;
                case 6:
                    sendCommand(("AA780300000000" + key + "CC33C33C").toLowerCase());
                    break;
                case 7:
                    // After the command it posts 3, so the indicator switches to the enabled
                    // state.
                    sendCommand(("AA780700000000" + key + "CC33C33C").toLowerCase());
                    Message message1 = new Message();
                    message1.what = 3;
                    uiHandler.sendMessage(message1);
                    break;
                case 8:
                    sendCommand(("AA780700000000" + key + "CC33C33C").toLowerCase());
                    break;
                case 10:
                    pageStateView.showContent();
                    break;
                case 11:
                    pageStateView.showContent();
                    bluetoothEnabled = true;
                    tv_bt_state.setText("蓝牙已开启");
                    tv_bt_open.setBackground(getResources().getDrawable(R.mipmap.sweep_bluetooth_s));
                    break;
                case 12:
                    pageStateView.showContent();
                    // Closes any end dialog first, so the failure dialog is the only one left on
                    // screen.
                    if (endDialog != null) {
                        endDialog.cancel();
                    }
                    if (connectFailDialog != null) {
                        connectFailDialog.cancel();
                    }
                    connectFailDialog = new MaterialDialog.Builder(activityContext)
                            .content("连接蓝牙失败")
                            .positiveText("重试")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    // Retry tears down this instance's receiver and binding, then
                                    // launches a fresh instance with request code 101; when that
                                    // instance finishes, onActivityResult finishes this one as
                                    // well.
                                    unregisterReceiver(gattReceiver);
                                    if (serviceConnection != null) {
                                        unbindService(serviceConnection);
                                    }
                                    bluetoothLeService = null;
                                    start(BTHome_808Activity.this);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .cancelable(false)
                            .show();
                    break;
                case 13:
                    // Only refreshes the adapter check, address and key; it does not start a new
                    // connection.
                    initBluetooth();
                    // 获取蓝牙设备地址
                    deviceAddress = AppSession.getBtAddress();
                    key = AppSession.getBtKey();
                    break;
                case 14:
                    if (connectFailDialog != null) {
                        connectFailDialog.cancel();
                    }

                    break;
            }
            super.handleMessage(message);
        }
    };
    private MaterialDialog connectFailDialog;

    /**
     * These four action strings must match the ones BluetoothLeService broadcasts, and they are
     * compared again one by one in gattReceiver.
     */
    private static IntentFilter makeGattIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hc_ble.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.hc_ble.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.hc_ble.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.hc_ble.bluetooth.le.ACTION_DATA_AVAILABLE");

        return intentFilter;
    }

    private void handleReceivedData(String data) {
        // Calling trim on the argument means a null extra fails here, before the null check below.
        String hexString = data.trim();
        receiveBuffer = receiveBuffer.trim();
        if (hexString != null) {
            if (hexString.length() > 0) {
                receiveBuffer += hexString.trim();
                // Content before the "aa78" prefix is not skipped: the whole buffer, including the
                // chunk just added, is dropped, so a frame must start at the beginning of a chunk.
                if (!receiveBuffer.startsWith("aa78")) {
                    receiveBuffer = "";
                }
                Log.e("rev-length2", "--length2=" + receiveBuffer.trim().length());
                Log.e("rev-hex2", "--rev2=" + receiveBuffer.trim());
                // Parsing waits until at least 54 hex characters (27 bytes) have arrived and the
                // "cc33c33c" trailer is present.
                if (receiveBuffer.length() >= 54) {
                    if (receiveBuffer.startsWith("aa78") && receiveBuffer.contains("cc33c33c")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("rev-length", "--length=" + receiveBuffer.trim().length());
                                Log.e("rev-hex", "--rev=" + receiveBuffer.trim());
                                // Rechecks the frame when the runnable runs, because a later chunk
                                // may have changed the buffer in between.
                                if (receiveBuffer.startsWith("aa78") && receiveBuffer.contains("cc33c33c")) {
                                    // Characters 4–5 form the third byte; for a buffer starting
                                    // "aa7802…" the code is "02".
                                    String cmdCode = receiveBuffer.substring(4, 6);
                                    if ("01".equals(cmdCode)) {
                                        // A 01 reply clears the stored open flag and switches the
                                        // button label to end.
                                        AppSession.clearBtOpen();
                                        tv_start.setText("结束");
                                    } else if ("02".equals(cmdCode)) {
                                        isRunning = true;
                                        // Characters 6–9 are read as a hex number, so "0105" gives
                                        // 261.
                                        String sum = receiveBuffer.substring(6, 10);
                                        int num = Integer.parseInt(sum, 16);
                                        // Characters 12–13 hold the alarm code. 01, 02 and 04 are
                                        // single alarms, and 03, 05, 06 and 07 show their
                                        // combinations (03 = 01 + 02, 07 = all three). Codes above
                                        // 07 show nothing.
                                        String alarmCode = receiveBuffer.substring(12, 14);
                                        if (!"00".equals(alarmCode)) {
                                            if ("01".equals(alarmCode)) {
                                                ToastHelper.showErrorToast("警告:仪器水流过低报警");
                                            } else if ("02".equals(alarmCode)) {
                                                ToastHelper.showErrorToast("警告:仪器温度过高报警");
                                            } else if ("03".equals(alarmCode)) {
                                                ToastHelper.showErrorToast("警告:仪器水流过低报警，温度过高报警");
                                            } else if ("04".equals(alarmCode)) {
                                                ToastHelper.showErrorToast("警告:仪器离子浓度过高报警");
                                            } else if ("05".equals(alarmCode)) {
                                                ToastHelper.showErrorToast("警告:仪器水流过低报警，离子浓度过高报警");
                                            } else if ("06".equals(alarmCode)) {
                                                ToastHelper.showErrorToast("警告:仪器温度过高报警，离子浓度过高报警");
                                            } else if ("07".equals(alarmCode)) {
                                                ToastHelper.showErrorToast("警告:仪器水流过低报警，温度过高报警，离子浓度过高报警");
                                            }
                                        }
                                    } else if ("03".equals(cmdCode)) {
                                        isRunning = false;
                                        String sum = receiveBuffer.substring(6, 10);
                                        int num = Integer.parseInt(sum, 16);
                                        String alarmCode = receiveBuffer.substring(12, 14);
                                        if (!"00".equals(alarmCode)) {
                                            if ("01".equals(alarmCode)) {
                                                ToastHelper.showErrorToast("警告:仪器水流过低报警");
                                            } else if ("02".equals(alarmCode)) {
                                                ToastHelper.showErrorToast("警告:仪器温度过高报警");
                                            } else if ("03".equals(alarmCode)) {
                                                ToastHelper.showErrorToast("警告:仪器水流过低报警，温度过高报警");
                                            } else if ("04".equals(alarmCode)) {
                                                ToastHelper.showErrorToast("警告:仪器离子浓度过高报警");
                                            } else if ("05".equals(alarmCode)) {
                                                ToastHelper.showErrorToast("警告:仪器水流过低报警，离子浓度过高报警");
                                            } else if ("06".equals(alarmCode)) {
                                                ToastHelper.showErrorToast("警告:仪器温度过高报警，离子浓度过高报警");
                                            } else if ("07".equals(alarmCode)) {
                                                ToastHelper.showErrorToast("警告:仪器水流过低报警，温度过高报警，离子浓度过高报警");
                                            }
                                        }
                                    } else if ("04".equals(cmdCode)) {
                                        // A 04 reply acts only when AppSession.getBtOpen() returns
                                        // an empty string; otherwise the frame is simply
                                        // discarded.
                                        if ("".equals(AppSession.getBtOpen())){
                                            // A repeated 04 frame empties the buffer and returns,
                                            // skipping the dialog and the session clearing.
                                            if (endDialogShown) {
                                                receiveBuffer = "";
                                                return;
                                            }
                                            if (!endDialogShown) {
                                                // 结束应答
                                                endDialogShown = true;
                                            }
                                            endDialog = new MaterialDialog.Builder(activityContext)
                                                    .content("仪器工作已结束")
                                                    .positiveText("确定")
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            dialog.dismiss();
                                                            // Closing the dialog finishes the activity, since
                                                            // the device has reported that work is over.
                                                            finish();
                                                        }
                                                    })
                                                    .cancelable(false)
                                                    .show();
                                            // Removes every stored value for this device,
                                            // including its address and keys, and then issues the
                                            // setOnbt_close request through the presenter's
                                            // repository.
                                            AppSession.clearBtTime();
                                            AppSession.clearBtUsed();
                                            AppSession.clearBtAddress();
                                            AppSession.clearBtKey();
                                            AppSession.clearBtKey2();
                                            AppSession.clearLastStartTime();
                                            AppSession.clearBtLightNum();
                                            AppSession.clearBtLightWarn();
                                            presenter.repository.request("setOnbt_close", "");
                                        }
                                    }
                                    // The buffer is emptied after any complete frame, including
                                    // ones whose command code is not recognized.
                                    receiveBuffer = "";
                                } else {
                                    receiveBuffer = "";
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    private MaterialDialog endDialog;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The cast works only because the service returns a LocalBinder from its onBind in the
            // same process.
            bluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            if (!bluetoothLeService.initialize()) {
                Log.e(TAG, "Unable to initialize Bluetooth");
                finish();
            }
            // 根据蓝牙地址，连接设备
            bluetoothLeService.connect(deviceAddress);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Android calls this only when the service is lost unexpectedly, not on unbindService,
            // so onDestroy clears the field itself.
            bluetoothLeService = null;
        }

    };

    private final BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Status received when connected to GATT Server
            if ("com.hc_ble.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                // The loading state is not cleared yet; message 11 clears it after the 3-second
                // delay.
                connected = true;
                connectState = "connected";
                updateConnectState(connectState);
                Log.e("BroadcastReceiver", "BroadcastReceiver :device connected");
                // 延时后更新蓝牙已开启状态
                scheduleConnectedStateUpdate();
            } else if ("com.hc_ble.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) { // Status received when disconnected from GATT Server
                // A disconnect posts 4 to reset the indicator and then 12 to offer a retry, in
                // that order on the main thread.
                connected = false;
                connectState = "disconnected";
                updateConnectState(connectState);
                Log.e("BroadcastReceiver ", "BroadcastReceiver :device disconnected");
                ToastHelper.showErrorToast("蓝牙连接失败");
                Message message = new Message();
                message.what = 4;
                uiHandler.sendMessage(message);

                Message message1 = new Message();
                message1.what = 12;
                uiHandler.sendMessage(message1);
            } else if ("com.hc_ble.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) { // Status received when GATT services are discovered
                // Assumes the service is still bound, because discovery broadcasts come from that
                // service.
                cacheCharacteristics(bluetoothLeService.getSupportedGattServices());
                Log.e("BroadcastReceiver ", "BroadcastReceiver :device SERVICES_DISCOVERED");
            } else if ("com.hc_ble.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) { // Status received when data is received
                // The payload is the hex text the service puts in the EXTRA_DATA extra; it is
                // joined and parsed in handleReceivedData.
                handleReceivedData(intent.getExtras().getString("com.hc_ble.bluetooth.le.EXTRA_DATA"));
                Log.e("BroadcastReceiver ", "BroadcastReceiver onData:" + intent.getStringExtra("com.hc_ble.bluetooth.le.EXTRA_DATA"));
            }
        }
    };

    /**
     * Walks every service and characteristic. For the one whose UUID matches, it enables
     * notifications, stores it for writing and schedules a read; every descriptor of every
     * characteristic is also passed to writeDescriptor.
     */
    private void cacheCharacteristics(List<BluetoothGattService> gattServices) {
        if (gattServices != null) {
            final List<HashMap<String, String>> gattServiceData = new ArrayList<HashMap<String, String>>();
            final List<ArrayList<HashMap<String, String>>> gattCharacteristicsData = new ArrayList<ArrayList<HashMap<String, String>>>();
            // Rebuilt from scratch, so it holds only the latest discovery.
            characteristicLists = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();
            for (BluetoothGattService gattService : gattServices) {
                final HashMap<String, String> serviceDetails = new HashMap<String, String>();
                final String serviceUuid = gattService.getUuid().toString();
                gattServiceData.add(serviceDetails);
                System.out.println("Service uuid:" + serviceUuid);
                final ArrayList<HashMap<String, String>> gattCharacteristicGroupData = new ArrayList<HashMap<String, String>>();
                final List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                final ArrayList<BluetoothGattCharacteristic> charas = new ArrayList<BluetoothGattCharacteristic>();
                for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    charas.add(gattCharacteristic);
                    final HashMap<String, String> characteristicDetails = new HashMap<String, String>();
                    String uuid = gattCharacteristic.getUuid().toString();
                    if (gattCharacteristic.getUuid().toString().equals(characteristicUuid)) {
                        // The read is deferred 200 ms, until after the notification setup and
                        // descriptor writes that this loop issues right away.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bluetoothLeService.readCharacteristic(gattCharacteristic);
                            }
                        }, 200);
                        bluetoothLeService.setCharacteristicNotification(gattCharacteristic, true);
                        // If more than one service exposes the UUID, the last match found wins.
                        writeCharacteristic = gattCharacteristic;
                    }
                    List<BluetoothGattDescriptor> descriptors = gattCharacteristic.getDescriptors();
                    for (BluetoothGattDescriptor descriptor : descriptors) {
                        System.out.println("---descriptor UUID:" + descriptor.getUuid());
                        bluetoothLeService.writeDescriptor(descriptor);
                    }
                    gattCharacteristicGroupData.add(characteristicDetails);
                }
                characteristicLists.add(charas);
                gattCharacteristicsData.add(gattCharacteristicGroupData);
            }
        }
    }

    /**
     * Returns {number of full 20-unit chunks, remainder}; for example 26 gives {1, 6}, 40 gives
     * {2, 0} and 0 gives {0, 0}.
     */
    public int[] splitIntoChunks(int number) {
        int[] result = new int[2];
        int k = number / 20;
        int r = number - k * 20;
        result[0] = k;
        result[1] = r;
        return result;
    }

    private void sendCommand(String hexCommand) {
        if (writeCharacteristic != null && bluetoothLeService != null) {
            // send data to service in 20-byte chunks
            Log.e("sendMessage2", "--sendMessage2=" + hexCommand.replace(" ", ""));
            // Chunks are measured in characters of hex text, not payload bytes; an even-length
            // command keeps every hex pair inside one chunk because 20 is even.
            byte[] bytes = hexCommand.replace(" ", "").getBytes();
            int[] chunkSplit = splitIntoChunks(bytes.length);
            for (int i = 0; i < chunkSplit[0]; i++) {
                // For the 26-character frame, this loop writes characters 0–19, and the remainder
                // branch below writes characters 20–25.
                String sub = new String(bytes, i * 20, 20);
                writeCharacteristic.setValue(HexConverter.hexStringToBytes(sub));
                // The shared characteristic's value is overwritten on each pass, so every write is
                // issued before the next setValue.
                bluetoothLeService.writeCharacteristic(writeCharacteristic);
                try {
                    // Pauses 20 ms after each full chunk on the calling thread, which is the main
                    // thread for the handler and dialog paths.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (chunkSplit[1] != 0) {
                String sub = new String(bytes, chunkSplit[0] * 20, chunkSplit[1]);
                writeCharacteristic.setValue(HexConverter.hexStringToBytes(sub));
                bluetoothLeService.writeCharacteristic(writeCharacteristic);
            }
        }
    }

    private void initBluetooth() {
        // 检查设备上是否支持蓝牙
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "不支持BLE", Toast.LENGTH_SHORT).show();
            finish();
        }
        // 初始化蓝牙适配器
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null on hardware without Bluetooth, which the check below covers.
        bluetoothAdapter = bluetoothManager.getAdapter();
        // 蓝牙适配器为空或者没打开蓝牙话，会执行方法
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Asks the user to turn Bluetooth on; the connection still proceeds through the bound
            // service whatever the user answers.
            startActivityForResult(enableBtIntent, requestEnableCode);
        }
    }

    /**
     * Shows loading at once, and a background thread posts message 10 after 300 ms to show the
     * content again.
     */
    private void showLoadingBriefly() {
        pageStateView.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message message = new Message();
                message.what = 10;
                uiHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * After 3000 ms, posts message 11, which hides loading and marks Bluetooth as enabled.
     */
    private void scheduleConnectedStateUpdate() { // 新开线程托管
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message message = new Message();
                message.what = 11;
                uiHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Request code 101 ties the launched instance to the caller's onActivityResult.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BTHome_808Activity.class);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When an instance started through start() returns, the caller finishes too, so a chain of
        // retries closes together.
        if (requestCode == 101) {
            finish();
        }
    }
}
