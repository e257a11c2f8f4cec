package com.obnevio.testing;

import android.app.Activity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home part's tests: a signed-in user, the main screen, lists and the next screen. */
public final class HomeSupport {

    private HomeSupport() {
    }

    /** A registered user whose session token (issued by the stand-in) the app holds, as after login. */
    public static Users.User signIn(String phone) {
        HomeEndpoints.reset();
        Users.User user = Users.register(phone, "secret1");
        AppSession.setToken(Users.newToken(user));
        AppSession.setUserId(user.userId);
        AppSession.setUserName(user.userName);
        return user;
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

    /** The fragment of a main tab. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, int index) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("tab" + index);
        assertNotNull(fragment);
        return (T) fragment;
    }

    /**
     * Waits until the list has at least count rows and lays them all out, as scrolling the page to
     * the list would (the test window is too short for lists low on a page).
     */
    public static void waitForRows(RecyclerView list, int count) {
        Screens.waitFor(() -> rows(list) >= count);
        layOut(list);
        assertNotNull(list.findViewHolderForAdapterPosition(count - 1));
    }

    private static void layOut(RecyclerView list) {
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + list.getMeasuredHeight());
    }

    /** The text of the view with this id in the list's row, once the list has that row. */
    public static String rowText(RecyclerView list, int position, int viewId) {
        waitForRows(list, position + 1);
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId))
                .getText().toString();
    }

    /** The rows the list holds (an empty list's placeholder row is none). */
    public static int rows(RecyclerView list) {
        if (list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A tap, after the main looper ran what was queued (ButterKnife takes one tap per frame). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id inside the list's row. */
    public static void clickRow(RecyclerView list, int position, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        // The position counts the list's header rows too.
        Screens.waitFor(() -> rows(list) > 0 && list.getAdapter().getItemCount() > position);
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View target = row.getId() == viewId ? row : row.findViewById(viewId);
        assertNotNull(target);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, created as Android would from that intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The screen of this intent, created as Android would. */
    public static <T extends Activity> T open(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent of the screen the activity started last. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
