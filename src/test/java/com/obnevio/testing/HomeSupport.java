package com.obnevio.testing;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnevio.module.MainActivity;
import com.obnevio.shared.util.AppSession;

import org.robolectric.Robolectric;

import standin.HomeEndpoints;
import standin.Users;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home part's tests: a signed-in user, goods, the main screen and its lists (by adapter position). */
public final class HomeSupport {

    private HomeSupport() {
    }

    /** A registered user whose session token (issued by the stand-in) the app holds, as after login. */
    public static Users.User signIn(String phone) {
        HomeEndpoints.reset();
        return AccountSupport.loggedIn(phone, "secret1");
    }

    /** A visitor: no session token. */
    public static void visitor() {
        HomeEndpoints.reset();
        AppSession.setToken("");
        AppSession.setUserId("");
    }

    /** A goods the back office lists (table GOODS), priced 99 in all its grades; more: extra name/value pairs. */
    public static java.util.Map<String, Object> addGoods(String id, String name, Object... more) {
        java.util.Map<String, Object> model = new java.util.LinkedHashMap<>();
        model.put("exclusivePrice", "99");
        model.put("memberPrice", "99");
        model.put("goldPrice", "99");
        java.util.Map<String, Object> goods = HomeEndpoints.add(HomeEndpoints.GOODS, "homeshopId", id, "shopName", name,
                "remary", name, "marketPrice", "199", "soldCnt", 1, "productModels", java.util.Arrays.asList(model),
                "bannerImg", java.util.Arrays.asList("https://images.example/" + id + ".png"));
        for (int i = 0; i + 1 < more.length; i += 2) {
            goods.put((String) more[i], more[i + 1]);
        }
        return goods;
    }

    /** The main screen as the login screen starts it (no extras). */
    public static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
    }

    /**
     * The main screen as a user reaches it from the start: the launcher's login screen, where a
     * registered user types the phone and password and logs in.
     */
    public static MainActivity mainFromStart(String phone) {
        Users.register(phone, "secret1");
        com.obnevio.module.view.activity.LoginActivity login = AccountSupport.launchLogin();
        // The login waits for the key that the screen fetches on start.
        Screens.waitFor(() -> !Screens.visibleTexts(login).isEmpty() && keyFetched(login));
        ((android.widget.EditText) login.findViewById(com.yiyanjia.dsdorg.R.id.et_phone)).setText(phone);
        ((android.widget.EditText) login.findViewById(com.yiyanjia.dsdorg.R.id.et_pwd)).setText("secret1");
        Screens.click(login.findViewById(com.yiyanjia.dsdorg.R.id.tv_login));
        Screens.waitFor(login::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, Screens.started(login, MainActivity.class)).setup().get();
    }

    private static boolean keyFetched(com.obnevio.module.view.activity.LoginActivity login) {
        try {
            java.lang.reflect.Field field = com.obnevio.module.view.activity.LoginActivity.class.getDeclaredField("keyData");
            field.setAccessible(true);
            return field.get(login) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment of a main tab. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, int index) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("tab" + index);
        assertNotNull(fragment);
        return (T) fragment;
    }

    /** The text of the view with this id in the list's row, once the list has that row. */
    public static String rowText(RecyclerView list, int position, int viewId) {
        Screens.waitForAtLeast(list, position + 1);
        return ((android.widget.TextView) Screens.row(list, position - headers(list)).findViewById(viewId)).getText().toString();
    }

    /** A BRVAH list's header rows (Screens.row counts data rows). */
    private static int headers(RecyclerView list) {
        return list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() : 0;
    }

    /** Taps the view with this id inside the list's row (position counts the list's header rows too). */
    public static void clickRow(RecyclerView list, int position, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        Screens.waitFor(() -> Screens.rows(list) > 0 && list.getAdapter().getItemCount() > position);
        View row = Screens.row(list, position - headers(list));
        View target = row.getId() == viewId ? row : row.findViewById(viewId);
        assertNotNull(target);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
