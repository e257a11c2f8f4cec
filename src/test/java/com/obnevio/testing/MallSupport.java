package com.obnevio.testing;

import com.obnevio.shared.util.AppSession;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.HomeEndpoints;
import standin.MallEndpoints;
import standin.Users;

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
}
