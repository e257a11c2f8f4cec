// Part of the stand-in business server (see BusinessServer): the endpoints of the team, income and
// wallet part: the team structure (companies, members, stores), instruments with their uses and
// the share profit of each use, store analysis, income by year, month, range and day, the wallet
// (balance, trades), recharge (kept unpaid: no payment passes here), withdrawals and bank cards.
// What the back office holds (companies, members, stores, instruments, uses, trades, balances)
// a test adds through the seed methods; what the app posts (cards, withdrawals, applications,
// recharge orders) is kept here and answers its later requests.
package standin;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class TeamEndpoints {

    /** Rows per page of every paged list here. */

    /** A company of the team structure: headquarters, or an agent under its parent. */
    static final class Company {
        String companyId;
        String companyName;
        String shortName;
        String principal;
        String phone;
        String companyAdd;
        String provinceName;
        String cityName;
        String parentId;
        long createDate;
    }

    /** A member (a user of the app) working in a company. */
    static final class Member {
        String userId;
        String companyId;
        String realName;
        String phone;
        String userRoleid;
        String userRolename;
    }

    /** A beauty store (美容店) of a company, brought in by one of its members. */
    static final class Store {
        String commercialCode;
        String commercialId;
        String commName;
        String commAdd;
        String commPhone;
        String personName;
        String commIcon;
        String companyId;
        String addUserid;
        String provinceName;
        String cityName;
    }

    /** An instrument placed in a store. */
    static final class Device {
        String equipmentCode;
        String equipmentName;
        String commercialCode;
        String orderNum;
        long createTime;
    }

    /** One start (use) of an instrument, paid by a customer, and who shares its profit. */
    static final class Use {
        String useId;
        String deviceCode;
        long useDate;
        double howMuch;
        String useuserName;
        String userPhone;
        String userId;
        String infoRemark;
        List<Share> shares = new ArrayList<>();
    }

    static final class Share {
        String userId;
        String userName;
        String userRolename;
        String companyId;
        double ratio;
        double money;
    }

    /** A wallet trade of a user. */
    static final class Deal {
        long createDate;
        String dealRemark;
        double dealMoney;
        String rembType;
    }

    static final class Card {
        String userBankId;
        String bankCode;
        String bankName;
        String bankType;
        String bankPhone;
        String callBank;
    }

    /** A withdrawal from the wallet to a bank card (appDeposit). */
    static final class Deposit {
        String accountCode;
        String bankname;
        long depositDate;
        long depositClose;
        double depositMoney;
        String state;
        String cmmsAmt;
    }

    /** A company's application to take its profit out (appcmpapply). */
    static final class Apply {
        String companyId;
        String userId;
        String theBank;
        String bankNum;
        String accountName;
        String payDate = "";
        String state;
        long createDate;
        double submitMoney;
        String cmmsAmt = "";
    }

    /** A recharge order; it stays unpaid. */
    static final class Recharge {
        String orderId;
        String userId;
        double money;
        String payType;
        boolean paid;
    }

    /** States of a withdrawal (ApplyCashDetailItemActivity): pending, checked, paid out. */
    public static final String PENDING = "1";
    public static final String PAID_OUT = "3";

    private static final Map<String, Company> COMPANIES = new LinkedHashMap<>();
    private static final List<Member> MEMBERS = new ArrayList<>();
    private static final List<Store> STORES = new ArrayList<>();
    private static final List<Device> DEVICES = new ArrayList<>();
    private static final List<Use> USES = new ArrayList<>();
    private static final Map<String, List<Map<String, Object>>> STORE_RECHARGES = new HashMap<>();
    private static final Map<String, List<Map<String, Object>>> STORE_CASH_BACKS = new HashMap<>();
    private static final Map<String, List<Map<String, Object>>> AFFILIATES = new HashMap<>();
    private static final Map<String, Double> BALANCES = new HashMap<>();
    private static final Map<String, List<Deal>> DEALS = new HashMap<>();
    private static final Map<String, List<Card>> CARDS = new HashMap<>();
    private static final Map<String, List<Deposit>> DEPOSITS = new HashMap<>();
    private static final List<Apply> APPLIES = new ArrayList<>();
    private static final List<Recharge> RECHARGES = new ArrayList<>();
    private static long nextId = 1;

    private TeamEndpoints() {
    }

    static void register() {
        // team structure
        route("appsysCompany/getcompany", TeamEndpoints::companies);
        route("appsysCompany/ibcompany", TeamEndpoints::headCompany);
        route("appPxuser/companyuser", TeamEndpoints::companyUsers);
        route("appmycomm/getCommcompany", TeamEndpoints::companyStores);
        // instruments and their uses
        route("appequipmentsdesc/getdeviceuseranking", TeamEndpoints::deviceRanking);
        route("appmyuse/getdeviceusedetail", TeamEndpoints::deviceUses);
        route("appShareProfit/searchShareProfit", TeamEndpoints::shareProfit);
        // store analysis
        route("myCommercialCount/gccz", TeamEndpoints::storeRecharges);
        route("myCommercialCount/gcenb", TeamEndpoints::storeCashBacks);
        route("myCommercialCount/gcd", TeamEndpoints::storeDevices);
        route("myCommercialCount/gcxh", TeamEndpoints::storeConsumption);
        route("appstoreinterest/storeaffiliated", TeamEndpoints::storeAffiliated);
        // income
        route("appmyteam/getprofit", r -> totals(shareOf(r.param("userId"), null)));
        route("appmyteam/getcompanyprofit", r -> totals(shareOf(null, r.param("companyId"))));
        route("appmyteam/getprofitbyyear", r -> byYear(shareOf(r.param("userId"), null), r.param("year")));
        route("appmyteam/getcompanyprofitbyyear", r -> byYear(shareOf(null, r.param("companyId")), r.param("year")));
        route("appmyteam/getprofitbymoon", r -> byMonth(shareOf(r.param("userId"), null), r.param("date")));
        route("appmyteam/getcompanyprofitbymoon", r -> byMonth(shareOf(null, r.param("companyId")), r.param("date")));
        route("appmyteam/getprofitbytime", r -> byRange(shareOf(r.param("userId"), null), r.param("start"), r.param("end")));
        route("appmyteam/getcompanyprofitbytime",
                r -> byRange(shareOf(null, r.param("companyId")), r.param("start"), r.param("end")));
        route("appmyteam/getprofitbyday", r -> byDay(shareOf(r.param("userId"), null), r.param("day"), r.param("page")));
        route("appmyteam/getcompanyprofitbyday",
                r -> byDay(shareOf(null, r.param("companyId")), r.param("day"), r.param("page")));
        // wallet
        route("appsysnrblogin/getReloadBalance", TeamEndpoints::balance);
        route("appdealrecord/getdealmonth", TeamEndpoints::dealMonth);
        route("appdealrecord/getdealByUserId", TeamEndpoints::deals);
        route("apppay/wxh5", TeamEndpoints::recharge);
        route("apppay/alih5", TeamEndpoints::recharge);
        // withdrawals and bank cards
        route("appuserbank/getbank", TeamEndpoints::cards);
        route("appuserbank/insert", TeamEndpoints::addCard);
        route("appuserbank/deletebank", TeamEndpoints::deleteCard);
        route("appDeposit/insertMyDeposit", TeamEndpoints::withdraw);
        route("appDeposit/getPoit", TeamEndpoints::withdrawals);
        route("appcmpapply/inapply", TeamEndpoints::apply);
        route("appcmpapply/selectcmpapply", TeamEndpoints::applies);
        // the company's income screen (ProfitActivity) and the recharge history
        route("appCompratio/getIncome", TeamEndpoints::companyIncome);
        route("appCompratio/getMonthIncome", TeamEndpoints::companyMonthIncome);
        route("appwxcard/getwxcard", request -> BusinessServer.reply(false, "未关注公众号", new ArrayList<>()));
        route("appwxsign/createUserCode", request -> BusinessServer.fail("微信公众号不可用"));
        route("apporder/getOrder", TeamEndpoints::rechargeHistory);
    }

    /** Registers the endpoint; its answers run one at a time. */
    private static void route(String pathEnd, BusinessServer.Endpoint endpoint) {
        BusinessServer.route(pathEnd, request -> {
            synchronized (TeamEndpoints.class) {
                return endpoint.answer(request);
            }
        });
    }

    // ---- seed data a test adds (the back office) ---------------------------------------------

    /** Adds a company; parentId null for headquarters. */
    public static synchronized void addCompany(String companyId, String companyName, String principal, String phone,
                                               String provinceName, String cityName, String parentId) {
        Company company = new Company();
        company.companyId = companyId;
        company.companyName = companyName;
        company.shortName = companyName;
        company.principal = principal;
        company.phone = phone;
        company.provinceName = provinceName;
        company.cityName = cityName;
        company.companyAdd = provinceName + cityName;
        company.parentId = parentId;
        company.createDate = System.currentTimeMillis();
        COMPANIES.put(companyId, company);
    }

    /** Makes the user a member of the company with the role (e.g. "DUTY_JL", "经理"). */
    public static synchronized void addMember(Users.User user, String companyId, String realName, String roleId,
                                              String roleName) {
        Member member = new Member();
        member.userId = user.userId;
        member.companyId = companyId;
        member.realName = realName;
        member.phone = user.phone;
        member.userRoleid = roleId;
        member.userRolename = roleName;
        MEMBERS.add(member);
    }

    /** Adds a store of the company, brought in by the member addUserid. */
    public static synchronized void addStore(String commercialCode, String commName, String commAdd, String commPhone,
                                             String personName, String companyId, String addUserid,
                                             String provinceName, String cityName) {
        Store store = new Store();
        store.commercialCode = commercialCode;
        store.commercialId = "S" + commercialCode;
        store.commName = commName;
        store.commAdd = commAdd;
        store.commPhone = commPhone;
        store.personName = personName;
        store.companyId = companyId;
        store.addUserid = addUserid;
        store.provinceName = provinceName;
        store.cityName = cityName;
        STORES.add(store);
    }

    /** Places an instrument in a store. */
    public static synchronized void addDevice(String equipmentCode, String equipmentName, String commercialCode,
                                              long createTime) {
        Device device = new Device();
        device.equipmentCode = equipmentCode;
        device.equipmentName = equipmentName;
        device.commercialCode = commercialCode;
        device.orderNum = "D" + nextId++;
        device.createTime = createTime;
        DEVICES.add(device);
    }

    /** A customer starts the instrument and pays howMuch; returns the use's id. */
    public static synchronized String addUse(String deviceCode, long useDate, double howMuch, String useuserName,
                                             String userPhone, String infoRemark) {
        Use use = new Use();
        use.useId = "U" + nextId++;
        use.deviceCode = deviceCode;
        use.useDate = useDate;
        use.howMuch = howMuch;
        use.useuserName = useuserName;
        use.userPhone = userPhone;
        use.infoRemark = infoRemark;
        USES.add(use);
        return use.useId;
    }

    /** The member's share of a use: ratio percent of its price, counted for the member's company. */
    public static synchronized void addShare(String useId, Users.User user, double ratio) {
        Use use = use(useId);
        Member member = memberOf(user.userId);
        Share share = new Share();
        share.userId = user.userId;
        share.userName = member == null ? user.userName : member.realName;
        share.userRolename = member == null ? "" : member.userRolename;
        share.companyId = member == null ? null : member.companyId;
        share.ratio = ratio;
        share.money = Math.round(use.howMuch * ratio) / 100.0;
        use.shares.add(share);
    }

    /** A recharge of a customer at the store (store analysis, 充值记录). */
    public static synchronized void addStoreRecharge(String commercialCode, long createDate, String money,
                                                     String orderType) {
        STORE_RECHARGES.computeIfAbsent(commercialCode, k -> new ArrayList<>())
                .add(BusinessServer.map("money", money, "createDate", createDate, "orderType", orderType));
    }

    /** A cash-back paid to the store (store analysis, 返现记录). */
    public static synchronized void addStoreCashBack(String commercialCode, long createDate, String rembMoney,
                                                     String rembRemark) {
        STORE_CASH_BACKS.computeIfAbsent(commercialCode, k -> new ArrayList<>())
                .add(BusinessServer.map("createDate", createDate, "rembMoney", rembMoney, "rembRemark", rembRemark));
    }

    /** Staff related to the store with their share proportion in percent (关联人员). */
    public static synchronized void addAffiliate(String commercialId, String userName, String userRolename,
                                                 String companyName, String shareProportion) {
        AFFILIATES.computeIfAbsent(commercialId, k -> new ArrayList<>()).add(BusinessServer.map("userName", userName,
                "userRolename", userRolename, "companyName", companyName, "shareProportion", shareProportion));
    }

    /** A trade of the user's wallet: money in (positive) or out (negative); the balance follows. */
    public static synchronized void addDeal(Users.User user, long createDate, String dealRemark, double dealMoney,
                                            String rembType) {
        Deal deal = new Deal();
        deal.createDate = createDate;
        deal.dealRemark = dealRemark;
        deal.dealMoney = dealMoney;
        deal.rembType = rembType;
        DEALS.computeIfAbsent(user.userId, k -> new ArrayList<>()).add(deal);
        BALANCES.merge(user.userId, dealMoney, Double::sum);
    }

    /** A card the user bound earlier. */
    public static synchronized void bindCard(Users.User user, String bankCode, String bankName, String bankType,
                                             String bankPhone, String callBank) {
        Card card = new Card();
        card.userBankId = "B" + nextId++;
        card.bankCode = bankCode;
        card.bankName = bankName;
        card.bankType = bankType;
        card.bankPhone = bankPhone;
        card.callBank = callBank;
        CARDS.computeIfAbsent(user.userId, k -> new ArrayList<>()).add(card);
    }

    /** Marks a withdrawal paid out (the back office transferred it). */
    public static synchronized void payOut(Users.User user, int index) {
        Deposit deposit = DEPOSITS.get(user.userId).get(index);
        deposit.state = PAID_OUT;
        deposit.depositClose = System.currentTimeMillis();
    }

    // ---- what tests read back ----------------------------------------------------------------

    public static synchronized double balance(Users.User user) {
        return BALANCES.getOrDefault(user.userId, 0.0);
    }

    /** The user's bank cards, each as "bankName bankType bankCode callBank bankPhone". */
    public static synchronized List<String> cards(Users.User user) {
        List<String> cards = new ArrayList<>();
        for (Card card : CARDS.getOrDefault(user.userId, new ArrayList<>())) {
            cards.add(card.bankName + " " + card.bankType + " " + card.bankCode + " " + card.callBank + " " + card.bankPhone);
        }
        return cards;
    }

    /** The user's withdrawals, oldest first, each as "money bankname accountCode state". */
    public static synchronized List<String> withdrawals(Users.User user) {
        List<String> rows = new ArrayList<>();
        for (Deposit deposit : DEPOSITS.getOrDefault(user.userId, new ArrayList<>())) {
            rows.add(money(deposit.depositMoney) + " " + deposit.bankname + " " + deposit.accountCode + " " + deposit.state);
        }
        return rows;
    }

    /** The recharge orders, oldest first, each as "userId money payType paid|unpaid". */
    public static synchronized List<String> recharges() {
        List<String> rows = new ArrayList<>();
        for (Recharge recharge : RECHARGES) {
            rows.add(recharge.userId + " " + money(recharge.money) + " " + recharge.payType + " "
                    + (recharge.paid ? "paid" : "unpaid"));
        }
        return rows;
    }

    // ---- team structure ------------------------------------------------------------------------

    /** The agents under companyId, by province and city when both are given, one page. */
    private static Object companies(BusinessServer.Request request) {
        String parentId = request.param("companyId");
        String province = request.param("provinceName");
        String city = request.param("cityName");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Company company : COMPANIES.values()) {
            if (parentId == null || !parentId.equals(company.parentId)) {
                continue;
            }
            if (!empty(province) && !empty(city)
                    && !(province.equals(company.provinceName) && city.equals(company.cityName))) {
                continue;
            }
            Map<String, Object> bi = counts(company.companyId);
            rows.add(BusinessServer.map("companyId", company.companyId, "companyName", company.companyName,
                    "principal", company.principal, "phone", company.phone, "bi", bi));
        }
        return BusinessServer.ok(BusinessServer.page(rows, request.param("page")));
    }

    /** The company's own header: its record and its counts. */
    private static Object headCompany(BusinessServer.Request request) {
        Company company = COMPANIES.get(request.param("companyId"));
        if (company == null) {
            return BusinessServer.fail("机构不存在");
        }
        Map<String, Object> counts = counts(company.companyId);
        Map<String, Object> sys = BusinessServer.map("companyId", company.companyId, "companyName", company.companyName,
                "shortName", company.shortName, "principal", company.principal, "phone", company.phone,
                "companyAdd", company.companyAdd, "companyCode", company.companyId,
                "companyLevel", company.parentId == null ? "0" : "1", "createDate", company.createDate);
        Map<String, Object> data = BusinessServer.map("syscompany", sys, "companyNumber", counts.get("companyNumber"),
                "commNumber", counts.get("commNumber"), "teamNumber", counts.get("teamNumber"),
                "deviceNumber", counts.get("deviceNumber"),
                "shareNumber", Double.parseDouble((String) counts.get("shareNumber")));
        return BusinessServer.ok(data);
    }

    /** Agents, stores, members and instruments of the company, and its instrument income. */
    private static Map<String, Object> counts(String companyId) {
        int agents = 0;
        for (Company company : COMPANIES.values()) {
            if (companyId.equals(company.parentId)) {
                agents++;
            }
        }
        int stores = 0;
        int devices = 0;
        for (Store store : STORES) {
            if (companyId.equals(store.companyId)) {
                stores++;
                devices += devicesOf(store.commercialCode).size();
            }
        }
        int members = 0;
        for (Member member : MEMBERS) {
            if (companyId.equals(member.companyId)) {
                members++;
            }
        }
        double income = 0;
        for (Share share : shareOf(null, companyId)) {
            income += share.money;
        }
        return BusinessServer.map("companyNumber", String.valueOf(agents), "commNumber", String.valueOf(stores),
                "teamNumber", String.valueOf(members), "deviceNumber", String.valueOf(devices),
                "shareNumber", money(income));
    }

    /** The members of the company, each with the stores they brought in and their share income. */
    private static Object companyUsers(BusinessServer.Request request) {
        String companyId = request.param("companyId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Member member : MEMBERS) {
            if (!member.companyId.equals(companyId)) {
                continue;
            }
            int stores = 0;
            for (Store store : STORES) {
                if (member.userId.equals(store.addUserid)) {
                    stores++;
                }
            }
            double income = 0;
            for (Share share : shareOf(member.userId, null)) {
                income += share.money;
            }
            rows.add(BusinessServer.map("userId", member.userId, "companyId", member.companyId, "realName", member.realName,
                    "phone", member.phone, "userRoleid", member.userRoleid, "userRolename", member.userRolename,
                    "userStoreNumber", String.valueOf(stores), "userShareMoney", money(income)));
        }
        return BusinessServer.ok(rows);
    }

    /** The stores of the company, of one member when userId is given, by province and city. */
    private static Object companyStores(BusinessServer.Request request) {
        String companyId = request.param("companyId");
        String userId = request.param("userId");
        String province = request.param("provinceName");
        String city = request.param("cityName");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store store : STORES) {
            if (!store.companyId.equals(companyId)) {
                continue;
            }
            if (!empty(userId) && !"null".equals(userId) && !userId.equals(store.addUserid)) {
                continue;
            }
            if (!empty(province) && !province.equals(store.provinceName)) {
                continue;
            }
            if (!empty(city) && !city.equals(store.cityName)) {
                continue;
            }
            rows.add(storeRow(store));
        }
        return BusinessServer.ok(BusinessServer.page(rows, request.param("page")));
    }

    private static Map<String, Object> storeRow(Store store) {
        return BusinessServer.map("commercialCode", store.commercialCode, "commercialId", store.commercialId,
                "commName", store.commName, "commAdd", store.commAdd, "commPhone", store.commPhone,
                "personName", store.personName, "commIcon", store.commIcon, "addUserid", store.addUserid);
    }

    // ---- instruments ---------------------------------------------------------------------------

    /** The instruments in the company's stores, most started first. */
    private static Object deviceRanking(BusinessServer.Request request) {
        String companyId = request.param("ordercompanyId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store store : STORES) {
            if (!store.companyId.equals(companyId)) {
                continue;
            }
            for (Device device : devicesOf(store.commercialCode)) {
                List<Use> uses = usesOf(device.equipmentCode);
                double value = 0;
                for (Use use : uses) {
                    value += use.howMuch;
                }
                rows.add(BusinessServer.map("equipmentCode", device.equipmentCode, "commName", store.commName,
                        "useCount", String.valueOf(uses.size()), "howMuch", money(value)));
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> row) -> Integer.parseInt((String) row.get("useCount")))
                .reversed());
        return BusinessServer.ok(BusinessServer.page(rows, request.param("page")));
    }

    /** The starts of one instrument, newest first. */
    private static Object deviceUses(BusinessServer.Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Use> uses = usesOf(request.param("deviceCode"));
        uses.sort(Comparator.comparingLong((Use use) -> use.useDate).reversed());
        for (Use use : uses) {
            rows.add(BusinessServer.map("useId", use.useId, "usedeviceCode", use.deviceCode, "useDate", use.useDate,
                    "howMuch", money(use.howMuch), "useuserName", use.useuserName, "userPhone", use.userPhone,
                    "infoRemark", use.infoRemark, "useCnt", "1"));
        }
        return BusinessServer.ok(BusinessServer.page(rows, request.param("page")));
    }

    /** Who shared the profit of one start, and how much. */
    private static Object shareProfit(BusinessServer.Request request) {
        Use use = use(request.param("useId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (use != null) {
            for (Share share : use.shares) {
                rows.add(BusinessServer.map("userName", share.userName, "userRolename", share.userRolename,
                        "profitRatio", trim(share.ratio), "profitMoney", money(share.money)));
            }
        }
        return BusinessServer.ok(rows);
    }

    // ---- store analysis ------------------------------------------------------------------------

    private static Object storeRecharges(BusinessServer.Request request) {
        return ofMonth(STORE_RECHARGES.get(request.param("commercialCode")), request.param("dateTime"));
    }

    private static Object storeCashBacks(BusinessServer.Request request) {
        return ofMonth(STORE_CASH_BACKS.get(request.param("commercialCode")), request.param("dateTime"));
    }

    /** The rows of the month (dateTime yyyy-MM), newest first; an empty month is a refusal. */
    private static Object ofMonth(List<Map<String, Object>> records, String month) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (records != null) {
            for (Map<String, Object> record : records) {
                if (inMonth((Long) record.get("createDate"), month)) {
                    rows.add(record);
                }
            }
        }
        rows.sort(Comparator.comparingLong((Map<String, Object> row) -> (Long) row.get("createDate")).reversed());
        return rows.isEmpty() ? BusinessServer.reply(false, "暂无数据", rows) : BusinessServer.ok(rows);
    }

    /** The instruments placed in the store (the screen shows them whatever the month). */
    private static Object storeDevices(BusinessServer.Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Device device : devicesOf(request.param("commercialCode"))) {
            rows.add(BusinessServer.map("equipmentCode", device.equipmentCode, "equipmentName", device.equipmentName,
                    "orderNum", device.orderNum, "createTime", device.createTime));
        }
        return rows.isEmpty() ? BusinessServer.reply(false, "暂无数据", rows) : BusinessServer.ok(rows);
    }

    /** The starts of the store's instruments in the month, newest first. */
    private static Object storeConsumption(BusinessServer.Request request) {
        String code = request.param("commercialCode");
        String month = request.param("dateTime");
        Store store = store(code);
        List<Use> uses = new ArrayList<>();
        for (Device device : devicesOf(code)) {
            for (Use use : usesOf(device.equipmentCode)) {
                if (inMonth(use.useDate, month)) {
                    uses.add(use);
                }
            }
        }
        uses.sort(Comparator.comparingLong((Use use) -> use.useDate).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Use use : uses) {
            rows.add(BusinessServer.map("useId", use.useId, "usedeviceCode", use.deviceCode, "useDate", use.useDate,
                    "useTime", use.useDate, "howMuch", money(use.howMuch), "moneys", money(use.howMuch),
                    "useuserName", use.useuserName, "userPhone", use.userPhone, "infoRemark", use.infoRemark,
                    "useCnt", "1", "usecompanyId", store == null ? null : store.companyId,
                    "usecompanyName", store == null ? null : store.commName));
        }
        return rows.isEmpty() ? BusinessServer.reply(false, "暂无数据", rows) : BusinessServer.ok(rows);
    }

    private static Object storeAffiliated(BusinessServer.Request request) {
        List<Map<String, Object>> rows = AFFILIATES.get(request.param("commercialId"));
        return BusinessServer.ok(rows == null ? new ArrayList<>() : rows);
    }

    // ---- income --------------------------------------------------------------------------------

    /** The shares of a user (userId given) or of a company (companyId given). */
    private static List<Share> shareOf(String userId, String companyId) {
        List<Share> shares = new ArrayList<>();
        for (Use use : USES) {
            for (Share share : use.shares) {
                if (userId != null ? userId.equals(share.userId) : companyId != null && companyId.equals(share.companyId)) {
                    shares.add(share);
                }
            }
        }
        return shares;
    }

    private static long dateOf(Share share) {
        for (Use use : USES) {
            if (use.shares.contains(share)) {
                return use.useDate;
            }
        }
        return 0;
    }

    /** All-time, this year's, this month's and today's income. */
    private static Object totals(List<Share> shares) {
        LocalDate today = LocalDate.now();
        double all = 0;
        double year = 0;
        double month = 0;
        double day = 0;
        for (Share share : shares) {
            LocalDate date = local(dateOf(share));
            all += share.money;
            if (date.getYear() == today.getYear()) {
                year += share.money;
                if (date.getMonth() == today.getMonth()) {
                    month += share.money;
                    if (date.equals(today)) {
                        day += share.money;
                    }
                }
            }
        }
        return BusinessServer.ok(BusinessServer.map("countmoney", money(all), "yearmoney", money(year), "moonmoney", money(month),
                "daymoney", money(day)));
    }

    /** Income of each month of the year, "yyyy-MM" to the amount. */
    private static Object byYear(List<Share> shares, String year) {
        int y;
        try {
            y = Integer.parseInt(year);
        } catch (RuntimeException e) {
            return BusinessServer.fail("年份有误");
        }
        Map<String, String> months = new LinkedHashMap<>();
        for (int m = 1; m <= 12; m++) {
            YearMonth month = YearMonth.of(y, m);
            months.put(month.toString(), money(sum(shares, d -> YearMonth.from(d).equals(month))));
        }
        return BusinessServer.ok(months);
    }

    /** Income of each day of the month (date "yyyy-MM"), "yyyy-MM-dd" to the amount. */
    private static Object byMonth(List<Share> shares, String date) {
        YearMonth month;
        try {
            month = YearMonth.parse(date);
        } catch (RuntimeException e) {
            return BusinessServer.fail("月份有误");
        }
        Map<String, String> days = new LinkedHashMap<>();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate day = month.atDay(d);
            days.put(day.toString(), money(sum(shares, day::equals)));
        }
        return BusinessServer.ok(days);
    }

    /** Income of each month from start to end (both "yyyy-MM-dd"), counting only those days. */
    private static Object byRange(List<Share> shares, String start, String end) {
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(start);
            to = LocalDate.parse(end);
        } catch (RuntimeException e) {
            return BusinessServer.fail("时间有误");
        }
        if (to.isBefore(from)) {
            return BusinessServer.fail("结束时间不能早于开始时间");
        }
        Map<String, String> months = new LinkedHashMap<>();
        for (YearMonth month = YearMonth.from(from); !month.isAfter(YearMonth.from(to)); month = month.plusMonths(1)) {
            YearMonth current = month;
            months.put(month.toString(), money(sum(shares,
                    d -> YearMonth.from(d).equals(current) && !d.isBefore(from) && !d.isAfter(to))));
        }
        return BusinessServer.ok(months);
    }

    /** The income of one day (yyyy-MM-dd), in time order, with the running total, one page. */
    private static Object byDay(List<Share> shares, String day, String page) {
        LocalDate date;
        try {
            date = LocalDate.parse(day);
        } catch (RuntimeException e) {
            return BusinessServer.fail("日期有误");
        }
        List<Share> ofDay = new ArrayList<>();
        for (Share share : shares) {
            if (local(dateOf(share)).equals(date)) {
                ofDay.add(share);
            }
        }
        ofDay.sort(Comparator.comparingLong(TeamEndpoints::dateOf));
        List<Map<String, Object>> rows = new ArrayList<>();
        double running = 0;
        for (Share share : ofDay) {
            running += share.money;
            rows.add(BusinessServer.map("ratioIncome", share.money, "runningMoney", money(running), "createDate", dateOf(share)));
        }
        List<Map<String, Object>> onePage = BusinessServer.page(rows, page);
        return onePage.isEmpty() ? BusinessServer.reply(false, "暂无数据", onePage) : BusinessServer.ok(onePage);
    }

    private static double sum(List<Share> shares, Predicate<LocalDate> when) {
        double total = 0;
        for (Share share : shares) {
            if (when.test(local(dateOf(share)))) {
                total += share.money;
            }
        }
        return total;
    }

    // ---- wallet --------------------------------------------------------------------------------

    private static Object balance(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        return BusinessServer.ok(BusinessServer.map("surplusMoney", BALANCES.getOrDefault(user.userId, 0.0)));
    }

    /** The month's trades summed by remark (the wallet's pie chart). */
    private static Object dealMonth(BusinessServer.Request request) {
        String month = request.param("month");
        Map<String, Double> byRemark = new LinkedHashMap<>();
        for (Deal deal : DEALS.getOrDefault(request.param("userId"), new ArrayList<>())) {
            if (inMonth(deal.createDate, month)) {
                byRemark.merge(deal.dealRemark, deal.dealMoney, Double::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        byRemark.forEach((remark, money) -> rows.add(BusinessServer.map("dealRemark", remark, "dealMoney", money(money))));
        return rows.isEmpty() ? BusinessServer.reply(false, "暂无数据", rows) : BusinessServer.ok(rows);
    }

    /** The trades of the month (createDate yyyy-MM), of one kind when rembType is given, newest first. */
    private static Object deals(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        String month = request.param("createDate");
        String type = request.param("rembType");
        List<Deal> deals = new ArrayList<>();
        for (Deal deal : DEALS.getOrDefault(user.userId, new ArrayList<>())) {
            if ((empty(month) || inMonth(deal.createDate, month)) && (empty(type) || type.equals(deal.rembType))) {
                deals.add(deal);
            }
        }
        deals.sort(Comparator.comparingLong((Deal deal) -> deal.createDate).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Deal deal : deals) {
            rows.add(BusinessServer.map("createDate", deal.createDate, "dealRemark", deal.dealRemark,
                    "dealMoney", (deal.dealMoney > 0 ? "+" : "") + money(deal.dealMoney), "rembType", deal.rembType));
        }
        List<Map<String, Object>> onePage = BusinessServer.page(rows, request.param("page"));
        return onePage.isEmpty() ? BusinessServer.reply(false, "暂无数据", onePage) : BusinessServer.ok(onePage);
    }

    /**
     * A recharge order by WeChat (payType WXPay) or Alipay: it is kept unpaid and the reply is what
     * the app hands to the pay package; the balance changes only when a payment arrives, and none
     * does here.
     */
    private static Object recharge(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        double money;
        try {
            money = Double.parseDouble(request.param("money"));
        } catch (RuntimeException e) {
            return BusinessServer.fail("充值金额有误");
        }
        if (money <= 0) {
            return BusinessServer.fail("充值金额有误");
        }
        Recharge recharge = new Recharge();
        recharge.orderId = "R" + System.currentTimeMillis() + nextId++;
        recharge.userId = user.userId;
        recharge.money = money;
        recharge.payType = request.param("payType");
        RECHARGES.add(recharge);
        if (request.path.endsWith("alih5")) {
            return BusinessServer.ok(BusinessServer.map("orderInfo", "app_id=standin&method=alipay.trade.app.pay&out_trade_no="
                    + recharge.orderId + "&total_amount=" + money(money)));
        }
        List<Map<String, Object>> prepay = new ArrayList<>();
        prepay.add(BusinessServer.map("appid", "standin", "partnerid", "standin", "prepayid", "wx" + recharge.orderId,
                "package", "Sign=WXPay", "noncestr", Long.toHexString(System.nanoTime()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
        return BusinessServer.ok(prepay);
    }

    // ---- bank cards and withdrawals ------------------------------------------------------------

    private static Object cards(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Card card : CARDS.getOrDefault(user.userId, new ArrayList<>())) {
            rows.add(BusinessServer.map("userBankId", card.userBankId, "bankCode", card.bankCode, "bankName", card.bankName,
                    "bankType", card.bankType));
        }
        return BusinessServer.ok(rows);
    }

    private static Object addCard(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        Users.User user = Users.byToken(string(form.get("tokenCode")));
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        String code = string(form.get("bankCode"));
        if (code == null || !code.matches("\\d{16,19}")) {
            return BusinessServer.fail("银行卡号有误");
        }
        List<Card> cards = CARDS.computeIfAbsent(user.userId, k -> new ArrayList<>());
        for (Card card : cards) {
            if (card.bankCode.equals(code)) {
                return BusinessServer.fail("该银行卡已绑定");
            }
        }
        Card card = new Card();
        card.userBankId = "B" + nextId++;
        card.bankCode = code;
        card.bankName = string(form.get("bankName"));
        card.bankType = string(form.get("bankType"));
        card.bankPhone = string(form.get("bankPhone"));
        card.callBank = string(form.get("callBank"));
        cards.add(card);
        return BusinessServer.reply(true, "绑定成功", null);
    }

    private static Object deleteCard(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        String id = request.param("userBankId");
        if (CARDS.getOrDefault(user.userId, new ArrayList<>()).removeIf(card -> card.userBankId.equals(id))) {
            return BusinessServer.reply(true, "解绑成功", null);
        }
        return BusinessServer.fail("银行卡不存在");
    }

    /** Takes money from the balance to one of the user's cards; the back office pays it out later. */
    private static Object withdraw(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        Users.User user = Users.byToken(string(form.get("tokenCode")));
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        Card card = null;
        for (Card each : CARDS.getOrDefault(user.userId, new ArrayList<>())) {
            if (each.userBankId.equals(string(form.get("bankId")))) {
                card = each;
            }
        }
        if (card == null) {
            return BusinessServer.fail("请选择到账银行卡");
        }
        double money;
        try {
            money = Double.parseDouble(string(form.get("depositMoney")));
        } catch (RuntimeException e) {
            return BusinessServer.fail("提现金额有误");
        }
        if (money <= 0) {
            return BusinessServer.fail("提现金额有误");
        }
        double balance = BALANCES.getOrDefault(user.userId, 0.0);
        if (money > balance + 1e-9) {
            return BusinessServer.fail("余额不足");
        }
        Deposit deposit = new Deposit();
        deposit.accountCode = card.bankCode;
        deposit.bankname = card.bankName;
        deposit.depositDate = System.currentTimeMillis();
        deposit.depositMoney = money;
        deposit.state = PENDING;
        DEPOSITS.computeIfAbsent(user.userId, k -> new ArrayList<>()).add(deposit);
        addDeal(user, deposit.depositDate, "提现到" + card.bankName, -money, "提现");
        return BusinessServer.reply(true, "提现申请已提交", null);
    }

    /** The user's withdrawals of the month (createDate yyyy-MM), newest first. */
    private static Object withdrawals(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        String month = request.param("createDate");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Deposit deposit : DEPOSITS.getOrDefault(user.userId, new ArrayList<>())) {
            if (inMonth(deposit.depositDate, month)) {
                rows.add(0, BusinessServer.map("accountCode", deposit.accountCode, "bankname", deposit.bankname,
                        "depositDate", deposit.depositDate, "depositClose", deposit.depositClose,
                        "depositMoney", deposit.depositMoney, "state", deposit.state, "cmmsAmt", deposit.cmmsAmt));
            }
        }
        return BusinessServer.ok(rows);
    }

    /** A company's application to take its profit out, to a card of the user or to WeChat. */
    private static Object apply(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        String userId = string(form.get("userId"));
        String companyId = string(form.get("companyId"));
        double submit;
        double original;
        try {
            submit = Double.parseDouble(string(form.get("submitMoney")));
            original = Double.parseDouble(string(form.get("originalMoney")));
        } catch (RuntimeException e) {
            return BusinessServer.fail("提现金额有误");
        }
        if (submit <= 0 || submit > original + 1e-9) {
            return BusinessServer.fail("提现金额有误");
        }
        Apply apply = new Apply();
        apply.companyId = companyId;
        apply.userId = userId;
        apply.accountName = string(form.get("username"));
        apply.submitMoney = submit;
        apply.state = PENDING;
        apply.createDate = System.currentTimeMillis();
        if ("微信提现".equals(string(form.get("cardType")))) {
            apply.theBank = "微信";
            apply.bankNum = string(form.get("bankNum"));
        } else {
            Card card = null;
            for (Card each : CARDS.getOrDefault(userId, new ArrayList<>())) {
                if (each.userBankId.equals(string(form.get("bankNum")))) {
                    card = each;
                }
            }
            if (card == null) {
                return BusinessServer.fail("请选择到账银行卡");
            }
            apply.theBank = card.bankName;
            apply.bankNum = card.bankCode;
        }
        APPLIES.add(apply);
        return BusinessServer.reply(true, "申请已提交", null);
    }

    /** The company's applications of the month, newest first. */
    private static Object applies(BusinessServer.Request request) {
        String companyId = request.param("companyId");
        String month = request.param("month");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Apply apply : APPLIES) {
            if (apply.companyId != null && apply.companyId.equals(companyId) && inMonth(apply.createDate, month)) {
                rows.add(0, BusinessServer.map("theBank", apply.theBank, "bankNum", apply.bankNum, "accountName", apply.accountName,
                        "payDate", apply.payDate, "state", apply.state, "createDate", apply.createDate,
                        "submitMoney", apply.submitMoney, "cmmsAmt", apply.cmmsAmt));
            }
        }
        return BusinessServer.ok(rows);
    }

    // ---- the company's income and the recharge history ------------------------------------------

    /** What the company may still take out (its income less its applications), in all and today. */
    private static Object companyIncome(BusinessServer.Request request) {
        String companyId = request.param("companyId");
        LocalDate today = LocalDate.now();
        List<Share> shares = shareOf(null, companyId);
        double all = sum(shares, d -> true);
        double taken = 0;
        for (Apply apply : APPLIES) {
            if (apply.companyId != null && apply.companyId.equals(companyId)) {
                taken += apply.submitMoney;
            }
        }
        return BusinessServer.ok(BusinessServer.map("useIncome", money(all - taken), "sumIncome", money(all),
                "dayIncome", money(sum(shares, today::equals))));
    }

    /** The company's income of the month (createDate yyyy-MM) by instrument. */
    private static Object companyMonthIncome(BusinessServer.Request request) {
        String companyId = request.param("companyId");
        String month = request.param("createDate");
        Map<String, Double> byDevice = new LinkedHashMap<>();
        for (Use use : USES) {
            if (!inMonth(use.useDate, month)) {
                continue;
            }
            for (Share share : use.shares) {
                if (companyId != null && companyId.equals(share.companyId)) {
                    byDevice.merge(deviceName(use.deviceCode), share.money, Double::sum);
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        byDevice.forEach((name, money) -> rows.add(BusinessServer.map("deviceName", name, "ratioMonthIncome", money)));
        return rows.isEmpty() ? BusinessServer.reply(false, "暂无数据", rows) : BusinessServer.ok(rows);
    }

    /** The user's paid recharges of the month (createDate yyyy-MM): the 在线充值 trades. */
    private static Object rechargeHistory(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        String month = request.param("createDate");
        List<Map<String, Object>> rows = new ArrayList<>();
        long id = 1;
        for (Deal deal : DEALS.getOrDefault(user.userId, new ArrayList<>())) {
            if ("在线充值".equals(deal.rembType) && (empty(month) || inMonth(deal.createDate, month))) {
                rows.add(BusinessServer.map("id", id++, "money", deal.dealMoney, "create_date", deal.createDate));
            }
        }
        return BusinessServer.ok(rows);
    }

    private static String deviceName(String equipmentCode) {
        for (Device device : DEVICES) {
            if (device.equipmentCode.equals(equipmentCode)) {
                return device.equipmentName;
            }
        }
        return equipmentCode;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static Use use(String useId) {
        for (Use use : USES) {
            if (use.useId.equals(useId)) {
                return use;
            }
        }
        return null;
    }

    private static Member memberOf(String userId) {
        for (Member member : MEMBERS) {
            if (member.userId.equals(userId)) {
                return member;
            }
        }
        return null;
    }

    private static Store store(String commercialCode) {
        for (Store store : STORES) {
            if (store.commercialCode.equals(commercialCode)) {
                return store;
            }
        }
        return null;
    }

    private static List<Device> devicesOf(String commercialCode) {
        List<Device> devices = new ArrayList<>();
        for (Device device : DEVICES) {
            if (device.commercialCode.equals(commercialCode)) {
                devices.add(device);
            }
        }
        return devices;
    }

    private static List<Use> usesOf(String deviceCode) {
        List<Use> uses = new ArrayList<>();
        for (Use use : USES) {
            if (use.deviceCode.equals(deviceCode)) {
                uses.add(use);
            }
        }
        return uses;
    }

    /** Page n (from 0) of the rows; a missing page is the first. */
    private static LocalDate local(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static boolean inMonth(long millis, String month) {
        try {
            return YearMonth.from(local(millis)).equals(YearMonth.parse(month));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String money(double money) {
        return String.format(Locale.ROOT, "%.2f", money);
    }

    private static String trim(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String string(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    private static Map<String, Object> json(BusinessServer.Request request) {
        Map<String, Object> form = BusinessServer.GSON.fromJson(new String(request.body, StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() {
                }.getType());
        return form == null ? new HashMap<>() : form;
    }
}
