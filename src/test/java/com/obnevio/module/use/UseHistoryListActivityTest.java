/*
 * Checks the monthly use history. One test scans a seeded instrument code, then opens the history
 * and reads the first row; the other opens it with no uses and expects an empty data list. setUp
 * clears ScanEndpoints and grants camera and storage permissions before each test, so no scan
 * carries over from an earlier test.
 */
package com.obnevio.module.use;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.scan.offline.UseDetailActivity;
import com.obnevio.testing.ScanSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.BusinessServer;
import standin.ScanEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The use history lists the instrument uses of the month. */
@RunWith(RobolectricTestRunner.class)
public class UseHistoryListActivityTest {

    @Before
    public void setUp() {
        ScanEndpoints.reset();
        // Permissions are granted on the application's shadow, so the capture screen's permission
        // checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** The history as Mine's 使用记录 opens it. */
    private static UseHistoryListActivity openHistory() {
        return Robolectric.buildActivity(UseHistoryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UseHistoryListActivity.class)).setup().get();
    }

    /**
     * Reads a text view from the holder at adapter position 0. That holder exists only once the
     * row is laid out, so callers wait for rows first.
     */
    private static String rowText(RecyclerView list, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void anOpenedInstrumentShowsInTheMonthsHistory() {
        ScanSupport.signIn("13900000521", "7");
        // Seeds an instrument under code NRB-52. Its last argument, 25, reappears below as the
        // row's 25分钟.
        ScanEndpoints.addInstrument("NRB-52", "D52", "水光仪", "001A2B3C4D52", 30, 25);
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)).setup().get();
        // cameraFinds hands the code to the scan screen as a camera result. The test then waits
        // for a started activity and checks that it is UseDetailActivity.
        ScanSupport.cameraFinds(scan, "NRB-52");
        Screens.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Screens.started(scan, UseDetailActivity.class);

        UseHistoryListActivity history = openHistory();
        // The month label follows the device clock in the pattern yyyy年MM月, so the expected text
        // is built the same way instead of being fixed.
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()),
                ((TextView) history.findViewById(R.id.selectDateTv)).getText().toString());
        RecyclerView list = history.findViewById(R.id.useListView);
        Screens.waitForAtLeast(list, 1);
        assertEquals("水光仪", rowText(list, R.id.useTitleTv));
        // The single scan shows up as one use, 1次, with a cost of 0元.
        assertEquals("1次", rowText(list, R.id.useNumTv));
        assertEquals("25分钟", rowText(list, R.id.useLengthTv));
        assertEquals("0元", rowText(list, R.id.useCostTv));
    }

    @Test
    public void noUsesLeaveTheListEmpty() {
        ScanSupport.signIn("13900000522", "1");
        UseHistoryListActivity history = openHistory();
        RecyclerView list = history.findViewById(R.id.useListView);
        // Waits for the getusePage answer first, so an empty list reflects the reply and not a
        // list that has not loaded yet.
        Screens.waitFor(() -> BusinessServer.answered("appmyuse/getusePage") > 0);
        // BaseQuickAdapter's item count can include an empty or loading view, so the count is only
        // bounded by 1, and the data list itself must be empty.
        Screens.waitFor(() -> list.getAdapter().getItemCount() <= 1);
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }
}
