package com.obnevio.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.MainActivity;
import com.obnevio.shared.util.AppSession;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.AccountEndpoints;
import standin.HomeEndpoints;
import standin.MallEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the mall part's tests: a signed-in user and the back office's goods. */
public final class MallSupport {

    private MallSupport() {
    }

    /** A registered user whose session token (issued by the stand-in) the app holds, as after login. */
    public static Users.User signIn(String phone) {
        HomeEndpoints.reset();
        MallEndpoints.reset();
        Users.User user = Users.register(phone, "secret1");
        AppSession.setToken(Users.newToken(user));
        AppSession.setUserId(user.userId);
        AppSession.setUserName(user.userName);
        return user;
    }

    /**
     * The user's member grade (2 会员, 3 金牌会员) as the back office holds it (getUserInfo answers it)
     * and the session keeps it after login.
     */
    public static void setGrade(Users.User user, int grade, String gradeName) {
        AccountEndpoints.setGrade(user, grade, gradeName);
        AppSession.setGrade(String.valueOf(grade));
    }

    /**
     * A goods of the catalogue with one model (sku id + "-1"): exclusive, member and gold prices,
     * stock and minimum order.
     */
    public static Map<String, Object> addGoods(String id, String name, String commercialCode, String price,
                                               String memberPrice, String goldPrice, int stock, int minOrder) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("modelsId", id + "-M1");
        model.put("sku", id + "-1");
        model.put("homeshopId", id);
        model.put("modelsName", "标准版");
        model.put("modelsidLevel", "1");
        model.put("baseModelsid", "");
        model.put("exclusivePrice", price);
        model.put("memberPrice", memberPrice);
        model.put("goldPrice", goldPrice);
        model.put("repertoryCount", stock);
        model.put("minOrdercnt", minOrder);
        model.put("marketCount", 0);
        model.put("url", "https://images.example/" + id + "-1.png");
        Map<String, Object> defaultModel = new LinkedHashMap<>(model);
        defaultModel.put("repertoryCount", String.valueOf(stock));
        return HomeEndpoints.add(HomeEndpoints.GOODS, "homeshopId", id, "shopName", name,
                "url", "https://images.example/" + id + ".png", "marketPrice", price,
                "commercialCode", commercialCode, "commercialName", "美丽仪器", "commIcon", "https://images.example/c.png",
                "expressage", "包邮", "expressageMoney", 0, "typeId", "1001", "typeName", "仪器", "soldCnt", 5,
                "remary", name + "说明", "productDescription", "<p>" + name + "</p>", "coinPay", "N",
                "coinPaycount", "0", "standardName", "规格",
                "bannerImg", Arrays.asList("https://images.example/" + id + "-b.png"),
                "productModels", Arrays.asList(model), "defaultModel", defaultModel);
    }

    /** The main screen as the login screen starts it (no extras). */
    public static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
    }

    /** The fragment of a main tab (added once the tab was shown). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, int index) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("tab" + index);
        assertNotNull(fragment);
        return (T) fragment;
    }

    /**
     * Waits until the list holds at least count rows (header rows included, an empty list's
     * placeholder not) and lays them out, as scrolling to them would.
     */
    public static void waitForRows(RecyclerView list, int count) {
        Screens.waitFor(() -> rows(list) >= count);
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + list.getMeasuredHeight());
        assertNotNull(list.findViewHolderForAdapterPosition(count - 1));
    }

    private static int rows(RecyclerView list) {
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            return adapter.getHeaderLayoutCount() + adapter.getData().size();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the view with this id in the list's row (the position counts header rows). */
    public static void clickRow(RecyclerView list, int position, int viewId) {
        waitForRows(list, position + 1);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View target = row.getId() == viewId ? row : row.findViewById(viewId);
        assertNotNull(target);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the screen the activity started last. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The screen the activity started last, created as Android would from that intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }
}
