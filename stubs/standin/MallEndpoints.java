// Part of the stand-in business server (see BusinessServer): the endpoints of the app's part "mall,
// cart, checkout and orders": goods detail and reviews, the shopping cart and its recommendations,
// shipping addresses, shop orders (placed unpaid: no payment passes here), order address changes,
// receipt, logistics and reviews, a brand's goods and a brand course's catalogue. The goods are
// the home part's catalogue (HomeEndpoints.GOODS, rows a test adds as the back office); what the
// app posts (cart lines, addresses, orders, reviews) is kept here and answers its later requests.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class MallEndpoints {

    /** Order states as the app reads isSucceed. */
    public static final String CLOSED = "0";
    public static final String UNPAID = "1";
    public static final String TO_SHIP = "2";
    public static final String TO_RECEIVE = "3";
    public static final String TO_REVIEW = "4";
    public static final String DONE = "5";

    /** The app id MyApplication registers with WeChat; a prepay order names it. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";


    /** Cart lines by userId, each the line the app posted (with its orderSum). */
    private static final Map<String, List<JsonObject>> CARTS = new HashMap<>();
    /** Shipping addresses by userId. */
    private static final Map<String, List<Map<String, Object>>> ADDRESSES = new HashMap<>();
    /** Every shop order, oldest first. */
    private static final List<Map<String, Object>> ORDERS = new ArrayList<>();
    /** Logistics of shipped orders by shopOrderId: shipperCode, logisticCode, traces. */
    private static final Map<String, Map<String, Object>> LOGISTICS = new HashMap<>();
    /** Goods reviews, oldest first. */
    private static final List<Map<String, Object>> REVIEWS = new ArrayList<>();
    /** Brand course catalogue entries (appcl/gd): courseId and the GdEntity fields. */
    private static final List<Map<String, Object>> COURSE_LOG = new ArrayList<>();
    /** Payment requests the app made (payType, shopOrderId, paid), none of them paid. */
    private static final List<Map<String, Object>> PAYMENTS = new ArrayList<>();
    private static long nextId = 1;

    private MallEndpoints() {
    }

    static void register() {
        BusinessServer.route("appshop/selectsingle", MallEndpoints::goodsDetail);
        BusinessServer.route("appshop/reward", MallEndpoints::goodsDetail);
        BusinessServer.route("appshop/tug", MallEndpoints::brandGoods);
        BusinessServer.route("appshopevaluate/selectshopevauate", MallEndpoints::reviewLabels);
        BusinessServer.route("appshopevaluate/selectevauate", MallEndpoints::reviews);
        BusinessServer.route("appshopevaluate/insertevauate", MallEndpoints::insertReview);
        BusinessServer.route("appmyshoppingcart/getshoppingcart", MallEndpoints::cart);
        BusinessServer.route("appmyshoppingcart/inshoppingcart", MallEndpoints::putCartLine);
        BusinessServer.route("appmyshoppingcart/dlshoppingcart", MallEndpoints::removeCartLine);
        BusinessServer.route("appmyshoppingcart/selectrecommend", MallEndpoints::recommend);
        BusinessServer.route("appcommLocation/listLocation", MallEndpoints::addresses);
        BusinessServer.route("appcommLocation/addLocation", MallEndpoints::addAddress);
        BusinessServer.route("appcommLocation/updateLocation", MallEndpoints::updateAddress);
        BusinessServer.route("appcommLocation/delLocation", MallEndpoints::deleteAddress);
        BusinessServer.route("appcommLocation/updateOtherLocation", MallEndpoints::defaultAddress);
        BusinessServer.route("appShopOrder/insertshoporder", MallEndpoints::placeOrder);
        BusinessServer.route("appShopOrder/shoppayorder", MallEndpoints::payOrder);
        BusinessServer.route("appShopOrder/selectOrder", MallEndpoints::orders);
        BusinessServer.route("appShopOrder/cancelOrder", MallEndpoints::cancelOrder);
        BusinessServer.route("appShopOrder/orderTake", MallEndpoints::takeOrder);
        BusinessServer.route("appShopOrder/updateaddress", MallEndpoints::changeOrderAddress);
        BusinessServer.route("appShopOrder/queryLogisticsInfo", MallEndpoints::logistics);
        BusinessServer.route("appcl/gd", MallEndpoints::courseLog);
        // the mall index's host (/mall/) answers these two in its own shapes
        BusinessServer.route("mall/appshop/getShoptype", MallEndpoints::mallGoods);
        BusinessServer.route("mall/appcompanyin/gc", MallEndpoints::mallBrands);
    }

    // ---- seed data a test adds (the back office) ---------------------------------------------

    /**
     * An order placed (and paid) before, as the back office holds it: the goods row's line of
     * number pieces of the model with this sku, to the user's default address, in the given state.
     * Returns its shopOrderId.
     */
    public static synchronized String addOrder(Users.User user, Map<String, Object> goods, String sku, int number,
                                               String state) {
        String takeAddress = null;
        for (Map<String, Object> address : ADDRESSES.getOrDefault(user.userId, Collections.emptyList())) {
            if ("1".equals(address.get("state"))) {
                takeAddress = BusinessServer.GSON.toJson(address);
            }
        }
        Map<String, Object> order = newOrder(user, goods, sku, number, "WXPay", takeAddress);
        order.put("isSucceed", state);
        return (String) order.get("shopOrderId");
    }

    /** The seller ships the order: its tracking number and carrier's stations, oldest first. */
    public static synchronized void ship(String shopOrderId, String shipperCode, String logisticCode,
                                         String... stationsAndTimes) {
        List<Map<String, Object>> traces = new ArrayList<>();
        for (int i = 0; i + 1 < stationsAndTimes.length; i += 2) {
            traces.add(BusinessServer.map("acceptStation", stationsAndTimes[i], "acceptTime", stationsAndTimes[i + 1]));
        }
        LOGISTICS.put(shopOrderId, BusinessServer.map("success", true, "shipperCode", shipperCode, "logisticCode", logisticCode,
                "traces", traces));
        Map<String, Object> order = order(shopOrderId);
        if (order != null && TO_SHIP.equals(order.get("isSucceed"))) {
            order.put("isSucceed", TO_RECEIVE);
        }
    }

    /** A shipping address the user saved earlier; the first one is the default. Returns its addressid. */
    public static synchronized String addAddress(Users.User user, String gonsignee, String phone, String region,
                                                 String detaddress) {
        List<Map<String, Object>> addresses = ADDRESSES.computeIfAbsent(user.userId, id -> new ArrayList<>());
        Map<String, Object> address = BusinessServer.map("addressid", "A" + nextId++, "userId", user.userId, "gonsignee", gonsignee,
                "phone", phone, "region", region, "detaddress", detaddress, "state", addresses.isEmpty() ? "1" : "0",
                "createDate", String.valueOf(System.currentTimeMillis()));
        addresses.add(address);
        return (String) address.get("addressid");
    }

    /** A cart line the user put in earlier: the goods row with its first model as default, count pieces. */
    public static synchronized void putInCart(Users.User user, Map<String, Object> goods, int count) {
        JsonObject line = BusinessServer.GSON.toJsonTree(goods).getAsJsonObject();
        JsonObject model = BusinessServer.GSON.toJsonTree(model(goods, null)).getAsJsonObject();
        model.addProperty("repertoryCount", String.valueOf(intOf(model.has("repertoryCount")
                ? model.get("repertoryCount").getAsString() : null)));
        line.remove("productModels");
        line.add("defaultModel", model);
        line.addProperty("orderSum", count);
        line.addProperty("userId", user.userId);
        CARTS.computeIfAbsent(user.userId, id -> new ArrayList<>()).add(line);
    }

    /** A review another buyer left on a goods: labels comma-joined, score 1 to 5. */
    public static synchronized void addReview(String shopId, String userName, String labels, String content,
                                              int score) {
        REVIEWS.add(BusinessServer.map("shopId", shopId, "shopOrderId", "", "userId", "", "userName", userName, "userIcon", "",
                "isShow", "0", "evaluateScore", score, "evaluateLabel", labels, "evaluateCountent", content,
                "evaluatePicture", "", "createDate", System.currentTimeMillis()));
    }

    /** A brand course catalogue entry (appcl/gd) from name/value pairs: courseId, logLevel, ... */
    public static synchronized void addCourseLog(Object... namesAndValues) {
        COURSE_LOG.add(BusinessServer.map(namesAndValues));
    }

    /** Forgets everything, between tests. */
    public static synchronized void reset() {
        CARTS.clear();
        ADDRESSES.clear();
        ORDERS.clear();
        LOGISTICS.clear();
        REVIEWS.clear();
        COURSE_LOG.clear();
        PAYMENTS.clear();
    }

    // ---- what tests read back ----------------------------------------------------------------

    /** The user's cart lines as the server holds them. */
    public static synchronized List<JsonObject> cartOf(Users.User user) {
        return new ArrayList<>(CARTS.getOrDefault(user.userId, Collections.emptyList()));
    }

    /** The user's shipping addresses. */
    public static synchronized List<Map<String, Object>> addressesOf(Users.User user) {
        return new ArrayList<>(ADDRESSES.getOrDefault(user.userId, Collections.emptyList()));
    }

    /** The user's orders, oldest first. */
    public static synchronized List<Map<String, Object>> ordersOf(Users.User user) {
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> order : ORDERS) {
            if (user.userId.equals(order.get("userId"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The reviews of a goods, oldest first. */
    public static synchronized List<Map<String, Object>> reviewsOf(String shopId) {
        List<Map<String, Object>> reviews = new ArrayList<>();
        for (Map<String, Object> review : REVIEWS) {
            if (shopId.equals(review.get("shopId"))) {
                reviews.add(review);
            }
        }
        return reviews;
    }

    /** The payments the app asked for: payType, shopOrderId and paid (always false). */
    public static synchronized List<Map<String, Object>> payments() {
        return new ArrayList<>(PAYMENTS);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static JsonObject jsonBody(BusinessServer.Request request) {
        JsonElement body = new JsonParser().parse(new String(request.body, StandardCharsets.UTF_8));
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null
                : (value.isJsonPrimitive() ? value.getAsString() : value.toString());
    }

    private static int intOf(Object value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double doubleOf(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Users.User user(BusinessServer.Request request) {
        return Users.byToken(request.token());
    }

    private static Map<String, Object> goods(String homeshopId) {
        for (Map<String, Object> row : HomeEndpoints.rows(HomeEndpoints.GOODS)) {
            if (homeshopId != null && homeshopId.equals(String.valueOf(row.get("homeshopId")))) {
                return row;
            }
        }
        return null;
    }

    /** The goods' model with this sku, else its first model. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> model(Map<String, Object> goods, String sku) {
        Object models = goods.get("productModels");
        if (!(models instanceof List) || ((List<?>) models).isEmpty()) {
            return new HashMap<>();
        }
        for (Object model : (List<Object>) models) {
            if (model instanceof Map && sku != null && sku.equals(String.valueOf(((Map<?, ?>) model).get("sku")))) {
                return (Map<String, Object>) model;
            }
        }
        return (Map<String, Object>) ((List<Object>) models).get(0);
    }

    /** The price the user pays for the model: member price for grade 2, gold above, else exclusive. */
    private static double price(Users.User user, Map<String, Object> model) {
        int grade = user == null ? 0 : intOf(AccountEndpoints.profileField(user, "grade"));
        Object price = grade == 2 ? model.get("memberPrice") : grade > 2 ? model.get("goldPrice") : model.get("exclusivePrice");
        return doubleOf(price);
    }

    private static Map<String, Object> order(String shopOrderId) {
        for (Map<String, Object> order : ORDERS) {
            if (order.get("shopOrderId").equals(shopOrderId)) {
                return order;
            }
        }
        return null;
    }

    /** The user's order the app names in its posted order bean, or null. */
    private static Map<String, Object> postedOrder(BusinessServer.Request request) {
        Users.User user = user(request);
        Map<String, Object> order = order(string(jsonBody(request), "shopOrderId"));
        return user != null && order != null && user.userId.equals(order.get("userId")) ? order : null;
    }

    private static Map<String, Object> newOrder(Users.User user, Map<String, Object> goods, String sku, int number,
                                                String payType, String takeAddress) {
        Map<String, Object> model = model(goods, sku);
        double money = price(user, model);
        double freight = doubleOf(goods.get("expressageMoney"));
        Map<String, Object> shopDesc = BusinessServer.map("URL", goods.get("url"), "shopName", goods.get("shopName"),
                "Money", money, "expressageMoney", freight, "expressage", goods.get("expressage"),
                "coinPay", goods.get("coinPay"), "coinPaycount", goods.get("coinPaycount"),
                "orderMoney", money * number + freight);
        long id = nextId++;
        Map<String, Object> order = BusinessServer.map(
                "shopOrderId", "SO" + id,
                "orderCode", String.valueOf(System.currentTimeMillis()) + id,
                "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()),
                "isSucceed", UNPAID,
                "payType", payType,
                "orderMoney", String.valueOf(money * number + freight),
                "remark", "",
                "userId", user.userId,
                "userName", user.userName,
                "userPhone", user.phone,
                "commercialCode", goods.get("commercialCode"),
                "shopCompanyid", goods.get("commercialCode"),
                "shopCompanyname", goods.get("commercialName"),
                "shopType", goods.get("typeId"),
                "shopId", String.valueOf(goods.get("homeshopId")),
                "shopNumber", number,
                "modelsName", model.get("modelsName"),
                "shopDesc", BusinessServer.GSON.toJson(shopDesc),
                "takeAddress", takeAddress);
        ORDERS.add(order);
        return order;
    }

    /** What the app reads after a WeChat or Alipay order: the prepay order or the order string. */
    private static Map<String, Object> payReply(String payType, List<Map<String, Object>> orders) {
        StringBuilder ids = new StringBuilder();
        for (Map<String, Object> order : orders) {
            ids.append(ids.length() == 0 ? "" : ",").append(order.get("shopOrderId"));
            PAYMENTS.add(BusinessServer.map("payType", payType, "shopOrderId", order.get("shopOrderId"), "paid", false));
        }
        if ("AliPay".equals(payType)) {
            return BusinessServer.ok(BusinessServer.map("orderInfo", "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + ids));
        }
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The prepayid here is the letters "wx" followed by the order ids, and the sign is empty.
        // Real WeChat Pay works differently: its order API issues the prepay id, and the app's pay
        // request carries a sign computed over these fields with the merchant key.
        return BusinessServer.ok(BusinessServer.map("pay", BusinessServer.map("appid", WECHAT_APP_ID, "partnerid", "standin",
                "prepayid", "wx" + ids.toString().replace(",", ""), "package", "Sign=WXPay",
                "noncestr", Long.toHexString(System.nanoTime()), "timestamp", timestamp, "sign", "")));
    }

    // ---- goods and reviews ----------------------------------------------------------------------

    private static Object goodsDetail(BusinessServer.Request request) {
        Map<String, Object> goods = goods(request.param("shopId"));
        return goods == null ? BusinessServer.fail("商品不存在") : BusinessServer.ok(goods);
    }

    /** The goods of a brand's company (its commercialCode). */
    private static Object brandGoods(BusinessServer.Request request) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> row : HomeEndpoints.rows(HomeEndpoints.GOODS)) {
            if (String.valueOf(row.get("commercialCode")).equals(request.param("commercialCode"))) {
                goods.add(row);
            }
        }
        return BusinessServer.ok(goods);
    }

    /** "全部" with the number of reviews, then each label the reviewers picked with its count. */
    private static synchronized Object reviewLabels(BusinessServer.Request request) {
        List<Map<String, Object>> reviews = reviewsOf(string(jsonBody(request), "shopId"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> review : reviews) {
            for (String label : String.valueOf(review.get("evaluateLabel")).split(",")) {
                if (!label.isEmpty() && !"null".equals(label)) {
                    counts.merge(label, 1, Integer::sum);
                }
            }
        }
        List<Map<String, Object>> labels = new ArrayList<>();
        labels.add(BusinessServer.map("labelName", "全部", "labelNumber", String.valueOf(reviews.size())));
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            labels.add(BusinessServer.map("labelName", count.getKey(), "labelNumber", String.valueOf(count.getValue())));
        }
        return BusinessServer.ok(labels);
    }

    /** One page of a goods' reviews, newest first, under a label ("" for all). */
    private static synchronized Object reviews(BusinessServer.Request request) {
        JsonObject body = jsonBody(request);
        String label = string(body, "evaluateLabel");
        List<Map<String, Object>> selected = new ArrayList<>();
        for (Map<String, Object> review : reviewsOf(string(body, "shopId"))) {
            if (label == null || label.isEmpty()
                    || ("," + review.get("evaluateLabel") + ",").contains("," + label + ",")) {
                selected.add(0, review);
            }
        }
        return BusinessServer.ok(BusinessServer.page(selected, intOf(string(body, "page"))));
    }

    /** A review of a received order; the order is then done. */
    private static synchronized Object insertReview(BusinessServer.Request request) {
        Users.User user = user(request);
        JsonObject body = jsonBody(request);
        Map<String, Object> order = order(string(body, "shopOrderId"));
        if (user == null || order == null || !user.userId.equals(order.get("userId"))) {
            return BusinessServer.fail("订单不存在");
        }
        if (!TO_REVIEW.equals(order.get("isSucceed"))) {
            return BusinessServer.fail("该订单不能评价");
        }
        Map<String, Object> review = BusinessServer.map("shopId", order.get("shopId"), "shopOrderId", order.get("shopOrderId"),
                "userId", user.userId, "userName", string(body, "userName"), "userIcon", string(body, "userIcon"),
                "isShow", string(body, "isShow"), "evaluateScore", intOf(string(body, "evaluateScore")),
                "evaluateLabel", string(body, "evaluateLabel"), "evaluateCountent", string(body, "evaluateCountent"),
                "evaluatePicture", string(body, "evaluatePicture"), "createDate", System.currentTimeMillis());
        REVIEWS.add(review);
        order.put("isSucceed", DONE);
        return BusinessServer.reply(true, "评价成功", null);
    }

    // ---- cart -----------------------------------------------------------------------------------

    private static synchronized Object cart(BusinessServer.Request request) {
        Users.User user = user(request);
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        return BusinessServer.ok(cartOf(user));
    }

    /** The sku of a posted cart line: its default model's, else its own. */
    private static String skuOf(JsonObject line) {
        JsonElement model = line.get("defaultModel");
        if (model != null && model.isJsonObject()) {
            return string(model.getAsJsonObject(), "sku");
        }
        return string(line, "sku");
    }

    /** Adds a line to the cart, or sets the count of the line with this goods and sku. */
    private static synchronized Object putCartLine(BusinessServer.Request request) {
        Users.User user = user(request);
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        JsonObject line = jsonBody(request);
        String homeshopId = string(line, "homeshopId");
        if (goods(homeshopId) == null) {
            return BusinessServer.fail("商品不存在");
        }
        line.addProperty("orderSum", intOf(string(line, "orderSum")));
        for (String name : new String[] {"expressageMoney", "soldCnt", "rowNumber"}) {
            if (line.has(name)) {
                line.addProperty(name, intOf(string(line, name)));
            }
        }
        line.addProperty("userId", user.userId);
        List<JsonObject> cart = CARTS.computeIfAbsent(user.userId, id -> new ArrayList<>());
        for (JsonObject old : cart) {
            if (homeshopId.equals(string(old, "homeshopId")) && String.valueOf(skuOf(line)).equals(String.valueOf(skuOf(old)))) {
                for (Map.Entry<String, JsonElement> field : line.entrySet()) {
                    old.add(field.getKey(), field.getValue());
                }
                return BusinessServer.reply(true, "加入购物车成功", null);
            }
        }
        cart.add(line);
        return BusinessServer.reply(true, "加入购物车成功", null);
    }

    private static synchronized Object removeCartLine(BusinessServer.Request request) {
        Users.User user = user(request);
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        String homeshopId = request.param("homeshopId");
        String sku = request.param("sku");
        boolean removed = CARTS.getOrDefault(user.userId, new ArrayList<>()).removeIf(line ->
                String.valueOf(homeshopId).equals(string(line, "homeshopId"))
                        && String.valueOf(sku).equals(String.valueOf(skuOf(line))));
        return removed ? BusinessServer.reply(true, "删除成功", null) : BusinessServer.fail("购物车中没有该商品");
    }

    /** "猜你喜欢": the catalogue's goods, 10 a page. */
    private static Object recommend(BusinessServer.Request request) {
        return BusinessServer.ok(BusinessServer.page(HomeEndpoints.rows(HomeEndpoints.GOODS), intOf(request.param("page"))));
    }

    // ---- addresses ------------------------------------------------------------------------------

    private static synchronized Object addresses(BusinessServer.Request request) {
        Users.User user = user(request);
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        return BusinessServer.ok(addressesOf(user));
    }

    /** Makes the address the default one: state "1" for it and "0" for the user's others. */
    private static void makeDefault(List<Map<String, Object>> addresses, Map<String, Object> address) {
        for (Map<String, Object> other : addresses) {
            other.put("state", other == address ? "1" : "0");
        }
    }

    private static Map<String, Object> findAddress(List<Map<String, Object>> addresses, String addressid) {
        for (Map<String, Object> address : addresses) {
            if (address.get("addressid").equals(addressid)) {
                return address;
            }
        }
        return null;
    }

    private static String missingAddressField(JsonObject body) {
        if (isBlank(string(body, "gonsignee"))) {
            return "请填写收货人";
        }
        if (isBlank(string(body, "phone"))) {
            return "请填写手机号码";
        }
        if (isBlank(string(body, "region")) || isBlank(string(body, "detaddress"))) {
            return "请填写收货地址";
        }
        return null;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static synchronized Object addAddress(BusinessServer.Request request) {
        JsonObject body = jsonBody(request);
        Users.User user = Users.byToken(string(body, "tokenCode"));
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        String missing = missingAddressField(body);
        if (missing != null) {
            return BusinessServer.fail(missing);
        }
        List<Map<String, Object>> addresses = ADDRESSES.computeIfAbsent(user.userId, id -> new ArrayList<>());
        Map<String, Object> address = BusinessServer.map("addressid", "A" + nextId++, "userId", user.userId,
                "gonsignee", string(body, "gonsignee"), "phone", string(body, "phone"),
                "region", string(body, "region"), "detaddress", string(body, "detaddress"), "state", "0",
                "createDate", String.valueOf(System.currentTimeMillis()));
        addresses.add(address);
        // The first address is the default one, as is any the user marks so.
        if ("1".equals(string(body, "state")) || addresses.size() == 1) {
            makeDefault(addresses, address);
        }
        return BusinessServer.reply(true, "添加成功", address.get("addressid"));
    }

    private static synchronized Object updateAddress(BusinessServer.Request request) {
        JsonObject body = jsonBody(request);
        Users.User user = Users.byToken(string(body, "tokenCode"));
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        List<Map<String, Object>> addresses = ADDRESSES.getOrDefault(user.userId, new ArrayList<>());
        Map<String, Object> address = findAddress(addresses, string(body, "addressid"));
        if (address == null) {
            return BusinessServer.fail("地址不存在");
        }
        String missing = missingAddressField(body);
        if (missing != null) {
            return BusinessServer.fail(missing);
        }
        for (String field : new String[] {"gonsignee", "phone", "region", "detaddress"}) {
            address.put(field, string(body, field));
        }
        if ("1".equals(string(body, "state"))) {
            makeDefault(addresses, address);
        }
        return BusinessServer.reply(true, "修改成功", address.get("addressid"));
    }

    private static synchronized Object deleteAddress(BusinessServer.Request request) {
        Users.User user = user(request);
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        List<Map<String, Object>> addresses = ADDRESSES.getOrDefault(user.userId, new ArrayList<>());
        Map<String, Object> address = findAddress(addresses, request.param("addressid"));
        if (address == null) {
            return BusinessServer.fail("地址不存在");
        }
        addresses.remove(address);
        return BusinessServer.reply(true, "删除成功", null);
    }

    private static synchronized Object defaultAddress(BusinessServer.Request request) {
        Users.User user = user(request);
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        List<Map<String, Object>> addresses = ADDRESSES.getOrDefault(user.userId, new ArrayList<>());
        Map<String, Object> address = findAddress(addresses, request.param("addressid"));
        if (address == null) {
            return BusinessServer.fail("地址不存在");
        }
        makeDefault(addresses, address);
        return BusinessServer.reply(true, "设置成功", null);
    }

    // ---- orders ---------------------------------------------------------------------------------

    /**
     * Places one order per goods line, unpaid. Balance and coin payments are refused (the stand-in
     * holds no money); WeChat and Alipay get the prepay order or order string, which the served
     * SDKs can't pay here.
     */
    private static synchronized Object placeOrder(BusinessServer.Request request) {
        Users.User user = user(request);
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        JsonObject body = jsonBody(request);
        String payType = string(body, "payType");
        if (isBlank(string(body, "takeAddress")) || "null".equals(string(body, "takeAddress"))) {
            return BusinessServer.fail("请添加收货信息");
        }
        JsonElement list = body.get("shoppingList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return BusinessServer.fail("未获取到商品信息");
        }
        if (!"WXPay".equals(payType) && !"AliPay".equals(payType)) {
            return BusinessServer.fail("AKBPay".equals(payType) ? "爱康币不足，购买失败！" : "余额不足！");
        }
        List<Map<String, Object>> placed = new ArrayList<>();
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject line = element.getAsJsonObject();
            Map<String, Object> goods = goods(string(line, "shopId"));
            if (goods == null) {
                return BusinessServer.fail("商品不存在");
            }
            placed.add(newOrder(user, goods, string(line, "sku"), Math.max(intOf(string(line, "shopNumber")), 1),
                    payType, string(body, "takeAddress")));
        }
        // The ordered lines leave the cart.
        Set<String> ordered = new LinkedHashSet<>();
        for (Map<String, Object> order : placed) {
            ordered.add(String.valueOf(order.get("shopId")));
        }
        CARTS.getOrDefault(user.userId, new ArrayList<>()).removeIf(line -> ordered.contains(string(line, "homeshopId")));
        return payReply(payType, placed);
    }

    /** Pays an unpaid order again by WeChat or Alipay: it stays unpaid. */
    private static synchronized Object payOrder(BusinessServer.Request request) {
        Map<String, Object> order = postedOrder(request);
        if (order == null) {
            return BusinessServer.fail("订单不存在");
        }
        if (!UNPAID.equals(order.get("isSucceed"))) {
            return BusinessServer.fail("该订单不能支付");
        }
        String payType = string(jsonBody(request), "payType");
        if (!"WXPay".equals(payType) && !"AliPay".equals(payType)) {
            return BusinessServer.fail("请选择支付方式");
        }
        order.put("payType", payType);
        return payReply(payType, Collections.singletonList(order));
    }

    /** The user's orders, newest first. */
    private static synchronized Object orders(BusinessServer.Request request) {
        Users.User user = user(request);
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        List<Map<String, Object>> orders = ordersOf(user);
        Collections.reverse(orders);
        return BusinessServer.ok(orders);
    }

    private static synchronized Object cancelOrder(BusinessServer.Request request) {
        Map<String, Object> order = postedOrder(request);
        if (order == null) {
            return BusinessServer.fail("订单不存在");
        }
        if (!UNPAID.equals(order.get("isSucceed"))) {
            return BusinessServer.fail("该订单不能取消");
        }
        order.put("isSucceed", CLOSED);
        return BusinessServer.reply(true, "取消订单成功", null);
    }

    private static synchronized Object takeOrder(BusinessServer.Request request) {
        Map<String, Object> order = postedOrder(request);
        if (order == null) {
            return BusinessServer.fail("订单不存在");
        }
        if (!TO_RECEIVE.equals(order.get("isSucceed"))) {
            return BusinessServer.fail("该订单不能确认收货");
        }
        order.put("isSucceed", TO_REVIEW);
        return BusinessServer.reply(true, "确认收货成功", null);
    }

    /** A new take address for an unpaid order. */
    private static synchronized Object changeOrderAddress(BusinessServer.Request request) {
        Map<String, Object> order = postedOrder(request);
        if (order == null) {
            return BusinessServer.fail("订单不存在");
        }
        if (!UNPAID.equals(order.get("isSucceed"))) {
            return BusinessServer.fail("订单已支付，不能修改地址");
        }
        String takeAddress = string(jsonBody(request), "takeAddress");
        if (isBlank(takeAddress)) {
            return BusinessServer.fail("请选择收货地址");
        }
        order.put("takeAddress", takeAddress);
        return BusinessServer.reply(true, "修改地址成功", null);
    }

    private static synchronized Object logistics(BusinessServer.Request request) {
        Users.User user = user(request);
        Map<String, Object> order = order(request.param("shopOrderId"));
        if (user == null || order == null || !user.userId.equals(order.get("userId"))) {
            return BusinessServer.fail("订单不存在");
        }
        Map<String, Object> logistics = LOGISTICS.get(request.param("shopOrderId"));
        return logistics == null ? BusinessServer.fail("暂无物流信息") : BusinessServer.ok(logistics);
    }

    // ---- mall index -----------------------------------------------------------------------------

    /**
     * The mall index's goods of a type ("ALL" every type), one section per goods type: its name,
     * the type's banners (HomeEndpoints.SHOP_BANNER) and its goods priced at the first model's
     * exclusive price, with its stock. All come on the first page.
     */
    private static Object mallGoods(BusinessServer.Request request) {
        if (intOf(request.param("page")) > 0) {
            return BusinessServer.ok(new ArrayList<>());
        }
        String typeId = request.param("typeId");
        Map<String, Map<String, Object>> sections = new LinkedHashMap<>();
        for (Map<String, Object> row : HomeEndpoints.rows(HomeEndpoints.GOODS)) {
            String type = String.valueOf(row.get("typeId"));
            if (typeId != null && !typeId.isEmpty() && !"ALL".equals(typeId) && !typeId.equals(type)) {
                continue;
            }
            Map<String, Object> section = sections.get(type);
            if (section == null) {
                List<String> banners = new ArrayList<>();
                for (Map<String, Object> banner : HomeEndpoints.rows(HomeEndpoints.SHOP_BANNER)) {
                    if (type.equals(String.valueOf(banner.get("typeId")))) {
                        banners.add(String.valueOf(banner.get("imgPath")));
                    }
                }
                section = BusinessServer.map("subtype", row.get("typeName"), "shopbanner", banners, "dataArray", new ArrayList<>());
                sections.put(type, section);
            }
            Map<String, Object> goods = new LinkedHashMap<>(row);
            goods.put("money", model(row, null).get("exclusivePrice"));
            goods.put("repertoryCount", model(row, null).get("repertoryCount"));
            goods.remove("productModels");
            goods.remove("defaultModel");
            @SuppressWarnings("unchecked")
            List<Object> dataArray = (List<Object>) section.get("dataArray");
            dataArray.add(goods);
        }
        return BusinessServer.ok(new ArrayList<>(sections.values()));
    }

    /** The brand companies of the mall index (HomeEndpoints.COMPANY rows), 10 a page. */
    private static Object mallBrands(BusinessServer.Request request) {
        return BusinessServer.ok(BusinessServer.page(HomeEndpoints.rows(HomeEndpoints.COMPANY), intOf(request.param("page"))));
    }

    // ---- brand courses --------------------------------------------------------------------------

    private static synchronized Object courseLog(BusinessServer.Request request) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Map<String, Object> entry : COURSE_LOG) {
            if (String.valueOf(entry.get("courseId")).equals(request.param("courseId"))) {
                entries.add(entry);
            }
        }
        return BusinessServer.ok(entries);
    }
}
