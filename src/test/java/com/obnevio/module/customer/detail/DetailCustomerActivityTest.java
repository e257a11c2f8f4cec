/*
 * Drives the customer detail screen against the in-memory customer endpoints. In the first case, a
 * signed-in owner's customer is seeded with two records and opened from the customer file list.
 * The test then checks the profile text, the birthday caption, the timeline order and row
 * decorations, and the follow-up launch. The second case opens the detail directly from a
 * hand-built list item whose birth date is a month later than today's, to show the caption needs
 * the month to match as well as the day.
 */
package com.obnevio.module.customer.detail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.CustomerFileActivity;
import com.obnevio.module.customer.flow.FlowActivity;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import standin.CustomerEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer's detail: profile, birthday countdown and the timeline of records. */
@RunWith(RobolectricTestRunner.class)
public class DetailCustomerActivityTest {

    @Test
    public void showsTheProfileTheBirthdayAndTheTimeline() {
        Users.User owner = CustomerSupport.signInOwner("13850000001");
        // Going back exactly thirty years keeps the month and day equal to today's, which is what
        // the "today" caption with age 30 expects.
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        String id = CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "钱芳", "13951110001", "2",
                birthday.getTimeInMillis(), owner.userId, "小美");
        // The records are added oldest first, so the feedback record added next is expected to sit
        // above this one in the timeline.
        CustomerEndpoints.addRecord(id, "1002", "跟进", "电话回访，预约周六护理");
        CustomerEndpoints.addRecord(id, "1001", "反馈", "皮肤状态好转");
        // Type 0 is the list mode used here; the test expects the owner's only customer to be the
        // first row.
        CustomerFileActivity list = Screens.start(CustomerFileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerFileActivity.class).putExtra("type", 0));
        RecyclerView rows = list.findViewById(R.id.rv);
        Screens.waitForAtLeast(rows, 1);
        CustomerSupport.tap(Screens.row(rows, 0), "钱芳");
        DetailCustomerActivity detail = Screens.next(list, DetailCustomerActivity.class);

        RecyclerView timeline = detail.findViewById(R.id.rv);
        // Waits until both seeded records are bound as rows, so the text and order checks below
        // see them.
        Screens.waitForAtLeast(timeline, 2);
        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.contains("钱芳"));
        assertTrue(texts.contains("13951110001"));
        assertTrue(texts.contains("小美"));
        assertTrue(texts.contains("今天30岁生日"));
        // newest first
        assertTrue(texts.indexOf("皮肤状态好转") < texts.indexOf("电话回访，预约周六护理"));
        assertTrue(texts.contains("反馈"));
        // The timeline's caption tops its first row, and its last row ends the line.
        assertEquals(View.VISIBLE, Screens.row(timeline, 0).findViewById(R.id.ll_rv_top).getVisibility());
        // Row 1 is the last of the two rows, and it is expected to show the line view that ends
        // the timeline.
        assertEquals(View.VISIBLE, Screens.row(timeline, 1).findViewById(R.id.v_line1).getVisibility());

        // The follow-up entry must start FlowActivity with the customer's id and phone extras, the
        // same two extras FlowActivityTest passes when it starts that screen directly.
        Screens.click(detail.findViewById(R.id.tv_flow));
        Intent flow = shadowOf(detail).getNextStartedActivity();
        assertEquals(FlowActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals(id, flow.getStringExtra("id"));
        assertEquals("13951110001", flow.getStringExtra("phone"));
    }

    @Test
    public void aBirthdayNextMonthOnTodaysDayIsNotToday() {
        Users.User owner = CustomerSupport.signInOwner("13850000002");
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        // One month forward after thirty years back keeps today's day number but moves the month.
        // Calendar clamps the day when the next month is shorter, for example 31 plus one month
        // becomes the last day of a 30-day month.
        birthday.add(Calendar.MONTH, 1);
        // The item carries the real id returned by addCustomer, so the detail screen loads a
        // stored customer without passing through the list.
        CustomerFileListEntity.DataBean item = new CustomerFileListEntity.DataBean();
        item.setClientId(CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "孙丽", "13951110002", "2",
                birthday.getTimeInMillis(), owner.userId, "小美"));
        item.setClientName("孙丽");
        item.setClientDay(birthday.getTimeInMillis());
        DetailCustomerActivity detail = Screens.start(DetailCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailCustomerActivity.class).putExtra("item", item));
        // Only the caption's absence is checked; no other caption is asserted for a birthday a
        // month away.
        assertFalse(Screens.visibleTexts(detail).contains("今天30岁生日"));
    }
}
