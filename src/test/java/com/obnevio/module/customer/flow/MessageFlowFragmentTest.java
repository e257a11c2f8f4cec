/*
 * Tests the SMS page hosted by FlowActivity and by the birthday greeting screen. The cases cover
 * picking a template through the type and text screens, sending a typed greeting, resending after
 * a failed send, and saving typed text as a store template. Sending passes through a confirmation
 * dialog; Robolectric's shadow SmsManager then captures the message, and the test fires the
 * message's sent intent with a result code to play the phone's report. A record is expected, and
 * the host is expected to finish, only after a success report. smsPage and confirmAndSend are
 * shared by the cases for finding the page and for the dialog, send and report sequence.
 */
package com.obnevio.module.customer.flow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.module.bean.responsebean.ClientdayEntity;
import com.obnevio.module.customer.smstype.SmsDetailActivity;
import com.obnevio.module.customer.smstype.SmsTypeActivity;
import com.obnevio.module.newwork.birthday.BirthdaySendSmsActivity;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.List;
import java.util.Map;

import standin.CustomerEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An SMS follow-up from a template, a birthday greeting, and a template saved. */
@RunWith(RobolectricTestRunner.class)
public class MessageFlowFragmentTest {

    /**
     * Finds the page by fragment type rather than by id, so one helper serves both FlowActivity
     * and BirthdaySendSmsActivity; it fails the test when no such fragment is attached.
     */
    private static View smsPage(android.support.v4.app.FragmentActivity host) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFlowFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no SMS page");
    }

    /** Confirms the dialog, then the phone reports the message sent. */
    private static ShadowSmsManager.TextSmsParams confirmAndSend(Activity host) throws Exception {
        // Call this only after the save click: it takes the most recent dialog, checks its
        // confirmation text, and presses the positive button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否发送此短信？", ((MaterialDialog) dialog).getContentView().getText().toString());
        Screens.click(((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE));
        // The shadow keeps the parameters of the last sendTextMessage call, including the
        // PendingIntent the app passed for the sent report.
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // Firing the sent intent with RESULT_OK delivers a success report to the host.
        sent.getSentIntent().send(host, Activity.RESULT_OK, null);
        return sent;
    }

    @Test
    public void aTemplateTextIsSentAndRecorded() throws Exception {
        Users.User owner = CustomerSupport.signInOwner("13870000001");
        // Seeds one template type with one text, so the first row of both the type list and the
        // text list belongs to this template.
        CustomerEndpoints.addSmsTemplate("节日问候", "中秋快乐，欢迎到店体验新品护理！");
        String id = CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "韩雪", "13971110001", "2", 0,
                owner.userId, owner.userName);
        FlowActivity flow = Screens.start(FlowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FlowActivity.class)
                        .putExtra("id", id).putExtra("name", "韩雪").putExtra("phone", "13971110001"));
        View page = smsPage(flow);
        assertEquals("韩雪", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());

        Screens.click(page.findViewById(R.id.tv_select_template));
        SmsTypeActivity types = Screens.next(flow, SmsTypeActivity.class);
        RecyclerView typeRows = types.findViewById(R.id.rv);
        Screens.waitForAtLeast(typeRows, 1);
        assertTrue(Screens.visibleTexts(types).contains("节日问候"));
        // Clicks the name view of the first type row, which opens the texts of that type.
        Screens.clickRow(typeRows, 0, R.id.tv_name);
        SmsDetailActivity texts = Screens.next(types, SmsDetailActivity.class);
        assertEquals("节日问候", ((TextView) texts.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView textRows = texts.findViewById(R.id.rv);
        Screens.waitForAtLeast(textRows, 1);
        Screens.clickRow(textRows, 0, R.id.tv_name);
        // The picked text goes back to the type screen, which must finish itself and pass the text
        // on when its own result reaches FlowActivity.
        Screens.returnResult(types, texts);
        assertTrue(types.isFinishing());
        Screens.returnResult(flow, types);
        // The passed-on template text fills the page's message field.
        assertEquals("中秋快乐，欢迎到店体验新品护理！", ((TextView) page.findViewById(R.id.et_message)).getText().toString());

        Screens.click(page.findViewById(R.id.tv_save));
        ShadowSmsManager.TextSmsParams sent = confirmAndSend(flow);
        // The message goes to the phone given as the activity's "phone" extra.
        assertEquals("13971110001", sent.getDestinationAddress());
        assertEquals("中秋快乐，欢迎到店体验新品护理！", sent.getText());
        Screens.waitFor(flow::isFinishing);
        List<Map<String, Object>> records = CustomerEndpoints.recordsOf(id);
        // SMS follow-ups are stored under project id "1009" with the project name shown, and the
        // message text becomes the whole record.
        assertEquals("1009", records.get(0).get("projectId"));
        assertEquals("短信", records.get(0).get("projectName"));
        assertEquals("中秋快乐，欢迎到店体验新品护理！", records.get(0).get("allRecord"));
    }

    @Test
    public void aBirthdayGreetingGoesToTheCustomersPhone() throws Exception {
        Users.User owner = CustomerSupport.signInOwner("13870000002");
        String id = CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "曹颖", "13971110002", "2", 0,
                owner.userId, owner.userName);
        // The greeting screen takes the customer from this bean in its "dataBean" extra, with type
        // 0, and the record is stored under the bean's client id.
        ClientdayEntity.DataBean bean = new ClientdayEntity.DataBean();
        bean.setClientId(id);
        bean.setClientName("曹颖");
        bean.setClientPhone("13971110002");
        BirthdaySendSmsActivity greeting = Screens.start(BirthdaySendSmsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BirthdaySendSmsActivity.class)
                        .putExtra("dataBean", bean).putExtra("type", 0));
        assertEquals("短信祝福", ((TextView) greeting.findViewById(R.id.tv_title)).getText().toString());
        View page = smsPage(greeting);
        ((TextView) page.findViewById(R.id.et_message)).setText("曹颖，生日快乐！");
        Screens.click(page.findViewById(R.id.tv_save));
        // The destination is the bean's phone, since this screen has no "phone" extra.
        assertEquals("13971110002", confirmAndSend(greeting).getDestinationAddress());
        Screens.waitFor(greeting::isFinishing);
        assertEquals("曹颖，生日快乐！", CustomerEndpoints.recordsOf(id).get(0).get("allRecord"));
    }

    @Test
    public void aMessageSentAgainAfterAFailureIsRecordedOnce() throws Exception {
        Users.User owner = CustomerSupport.signInOwner("13870000004");
        String id = CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "周琳", "13971110004", "2", 0,
                owner.userId, owner.userName);
        FlowActivity flow = Screens.start(FlowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FlowActivity.class)
                        .putExtra("id", id).putExtra("name", "周琳").putExtra("phone", "13971110004"));
        View page = smsPage(flow);
        ((TextView) page.findViewById(R.id.et_message)).setText("周末到店有惊喜");
        Screens.click(page.findViewById(R.id.tv_save));
        // The first attempt is confirmed, then reported back as RESULT_ERROR_GENERIC_FAILURE
        // instead of success.
        Screens.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent()
                .send(flow, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        // Lets the failure report be handled before the toast is read.
        Screens.settle();
        assertEquals("发送失败，请重新发送！", Screens.latestToast());
        // The screen is still open after the failure, so the same save button is used for the
        // resend.
        Screens.click(page.findViewById(R.id.tv_save));
        confirmAndSend(flow);
        Screens.waitFor(flow::isFinishing);
        // Settling after the finish lets any pending work run, so a record from the failed attempt
        // would be counted too; exactly one record must exist.
        Screens.settle();
        assertEquals(1, CustomerEndpoints.recordsOf(id).size());
    }

    @Test
    public void aTextIsKeptAsTheStoresTemplate() {
        Users.User owner = CustomerSupport.signInOwner("13870000003");
        // The customer id "C0" is not seeded, because saving a template does not need a stored
        // customer.
        FlowActivity flow = Screens.start(FlowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FlowActivity.class)
                        .putExtra("id", "C0").putExtra("name", "某人").putExtra("phone", "13971110003"));
        View page = smsPage(flow);
        Screens.click(page.findViewById(R.id.tv_save_template));
        // An empty message is refused with this prompt.
        assertEquals("请输入短信内容", Screens.latestToast());
        ((TextView) page.findViewById(R.id.et_message)).setText("本周会员日全场八折");
        Screens.click(page.findViewById(R.id.tv_save_template));
        // The success toast arrives later, so the test polls for it; saving a template leaves the
        // screen open.
        Screens.waitFor(() -> "模板保存成功".equals(Screens.latestToast()));
        assertFalse(flow.isFinishing());

        // A freshly started type list must show the custom template type, meaning the saved text
        // is stored as a template.
        SmsTypeActivity types = Screens.start(SmsTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmsTypeActivity.class));
        Screens.waitForAtLeast(types.findViewById(R.id.rv), 1);
        assertTrue(Screens.visibleTexts(types).contains("自定义模板"));
    }
}
