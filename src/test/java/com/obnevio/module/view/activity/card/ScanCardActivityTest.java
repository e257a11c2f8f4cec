/*
 * Scans an online instrument's QR picture and checks where the user's grade and payment choice
 * lead. payScreenOf() takes the pay screen that the scan screen started for a result, and each
 * test builds that screen from the same intent. answer() then hands the pay screen's result code
 * and intent back to the scan screen, which goes on to the server. page() finds the card page or
 * the other-payment page among the pay screen's fragments, and tapRow() waits for a list row
 * before clicking it. The grade is the second argument to signIn.
 */
package com.obnevio.module.view.activity.card;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.module.scan.offline.UseDetailActivity;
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

import standin.CardEndpoints;
import standin.ScanEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pay per use to open an instrument. Grade 7 and up opens at once; below, the price
 * scheme's pay screen offers the user's cards and other payment; paying with the balance ends
 * unpaid (too little balance is refused first), a card use opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCardActivityTest {

    private ScanEndpoints.Instrument instrument;

    @Before
    public void setUp() {
        // Reset before each test so only the instrument added below can be scanned.
        ScanEndpoints.reset();
        // Granted up front so the scan screen can open and read the picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        instrument = ScanEndpoints.addInstrument("NRB-47-ONLINE", "D47", "光子嫩肤仪", "001A2B3C4D47", 30, 20);
    }

    /** Scans the instrument's code from a picture on the scan screen as the scan icons open it. */
    private static CaptureActivity scanInstrument() {
        // Built directly from a plain intent with no extras.
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)).setup().get();
        ScanSupport.pickPicture(scan, ScanSupport.qrPicture("NRB-47-ONLINE"));
        return scan;
    }

    /** The pay screen the scan screen opened for its price scheme. */
    private static ShadowActivity.IntentForResult payScreenOf(CaptureActivity scan) {
        // peek is used first so that waiting does not use up the intent taken on the next line.
        Screens.waitFor(() -> shadowOf(scan).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadowOf(scan).getNextStartedActivityForResult();
        // Also drains a plain started activity, if there is one, so later null checks only see
        // screens started after payment.
        shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanCardActivity.class.getName(), pay.intent.getComponent().getClassName());
        return pay;
    }

    /** Chooses on the pay screen and hands its answer back to the scan screen. */
    private static void answer(CaptureActivity scan, ShadowActivity.IntentForResult pay, ScanCardActivity payScreen) {
        // The pay screen must already have finished with its result set before that result is
        // handed on.
        assertTrue(payScreen.isFinishing());
        // Replays the result to the scan screen under the original request intent, then idles the
        // main looper so the scan screen's handling runs before the test goes on.
        shadowOf(scan).receiveResult(pay.intent, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(ScanCardActivity payScreen, Class<T> type) {
        // Only fragments currently added to the pay screen are searched; if none has the wanted
        // type, the test fails with its name.
        for (Fragment fragment : payScreen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void tapRow(RecyclerView list, int position) {
        // Waits for position+1 rows so that a view holder exists at the tapped position;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        Screens.waitForAtLeast(list, position + 1);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gradeSevenOpensAtOnceAndShowsTheUse() {
        ScanSupport.signIn("13900000471", "7");
        CaptureActivity scan = scanInstrument();

        // Grade 7 never gets a pay screen: the scan screen starts the use detail directly.
        Screens.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        UseDetailActivity detail = Screens.next(scan, UseDetailActivity.class);
        assertTrue(Screens.visibleTexts(detail).contains("光子嫩肤仪"));
        // The detail shows the instrument's name and the 20 minutes given to addInstrument.
        assertTrue(Screens.visibleTexts(detail).contains("20 分钟"));
    }

    @Test
    public void balanceEndsUnpaidAndTooLittleIsRefused() {
        Users.User user = ScanSupport.signIn("13900000472", "1");
        // A balance of 10 is less than the price of 30 given to addInstrument.
        ScanEndpoints.setWallet(user.userId, 10, 0);
        CaptureActivity scan = scanInstrument();
        ShadowActivity.IntentForResult pay = payScreenOf(scan);
        ScanCardActivity payScreen = Screens.start(ScanCardActivity.class, pay.intent);

        // other payment: 帮币, 余额 (no coupon for this instrument); the balance of 10 is below 30
        RecyclerView others = page(payScreen, ScanCardFragment2.class).getView().findViewById(R.id.rv1);
        // Row 1 of the other-payment list is the balance, after 帮币.
        tapRow(others, 1);
        Screens.click(page(payScreen, ScanCardFragment2.class).getView().findViewById(R.id.tv_pay));
        // The balance choice finishes the pay screen with result code 992; what happens next is
        // decided by the scan screen.
        assertEquals(992, shadowOf(payScreen).getResultCode());
        answer(scan, pay, payScreen);
        // The shortfall is refused only after the result reaches the scan screen, and no further
        // screen is started.
        Screens.waitFor(() -> "余额不足".equals(Screens.latestToast()));
        assertNull(shadowOf(scan).getNextStartedActivity());

        // with enough balance the payment still does not go through: nothing pays here
        ScanEndpoints.setWallet(user.userId, 100, 0);
        // The same pay result is replayed once the wallet holds 100.
        answer(scan, pay, payScreen);
        Screens.waitFor(() -> "支付未完成".equals(Screens.latestToast()));
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void theTappedSchemeAndCardAreTheOnesPaidWith() {
        Users.User user = ScanSupport.signIn("13900000474", "1");
        // Two card options give the card-type list two rows, 次卡 first and 年卡 second.
        ScanEndpoints.addCardOption(instrument, "CSK", "次卡");
        ScanEndpoints.addCardOption(instrument, "NK", "年卡");
        // One card of the first type and two of the second, each for a different client, so
        // picking the second 年卡 card picks one particular client.
        for (String[] card : new String[][]{{"CSK", "张女士"}, {"NK", "李女士"}, {"NK", "王女士"}}) {
            CardEndpoints.addCard(user, CardEndpoints.addProject("C" + user.userId, CardEndpoints.addTemplate(
                    "projectName", card[0], "typeName", instrument.deviceName, "cardType", card[0],
                    "projectMoney", "300", "includeCnt", "10", "onceTime", "0")), "K" + card[1], card[1], "13700000049");
        }
        CaptureActivity scan = scanInstrument();
        ScanCardActivity payScreen = Screens.start(ScanCardActivity.class, payScreenOf(scan).intent);
        View cards = page(payScreen, ScanCardFragment.class).getView();
        // At first the card list shows the single card of the first type.
        Screens.waitForRows(cards.findViewById(R.id.rv2), 1);
        // 年卡 lists its two cards; the second is chosen
        Screens.clickRow(cards.findViewById(R.id.rv1), 1, 0);
        Screens.waitForRows(cards.findViewById(R.id.rv2), 2);
        Screens.clickRow(cards.findViewById(R.id.rv2), 1, 0);
        Screens.click(cards.findViewById(R.id.tv_pay));
        // The card choice finishes with result code 991 and puts the chosen card into the data
        // extra.
        assertEquals(991, shadowOf(payScreen).getResultCode());
        // The client on the returned card must be the one on the tapped row, not the first card of
        // that type.
        assertEquals("王女士", ((GetcrdetypeEntity.DataBean) shadowOf(payScreen).getResultIntent()
                .getSerializableExtra("data")).getClientName());
    }

    @Test
    public void aCardTheUserHoldsPaysForTheUse() {
        Users.User user = ScanSupport.signIn("13900000473", "1");
        // Scanning and paying with a card also drives the pay round trip that the other tests take
        // apart.
        CaptureActivity scan = ScanSupport.scanAndPayWithCard(user, instrument);

        UseDetailActivity detail = Screens.next(scan, UseDetailActivity.class);
        // Paying with a card leads on to the use detail for this instrument.
        assertTrue(Screens.visibleTexts(detail).contains("光子嫩肤仪"));
        // one use of the ten on the card
        assertEquals("9", CardEndpoints.orders().get(CardEndpoints.orders().size() - 1).get("projectCount"));
    }
}
