package com.obnevio.testing;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnevio.module.MainActivity;
import com.obnevio.shared.util.AppSession;

import org.robolectric.RuntimeEnvironment;

import standin.AccountEndpoints;
import standin.Users;
import standin.WorkEndpoints;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the workbench part's tests: a signed-in store owner, its answers and popups. */
public final class WorkSupport {

    private WorkSupport() {
    }

    /**
     * A store owner (店长) whose session the app holds as after login and the profile request, and
     * whose store the server holds as its settlement made it. The server's profile (getUserInfo)
     * names the same store, name and role, since the main screen's home tab reloads the session from it.
     */
    public static Users.User signInOwner(String phone, String storeName) {
        Users.User user = AccountSupport.signIn(AccountEndpoints.addStore(phone, "secret1", storeName, "张店长"));
        AppSession.setCommercialCode(store(user));
        AppSession.setGrade("0");
        AppSession.setCommRoleId("DUTY_DZ");
        // the profile the Mine tab keeps after getUserInfo
        com.obnevio.module.bean.responsebean.UserInfoEntity.DataBean profile =
                new com.obnevio.module.bean.responsebean.UserInfoEntity.DataBean();
        profile.setRealName("张店长");
        AppSession.setUserInfo(profile);
        WorkEndpoints.addStore(store(user), storeName, "张店长", phone, "广东省", "广州市", "天河区", "体育西路1号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.CALL_PHONE", "android.permission.READ_CONTACTS");
        return user;
    }

    /** The main screen started, then its workbench tab, once the store's details have been answered. */
    public static MainActivity openWorkbench() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.answered("appmycomm/getdetail", () -> Screens.click(main.findViewById(com.yiyanjia.dsdorg.R.id.rb_work)));
        return main;
    }

    /** The store of a signed-in owner. */
    public static String store(Users.User user) {
        return "C" + user.userId;
    }

    /** Picks the option with this text in the popup list the screen shows last. */
    public static void pickInPopup(String text) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        RecyclerView options = popup.getContentView().findViewById(com.yiyanjia.dsdorg.R.id.rv);
        for (int i = 0; i < Screens.rows(options); i++) {
            View option = Screens.row(options, i);
            if (Screens.withText(option, text) != null) {
                Screens.click(option);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the popup");
    }
}
