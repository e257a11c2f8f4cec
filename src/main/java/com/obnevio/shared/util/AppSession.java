/*
 * Wraps one private SharedPreferences file in static getters, setters and clear methods, so
 * callers pass values rather than key strings. String reads go through get, which gives "" for a
 * missing key, and every write in the class ends in apply, which updates the in-memory map at once
 * and writes the disk file in the background. Several method names share one key, such as getToken
 * and getTokenCode or setUserPath and setIocImg, so a value written through one name is read back
 * through any of the others. Per-item entries carry the cache_, seen_ or int_ prefix, which lets
 * clearCache sweep them without touching the fixed keys. A few public static fields sit beside the
 * store and live only in process memory.
 */
package com.obnevio.shared.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.responsebean.UserInfoEntity;

import java.util.regex.Pattern;

/**
 * 会话与偏好存储
 * <p/>
 * Keeps the login token, the user, shop and grade fields, the cart JSON, the bluetooth session,
 * the read-message cache and the guide flags in the "gdkjmr" SharedPreferences, the same file the
 * login screens write the token to. Every value survives a restart; clearing a key removes it.
 */
public class AppSession {

    /**
     * Renaming this file makes every accessor read a new, empty file, and values stored under the
     * old name are no longer found.
     */
    private static final String PREFS_NAME = "gdkjmr";

    // 登录与用户
    private static final String KEY_TOKEN = "token";
    /**
     * Holds the Gson JSON of the whole user record. The single user fields below are separate
     * keys, so saving the record does not change them, and saving them does not change the record.
     */
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "userName";
    /**
     * The key string is "iocImg". getUserPath, getIconUrl and getUserIcon all read it.
     */
    private static final String KEY_USER_PATH = "iocImg";
    private static final String KEY_GRADE = "grade";
    private static final String KEY_COMMERCIAL_CODE = "commercialCode";
    private static final String KEY_COMMERCIAL_NAME = "commercialName";
    private static final String KEY_COMPANY_ID = "companyId";
    private static final String KEY_COMPANY_NAME = "companyName";
    private static final String KEY_AUTHORIZATION_TEAMID = "authorizationTeamid";
    private static final String KEY_COMM_ROLE_ID = "commRoleId";
    private static final String KEY_INVITATION_CODE = "invitationCode";
    private static final String KEY_UNIONID = "unionid";
    private static final String KEY_BANG_COIN = "bangCoin";
    private static final String KEY_MY_CNT = "myCnt";
    private static final String KEY_SURPLUS_MONEY = "surplusMoney";

    // 微信关注
    private static final String KEY_WX_CODE = "wxcode";
    /**
     * clearWxInfo removes these three WeChat values together.
     */
    private static final String KEY_WX_ZXING_Q = "wxZxingQ";
    private static final String KEY_WX_NICKNAME = "wxNickname";

    // 购物车与缓存
    private static final String KEY_SHOPPING_CAR_GOODS_JSON = "ShoppingCarGoodsJson";
    /**
     * This key has no prefix, so clearCache keeps the contacts JSON.
     */
    private static final String KEY_CONTACTS_CACHE = "contactsCache";
    private static final String KEY_PENDING_VALUE = "pendingValue";
    /**
     * Goes in front of a message id, so id "42" is stored as "cache_42". clearCache removes every
     * key that starts with this prefix.
     */
    private static final String PREFIX_CACHE = "cache_";
    /**
     * markSeen stores id "7" under "seen_7". It checks only whether the key is present and never
     * reads the value.
     */
    private static final String PREFIX_SEEN = "seen_";
    /**
     * Keeps int entries apart from string entries of the same name. saveInt("a", 3) writes
     * "int_a", so a string stored under "a" is not overwritten, and getString never meets an int
     * there, which would throw ClassCastException.
     */
    private static final String PREFIX_INT = "int_";

    // 引导与订阅
    private static final String KEY_GUIDE = "guide";
    private static final String KEY_GUIDE_FLAG = "guideFlag";
    private static final String KEY_LOGINED = "logined";
    private static final String KEY_SUBSCRIBE_FLAG = "subscribeFlag";

    // 蓝牙会话
    private static final String KEY_BT_OPEN = "BtOpen";
    /**
     * BtKey and BtKey2 are plain strings. clearBtSession removes both, together with the address
     * and the use count.
     */
    private static final String KEY_BT_KEY = "BtKey";
    private static final String KEY_BT_KEY2 = "BtKey2";
    private static final String KEY_BT_ADDRESS = "BtAddress";
    /**
     * Stored as an int, unlike most keys here. It is read with getInt and must not be written
     * through saveString.
     */
    private static final String KEY_BT_TIME = "BtTime";
    private static final String KEY_BT_USED = "BtUsed";
    /**
     * The light count and the warning are strings. clearBtMode removes this pair.
     */
    private static final String KEY_BT_LIGHT_NUM = "BtLightNum";
    private static final String KEY_BT_LIGHT_WARN = "BtLightWarn";
    /**
     * Stored as a long through getLong and putLong.
     */
    private static final String KEY_LAST_START_TIME = "LastStartTime";

    /** 中国大陆手机号：1开头的11位数字 */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /** 未读的待处理消息数，只在内存中 */
    public static int pendingInt = 0;
    /** 未读的租金通知数，只在内存中 */
    public static int spareInt = 0;
    /** 当前用户的手机号 */
    public static String userPhone = "";
    /**
     * Kept only in process memory, like the fields above, so it is "" again after each restart.
     */
    public static String phone = "";

    /**
     * Fetched from the application context on each call. The platform returns one shared instance
     * per file name within a process, so all accessors see the same map. With MODE_PRIVATE, only
     * this app can read the file.
     */
    private static SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "" and never as null, so callers should test with isEmpty. Because
     * putString with a null value removes the key, a null that was stored also reads back as "".
     */
    private static String get(String key) {
        return prefs().getString(key, "");
    }

    /**
     * apply returns without waiting for disk, and the next get in this process already sees the
     * new value.
     */
    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Puts all the given keys into one editor, so they disappear in a single apply.
     */
    private static void remove(String... keys) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    // ***************************************
    // * 通用存取
    // ***************************************

    public static String getStringByKey(String key) {
        // Uses the raw key with no prefix, so it can read any named key above. For example,
        // getStringByKey("token") returns the same value as getToken().
        return get(key);
    }

    public static void saveString(String key, String value) {
        // Can overwrite any named key. It would also replace an int key such as BtTime with a
        // string, after which getInt on that key throws ClassCastException.
        put(key, value);
    }

    /**
     * Per-key int, e.g. the minimum order count of a goods item; 0 when nothing was saved.
     */
    public static int getInt(String key) {
        // Reads "int_" + key. After saveInt("g1", 5), getInt("g1") gives 5. An unsaved key gives
        // 0, which looks the same as a saved 0.
        return prefs().getInt(PREFIX_INT + key, 0);
    }

    public static void saveInt(String key, int value) {
        prefs().edit().putInt(PREFIX_INT + key, value).apply();
    }

    // ***************************************
    // * 手机号校验与图片采样
    // ***************************************

    /**
     * True when the number is not an 11-digit mainland mobile number starting with 13 to 19.
     */
    public static boolean isInvalidPhone(String phone) {
        // Because of trim, an 11-digit number with spaces around it still passes. A null number
        // counts as invalid instead of throwing. A number whose second digit is 2 fails, and so
        // does a 10-digit number.
        return phone == null || !PHONE_PATTERN.matcher(phone.trim()).matches();
    }

    /**
     * Picks a BitmapFactory inSampleSize from the file size: up to 200 KB keeps full size, each
     * further step halves the sides again.
     */
    public static int sizeToLevel(long fileLength) {
        // Integer division truncates. A file of 205,823 bytes gives kb 200 and therefore level 1,
        // and a negative length also gives 1.
        long kb = fileLength / 1024;
        if (kb <= 200) {
            return 1;
        } else if (kb <= 1024) {
            return 2;
        } else if (kb <= 4 * 1024) {
            // For example, a 3 MB file gives kb 3072, which is above 1024 and within 4096, so the
            // level is 4.
            return 4;
        } else {
            // Every size above 4 MB gives 8, and there is no larger step.
            return 8;
        }
    }

    // ***************************************
    // * token
    // ***************************************

    public static String getToken() {
        return get(KEY_TOKEN);
    }

    /**
     * Reads the same key as getToken.
     */
    public static String getTokenCode() {
        return get(KEY_TOKEN);
    }

    public static void setToken(String token) {
        put(KEY_TOKEN, token);
    }

    /**
     * Writes the same key as setToken.
     */
    public static void saveToken(String token) {
        put(KEY_TOKEN, token);
    }

    public static void clearToken() {
        // Removes only the token. The user record and the user fields stay until their own clear
        // methods run.
        remove(KEY_TOKEN);
    }

    // ***************************************
    // * 用户信息
    // ***************************************

    /**
     * The whole user record, kept as JSON; null when none was saved.
     */
    public static UserInfoEntity.DataBean getUserInfo() {
        // A missing key and an empty string both give null, so callers must null-check the result.
        String json = get(KEY_USER_INFO);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Fields missing from the JSON keep Gson defaults. Text that is not valid JSON makes
        // fromJson throw JsonSyntaxException.
        return new Gson().fromJson(json, UserInfoEntity.DataBean.class);
    }

    public static void setUserInfo(UserInfoEntity.DataBean userInfo) {
        // Gson writes a null record as "null", and getUserInfo parses that back to null.
        put(KEY_USER_INFO, new Gson().toJson(userInfo));
    }

    public static void saveUserInfo(UserInfoEntity.DataBean userInfo) {
        setUserInfo(userInfo);
    }

    public static void clearUserInfo() {
        remove(KEY_USER_INFO);
    }

    public static String getUserId() {
        return get(KEY_USER_ID);
    }

    public static void setUserId(String userId) {
        put(KEY_USER_ID, userId);
    }

    public static void saveUserId(String userId) {
        put(KEY_USER_ID, userId);
    }

    public static void clearUserId() {
        remove(KEY_USER_ID);
    }

    public static String getUserName() {
        return get(KEY_USER_NAME);
    }

    public static void setUserName(String userName) {
        put(KEY_USER_NAME, userName);
    }

    public static void saveUserName(String userName) {
        put(KEY_USER_NAME, userName);
    }

    public static void clearUserName() {
        remove(KEY_USER_NAME);
    }

    /**
     * 头像地址（iocImg）
     */
    public static String getUserPath() {
        return get(KEY_USER_PATH);
    }

    /**
     * Same key as getUserPath.
     */
    public static String getIconUrl() {
        return get(KEY_USER_PATH);
    }

    public static String getUserIcon() {
        return get(KEY_USER_PATH);
    }

    public static void setUserPath(String path) {
        put(KEY_USER_PATH, path);
    }

    /**
     * setIocImg and saveIocImg write the same key as setUserPath.
     */
    public static void setIocImg(String iocImg) {
        put(KEY_USER_PATH, iocImg);
    }

    public static void saveIocImg(String iocImg) {
        put(KEY_USER_PATH, iocImg);
    }

    public static void clearUserPath() {
        remove(KEY_USER_PATH);
    }

    /**
     * 会员等级，数字字符串
     */
    public static String getGrade() {
        // Kept as a string, so an unsaved grade reads as "" rather than as a number.
        return get(KEY_GRADE);
    }

    public static void setGrade(String grade) {
        put(KEY_GRADE, grade);
    }

    public static void saveGrade(String grade) {
        put(KEY_GRADE, grade);
    }

    public static void clearGrade() {
        remove(KEY_GRADE);
    }

    public static String getUserPhone() {
        // Returns the in-memory field, not a stored key. After a restart it is "" until code
        // assigns userPhone again.
        return userPhone;
    }

    // ***************************************
    // * 店铺与公司
    // ***************************************

    public static String getCommercialCode() {
        return get(KEY_COMMERCIAL_CODE);
    }

    public static void setCommercialCode(String commercialCode) {
        put(KEY_COMMERCIAL_CODE, commercialCode);
    }

    public static void saveCommercialCode(String commercialCode) {
        put(KEY_COMMERCIAL_CODE, commercialCode);
    }

    public static void clearCommercialCode() {
        remove(KEY_COMMERCIAL_CODE);
    }

    public static String getCommercialName() {
        return get(KEY_COMMERCIAL_NAME);
    }

    public static void setCommercialName(String commercialName) {
        put(KEY_COMMERCIAL_NAME, commercialName);
    }

    public static void saveCommercialName(String commercialName) {
        put(KEY_COMMERCIAL_NAME, commercialName);
    }

    public static String getCompanyId() {
        return get(KEY_COMPANY_ID);
    }

    public static void setCompanyId(String companyId) {
        put(KEY_COMPANY_ID, companyId);
    }

    public static void saveCompanyId(String companyId) {
        put(KEY_COMPANY_ID, companyId);
    }

    public static void clearCompanyId() {
        remove(KEY_COMPANY_ID);
    }

    public static String getCompanyName() {
        return get(KEY_COMPANY_NAME);
    }

    public static void setCompanyName(String companyName) {
        put(KEY_COMPANY_NAME, companyName);
    }

    public static void saveCompanyName(String companyName) {
        put(KEY_COMPANY_NAME, companyName);
    }

    public static void clearCompanyName() {
        remove(KEY_COMPANY_NAME);
    }

    /**
     * 授权团队
     */
    public static String getAuthorizationTeamid() {
        return get(KEY_AUTHORIZATION_TEAMID);
    }

    public static void setAuthorizationTeamid(String authorizationTeamid) {
        put(KEY_AUTHORIZATION_TEAMID, authorizationTeamid);
    }

    /**
     * setAuthorizationTeamid, setAuthorizationTeamId and saveAuthorizationTeamId all write one
     * key; the names differ only in letter case and prefix.
     */
    public static void setAuthorizationTeamId(String authorizationTeamid) {
        put(KEY_AUTHORIZATION_TEAMID, authorizationTeamid);
    }

    public static void saveAuthorizationTeamId(String authorizationTeamid) {
        put(KEY_AUTHORIZATION_TEAMID, authorizationTeamid);
    }

    public static void clearAuthorizationTeamid() {
        remove(KEY_AUTHORIZATION_TEAMID);
    }

    /**
     * 店内角色，如 DUTY_DZ（店长）、DUTY_FZR（负责人）
     */
    public static String getCommRoleId() {
        return get(KEY_COMM_ROLE_ID);
    }

    public static void setCommRoleId(String commRoleId) {
        put(KEY_COMM_ROLE_ID, commRoleId);
    }

    public static void saveCommRoleId(String commRoleId) {
        put(KEY_COMM_ROLE_ID, commRoleId);
    }

    public static void clearCommRoleId() {
        remove(KEY_COMM_ROLE_ID);
    }

    /**
     * 邀请码
     */
    public static String getInvitCode() {
        return get(KEY_INVITATION_CODE);
    }

    public static void setInvitCode(String invitationCode) {
        put(KEY_INVITATION_CODE, invitationCode);
    }

    /**
     * setInvitCode, setInvitationCode and saveInvitationCode all write the "invitationCode" key,
     * and getInvitCode reads it.
     */
    public static void setInvitationCode(String invitationCode) {
        put(KEY_INVITATION_CODE, invitationCode);
    }

    public static void saveInvitationCode(String invitationCode) {
        put(KEY_INVITATION_CODE, invitationCode);
    }

    public static void clearInvitCode() {
        remove(KEY_INVITATION_CODE);
    }

    public static void setUnionid(String unionid) {
        put(KEY_UNIONID, unionid);
    }

    /**
     * setUnionid, setUnionId and saveUnionid share one key.
     */
    public static void setUnionId(String unionid) {
        put(KEY_UNIONID, unionid);
    }

    public static void saveUnionid(String unionid) {
        put(KEY_UNIONID, unionid);
    }

    public static void clearUnionid() {
        remove(KEY_UNIONID);
    }

    // ***************************************
    // * 资产：帮币、爱康币、余额
    // ***************************************

    public static String getBangCoin() {
        return get(KEY_BANG_COIN);
    }

    public static void setBangCoin(String bangCoin) {
        put(KEY_BANG_COIN, bangCoin);
    }

    public static void saveBangCoin(String bangCoin) {
        put(KEY_BANG_COIN, bangCoin);
    }

    public static void clearBangCoin() {
        remove(KEY_BANG_COIN);
    }

    public static String getMyCnt() {
        return get(KEY_MY_CNT);
    }

    /**
     * Same key as getMyCnt.
     */
    public static String getCoinCount() {
        return get(KEY_MY_CNT);
    }

    public static void setMyCnt(String myCnt) {
        put(KEY_MY_CNT, myCnt);
    }

    public static void saveMyCnt(String myCnt) {
        put(KEY_MY_CNT, myCnt);
    }

    public static void clearMyCnt() {
        remove(KEY_MY_CNT);
    }

    public static String getSurplusMoney() {
        return get(KEY_SURPLUS_MONEY);
    }

    /**
     * Same key as getSurplusMoney.
     */
    public static String getBalance() {
        return get(KEY_SURPLUS_MONEY);
    }

    public static void setSurplusMoney(String surplusMoney) {
        put(KEY_SURPLUS_MONEY, surplusMoney);
    }

    /**
     * setSuplusMoney, setSurplusMoney and saveSurplusMoney all write "surplusMoney".
     */
    public static void setSuplusMoney(String surplusMoney) {
        put(KEY_SURPLUS_MONEY, surplusMoney);
    }

    public static void saveSurplusMoney(String surplusMoney) {
        put(KEY_SURPLUS_MONEY, surplusMoney);
    }

    // ***************************************
    // * 微信关注信息
    // ***************************************

    public static String getWxcode() {
        return get(KEY_WX_CODE);
    }

    public static void setWxcode(String wxcode) {
        put(KEY_WX_CODE, wxcode);
    }

    public static String getWxZxingQ() {
        return get(KEY_WX_ZXING_Q);
    }

    public static void setWxZxingQ(String wxZxingQ) {
        put(KEY_WX_ZXING_Q, wxZxingQ);
    }

    public static String getWxNickname() {
        return get(KEY_WX_NICKNAME);
    }

    public static void setWxNickname(String wxNickname) {
        put(KEY_WX_NICKNAME, wxNickname);
    }

    public static void clearWxInfo() {
        // The three keys go out in one editor, so no reader sees one WeChat value cleared while
        // another is kept.
        remove(KEY_WX_CODE, KEY_WX_ZXING_Q, KEY_WX_NICKNAME);
    }

    // ***************************************
    // * 购物车
    // ***************************************

    public static String getShoppingCarGoodsJson() {
        return get(KEY_SHOPPING_CAR_GOODS_JSON);
    }

    /**
     * Same key as getShoppingCarGoodsJson.
     */
    public static String getCartJson() {
        return get(KEY_SHOPPING_CAR_GOODS_JSON);
    }

    public static void setShoppingCarGoodsJson(String json) {
        put(KEY_SHOPPING_CAR_GOODS_JSON, json);
    }

    /**
     * Same key as setShoppingCarGoodsJson.
     */
    public static void saveCartJson(String json) {
        put(KEY_SHOPPING_CAR_GOODS_JSON, json);
    }

    public static void clearShoppingCarGoodsJson() {
        remove(KEY_SHOPPING_CAR_GOODS_JSON);
    }

    // ***************************************
    // * 已读消息缓存、通讯录缓存
    // ***************************************

    /**
     * The value saved for a message id, "" when the message was never read.
     */
    public static String getCache(String key) {
        return get(PREFIX_CACHE + key);
    }

    /**
     * Performs the same lookup as getCache, under another name.
     */
    public static String getReadFrontId(String frontId) {
        return get(PREFIX_CACHE + frontId);
    }

    public static void saveCache(String key, String value) {
        put(PREFIX_CACHE + key, value);
    }

    /**
     * Removes every read-message and seen-course mark.
     */
    public static void clearCache() {
        SharedPreferences sp = prefs();
        SharedPreferences.Editor editor = sp.edit();
        // The map returned by getAll must not be modified, so removals are queued on the editor
        // and applied together at the end. Keys without the two prefixes, such as contactsCache
        // and the int_ entries, are kept.
        for (String key : sp.getAll().keySet()) {
            if (key.startsWith(PREFIX_CACHE) || key.startsWith(PREFIX_SEEN)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /**
     * Marks the id as seen. Returns true when it had been marked before, false on the first call.
     */
    public static boolean markSeen(String id) {
        String key = PREFIX_SEEN + id;
        // contains checks only that the key exists. An id stored with any value counts as seen.
        if (prefs().contains(key)) {
            return true;
        }
        // Stores the id itself as the value. A null id makes the key "seen_null", and putString
        // with null removes rather than stores, so such an id is never marked and each call
        // returns false.
        put(key, id);
        return false;
    }

    public static String getContactsCache() {
        // This key has no cache_ prefix, so clearCache leaves it in place.
        return get(KEY_CONTACTS_CACHE);
    }

    public static void setContactsCache(String json) {
        put(KEY_CONTACTS_CACHE, json);
    }

    public static String getPendingValue() {
        return get(KEY_PENDING_VALUE);
    }

    public static void setPendingValue(String json) {
        put(KEY_PENDING_VALUE, json);
    }

    // ***************************************
    // * 引导与订阅标记
    // ***************************************

    public static String getGuide() {
        return get(KEY_GUIDE);
    }

    public static void setGuide(String guide) {
        put(KEY_GUIDE, guide);
    }

    public static void clearGuide() {
        remove(KEY_GUIDE);
    }

    public static String getGuideFlag() {
        return get(KEY_GUIDE_FLAG);
    }

    public static void setGuideFlag(String flag) {
        put(KEY_GUIDE_FLAG, flag);
    }

    public static String getLogined() {
        // Stored as text, not as a boolean. Before it is first set, it reads as "".
        return get(KEY_LOGINED);
    }

    public static void setLogined(String logined) {
        put(KEY_LOGINED, logined);
    }

    public static String getSubscribeFlag() {
        return get(KEY_SUBSCRIBE_FLAG);
    }

    public static void setSubscribeFlag(String flag) {
        put(KEY_SUBSCRIBE_FLAG, flag);
    }

    public static void clearSubscribed() {
        remove(KEY_SUBSCRIBE_FLAG);
    }

    // ***************************************
    // * 蓝牙会话
    // ***************************************

    /**
     * "open" while an instrument session is running, "" otherwise.
     */
    public static String getBtOpen() {
        return get(KEY_BT_OPEN);
    }

    public static void setBtOpen(String open) {
        put(KEY_BT_OPEN, open);
    }

    public static void clearBtOpen() {
        // Removes the same key as clearBtStatus.
        remove(KEY_BT_OPEN);
    }

    public static String getBtKey() {
        return get(KEY_BT_KEY);
    }

    public static void setBtKey(String key) {
        put(KEY_BT_KEY, key);
    }

    public static void clearBtKey() {
        remove(KEY_BT_KEY);
    }

    public static String getBtKey2() {
        return get(KEY_BT_KEY2);
    }

    public static void setBtKey2(String key) {
        put(KEY_BT_KEY2, key);
    }

    public static void clearBtKey2() {
        remove(KEY_BT_KEY2);
    }

    public static String getBtAddress() {
        return get(KEY_BT_ADDRESS);
    }

    public static void setBtAddress(String address) {
        put(KEY_BT_ADDRESS, address);
    }

    public static void clearBtAddress() {
        remove(KEY_BT_ADDRESS);
    }

    /**
     * Seconds of instrument time left, 0 when none.
     */
    public static int getBtTime() {
        // Defaults to 0 when unset. getInt would throw ClassCastException if this key had been
        // written as a string.
        return prefs().getInt(KEY_BT_TIME, 0);
    }

    public static void setBtTime(int seconds) {
        prefs().edit().putInt(KEY_BT_TIME, seconds).apply();
    }

    public static void clearBtTime() {
        remove(KEY_BT_TIME);
    }

    public static int getBtUsed() {
        // Also an int key; it is removed by clearBtSession and clearBtUsed.
        return prefs().getInt(KEY_BT_USED, 0);
    }

    public static void setBtUsed(int used) {
        prefs().edit().putInt(KEY_BT_USED, used).apply();
    }

    public static void clearBtUsed() {
        remove(KEY_BT_USED);
    }

    public static String getBtLightNum() {
        return get(KEY_BT_LIGHT_NUM);
    }

    public static void setBtLightNum(String lightNum) {
        put(KEY_BT_LIGHT_NUM, lightNum);
    }

    public static void clearBtLightNum() {
        remove(KEY_BT_LIGHT_NUM);
    }

    public static String getBtLightWarn() {
        return get(KEY_BT_LIGHT_WARN);
    }

    public static void setBtLightWarn(String lightWarn) {
        put(KEY_BT_LIGHT_WARN, lightWarn);
    }

    public static void clearBtLightWarn() {
        remove(KEY_BT_LIGHT_WARN);
    }

    /**
     * Millis of the last session start, 0 when none.
     */
    public static long getLastStartTime() {
        // Read as a long, so a value written through putInt or saveString would throw
        // ClassCastException here.
        return prefs().getLong(KEY_LAST_START_TIME, 0L);
    }

    public static void setLastStartTime(long millis) {
        prefs().edit().putLong(KEY_LAST_START_TIME, millis).apply();
    }

    public static void clearLastStartTime() {
        remove(KEY_LAST_START_TIME);
    }

    /**
     * The light counter and warning level of the running instrument.
     */
    public static void clearBtMode() {
        // The keys, the address, the time and the open flag are not affected.
        remove(KEY_BT_LIGHT_NUM, KEY_BT_LIGHT_WARN);
    }

    /**
     * The keys, address and use count bought for the session.
     */
    public static void clearBtSession() {
        // BtOpen, BtTime, the light pair and LastStartTime remain after this call, and each has
        // its own clear method.
        remove(KEY_BT_KEY, KEY_BT_KEY2, KEY_BT_ADDRESS, KEY_BT_USED);
    }

    /**
     * The open flag, so the home page hides the instrument entry.
     */
    public static void clearBtStatus() {
        // Removes the same key as clearBtOpen.
        remove(KEY_BT_OPEN);
    }
}
