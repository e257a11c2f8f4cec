/*
 * Robolectric tests drive the card screens against the standin CardEndpoints. Each test signs an
 * owner in, publishes a card through CardSupport and adds it, then opens the card list and follows
 * taps into the use records, the booking form and the booking records. The helpers open and
 * rowText are shared by every test. open returns only once the list holds at least the given
 * number of rows, so row asserts never run before the data arrives. Every test makes its setup
 * calls before open, so the list has the cards when it loads.
 */
package com.obnevio.module.oncecard.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obnevio.shared.util.DateUtils2;
import com.obnevio.testing.CardSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.CardEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My cards (Mine 卡项), a card's use records, booking a customer with it and the bookings. */
@RunWith(RobolectricTestRunner.class)
public class MyOnceCardActivityTest {

    /** 卡项 as the Mine tab opens it. */
    private static MyOnceCardActivity open(int rows) {
        // The isMine extra set to true is the only extra, and every test opens the list this way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOnceCardActivity.class).putExtra("isMine", true);
        MyOnceCardActivity cards = Screens.start(MyOnceCardActivity.class, intent);
        // Returning only after at least `rows` rows exist lets callers read positions 0 to rows-1
        // without racing the load.
        Screens.waitForAtLeast(cards.findViewById(R.id.rv), rows);
        return cards;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Reads a view of a row by adapter position, so the row must already be bound; open and
        // the waits before each call make sure of that.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsMyCardsTheirUsesAndBooksACustomer() {
        Users.User owner = CardSupport.signIn("13820000011");
        Map<String, Object> trial = CardSupport.publish(owner, "U塑", "U塑仪", "TYK", "0", "5", "0");
        CardEndpoints.addCard(owner, trial, owner.userId, "店长", "13820000011");
        // The card is published with "5" and then used twice on its own instrument, so it should
        // show 5 − 2 = 3 uses left.
        CardEndpoints.useCard(owner.userId, owner.userId, "TYK", "U塑仪");
        CardEndpoints.useCard(owner.userId, owner.userId, "TYK", "U塑仪");

        MyOnceCardActivity cards = open(1);
        RecyclerView list = cards.findViewById(R.id.rv);
        // Row 0 is the only card, so its type, member, count and booking button labels are all
        // checked on it.
        assertEquals("U塑 体验卡", rowText(list, 0, R.id.tv_card_type));
        assertEquals("会员：店长", rowText(list, 0, R.id.tv_user_name));
        assertEquals("3次", rowText(list, 0, R.id.tv_can_count));
        assertEquals("绑定客户", rowText(list, 0, R.id.tv_aoppoinment_comsumer));

        // the card's use records, newest first
        Screens.clickRow(list, 0, R.id.tv_user_record);
        // The tap on tv_user_record is expected to start the record screen from the list.
        MyOnceCardRecordActivity records = Screens.next(cards, MyOnceCardRecordActivity.class);
        RecyclerView uses = records.findViewById(R.id.rv);
        Screens.waitForAtLeast(uses, 2);
        // Newest first: the second use left 3 and the first left 4, so position 0 shows 3 and
        // position 1 shows 4.
        assertEquals("剩余3次", rowText(uses, 0, R.id.tv_times));
        assertEquals("剩余4次", rowText(uses, 1, R.id.tv_times));

        // book a customer with the trial card; the list then counts the booking
        Screens.clickRow(list, 0, R.id.tv_aoppoinment_comsumer);
        AppoinmentGuestActivity booking = Screens.next(cards, AppoinmentGuestActivity.class);
        // The shop field comes prefilled, so only the guest name and phone are typed.
        assertEquals("美丽人生店", ((EditText) booking.findViewById(R.id.et_appoinment_shop)).getText().toString());
        ((EditText) booking.findViewById(R.id.et_guest_name)).setText("赵敏");
        ((EditText) booking.findViewById(R.id.et_guest_phone)).setText("13911130001");
        Screens.click(booking.findViewById(R.id.btn));
        // Waiting for isFinishing shows the booking went through before the toast is read; the
        // validation test shows a refused form stays open.
        Screens.waitFor(booking::isFinishing);
        assertEquals("预约成功！", Screens.latestToast());
        // Handing the booking's result back to the list comes before the count is checked, and the
        // count is awaited rather than read at once because it changes after that result.
        Screens.returnResult(cards, booking);
        Screens.waitFor(() -> "已预约1人".equals(rowText(list, 0, R.id.tv_appoinment_person_num)));

        Screens.clickRow(list, 0, R.id.tv_aoppoinment_record);
        MyOppionmentGuestRecordActivity booked = Screens.next(cards, MyOppionmentGuestRecordActivity.class);
        Screens.waitForAtLeast(booked.findViewById(R.id.rv), 1);
        List<String> texts = Screens.visibleTexts(booked);
        // The bookings screen is checked by containment, so the order of its texts does not
        // matter.
        assertTrue(texts.contains("客户：赵敏"));
        assertTrue(texts.contains("手机：13911130001"));
        assertTrue(texts.contains("美丽人生店--提供服务"));
    }

    @Test
    public void aBookingNeedsTheGuestsNameAndAValidPhone() {
        Users.User owner = CardSupport.signIn("13820000012");
        Map<String, Object> trial = CardSupport.publish(owner, "面膜", "补水仪", "TYK", "0", "2", "0");
        CardEndpoints.addCard(owner, trial, owner.userId, "店长", "13820000012");
        MyOnceCardActivity cards = open(1);
        Screens.clickRow(cards.findViewById(R.id.rv), 0, R.id.tv_aoppoinment_comsumer);
        AppoinmentGuestActivity booking = Screens.next(cards, AppoinmentGuestActivity.class);

        Screens.click(booking.findViewById(R.id.btn));
        // The checks run one field at a time. An empty form gives the name message, a name alone
        // gives the phone message, and a seven-digit phone gives the format message, so each toast
        // shows that the earlier checks passed.
        assertEquals("请填写好预约客户的姓名", Screens.latestToast());
        ((EditText) booking.findViewById(R.id.et_guest_name)).setText("赵敏");
        Screens.click(booking.findViewById(R.id.btn));
        assertEquals("请填写好预约客户的手机", Screens.latestToast());
        ((EditText) booking.findViewById(R.id.et_guest_phone)).setText("1391113");
        Screens.click(booking.findViewById(R.id.btn));
        assertEquals("请输入正确的手机号码", Screens.latestToast());
        // None of the refused clicks closed the form.
        assertFalse(booking.isFinishing());
    }

    @Test
    public void aBookingKeepsTheTimeShownInTheForm() {
        Users.User owner = CardSupport.signIn("13820000014");
        Map<String, Object> trial = CardSupport.publish(owner, "面膜", "补水仪", "TYK", "0", "2", "0");
        CardEndpoints.addCard(owner, trial, owner.userId, "店长", "13820000014");
        MyOnceCardActivity cards = open(1);
        RecyclerView list = cards.findViewById(R.id.rv);
        Screens.clickRow(list, 0, R.id.tv_aoppoinment_comsumer);
        AppoinmentGuestActivity booking = Screens.next(cards, AppoinmentGuestActivity.class);
        // The time prefilled in the form is read before submitting, so the stored booking can be
        // compared with it.
        String shown = ((EditText) booking.findViewById(R.id.et_appoinment_time)).getText().toString();
        ((EditText) booking.findViewById(R.id.et_guest_name)).setText("赵敏");
        ((EditText) booking.findViewById(R.id.et_guest_phone)).setText("13911130003");
        Screens.click(booking.findViewById(R.id.btn));
        Screens.waitFor(booking::isFinishing);
        Screens.returnResult(cards, booking);
        Screens.waitFor(() -> "已预约1人".equals(rowText(list, 0, R.id.tv_appoinment_person_num)));

        Screens.clickRow(list, 0, R.id.tv_aoppoinment_record);
        MyOppionmentGuestRecordActivity booked = Screens.next(cards, MyOppionmentGuestRecordActivity.class);
        Screens.waitForAtLeast(booked.findViewById(R.id.rv), 1);
        // The form shows "yyyy-MM-dd HH:mm" and the record shows "yyyy年MM月dd日 HH时mm分". Parsing the
        // shown text to millis and formatting it again gives the exact expected string, so any
        // shift of the time between form and record fails.
        assertEquals(DateUtils2.formatDate(DateUtils2.parseDateToMillis(shown, "yyyy-MM-dd HH:mm"), "yyyy年MM月dd日 HH时mm分"),
                rowText(booked.findViewById(R.id.rv), 0, R.id.tv_service_time));
    }

    @Test
    public void showsWhenEachCardEnds() {
        Users.User owner = CardSupport.signIn("13820000013");
        // The year card is published with "365" as its last argument and the lasting card with
        // "0". Both go to customer K1 rather than the owner, yet open(2) still expects both in the
        // list.
        Map<String, Object> year = CardSupport.publish(owner, "肩颈护理", "肩颈仪", "LCK", "198", "10", "365");
        Map<String, Object> lasting = CardSupport.publish(owner, "足疗", "足疗仪", "PTK", "99", "5", "0");
        CardEndpoints.addCard(owner, year, "K1", "王芳", "13911130002");
        CardEndpoints.addCard(owner, lasting, "K1", "王芳", "13911130002");
        MyOnceCardActivity cards = open(2);
        RecyclerView list = cards.findViewById(R.id.rv);

        // The purchase time is read from the stored order of the year card, matched by projectId,
        // so the expected end date does not depend on the clock at test time.
        long bought = (Long) CardEndpoints.orders().stream()
                .filter(order -> year.get("projectId").equals(order.get("projectId"))).findFirst().get().get("placeDate");
        // 365L makes the product long: 365 × 24 × 60 × 60 × 1000 = 31,536,000,000 ms, which would
        // overflow int (max 2,147,483,647) if every factor were int.
        assertEquals("有效时间：" + DateUtils2.formatDateTime(bought + 365L * 24 * 60 * 60 * 1000),
                rowText(list, 0, R.id.tv_placeDate));
        // A card published with "0" days shows the 长期有效 text instead of a date, and the rows keep
        // the order in which the two cards were added.
        assertEquals("有效时间：长期有效", rowText(list, 1, R.id.tv_placeDate));
    }
}
