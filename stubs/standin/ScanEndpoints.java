// Part of the stand-in business server (see BusinessServer): the endpoints of the app's part "scan,
// instruments and Bluetooth": the price scheme of a scanned instrument, opening it online
// (appudp/open) or for Bluetooth with a key (appkeyopen/getkey), activating, listing, unbinding
// and transferring the user's instruments with the transfer records, use history, brand-dealer
// invitations, the device lookup of a repair report and the repair list. The
// instruments themselves are seed data a test adds (addInstrument); what the app posts is kept
// here and answers its later requests.
//
// Paying ends unpaid here, as there is no pay server: an open paid with the balance, coins or a
// coupon is refused ("余额不足" / "帮币不足" when the user has too little, else "支付未完成").
// An open with no payment (the app sends that for users of grade 7 and up) or with a use of one
// of the user's cards (CardEndpoints.useCard) goes through and is kept as a use.
package standin;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ScanEndpoints {

    /** The Bluetooth characteristic the instruments talk on. */
    public static final String CHARACTERISTIC_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";

    /** An instrument the server knows. */
    public static final class Instrument {
        /** The text of its QR code; an offline (Bluetooth) instrument's reads "AA…END". */
        public final String codeKey;
        public final String deviceCode;
        public final String deviceName;
        /** Its Bluetooth address, 12 hex digits. */
        public final String btAddr;
        public final double oncePrice;
        /** Minutes of one use. */
        public final int onceTime;
        /** Whether the pay screen offers a coupon (the coupons are HomeEndpoints'). */
        public boolean coupon;
        public String lightNum = "0";
        public String lightWarn = "0";
        /** The 32 hex digits of the key last issued for it (the Bluetooth console sends them). */
        public String lastKey;
        final List<Map<String, Object>> cardOptions = new ArrayList<>();
        String boundUserId;
        String companyName;

        Instrument(String codeKey, String deviceCode, String deviceName, String btAddr, double oncePrice, int onceTime) {
            this.codeKey = codeKey;
            this.deviceCode = deviceCode;
            this.deviceName = deviceName;
            this.btAddr = btAddr;
            this.oncePrice = oncePrice;
            this.onceTime = onceTime;
        }
    }

    private static final List<Instrument> INSTRUMENTS = new ArrayList<>();
    /** userId -> {balance in 元, 帮币}. */
    private static final Map<String, double[]> WALLETS = new HashMap<>();
    private static final Map<String, List<Map<String, Object>>> USES = new HashMap<>();
    private static final List<Map<String, Object>> TRANSFERS = new ArrayList<>();
    private static final List<Map<String, Object>> ATTENTIONS = new ArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private ScanEndpoints() {
    }

    static void register() {
        BusinessServer.route("appaccout/dr", ScanEndpoints::priceScheme);
        BusinessServer.route("appudp/open", ScanEndpoints::openOnline);
        BusinessServer.route("appkeyopen/getkey", ScanEndpoints::openWithKey);
        BusinessServer.route("appbinding/bindingcard", ScanEndpoints::bind);
        BusinessServer.route("appbinding/selectbindingcode", ScanEndpoints::boundInstruments);
        BusinessServer.route("appbinding/cancelbindingcard", ScanEndpoints::unbind);
        BusinessServer.route("appbinding/turnbindingcard", ScanEndpoints::transfer);
        BusinessServer.route("appequipmenttransfer/gettransfer", ScanEndpoints::transferRecords);
        BusinessServer.route("appmyuse/getusePage", ScanEndpoints::usePage);
        BusinessServer.route("appattention/update", ScanEndpoints::acceptInvitation);
        BusinessServer.route("appdev/getdevicecode", ScanEndpoints::deviceByCode);
        BusinessServer.route("appfault/getfeedback", ScanEndpoints::repairs);
    }

    // ---- seed data a test adds --------------------------------------------------------------

    /** Adds an instrument, bound to nobody. */
    public static synchronized Instrument addInstrument(String codeKey, String deviceCode, String deviceName,
                                                        String btAddr, double oncePrice, int onceTime) {
        Instrument instrument = new Instrument(codeKey, deviceCode, deviceName, btAddr, oncePrice, onceTime);
        INSTRUMENTS.add(instrument);
        return instrument;
    }

    /** Offers a card type in the instrument's price scheme (the card list of the pay screen). */
    public static synchronized void addCardOption(Instrument instrument, String cardType, String cardName) {
        Map<String, Object> option = new LinkedHashMap<>();
        option.put("accoutDetailId", instrument.deviceCode + "-" + cardType);
        option.put("cardType", cardType);
        option.put("cardName", cardName);
        option.put("deviceName", instrument.deviceName);
        option.put("oncePrice", instrument.oncePrice);
        option.put("onceTime", instrument.onceTime);
        instrument.cardOptions.add(option);
    }

    /** An instrument the user's store activated earlier. */
    public static synchronized void bind(Instrument instrument, Users.User user, String companyName) {
        instrument.boundUserId = user.userId;
        instrument.companyName = companyName;
        TRANSFERS.add(0, record(instrument, "1001", user, null, null));
    }

    /** Sets what the user holds: balance (元) and 帮币. */
    public static synchronized void setWallet(String userId, double money, double coins) {
        WALLETS.put(userId, new double[]{money, coins});
    }

    /** Marks the user's repair report with this description as repaired. */
    public static synchronized void finishRepair(String faultDescribe, String disposeUsername, String disposeResult) {
        for (Map<String, Object> form : AccountEndpoints.feedbacks()) {
            if (faultDescribe.equals(form.get("faultDescribe"))) {
                form.put("disposeStart", "1");
                form.put("disposeUsername", disposeUsername);
                form.put("disposeResult", disposeResult);
                form.put("finishDate", String.valueOf(System.currentTimeMillis()));
            }
        }
    }

    public static synchronized void reset() {
        INSTRUMENTS.clear();
        WALLETS.clear();
        USES.clear();
        TRANSFERS.clear();
        ATTENTIONS.clear();
    }

    // ---- what tests read back ----------------------------------------------------------------

    /** The phone of the user the instrument is bound to, or null. */
    public static synchronized String boundTo(Instrument instrument) {
        Users.User user = userById(instrument.boundUserId);
        return user == null ? null : user.phone;
    }

    /** The brand-dealer invitations the app accepted, each as the fields it posted. */
    public static synchronized List<Map<String, Object>> invitations() {
        return new ArrayList<>(ATTENTIONS);
    }

    // ---- endpoints ---------------------------------------------------------------------------

    private static synchronized Object priceScheme(BusinessServer.Request request) {
        Instrument instrument = instrument(request.param("deviceCodekey"));
        if (instrument == null) {
            return BusinessServer.fail("未找到该仪器");
        }
        Map<String, Object> accountType = new LinkedHashMap<>();
        accountType.put("typeId", instrument.deviceCode);
        accountType.put("deviceName", instrument.deviceName);
        accountType.put("price", instrument.oncePrice);
        accountType.put("iscoupon", instrument.coupon ? "1" : "0");
        accountType.put("accountDetailList", new ArrayList<>(instrument.cardOptions));
        Map<String, Object> wireless = new LinkedHashMap<>();
        wireless.put("bluetoothName", instrument.deviceName);
        wireless.put("addr", instrument.btAddr);
        wireless.put("uuid", CHARACTERISTIC_UUID);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accountType", accountType);
        String userId = request.param("userId");
        if (userById(userId) != null) {
            double[] wallet = wallet(userId);
            Map<String, Object> nrbUser = new LinkedHashMap<>();
            nrbUser.put("userId", userId);
            nrbUser.put("surplusMoney", wallet[0]);
            nrbUser.put("myExperience", (int) wallet[1]);
            data.put("nrbUser", nrbUser);
        }
        data.put("wireless", wireless);
        return BusinessServer.ok(data);
    }

    /** appudp/open: switches a scanned instrument on. */
    private static synchronized Object openOnline(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        Instrument instrument = instrument(request.param("deviceCode"));
        if (instrument == null) {
            return BusinessServer.fail("未找到该仪器");
        }
        String refusal = charge(user, instrument, request.param("payType"), request.param("clientId"));
        if (refusal != null) {
            return BusinessServer.fail(refusal);
        }
        keepUse(user, instrument, request.param("clientId"), request.param("payType"));
        return BusinessServer.reply(true, "开启成功", useDetail(instrument, null));
    }

    /** appkeyopen/getkey: the key that lets the Bluetooth console switch the instrument on. */
    private static synchronized Object openWithKey(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        Instrument instrument = instrument(request.param("deviceCodekey"));
        if (instrument == null) {
            return BusinessServer.fail("未找到该仪器");
        }
        String refusal = charge(user, instrument, request.param("payType"), request.param("clientId"));
        if (refusal != null) {
            return BusinessServer.fail(refusal);
        }
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(String.format("%02X", RANDOM.nextInt(256)));
        }
        instrument.lastKey = key.toString();
        keepUse(user, instrument, request.param("clientId"), request.param("payType"));
        // start frame: AA78, command 01, minutes and uses allowed, the key, end mark
        String frame = "AA7801" + String.format("%04X%04X", instrument.onceTime, 1) + instrument.lastKey + "CC33C33C";
        return BusinessServer.reply(true, "获取成功", useDetail(instrument, frame));
    }

    /**
     * Null when the open may go ahead: no payment at all, or one use of a card the user holds for
     * the client (a client id with the card type; the cards are CardEndpoints'). Balance, coins and
     * coupons are payments, which end unpaid.
     */
    private static String charge(Users.User user, Instrument instrument, String payType, String clientId) {
        if (payType == null || payType.isEmpty()) {
            return null;
        }
        if ("MONEYPAY".equals(payType)) {
            return wallet(user.userId)[0] < instrument.oncePrice ? "余额不足" : "支付未完成";
        }
        if ("BBPAY".equals(payType)) {
            return wallet(user.userId)[1] < instrument.oncePrice ? "帮币不足" : "支付未完成";
        }
        if ("coupon".equals(payType) || clientId == null || clientId.isEmpty()) {
            return "支付未完成";
        }
        return CardEndpoints.useCard(user.userId, clientId, payType, instrument.deviceName) ? null : "卡项次数不足";
    }

    private static void keepUse(Users.User user, Instrument instrument, String clientId, String payType) {
        Map<String, Object> use = new LinkedHashMap<>();
        use.put("itemName", instrument.deviceName);
        boolean card = payType != null && !payType.isEmpty();
        use.put("infoRemark", card ? "卡项抵扣" : "免费使用");
        use.put("isOpen", "open");
        use.put("useDate", System.currentTimeMillis());
        use.put("useCnt", 1);
        use.put("useTime", instrument.onceTime);
        use.put("howMuch", "0");
        USES.computeIfAbsent(user.userId, id -> new ArrayList<>()).add(0, use);
    }

    private static Map<String, Object> useDetail(Instrument instrument, String key) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceName", instrument.deviceName);
        data.put("useMoney", "0");
        data.put("useTime", String.valueOf(instrument.onceTime));
        data.put("key", key);
        data.put("lightNum", instrument.lightNum);
        data.put("lightWarn", instrument.lightWarn);
        return data;
    }

    /** appbinding/bindingcard: activates a scanned instrument for the user's store. */
    private static synchronized Object bind(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        Users.User user = userById(string(form.get("userId")));
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        Instrument instrument = instrument(string(form.get("deviceCode")));
        if (instrument == null) {
            return BusinessServer.fail("未找到该仪器");
        }
        if (instrument.boundUserId != null) {
            return BusinessServer.fail("该仪器已被绑定");
        }
        instrument.boundUserId = user.userId;
        instrument.companyName = string(form.get("commName"));
        TRANSFERS.add(0, record(instrument, "1001", user, null, null));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceName", instrument.deviceName);
        data.put("deviceCode", instrument.deviceCode);
        data.put("companyName", instrument.companyName);
        return BusinessServer.reply(true, "激活成功", data);
    }

    /** appbinding/selectbindingcode: the user's instruments, a page at a time, by code. */
    private static synchronized Object boundInstruments(BusinessServer.Request request) {
        String userId = request.param("userId");
        String code = request.param("deviceCode");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Instrument instrument : INSTRUMENTS) {
            if (userId != null && userId.equals(instrument.boundUserId)
                    && (code == null || code.isEmpty() || instrument.deviceCode.contains(code) || instrument.codeKey.equals(code))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("equipmentName", instrument.deviceName);
                row.put("equipmentCode", instrument.deviceCode);
                row.put("createTime", bindTime(instrument));
                row.put("ordercompanyName", instrument.companyName);
                rows.add(row);
            }
        }
        return BusinessServer.ok(BusinessServer.page(rows, request.param("page")));
    }

    /** appbinding/cancelbindingcard: unbinds the user's instrument. */
    private static synchronized Object unbind(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        String deviceCode = string(form.get("deviceCode"));
        if (deviceCode == null || deviceCode.isEmpty()) {
            return BusinessServer.fail("仪器编码不能为空");
        }
        Instrument instrument = instrument(deviceCode);
        if (instrument == null || instrument.boundUserId == null || !instrument.boundUserId.equals(string(form.get("userId")))) {
            return BusinessServer.fail("该仪器不属于您");
        }
        instrument.boundUserId = null;
        instrument.companyName = null;
        return BusinessServer.reply(true, "解绑成功", null);
    }

    /** appbinding/turnbindingcard: gives the user's instrument to the user with the receiver's phone. */
    private static synchronized Object transfer(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        Users.User user = userById(string(form.get("userId")));
        Instrument instrument = instrument(string(form.get("deviceCode")));
        if (user == null || instrument == null || !user.userId.equals(instrument.boundUserId)) {
            return BusinessServer.fail("该仪器不属于您");
        }
        Users.User receiver = Users.byPhone(string(form.get("receptionPhone")));
        if (receiver == null) {
            return BusinessServer.fail("接收人未注册");
        }
        if (receiver == user) {
            return BusinessServer.fail("不能转移给自己");
        }
        instrument.boundUserId = receiver.userId;
        TRANSFERS.add(0, record(instrument, "1002", user, string(form.get("receptionName")), receiver.phone));
        return BusinessServer.reply(true, "转移成功", null);
    }

    /** appequipmenttransfer/gettransfer: the user's bindings and transfers, newest first, by name, code or phone. */
    private static synchronized Object transferRecords(BusinessServer.Request request) {
        String userId = request.param("userId");
        String search = request.param("userParam");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> record : TRANSFERS) {
            if (!record.get("userId").equals(userId)) {
                continue;
            }
            if (search != null && !search.isEmpty() && !(contains(record, "deviceName", search)
                    || contains(record, "deviceCode", search) || contains(record, "receptionName", search)
                    || contains(record, "receptionPhone", search))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>(record);
            row.remove("userId");
            rows.add(row);
        }
        return BusinessServer.ok(BusinessServer.page(rows, request.param("page")));
    }

    /** appmyuse/getusePage: the user's uses in the month createDate (yyyy-MM), a page at a time. */
    private static synchronized Object usePage(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        String month = request.param("createDate");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> use : USES.getOrDefault(user.userId, new ArrayList<>())) {
            String useMonth = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date((Long) use.get("useDate")));
            if (month == null || month.isEmpty() || month.equals(useMonth)) {
                rows.add(use);
            }
        }
        List<Map<String, Object>> page = BusinessServer.page(rows, request.param("page"));
        if (page.isEmpty()) {
            return BusinessServer.fail("暂无更多记录");
        }
        return BusinessServer.ok(page);
    }

    /** appattention/update: the user takes the inviter of a scanned code as brand dealer. */
    private static synchronized Object acceptInvitation(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        if (userById(string(form.get("userId"))) == null) {
            return BusinessServer.fail("请先登录");
        }
        if (userById(string(form.get("qruserId"))) == null) {
            return BusinessServer.fail("邀请人不存在");
        }
        ATTENTIONS.add(form);
        return BusinessServer.reply(true, "关注成功", null);
    }

    /** appdev/getdevicecode: the instrument behind a scanned code. */
    private static synchronized Object deviceByCode(BusinessServer.Request request) {
        Instrument instrument = instrument(request.param("deviceCodekey"));
        if (instrument == null) {
            return BusinessServer.fail("未找到该仪器");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceCode", instrument.deviceCode);
        data.put("deviceName", instrument.deviceName);
        return BusinessServer.ok(data);
    }

    /** appfault/getfeedback: the user's repair reports (kept by appfault/feedback, AccountEndpoints). */
    private static synchronized Object repairs(BusinessServer.Request request) {
        String userId = request.param("userId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> form : AccountEndpoints.feedbacks()) {
            if (userId == null || !userId.equals(string(form.get("userId")))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("disposeStart", form.containsKey("disposeStart") ? form.get("disposeStart") : "0");
            row.put("typeName", form.get("typeName"));
            Object createDate = form.get("createDate");
            row.put("createDate", createDate instanceof Number ? ((Number) createDate).longValue() : 0L);
            row.put("faultDescribe", form.get("faultDescribe"));
            row.put("file1", form.get("file1"));
            row.put("file2", form.get("file2"));
            row.put("file3", form.get("file3"));
            row.put("disposeUsername", form.get("disposeUsername"));
            row.put("finishDate", form.get("finishDate"));
            row.put("disposeResult", form.get("disposeResult"));
            rows.add(0, row);
        }
        return BusinessServer.ok(rows);
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The instrument whose QR code or device code this is. */
    private static Instrument instrument(String code) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        for (Instrument instrument : INSTRUMENTS) {
            if (code.equals(instrument.codeKey) || code.equals(instrument.deviceCode)) {
                return instrument;
            }
        }
        return null;
    }

    private static Users.User userById(String userId) {
        if (userId == null) {
            return null;
        }
        for (Users.User user : Users.all()) {
            if (userId.equals(user.userId)) {
                return user;
            }
        }
        return null;
    }

    private static double[] wallet(String userId) {
        return WALLETS.computeIfAbsent(userId, id -> new double[]{0, 0});
    }

    private static Map<String, Object> record(Instrument instrument, String recordType, Users.User user,
                                              String receptionName, String receptionPhone) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", user.userId);
        record.put("deviceName", instrument.deviceName);
        record.put("deviceCode", instrument.deviceCode);
        record.put("createDate", time(System.currentTimeMillis()));
        record.put("recordType", recordType);
        record.put("companyName", instrument.companyName);
        record.put("userPhone", user.phone);
        record.put("receptionName", receptionName);
        record.put("receptionPhone", receptionPhone);
        return record;
    }

    /** When the instrument was bound to its present owner: the newest record about it. */
    private static Object bindTime(Instrument instrument) {
        for (Map<String, Object> record : TRANSFERS) {
            if (record.get("deviceCode").equals(instrument.deviceCode)) {
                return record.get("createDate");
            }
        }
        return null;
    }

    private static boolean contains(Map<String, Object> record, String field, String text) {
        Object value = record.get(field);
        return value != null && String.valueOf(value).contains(text);
    }

    /** Shown as it is by the app's lists: digits only, so no date pattern letter is in it. */
    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    private static Map<String, Object> json(BusinessServer.Request request) {
        if (request.body == null || request.body.length == 0) {
            return new LinkedHashMap<>();
        }
        Map<String, Object> map = BusinessServer.GSON.fromJson(new String(request.body, StandardCharsets.UTF_8),
                new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        return map != null ? map : new LinkedHashMap<>();
    }

    private static String string(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
