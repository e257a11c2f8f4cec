/*
 * Checks that the birthday list shows a customer whose birthday is today and leaves out one whose
 * birthday is a month ahead. It then walks from that row to the customer's birthday page and the
 * SMS invitation. Customers are added through CustomerEndpoints with birth dates from yearsAgo
 * before the screen is started.
 */
package com.obnevio.module.newwork.birthday;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

/** The birthday list (started by intent: nothing in the tree opens it) and a greeting. */
@RunWith(RobolectricTestRunner.class)
public class BirthdayActivityTest {

    /**
     * Moves today back by whole years, then by monthShift months. For example, yearsAgo(25, 0) is
     * today's date 25 years back, which gives 0天 to the 25th birthday. yearsAgo(28, 1) is one
     * month after today's date, 28 years back, and is not listed.
     */
    private static long yearsAgo(int years, int monthShift) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -years);
        day.add(Calendar.MONTH, monthShift);
        return day.getTimeInMillis();
    }

    @Test
    public void customersWithABirthdayAheadThisMonthAreListed() {
        Users.User owner = CustomerSupport.signInOwner("13810200001");
        String store = CustomerSupport.store(owner);
        CustomerEndpoints.addCustomer(store, "江南", "13912010001", "2", yearsAgo(25, 0), owner.userId, owner.userName);
        CustomerEndpoints.addCustomer(store, "秋月", "13912010002", "2", yearsAgo(28, 1), owner.userId, owner.userName);
        BirthdayActivity birthdays = Screens.start(BirthdayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BirthdayActivity.class));
        RecyclerView rows = birthdays.findViewById(R.id.rv);
        // At least one row is awaited, because the left-out customer must not add one.
        Screens.waitForAtLeast(rows, 1);
        List<String> texts = Screens.visibleTexts(birthdays);
        assertTrue(texts.contains("江南"));
        assertTrue(texts.contains("0天"));
        assertTrue(texts.contains("距25岁生日"));
        assertFalse(texts.contains("秋月"));

        // Row 0 is 江南, the only customer listed.
        Screens.clickRow(rows, 0, R.id.root);
        ClientBirthdayActivity one = Screens.next(birthdays, ClientBirthdayActivity.class);
        assertEquals("江南的生日", ((TextView) one.findViewById(R.id.tv_title)).getText().toString());
        Screens.click(one.findViewById(R.id.iv_birth_invitation));
        BirthdaySendSmsActivity sms = Screens.next(one, BirthdaySendSmsActivity.class);
        assertEquals("短信邀请", ((TextView) sms.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(Screens.visibleTexts(sms).contains("江南"));
    }
}
