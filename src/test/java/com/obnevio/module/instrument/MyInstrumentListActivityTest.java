/*
 * Tests the store owner's instrument list from activation through transfer and unbinding, with
 * data seeded through ScanEndpoints and Users. Activation opens CaptureActivity with a generated
 * QR picture and ends on InstrumentSuccessActivity; a newly opened list then shows the bound row.
 * A transfer goes through InputTransferInstrumentActivity, whose result is passed back to the list
 * by hand. The records screen then shows both the transfer and the earlier binding. The last test
 * checks several refusals in turn: a scan of an instrument another store already holds, a blank
 * name, a short phone number and an unregistered receiver. Each refusal leaves the bindings
 * unchanged, and only the final confirmed unbind removes one.
 */
package com.obnevio.module.instrument;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.testing.HomeSupport;
import com.obnevio.testing.ScanSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.ScanEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My instruments: activate one by scanning it, transfer it, the records, unbinding. */
@RunWith(RobolectricTestRunner.class)
public class MyInstrumentListActivityTest {

    @Before
    public void setUp() {
        // Resets the scan endpoints so instruments and bindings from one test don't appear in the
        // next test's list.
        ScanEndpoints.reset();
        // The camera and storage permissions let the scanner and the picture picker run without a
        // permission request stopping the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** The list as Mine's 我的仪器 opens it. */
    private static MyInstrumentListActivity openList() {
        // setup() takes the activity through create, start and resume, so its first list load has
        // already begun when the helper returns.
        return Robolectric.buildActivity(MyInstrumentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInstrumentListActivity.class)).setup().get();
    }

    /**
     * Waits until at least position + 1 rows exist, then reads the TextView with the given id from
     * that row. For example, position 1 waits for two rows.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        Screens.waitForAtLeast(list, position + 1);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void activatingByScanAddsTheInstrumentToTheList() {
        ScanSupport.signIn("13900000491", "1");
        ScanEndpoints.addInstrument("NRB-49-A", "D49A", "射频美容仪", "001A2B3C4D49", 30, 20);
        MyInstrumentListActivity list = openList();
        // The empty-state text confirms the list has loaded with nothing bound yet.
        Screens.waitFor(() -> Screens.visibleTexts(list).contains("暂未发现更多仪器，请尝试激活仪器"));

        Screens.click(list.findViewById(R.id.fab));
        ShadowActivity.IntentForResult scanIntent = shadowOf(list).getNextStartedActivityForResult();
        // The fab must ask the scanner for type 2. The third test passes the same extra when it
        // opens the scanner directly.
        assertEquals(2, scanIntent.intent.getIntExtra("type", 0));
        // The same start is also queued as a plain started activity. Taking it off here keeps
        // later checks on this activity from finding it.
        shadowOf(list).getNextStartedActivity();
        CaptureActivity scan = Screens.start(CaptureActivity.class, scanIntent.intent);
        // The picked picture is a QR image of the serial, so the scanner decodes NRB-49-A without
        // a camera.
        ScanSupport.pickPicture(scan, ScanSupport.qrPicture("NRB-49-A"));

        // The scanner moves on only after it decodes the picture, so the test waits until it has
        // started something before treating that as the success screen.
        Screens.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        InstrumentSuccessActivity done = Screens.next(scan, InstrumentSuccessActivity.class);
        assertTrue(Screens.visibleTexts(done).contains("仪器绑定成功"));
        assertTrue(Screens.visibleTexts(done).contains("射频美容仪"));
        assertTrue(Screens.visibleTexts(done).contains("D49A"));

        // A fresh list is opened instead of reusing the first one, so its first load includes the
        // instrument bound just now.
        RecyclerView rows = openList().findViewById(R.id.rv);
        assertEquals("射频美容仪", rowText(rows, 0, R.id.tv_name));
        assertEquals("D49A", rowText(rows, 0, R.id.tv_type));
        // The origin column reads 店 followed by the binding user's id.
        assertEquals("店" + Users.byPhone("13900000491").userId, rowText(rows, 0, R.id.tv_come));
    }

    @Test
    public void aTransferGivesTheInstrumentAwayAndIsRecorded() {
        Users.User user = ScanSupport.signIn("13900000492", "1");
        Users.register("13900000493", "secret1");
        ScanEndpoints.Instrument instrument = ScanEndpoints.addInstrument("NRB-49-B", "D49B", "射频美容仪", "001A2B3C4D4B", 30, 20);
        // Binding directly in the seeded data puts the instrument in this user's list without a
        // scan.
        ScanEndpoints.bind(instrument, user, "美颜店");
        MyInstrumentListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.rv);
        HomeSupport.clickRow(rows, 0, R.id.tv_transfer);

        ShadowActivity.IntentForResult form = shadowOf(list).getNextStartedActivityForResult();
        // As in the first test, this clears the duplicate plain-start entry for the form.
        shadowOf(list).getNextStartedActivity();
        InputTransferInstrumentActivity transfer = Screens.start(InputTransferInstrumentActivity.class, form.intent);
        assertTrue(Screens.visibleTexts(transfer).contains("D49B"));
        ((EditText) transfer.findViewById(R.id.ed_name)).setText("赵女士");
        ((EditText) transfer.findViewById(R.id.ed_photo)).setText("13900000493");
        Screens.click(transfer.findViewById(R.id.tv_sure));
        // The form finishes itself only after the transfer succeeds, so waiting for that also
        // waits for the request.
        Screens.waitFor(transfer::isFinishing);
        assertEquals("转移成功", Screens.latestToast());
        // boundTo gives the holder's phone number, which is now the receiver's.
        assertEquals("13900000493", ScanEndpoints.boundTo(instrument));

        // Activities built separately under Robolectric don't pass results to each other, so the
        // form's result is handed to the list here. The list then shows the empty state again.
        shadowOf(list).receiveResult(form.intent, shadowOf(transfer).getResultCode(), shadowOf(transfer).getResultIntent());
        Screens.waitFor(() -> Screens.visibleTexts(list).contains("暂未发现更多仪器，请尝试激活仪器"));

        Screens.click(list.findViewById(R.id.ll_right_img));
        IntrumentRecordActivity records = Screens.next(list, IntrumentRecordActivity.class);
        RecyclerView recordRows = records.findViewById(R.id.rv);
        // Records list the newest first: the transfer at row 0 and the earlier binding at row 1.
        assertEquals("转移", rowText(recordRows, 0, R.id.tv_type));
        assertEquals("赵女士", rowText(recordRows, 0, R.id.tv_user_name));
        assertEquals("13900000493", rowText(recordRows, 0, R.id.tv_phone));
        assertEquals("绑定", rowText(recordRows, 1, R.id.tv_type));
    }

    @Test
    public void wrongInputAndRefusalsChangeNothing() {
        Users.User user = ScanSupport.signIn("13900000494", "1");
        Users.User other = Users.register("13900000495", "secret1");
        ScanEndpoints.Instrument mine = ScanEndpoints.addInstrument("NRB-49-C", "D49C", "射频美容仪", "001A2B3C4D4C", 30, 20);
        ScanEndpoints.Instrument taken = ScanEndpoints.addInstrument("NRB-49-D", "D49D", "射频美容仪", "001A2B3C4D4D", 30, 20);
        ScanEndpoints.bind(mine, user, "美颜店");
        ScanEndpoints.bind(taken, other, "别家店");

        // an instrument another store activated can't be activated again
        CaptureActivity scan = Screens.start(CaptureActivity.class, new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)
                .putExtra("type", 2));
        ScanSupport.pickPicture(scan, ScanSupport.qrPicture("NRB-49-D"));
        // This refusal shows only as a toast, so the test waits for the text and then checks the
        // binding stayed with the other user.
        Screens.waitFor(() -> "该仪器已被绑定".equals(Screens.latestToast()));
        assertEquals("13900000495", ScanEndpoints.boundTo(taken));

        // the transfer form checks the receiver before sending; an unknown receiver is refused
        InputTransferInstrumentActivity transfer = Screens.start(InputTransferInstrumentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InputTransferInstrumentActivity.class).putExtra("name", "射频美容仪").putExtra("code", "D49C"));
        EditText name = transfer.findViewById(R.id.ed_name);
        EditText phone = transfer.findViewById(R.id.ed_photo);
        // With both fields empty, the toast shown is the name field's hint, so the expected text
        // is read from the hint.
        Screens.click(transfer.findViewById(R.id.tv_sure));
        assertEquals(name.getHint().toString(), Screens.latestToast());
        name.setText("钱先生");
        phone.setText("1390000");
        Screens.click(transfer.findViewById(R.id.tv_sure));
        // A seven-digit number fails the phone check.
        assertEquals("请输入正确的手机号码", Screens.latestToast());
        phone.setText("13900000496");
        Screens.click(transfer.findViewById(R.id.tv_sure));
        // This number is well formed but never registered. The refusal comes from the request's
        // reply, so the test waits for it.
        Screens.waitFor(() -> "接收人未注册".equals(Screens.latestToast()));
        // None of the refused submissions moved the instrument away from the signed-in user.
        assertEquals("13900000494", ScanEndpoints.boundTo(mine));

        // unbinding sends the chosen instrument's code, so that instrument is unbound
        MyInstrumentListActivity list = openList();
        HomeSupport.clickRow(list.findViewById(R.id.rv), 0, R.id.tv_untie);
        // Unbinding asks first in a MaterialDialog, and the test presses its positive button.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        Screens.click(confirm.getActionButton(DialogAction.POSITIVE));
        Screens.waitFor(() -> "解绑成功".equals(Screens.latestToast()));
        // A null holder means the instrument is no longer bound.
        assertEquals(null, ScanEndpoints.boundTo(mine));
        // The transfer form is still open, since none of its submissions succeeded.
        assertFalse(transfer.isFinishing());
    }
}
