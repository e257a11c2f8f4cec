/*
 * Robolectric tests for CaptureActivity. Each test signs in a user, seeds the scan and home
 * endpoints, and opens the scan screen. It then feeds a code either as a picked picture or as a
 * camera result. Assertions wait through Screens.waitFor for a started activity, a result, a toast
 * or a server request count, because the screen answers asynchronously.
 */
package com.obnevio.longteng.utils.myzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obnevio.module.bean.PriceSchemeEntity;
import com.obnevio.module.view.activity.bluetooth.BTHome_808Activity;
import com.obnevio.module.view.activity.card.ScanCardActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.ScanSupport;
import com.obnevio.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BusinessServer;
import standin.HomeEndpoints;
import standin.ScanEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan hub decodes a code and routes it by the caller's type and the code's prefix. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Before
    public void setUp() {
        // Clears instruments and invitations added by earlier tests, so each test sees only what
        // it seeds itself.
        ScanEndpoints.reset();
        // Granted before any screen opens, so the scan screen's permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** The scan screen as the scan icons start it (Mine, Home, Find...): no extras. */
    private static CaptureActivity openScan(Intent intent) {
        // setup() drives the activity through create, start and resume, so the camera and
        // listeners are live before a code is fed in.
        return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
    }

    @Test
    public void pictureOfAnInstrumentCodeOpensItsPriceScheme() {
        // The second argument is the user's grade. The test with "7" takes a different route for
        // an instrument code than grade "1" does.
        ScanSupport.signIn("13900000461", "1");
        ScanEndpoints.addInstrument("NRB-46-ONLINE", "D46", "光子嫩肤仪", "001A2B3C4D46", 30, 20);
        CaptureActivity scan = openScan(new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class));

        ScanSupport.pickPicture(scan, ScanSupport.qrPicture("NRB-46-ONLINE"));

        // peek leaves the started intent in place, so the next line can still take it with
        // getNext.
        Screens.waitFor(() -> shadowOf(scan).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(ScanCardActivity.class.getName(), pay.getComponent().getClassName());
        PriceSchemeEntity scheme = (PriceSchemeEntity) pay.getSerializableExtra("PriceSchemeEntity");
        assertNotNull(scheme);
        // The device name matches the one seeded for this code, showing that the scheme comes from
        // the server's answer for the scanned code.
        assertEquals("光子嫩肤仪", scheme.getData().getAccountType().getDeviceName());
    }

    @Test
    public void gradeSevenOpensAnOfflineInstrumentAtItsAddress() {
        ScanSupport.signIn("13900000464", "7");
        ScanEndpoints.addInstrument("AA46OFFLINEEND", "D46B", "射频仪", "001A2B3C4D47", 30, 20);
        CaptureActivity scan = openScan(new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class));

        ScanSupport.cameraFinds(scan, "AA46OFFLINEEND");

        Screens.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        assertEquals(BTHome_808Activity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        // The seeded hex string "001A2B3C4D47" is stored split into colon-separated pairs: 00, 1A,
        // 2B, 3C, 4D, 47.
        assertEquals("00:1A:2B:3C:4D:47", AppSession.getBtAddress());
    }

    @Test
    public void typeFourClaimsTheInstrumentsCoupon() {
        Users.User user = ScanSupport.signIn("13900000462", "1");
        HomeEndpoints.add(HomeEndpoints.COUPON, "couponId", "CP46", "couponName", "仪器体验券", "couponMoney", "20");
        // Links device code D46C to coupon CP46. Scanning that device code is what claims the
        // coupon.
        HomeEndpoints.add(HomeEndpoints.DEVICE_COUPON, "deviceCode", "D46C", "couponId", "CP46");
        // as the coupon page opens it
        CaptureActivity scan = openScan(new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("type", 4));
        ScanSupport.cameraFinds(scan, "D46C");
        Screens.waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The coupon now appears among the user's held coupons on the server, not only in the
        // screen's result.
        assertEquals("CP46", HomeEndpoints.heldCoupons(user.userId).get(0).get("couponId"));

        // a second claim is refused and the screen stays
        CaptureActivity again = openScan(new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("type", 4));
        // The same device code scanned on a fresh screen reaches the server, which refuses the
        // repeat claim with this toast text.
        ScanSupport.cameraFinds(again, "D46C");
        Screens.waitFor(() -> "已领取过该优惠券".equals(Screens.latestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void pictureTheGalleryNoLongerHoldsLeavesTheScreenOpen() {
        ScanSupport.signIn("13900000465", "1");
        CaptureActivity scan = openScan(new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class));
        // the media provider answers with an empty cursor
        ScanSupport.pickPicture(scan, Uri.parse("content://media/external/images/media/46"));
        assertFalse(scan.isFinishing());
    }

    @Test
    public void codesTheHubCanNotUseSendNothingOrAreRefused() {
        ScanSupport.signIn("13900000463", "1");
        CaptureActivity scan = openScan(new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class));
        // Snapshot of how many price-scheme requests the server has answered. The equal count at
        // the end proves none of the three codes below sent one.
        int schemes = BusinessServer.answered("appaccout/dr");

        // a number is not an instrument code
        ScanSupport.cameraFinds(scan, "20240101");
        // invitation and card codes are DES-decrypted with the app's key, which the code leaves blank:
        // they can't be read, so nothing is sent for them
        ScanSupport.cameraFinds(scan, "ZZ" + "q83vEjRWeJA=" + "END");
        ScanSupport.cameraFinds(scan, "BB" + "q83vEjRWeJA=" + "END");
        // Unchanged count: none of the three codes reached the price-scheme endpoint.
        assertEquals(schemes, BusinessServer.answered("appaccout/dr"));
        assertTrue(ScanEndpoints.invitations().isEmpty());
        assertNull(shadowOf(scan).getNextStartedActivity());

        // an instrument the server doesn't know is refused with its message
        ScanSupport.cameraFinds(scan, "NRB-UNKNOWN");
        // The server's refusal text reaches the user as a toast, while no screen opens and the
        // scan screen stays.
        Screens.waitFor(() -> "未找到该仪器".equals(Screens.latestToast()));
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(scan.isFinishing());
    }
}
