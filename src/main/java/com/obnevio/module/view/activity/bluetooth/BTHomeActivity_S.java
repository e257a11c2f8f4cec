/*
 * Drives a Bluetooth LE device from one screen. It binds BluetoothLeService, connects to the
 * address stored in AppSession, and turns button presses into hex command strings that sendCommand
 * writes to the characteristic cached as writeCharacteristic. Service events arrive through
 * gattReceiver, which caches the services on discovery and passes incoming data to
 * handleReceivedData. There the data is buffered into frames and parsed into running state,
 * temperature, energy level and warnings. Background threads and timers change the views only by
 * posting numbered messages to messageHandler, which updates the UI and sends commands on the main
 * thread. Remaining work time is kept in AppSession, reduced by elapsed time on stop and in
 * onDestroy, and counted down for display by StillTimerTask.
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
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.MotionEvent;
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
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BTHomeActivity_S extends BaseOptimizeActivity<HomePresenter, HomeModel> implements HomeContract.HomeView {
    private static final String TAG = BTHomeActivity_S.class.getSimpleName();
    /**
     * Compared in cacheServices against each discovered characteristic UUID; the matching
     * characteristic becomes both the notification source and writeCharacteristic.
     */
    public static String notifyUuid = "";
    public static String deviceNameKey = "DEVICE_NAME";
    public static String deviceAddressKey = "DEVICE_ADDRESS";
    public static String rssiKey = "RSSI";
    /**
     * Static, so a bound service reference outlives one activity instance; it is set in
     * onServiceConnected and cleared on unbind, on service disconnect and in the reconnect dialog.
     */
    private static BluetoothLeService bluetoothService;
    /**
     * Target of every write in sendCommand; until cacheServices finds the notify characteristic it
     * stays null and sendCommand silently does nothing.
     */
    private static BluetoothGattCharacteristic writeCharacteristic = null;
    private static long creationTime = System.currentTimeMillis();
    @BindView(R.id.tv_hight_add)
    TextView tv_hight_add;
    @BindView(R.id.tv_hight_sub)
    TextView tv_hight_sub;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_light_used)
    TextView tv_light_used;
    @BindView(R.id.tv_cur_temp)
    TextView tv_cur_temp;
    @BindView(R.id.tv_bt_state)
    TextView tv_bt_state;
    @BindView(R.id.tv_bt_open)
    TextView tv_bt_open;
    @BindView(R.id.tv_still_time)
    TextView tv_still_time;
    BluetoothAdapter bluetoothAdapter;
    MinusRepeatThread minusThread;
    AddRepeatThread addThread;
    private Context context;
    private Activity activity;
    /**
     * Energy step kept in the range 0 to 6 by the add and sub buttons and by the clamp applied to
     * the first status frame.
     */
    private int energyLevel;
    private int savedLevel;
    /**
     * Set by the start and stop clicks and by status frame types 02 and 03; StillTimerTask only
     * counts down while it is true, and onDestroy uses it to decide whether to charge elapsed
     * time.
     */
    private boolean running;
    private String deviceAddress;
    private boolean bluetoothEnabled;
    int requestEnableCode = 1;
    private boolean connected = false;
    private String connectState = "disconnected";
    /**
     * Command suffix loaded from AppSession.getBtKey in onCreate and in message 13; it is appended
     * to every command string built in this class.
     */
    private String keyCode;
    private StateView stateView;
    /**
     * Accumulates trimmed incoming chunks until at least 54 characters are present; it is emptied
     * after each processed frame and whenever the start check fails.
     */
    private String receiveBuffer = "";
    /**
     * One list of characteristics per discovered service, in service order, rebuilt from scratch
     * on each discovery.
     */
    private ArrayList<ArrayList<BluetoothGattCharacteristic>> serviceCharacteristics = new ArrayList<>();
    private String blankTextOne = "".trim();
    private String blankTextTwo = "".trim();

    /**
     * Ensures the end-of-work dialog and the AppSession clearing in frame type 04 happen only once
     * per activity instance.
     */
    private boolean finishedFlag;
    private int connectedFlag;
    private int disconnectedFlag;
    private long startMillis;
    private long endMillis;
    /**
     * True until the first status frame of type 02 or 03 is handled; only that first frame sets
     * the open button icon and seeds energyLevel from the device.
     */
    private boolean firstFrame;
    private boolean receiverRegistered;
    private MaterialDialog alertDialog;
    private MaterialDialog stopDialog;
    private Timer timeoutTimer;
    private Timer pollTimer;
    private Timer stillTimer;
    /**
     * Remaining work seconds for display, loaded from AppSession.getBtTime in initViews and
     * decremented once per second by StillTimerTask while running.
     */
    private int stillSeconds;
    private Handler delayHandler = new Handler();
    private String launchKey;
    /**
     * Created with the no-argument constructor during field initialisation, so it runs on the main
     * thread; threads, timers and the receiver post message codes here so that view updates and
     * dialogs happen on that thread.
     */
    private Handler messageHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 2 sends the second stored key, then after a 300 ms pause sends a combined
                // command built from the stored lamp count and warning value.
                case 2:
                    String key = AppSession.getBtKey2();
                    sendCommand(key.toLowerCase());
                    try {
                        // This sleep blocks the handler thread, so the second write is separated
                        // from the first by at least 300 ms.
                        Thread.sleep(300);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    try {
                        if (!UiUtils.isEmpty(AppSession.getBtLightNum()) && !UiUtils.isEmpty(AppSession.getBtLightWarn())) {
                            // Each value is padded to four hex digits; for a lamp count of "812"
                            // and a warning of "1" this gives "032c" + "0001" + keyCode. A
                            // non-numeric value throws inside parseInt and is caught below, so
                            // only the second write is skipped.
                            String liftHighKey = "" + toPaddedHex(Integer.parseInt(AppSession.getBtLightNum()))
                                    + toPaddedHex(Integer.parseInt(AppSession.getBtLightWarn())) + keyCode + "";
                            sendCommand(liftHighKey);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // Code 3 marks Bluetooth as on and shows the connected icon, so tapping tv_bt_open
                // no longer tries to reconnect.
                case 3:
                    bluetoothEnabled = true;
                    tv_bt_state.setText("");
                    tv_bt_open.setBackground(getResources().getDrawable(R.mipmap.sweep_bluetooth_s));
                    break;

                // Code 4 shows the disconnected icon; bluetoothEnabled is not reset here.
                case 4:
                    tv_bt_state.setText("");
                    tv_bt_open.setBackground(getResources().getDrawable(R.mipmap.sweep_bluetooth_n));
                    break;
                // Code 5 sends the start command and records startMillis, the base for the
                // elapsed-time charge in code 6 and in onDestroy.
                case 5:
                    String startKey = keyCode + "";
                    sendCommand(startKey.toLowerCase());
                    startMillis = System.currentTimeMillis();
                    break;
                // Code 6 sends the stop command and subtracts the whole seconds since startMillis
                // from the stored time.
                case 6:
                    String stopKey = keyCode + "";
                    sendCommand(stopKey.toLowerCase());
                    endMillis = System.currentTimeMillis();
                    // Integer seconds: a run of 125.9 s counts as 125.
                    int deltaSeconds = (int) ((endMillis - startMillis) / 1000);
                    if (deltaSeconds > 0) {
                        int currentTime = AppSession.getBtTime();
                        // With 600 s stored and 125 s elapsed, 475 is saved; if the result would
                        // be zero or negative, the stored value is left unchanged.
                        int remainingTime = currentTime - deltaSeconds;
                        if (remainingTime > 0) {
                            AppSession.setBtTime(remainingTime);
                            Log.e("Bt_time", "--Bt_time=" + AppSession.getBtTime());
                        }
                    }
                    break;
                // Code 7 sends a query and arms a 1.5 s timeoutTimer; if no frame of type 04
                // cancels it in time, DelayedStartTask leads to code 2. It also posts code 3 to
                // show the connected state.
                case 7:
                    String checkVersionKey = keyCode + "";
                    sendCommand(checkVersionKey.toLowerCase());
                    // A new Timer replaces the field each time, so only the most recent one can be
                    // cancelled by handleReceivedData or onDestroy.
                    timeoutTimer = new Timer();
                    timeoutTimer.schedule(new DelayedStartTask(), 1500);
                    Message msg2 = new Message();
                    msg2.what = 3;
                    messageHandler.sendMessage(msg2);
                    break;
                // Code 8 sends a single command with no UI change.
                case 8:
                    String queryKey = keyCode + "";
                    sendCommand(queryKey.toLowerCase());
                    break;
                // Code 10 ends the loading overlay started by the resetState helpers.
                case 10:
                    stateView.showContent();
                    break;
                // Code 11 arrives 3 s after a connect broadcast: it hides the loading view shown
                // since onCreate and marks Bluetooth as connected.
                case 11:
                    stateView.showContent();
                    bluetoothEnabled = true;
                    tv_bt_state.setText("");
                    tv_bt_open.setBackground(getResources().getDrawable(R.mipmap.sweep_bluetooth_s));
                    break;
                // Code 12 follows a disconnect broadcast. It closes any open dialog and shows a
                // non-cancelable dialog whose positive button tears down the receiver, the service
                // binding and the timers, then relaunches this activity.
                case 12: {
                    stateView.showContent();
                    if (stopDialog != null) {
                        stopDialog.cancel();
                    }
                    if (alertDialog != null) {
                        alertDialog.cancel();
                    }
                    alertDialog = new MaterialDialog.Builder(context).content("")
                            .positiveText("")
                            .negativeText("")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    materialDialog.dismiss();
                                    // receiverRegistered stays true after this call; onDestroy
                                    // wraps its own unregister in try/catch, so a second
                                    // unregister is absorbed there.
                                    unregisterReceiver(gattReceiver);
                                    if (serviceConnection != null)
                                        unbindService(serviceConnection);
                                    bluetoothService = null;
                                    if (pollTimer != null)
                                        pollTimer.cancel();
                                    if (timeoutTimer != null)
                                        timeoutTimer.cancel();
                                    // The new instance is started for result 101, so when it
                                    // finishes onActivityResult finishes this instance too.
                                    launch(BTHomeActivity_S.this);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    materialDialog.dismiss();
                                }
                            })
                            .cancelable(false)
                            .show();
                }
                break;
                // Code 13 re-checks the adapter and reloads the address and key from AppSession.
                case 13:
                    checkBluetooth();
                    deviceAddress = AppSession.getBtAddress();
                    keyCode = AppSession.getBtKey();
                    break;
                // Code 14 only dismisses the disconnect dialog from code 12.
                case 14:
                    if (alertDialog != null) {
                        alertDialog.cancel();
                    }
                    break;
                // Code 20 comes from StillTimerTask and shows whole minutes: 125 s shows 2, 59 s
                // shows 0, and zero or less shows the empty label.
                case 20:
                    if (stillSeconds > 0) {
                        tv_still_time.setText(stillSeconds / 60 + "");
                    } else {
                        tv_still_time.setText("");
                    }
                    break;
                default:
            }

            super.handleMessage(msg);
        }

    };

    // Activity来和 Service 绑定
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        // Runs once the bind from onCreate or tv_bt_open succeeds; it relies on deviceAddress
        // having been loaded from AppSession before bindService, as onCreate does.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            bluetoothService = ((BluetoothLeService.LocalBinder) iBinder).getService();
            if (!bluetoothService.initialize()) {
                Log.e(TAG, "Unable to initialize Bluetooth");
                finish();
            }
            // Automatically connects to the device upon successful start-up initialization.
            bluetoothService.connect(deviceAddress);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only called when the service process dies unexpectedly, not on unbindService;
            // clearing the field makes sendCommand and onResume skip the service.
            bluetoothService = null;
        }
    };

    /**
     * Loads the device address and key before binding the service, because onServiceConnected
     * connects to deviceAddress. The loading view stays up until message 11 arrives after a
     * connect broadcast.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_home_s);
        checkBluetooth();
        stateView = StateView.inject(this);
        context = this;
        activity = this;
        //获取启动页面传递的Extra
        launchKey = this.getIntent().getStringExtra("Key");
        Log.e("BTHomeActivity", "--onCreate");
        deviceAddress = AppSession.getBtAddress();
        keyCode = AppSession.getBtKey();
        Log.e("DEVICE_ADDRESS", "--DEVICE_ADDRESS_2=" + deviceAddress);
        Log.e("key", "--key=" + keyCode);
        Intent intentService = new Intent(this, BluetoothLeService.class);
        bindService(intentService, serviceConnection, Context.BIND_AUTO_CREATE);
        stateView.showLoading();
        firstFrame = true;
    }

    /**
     * Sets the start label from the stored open state, installs the hold-to-repeat touch
     * listeners, starts the one-second countdown timer and fills the counters from AppSession.
     * When the stored warning value is "1", it shows a one-button-style notice dialog.
     */
    @Override
    public void initViews() {
        super.initViews();
        Log.e("BTHomeActivity", "--initView");
        tv_title.setText("");
        if ("open".equals(AppSession.getBtOpen())) {
            tv_start.setText("");
        } else {
            tv_start.setText("");
        }
        setTouchListeners();
        stillTimer = new Timer();
        // Fixed-rate at one-second period after a one-second delay; the task runs on the Timer's
        // own thread and only posts message 20 to reach the views.
        stillTimer.schedule(new StillTimerTask(), 1000, 1000);
        // Read after the timer is scheduled, but the first tick comes one second later, so the
        // loaded value is in place before any decrement.
        stillSeconds = AppSession.getBtTime();
        tv_still_time.setText(stillSeconds / 60 + "");
        tv_total.setText(AppSession.getBtUsed() + "");
        if (UiUtils.isEmpty(AppSession.getBtLightNum())) {
            tv_light_used.setText("");
        } else {
            tv_light_used.setText(AppSession.getBtLightNum() + "");
        }
        if ("1".equals(AppSession.getBtLightWarn())) {
            new MaterialDialog.Builder(context)
                    .content("\u4eea\u5668\u706f\u4f7f\u7528\u6b21\u6570\u5df2\u7ecf\u8d85\u8fc7800\u6b21\uff0c\u8bf7\u66f4\u6362\u706f")
                    .positiveText("")
                    .negativeText("")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                        }
                    })
                    .cancelable(false)
                    .show();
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
    public void showData(Object o) {

    }

    @Override
    public void showItemData(Object o, int i) {

    }

    @Override
    public void showError(Object msg) {

    }

    public void back(View view) {
        this.finish();
    }

    /**
     * Handles the main buttons. Each branch either sends a command directly or posts a message
     * code, and most end with a resetState helper that shows a loading view for a fixed time to
     * absorb repeated taps.
     */
    @OnClick({
            R.id.rl_open,
            R.id.rl_start,
            R.id.tv_bt_open,
            R.id.tv_energy_add,
            R.id.tv_energy_sub
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_open:
                // The open button toggles on its label: one branch requires the start label to be
                // in the ready state, then posts code 5 and switches to the pause icon; the other
                // posts code 6 and switches back to the start icon.
                if ("".equals(tv_open.getText())) {
                    if ("".equals(tv_start.getText())) {
                        ToastHelper.showErrorToast("");
                    } else {
                        Message msg = new Message();
                        msg.what = 5;
                        messageHandler.sendMessage(msg);
                        Drawable drawable = getResources().getDrawable(R.mipmap.bt_pause_new);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_open.setCompoundDrawables(null, drawable, null, null);
                        tv_open.setText("");
                        running = true;
                        resetStateShort();
                    }
                } else {
                    Message msg = new Message();
                    msg.what = 6;
                    messageHandler.sendMessage(msg);
                    Drawable drawable = getResources().getDrawable(R.mipmap.bt_start_new);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_open.setCompoundDrawables(null, drawable, null, null);
                    tv_open.setText("");
                    running = false;
                    resetStateShort();
                }
                break;
            case R.id.rl_start:
                // In one label state, code 2 sends the start keys with a 500 ms loading view;
                // otherwise a confirmation dialog sends the stop command. Any earlier stop dialog
                // is cancelled first, so only one is shown.
                if ("".equals(tv_start.getText())) {
                    Message msg = new Message();
                    msg.what = 2;
                    messageHandler.sendMessage(msg);
                    resetStateMedium();
                } else {
                    if (stopDialog != null) {
                        stopDialog.cancel();
                    }
                    stopDialog = new MaterialDialog.Builder(context)
                            .content("\u786e\u5b9a\u7ed3\u675f\u5de5\u4f5c\uff1f")
                            .positiveText("")
                            .negativeText("")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    materialDialog.dismiss();
                                    String stopKey = keyCode + "";
                                    sendCommand(stopKey.toLowerCase());
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    materialDialog.dismiss();
                                }
                            })
                            .cancelable(false)
                            .show();
                }
                break;
            case R.id.tv_bt_open:
                // Only acts while not yet marked enabled: it prompts for the adapter if needed,
                // binds again, and reconnects if a service is already bound.
                if (!bluetoothEnabled) {
                    checkBluetooth();
                    Intent intentService = new Intent(this, BluetoothLeService.class);
                    bindService(intentService, serviceConnection, Context.BIND_AUTO_CREATE);
                    if (bluetoothService != null) {
                        final boolean result = bluetoothService.connect(deviceAddress);
                        Log.d(TAG, "Connect request result=" + result);
                    }
                }
                break;
            case R.id.tv_energy_add:
                // The energy command is the new level as four hex digits, then "0000", then
                // keyCode; from level 3 the add button sends "0004" + "0000" + keyCode and sets
                // the level to 4.
                if (energyLevel < 6) {
                    String command = energyLevel + 1 + "";
                    String commandToSend = toPaddedHex(Integer.parseInt(command)) + "0000" + keyCode + "";
                    sendCommand(commandToSend.toLowerCase());
                    energyLevel = energyLevel + 1;
                } else {
                    ToastHelper.showErrorToast("能量已经是最大值");
                }
                // Runs whether or not a command was sent, so the limit message is also followed by
                // the 300 ms loading view.
                resetStateShort();
                break;
            case R.id.tv_energy_sub:
                // The lower bound is 0: from level 1 it sends "0000" + "0000" + keyCode; at 0 only
                // the limit message is shown.
                if (energyLevel > 0) {
                    String command = energyLevel - 1 + "";
                    String commandToSend = toPaddedHex(Integer.parseInt(command)) + "0000" + keyCode + "";
                    sendCommand(commandToSend.toLowerCase());
                    energyLevel = energyLevel - 1;
                } else {
                    ToastHelper.showErrorToast("能量已经是最小值");
                }
                resetStateShort();
                break;
            // Single raise or lower command with a 200 ms loading view; holding the button is
            // handled separately by the repeat threads from setTouchListeners.
            case R.id.tv_hight_add:
                String raiseCommand = keyCode + "";
                sendCommand(raiseCommand.toLowerCase());
                resetStateQuick();
                break;
            case R.id.tv_hight_sub:
                String lowerCommand = keyCode + "";
                sendCommand(lowerCommand.toLowerCase());
                resetStateQuick();
                break;
            default:
                break;
        }
    }

    /**
     * Releases the receiver, binding and timers, each unregister or unbind guarded because either
     * may already have been done by the code 12 dialog. If the device was running, the elapsed
     * time is charged as in message code 6 and the stop moment is saved as the last start time.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("BTHomeActivity", "--onDestroy");
        try {
            unregisterReceiver(gattReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (serviceConnection != null) {
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        bluetoothService = null;
        if (pollTimer != null)
            pollTimer.cancel();
        if (timeoutTimer != null)
            timeoutTimer.cancel();
        if (running) {
            endMillis = System.currentTimeMillis();
            AppSession.setLastStartTime(endMillis);
            // When startMillis was never set by code 5, it is 0, so the delta is the whole epoch
            // in seconds; the remainder is then negative and the last start time is cleared.
            int deltaSeconds = (int) ((endMillis - startMillis) / 1000);
            if (deltaSeconds > 0) {
                int currentTime = AppSession.getBtTime();
                int remainingTime = currentTime - deltaSeconds;
                if (remainingTime > 0) {
                    AppSession.setBtTime(remainingTime);
                    Log.e("Bt_time", "--Bt_time2=" + AppSession.getBtTime());
                } else {
                    AppSession.clearLastStartTime();
                }
            }
        } else {
            AppSession.clearLastStartTime();
        }
        if (stillTimer != null) {
            stillTimer.cancel();
        }
    }

    /**
     * Registers gattReceiver once per instance using receiverRegistered, and asks an already bound
     * service to reconnect to the stored address each time the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("BTHomeActivity", "--onResume");
        if (!receiverRegistered) {
            registerReceiver(gattReceiver, buildGattFilter());
            receiverRegistered = true;
        }
        if (bluetoothService != null) {
            final boolean result = bluetoothService.connect(deviceAddress);
            Log.d(TAG, "Connect request result=" + result);
        }
    }

    /**
     * Wraps the connection state string in a Bundle under "connect_state" and posts it as message
     * code 1.
     */
    private void sendConnectState(String state) {
        Message msg = new Message();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("connect_state", state);
        msg.setData(bundle);
        messageHandler.sendMessage(msg);
        Log.e("connect_state", "connect_state:" + state);
    }

    //工作中每秒递减剩余时间
    private class StillTimerTask extends TimerTask {
        /**
         * Fires every second on the Timer thread. While running, it decrements stillSeconds and
         * posts a display refresh each time the value before decrementing leaves remainder 1
         * modulo 5, e.g. at 121, 116 and 111. Once the count goes negative, the Java remainder is
         * never 1, so refreshes stop.
         */
        @Override
        public void run() {
            if (running) {
                if (stillSeconds % 5 == 1) {
                    Message msg = new Message();
                    msg.what = 20;
                    messageHandler.sendMessage(msg);
                }
                stillSeconds = stillSeconds - 1;
            }
        }
    }

    /**
     * Lists the four actions handled in gattReceiver; an action missing here would never reach the
     * receiver.
     */
    private static IntentFilter buildGattFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hc_ble.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.hc_ble.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.hc_ble.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.hc_ble.bluetooth.le.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    /**
     * 处理蓝牙模块上报的数据
     *
     * @param receivedData 收到的数据
     */
    private void handleReceivedData(String receivedData) {
        // Called from gattReceiver on the main thread with each data chunk. Chunks are trimmed and
        // appended to receiveBuffer, and parsing waits until at least 54 characters have
        // accumulated. Character pairs then give the frame type at 4–6, temperature at 6–10,
        // stored energy at 10–12 and a warning code at 12–14.
        String trimmedData = receivedData.trim();
        receiveBuffer = receiveBuffer.trim();
        if (trimmedData != null && trimmedData.length() > 0) {
            // The previous partial frame is kept and extended, so a frame split across several
            // notifications is reassembled here.
            receiveBuffer = receiveBuffer + trimmedData.trim();
            //数据校验，起始字节
            if (!receiveBuffer.startsWith("")) {
                receiveBuffer = "";
            }
            Log.e("rev-length2", "--length2=" + receiveBuffer.trim().length());
            Log.e("", "" + receiveBuffer.trim());
            // The length check guarantees that every substring below, up to index 14, is in range.
            if (receiveBuffer.length() >= 54) {
                //数据校验：起始字节及结束字节
                if (receiveBuffer.startsWith("") && receiveBuffer.contains("")) {
                    // Because the receiver runs on the main thread, runOnUiThread executes this
                    // block immediately, before handleReceivedData returns.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("rev-length", "--length=" + receiveBuffer.trim().length());
                            Log.e("", "" + receiveBuffer.trim());
                            if (receiveBuffer.startsWith("") && receiveBuffer.contains("")) {
                                String validFlag = receiveBuffer.substring(4, 6);
                                // A type 04 frame answers the query from message code 7:
                                // cancelling timeoutTimer stops the delayed code 2 send.
                                if ("04".equals(validFlag)) {
                                    if (timeoutTimer != null) {
                                        timeoutTimer.cancel();
                                    }
                                    Message msg = new Message();
                                    msg.what = 9;
                                    messageHandler.sendMessage(msg);
                                }
                                if ("01".equals(validFlag)) {
                                    AppSession.clearBtOpen();
                                    tv_start.setText("");
                                } else if ("02".equals(validFlag)) {
                                    running = true;
                                    String degreesHex = receiveBuffer.substring(6, 8);
                                    String fractionHex = receiveBuffer.substring(8, 10);
                                    try {
                                        // Degrees and fraction are separate hex bytes: "24" and
                                        // "05" give 36 and 5, shown as "36.5".
                                        String temperature = Integer.parseInt(degreesHex, 16) + "." + Integer.parseInt(fractionHex, 16) + "";
                                        tv_cur_temp.setText("当前人体温度: " + temperature);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String savedEnergy = receiveBuffer.substring(10, 12);
                                    String dangerCode = receiveBuffer.substring(12, 14);
                                    if (firstFrame) {
                                        Drawable drawable = getResources().getDrawable(R.mipmap.bt_pause_new);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        tv_open.setCompoundDrawables(null, drawable, null, null);
                                        tv_open.setText("");
                                        try {
                                            // The energy byte is parsed as decimal, not hex: "04"
                                            // gives 4, "09" is clamped to 6, and a pair such as
                                            // "0a" throws and leaves energyLevel unchanged.
                                            savedLevel = Integer.parseInt(savedEnergy);
                                            if (savedLevel > 6) {
                                                savedLevel = 6;
                                            } else if (savedLevel < 0) {
                                                savedLevel = 0;
                                            }
                                            energyLevel = savedLevel;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        firstFrame = false;
                                    }
                                    if (!"00".equals(dangerCode)) {
                                        if ("01".equals(dangerCode)) {
                                            ToastHelper.showErrorToast("警告:仪器上升到最高点");
                                        } else if ("02".equals(dangerCode)) {
                                            ToastHelper.showErrorToast("警告:仪器下降到最低点");
                                        } else if ("03".equals(dangerCode)) {
                                            ToastHelper.showErrorToast("警告:仪器温度过高");
                                        }
                                    }
                                } else if ("03".equals(validFlag)) {
                                    // Type 03 mirrors type 02 but marks the device as stopped and,
                                    // on the first frame, shows the start icon instead of pause.
                                    running = false;
                                    String degreesHex = receiveBuffer.substring(6, 8);
                                    String fractionHex = receiveBuffer.substring(8, 10);
                                    try {
                                        String temperature = Integer.parseInt(degreesHex, 16) + "." + Integer.parseInt(fractionHex, 16) + "";
                                        tv_cur_temp.setText("当前人体温度: " + temperature);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String savedEnergy = receiveBuffer.substring(10, 12);
                                    String dangerCode = receiveBuffer.substring(12, 14);
                                    if (firstFrame) {
                                        Drawable drawable = getResources().getDrawable(R.mipmap.bt_start_new);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        tv_open.setCompoundDrawables(null, drawable, null, null);
                                        tv_open.setText("");
                                        try {
                                            savedLevel = Integer.parseInt(savedEnergy);
                                            if (savedLevel > 6) {
                                                savedLevel = 6;
                                            } else if (savedLevel < 0) {
                                                savedLevel = 0;
                                            }
                                            energyLevel = savedLevel;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        firstFrame = false;
                                    }
                                    if (!"00".equals(dangerCode)) {
                                        if ("01".equals(dangerCode)) {
                                            ToastHelper.showErrorToast("警告:仪器上升到最高点");
                                        } else if ("02".equals(dangerCode)) {
                                            ToastHelper.showErrorToast("警告:仪器下降到最低点");
                                        } else if ("03".equals(dangerCode)) {
                                            ToastHelper.showErrorToast("警告:仪器温度过高");
                                        }
                                    }
                                } else if ("04".equals(validFlag)) {
                                    // End-of-work handling runs only when the stored open state
                                    // matches; it shows a dialog that finishes the activity and
                                    // clears all stored device data, including the address and
                                    // keys, before notifying the presenter repository with
                                    // "setOnbt_close".
                                    if ("".equals(AppSession.getBtOpen())) {
                                        if (finishedFlag) {
                                            // A repeated end frame after the first one just
                                            // discards the buffer, so the dialog and clearing
                                            // happen once.
                                            receiveBuffer = "";
                                            return;
                                        }
                                        if (!finishedFlag) {
                                            finishedFlag = true;
                                        }
                                        stopDialog = new MaterialDialog.Builder(context)
                                                .content("\u4eea\u5668\u5de5\u4f5c\u5df2\u7ed3\u675f")
                                                .positiveText("")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                                        materialDialog.dismiss();
                                                        finish();
                                                    }
                                                })
                                                .cancelable(false)
                                                .show();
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
                                // Every processed frame empties the buffer, so the next
                                // notification starts a new frame.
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

    /**
     * Rebuilds serviceCharacteristics from the discovered services. It also hooks up the
     * characteristic whose UUID matches notifyUuid: notifications are enabled, it is stored as
     * writeCharacteristic for sendCommand, and a read is issued 200 ms later. Every descriptor of
     * every characteristic is read as well.
     */
    private void cacheServices(List<BluetoothGattService> gattServices) {
        if (gattServices == null) return;
        ArrayList<ArrayList<HashMap<String, String>>> gattCharacteristicGroupData = new ArrayList<>();
        ArrayList<HashMap<String, String>> gattServiceData = new ArrayList<>();
        serviceCharacteristics = new ArrayList<>();
        for (BluetoothGattService gattService : gattServices) {
            HashMap<String, String> currentServiceData = new HashMap<>();
            String uuid = gattService.getUuid().toString();
            gattServiceData.add(currentServiceData);
            System.out.println("Service uuid:" + uuid);
            ArrayList<HashMap<String, String>> gattCharacteristicGroupData2 = new ArrayList<>();
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
            ArrayList<BluetoothGattCharacteristic> charas = new ArrayList<>();
            // Loops through available Characteristics.
            for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                charas.add(gattCharacteristic);
                HashMap<String, String> currentCharaData = new HashMap<>();
                uuid = gattCharacteristic.getUuid().toString();

                if (gattCharacteristic.getUuid().toString().equals(notifyUuid)) {
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bluetoothService.readCharacteristic(gattCharacteristic);
                        }
                    }, 200);
                    // Enabling notification here is what makes the device's status frames arrive
                    // as ACTION_DATA_AVAILABLE broadcasts for handleReceivedData.
                    bluetoothService.setCharacteristicNotification(gattCharacteristic, true);
                    writeCharacteristic = gattCharacteristic;
                }

                List<BluetoothGattDescriptor> descriptors = gattCharacteristic.getDescriptors();
                for (BluetoothGattDescriptor d : descriptors) {
                    System.out.println("---descriptor UUID:" + d.getUuid());
                    //获取特征值的描述
                    bluetoothService.readDescriptor(d);
                }
                gattCharacteristicGroupData2.add(currentCharaData);
            }
            serviceCharacteristics.add(charas);
            gattCharacteristicGroupData.add(gattCharacteristicGroupData2);
        }
    }

    /**
     * Translates the service broadcasts into state changes. On connect it schedules message 11
     * after 3 s; on disconnect it posts 4 then 12; on discovery it caches services; on data it
     * passes the extra string to handleReceivedData.
     */
    private final BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.hc_ble.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                connected = true;
                connectState = "connected";
                sendConnectState(connectState);
                Log.e("BroadcastReceiver", "BroadcastReceiver :device connected");
                scheduleConnectedState();
                connectedFlag = 1;
            } else if ("com.hc_ble.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                connected = false;
                connectState = "disconnected";
                sendConnectState(connectState);
                Log.e("BroadcastReceiver ", "BroadcastReceiver :device disconnected");
                ToastHelper.showErrorToast("");
                Message msg = new Message();
                msg.what = 4;
                messageHandler.sendMessage(msg);
                disconnectedFlag = 1;
                Message msg2 = new Message();
                msg2.what = 12;
                messageHandler.sendMessage(msg2);
            } else if ("com.hc_ble.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // Discovery must come before any command can be sent, because writeCharacteristic
                // is only set inside cacheServices.
                cacheServices(bluetoothService.getSupportedGattServices());
                Log.e("BroadcastReceiver ", "BroadcastReceiver :device SERVICES_DISCOVERED");
            } else if ("com.hc_ble.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                Bundle bundle = intent.getExtras();
                String messageReceived = bundle.getString("com.hc_ble.bluetooth.le.EXTRA_DATA");
                handleReceivedData(messageReceived);
                Log.e("BroadcastReceiver ", "BroadcastReceiver onData:" + intent.getStringExtra("com.hc_ble.bluetooth.le.EXTRA_DATA"));
            }
        }
    };


    /**
     * Splits a length into full 20-unit chunks and a remainder: 45 gives [2, 5], 40 gives [2, 0],
     * and 7 gives [0, 7].
     */
    public int[] splitLength(int length) {
        int[] result = new int[2];
        result[0] = length / 20;
        result[1] = length - (result[0] * 20);
        return result;
    }

    /**
     * 发送命令到蓝牙模块，每次最多写入20个字符
     *
     * @param command 控制指令
     */
    private void sendCommand(String command) {
        // Strips spaces, then writes the command in 20-character slices, each converted by
        // HexConverter.hexStringToBytes. For a 45-character command, two full slices are written
        // with a 20 ms sleep after each, then a 5-character tail. The sleeps run on the calling
        // thread, which is the main thread when called from messageHandler. Nothing is sent while
        // the service or characteristic is missing.
        if (writeCharacteristic != null && bluetoothService != null) {
            Log.e("sendMessage2", "--sendMessage2=" + command.replace(" ", ""));
            byte[] messageBytes = command.replace(" ", "").getBytes();
            int[] result = splitLength(messageBytes.length);
            for (int i = 0; i < result[0]; i++) {
                String shortMsg = new String(messageBytes, i * 20, 20);
                writeCharacteristic.setValue(HexConverter.hexStringToBytes(shortMsg));
                bluetoothService.writeCharacteristic(writeCharacteristic);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
            if (result[1] != 0) {
                String shortMsg = new String(messageBytes, result[0] * 20, result[1]);
                writeCharacteristic.setValue(HexConverter.hexStringToBytes(shortMsg));
                bluetoothService.writeCharacteristic(writeCharacteristic);
            }
        }
    }

    /**
     * Called from onCreate, message 13 and tv_bt_open. Without the BLE feature it shows a toast
     * and finishes; when the adapter is missing or off, it starts the system enable prompt with
     * request code requestEnableCode.
     */
    private void checkBluetooth() {
        //检查系统是否支持蓝牙
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Initializes Bluetooth adapter.
        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // see if device has bluetooth or bluetooth is disabled
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            // ask the user to enable bluetooth by showing the prompt
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, requestEnableCode);
        }

    }

    /**
     * Left-pads the hex form of a value to four digits: 5 becomes "0005" and 300 becomes "012c".
     * Values with four or more digits are returned unchanged, so 70000 stays "11170" and a
     * negative value gives eight digits.
     */
    private String toPaddedHex(int value) {
        String hex = Integer.toHexString(value);
        if (hex.length() == 1) {
            hex = "000" + hex;
        } else if (hex.length() == 2) {
            hex = "00" + hex;
        } else if (hex.length() == 3) {
            hex = "0" + hex;
        }
        return hex;
    }

    /**
     * Shows the loading view and hides it 300 ms later via message code 10; the medium and quick
     * variants below differ only in waiting 500 ms and 200 ms.
     */
    private void resetStateShort() {
        stateView.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = new Message();
                msg.what = 10;
                messageHandler.sendMessage(msg);
            }
        }).start();
    }

    private void resetStateMedium() {
        stateView.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = new Message();
                msg.what = 10;
                messageHandler.sendMessage(msg);
            }
        }).start();
    }

    private void resetStateQuick() {
        stateView.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = new Message();
                msg.what = 10;
                messageHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Waits 3 s after a connect broadcast before posting code 11, which hides the initial loading
     * view and marks Bluetooth as connected.
     */
    private void scheduleConnectedState() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = new Message();
                msg.what = 11;
                messageHandler.sendMessage(msg);
            }
        }).start();
    }

    //启动Activity的方法
    public static void launch(Activity activity) {
        // Uses request code 101, which onActivityResult treats as the signal to finish the
        // launching instance once the launched one returns.
        activity.startActivityForResult(new Intent(activity, BTHomeActivity_S.class), 101);
    }

    /**
     * Only request code 101 is handled; the Bluetooth enable prompt's result, requested with code
     * 1, falls through without action.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101: {
                finish();
                break;
            }
        }
    }

    //监听升降按钮的触摸事件
    private void setTouchListeners() {
        // Press-and-hold for the raise and lower buttons: ACTION_DOWN starts a fresh repeat thread
        // and sets the shared touchHeld flag, and ACTION_UP clears it. Returning false lets the
        // view continue its normal handling of the event.
        tv_hight_sub.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("OnTouch", "----");
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    minusThread = null;
                    minusThread = new MinusRepeatThread();
                    touchHeld = true;
                    minusThread.start();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (minusThread != null) {
                        touchHeld = false;
                    }
                }
                return false;
            }
        });

        tv_hight_add.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("OnTouch", "----");
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    addThread = null;
                    addThread = new AddRepeatThread();
                    touchHeld = true;
                    addThread.start();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (addThread != null) {
                        touchHeld = false;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Posts message code 2 from its own thread; started by DelayedStartTask when the 1.5 s query
     * timeout from code 7 expires.
     */
    private class DelayedSendThread extends Thread {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 2;
            messageHandler.sendMessage(msg);
        }
    }

    /**
     * TimerTask scheduled by message code 7; cancelling timeoutTimer before it fires prevents the
     * code 2 send.
     */
    private class DelayedStartTask extends TimerTask {
        @Override
        public void run() {
            new DelayedSendThread().start();
        }
    }

    /**
     * Shared by both repeat threads, so releasing either button stops whichever repeat thread is
     * running.
     */
    public boolean touchHeld = false;

    /**
     * Sends the lower command every 200 ms while touchHeld stays true. The flag is checked only
     * before each sleep, so a press of 650 ms sends at about 200, 400, 600 and 800 ms, and even a
     * very short press sends once.
     */
    class MinusRepeatThread extends Thread {
        @Override
        public void run() {
            while (touchHeld) {
                try {
                    Thread.sleep(200);
                    Log.i("MiusThread", "--MiusThread");
                    String lowerCommand = keyCode + "";
                    sendCommand(lowerCommand.toLowerCase());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // With no Runnable passed to the constructor, Thread.run does nothing here.
                super.run();
            }
        }
    }

    /**
     * Same timing as MinusRepeatThread, but sends the raise command; it runs off the main thread
     * and writes through sendCommand directly.
     */
    class AddRepeatThread extends Thread {
        @Override
        public void run() {
            while (touchHeld) {
                try {
                    Thread.sleep(200);
                    Log.i("AddThread", "--AddThread");
                    String raiseCommand = keyCode + "";
                    sendCommand(raiseCommand.toLowerCase());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }
}
