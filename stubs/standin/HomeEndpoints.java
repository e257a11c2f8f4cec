// Part of the stand-in business server (see BusinessServer): the endpoints of the app's part "home,
// discovery and knowledge": the home dashboard, goods search, instruments, brands and their tools,
// stores and the per-city unlock (which ends unpaid), news, courses and their likes, talent,
// coupons, the brand education library and the top-10 rankings. What the catalogue holds comes
// from the back office, which a test plays through add(table, ...); what the app posts (likes,
// views, claimed coupons, city orders) is kept here and answers its later requests.
package standin;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeEndpoints {

    // ---- tables: one row is a map of the fields the app's beans read ------------------------

    /** Home banner (appmycomm/getbannerimg): imgPath, linkPath. */
    public static final String BANNER = "banner";
    /** Daily goods sections (appshophomepage/dayshop): labelName, labelDesc, goods (rows of GOODS). */
    public static final String EVERYDAY = "everyday";
    /** Home news sections (appmsghomepage/msgdata): typeName, typeDesc, nurseblogs (rows). */
    public static final String NEWS_SECTION = "newsSection";
    /** Star lessons (appfront/fronttype): the course fields. */
    public static final String STAR_LESSON = "starLesson";
    /** The morning text (appmorning/morningtext): textTitle, textContent, userShareCount. */
    public static final String MORNING = "morning";
    /** Teachers (apptalented/gethometeacherdetail): typeId (the talent type) and the teacher fields. */
    public static final String TEACHER = "teacher";
    /** Talent types (apptalentedtype/seltype): typeId, typeName. */
    public static final String TALENT_TYPE = "talentType";
    /** Course types (appcoursetype/gettype): typeId, typeName, baseTypeid, typeLevel. */
    public static final String COURSE_TYPE = "courseType";
    /** Courses (appcourseintroduce/getcourse, appdiscover/discourse): courseId, typeId, lecturerId, companyId, ... */
    public static final String COURSE = "course";
    /** Course catalogue (appcoursecatalog/getcourse): courseId, courseNumber, courseTitle, videoPath. */
    public static final String CATALOG = "catalog";
    /** Adverts (appadvertising/advertisinglist): typeId and the advert fields. */
    public static final String ADVERT = "advert";
    /** Goods tabs (appShopType/getShopType): parentId, typeId, typeName. */
    public static final String SHOP_TYPE = "shopType";
    /** Goods type banners (appshopbanner/getbanner): typeId, imgPath, linkPath. */
    public static final String SHOP_BANNER = "shopBanner";
    /** Brands (appbrands/slbrands): brandsId, brandsName, typeId, companyId, brandsIntroduce, brandsIcon. */
    public static final String BRAND = "brand";
    /** Brand banners (appbrandsbanner/getbannerlist): brandsId, imgPath, linkPath. */
    public static final String BRAND_BANNER = "brandBanner";
    /** Goods (appshop/getShoptype, getHomeShopByPush, getproductquery, appdiscover/product). */
    public static final String GOODS = "goods";
    /** Brand companies (appcompanyin/gc): companyId and the company fields. */
    public static final String COMPANY = "company";
    /** Brand tools (appci/gk): brandId or companyId, keyName and the course fields. */
    public static final String BRAND_TOOL = "brandTool";
    /** Stores (appcommercial/*, appcommercialinfo/*): commercialCode, provinceName, cityName and the store fields. */
    public static final String STORE = "store";
    /** City prices of the store unlock (appcommercialinfo/queryinfobyprovince): provinceName, cityName, price. */
    public static final String CITY_PRICE = "cityPrice";
    /** News types (appmsgtype/getmsglist): typeId, typeName, typeDesc. */
    public static final String NEWS_TYPE = "newsType";
    /** News (appnubl/gnlg on /ayzk/, appdiscover/dismsg): blogId, typeId and the news fields. */
    public static final String NEWS = "news";
    /** Beauty tips (appnubl/gnlg on /app/): courseTitle, contentDesc, courseSketch, createDate. */
    public static final String BEAUTY_TIP = "beautyTip";
    /** Lecturers (applecturer/getlecturer). */
    public static final String LECTURER = "lecturer";
    /** Coupon brand types (appbrandtype/getbrandtype): brandTypeid, brandTypename. */
    public static final String COUPON_TYPE = "couponType";
    /** Coupons (appcoupon/selectcoupon): couponId, brandTypeid, couponName, couponMoney, startDate, endDate, ... */
    public static final String COUPON = "coupon";
    /** Device coupons (appdevicecoupon/devcoupon): deviceCode, couponId. */
    public static final String DEVICE_COUPON = "deviceCoupon";
    /** Brand education (appbarnd/getbarnd): barndMargessId, bardName, barndDesc, barndLog, barndLookCount. */
    public static final String BARND = "barnd";
    /** Content types of a brand (appvideoType/videType): barndMargessId, typeId, typeName, typeIcon. */
    public static final String VIDEO_TYPE = "videoType";
    /** Brand pictures (apphomebook/getbookimg): barndMargessId, bookImgId, ... lookCount. */
    public static final String BOOK_IMG = "bookImg";
    /** Brand videos (apphomebook/getbook): barndMargessId, videoId, homeBookId, ... lookCount. */
    public static final String BOOK = "book";
    /** Instrument starts (appmyuse/umc, ucbi, usbi): companyId (or team), stroeName, stroeIcon, useCnt. */
    public static final String INSTRUMENT_USE = "instrumentUse";


    private static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<>();
    /** Subscription popup state by userId (appsubscribe/getsubscribe). */
    private static final Map<String, String> SUBSCRIBE = new HashMap<>();
    /** Cities a user unlocked, "province/city". */
    private static final Map<String, Set<String>> UNLOCKED = new HashMap<>();
    /** City orders (appcommercialinfo/ordercitydata), each left unpaid. */
    private static final List<Map<String, Object>> CITY_ORDERS = new ArrayList<>();
    /** Coupons a user holds: couponId plus used, by userId. */
    private static final Map<String, List<Map<String, Object>>> HELD_COUPONS = new HashMap<>();
    private static long nextId = 1;

    private HomeEndpoints() {
    }

    static void register() {
        BusinessServer.route("appmycomm/getbannerimg", HomeEndpoints::banners);
        BusinessServer.route("appshophomepage/dayshop", HomeEndpoints::everyday);
        BusinessServer.route("appmsghomepage/msgdata", HomeEndpoints::homeNews);
        BusinessServer.route("appfront/fronttype", HomeEndpoints::starLessons);
        BusinessServer.route("appsubscribe/getsubscribe", HomeEndpoints::subscribe);
        BusinessServer.route("appmorning/morningtext", HomeEndpoints::morningText);
        BusinessServer.route("apptalented/gethometeacherdetail", HomeEndpoints::teachers);
        BusinessServer.route("apptalentedtype/seltype", request -> BusinessServer.ok(rows(TALENT_TYPE)));
        BusinessServer.route("appcoursetype/gettype", request -> BusinessServer.ok(rows(COURSE_TYPE)));
        BusinessServer.route("appcourseintroduce/getcourse", HomeEndpoints::courses);
        BusinessServer.route("appcourseintroduce/updatecourse", HomeEndpoints::updateCourse);
        BusinessServer.route("appcoursecatalog/getcourse", request -> BusinessServer.ok(select(CATALOG, "courseId", request.param("courseId"))));
        BusinessServer.route("appadvertising/advertisinglist", request -> BusinessServer.ok(select(ADVERT, "typeId", request.param("typeId"))));
        BusinessServer.route("appShopType/getShopType", request -> BusinessServer.ok(select(SHOP_TYPE, "parentId", request.param("typeId"))));
        BusinessServer.route("appshopbanner/getbanner", request -> BusinessServer.ok(select(SHOP_BANNER, "typeId", request.param("typeId"))));
        BusinessServer.route("appbrands/slbrands", HomeEndpoints::brands);
        BusinessServer.route("appshop/getShoptype", HomeEndpoints::goods);
        BusinessServer.route("appshop/getHomeShopByPush", HomeEndpoints::goods);
        BusinessServer.route("appshop/getproductquery", HomeEndpoints::searchGoods);
        BusinessServer.route("appbrandsbanner/getbannerlist", request -> BusinessServer.ok(select(BRAND_BANNER, "brandsId", request.param("brandsId"))));
        BusinessServer.route("appcompanyin/gc", HomeEndpoints::company);
        BusinessServer.route("appci/gk", HomeEndpoints::brandTools);
        BusinessServer.route("appcommercial/commerciallist", HomeEndpoints::storesNearby);
        BusinessServer.route("appcommercialinfo/queryinfobycity", HomeEndpoints::storesOfCity);
        BusinessServer.route("appcommercial/commercialinfo", HomeEndpoints::storeDetail);
        BusinessServer.route("appcommercialinfo/queryinfo", HomeEndpoints::storeProvinces);
        BusinessServer.route("appcommercialinfo/queryinfobyprovince", HomeEndpoints::storeCities);
        BusinessServer.route("appcommercialinfo/ordercitydata", HomeEndpoints::orderCity);
        BusinessServer.route("appmsgtype/getmsglist", request -> BusinessServer.ok(rows(NEWS_TYPE)));
        BusinessServer.route("appnubl/gnlg", HomeEndpoints::newsOrTips);
        BusinessServer.route("appdiscover/product", request -> BusinessServer.ok(BusinessServer.page(rows(GOODS), intParam(request, "page"))));
        BusinessServer.route("appdiscover/discourse", request -> BusinessServer.ok(BusinessServer.page(rows(COURSE), intParam(request, "page"))));
        BusinessServer.route("appdiscover/dismsg", request -> BusinessServer.ok(BusinessServer.page(rows(NEWS), intParam(request, "page"))));
        BusinessServer.route("applecturer/getlecturer", request -> BusinessServer.ok(rows(LECTURER)));
        BusinessServer.route("appbrandtype/getbrandtype", request -> BusinessServer.ok(rows(COUPON_TYPE)));
        BusinessServer.route("appcoupon/selectcoupon", request -> BusinessServer.ok(select(COUPON, "brandTypeid", request.param("brandTypeid"))));
        BusinessServer.route("appcoupon/sendCoupon", HomeEndpoints::sendCoupon);
        BusinessServer.route("appcoupon/selectstateSend", HomeEndpoints::myCoupons);
        BusinessServer.route("appdevicecoupon/devcoupon", HomeEndpoints::deviceCoupon);
        BusinessServer.route("appbarnd/getbarnd", request -> BusinessServer.ok(rows(BARND)));
        BusinessServer.route("appvideoType/videType", request -> BusinessServer.ok(select(VIDEO_TYPE, "barndMargessId", request.param("barndMargessId"))));
        BusinessServer.route("apphomebook/getbookimg", request -> BusinessServer.ok(select(BOOK_IMG, "barndMargessId", request.param("barndMargessId"))));
        BusinessServer.route("apphomebook/getbook", HomeEndpoints::books);
        BusinessServer.route("apphomebook/updatelookcnt", request -> countView(request, BOOK, "homeBookId"));
        BusinessServer.route("apphomebook/updateimglookcnt", request -> countView(request, BOOK_IMG, "bookImgId"));
        BusinessServer.route("appmyuse/umc", HomeEndpoints::useSum);
        BusinessServer.route("appmyuse/ucbi", HomeEndpoints::topTen);
        BusinessServer.route("appmyuse/usbi", HomeEndpoints::topTen);
    }

    // ---- seed data a test adds (the back office) ---------------------------------------------

    /** Adds a row to a table from name/value pairs and returns it (later changes show in answers). */
    public static synchronized Map<String, Object> add(String table, Object... namesAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            row.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        TABLES.computeIfAbsent(table, name -> new ArrayList<>()).add(row);
        return row;
    }

    /** A copy of a table's rows. */
    public static synchronized List<Map<String, Object>> rows(String table) {
        return new ArrayList<>(TABLES.getOrDefault(table, Collections.emptyList()));
    }

    /** The user's answer to the subscription popup the back office set: "1" shows it. */
    public static synchronized void setSubscribeStatus(String userId, String recordStatus) {
        SUBSCRIBE.put(userId, recordStatus);
    }

    /** The city orders the app placed, each with its payType and paid flag. */
    public static synchronized List<Map<String, Object>> cityOrders() {
        return new ArrayList<>(CITY_ORDERS);
    }

    /** Unlocks a city for a user, as a paid city order would. */
    public static synchronized void unlockCity(String userId, String provinceName, String cityName) {
        UNLOCKED.computeIfAbsent(userId, id -> new HashSet<>()).add(provinceName + "/" + cityName);
    }

    /** The coupons a user holds (couponId, used). */
    public static synchronized List<Map<String, Object>> heldCoupons(String userId) {
        return new ArrayList<>(HELD_COUPONS.getOrDefault(userId, Collections.emptyList()));
    }

    /** Forgets everything, between tests. */
    public static synchronized void reset() {
        TABLES.clear();
        SUBSCRIBE.clear();
        UNLOCKED.clear();
        CITY_ORDERS.clear();
        HELD_COUPONS.clear();
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Rows whose field equals the value; an empty value or "ALL" selects every row. */
    private static synchronized List<Map<String, Object>> select(String table, String field, String value) {
        List<Map<String, Object>> selected = new ArrayList<>();
        for (Map<String, Object> row : TABLES.getOrDefault(table, Collections.emptyList())) {
            if (matches(row, field, value)) {
                selected.add(row);
            }
        }
        return selected;
    }

    private static boolean matches(Map<String, Object> row, String field, String value) {
        // The app sends "''" for a filter it leaves open.
        return value == null || value.isEmpty() || "ALL".equals(value) || "null".equals(value) || "''".equals(value)
                || value.equals(String.valueOf(row.get(field)));
    }

    private static int intParam(BusinessServer.Request request, String name) {
        String value = request.param(name);
        try {
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The rows of one page; the app counts its pages from 0. */
    private static Map<String, String> jsonBody(BusinessServer.Request request) {
        Map<String, String> body = BusinessServer.GSON.fromJson(new String(request.body, StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() { }.getType());
        return body != null ? body : new HashMap<>();
    }

    private static String userIdOf(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        return user != null ? user.userId : request.param("userId");
    }

    // ---- home ---------------------------------------------------------------------------------

    private static Object banners(BusinessServer.Request request) {
        return BusinessServer.ok(rows(BANNER));
    }

    private static Object everyday(BusinessServer.Request request) {
        List<Map<String, Object>> sections = new ArrayList<>();
        for (Map<String, Object> section : rows(EVERYDAY)) {
            sections.add(BusinessServer.map("subtype", BusinessServer.map("labelName", section.get("labelName"), "labelDesc", section.get("labelDesc")),
                    "dataArray", section.get("goods")));
        }
        return BusinessServer.ok(sections);
    }

    private static Object homeNews(BusinessServer.Request request) {
        List<Map<String, Object>> sections = new ArrayList<>();
        for (Map<String, Object> section : rows(NEWS_SECTION)) {
            sections.add(BusinessServer.map("messageType", BusinessServer.map("typeName", section.get("typeName"), "typeDesc", section.get("typeDesc")),
                    "nurseblogs", section.get("nurseblogs")));
        }
        return BusinessServer.ok(sections);
    }

    private static Object starLessons(BusinessServer.Request request) {
        return BusinessServer.ok(BusinessServer.map("course", rows(STAR_LESSON)));
    }

    private static synchronized Object subscribe(BusinessServer.Request request) {
        return BusinessServer.ok(BusinessServer.map("recordStatus", SUBSCRIBE.getOrDefault(request.param("userId"), "0")));
    }

    private static Object morningText(BusinessServer.Request request) {
        List<Map<String, Object>> texts = rows(MORNING);
        return BusinessServer.ok(texts.isEmpty() ? null : texts.get(texts.size() - 1));
    }

    /** Teachers of a talent type ("ALL" every one), 10 a page; the app asks page 0 or 1 first. */
    private static Object teachers(BusinessServer.Request request) {
        int page = Math.max(intParam(request, "page") - 1, 0);
        return BusinessServer.ok(BusinessServer.page(select(TEACHER, "typeId", request.param("talentedType")), page));
    }

    // ---- courses ------------------------------------------------------------------------------

    /**
     * The main host lists courses of a type (and brand company), paged by pageNums; the /app/ host
     * lists a lecturer's courses, or those whose title holds the searched words.
     */
    private static Object courses(BusinessServer.Request request) {
        List<Map<String, Object>> courses = new ArrayList<>();
        String title = request.param("courseTitle");
        for (Map<String, Object> course : rows(COURSE)) {
            if (matches(course, "typeId", request.param("typeId"))
                    && matches(course, "companyId", request.param("companyId"))
                    && matches(course, "lecturerId", request.param("lecturerId"))
                    && (title == null || String.valueOf(course.get("courseTitle")).contains(title))) {
                courses.add(course);
            }
        }
        if (request.path.contains("/app/")) {
            return BusinessServer.ok(courses);
        }
        return BusinessServer.ok(BusinessServer.page(courses, intParam(request, "pageNums")));
    }

    /** A like, view or share of a course: each field posted as "1" counts one more. */
    private static synchronized Object updateCourse(BusinessServer.Request request) {
        Map<String, String> body = jsonBody(request);
        Map<String, Object> course = null;
        for (Map<String, Object> row : TABLES.getOrDefault(COURSE, Collections.emptyList())) {
            if (String.valueOf(row.get("courseId")).equals(body.get("courseId"))) {
                course = row;
            }
        }
        if (course == null) {
            return BusinessServer.fail("课程不存在");
        }
        for (Map.Entry<String, String> field : body.entrySet()) {
            if (!"courseId".equals(field.getKey()) && "1".equals(field.getValue())) {
                Object count = course.get(field.getKey());
                int now = count == null ? 0 : Integer.parseInt(String.valueOf(count));
                course.put(field.getKey(), now + 1);
            }
        }
        return BusinessServer.reply(true, "操作成功", null);
    }

    // ---- goods and brands ---------------------------------------------------------------------

    private static Object brands(BusinessServer.Request request) {
        return BusinessServer.ok(select(BRAND, "typeId", request.param("typeId")));
    }

    /** Goods of a type, brand and label, 10 a page. */
    private static Object goods(BusinessServer.Request request) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> row : rows(GOODS)) {
            if (matches(row, "typeId", request.param("typeId")) && matches(row, "brandsId", request.param("brandsId"))
                    && matches(row, "labelId", request.param("labelId"))) {
                goods.add(row);
            }
        }
        return BusinessServer.ok(BusinessServer.page(goods, intParam(request, "page")));
    }

    /** Goods whose name holds the searched words. */
    private static Object searchGoods(BusinessServer.Request request) {
        String words = request.param("shopName");
        List<Map<String, Object>> found = new ArrayList<>();
        if (words != null && !words.isEmpty()) {
            for (Map<String, Object> row : rows(GOODS)) {
                if (String.valueOf(row.get("shopName")).contains(words)) {
                    found.add(row);
                }
            }
        }
        return BusinessServer.ok(BusinessServer.page(found, intParam(request, "page")));
    }

    private static Object company(BusinessServer.Request request) {
        List<Map<String, Object>> companies = select(COMPANY, "companyId", request.param("companyId"));
        return companies.isEmpty() ? BusinessServer.fail("品牌不存在") : BusinessServer.ok(companies.get(0));
    }

    /** A brand's tools of one kind (posters, scripts, reports, cases, videos). */
    private static Object brandTools(BusinessServer.Request request) {
        List<Map<String, Object>> tools = new ArrayList<>();
        for (Map<String, Object> row : rows(BRAND_TOOL)) {
            if (matches(row, "keyName", request.param("keyName")) && matches(row, "brandId", request.param("brandId"))
                    && matches(row, "companyId", request.param("companyId"))) {
                tools.add(row);
            }
        }
        return BusinessServer.ok(tools);
    }

    // ---- stores -------------------------------------------------------------------------------

    private static Object storesNearby(BusinessServer.Request request) {
        return BusinessServer.ok(BusinessServer.page(storesIn(request.param("provinceName"), request.param("cityName")), intParam(request, "pageNum")));
    }

    private static List<Map<String, Object>> storesIn(String provinceName, String cityName) {
        List<Map<String, Object>> stores = new ArrayList<>();
        for (Map<String, Object> store : rows(STORE)) {
            if (matches(store, "provinceName", provinceName) && matches(store, "cityName", cityName)) {
                stores.add(store);
            }
        }
        return stores;
    }

    /** The stores of a city; only a user who unlocked the city gets them. */
    private static synchronized Object storesOfCity(BusinessServer.Request request) {
        String provinceName = request.param("provinceName");
        String cityName = request.param("cityName");
        if (!UNLOCKED.getOrDefault(request.param("userId"), Collections.emptySet()).contains(provinceName + "/" + cityName)) {
            return BusinessServer.fail("请先购买该城市");
        }
        return BusinessServer.ok(BusinessServer.page(storesIn(provinceName, cityName), Math.max(intParam(request, "pageNum") - 1, 0)));
    }

    private static Object storeDetail(BusinessServer.Request request) {
        List<Map<String, Object>> stores = select(STORE, "commercialCode", request.param("commercialCode"));
        if (stores.isEmpty() || request.param("commercialCode") == null) {
            return BusinessServer.fail("门店不存在");
        }
        Map<String, Object> store = stores.get(0);
        Object teachers = store.containsKey("teacher") ? store.get("teacher") : new ArrayList<>();
        return BusinessServer.ok(BusinessServer.map("commercial", store, "userMake", store.getOrDefault("userMake", 0),
                "productDetail", store.getOrDefault("productDetail", 0), "teacher", teachers,
                "environment", store.getOrDefault("environment", new ArrayList<>()),
                "certification", store.getOrDefault("certification", new ArrayList<>()),
                "honour", store.getOrDefault("honour", new ArrayList<>())));
    }

    /** Store counts by province, and over all. */
    private static Object storeProvinces(BusinessServer.Request request) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<Map<String, Object>> stores = rows(STORE);
        for (Map<String, Object> store : stores) {
            counts.merge(String.valueOf(store.get("provinceName")), 1, Integer::sum);
        }
        List<Map<String, Object>> provinces = new ArrayList<>();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            provinces.add(BusinessServer.map("provinceName", count.getKey(), "count", String.valueOf(count.getValue())));
        }
        return BusinessServer.ok(BusinessServer.map("ALL", String.valueOf(stores.size()), "province", provinces));
    }

    /** The cities of a province with their store count and price; check marks those the user unlocked. */
    private static synchronized Object storeCities(BusinessServer.Request request) {
        String provinceName = request.param("provinceName");
        Set<String> unlocked = UNLOCKED.getOrDefault(request.param("userId"), Collections.emptySet());
        List<Map<String, Object>> cities = new ArrayList<>();
        for (Map<String, Object> price : select(CITY_PRICE, "provinceName", provinceName)) {
            String cityName = String.valueOf(price.get("cityName"));
            cities.add(BusinessServer.map("cityName", cityName, "price", String.valueOf(price.get("price")),
                    "count", String.valueOf(storesIn(provinceName, cityName).size()),
                    "check", unlocked.contains(provinceName + "/" + cityName)));
        }
        return BusinessServer.ok(BusinessServer.map("city", cities));
    }

    /**
     * An order to unlock a city. It is kept unpaid: its payment goes to the WeChat or Alipay
     * package on the phone, which has no wallet app to pay it here, and no pay server ever
     * confirms it, so the city stays locked.
     */
    private static synchronized Object orderCity(BusinessServer.Request request) {
        String cityName = request.param("cityName");
        List<Map<String, Object>> prices = select(CITY_PRICE, "cityName", cityName);
        if (cityName == null || cityName.isEmpty() || prices.isEmpty()) {
            return BusinessServer.fail("城市不存在");
        }
        String orderId = "CO" + nextId++;
        CITY_ORDERS.add(BusinessServer.map("orderId", orderId, "userId", request.param("userId"), "provinceName", request.param("provinceName"),
                "cityName", cityName, "money", request.param("money"), "payType", request.param("payType"), "paid", false));
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> pay = BusinessServer.map("appid", "standin", "partnerid", "standin", "prepayid", orderId,
                "packageX", "Sign=WXPay", "noncestr", orderId, "timestamp", timestamp, "sign", "",
                "orderInfo", "out_trade_no=" + orderId + "&total_amount=" + request.param("money"));
        return BusinessServer.ok(BusinessServer.map("pay", pay, "orderId", orderId));
    }

    // ---- news and tips ------------------------------------------------------------------------

    /** News of a type on the main host, 10 a page; beauty tips whose title holds the words on /app/. */
    private static Object newsOrTips(BusinessServer.Request request) {
        if (request.path.contains("/app/")) {
            String words = request.param("courseTitle");
            List<Map<String, Object>> tips = new ArrayList<>();
            for (Map<String, Object> tip : rows(BEAUTY_TIP)) {
                if (words == null || String.valueOf(tip.get("courseTitle")).contains(words)) {
                    tips.add(tip);
                }
            }
            return BusinessServer.ok(BusinessServer.page(tips, intParam(request, "page")));
        }
        return BusinessServer.ok(BusinessServer.page(select(NEWS, "typeId", request.param("typeId")), intParam(request, "page")));
    }

    // ---- coupons ------------------------------------------------------------------------------

    /** Claims a coupon for the user given as clientId; a coupon is held once. */
    private static synchronized Object sendCoupon(BusinessServer.Request request) {
        Map<String, String> body = jsonBody(request);
        String couponId = body.get("couponId");
        String userId = body.get("clientId");
        if (userId == null || userId.isEmpty()) {
            return BusinessServer.fail("请先登录");
        }
        if (select(COUPON, "couponId", couponId).isEmpty() || couponId == null) {
            return BusinessServer.fail("优惠券不存在");
        }
        return hold(userId, couponId);
    }

    private static synchronized Object hold(String userId, String couponId) {
        List<Map<String, Object>> held = HELD_COUPONS.computeIfAbsent(userId, id -> new ArrayList<>());
        for (Map<String, Object> coupon : held) {
            if (couponId.equals(coupon.get("couponId"))) {
                return BusinessServer.fail("已领取过该优惠券");
            }
        }
        held.add(BusinessServer.map("couponId", couponId, "used", false));
        return BusinessServer.reply(true, "领取成功", null);
    }

    /** The user's coupons: unused, used (cancelled) and expired. */
    private static synchronized Object myCoupons(BusinessServer.Request request) {
        List<Map<String, Object>> unused = new ArrayList<>();
        List<Map<String, Object>> cancelled = new ArrayList<>();
        List<Map<String, Object>> expired = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map<String, Object> held : HELD_COUPONS.getOrDefault(request.param("userId"), Collections.emptyList())) {
            List<Map<String, Object>> coupons = select(COUPON, "couponId", String.valueOf(held.get("couponId")));
            if (coupons.isEmpty()) {
                continue;
            }
            Map<String, Object> coupon = coupons.get(0);
            Map<String, Object> sent = BusinessServer.map("couponId", coupon.get("couponId"), "couponName", coupon.get("couponName"),
                    "description", coupon.get("couponDescription"), "useMoney", coupon.get("couponMoney"),
                    "couponClass", coupon.get("couponClass"), "startDate", coupon.get("startDate"), "endDate", coupon.get("endDate"));
            Object endDate = coupon.get("endDate");
            if (Boolean.TRUE.equals(held.get("used"))) {
                cancelled.add(sent);
            } else if (endDate != null && Long.parseLong(String.valueOf(endDate)) < now) {
                expired.add(sent);
            } else {
                unused.add(sent);
            }
        }
        List<Map<String, Object>> data = new ArrayList<>();
        data.add(BusinessServer.map("unused", unused, "cancelled", cancelled, "haveExpired", expired));
        return BusinessServer.ok(data);
    }

    /** The coupon of a scanned instrument, for the user in the body. */
    private static synchronized Object deviceCoupon(BusinessServer.Request request) {
        Map<String, String> body = jsonBody(request);
        List<Map<String, Object>> coupons = select(DEVICE_COUPON, "deviceCode", body.get("deviceCode"));
        if (body.get("deviceCode") == null || coupons.isEmpty()) {
            return BusinessServer.fail("该仪器没有优惠券");
        }
        if (body.get("userId") == null || body.get("userId").isEmpty()) {
            return BusinessServer.fail("请先登录");
        }
        return hold(body.get("userId"), String.valueOf(coupons.get(0).get("couponId")));
    }

    // ---- brand education ----------------------------------------------------------------------

    private static Object books(BusinessServer.Request request) {
        List<Map<String, Object>> books = new ArrayList<>();
        for (Map<String, Object> book : select(BOOK, "barndMargessId", request.param("barndMargessId"))) {
            if (matches(book, "videoId", request.param("videoId"))) {
                books.add(book);
            }
        }
        return BusinessServer.ok(books);
    }

    /** One more view of a brand video or picture. */
    private static synchronized Object countView(BusinessServer.Request request, String table, String idField) {
        String id = jsonBody(request).get(idField);
        for (Map<String, Object> row : TABLES.getOrDefault(table, Collections.emptyList())) {
            if (String.valueOf(row.get(idField)).equals(id)) {
                Object count = row.get("lookCount");
                row.put("lookCount", String.valueOf((count == null ? 0 : Integer.parseInt(String.valueOf(count))) + 1));
                return BusinessServer.reply(true, "成功", null);
            }
        }
        return BusinessServer.fail("不存在");
    }

    // ---- top 10 -------------------------------------------------------------------------------

    /** How many instrument starts the company has in all. */
    private static Object useSum(BusinessServer.Request request) {
        int sum = 0;
        for (Map<String, Object> use : select(INSTRUMENT_USE, "companyId", request.param("companyId"))) {
            sum += Integer.parseInt(String.valueOf(use.get("useCnt")));
        }
        return BusinessServer.ok(BusinessServer.map("sumMuch", String.valueOf(sum)));
    }

    /** The ten stores (ucbi: of the team, usbi: of the company) with the most instrument starts. */
    private static Object topTen(BusinessServer.Request request) {
        List<Map<String, Object>> uses = select(INSTRUMENT_USE, "companyId", request.param("companyId"));
        uses.sort((a, b) -> Integer.parseInt(String.valueOf(b.get("useCnt"))) - Integer.parseInt(String.valueOf(a.get("useCnt"))));
        List<Map<String, Object>> top = new ArrayList<>();
        for (Map<String, Object> use : uses.subList(0, Math.min(10, uses.size()))) {
            top.add(BusinessServer.map("stroeName", use.get("stroeName"), "stroeIcon", use.get("stroeIcon"), "useCnt", String.valueOf(use.get("useCnt"))));
        }
        return BusinessServer.ok(top);
    }
}
