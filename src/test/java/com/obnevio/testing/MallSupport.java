package com.obnevio.testing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.shared.util.AppSession;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.AccountEndpoints;
import standin.HomeEndpoints;
import standin.MallEndpoints;
import standin.Users;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Helpers of the mall part's tests: a signed-in user and the back office's goods. */
public final class MallSupport {

    private MallSupport() {
    }

    /** A registered user whose session token (issued by the stand-in) the app holds, as after login. */
    public static Users.User signIn(String phone) {
        MallEndpoints.reset();
        return HomeSupport.signIn(phone);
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

    /**
     * Waits until the list holds at least count rows (header rows included, an empty list's
     * placeholder not) and scrolls to the last of them, as a user would to see it.
     */
    public static void waitForRows(RecyclerView list, int count) {
        Screens.waitFor(() -> rows(list) >= count);
        int headers = rows(list) - Screens.rows(list);
        Screens.row(list, count - 1 - headers);
    }

    private static int rows(RecyclerView list) {
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            return adapter.getHeaderLayoutCount() + adapter.getData().size();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The shown pay choice row (cl_*) whose label starts with the pay name, as a user finds it on
     * the screen or dialog under root; 余额支付 also shows the balance.
     */
    public static View payChoice(View root, String name) {
        View label = labelStartingWith(root, name);
        assertNotNull("no pay choice " + name, label);
        View row = (View) label.getParent();
        assertTrue(name + " is not shown", row.isShown() && row.getHeight() > 0);
        return row;
    }

    private static View labelStartingWith(View view, String name) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(name)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = labelStartingWith(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
