// Part of the stand-in business server (see BusinessServer): the account endpoints of the app's
// own part "account, settings and the Mine tab": SMS codes, store registration and settlement
// with an invitation code, password reset and change, the user's profile and teacher card,
// invitation share, version check and app feedback. What the app posts is kept here and answers
// its later requests; the accounts themselves are in Users.
package standin;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountEndpoints {

    /** The invitation code the register screen fills in by default ("默认邀请码"). */
    public static final String DEFAULT_INVITATION_CODE = "888888";

    /** What the server holds about a user beyond the account: name, sex, avatar and store. */
    static final class Profile {
        String realName;
        String sex = "0";
        String iocImg;
        String commercialName;
        String commercialCode;
        String commercialAddress;
        String provinceName;
        String cityName;
        String areaName;
        String companyId;
        String companyName;
        /** The user's role in the store (DUTY_DZ: its owner, 店长). */
        String commRoleId;
        String userReferrer;
        String lat;
        String lng;
        List<String> storeImages = new ArrayList<>();
        int grade;
        String gradeName;
        String earnings = "0.00";
        String coupons = "0";
        Map<String, Object> teacher;
    }

    private static final Map<String, Profile> PROFILES = new HashMap<>();
    private static final Map<String, String> SMS_CODES = new HashMap<>();
    private static final List<String> TRADES = new ArrayList<>();
    private static final List<Map<String, Object>> FEEDBACKS = new ArrayList<>();
    private static final List<String> SHARES = new ArrayList<>();
    private static Map<String, Object> shareInfo;
    private static Map<String, Object> version;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register() {
        BusinessServer.route("appMnsTest/send", AccountEndpoints::sendSmsCode);
        BusinessServer.route("appmycomm/insertCommrep", AccountEndpoints::insertCommrep);
        BusinessServer.route("appmycomm/cic", AccountEndpoints::checkInvitationCode);
        BusinessServer.route("appsysnrblogin/updatePwd", AccountEndpoints::resetPassword);
        BusinessServer.route("appsysnrblogin/updateUserPwd", AccountEndpoints::changePassword);
        // appsysnrblogin/getUserInfo on the main and back-end hosts, app/getUserInfo on /app/
        BusinessServer.route("getUserInfo", AccountEndpoints::userInfo);
        BusinessServer.route("appsysnrblogin/updateUserInfo", AccountEndpoints::updateUserInfo);
        BusinessServer.route("apptalented/selteacherdata", AccountEndpoints::teacherData);
        BusinessServer.route("apptalented/installteacherinfo", AccountEndpoints::installTeacherInfo);
        BusinessServer.route("apptalented/updateteacheriscancel", AccountEndpoints::updateTeacherIsCancel);
        BusinessServer.route("apptalented/selteachertrade", AccountEndpoints::teacherTrades);
        BusinessServer.route("appsharenrb/getshareinfo", AccountEndpoints::shareInfo);
        BusinessServer.route("appsharenrb/getuserShare", AccountEndpoints::userShare);
        BusinessServer.route("appversion/check", AccountEndpoints::checkVersion);
        BusinessServer.route("appfault/feedback", AccountEndpoints::feedback);
        BusinessServer.route("appuserproperty/getproperty", AccountEndpoints::property);
    }

    // ---- seed data a test adds --------------------------------------------------------------

    /** An existing store account (a company of its own) and its owner, e.g. one whose invitation code a test uses. */
    public static synchronized Users.User addStore(String phone, String password, String storeName, String realName) {
        Users.User user = Users.register(phone, password);
        Profile profile = profileOf(user);
        profile.realName = realName;
        profile.commercialName = storeName;
        profile.commercialCode = "C" + user.userId;
        profile.companyId = profile.commercialCode;
        profile.companyName = storeName;
        profile.commRoleId = "DUTY_DZ";
        return user;
    }

    /** The user's level in the partner hierarchy, as the back office grades it (e.g. 2, "合伙人"). */
    public static synchronized void setGrade(Users.User user, int grade, String gradeName) {
        profileOf(user).grade = grade;
        profileOf(user).gradeName = gradeName;
    }

    /** What the back office totals for the Mine tab beside the wallet and the cards: income and coupons. */
    public static synchronized void setEarningsAndCoupons(Users.User user, String earnings, int coupons) {
        Profile profile = profileOf(user);
        profile.earnings = earnings;
        profile.coupons = String.valueOf(coupons);
    }

    /** Adds a trade to the list the teacher card's "行业" picker shows. */
    public static synchronized void addTrade(String tradeName) {
        TRADES.add(tradeName);
    }

    /** Publishes an app version: the version check answers it from then on. */
    public static synchronized void publishVersion(int serverVersion, String updateInfo, String updateUrl,
                                                   boolean force) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("serverversion", String.valueOf(serverVersion));
        data.put("updateinfo", updateInfo);
        data.put("updateurl", updateUrl);
        data.put("lastforce", force ? "1" : "0");
        version = data;
    }

    /** Takes the published version back: the version check answers no version, as at the start. */
    public static synchronized void unpublishVersion() {
        version = null;
    }

    /** Sets the share card of the invitation page. */
    public static synchronized void setShareInfo(String urlHref, String titleText, String contentText,
                                                 String picturesImg) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("urlHref", urlHref);
        data.put("titleText", titleText);
        data.put("contentText", contentText);
        data.put("picturesImg", picturesImg);
        shareInfo = data;
    }

    // ---- what tests read back ----------------------------------------------------------------

    /** The last SMS code sent to this phone, or null. */
    public static synchronized String smsCode(String phone) {
        return SMS_CODES.get(phone);
    }

    /** The feedback the app sent, oldest first, each as the fields it posted. */
    public static synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(FEEDBACKS);
    }

    /** The invitation codes whose share the app reported, oldest first. */
    public static synchronized List<String> shares() {
        return new ArrayList<>(SHARES);
    }

    /** A field of the user's profile as getUserInfo answers it (realName, sex, commercialName...). */
    public static synchronized Object profileField(Users.User user, String field) {
        return userInfoOf(user).get(field);
    }

    /** A field of the user's teacher card, or null when there is none. */
    public static synchronized Object teacherField(Users.User user, String field) {
        Map<String, Object> teacher = profileOf(user).teacher;
        return teacher == null ? null : teacher.get(field);
    }

    // ---- endpoints -----------------------------------------------------------------------------

    private static synchronized Object sendSmsCode(BusinessServer.Request request) {
        String phone = request.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return BusinessServer.fail("请输入正确的手机号码");
        }
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        SMS_CODES.put(phone, code);
        // The app compares the code itself, so the reply carries it.
        return BusinessServer.ok(code);
    }

    /** Registers a store (register screen) or settles one in (settlement steps): a new account. */
    private static synchronized Object insertCommrep(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        String phone = string(form.get("commPhone"));
        String password = string(form.get("pwd"));
        String invitationCode = string(form.get("invitationCode"));
        if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) {
            return BusinessServer.fail("手机号和密码不能为空");
        }
        if (Users.byPhone(phone) != null) {
            return BusinessServer.fail("该手机号已注册");
        }
        Users.User inviter = byInvitationCode(invitationCode);
        if (inviter == null && !DEFAULT_INVITATION_CODE.equals(invitationCode)) {
            return BusinessServer.fail("邀请码不存在");
        }
        Users.User user = Users.register(phone, password);
        Profile profile = profileOf(user);
        profile.realName = string(form.get("personName"));
        if (profile.realName != null && !profile.realName.isEmpty()) {
            user.userName = profile.realName;
        }
        profile.commercialName = string(form.get("commName"));
        profile.commercialCode = "C" + user.userId;
        // the one who registers the store owns it
        profile.commRoleId = "DUTY_DZ";
        profile.commercialAddress = string(form.get("commAdd"));
        profile.provinceName = string(form.get("provinceName"));
        profile.cityName = string(form.get("cityName"));
        profile.areaName = string(form.get("areaName"));
        profile.lat = string(form.get("lat"));
        profile.lng = string(form.get("lng"));
        profile.companyId = string(form.get("comPanyId"));
        profile.companyName = string(form.get("comPanyName"));
        profile.userReferrer = string(form.get("userReferrer"));
        if ((profile.companyId == null || profile.companyId.isEmpty()) && inviter != null) {
            // registered with a store owner's code: the store joins the inviter's company
            profile.companyId = profileOf(inviter).companyId;
            profile.companyName = profileOf(inviter).companyName;
            profile.userReferrer = inviter.userId;
        }
        if (profile.companyId == null || profile.companyId.isEmpty()) {
            profile.companyId = profile.commercialCode;
            profile.companyName = profile.commercialName;
        }
        for (String key : new String[]{"upload0", "upload1"}) {
            if (form.get(key) != null) {
                profile.storeImages.add(string(form.get(key)));
            }
        }
        Object indoor = form.get("indoorImgArray");
        if (indoor instanceof List) {
            for (Object image : (List<?>) indoor) {
                profile.storeImages.add(string(image));
            }
        }
        String token = Users.newToken(user);
        return BusinessServer.ok(Collections.singletonList(Collections.singletonMap("tokenCode", token)));
    }

    /** Checks an invitation code: who invited and which company the new store joins. */
    private static synchronized Object checkInvitationCode(BusinessServer.Request request) {
        String code = request.param("invitationCode");
        Users.User inviter = byInvitationCode(code);
        Map<String, Object> data = new LinkedHashMap<>();
        if (inviter != null) {
            Profile profile = profileOf(inviter);
            data.put("userReferrer", inviter.userId);
            data.put("comPanyId", profile.companyId);
            data.put("comPanyName", profile.companyName);
        } else if (DEFAULT_INVITATION_CODE.equals(code)) {
            // "没有邀请码": no inviter, the new store is a company of its own
            data.put("userReferrer", "");
            data.put("comPanyId", "");
            data.put("comPanyName", "");
        } else {
            return BusinessServer.fail("邀请码不存在");
        }
        return BusinessServer.ok(data);
    }

    /** Forgotten password: desCode holds "<prefix>-<phone>-<new password>-<suffix>"; logs in. */
    private static synchronized Object resetPassword(BusinessServer.Request request) throws Exception {
        String desCode = request.param("desCode");
        if (desCode == null || desCode.isEmpty()) {
            return BusinessServer.fail("信息有误");
        }
        String[] parts = LoginEndpoints.fields(LoginEndpoints.decrypt(desCode));
        if (parts.length != 4) {
            return BusinessServer.fail("信息有误");
        }
        Users.User user = Users.byPhone(parts[1]);
        if (user == null) {
            return BusinessServer.fail("该手机号未注册");
        }
        Users.register(parts[1], parts[2]);
        String token = Users.newToken(user);
        return BusinessServer.ok(BusinessServer.GSON.toJson(
                Collections.singletonList(Collections.singletonMap("token", token))));
    }

    /** Changes the logged-in user's password: oldPwd and newPwd each DES-encrypted. */
    private static synchronized Object changePassword(BusinessServer.Request request) throws Exception {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        String oldPwd = request.param("oldPwd");
        String newPwd = request.param("newPwd");
        if (oldPwd == null || newPwd == null) {
            return BusinessServer.fail("密码不能为空");
        }
        if (!user.password.equals(LoginEndpoints.decrypt(oldPwd))) {
            return BusinessServer.fail("旧密码不正确");
        }
        user.password = LoginEndpoints.decrypt(newPwd);
        return BusinessServer.reply(true, "密码修改成功", null);
    }

    private static synchronized Object userInfo(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        return BusinessServer.ok(Collections.singletonList(userInfoOf(user)));
    }

    private static synchronized Object updateUserInfo(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        Profile profile = profileOf(user);
        profile.realName = request.param("realName");
        profile.sex = request.param("sex");
        if (request.param("iocImg") != null) {
            profile.iocImg = request.param("iocImg");
        }
        return BusinessServer.reply(true, "修改成功", null);
    }

    private static synchronized Object teacherData(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        String userId = request.param("userId");
        Users.User owner = userId == null ? user : byUserId(userId);
        return BusinessServer.ok(owner == null ? null : profileOf(owner).teacher);
    }

    /** Saves the teacher card the profile screen posts (fields left out keep their value). */
    private static synchronized Object installTeacherInfo(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        Map<String, Object> teacher = teacherOf(user, null);
        teacher.putAll(json(request));
        return BusinessServer.reply(true, "保存成功", null);
    }

    /** Publishes (isCancel "0") or withdraws (isCancel "1") a teacher card. */
    private static synchronized Object updateTeacherIsCancel(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        Map<String, Object> form = json(request);
        String homeTeacherId = string(form.get("homeTeacherId"));
        Map<String, Object> teacher = null;
        for (Profile profile : PROFILES.values()) {
            if (profile.teacher != null && homeTeacherId != null
                    && homeTeacherId.equals(profile.teacher.get("homeTeacherId"))) {
                teacher = profile.teacher;
            }
        }
        if (teacher == null) {
            if (homeTeacherId == null) {
                return BusinessServer.fail("没有找到人才信息");
            }
            teacher = teacherOf(user, homeTeacherId);
            if (form.get("teacherName") != null) {
                teacher.put("teacherName", form.get("teacherName"));
            }
        }
        teacher.put("isCancel", string(form.get("isCancel")));
        return BusinessServer.reply(true, "操作成功", null);
    }

    private static synchronized Object teacherTrades(BusinessServer.Request request) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (String trade : TRADES) {
            data.add(Collections.singletonMap("tradeName", trade));
        }
        return BusinessServer.ok(data);
    }

    private static synchronized Object shareInfo(BusinessServer.Request request) {
        if (shareInfo == null) {
            return BusinessServer.fail("暂无分享信息");
        }
        return BusinessServer.ok(shareInfo);
    }

    private static synchronized Object userShare(BusinessServer.Request request) {
        SHARES.add(request.param("invitationCode"));
        return BusinessServer.reply(true, "成功", null);
    }

    private static synchronized Object checkVersion(BusinessServer.Request request) {
        return BusinessServer.ok(version);
    }

    private static synchronized Object feedback(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        if (string(form.get("faultDescribe")) == null || string(form.get("faultDescribe")).isEmpty()) {
            return BusinessServer.fail("反馈意见不能为空");
        }
        form.putIfAbsent("createDate", System.currentTimeMillis());
        FEEDBACKS.add(form);
        return BusinessServer.reply(true, "提交成功", null);
    }

    /** The Mine tab's totals: paid once-cards held, wallet balance, income and coupons. */
    private static synchronized Object property(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        int cards = 0;
        for (Map<String, Object> order : CardEndpoints.orders()) {
            if (Boolean.TRUE.equals(order.get("paid")) && user.userId.equals(order.get("userId"))) {
                cards++;
            }
        }
        Profile profile = profileOf(user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cardProject", String.valueOf(cards));
        data.put("money", String.format("%.2f", TeamEndpoints.balance(user)));
        data.put("earnings", profile.earnings);
        data.put("coupon", profile.coupons);
        return BusinessServer.ok(data);
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static Map<String, Object> userInfoOf(Users.User user) {
        Profile profile = profileOf(user);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", user.userId);
        info.put("phone", user.phone);
        info.put("userName", user.userName);
        info.put("invitationCode", user.invitationCode);
        info.put("realName", profile.realName);
        info.put("sex", profile.sex);
        info.put("iocImg", profile.iocImg);
        info.put("commercialName", profile.commercialName);
        info.put("commercialCode", profile.commercialCode);
        info.put("companyId", profile.companyId);
        info.put("companyName", profile.companyName);
        info.put("authorizationTeamid", profile.companyId);
        info.put("commRoleId", profile.commRoleId);
        info.put("grade", profile.grade);
        info.put("gradeName", profile.gradeName);
        info.put("surplus_money", String.format("%.2f", TeamEndpoints.balance(user)));
        return info;
    }

    private static Profile profileOf(Users.User user) {
        Profile profile = PROFILES.get(user.userId);
        if (profile == null) {
            profile = new Profile();
            PROFILES.put(user.userId, profile);
        }
        return profile;
    }

    /** The user's teacher card, made (not yet published) when there is none. */
    private static Map<String, Object> teacherOf(Users.User user, String homeTeacherId) {
        Profile profile = profileOf(user);
        if (profile.teacher == null) {
            profile.teacher = new LinkedHashMap<>();
            profile.teacher.put("homeTeacherId", homeTeacherId != null ? homeTeacherId : "T" + user.userId);
            profile.teacher.put("dataId", user.userId);
            profile.teacher.put("isCancel", "1");
        }
        return profile.teacher;
    }

    private static Users.User byInvitationCode(String code) {
        for (Users.User user : Users.all()) {
            if (code != null && code.equals(user.invitationCode)) {
                return user;
            }
        }
        return null;
    }

    private static Users.User byUserId(String userId) {
        for (Users.User user : Users.all()) {
            if (userId.equals(user.userId)) {
                return user;
            }
        }
        return null;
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
