/*
 * Robolectric tests for a customer's beauty plan calendar and feedback list. Each test signs in a
 * store owner, registers a customer, and opens the screen with that customer under "item". The
 * tests add a plan or feedback through AddFeedBackActivity, or tap a plan's photo. They check what
 * the server stored, using record projectId "1005" for a plan and "1001" for feedback. After
 * Screens.returnResult hands the child's result back, they check what the list shows.
 */
package com.obnevio.module.customer.demand;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.demand.calenderview.CalenderViewActivity;
import com.obnevio.module.view.activity.mine.AddFeedBackActivity;
import com.obnevio.module.view.activity.mine.CustomerFeedBackActivity;
import com.obnevio.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import standin.CustomerEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The beauty plan calendar with a plan added for the chosen day, and customer feedback. */
@RunWith(RobolectricTestRunner.class)
public class CalenderViewActivityTest {

    /**
     * Registers the customer with the server, then builds the bean the screens read from "item",
     * using the server's id plus the same name and phone.
     */
    private static CustomerFileListEntity.DataBean customer(Users.User owner, String name, String phone) {
        CustomerFileListEntity.DataBean item = new CustomerFileListEntity.DataBean();
        item.setClientId(CustomerEndpoints.addCustomer(CustomerSupport.store(owner), name, phone, "2", 0,
                owner.userId, owner.userName));
        item.setClientName(name);
        item.setClientPhone(phone);
        return item;
    }

    @Test
    public void aPlanForTheChosenDayShowsInTheCalendar() {
        Users.User owner = CustomerSupport.signInOwner("13880000001");
        CustomerFileListEntity.DataBean item = customer(owner, "彭丹", "13981110001");
        // Formatted the same way as the plan screen's date label, so the two strings can be
        // compared directly.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // as the detail's 日历 opens it
        CalenderViewActivity calendar = Screens.start(CalenderViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalenderViewActivity.class).putExtra("item", item));
        Screens.click(calendar.findViewById(R.id.iv_add));
        AddFeedBackActivity plan = Screens.next(calendar, AddFeedBackActivity.class);
        assertEquals("添加计划", ((TextView) plan.findViewById(R.id.tv_title)).getText().toString());
        // With no day picked, the plan defaults to today, shown after the "计划时间:" label.
        assertEquals("计划时间:" + today, ((TextView) plan.findViewById(R.id.tv_plant_date)).getText().toString());
        Screens.click(plan.findViewById(R.id.tv_save));
        // Saving with empty content is refused with a toast, and nothing is sent.
        assertEquals("请输入计划内容", Screens.latestToast());

        ((TextView) plan.findViewById(R.id.tv_flow_content)).setText("做一次深层补水");
        Screens.click(plan.findViewById(R.id.tv_save));
        Screens.waitFor(plan::isFinishing);
        Map<String, Object> saved = CustomerEndpoints.recordsOf(item.getClientId()).get(0);
        // A plan saved from the calendar is stored with projectId "1005".
        assertEquals("1005", saved.get("projectId"));
        // allDate is stored as epoch milliseconds. Formatting it back must give today's date.
        assertEquals(today, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date((Long) saved.get("allDate"))));

        // Delivers the plan screen's result to the calendar, which then reloads the day's records
        // from the server.
        Screens.returnResult(calendar, plan);
        RecyclerView rows = calendar.findViewById(R.id.rv);
        Screens.waitForAtLeast(rows, 1);
        assertTrue(Screens.visibleTexts(calendar).contains("做一次深层补水"));
    }

    @Test
    public void aTappedPhotoOfTheDaysPlanOpensInTheViewer() {
        Users.User owner = CustomerSupport.signInOwner("13880000003");
        CustomerFileListEntity.DataBean item = customer(owner, "韩雪", "13981110003");
        // A plan record with two photo URLs, so the row's image list has positions 0 and 1.
        CustomerEndpoints.addRecord(item.getClientId(), "1005", "计划", "做一次深层补水",
                "http://files.oss.example/clientVisit/a.jpg", "http://files.oss.example/clientVisit/b.jpg");
        CalenderViewActivity calendar = Screens.start(CalenderViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalenderViewActivity.class).putExtra("item", item));
        RecyclerView rows = calendar.findViewById(R.id.rv);
        Screens.waitForAtLeast(rows, 1);
        // Taps the second image, at position 1, inside the first row's nested image list.
        Screens.clickRow(Screens.row(rows, 0).findViewById(R.id.rv_img), 1, 0);
        Intent viewer = Screens.started(calendar, ViewPagerPhotoViewActivity.class);
        // The viewer opens at the tapped image's index and receives every photo of the record, in
        // order.
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(Arrays.asList("http://files.oss.example/clientVisit/a.jpg", "http://files.oss.example/clientVisit/b.jpg"),
                viewer.getStringArrayListExtra("imgList"));
    }

    @Test
    public void feedbackIsAddedToTheCustomersList() {
        Users.User owner = CustomerSupport.signInOwner("13880000002");
        CustomerFileListEntity.DataBean item = customer(owner, "蒋琳", "13981110002");
        // A record with projectId "1002" is seeded so the test can show that the feedback list
        // leaves out records of other kinds.
        CustomerEndpoints.addRecord(item.getClientId(), "1002", "跟进", "不是反馈的记录");
        CustomerFeedBackActivity feedback = Screens.start(CustomerFeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerFeedBackActivity.class).putExtra("item", item));
        // The right-hand icon of the title bar opens the add screen, titled "添加反馈".
        Screens.click(feedback.findViewById(R.id.ll_right_img));
        AddFeedBackActivity add = Screens.next(feedback, AddFeedBackActivity.class);
        assertEquals("添加反馈", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        ((TextView) add.findViewById(R.id.tv_flow_content)).setText("护理后皮肤明显细腻");
        Screens.click(add.findViewById(R.id.tv_save));
        Screens.waitFor(add::isFinishing);
        // Feedback is stored with projectId "1001", unlike the "1005" of a plan.
        assertEquals("1001", CustomerEndpoints.recordsOf(item.getClientId()).get(0).get("projectId"));

        Screens.returnResult(feedback, add);
        RecyclerView rows = feedback.findViewById(R.id.rv);
        Screens.waitForAtLeast(rows, 1);
        assertTrue(Screens.visibleTexts(feedback).contains("护理后皮肤明显细腻"));
        // Only the new "1001" record is listed. The seeded "1002" record stays hidden.
        assertFalse(Screens.visibleTexts(feedback).contains("不是反馈的记录"));
    }
}
