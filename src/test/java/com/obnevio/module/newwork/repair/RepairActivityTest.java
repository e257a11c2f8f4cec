/*
 * Tests the repair reports opened from the workbench. openForm starts the report form from the
 * list, and keeps the request so the form's result can be handed back later. scanDevice runs the
 * scan screen on a QR picture and delivers its result to the form. tab finds a status tab's list
 * by the fragment's ARG_TIMELINE_TYPE argument. One test files a report and follows it from the
 * 修理中 tab to the 已修理 tab. The other checks that the form refuses a commit missing a device, a part
 * or a description.
 */
package com.obnevio.module.newwork.repair;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.testing.HomeSupport;
import com.obnevio.testing.ScanSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import standin.BusinessServer;
import standin.AccountEndpoints;
import standin.ScanEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A repair report names the scanned instrument, the faulty parts and a description; the
 * list shows it under 修理中 until it is repaired, then under 已修理.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairActivityTest {

    @Before
    public void setUp() {
        // Scan data is reset before each test, and camera and storage permissions are granted up
        // front for the scan and picture steps.
        ScanEndpoints.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** The repair list as the workbench's 报修 opens it. */
    private static RepairActivity openRepairs() {
        return Screens.start(RepairActivity.class, new Intent(RuntimeEnvironment.getApplication(), RepairActivity.class));
    }

    /** The rows of a tab: 0 修理中, 1 已修理. */
    private static RecyclerView tab(RepairActivity repairs, int index) {
        // Tabs are matched by their ARG_TIMELINE_TYPE argument rather than by position, and an
        // AssertionError is thrown if no fragment matches.
        for (android.support.v4.app.Fragment page : repairs.getSupportFragmentManager().getFragments()) {
            if (page instanceof RepairListFragment && page.getArguments().getInt("ARG_TIMELINE_TYPE") == index) {
                return page.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no tab " + index);
    }

    private static String rowText(RecyclerView list, int id) {
        // Always reads adapter position 0 and throws NullPointerException if that row has no view
        // holder yet, so callers wait for rows first.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    /** Opens the report form from the list's 添加. */
    private static AddRepairActivity openForm(RepairActivity repairs, ShadowActivity.IntentForResult[] started) {
        Screens.click(repairs.findViewById(R.id.tv_right_text));
        // The form is started for a result, and that start is kept in started[0]. The plain
        // getNextStartedActivity call then pops the same start from the other list, so later
        // checks don't see it.
        started[0] = shadowOf(repairs).getNextStartedActivityForResult();
        shadowOf(repairs).getNextStartedActivity();
        return Screens.start(AddRepairActivity.class, started[0].intent);
    }

    /** Taps 扫描 on the form and scans the instrument's code from a picture. */
    private static void scanDevice(AddRepairActivity form, String code) {
        Screens.click(form.findViewById(R.id.tv_code));
        ShadowActivity.IntentForResult scanIntent = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity();
        // The form asks the scan screen for type 3, and that extra is checked before the scan
        // runs.
        assertEquals(3, scanIntent.intent.getIntExtra("type", 0));
        CaptureActivity scan = Screens.start(CaptureActivity.class, scanIntent.intent);
        // The scan screen reads a QR picture carrying the code instead of the camera; it must
        // finish with RESULT_OK, and its result intent is then handed to the form.
        ScanSupport.pickPicture(scan, ScanSupport.qrPicture(code));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        shadowOf(form).receiveResult(scanIntent.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
    }

    @Test
    public void aReportIsListedUnderRepairUntilItIsRepaired() {
        ScanSupport.signIn("13900000531", "1");
        ScanEndpoints.addInstrument("NRB-53", "D53", "冷光美白仪", "001A2B3C4D53", 30, 20);
        RepairActivity repairs = openRepairs();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AddRepairActivity form = openForm(repairs, started);

        scanDevice(form, "NRB-53");
        TextView code = form.findViewById(R.id.tv_code);
        // The device code comes from the server lookup of the scanned code, so the test waits
        // until the instrument's D53 shows.
        Screens.waitFor(() -> "D53".equals(code.getText().toString()));
        // Rows 0 and 1 of the part list are tapped; the report then carries their ids and names
        // joined with a semicolon, 1001;1002 and 探头;显示屏.
        HomeSupport.clickRow(form.findViewById(R.id.rv), 0, R.id.root);
        HomeSupport.clickRow(form.findViewById(R.id.rv), 1, R.id.root);
        ((EditText) form.findViewById(R.id.ed_desc)).setText("探头不亮，显示屏花屏");
        Screens.click(form.findViewById(R.id.tv_commit));
        Screens.waitFor(form::isFinishing);

        List<Map<String, Object>> sent = AccountEndpoints.feedbacks();
        // The report just sent is the last feedback recorded.
        Map<String, Object> report = sent.get(sent.size() - 1);
        assertEquals("D53", report.get("deviceCode"));
        assertEquals("冷光美白仪", report.get("deviceName"));
        assertEquals("1001;1002", report.get("typeId"));
        assertEquals("探头;显示屏", report.get("typeName"));

        // The form's result code is passed back to the list's request, after which the new report
        // shows under tab 0.
        shadowOf(repairs).receiveResult(started[0].intent, shadowOf(form).getResultCode(), null);
        RecyclerView underRepair = tab(repairs, 0);
        Screens.waitForAtLeast(underRepair, 1);
        assertEquals("探头不亮，显示屏花屏", rowText(underRepair, R.id.tv_describe));
        assertEquals("探头;显示屏", rowText(underRepair, R.id.tv_part));

        // Marks the report repaired on the server by its description; a freshly opened list then
        // shows it under tab 1 with the repairer and the result.
        ScanEndpoints.finishRepair("探头不亮，显示屏花屏", "张师傅", "已更换探头");
        RepairActivity later = openRepairs();
        RecyclerView repaired = tab(later, 1);
        Screens.waitForAtLeast(repaired, 1);
        assertEquals("张师傅", rowText(repaired, R.id.tv_disposeUsername));
        assertEquals("已更换探头", rowText(repaired, R.id.tv_disposeResult));
    }

    @Test
    public void theFormWantsADevicePartsAndADescription() {
        ScanSupport.signIn("13900000532", "1");
        ScanEndpoints.addInstrument("NRB-53B", "D53B", "冷光美白仪", "001A2B3C4D5B", 30, 20);
        int before = AccountEndpoints.feedbacks().size();
        AddRepairActivity form = openForm(openRepairs(), new ShadowActivity.IntentForResult[1]);
        View commit = form.findViewById(R.id.tv_commit);

        // With nothing filled in, the device is checked first.
        Screens.click(commit);
        assertEquals("请扫描仪器二维码", Screens.latestToast());
        // a code the server doesn't know fills in no device
        int lookups = BusinessServer.answered("appdev/getdevicecode");
        scanDevice(form, "UNKNOWN-53");
        // Waits until the lookup count has risen by one, which shows the unknown code was looked
        // up before the commit is tried again.
        Screens.waitFor(() -> BusinessServer.answered("appdev/getdevicecode") == lookups + 1);
        Screens.click(commit);
        assertEquals("请扫描仪器二维码", Screens.latestToast());

        scanDevice(form, "NRB-53B");
        TextView code = form.findViewById(R.id.tv_code);
        Screens.waitFor(() -> "D53B".equals(code.getText().toString()));
        Screens.click(commit);
        assertEquals("请选择故障部位", Screens.latestToast());
        // One part, row 4, is enough to pass the part check.
        HomeSupport.clickRow(form.findViewById(R.id.rv), 4, R.id.root);
        Screens.click(commit);
        EditText describe = form.findViewById(R.id.ed_desc);
        // With no description, the toast repeats the description field's hint text.
        assertEquals(describe.getHint().toString(), Screens.latestToast());
        assertFalse(form.isFinishing());
        // None of the refused commits recorded a feedback.
        assertEquals(before, AccountEndpoints.feedbacks().size());
    }
}
