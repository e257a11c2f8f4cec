// Part of the stand-in business server (see BusinessServer): the endpoints of the app's part "once
// and treatment cards": the card projects a store publishes from its brand's templates and puts on
// or off the shelf, the cards users find, claim (free welfare cards) or buy (the order is kept
// unpaid: no payment passes here), the cards a user holds with their uses and bookings, card
// transfers to another person and their receipt, and a store's card sales. The templates come from
// the back office, which a test plays through addTemplate; a card held from an earlier paid order
// through addCard; an instrument session that uses a card (the scan part's) calls useCard.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CardEndpoints {

    /**
     * Transfer states as the app reads orderState: revoked "1" and received "2" (TransferCardAdapter),
     * and pending, the value TransferActivity compares with before it offers to revoke (the literal
     * is blank in the tree, so pending is the empty string).
     */
    public static final String PENDING = "";
    public static final String REVOKED = "1";
    public static final String RECEIVED = "2";


    /**
     * A brand's card templates: companyId (the brand company whose stores get them), projectId,
     * projectName, typeId, typeName (the instrument the card is for), cardType, projectMoney,
     * includeCnt, onceTime (days valid, 0 = no end), projectDesc, otherDesc, projectIocn,
     * companyName, brandsId.
     */
    private static final List<Map<String, Object>> TEMPLATES = new ArrayList<>();
    /** The cards stores published: the template's fields, their own projectId, commercialCode, isPutaway, createDate. */
    private static final List<Map<String, Object>> PROJECTS = new ArrayList<>();
    /** Card orders, oldest first: claimed and paid ones are cards their userId holds; bought ones stay unpaid. */
    private static final List<Map<String, Object>> ORDERS = new ArrayList<>();
    /** Uses of held cards: cardCode, consumeCount, projectCount (left after it), createDate. */
    private static final List<Map<String, Object>> USES = new ArrayList<>();
    /** Bookings of customers with a card: the fields the app posted. */
    private static final List<Map<String, Object>> BOOKINGS = new ArrayList<>();
    /** Transfers of uses to another person, oldest first. */
    private static final List<Map<String, Object>> TRANSFERS = new ArrayList<>();
    private static long nextId = 1;

    private CardEndpoints() {
    }

    static void register() {
        BusinessServer.route("appcommProject/getCrdeProject", request -> cards(request, false));
        BusinessServer.route("appcommProject/getAllCrdeProject", request -> cards(request, true));
        BusinessServer.route("appcommProject/getcompanyProject", CardEndpoints::templates);
        BusinessServer.route("appcommProject/inserttatch", CardEndpoints::publish);
        BusinessServer.route("appcommProject/update", CardEndpoints::putaway);
        BusinessServer.route("appsyscrdetime/getcrdetype", CardEndpoints::heldCards);
        BusinessServer.route("appsyscrdetime/getcrdedetail", CardEndpoints::uses);
        BusinessServer.route("appsyscrdetime/insertcard", CardEndpoints::claim);
        BusinessServer.route("appsyscrdetime/getcrdeorderBI", CardEndpoints::salesSummary);
        BusinessServer.route("appsyscrdetime/getcrdeorder", CardEndpoints::sales);
        BusinessServer.route("appsyscrdetime/getordercrdedetail", CardEndpoints::usesOfCard);
        BusinessServer.route("apppay/cardpay", CardEndpoints::pay);
        BusinessServer.route("appcardpelations/insert", CardEndpoints::book);
        BusinessServer.route("appcardtransfer/getcardtransfer", CardEndpoints::transfers);
        BusinessServer.route("appcardtransfer/incarddata", CardEndpoints::transfer);
        BusinessServer.route("appcardtransfer/updatecarddata", CardEndpoints::revoke);
        BusinessServer.route("appcardtransfer/receptioncard", CardEndpoints::receive);
    }

    // ---- seed data a test adds (the back office), and what other parts of the server call ----

    /** A brand's card template from name/value pairs; returns it (its projectId is given or made). */
    public static synchronized Map<String, Object> addTemplate(Object... namesAndValues) {
        Map<String, Object> row = BusinessServer.map(namesAndValues);
        row.putIfAbsent("projectId", "T" + nextId++);
        TEMPLATES.add(row);
        return row;
    }

    /** A card the store published earlier from a template, on the shelf; returns it. */
    public static synchronized Map<String, Object> addProject(String commercialCode, Map<String, Object> template) {
        return newProject(commercialCode, template);
    }

    /**
     * A card held from an order paid before: bought by the user for the client (clientId, clientName,
     * clientPhone), with all of the project's uses left; returns its cardCode.
     */
    public static synchronized String addCard(Users.User user, Map<String, Object> project, String clientId,
                                              String clientName, String clientPhone) {
        Map<String, Object> order = newOrder(project, user.userId, user.userName, clientId, clientName, clientPhone,
                string(project.get("projectMoney")));
        order.put("paid", true);
        return (String) order.get("cardCode");
    }

    /**
     * One use of a card the user holds for the client, as an instrument session takes it. False when
     * no such card has a use left.
     */
    public static synchronized boolean useCard(String userId, String clientId, String cardType, String deviceName) {
        for (Map<String, Object> order : heldBy(userId, cardType, deviceName)) {
            int left = count(order.get("projectCount"));
            if ((clientId == null || clientId.equals(order.get("clientId"))) && left > 0) {
                order.put("projectCount", String.valueOf(left - 1));
                USES.add(BusinessServer.map("cardCode", order.get("cardCode"), "consumeCount", "1",
                        "projectCount", String.valueOf(left - 1), "createDate", System.currentTimeMillis()));
                return true;
            }
        }
        return false;
    }

    /** Every card order, paid or not, with its payType and paid flag. */
    public static synchronized List<Map<String, Object>> orders() {
        return copy(ORDERS);
    }

    /** The cards a store published, on or off the shelf. */
    public static synchronized List<Map<String, Object>> projects(String commercialCode) {
        return select(PROJECTS, "commercialCode", commercialCode);
    }

    /** The transfers a user made, oldest first. */
    public static synchronized List<Map<String, Object>> transfersOf(String userId) {
        return select(TRANSFERS, "userId", userId);
    }

    // ---- card projects and templates --------------------------------------------------------

    /**
     * A store's cards, or those of one brand (brandsId): only the ones on the shelf for finding and
     * buying, all of them (getAllCrdeProject) for the store's own card management.
     */
    private static synchronized Object cards(BusinessServer.Request request, boolean all) {
        String brandsId = request.param("brandsId");
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> project : PROJECTS) {
            if (project.get("commercialCode").equals(request.param("commercialCode"))
                    && (all || !"1".equals(project.get("isPutaway")))
                    && (brandsId == null || brandsId.equals(project.get("brandsId")))) {
                cards.add(new LinkedHashMap<>(project));
            }
        }
        return BusinessServer.ok(cards);
    }

    /** The templates of the signed-in owner's company that the store has not published yet. */
    private static synchronized Object templates(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> template : TEMPLATES) {
            if (companyOf(user).equals(template.get("companyId"))
                    && published(request.param("commercialCode"), template.get("projectId")) == null) {
                Map<String, Object> row = new LinkedHashMap<>(template);
                row.put("commercialCode", request.param("commercialCode"));
                open.add(row);
            }
        }
        return BusinessServer.ok(open);
    }

    /** Publishes the chosen templates ({commProject: [...]}) as cards of their commercialCode, on the shelf. */
    private static synchronized Object publish(BusinessServer.Request request) {
        JsonObject body = body(request);
        List<Map<String, Object>> chosen = new ArrayList<>();
        if (body.has("commProject") && body.get("commProject").isJsonArray()) {
            for (int i = 0; i < body.getAsJsonArray("commProject").size(); i++) {
                JsonObject item = body.getAsJsonArray("commProject").get(i).getAsJsonObject();
                Map<String, Object> template = BusinessServer.findRow(TEMPLATES, "projectId", text(item, "projectId"));
                String commercialCode = text(item, "commercialCode");
                if (template == null || commercialCode.isEmpty()) {
                    return BusinessServer.fail("卡项模板不存在");
                }
                chosen.add(BusinessServer.map("commercialCode", commercialCode, "template", template));
            }
        }
        if (chosen.isEmpty()) {
            return BusinessServer.fail("请选择模板");
        }
        for (Map<String, Object> item : chosen) {
            @SuppressWarnings("unchecked")
            Map<String, Object> template = (Map<String, Object>) item.get("template");
            if (published((String) item.get("commercialCode"), template.get("projectId")) == null) {
                newProject((String) item.get("commercialCode"), template);
            }
        }
        return BusinessServer.reply(true, "发布成功", null);
    }

    /** Puts a store's card off ("1") or back on ("0") the shelf. */
    private static synchronized Object putaway(BusinessServer.Request request) {
        JsonObject body = body(request);
        Map<String, Object> project = BusinessServer.findRow(PROJECTS, "projectId", text(body, "projectId"));
        if (project == null || !project.get("commercialCode").equals(text(body, "commercialCode"))) {
            return BusinessServer.fail("卡项不存在");
        }
        String isPutaway = text(body, "isPutaway");
        project.put("isPutaway", isPutaway);
        return BusinessServer.reply(true, "1".equals(isPutaway) ? "下架成功" : "上架成功", null);
    }

    // ---- claiming and buying ------------------------------------------------------------------

    /** Claims a free welfare card on the shelf for the user (once per card): the user holds it at once. */
    private static synchronized Object claim(BusinessServer.Request request) {
        JsonObject body = body(request);
        Map<String, Object> project = BusinessServer.findRow(PROJECTS, "projectId", text(body, "projectId"));
        String userId = text(body, "userId");
        if (project == null || "1".equals(project.get("isPutaway")) || userId.isEmpty()) {
            return BusinessServer.fail("卡项不存在");
        }
        for (Map<String, Object> order : ORDERS) {
            if (userId.equals(order.get("userId")) && project.get("projectId").equals(order.get("projectId"))) {
                return BusinessServer.fail("已领取过该卡项");
            }
        }
        Map<String, Object> order = newOrder(project, userId, text(body, "userName"), userId, text(body, "userName"),
                text(body, "phone"), "0");
        order.put("paid", true);
        return BusinessServer.reply(true, "领取成功", null);
    }

    /**
     * A card bought for a client by WeChat (payType "") or Alipay: the order is kept unpaid and the
     * reply is what the app hands to the pay package (a prepay order, or the Alipay order string);
     * with no wallet app and no pay server here it is never paid, so no card is held from it.
     */
    private static synchronized Object pay(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        Map<String, Object> project = BusinessServer.findRow(PROJECTS, "projectId", request.param("shopId"));
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        if (project == null || "1".equals(project.get("isPutaway"))) {
            return BusinessServer.fail("卡项不存在");
        }
        Map<String, Object> order = newOrder(project, user.userId, user.userName, request.param("clientId"),
                request.param("clientName"), request.param("clientPhone"), request.param("money"));
        String payType = request.param("payType") == null ? "" : request.param("payType");
        order.put("payType", payType);
        order.put("paid", false);
        String orderId = (String) order.get("orderId");
        if ("AliPay".equals(payType)) {
            return BusinessServer.ok(List.of(BusinessServer.map("orderInfo", "app_id=standin&method=alipay.trade.app.pay&out_trade_no="
                    + orderId + "&total_amount=" + request.param("money"))));
        }
        return BusinessServer.ok(List.of(BusinessServer.map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "standin",
                "prepayid", "wx" + orderId, "package", "Sign=WXPay", "noncestr", Long.toHexString(System.nanoTime()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "")));
    }

    // ---- held cards, their uses and bookings -----------------------------------------------------

    /** The cards a user holds, or those of one card type and instrument, each with its bookings. */
    private static synchronized Object heldCards(BusinessServer.Request request) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> order : heldBy(request.param("userId"), request.param("cardType"),
                request.param("deviceName"))) {
            Map<String, Object> card = new LinkedHashMap<>(order);
            List<Map<String, Object>> relations = new ArrayList<>();
            for (Map<String, Object> booking : BOOKINGS) {
                if (order.get("userId").equals(booking.get("userId")) && order.get("cardType").equals(booking.get("cardType"))
                        && order.get("deviceName").equals(booking.get("deviceName"))) {
                    relations.add(BusinessServer.map("commercialName", booking.get("commercialName"), "clientName", booking.get("clientName"),
                            "clientPhone", booking.get("clientPhone"), "makeDate", booking.get("makeDate")));
                }
            }
            card.put("cardRelationsList", relations);
            cards.add(card);
        }
        return BusinessServer.ok(cards);
    }

    /** The uses of the user's cards of one client, card type and instrument, newest first. */
    private static synchronized Object uses(BusinessServer.Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : heldBy(request.param("userId"), request.param("cardType"),
                request.param("deviceName"))) {
            if (order.get("clientId").equals(request.param("clientId"))) {
                for (Map<String, Object> use : select(USES, "cardCode", order.get("cardCode"))) {
                    rows.add(0, use);
                }
            }
        }
        return BusinessServer.ok(rows);
    }

    /** Books a customer with a card the user holds. */
    private static synchronized Object book(BusinessServer.Request request) {
        JsonObject body = body(request);
        if (text(body, "clientName").isEmpty() || text(body, "clientPhone").isEmpty()) {
            return BusinessServer.fail("请填写预约客户");
        }
        if (heldBy(text(body, "userId"), text(body, "cardType"), text(body, "deviceName")).isEmpty()) {
            return BusinessServer.fail("卡项不存在");
        }
        Map<String, Object> booking = BusinessServer.GSON.fromJson(body, Map.class);
        booking.put("makeDate", body.has("makeDate") ? body.get("makeDate").getAsLong() : 0L);
        booking.put("relationsId", "R" + nextId++);
        BOOKINGS.add(booking);
        return BusinessServer.reply(true, "预约成功", null);
    }

    // ---- a store's sales ----------------------------------------------------------------------

    /** The store's card count, and the count and money of the card orders paid at it. */
    private static synchronized Object salesSummary(BusinessServer.Request request) {
        String commercialCode = request.param("commercialCode");
        int orderNumber = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (Map<String, Object> order : select(ORDERS, "commercialCode", commercialCode)) {
            if (Boolean.TRUE.equals(order.get("paid"))) {
                orderNumber++;
                money = money.add(new BigDecimal(string(order.get("orderMoney")).isEmpty() ? "0" : string(order.get("orderMoney"))));
            }
        }
        return BusinessServer.ok(BusinessServer.map("projectCnt", String.valueOf(select(PROJECTS, "commercialCode", commercialCode).size()),
                "orderNumber", String.valueOf(orderNumber), "orderMoney", money.toPlainString()));
    }

    /** The paid orders of one of the store's cards, newest first, with the uses taken so far. */
    private static synchronized Object sales(BusinessServer.Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : select(ORDERS, "projectId", request.param("projectId"))) {
            if (Boolean.TRUE.equals(order.get("paid")) && order.get("commercialCode").equals(request.param("commercialCode"))) {
                Map<String, Object> row = new LinkedHashMap<>(order);
                row.put("userName", order.get("clientName"));
                row.put("phone", order.get("clientPhone"));
                int used = 0;
                for (Map<String, Object> use : select(USES, "cardCode", order.get("cardCode"))) {
                    used += count(use.get("consumeCount"));
                }
                row.put("consumeCount", String.valueOf(used));
                rows.add(0, row);
            }
        }
        return BusinessServer.ok(rows);
    }

    /** The uses of one card (cardCode) sold by the store, newest first. */
    private static synchronized Object usesOfCard(BusinessServer.Request request) {
        Map<String, Object> order = BusinessServer.findRow(ORDERS, "cardCode", request.param("cardCode"));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (order != null && order.get("commercialCode").equals(request.param("commercialCode"))
                && order.get("userId").equals(request.param("userId"))) {
            for (Map<String, Object> use : select(USES, "cardCode", order.get("cardCode"))) {
                rows.add(0, BusinessServer.map("placeDate", use.get("createDate"), "projectCount", use.get("projectCount"),
                        "consumeCount", use.get("consumeCount")));
            }
        }
        return BusinessServer.ok(rows);
    }

    // ---- transfers ----------------------------------------------------------------------------

    /** The user's transfers, newest first, those whose receiver's name or phone holds userParam, 10 a page. */
    private static synchronized Object transfers(BusinessServer.Request request) {
        String words = request.param("userParam") == null ? "" : request.param("userParam");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> transfer : select(TRANSFERS, "userId", request.param("userId"))) {
            if (string(transfer.get("receptionName")).contains(words) || string(transfer.get("receptionPhone")).contains(words)) {
                rows.add(0, transfer);
            }
        }
        return BusinessServer.ok(BusinessServer.page(rows, request.param("page")));
    }

    /** A transfer of orderNumber uses of the user's card to the receiver; the uses are held back until it ends. */
    private static synchronized Object transfer(BusinessServer.Request request) {
        JsonObject body = body(request);
        int number = count(text(body, "orderNumber"));
        if (number <= 0 || text(body, "receptionPhone").isEmpty()) {
            return BusinessServer.fail("转移次数必须大于0次");
        }
        List<Map<String, Object>> cards = heldBy(text(body, "userId"), text(body, "cardType"), text(body, "deviceName"));
        if (cards.isEmpty()) {
            return BusinessServer.fail("卡项不存在");
        }
        Map<String, Object> card = cards.get(0);
        int left = count(card.get("projectCount"));
        if (left < number) {
            return BusinessServer.fail("剩余次数不足");
        }
        card.put("projectCount", String.valueOf(left - number));
        long id = nextId++;
        TRANSFERS.add(BusinessServer.map("cardOrderId", "CT" + id, "orC", "OR" + id, "userId", text(body, "userId"),
                "commercialCode", text(body, "commercialCode"), "cardCode", card.get("cardCode"),
                "cardType", card.get("cardType"), "deviceName", card.get("deviceName"),
                "projectName", card.get("projectName"), "orderNumber", String.valueOf(number),
                "receptionName", text(body, "receptionName"), "receptionPhone", text(body, "receptionPhone"),
                "orderState", PENDING,
                "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())));
        return BusinessServer.reply(true, "创建成功", null);
    }

    /** Revokes a pending transfer ({cardOrderId}): its uses go back to the card. */
    private static synchronized Object revoke(BusinessServer.Request request) {
        Map<String, Object> transfer = BusinessServer.findRow(TRANSFERS, "cardOrderId", text(body(request), "cardOrderId"));
        if (transfer == null || !PENDING.equals(transfer.get("orderState"))) {
            return BusinessServer.fail("该转移不能撤销");
        }
        transfer.put("orderState", REVOKED);
        Map<String, Object> card = BusinessServer.findRow(ORDERS, "cardCode", transfer.get("cardCode"));
        card.put("projectCount", String.valueOf(count(card.get("projectCount")) + count(transfer.get("orderNumber"))));
        return BusinessServer.reply(true, "撤销成功", null);
    }

    /** The receiver takes a pending transfer (orC) when the phone is the one it was made out to. */
    private static synchronized Object receive(BusinessServer.Request request) {
        JsonObject body = body(request);
        Map<String, Object> transfer = BusinessServer.findRow(TRANSFERS, "orC", text(body, "orC"));
        if (transfer == null || !PENDING.equals(transfer.get("orderState"))) {
            return BusinessServer.fail("该卡项已失效");
        }
        if (!transfer.get("receptionPhone").equals(text(body, "userPhone"))) {
            return BusinessServer.fail("卡项接收人手机号码不匹配");
        }
        transfer.put("orderState", RECEIVED);
        Map<String, Object> from = BusinessServer.findRow(ORDERS, "cardCode", transfer.get("cardCode"));
        Map<String, Object> card = newOrder(BusinessServer.findRow(PROJECTS, "projectId", from.get("projectId")), text(body, "userId"),
                text(body, "userName"), text(body, "userId"), text(body, "userName"), text(body, "userPhone"), "0");
        card.put("orderCount", transfer.get("orderNumber"));
        card.put("projectCount", transfer.get("orderNumber"));
        card.put("commercialCode", text(body, "commercialCode"));
        card.put("paid", true);
        return BusinessServer.reply(true, "接收成功", null);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static Map<String, Object> newProject(String commercialCode, Map<String, Object> template) {
        Map<String, Object> project = new LinkedHashMap<>(template);
        project.put("templateId", template.get("projectId"));
        project.put("projectId", "P" + nextId++);
        project.put("commercialCode", commercialCode);
        project.put("isPutaway", "0");
        project.put("createDate", System.currentTimeMillis());
        // the app shows one card per project name, instrument and card type, and lets the user pick
        // among their prices
        project.put("groupByKey", template.get("cardType") + "-" + template.get("projectName") + "-" + template.get("typeName"));
        PROJECTS.add(project);
        return project;
    }

    /** The user's company: the one of the profile, else the user's own store (as registration makes it). */
    private static String companyOf(Users.User user) {
        Object companyId = AccountEndpoints.profileField(user, "companyId");
        return companyId != null && !companyId.toString().isEmpty() ? companyId.toString() : "C" + user.userId;
    }

    private static Map<String, Object> published(String commercialCode, Object templateId) {
        for (Map<String, Object> project : PROJECTS) {
            if (project.get("commercialCode").equals(commercialCode) && project.get("templateId").equals(templateId)) {
                return project;
            }
        }
        return null;
    }

    /** A card order of the project (unpaid until marked paid), the card's uses all left. */
    private static Map<String, Object> newOrder(Map<String, Object> project, String userId, String userName,
                                                String clientId, String clientName, String clientPhone, String money) {
        long id = nextId++;
        Map<String, Object> order = BusinessServer.map("orderId", "CO" + id, "cardCode", "CARD" + id,
                "projectId", project.get("projectId"), "commercialCode", project.get("commercialCode"),
                "projectName", project.get("projectName"), "cardType", project.get("cardType"),
                "deviceName", project.get("typeName"), "projectPrice", string(project.get("projectMoney")),
                "userId", userId, "userName", userName, "clientId", clientId, "clientName", clientName,
                "clientPhone", clientPhone, "phone", clientPhone, "orderMoney", money,
                "orderCount", string(project.get("includeCnt")), "projectCount", string(project.get("includeCnt")),
                "vaildPeriod", count(project.get("onceTime")), "placeDate", System.currentTimeMillis());
        ORDERS.add(order);
        return order;
    }

    /** The paid cards of a user, of one card type and instrument when they are given. */
    private static List<Map<String, Object>> heldBy(String userId, String cardType, String deviceName) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> order : ORDERS) {
            if (Boolean.TRUE.equals(order.get("paid")) && order.get("userId").equals(userId)
                    && (cardType == null || cardType.isEmpty() || cardType.equals(order.get("cardType")))
                    && (deviceName == null || deviceName.isEmpty() || deviceName.equals(order.get("deviceName")))) {
                cards.add(order);
            }
        }
        return cards;
    }

    private static JsonObject body(BusinessServer.Request request) {
        String text = new String(request.body, StandardCharsets.UTF_8);
        return text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private static String string(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static int count(Object value) {
        try {
            return Integer.parseInt(string(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<Map<String, Object>> select(List<Map<String, Object>> rows, String name, Object value) {
        List<Map<String, Object>> selected = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (value != null && value.equals(row.get(name))) {
                selected.add(row);
            }
        }
        return selected;
    }

    private static List<Map<String, Object>> copy(List<Map<String, Object>> rows) {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            copy.add(new LinkedHashMap<>(row));
        }
        return copy;
    }
}
