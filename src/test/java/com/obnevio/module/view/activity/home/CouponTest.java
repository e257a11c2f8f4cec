/*
 * Seeds one brand type with two coupons into HomeEndpoints: CP1, running now, and CP2, which has
 * already ended. It then drives the coupon screens from the brand list to that brand's voucher
 * list and on to the user's own coupons. Each test signs in its own phone number, seeds the
 * coupons, reaches the voucher list through openVouchers and claims row 0. It then waits until the
 * held coupons on the endpoint side and the row's button text have both changed. One test looks
 * for the claimed coupon in CouponPageActivity's unused tab; the other taps again and expects the
 * scanner.
 */
package com.obnevio.module.view.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.view.fragment.home.CouponPageFragment;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.HomeEndpoints;
import standin.Users;

import static com.obnevio.testing.HomeSupport.clickRow;
import static com.obnevio.testing.Screens.start;
import static com.obnevio.testing.Screens.rows;
import static com.obnevio.testing.HomeSupport.signIn;
import static com.obnevio.testing.Screens.started;
import static com.obnevio.testing.Screens.waitForAtLeast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Brand coupons (优惠券): claim one, then find it among my coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Milliseconds in a day, 86,400,000; the long literal matters because 30 * DAY is
     * 2,592,000,000, which is past the int maximum of 2,147,483,647.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Dates are set relative to the current time, so CP1's window (from one day ago to ten days
     * ahead) always contains now, and CP2's window closed a day ago.
     */
    private static void seedCoupons() {
        long now = System.currentTimeMillis();
        HomeEndpoints.add(HomeEndpoints.COUPON_TYPE, "brandTypeid", "BT1", "brandTypename", "美肤宝券", "barndDesc", "品牌券");
        HomeEndpoints.add(HomeEndpoints.COUPON, "couponId", "CP1", "brandTypeid", "BT1", "couponName", "满100减20",
                "couponMoney", "20", "couponDescription", "满100可用", "sumCount", "50", "couponClass", "满减",
                "startDate", now - DAY, "endDate", now + 10 * DAY);
        HomeEndpoints.add(HomeEndpoints.COUPON, "couponId", "CP2", "brandTypeid", "BT1", "couponName", "春季券",
                "couponMoney", "5", "couponDescription", "已结束", "sumCount", "9", "couponClass", "满减",
                "startDate", now - 30 * DAY, "endDate", now - DAY);
    }

    /**
     * Robolectric's setup() drives the index screen through create, start and resume before the
     * brand list is polled for the single seeded brand type.
     */
    private static CouponVoucherActivity openVouchers() {
        CouponIndexActivity index = Robolectric.buildActivity(CouponIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponIndexActivity.class)).setup().get();
        RecyclerView brands = index.findViewById(R.id.rv);
        Screens.waitFor(() -> rows(brands) == 1);
        // The list starts with the banner row.
        clickRow(brands, 1, R.id.root);
        // started returns the Intent the index screen launched. Checking its "id" extra before
        // starting the voucher screen ties that screen to the seeded brand BT1.
        Intent vouchers = started(index, CouponVoucherActivity.class);
        assertEquals("BT1", vouchers.getStringExtra("id"));
        return start(CouponVoucherActivity.class, vouchers);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers wait
     * for enough rows before reading a row's tv_send text.
     */
    private static String sendText(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_send)).getText().toString();
    }

    @Test
    public void claimedCouponShowsAmongMyUnusedCoupons() {
        Users.User user = signIn("13800002801");
        seedCoupons();
        CouponVoucherActivity vouchers = openVouchers();
        assertEquals("美肤宝券", ((TextView) vouchers.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = vouchers.findViewById(R.id.rv);
        // Two rows must be laid out before row 0's button is read; row 0 is expected to be CP1,
        // offering 立即领取.
        waitForAtLeast(list, 2);
        assertEquals("立即领取", sendText(list, 0));
        clickRow(list, 0, R.id.tv_send);
        // This waits first for the claim to be recorded on the endpoint side, then for the UI.
        // Each poll checks the row count again so that sendText never reads a row that isn't laid
        // out.
        Screens.waitFor(() -> HomeEndpoints.heldCoupons(user.userId).size() == 1);
        Screens.waitFor(() -> {
            waitForAtLeast(list, 2);
            return "去使用".equals(sendText(list, 0));
        });

        // A fresh CouponPageActivity loads the user's coupons after the claim, so it must list the
        // one coupon just claimed.
        CouponPageActivity mine = Robolectric.buildActivity(CouponPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponPageActivity.class)).setup().get();
        // unusedList is null until the fragment's view exists, so the null check comes before
        // counting rows.
        Screens.waitFor(() -> unusedList(mine) != null && rows(unusedList(mine)) == 1);
        assertTrue(Screens.visibleTexts(mine).contains("满100减20"));
    }

    @Test
    public void aHeldCouponOpensTheScannerToBeUsed() {
        Users.User user = signIn("13800002802");
        seedCoupons();
        CouponVoucherActivity vouchers = openVouchers();
        RecyclerView list = vouchers.findViewById(R.id.rv);
        waitForAtLeast(list, 2);
        clickRow(list, 0, R.id.tv_send);
        Screens.waitFor(() -> {
            waitForAtLeast(list, 2);
            return "去使用".equals(sendText(list, 0));
        });
        // The same button, now reading 去使用, is tapped a second time.
        clickRow(list, 0, R.id.tv_send);
        started(vouchers, CaptureActivity.class);
        // The scanner was opened instead of claiming the coupon again.
        assertEquals(1, HomeEndpoints.heldCoupons(user.userId).size());
    }

    /**
     * Returns the list of the CouponPageFragment whose ARG_TIMELINE_TYPE argument is 0 and whose
     * view has been created, or null when none qualifies yet.
     */
    private static RecyclerView unusedList(CouponPageActivity mine) {
        for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CouponPageFragment && fragment.getView() != null
                    && fragment.getArguments().getInt("ARG_TIMELINE_TYPE") == 0) {
                return fragment.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }
}
