package com.obnevio.testing;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.obnevio.module.view.activity.bluetooth.BluetoothLeService;
import com.obnevio.module.view.activity.bluetooth.HexConverter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import standin.ScanEndpoints;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays an instrument at its Bluetooth address: it takes the app's GATT connection, offers the
 * serial characteristic 0000ffe1 and answers command frames ("aa78" + command + ... + "cc33c33c")
 * that carry the key the server issued for it with the reply a test sets. A reply is a 27-byte
 * frame "aa78" + command + the status the test gives (hex: time left, temperature, energy, alarm,
 * as the console reads them) + padding + "cc33c33c", sent in two notifications as a BLE module
 * does. Frames with another key get no answer. Android's side (the phone's Bluetooth, the bound
 * service) is set up here as the phone would have it.
 */
public final class StandInInstrument {

    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC = UUID.fromString(ScanEndpoints.CHARACTERISTIC_UUID);
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final ScanEndpoints.Instrument instrument;
    private final String address;
    private final Map<String, String> replies = new HashMap<>();
    /** The frames the app sent, in hex. */
    public final List<String> received = new ArrayList<>();
    private final Handler air = new Handler(Looper.getMainLooper());
    private String incoming = "";
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic serial;

    public StandInInstrument(ScanEndpoints.Instrument instrument) {
        this.instrument = instrument;
        this.address = HexConverter.formatAddress(instrument.btAddr);
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // the app's bindService reaches the service as Android would start it
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, BluetoothLeService.class), service.onBind(new Intent()));
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** What the instrument answers to a command: the reply's command code and status. */
    public StandInInstrument answer(String command, String reply) {
        replies.put(command, reply);
        return this;
    }

    /** The instrument reports on its own: a frame with this command code and status. */
    public void report(String reply) {
        send(reply);
    }

    /** The connection breaks off. */
    public void dropConnection() {
        air.post(() -> shadowOf(gatt).notifyDisconnection(address));
    }

    private void accept(BluetoothGatt connection) {
        gatt = connection;
        ShadowBluetoothGatt shadow = shadowOf(connection);
        app = shadow.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        serial = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        serial.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(serial);
        shadow.addDiscoverableService(service);
        shadow.setGattCallback(new Relay());
        air.post(() -> shadowOf(gatt).notifyConnection(address));
    }

    /** Sits between the phone's GATT and the app: the instrument hears what the app writes. */
    private final class Relay extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            incoming += HexConverter.bytesToHex(c.getValue());
            int end = incoming.indexOf("cc33c33c");
            if (end >= 0) {
                String frame = incoming.substring(0, end + 8);
                incoming = "";
                received.add(frame);
                hear(frame);
            }
            app.onCharacteristicWrite(g, c, status);
        }
    }

    private void hear(String frame) {
        String key = frame.length() >= 54 ? frame.substring(14, 46) : "";
        if (!frame.startsWith("aa78") || instrument.lastKey == null
                || !key.equals(instrument.lastKey.toLowerCase(Locale.ROOT))) {
            return;
        }
        String reply = replies.get(frame.substring(4, 6));
        if (reply != null) {
            send(reply);
        }
    }

    /** A 27-byte frame: header, command and status, padding, end mark. */
    private void send(String reply) {
        StringBuilder frame = new StringBuilder("aa78").append(reply);
        while (frame.length() < 46) {
            frame.append('0');
        }
        frame.append("cc33c33c");
        byte[] bytes = HexConverter.hexStringToBytes(frame.toString());
        notifyApp(java.util.Arrays.copyOfRange(bytes, 0, 20));
        notifyApp(java.util.Arrays.copyOfRange(bytes, 20, bytes.length));
    }

    @SuppressWarnings("deprecation")
    private void notifyApp(byte[] chunk) {
        air.post(() -> {
            serial.setValue(chunk);
            app.onCharacteristicChanged(gatt, serial);
        });
    }
}
