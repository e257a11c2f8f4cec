/*
 * Checks the QR business card screen, which takes the user as an "item" extra and the avatar as an
 * encoded "bitmap" extra. The first test builds the user from a field map, opens the card and
 * checks the shown name, phone, store and QR image. It then taps share and finds the user's
 * invitation code among the shares the server recorded. The second test opens the card without
 * "item", so the screen loads the user from the server. It then compares that QR image with one
 * drawn from a passed user that holds only the invitation code.
 */
package com.obnevio.module.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.myzxing.zxing.utils.BitmapDecoder;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.AccountEndpoints;
import standin.BusinessServer;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Show and share my QR business card (Mine → 我的名片). */
@RunWith(RobolectricTestRunner.class)
public class MyPersonQrCodeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test in the class, so each test logs in its own phone number to
        // keep the users apart.
        BusinessServer.start();
    }

    @Test
    public void cardIsShownAndShared() {
        Users.User user = AccountSupport.loggedIn("13988110601", "secret");
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("userId", user.userId);
        fields.put("phone", user.phone);
        fields.put("realName", "周美丽");
        fields.put("commercialName", "美丽小铺");
        fields.put("invitationCode", user.invitationCode);
        Gson gson = new Gson();
        // The field map goes through JSON so that Gson fills DataBean by its JSON names, with no
        // setters needed.
        UserInfoEntity.DataBean item = gson.fromJson(gson.toJson(fields), UserInfoEntity.DataBean.class);
        // as the Mine tab passes them: the user and its avatar as drawn
        Intent intent = new Intent().putExtra("item", item)
                .putExtra("bitmap", BitmapDecoder.getInstance().encode(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        MyPerson_QR_CodeActivity activity = Robolectric.buildActivity(MyPerson_QR_CodeActivity.class, intent).setup().get();

        assertEquals("周美丽", ((TextView) activity.findViewById(R.id.nickname)).getText().toString());
        assertEquals(user.phone, ((TextView) activity.findViewById(R.id.person_phone)).getText().toString());
        // Checked with contains, because the store label holds more text than the store name.
        assertTrue(((TextView) activity.findViewById(R.id.tv_store)).getText().toString().contains("美丽小铺"));
        assertNotNull(((ImageView) activity.findViewById(R.id.myQRCode)).getDrawable());

        Screens.click(activity.findViewById(R.id.ll_right_img));
        // Sharing shows its dialog asynchronously, so the test polls for a ShareSelectorDialog
        // before reading the server's shares.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareSelectorDialog);
        // The shared content carries the invitation code, which the server records in its shares.
        assertTrue(AccountEndpoints.shares().contains(user.invitationCode));
    }

    @Test
    public void cardLoadedFromTheServerHoldsTheSameCodeAsAPassedUser() {
        Users.User user = AccountSupport.loggedIn("13988110602", "secret");
        // The same encoded avatar goes to both screens, so the only difference between them is
        // where the user comes from.
        byte[] avatar = BitmapDecoder.getInstance().encode(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        // opened without the user: it is loaded from the server
        MyPerson_QR_CodeActivity loaded = Robolectric.buildActivity(MyPerson_QR_CodeActivity.class,
                new Intent().putExtra("bitmap", avatar)).setup().get();
        ImageView loadedCode = loaded.findViewById(R.id.myQRCode);
        // The server load is asynchronous; the QR image is drawn only after it answers.
        Screens.waitFor(() -> loadedCode.getDrawable() != null);
        Gson gson = new Gson();
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("invitationCode", user.invitationCode);
        // Only invitationCode is set, so matching images show that the drawn code depends on
        // nothing else the two screens do not share.
        UserInfoEntity.DataBean item = gson.fromJson(gson.toJson(fields), UserInfoEntity.DataBean.class);
        MyPerson_QR_CodeActivity passed = Robolectric.buildActivity(MyPerson_QR_CodeActivity.class,
                new Intent().putExtra("item", item).putExtra("bitmap", avatar)).setup().get();
        Bitmap expected = ((BitmapDrawable) ((ImageView) passed.findViewById(R.id.myQRCode)).getDrawable()).getBitmap();
        // Bitmap.sameAs compares size, config and pixels, not identity.
        assertTrue(((BitmapDrawable) loadedCode.getDrawable()).getBitmap().sameAs(expected));
    }
}
