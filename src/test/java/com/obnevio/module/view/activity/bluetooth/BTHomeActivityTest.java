/*
 * Checks the time bank console's work cycle for one instrument. setUp registers the instrument
 * with the scan endpoints and builds a StandInInstrument that answers the console's status
 * commands with fixed replies. The test signs a user in and has them scan and pay with a card, so
 * the session holds that instrument's key, then opens the console and taps through start, work and
 * end. The device's received list keeps every command the console wrote, in order, and the
 * assertions index into it.
 */
package com.obnevio.module.view.activity.bluetooth;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
 * The home page's time bank: the console of the instrument whose key a scan brought
 * switches it on, starts and pauses work, shows its temperature, and ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class BTHomeActivityTest {

    private ScanEndpoints.Instrument instrument;
    private StandInInstrument device;

    @Before
    public void setUp() {
        // Reset before each test so that no instrument or key left by an earlier test is still
        // registered.
        ScanEndpoints.reset();
        // Granted up front for the scan screen that the scan-and-pay step goes through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        instrument = ScanEndpoints.addInstrument("AA48HOMEEND", "D48H", "热玛吉", "001A2B3C4D4E", 30, 20);
        // status replies: 36.5℃, energy 3, no warning
        device = new StandInInstrument(instrument).answer("01", "01").answer("02", "02" + "2405" + "03" + "00")
                .answer("03", "03" + "2405" + "03" + "00").answer("08", "04");
    }

    private static String label(BTHomeActivity console, int id) {
        return ((TextView) console.findViewById(id)).getText().toString();
    }

    @Test
    public void theTimeBankRunsTheScannedInstrument() {
        ScanSupport.scanAndPayWithCard(ScanSupport.signIn("13900000483", "1"), instrument);
        // as the home page opens it
        BTHomeActivity console = Screens.start(BTHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), BTHomeActivity.class));
        // The console's buttons are used only once it reports Bluetooth as on.
        Screens.waitFor(() -> "蓝牙已开启".equals(label(console, R.id.tv_bt_state)));

        // work can't start before the instrument is on
        Screens.click(console.findViewById(R.id.tv_open));
        assertEquals("先开机", Screens.latestToast());
        Screens.click(console.findViewById(R.id.tv_start));
        // The start button's label changes to 结束 once the instrument has answered switching on.
        Screens.waitFor(() -> "结束".equals(label(console, R.id.tv_start)));

        Screens.click(console.findViewById(R.id.tv_open));
        // The temperature shown comes from the status reply set up in setUp. After that the open
        // button offers 暂停, and the energy bar sits at the level from the same reply.
        Screens.waitFor(() -> "36.5℃".equals(label(console, R.id.tv_cur_temp)));
        assertEquals("暂停", label(console, R.id.tv_open));
        assertEquals(3, ((SeekBar) console.findViewById(R.id.seek_bar_eneray)).getProgress());
        // Index 1 is the second command the console wrote, the one sent for the open tap after
        // switching on.
        assertTrue(device.received.get(1).startsWith("aa7802"));

        Screens.click(console.findViewById(R.id.tv_start));
        // Ending first asks for confirmation; waiting for a latest dialog that differs from this
        // one catches the result dialog that follows.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        Screens.click(confirm.getActionButton(DialogAction.POSITIVE));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        assertEquals("仪器工作已结束", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertTrue(device.received.get(2).startsWith("aa7808"));
        // Ending clears the stored key, so the session no longer holds this instrument.
        assertEquals("", AppSession.getBtKey());
    }
}
