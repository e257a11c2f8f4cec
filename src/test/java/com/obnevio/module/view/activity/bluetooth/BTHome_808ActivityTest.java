/*
 * Follows an offline instrument from scan to its Bluetooth console. openConsole() signs a user in,
 * scans the code and pays with a card, checks that AppSession now holds the instrument's address,
 * key and time, and builds the console from the intent the scan screen started. The
 * StandInInstrument answers the two commands the console sends here, can push status reports of
 * its own and can drop the link. Its received list shows, in order, what the console wrote. Each
 * test signs in under its own phone number.
 */
package com.obnevio.module.view.activity.bluetooth;

import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.ScanSupport;
import com.obnevio.testing.Screens;
import com.obnevio.testing.StandInInstrument;
import com.yiyanjia.dsdorg.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ScanEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An offline instrument (AA…END code) is paid with a card, the server's key opens the
 * Bluetooth console, which switches the instrument on and off with that key and shows its alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class BTHome_808ActivityTest {

    private ScanEndpoints.Instrument instrument;
    private StandInInstrument device;

    @Before
    public void setUp() {
        // Reset before each test so the instrument added below is the only one the scan can find.
        ScanEndpoints.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The address is given without separators; the session keeps it in colon-separated form,
        // as openConsole checks.
        instrument = ScanEndpoints.addInstrument("AA48OFFLINEEND", "D48", "离子导入仪", "001A2B3C4D48", 30, 20);
        device = new StandInInstrument(instrument).answer("01", "01").answer("03", "04");
    }

    /** Scan, pay with the user's card, and follow to the console the scan screen opens. */
    private BTHome_808Activity openConsole(String phone) {
        CaptureActivity scan = ScanSupport.scanAndPayWithCard(ScanSupport.signIn(phone, "1"), instrument);
        // The scan screen finishes once it has handed over to the console.
        assertTrue(scan.isFinishing());
        // the key, the address and the lamp counts are kept for the console
        assertEquals("00:1A:2B:3C:4D:48", AppSession.getBtAddress());
        assertEquals(instrument.lastKey, AppSession.getBtKey());
        // 20 is the last argument given to addInstrument in setUp.
        assertEquals(20, AppSession.getBtTime());
        // The console is built from the intent the scan screen started, so it reads the same key
        // and address the session holds.
        return Screens.next(scan, BTHome_808Activity.class);
    }

    private static String label(BTHome_808Activity console, int id) {
        return ((TextView) console.findViewById(id)).getText().toString();
    }

    @Test
    public void theServersKeySwitchesTheInstrumentOnAndOff() {
        BTHome_808Activity console = openConsole("13900000481");
        Screens.waitFor(() -> "蓝牙已开启".equals(label(console, R.id.tv_bt_state)));
        // Before switching on, the start button reads 开机.
        assertEquals("开机", label(console, R.id.tv_start));

        Screens.click(console.findViewById(R.id.rl_start));
        Screens.waitFor(() -> "结束".equals(label(console, R.id.tv_start)));
        // received index 0 is the first thing the console wrote, sent for the start tap.
        assertTrue(device.received.get(0).startsWith("aa7801"));
        // Switching on leaves the session's open flag empty.
        assertEquals("", AppSession.getBtOpen());

        Screens.click(console.findViewById(R.id.rl_start));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        Screens.click(confirm.getActionButton(DialogAction.POSITIVE));
        // Waiting until the latest dialog is no longer the confirmation catches the result dialog
        // that replaces it.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        MaterialDialog ended = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("仪器工作已结束", ended.getContentView().getText().toString());
        // The switch-off command is checked in full: a fixed prefix, then the server's key in
        // lower case, then a fixed tail. A key sent in another case or at another position fails
        // the check.
        assertEquals("aa780300000000" + instrument.lastKey.toLowerCase() + "cc33c33c", device.received.get(1));
        // Ending clears both the key and the address.
        assertEquals("", AppSession.getBtKey());
        assertEquals("", AppSession.getBtAddress());
        // Confirming the result dialog closes the console.
        Screens.click(ended.getActionButton(DialogAction.POSITIVE));
        assertTrue(console.isFinishing());
    }

    @Test
    public void alarmsAndALostConnectionAreShown() {
        BTHome_808Activity console = openConsole("13900000482");
        Screens.waitFor(() -> "蓝牙已开启".equals(label(console, R.id.tv_bt_state)));

        // status: 20 minutes left, alarm 01
        device.report("02" + "0014" + "00" + "01");
        // Each report raises a warning toast. Waiting for the exact text also checks which
        // warnings are joined and in what order.
        Screens.waitFor(() -> "警告:仪器水流过低报警".equals(Screens.latestToast()));
        // alarm 05: low water flow and high ion concentration
        device.report("02" + "0014" + "00" + "05");
        Screens.waitFor(() -> "警告:仪器水流过低报警，离子浓度过高报警".equals(Screens.latestToast()));
        device.report("03" + "0014" + "00" + "06");
        Screens.waitFor(() -> "警告:仪器温度过高报警，离子浓度过高报警".equals(Screens.latestToast()));
        // a status without an alarm shows nothing new
        device.report("02" + "0014" + "00" + "00");
        // Idling the main looper lets the alarm-free report be handled. The latest toast is still
        // the previous warning, so this report added none.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("警告:仪器温度过高报警，离子浓度过高报警", Screens.latestToast());

        // The link is broken from the device's side. The console then shows a toast, turns its
        // state label back to asking for Bluetooth, and opens a failure dialog.
        device.dropConnection();
        Screens.waitFor(() -> "蓝牙连接失败".equals(Screens.latestToast()));
        assertEquals("请打开蓝牙", label(console, R.id.tv_bt_state));
        MaterialDialog failed = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("连接蓝牙失败", failed.getContentView().getText().toString());
    }
}
