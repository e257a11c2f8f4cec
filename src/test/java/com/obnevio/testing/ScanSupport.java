package com.obnevio.testing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.view.activity.card.ScanCardActivity;
import com.obnevio.module.view.activity.card.ScanCardFragment;
import com.obnevio.shared.util.AppSession;
import com.yiyanjia.dsdorg.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import standin.CardEndpoints;
import standin.ScanEndpoints;
import standin.Users;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the scan part's tests: a signed-in user, QR code pictures and the scan screen's gallery. */
public final class ScanSupport {

    private ScanSupport() {
    }

    /** A registered user of this grade whose session the app holds, as after login. */
    public static Users.User signIn(String phone, String grade) {
        Users.User user = AccountSupport.loggedIn(phone, "secret1");
        AppSession.setGrade(grade);
        AppSession.setCommercialCode("C" + user.userId);
        AppSession.setCompanyName("店" + user.userId);
        AppSession.userPhone = phone;
        return user;
    }

    /** The scan screen takes one code per two seconds: the user waited that long since the last one. */
    private static void afterAPause() {
        try {
            Field last = CaptureActivity.class.getDeclaredField("lastScanTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A picture file showing the QR code of this text, as a phone's gallery holds it. */
    public static Uri qrPicture(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            File file = File.createTempFile("qrcode", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return Uri.fromFile(file);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The user scans an instrument's code from a picture and pays with a card held for a client
     * (the card is seeded as bought before, for the instrument's card type 次卡 "CSK"); returns the
     * scan screen once it handled the answer.
     */
    public static CaptureActivity scanAndPayWithCard(Users.User user, ScanEndpoints.Instrument instrument) {
        ScanEndpoints.addCardOption(instrument, "CSK", "次卡");
        Map<String, Object> template = CardEndpoints.addTemplate("projectName", instrument.deviceName + "十次卡",
                "typeName", instrument.deviceName, "cardType", "CSK", "projectMoney", "300", "includeCnt", "10", "onceTime", "0");
        CardEndpoints.addCard(user, CardEndpoints.addProject("C" + user.userId, template), "K" + user.userId, "李女士", "13700000048");
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)).setup().get();
        pickPicture(scan, qrPicture(instrument.codeKey));
        Screens.waitFor(() -> shadowOf(scan).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).getNextStartedActivity();
        ScanCardActivity payScreen = Robolectric.buildActivity(ScanCardActivity.class, pay.intent).setup().get();
        for (Fragment page : payScreen.getSupportFragmentManager().getFragments()) {
            if (page instanceof ScanCardFragment) {
                Screens.waitForAtLeast(page.getView().findViewById(R.id.rv2), 1);
                Screens.click(page.getView().findViewById(R.id.tv_pay));
            }
        }
        shadowOf(scan).receiveResult(pay.intent, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        Screens.waitFor(() -> scan.isFinishing() || shadowOf(scan).peekNextStartedActivity() != null);
        return scan;
    }

    /** The camera finds this code (the decode handler hands it to the screen as a result). */
    public static void cameraFinds(CaptureActivity scan, String code) {
        afterAPause();
        scan.handleScanResult(new Result(code, null, null, null), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the scan screen's gallery entry and picks the picture there. */
    public static void pickPicture(CaptureActivity scan, Uri picture) {
        afterAPause();
        Screens.click(scan.findViewById(R.id.tv_right_text));
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertNotNull("the gallery was not opened", pick);
        shadowOf(scan).getNextStartedActivity();
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
