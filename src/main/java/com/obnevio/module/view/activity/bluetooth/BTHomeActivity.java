/*
 * Drives a Bluetooth LE device from one screen: binds to BluetoothLeService, connects to the
 * address stored in AppSession, listens for GATT broadcasts and keeps the characteristic whose
 * UUID equals characteristicUuid as both the notification source and the write target. Button
 * clicks and messageHandler cases build hex command text (prefix "AA78", a type byte, two 4-digit
 * fields, the session key, trailer "CC33C33C"), which sendHexCommand writes in 20-character
 * chunks. Incoming notifications are buffered, split by the type at characters 4–6, and update
 * temperature, energy level, warnings and the end-of-work flow. Background threads and timers post
 * message codes to messageHandler, which does all the view work. Work time between start and pause
 * or destroy is subtracted from the stored remaining time in AppSession.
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
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * The HomeView callbacks are implemented as no-ops; all visible state comes from Bluetooth events
 * routed through messageHandler.
 */
public class BTHomeActivity extends BaseOptimizeActivity<HomePresenter, HomeModel> implements HomeContract.HomeView {
    private static final String TAG = BTHomeActivity.class.getSimpleName();

    /**
     * Static, so it outlives the instance; set in onServiceConnected and nulled in
     * onServiceDisconnected, onDestroy and the retry path, so callers check it before use.
     */
    private static BluetoothLeService bluetoothService;

    /**
     * Request code for the system enable-Bluetooth prompt; onActivityResult only acts on 101, so
     * this result falls to its default branch.
     */
    int enableRequestCode = 1;
    private static long creationTime = System.currentTimeMillis();


    /**
     * Compared as a lowercase string against each discovered characteristic's UUID in
     * setupGattServices; the match becomes writeCharacteristic and gets notifications enabled.
     */
    public static String characteristicUuid = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public static String deviceNameExtra = "DEVICE_NAME";
    public static String deviceAddressExtra = "DEVICE_ADDRESS";
    public static String rssiExtra = "RSSI";


    /**
     * Updated only by gattReceiver; connectionState is the text forwarded in the "connect_state"
     * bundle by sendConnectState.
     */
    private boolean connected = false;
    private String connectionState = "disconnected";

    /**
     * Accumulates lowercase hex text across notifications until a whole frame is present; emptied
     * when it does not start with "aa78" and after every handled frame.
     */
    private String receiveBuffer = "";//接收缓存数组
    /**
     * Static and null until services are discovered; while null, sendHexCommand sends nothing.
     */
    private static BluetoothGattCharacteristic writeCharacteristic = null;
    /**
     * Replaced on each service discovery and filled with one inner list of characteristics per
     * service.
     */
    private ArrayList<ArrayList<BluetoothGattCharacteristic>> gattCharacteristics = new ArrayList();

    private Activity activity;

    private int connectedState;
    private int disconnectedState;

    private String openCommand = "AA 78 02 01 00 00000000 0000000000 0000000000 CC33C33C".trim();
    private String closeCommand = "AA 78 02 02 00 00000000 0000000000 0000000000 CC33C33C".trim();
    /**
     * startWorkTime is stamped by message 5; the elapsed seconds up to a pause (message 6) or
     * onDestroy are deducted from AppSession's stored time.
     */
    private long startWorkTime;
    private long endWorkTime;
    /**
     * Set by the start/pause button and also by incoming frames (type 02 sets it, type 03 clears
     * it); onDestroy deducts time only when it is true.
     */
    private boolean working;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.tv_cur_temp)
    TextView tv_cur_temp;
    @BindView(R.id.tv_bt_open)
    TextView tv_bt_open;
    @BindView(R.id.tv_bt_state)
    TextView tv_bt_state;
    @BindView(R.id.tv_bt_title)
    TextView tv_bt_title;
    @BindView(R.id.seek_bar_eneray)
    SeekBar seek_bar_eneray;

    /**
     * Shared by the end-work confirmation and the work-ended notice; any previous instance is
     * cancelled before a new one is built, and message 12 cancels it too.
     */
    private MaterialDialog stopDialog;
    /**
     * Retry dialog built by message 12; cancelled before being rebuilt so only one is showing, and
     * by message 14.
     */
    private MaterialDialog connectFailDialog;
    private Context dialogContext;
    private String sessionKey;
    private String deviceAddress;
    private StateView pageStateView;
    /**
     * Set true by messages 3 and 11; while false, the Bluetooth button rebinds the service and
     * reconnects.
     */
    private boolean bluetoothEnabled;
    /**
     * True from onCreate until the first type 02 or 03 frame, which then sets the start/pause
     * label and the seek bar from the device's reported state once.
     */
    private boolean initialSyncPending;
    /**
     * Makes the work-ended dialog and the session clearing run at most once per instance even if
     * type 04 frames repeat.
     */
    private boolean endDialogShown;
    /**
     * Guards registerReceiver so repeated onResume calls do not register gattReceiver twice.
     */
    private boolean receiverRegistered;


    /**
     * Constructed with the instance, which happens on the main thread, so its delayed reads are
     * posted to the main looper.
     */
    private Handler delayHandler = new Handler();
    private Timer pollTimer;
    /**
     * Scheduled by message 7 to re-send the stored command after 1.5 s; an incoming type 04 frame
     * cancels it first.
     */
    private Timer resultTimer;
    /**
     * Energy level reported by the device, clamped to the seek bar's 0–6 range before being shown.
     */
    private int energyLevel;
    BluetoothAdapter bluetoothAdapter;
    private String extraKey;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_home);
        //检查设备上是否支持蓝牙
        checkBluetoothSupport();
        pageStateView = StateView.inject(this);
        dialogContext = this;
        this.activity = this;

        extraKey = getIntent().getStringExtra("Key");
        Log.e("BTHomeActivity", "--onCreate");
        // Both values come from AppSession; sessionKey is inserted into every command built on
        // this screen, and message 13 reloads them.
        deviceAddress = AppSession.getBtAddress();
        sessionKey = AppSession.getBtKey();

        Log.e("DEVICE_ADDRESS", "--DEVICE_ADDRESS_2=" + deviceAddress);
        Log.e("key", "--key=" + sessionKey);
        //启动 蓝牙服务
        Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
        // Connection is not started here; onServiceConnected connects once the binder arrives.
        bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE);
        // The loading state stays until a message 10, 11 or 12 calls showContent.
        pageStateView.showLoading();
        initialSyncPending = true;
    }

    @Override
    public void initViews() {
        super.initViews();
        Log.e("BTHomeActivity", "--initView");
        tv_title.setText("蓝牙操作");
        // The seek bar is display-only; its value changes only through the energy buttons and the
        // first status frame.
        seek_bar_eneray.setEnabled(false);
        // The text chosen here is later compared in the tv_start and tv_open handlers, so it acts
        // as the power state: "开机" means not yet powered on, anything else means running.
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

    /**
     * Left empty because this screen renders nothing from the presenter.
     */
    @Override
    public void showData(Object o) {

    }

    @Override
    public void showItemData(Object o, int i) {

    }

    @Override
    public void showError(Object o) {

    }

    /**
     * Finishing runs onDestroy, which unregisters, unbinds and does the time accounting.
     */
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.tv_energy_sub, R.id.tv_energy_add, R.id.tv_start, R.id.tv_open, R.id.tv_hight_sub, R.id.tv_hight_add, R.id.tv_bt_open})
    public void onViewClicked(View view) {
        // Each branch sends at most one command and then briefly shows the loading view so
        // repeated taps are held back for 200–300 ms.
        switch (view.getId()) {
            case R.id.tv_energy_add:
                // Progress is kept within 0–6; e.g. progress 3 becomes 4, toPaddedHex(4) gives
                // "0004", and the command is "aa78060004" + "0000" + key + "cc33c33c" after
                // lowercasing.
                int progress = seek_bar_eneray.getProgress();
                if (progress < 6) {
                    seek_bar_eneray.setProgress(progress + 1);
                    progress = progress + 1;
                    String command = "AA78" + "06" + toPaddedHex(progress) + "0000" + sessionKey + "CC33C33C";
                    sendHexCommand(command.toLowerCase());
                } else {
                    ToastHelper.showErrorToast("能量已经是最大值");
                }
                flashStateView300();
                break;
            case R.id.tv_energy_sub:
                int progress2 = seek_bar_eneray.getProgress();
                // Mirror of the add branch: at 0 nothing is sent and only a toast is shown.
                if (progress2 > 0) {
                    seek_bar_eneray.setProgress(progress2 - 1);
                    progress2 = progress2 - 1;
                    String command = "AA78" + "06" + toPaddedHex(progress2) + "0000" + sessionKey + "CC33C33C";
                    sendHexCommand(command.toLowerCase());
                } else {
                    ToastHelper.showErrorToast("能量已经是最小值");
                }
                flashStateView300();
                break;
            case R.id.tv_hight_add:
                // Height up and height down use types 04 and 05 with both 4-digit fields zero and
                // a shorter 200 ms loading flash.
                String raiseCommand = "AA78" + "04" + "0000" + "0000" + sessionKey + "CC33C33C";
                sendHexCommand(raiseCommand.toLowerCase());
                flashStateView200();
                break;
            case R.id.tv_hight_sub:
                String lowerCommand = "AA78" + "05" + "0000" + "0000" + sessionKey + "CC33C33C";
                sendHexCommand(lowerCommand.toLowerCase());
                flashStateView200();
                break;
            case R.id.tv_bt_open:
                // Rebinding while already bound does not create a second service; if the service
                // object already exists, a connect is also requested directly.
                if (!bluetoothEnabled) {

                    checkBluetoothSupport();
                    Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
                    bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE);
                    if (bluetoothService != null) {
                        final boolean result = bluetoothService.connect(deviceAddress);
                        Log.d(TAG, "Connect request result=" + result);
                    }
                }
                break;
            case R.id.tv_start:
                // Label "开机" posts message 2, which sends the command stored as btKey2; otherwise
                // a non-cancelable confirmation sends type 08 on "确定".
                if ("开机".equals(tv_start.getText())) {
                    Message message = new Message();
                    message.what = 2;
                    messageHandler.sendMessage(message);
                    flashStateView300();
                } else {
                    if (stopDialog != null) {
                        stopDialog.cancel();
                    }
                    stopDialog = new MaterialDialog.Builder(dialogContext).content("确定结束工作？").positiveText("确定").negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    String command = "AA78" + "08" + "0000" + "0000" + sessionKey + "CC33C33C";
                                    sendHexCommand(command.toLowerCase());
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).cancelable(false).show();
                }
                break;
            case R.id.tv_open:
                // Starting requires the power label not to be "开机"; message 5 sends type 02 and
                // stamps the start time, and the pause path sends type 03 via message 6, which
                // also deducts the elapsed time.
                if ("开始".equals(tv_open.getText())) {
                    if ("开机".equals(tv_start.getText())) {
                        ToastHelper.showErrorToast("先开机");
                    } else {
                        Message message = new Message();
                        message.what = 5;
                        messageHandler.sendMessage(message);
                        tv_open.setText("暂停");
                        working = true;
                        flashStateView300();
                    }
                } else {
                    Message message = new Message();
                    message.what = 6;
                    messageHandler.sendMessage(message);
                    tv_open.setText("开始");
                    working = false;
                    flashStateView300();
                }
                break;
            default:
                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("BTHomeActivity", "--onDestroy");
        // unregisterReceiver throws if the receiver is not registered, which happens when the
        // retry dialog already unregistered it, so the exception is caught.
        try {
            unregisterReceiver(gattReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // unbindService likewise throws when the retry path already unbound, hence the catch.
            if (serviceConnection != null) {
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bluetoothService = null;
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        if (resultTimer != null) {
            resultTimer.cancel();
        }

        // Time accounting on exit: e.g. 600 s stored and work started 120 s ago stores 480; if the
        // elapsed time reaches or passes the stored amount, the last start time is cleared instead
        // and the stored time is left as is.
        if (working) {
            endWorkTime = System.currentTimeMillis();
            AppSession.setLastStartTime(endWorkTime);

            // Integer seconds; a stop within the same second gives 0 and changes nothing.
            int sweepTime = (int) ((endWorkTime - startWorkTime) / 1000);
            if (sweepTime > 0) {
                int btTime = AppSession.getBtTime();
                int time = btTime - sweepTime;
                if (time > 0) {
                    AppSession.setBtTime(time);
                    Log.e("Bt_time", "--Bt_time2=" + AppSession.getBtTime());
                } else {
                    AppSession.clearLastStartTime();
                }
            }
        } else {
            AppSession.clearLastStartTime();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("BTHomeActivity", "--onResume");
        // Registering here rather than in onCreate means broadcasts are received only after the
        // first resume.
        if (!receiverRegistered) {
            registerReceiver(gattReceiver, makeGattIntentFilter());
            receiverRegistered = true;
        }
        // On the first resume the binder may not have arrived yet; in that case onServiceConnected
        // performs the connect.
        if (bluetoothService != null) {
            final boolean result = bluetoothService.connect(deviceAddress);
            Log.d(TAG, "Connect request result=" + result);
        }
    }


    /**
     * Posts what 1 with the state under "connect_state" to messageHandler; the handler's switch
     * has no case 1, so it goes to the default branch.
     */
    private void sendConnectState(String state) {
        Message message = new Message();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("connect_state", state);
        message.setData(bundle);
        messageHandler.sendMessage(message);
        Log.e("connect_state", "connect_state:" + state);

    }

    /**
     * The four actions must match the strings compared in gattReceiver exactly, or those events
     * are never delivered.
     */
    private static IntentFilter makeGattIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hc_ble.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.hc_ble.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.hc_ble.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.hc_ble.bluetooth.le.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    /**
     * 处理接收到的蓝牙消息
     */
    private void handleReceivedData(String rev) {
        // Appends each chunk to receiveBuffer; a buffer not beginning with "aa78" is dropped, so a
        // frame is only rebuilt when its first chunk starts with that prefix.
        rev = rev.trim();
        receiveBuffer = receiveBuffer.trim();
        if (rev != null && rev.length() > 0) {
            receiveBuffer = receiveBuffer + rev.trim();
            if (!receiveBuffer.startsWith("aa78")) {
                receiveBuffer = "";
            }
            Log.e("rev-length2", "--length2=" + receiveBuffer.trim().length());
            Log.e("rev-hex2", "--rev2=" + receiveBuffer.trim());

            // A frame is processed only once at least 54 characters are buffered and the trailer
            // "cc33c33c" is present.
            if (receiveBuffer.length() >= 54 && receiveBuffer.startsWith("aa78") && receiveBuffer.contains("cc33c33c")) {

                // View updates and dialogs are done inside runOnUiThread; receiveBuffer is read
                // again there rather than captured.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("rev-length", "--length=" + receiveBuffer.trim().length());
                        Log.e("rev-hex", "--rev=" + receiveBuffer.trim());

                        if (receiveBuffer.startsWith("aa78") && receiveBuffer.contains("cc33c33c")) {
                            // Two hex characters right after the "aa78" prefix select the frame
                            // type.
                            String type = receiveBuffer.substring(4, 6);
                            // Type 04 first stops the pending re-send timer and re-enables the
                            // start button via message 9, then the handling further down runs too.
                            if ("04".equals(type)) {
                                if (resultTimer != null) {
                                    resultTimer.cancel();
                                }
                                Message message = new Message();
                                message.what = 9;
                                messageHandler.sendMessage(message);
                            }
                            // Type 01 clears the stored open flag and switches the label away from
                            // "开机", so the start/pause button becomes usable.
                            if ("01".equals(type)) {
                                AppSession.clearBtOpen();
                                tv_start.setText("结束");
                            } else if ("02".equals(type)) {
                                working = true;
                                // Temperature is two hex bytes: e.g. "19" then "05" gives 25 and
                                // 5, shown as "25.5℃"; a parse failure leaves the previous text.
                                String rev_cur_temp = receiveBuffer.substring(6, 8);
                                String rev_temp_fraction = receiveBuffer.substring(8, 10);
                                try {
                                    String rev_cur_temp2 = String.valueOf(Integer.parseInt(rev_cur_temp, 16)) + "." + String.valueOf(Integer.parseInt(rev_temp_fraction, 16)) + "℃";
                                    tv_cur_temp.setText(rev_cur_temp2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Energy at characters 10–12 is parsed as decimal, not hex; "03"
                                // gives 3, and values outside 0–6 are clamped before setting the
                                // seek bar.
                                String rev_energy = receiveBuffer.substring(10, 12);
                                String rev_warn = receiveBuffer.substring(12, 14);
                                // Only the first status frame after onCreate sets the start/pause
                                // label to match the device; later frames update temperature and
                                // warnings only.
                                if (initialSyncPending) {
                                    tv_open.setText("暂停");
                                    try {
                                        energyLevel = Integer.parseInt(rev_energy);
                                        if (energyLevel > 6) {
                                            energyLevel = 6;
                                        } else if (energyLevel < 0) {
                                            energyLevel = 0;
                                        }
                                        seek_bar_eneray.setProgress(energyLevel);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    initialSyncPending = false;
                                }

                                // Warning code "00" means none; "01", "02" and "03" each show a
                                // toast for top limit, bottom limit and over-temperature, and
                                // other codes are ignored.
                                if (!"00".equals(rev_warn)) {
                                    if ("01".equals(rev_warn)) {
                                        ToastHelper.showErrorToast("警告:仪器上升到最高点");
                                    } else if ("02".equals(rev_warn)) {
                                        ToastHelper.showErrorToast("警告:仪器下降到最低点");
                                    } else if ("03".equals(rev_warn)) {
                                        ToastHelper.showErrorToast("警告:仪器温度过高");
                                    }
                                }

                            } else if ("03".equals(type)) {
                                // Type 03 is handled like type 02 except that it clears working
                                // and the first-frame sync sets the label to "开始".
                                working = false;
                                String rev_cur_temp = receiveBuffer.substring(6, 8);
                                String rev_temp_fraction = receiveBuffer.substring(8, 10);
                                try {
                                    String rev_cur_temp2 = String.valueOf(Integer.parseInt(rev_cur_temp, 16)) + "." + String.valueOf(Integer.parseInt(rev_temp_fraction, 16)) + "℃";
                                    tv_cur_temp.setText(rev_cur_temp2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String rev_energy = receiveBuffer.substring(10, 12);
                                String rev_warn = receiveBuffer.substring(12, 14);
                                if (initialSyncPending) {
                                    tv_open.setText("开始");
                                    try {
                                        energyLevel = Integer.parseInt(rev_energy);
                                        if (energyLevel > 6) {
                                            energyLevel = 6;
                                        } else if (energyLevel < 0) {
                                            energyLevel = 0;
                                        }
                                        seek_bar_eneray.setProgress(energyLevel);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    initialSyncPending = false;
                                }

                                if (!"00".equals(rev_warn)) {
                                    if ("01".equals(rev_warn)) {
                                        ToastHelper.showErrorToast("警告:仪器上升到最高点");
                                    } else if ("02".equals(rev_warn)) {
                                        ToastHelper.showErrorToast("警告:仪器下降到最低点");
                                    } else if ("03".equals(rev_warn)) {
                                        ToastHelper.showErrorToast("警告:仪器温度过高");
                                    }
                                }
                            } else if ("04".equals(type)) {
                                // Runs only when AppSession.getBtOpen() returns an empty string;
                                // the flag then lets later type 04 frames just drop the buffer.
                                if ("".equals(AppSession.getBtOpen())) {
                                    if (endDialogShown) {
                                        receiveBuffer = "";
                                        return;
                                    } else if (!endDialogShown) {
                                        endDialogShown = true;
                                    }
                                    // The dialog cannot be dismissed without pressing its button,
                                    // which finishes the activity.
                                    stopDialog = new MaterialDialog.Builder(dialogContext).content("仪器工作已结束").positiveText("确定")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            }).cancelable(false).show();

                                    // Clears every stored Bluetooth session value so the next
                                    // visit has no address, keys or remaining time, then notifies
                                    // the presenter's repository.
                                    AppSession.clearBtTime();
                                    AppSession.clearBtUsed();
                                    AppSession.clearBtAddress();
                                    AppSession.clearBtKey();
                                    AppSession.clearBtKey2();
                                    AppSession.clearLastStartTime();
                                    AppSession.clearBtLightNum();
                                    AppSession.clearBtLightWarn();

                                    mPresenter.repository.post("setOnbt_close", "");
                                }
                            }
                            // The whole buffer is reset after a frame, so any characters following
                            // the trailer in the same buffer are discarded.
                            receiveBuffer = "";
                        } else {
                            receiveBuffer = "";
                        }
                    }
                });


            }
        }
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The service is a local binder, so the cast gives direct access to the service
            // instance.
            bluetoothService = ((BluetoothLeService.LocalBinder) iBinder).getService();
            // If initialize fails the activity finishes, but connect is still requested on the
            // next line.
            if (!bluetoothService.initialize()) {
                Log.e(TAG, "Unable to initialize Bluetooth");
                finish();
            }
            bluetoothService.connect(BTHomeActivity.this.deviceAddress);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            bluetoothService = null;
        }
    };

    private final BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action string must match one added in makeGattIntentFilter.
            final String action = intent.getAction();
            //蓝牙连接
            if ("com.hc_ble.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                connected = true;
                connectionState = "connected";
                //连接成功更新连接信息
                sendConnectState(connectionState);
                Log.e("BroadcastReceiver", "BroadcastReceiver :device connected");
                // The ready state is not shown at once: scheduleReadyState posts message 11 after
                // a delay, which shows content and sets bluetoothEnabled.
                scheduleReadyState();
                connectedState = 1;
            } else if ("com.hc_ble.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                //蓝牙没连接
                connected = false;
                connectionState = "disconnected";
                //连接失败更新连接信息
                sendConnectState(connectionState);
                Log.e("BroadcastReceiver ", "BroadcastReceiver :device disconnected");
                ToastHelper.showErrorToast("蓝牙连接失败");
                // Message 4 resets the Bluetooth labels and icon, then message 12 shows the retry
                // dialog; both are queued in this order on the handler.
                Message message = new Message();
                message.what = 4;
                messageHandler.sendMessage(message);
                disconnectedState = 1;
                Message message2 = new Message();
                message2.what = 12;
                messageHandler.sendMessage(message2);

            } else if ("com.hc_ble.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // Dereferences bluetoothService directly; this action is only sent by the bound
                // service.
                setupGattServices(bluetoothService.getSupportedGattServices());
                Log.e("BroadcastReceiver ", "BroadcastReceiver :device SERVICES_DISCOVERED");
            } else if ("com.hc_ble.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                // Payload is read from the extra "com.hc_ble.bluetooth.le.EXTRA_DATA" and passed
                // as text to the frame parser.
                handleReceivedData(intent.getExtras().getString("com.hc_ble.bluetooth.le.EXTRA_DATA"));
                Log.e("BroadcastReceiver ", "BroadcastReceiver onData:" + intent.getStringExtra("com.hc_ble.bluetooth.le.EXTRA_DATA"));
            }
        }
    };

    /**
     * Posts what 2 from a background thread; sendMessage is thread-safe and the handler processes
     * it on the main looper.
     */
    private class MessageThread extends Thread {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 2;
            messageHandler.sendMessage(message);
        }
    }

    /**
     * Created during instance construction on the main thread, so every case runs on the UI thread
     * and may touch views.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // Case 2 sends the stored btKey2 text as a full command, only lowercased, with
                    // no prefix or key added here.
                    String command = AppSession.getBtKey2();
                    sendHexCommand(command.toLowerCase());
                    break;
                case 3:
                    bluetoothEnabled = true;
                    tv_bt_title.setText("可以手动调整温度和高度了");
                    tv_bt_state.setText("蓝牙已开启");
                    tv_bt_open.setBackground(getResources().getDrawable(R.mipmap.sweep_bluetooth_s));
                    break;
                case 4:
                    tv_bt_title.setText("想调整温度和高度？");
                    tv_bt_state.setText("请打开蓝牙");
                    tv_bt_open.setBackground(getResources().getDrawable(R.mipmap.sweep_bluetooth_n));
                    break;
                case 5:
                    command = "AA78" + "02" + "0000" + "0000" + sessionKey + "CC33C33C";
                    sendHexCommand(command.toLowerCase());
                    startWorkTime = System.currentTimeMillis();
                    break;
                case 6:
                    command = "AA78" + "03" + "0000" + "0000" + sessionKey + "CC33C33C";
                    sendHexCommand(command.toLowerCase());

                    endWorkTime = System.currentTimeMillis();

                    // Example: stored 600 s and 90 s of work stores 510; if the result is not
                    // positive nothing is written, unlike onDestroy, which clears the last start
                    // time.
                    int sweepTime = (int) ((endWorkTime - startWorkTime) / 1000);
                    if (sweepTime > 0){
                        int btTime = AppSession.getBtTime();
                        int time = btTime - sweepTime;
                        if (time > 0) {
                            AppSession.setBtTime(time);
                            Log.e("Bt_time", "--Bt_time=" + AppSession.getBtTime());
                        }
                    }
                    break;
                case 7:
                    command = "AA78" + "07" + "0000" + "0000" + sessionKey + "CC33C33C";
                    sendHexCommand(command.toLowerCase());
                    // The timer runs ScheduledMessageTask once after 1.5 s, which ends in message
                    // 2 unless a type 04 frame cancels it first.
                    resultTimer = new Timer();
                    resultTimer.schedule(new ScheduledMessageTask(), 1500);
                    Message message1 = new Message();
                    message1.what = 3;
                    messageHandler.sendMessage(message1);
                    break;
                case 8:
                    command = "AA78" + "07" + "0000" + "0000" + sessionKey + "CC33C33C";
                    sendHexCommand(command.toLowerCase());
                    break;
                case 9:
                    // Sent when a type 04 frame arrives; re-enables tv_start with a red
                    // background.
                    tv_start.setBackgroundColor(getResources().getColor(R.color.red));
                    tv_start.setEnabled(true);
                    break;
                case 10:
                    pageStateView.showContent();
                    break;
                // Reached from scheduleReadyState after connecting; combines hiding the loading
                // view with the Bluetooth-on labels that case 3 sets.
                case 11:
                    pageStateView.showContent();
                    bluetoothEnabled = true;
                    tv_bt_title.setText("可以手动调整温度和高度了");
                    tv_bt_state.setText("蓝牙已开启");
                    tv_bt_open.setBackground(getResources().getDrawable(R.mipmap.sweep_bluetooth_s));
                    break;
                case 12:
                    pageStateView.showContent();
                    if (stopDialog != null){
                        stopDialog.cancel();
                    }
                    if (connectFailDialog != null) {
                        connectFailDialog.cancel();
                    }
                    connectFailDialog = new MaterialDialog.Builder(dialogContext).content("连接蓝牙失败").positiveText("重试").negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Retry tears down this instance's receiver, binding, service
                                    // reference and timers, then launches a new instance with
                                    // request code 101; onActivityResult finishes this one when
                                    // that instance returns.
                                    dialog.dismiss();
                                    unregisterReceiver(gattReceiver);
                                    if (serviceConnection != null) {
                                        unbindService(serviceConnection);
                                    }
                                    bluetoothService = null;
                                    if (pollTimer != null) {
                                        pollTimer.cancel(); //终止定时器
                                    }
                                    if (resultTimer != null) {
                                        resultTimer.cancel();
                                    }
                                    launch(BTHomeActivity.this);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).cancelable(false).show();
                    break;
                case 13:
                    checkBluetoothSupport();
                    // Reloads the address and key from AppSession so later commands and connects
                    // use the current session values.
                    deviceAddress = AppSession.getBtAddress();
                    sessionKey = AppSession.getBtKey();
                    break;
                case 14:
                    if (connectFailDialog != null) {
                        connectFailDialog.cancel();
                    }
                    break;
                default:
                    break;
            }
            // The base Handler implementation does nothing, so this call has no effect beyond the
            // switch.
            super.handleMessage(msg);
        }
    };

    /**
     * Runs on the Timer's own thread and hands off to MessageThread, which posts message 2 to the
     * main-thread handler.
     */
    private class ScheduledMessageTask extends TimerTask {

        @Override
        public void run() {
            MessageThread messageThread = new MessageThread();
            messageThread.start();
        }
    }

    /**
     * 设备扫描到服务时就会回调改该方法
     *
     * @param gattServices
     */
    private void setupGattServices(List<BluetoothGattService> gattServices) {
        // A null list returns at once and keeps the previous writeCharacteristic and
        // characteristic lists.
        if (gattServices == null) {
            return;
        }
        String uuid;
        ArrayList<HashMap<String, String>> gattServiceData = new ArrayList();
        ArrayList<ArrayList<HashMap<String, String>>> gattCharacteristicData = new ArrayList();
        gattCharacteristics = new ArrayList();

        for (BluetoothGattService gattService : gattServices) {
            final HashMap<String, String> currentServiceData = new HashMap();
            uuid = gattService.getUuid().toString();
            gattServiceData.add(currentServiceData);
            System.out.println("Service uuid:" + uuid);

            ArrayList<HashMap<String, String>> gattCharacteristicGroupData = new ArrayList();
            // This local list shadows the field of the same name; the field is reached through
            // this.gattCharacteristics below.
            final List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
            ArrayList<BluetoothGattCharacteristic> charas = new ArrayList<BluetoothGattCharacteristic>();

            //遍历。
            for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                charas.add(gattCharacteristic);
                HashMap<String, String> currentCharaData = new HashMap();
                gattCharacteristic.getUuid().toString();
                // For the matching characteristic: a read is posted 200 ms later, notifications
                // are enabled now, and it is stored for writes.
                if (gattCharacteristic.getUuid().toString().equals(characteristicUuid)) {
                    // 延迟读取该特征值
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bluetoothService.readCharacteristic(gattCharacteristic);
                        }
                    }, 200);
                    //打开接收通知
                    bluetoothService.setCharacteristicNotification(gattCharacteristic, true);
                    writeCharacteristic = gattCharacteristic;
                }
                final List<BluetoothGattDescriptor> descriptors = gattCharacteristic.getDescriptors();
                // Every descriptor of every characteristic is read, not only those of the matching
                // one.
                for (BluetoothGattDescriptor descriptor : descriptors) {
                    System.out.println("---descriptor UUID:" + descriptor.getUuid());
                    //获取特征值的描述
                    bluetoothService.readDescriptor(descriptor);
                }
                gattCharacteristicGroupData.add(currentCharaData);
            }
            this.gattCharacteristics.add(charas);
            gattCharacteristicData.add(gattCharacteristicGroupData);
        }
    }

    /**
     * 按 20 字节分包：[0] 为整包数量，[1] 为剩余字节数
     */
    public int[] splitIntoChunks(int length) {
        // Counts 20-unit chunks: e.g. length 46 gives 2 full chunks and a remainder of 6; length
        // 40 gives 2 and 0.
        int n = length / 20;
        int[] result = new int[2];
        result[0] = n;
        result[1] = length - n * 20;
        return result;
    }


    private void sendHexCommand(String hexCommand) {
        // Does nothing until services are discovered and the service is bound, so early clicks
        // send nothing and raise no error.
        if (writeCharacteristic != null && bluetoothService != null) {
            Log.e("sendMessage2", "--sendMessage2=" + hexCommand.replace(" ", ""));
            //发送的data 数据
            byte[] messageBytes = hexCommand.replace(" ", "").getBytes();
            //分包数量
            int[] splitArrays = splitIntoChunks(messageBytes.length);
            //先发送分包 20个字节的
            for (int i = 0; i < splitArrays[0]; i++) {
                String chunkStr = new String(messageBytes, i * 20, 20);
                writeCharacteristic.setValue(HexConverter.hexStringToBytes(chunkStr));
                bluetoothService.writeCharacteristic(writeCharacteristic);

                try {
                    // The 20 ms pause blocks the calling thread, which is the UI thread for
                    // handler and click paths.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            //剩下的发送出去
            if (splitArrays[1] != 0) {
                // The remainder, if any, is written last without a pause; e.g. 46 characters
                // become writes of 20, 20 and 6.
                String chunkStr = new String(messageBytes, splitArrays[0] * 20, splitArrays[1]);
                writeCharacteristic.setValue(HexConverter.hexStringToBytes(chunkStr));
                bluetoothService.writeCharacteristic(writeCharacteristic);
            }
        }
    }

    /**
     * 检查设备上是否支持蓝牙，若不支持则关闭改activity
     */
    private void checkBluetoothSupport() {
        //检查是否支持 ble 蓝牙
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "不支持BLE", Toast.LENGTH_SHORT).show();
            finish();
        }

        //获取手机蓝牙
        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // 检查蓝牙是否已开启
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            //若为开启 则让用户开启
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, enableRequestCode);
        }
    }


    private String toPaddedHex(int num) {
        // Left-pads to four hex digits: 4 becomes "0004" and 255 becomes "00ff"; four or more
        // digits are returned unchanged.
        String hex = Integer.toHexString(num);
        if (hex.length() == 1) {
            return "000" + hex;
        } else if (hex.length() == 2) {
            return "00" + hex;
        } else if (hex.length() == 3) {
            return "0" + hex;
        }
        return hex;
    }

    private void flashStateView300() {
        // Shows loading now and posts message 10 from a worker thread after 300 ms to restore
        // content.
        pageStateView.showLoading();
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message message1 = new Message();
                message1.what = 10;
                messageHandler.sendMessage(message1);
            }
        });
        t.start();
    }

    private void flashStateView200() {
        // Same as flashStateView300 with a 200 ms delay, used for the height buttons.
        pageStateView.showLoading();
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message message1 = new Message();
                message1.what = 10;
                messageHandler.sendMessage(message1);
            }
        });
        t.start();
    }

    // 3 秒后把界面切换为蓝牙已开启状态
    private void scheduleReadyState() {
        // Runs on a worker thread; message 11 then shows content and marks Bluetooth as on in the
        // UI thread.
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message message1 = new Message();
                message1.what = 11;
                messageHandler.sendMessage(message1);
            }
        });
        t.start();
    }

    /**
     * 打开这个类
     *
     * @param activity
     */
    public static void launch(Activity activity) {
        // Request code 101 is the one onActivityResult acts on, tying a retried instance to the
        // one that launched it.
        Intent intent = new Intent(activity, BTHomeActivity.class);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only 101 is handled: when the retried instance returns, this one finishes too; other
        // request codes do nothing.
        switch (requestCode) {
            case 101://重试打开的页面返回后关闭当前页面
                finish();
                break;
            default:

                break;
        }
    }
}
