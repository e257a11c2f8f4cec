/*
 * Keeps an in-memory cache of CachedUser objects, keyed by user ID, in front of the user table
 * reached through UserDao and DbHelper. Reads check the cache first and, on a miss, load from
 * UserDao and store any non-null result, so later reads of the same ID skip the database. Writes
 * send the change to the database first and then patch the cached copy if one exists; no write
 * adds a new entry, so an uncached user is only loaded on its next read. Column, table and
 * selection keys come from the two string arrays built at class load, and the shared instance
 * comes from getInstance.
 */
package cn.zensaro.biz.cache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.zensaro.core.cache.Cache;
import cn.zensaro.core.cache.impl.HashObjectCache;
import cn.zensaro.core.db.DbSession;
import cn.zensaro.biz.chatroom.CachedUser;
import cn.zensaro.biz.conversation.DbHelper;
import cn.zensaro.biz.conversation.UserDao;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.send.UserInfoLoader;
import cn.zensaro.common.log.Logger;
import cn.zensaro.util.JsonUtils;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserInfoManager {

    // Column, table and selection strings, stored XOR-obfuscated
    private static final String[] strings = {
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16),
            decode("", 7, 63, 48, 8, 16)
    };

    // Column keys and log texts used by the memo name transaction, stored XOR-obfuscated
    private static final String[] transactionStrings = {
            decode("", 111, 53, 124, 47, 29),
            decode("", 111, 53, 124, 47, 29),
            decode("", 111, 53, 124, 47, 29),
            decode("", 111, 53, 124, 47, 29),
            decode("", 111, 53, 124, 47, 29)
    };

    /**
     * Holds only users read through getUser, getUserByAppKey or getUsers; the write methods only
     * change objects already in it.
     */
    private Cache<Long, CachedUser> userCache;
    /**
     * Stays null until the first getInstance call creates it.
     */
    private static UserInfoManager instance = null;

    /**
     * Private so the cache is only reached through getInstance.
     */
    private UserInfoManager() {
        userCache = new HashObjectCache<Long, CachedUser>();
    }

    // XORs each character with the key selected by its position modulo 5
    private static String decode(String encoded, int key0, int key1, int key2, int key3, int key4) {
        // Each character is XORed with one of five keys picked by its position, so index 7 uses
        // key2 because 7 % 5 is 2, and index 10 wraps back to key0; running the same keys over the
        // result again restores the input.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = key0;
                    break;
                case 1:
                    key = key1;
                    break;
                case 2:
                    key = key2;
                    break;
                case 3:
                    key = key3;
                    break;
                default:
                    key = key4;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        // Interning hands back the pooled instance, so equal keys share one String object.
        return new String(chars).intern();
    }

    /**
     * Synchronized so two first calls at once cannot each build an instance; every caller then
     * shares one cache.
     */
    public static synchronized UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    /**
     * These static lookups go straight to UserDao and neither read nor fill userCache.
     */
    public static long findUserId(SQLiteDatabase db, String appKey) {
        return UserDao.getUserID(db, appKey);
    }

    public static int getUserFlags(long userID) {
        return UserDao.getBlacklist(userID);
    }

    public static int getUserStatus(long userID) {
        return UserDao.getNoDisturb(userID);
    }

    public static int getUserLevel(long userID) {
        return UserDao.getFriendFlag(userID);
    }

    public static String getUsername(long userID) {
        return UserDao.getNoteName(userID);
    }

    public static String getAppKey(long userID) {
        return UserDao.getNoteText(userID);
    }

    public static String[] getUserTags(long userID) {
        return UserDao.getUserKeys(userID);
    }

    /**
     * The arguments reach UserDao.getFirstUserId in the other order, username first.
     */
    public static long findUserIdByName(String appKey, String username) {
        return UserDao.getFirstUserId(username, appKey);
    }

    /**
     * Ignores null so a lookup never stores a null value; the boolean tells whether anything was
     * stored.
     */
    private boolean cacheUser(CachedUser cu) {
        if (cu != null) {
            userCache.put(cu.getUserID(), cu);
            return true;
        }
        return false;
    }

    /**
     * Skips entries whose key or value is null, so IDs that still map to null after loading stay
     * out of the cache; always returns true.
     */
    private boolean cacheUsers(Map<Long, CachedUser> users) {
        for (Map.Entry<Long, CachedUser> entry : users.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                userCache.put(entry.getKey(), entry.getValue());
            }
        }
        return true;
    }

    private CachedUser getCachedUser(long userID) {
        return userCache.get(userID);
    }

    /**
     * A miss loads by ID and caches only a non-null result, so an unknown ID returns null and is
     * looked up in the database again on every call.
     */
    public final CachedUser getUser(long userID) {
        CachedUser cu = getCachedUser(userID);
        if (cu == null) {
            cu = UserDao.getUserById(userID);
            if (cu != null) {
                cacheUser(cu);
            }
        }
        return cu;
    }

    public final CachedUser getUserByAppKey(String appKey, String username) {
        // The ID is resolved through UserInfoLoader first; from there the lookup matches getUser.
        long userID = UserInfoLoader.getUserIdByAppKey(appKey, username);

        CachedUser cu = getCachedUser(userID);
        if (cu == null) {
            cu = UserDao.getUserById(userID);
            if (cu != null) {
                cacheUser(cu);
            }
        }
        return cu;
    }

    /**
     * Same lookup as getUserByAppKey with the two arguments given in the opposite order.
     */
    public final CachedUser getUserInfo(String username, String appKey) {
        return getUserByAppKey(appKey, username);
    }

    /**
     * For IDs [5, 3, 5] with only 3 cached, results becomes {5: null, 3: u3} and uncached {5:
     * null}; if the load fills 5 the list is [u5, u3], otherwise [u3]. A null collection returns
     * null rather than an empty list.
     */
    public final List<CachedUser> getUsers(Collection<Long> userIDs) {
        if (userIDs != null) {
            LinkedHashMap<Long, CachedUser> results = new LinkedHashMap<Long, CachedUser>();
            Map<Long, CachedUser> uncached = new HashMap<Long, CachedUser>();
            // Each element is unboxed to long, so a null ID in the collection throws
            // NullPointerException.
            for (long userID : userIDs) {
                CachedUser cu = getCachedUser(userID);
                // The null placeholder reserves the slot so results keep the order of first
                // appearance; duplicate IDs collapse into one entry.
                results.put(userID, cu);
                if (cu == null) {
                    uncached.put(userID, null);
                }
            }
            if (uncached.size() > 0) {
                // uncached goes to UserDao.loadUsers holding only null values; whatever it holds
                // afterwards is cached and then written over the placeholders, which keeps their
                // positions because re-putting an existing key does not change LinkedHashMap
                // order.
                UserDao.loadUsers(uncached);
                cacheUsers(uncached);
                results.putAll(uncached);
            }

            List<CachedUser> ar = new ArrayList<CachedUser>();
            ar.addAll(results.values());
            // Remove null
            ar.removeAll(Collections.singleton(null));
            return ar;
        }
        return null;
    }

    public final void updateUserInfo(long userID, Map<String, Object> fields) {
        ContentValues cv = new ContentValues();
        // The extras value is stored as JSON text; every other value goes through String.valueOf,
        // so a null value is stored as the text "null".
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            if (UserInfo.Field.extras.toString().equals(entry.getKey())) {
                cv.put(entry.getKey(), JsonUtils.toJson(entry.getValue()));
                continue;
            }
            cv.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // The database change is queued before the cache is patched, and only an already cached
        // user is changed in memory.
        UserDao.updateUserAsync(cv, userID);

        // Only seven keys are copied into the cached object; any other key in fields reaches only
        // the database.
        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            if (fields.containsKey(UserInfo.Field.address.toString())) {
                cached.setAddress((String) fields.get(UserInfo.Field.address.toString()));
            }
            if (fields.containsKey(UserInfo.Field.birthday.toString())) {
                cached.setBirthday((String) fields.get(UserInfo.Field.birthday.toString()));
            }
            if (fields.containsKey(UserInfo.Field.gender.toString())) {
                // The value must be an Integer for this cast and for UserInfo.Gender.get, whereas
                // updateGender writes the enum ordinal as text.
                cached.setGender(UserInfo.Gender.get((Integer) fields.get(UserInfo.Field.gender.toString())));
            }
            if (fields.containsKey(UserInfo.Field.region.toString())) {
                cached.setRegion((String) fields.get(UserInfo.Field.region.toString()));
            }
            if (fields.containsKey(UserInfo.Field.nickname.toString())) {
                cached.setNickname((String) fields.get(UserInfo.Field.nickname.toString()));
            }
            if (fields.containsKey(UserInfo.Field.signature.toString())) {
                cached.setSignature((String) fields.get(UserInfo.Field.signature.toString()));
            }
            if (fields.containsKey(UserInfo.Field.extras.toString())) {
                cached.setUserExtras((Map) fields.get(UserInfo.Field.extras.toString()));
            }
        }
    }

    /**
     * Queues a save of cu, then merges it into the cached copy with all three updateFrom flags
     * false; an uncached user is not added. Returns false only for null.
     */
    public final boolean updateUser(CachedUser cu) {
        if (cu != null) {
            UserDao.saveUserAsync(cu);
            CachedUser cached = getCachedUser(cu.getUserID());
            if (cached != null) {
                cached.updateFrom(cu, false, false, false);
            }
            return true;
        }
        return false;
    }

    /**
     * Writes one column and mirrors the value on the cached copy, here through setLevel; like the
     * single-field setters below, it queues the change and always returns true.
     */
    public final boolean updateUserIntField(long userID, int flag) {
        ContentValues cv = new ContentValues();
        cv.put(strings[1], flag);
        UserDao.updateUserAsync(cv, userID);

        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            cached.setLevel(flag);
        }
        return true;
    }

    public final boolean updateRegion(long userID, String region) {
        ContentValues cv = new ContentValues();
        cv.put(strings[17], region);
        UserDao.updateUserAsync(cv, userID);

        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            cached.setRegion(region);
        }
        return true;
    }

    public final boolean updateAddress(long userID, String address) {
        ContentValues cv = new ContentValues();
        cv.put(strings[16], address);
        UserDao.updateUserAsync(cv, userID);

        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            cached.setAddress(address);
        }
        return true;
    }

    public final boolean updateSignature(long userID, String signature) {
        ContentValues cv = new ContentValues();
        cv.put(strings[0], signature);
        UserDao.updateUserAsync(cv, userID);

        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            cached.setSignature(signature);
        }
        return true;
    }

    public final boolean updateBirthday(long userID, String birthday) {
        ContentValues cv = new ContentValues();
        cv.put(strings[9], birthday);
        UserDao.updateUserAsync(cv, userID);

        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            cached.setBirthday(birthday);
        }
        return true;
    }

    public final boolean updateAvatar(long userID, String avatar) {
        ContentValues cv = new ContentValues();
        cv.put(strings[13], avatar);
        UserDao.updateUserAsync(cv, userID);

        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            cached.setAvatar(avatar);
        }
        return true;
    }

    public final boolean updateNickname(long userID, String nickname) {
        ContentValues cv = new ContentValues();
        cv.put(strings[6], nickname);
        UserDao.updateUserAsync(cv, userID);

        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            cached.setNickname(nickname);
        }
        return true;
    }

    public final boolean updateGender(long userID, UserInfo.Gender gender) {
        // The ordinal is stored as text, so a null gender throws before anything is written.
        String genderVal = String.valueOf(gender.ordinal());

        ContentValues cv = new ContentValues();
        cv.put(strings[7], genderVal);
        UserDao.updateUserAsync(cv, userID);

        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            cached.setGender(gender);
        }
        return true;
    }

    public final boolean updateTag(long userID, String tag) {
        ContentValues cv = new ContentValues();
        cv.put(strings[5], tag);
        UserDao.updateUserAsync(cv, userID);

        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            cached.setTags(tag);
        }
        return true;
    }

    public final boolean updateNotenameFlag(long userID, boolean flag) {
        // The column gets 1 or 0 while the cached object receives the boolean itself.
        int flagVal = flag ? 1 : 0;
        ContentValues cv = new ContentValues();
        cv.put(strings[2], flagVal);
        UserDao.updateUserAsync(cv, userID);

        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            cached.setNotenameFlag(flag);
        }
        return true;
    }

    /**
     * The column at strings[8] is the same one resetStars zeroes and updateStarForUsers sets in
     * bulk.
     */
    public final boolean updateStar(long userID, boolean star) {
        int starVal = star ? 1 : 0;
        ContentValues cv = new ContentValues();
        cv.put(strings[8], starVal);
        UserDao.updateUserAsync(cv, userID);

        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            cached.setStar(starVal);
        }
        return true;
    }

    public final boolean updateNoteText(long userID, String noteText) {
        ContentValues cv = new ContentValues();
        cv.put(strings[3], noteText);
        UserDao.updateUserAsync(cv, userID);

        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            cached.setNoteText(noteText);
        }
        return true;
    }

    /**
     * The column at strings[14] is shared with resetFlags and updateFlagForUsers.
     */
    public final boolean updateFlag(long userID, boolean flag) {
        int flagVal = flag ? 1 : 0;
        ContentValues cv = new ContentValues();
        cv.put(strings[14], flagVal);
        UserDao.updateUserAsync(cv, userID);

        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            cached.setFlag(flagVal);
        }
        return true;
    }

    /**
     * The column at strings[4] is the one clearAllNotes and clearMemoNames empty.
     */
    public final boolean updateNotename(long userID, String notename) {
        ContentValues cv = new ContentValues();
        cv.put(strings[4], notename);
        UserDao.updateUserAsync(cv, userID);

        CachedUser cached = getCachedUser(userID);
        if (cached != null) {
            cached.setNotename(notename);
        }
        return true;
    }

    /**
     * Sets the note flag and, when given, the note name and note text for each user in one
     * transaction. A null map returns false before any change; otherwise true is returned once
     * runInTransaction returns.
     */
    public final boolean updateMemoNames(Map<Long, JsonModels.ContactInfoEntity> items) {
        if (items == null) {
            return false;
        } else {
            final Map<Long, JsonModels.ContactInfoEntity> entries = items;
            final ContentValues cv = new ContentValues();
            // Every user in the batch gets the column at strings[2] set to 1, the same column
            // updateNotenameFlag writes and clearAllNotes zeroes, matching setNotenameFlag(true)
            // on the cached copy below.
            cv.put(strings[2], 1);
            DbHelper.TransactionCallback callback = new DbHelper.TransactionCallback() {
                @Override
                public final Object execInTransaction(DbSession session) throws JMessageException {
                    for (Map.Entry<Long, JsonModels.ContactInfoEntity> entry : entries.entrySet()) {
                        // Unboxing the key means a null user ID throws NullPointerException inside
                        // the transaction.
                        long userId = entry.getKey();
                        JsonModels.ContactInfoEntity item = entry.getValue();
                        // A fresh copy of the shared base per user keeps one user's memo fields
                        // from carrying over into the next user's update.
                        ContentValues userValues = new ContentValues(cv);
                        // A null entity or null fields leave only the flag set, so existing note
                        // text in the database is not overwritten with null.
                        if (item != null && item.memo_name != null) {
                            userValues.put(transactionStrings[2], item.memo_name);
                        }
                        if (item != null && item.memo_others != null) {
                            userValues.put(transactionStrings[3], item.memo_others);
                        }
                        // The database change is queued and the cache patched in the same pass, so
                        // both see the same values for this user.
                        UserDao.updateUserAsync(userValues, userId);
                        CachedUser cached = getCachedUser(userId);
                        if (cached != null) {
                            cached.setNotenameFlag(true);
                            if (item != null && item.memo_name != null) {
                                cached.setNotename(item.memo_name);
                            }
                            if (item != null && item.memo_others != null) {
                                cached.setNoteText(item.memo_others);
                            }
                        }
                        // Logs the user ID together with the exact values queued for that user.
                        Logger.log(transactionStrings[4],
                                transactionStrings[1]
                                        + userId
                                        + transactionStrings[0]
                                        + userValues);
                    }
                    return null;
                }
            };
            DbHelper.runInTransaction(callback);
            return true;
        }

    }

    /**
     * Drops every entry; later reads reload from UserDao, and objects callers already hold are no
     * longer patched by the write methods.
     */
    public final void clearCache() {
        userCache.clear();
    }

    /**
     * Saves cu synchronously through UserDao.saveOrUpdateUser with flags true, false, false, false
     * and merges it into the cached copy only when that save reports success; returns the save
     * result, or false for null.
     */
    public final boolean removeUser(CachedUser cu) {
        boolean success = false;
        if (cu != null) {
            success = UserDao.saveOrUpdateUser(cu, true, false, false, false);
            if (success) {
                CachedUser cached = getCachedUser(cu.getUserID());
                if (cached != null) {
                    cached.updateFrom(cu, false, false, false);
                }
            }
        }
        return success;
    }

    /**
     * Saves the whole list in one DAO transaction, then merges each user into its cached copy with
     * the same partialUpdate, updateSignature and updateAvatar flags, so the memory and database
     * views follow the same rules.
     */
    public final boolean updateUsers(List<CachedUser> users, boolean noResetFlags, boolean partialUpdate,
            boolean updateSignature, boolean updateAvatar) {
        if (users != null) {
            UserDao.saveUsersInTransaction(users, noResetFlags, partialUpdate, updateSignature, updateAvatar);
            for (CachedUser cu : users) {
                // A null element in the list throws here after the database save has already been
                // requested.
                CachedUser cached = getCachedUser(cu.getUserID());
                if (cached != null) {
                    cached.updateFrom(cu, partialUpdate, updateSignature, updateAvatar);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Writes 0 to the column at strings[14] in table strings[10] for rows matched by selection
     * strings[15] with no arguments, then sets every cached user to 0 regardless of the selection.
     */
    public final boolean resetFlags() {
        int flag = 0;
        ContentValues cv = new ContentValues();
        cv.put(strings[14], 0);
        DbHelper.update(strings[10], cv, strings[15], null);

        // Null values met while walking the cache are skipped.
        for (CachedUser cu : userCache.values()) {
            if (cu != null) {
                cu.setFlag(flag);
            }
        }

        return true;
    }

    /**
     * Same shape as resetFlags but for the column at strings[8], selection strings[12] and
     * setStar.
     */
    public final boolean resetStars() {
        int star = 0;
        ContentValues cv = new ContentValues();
        cv.put(strings[8], 0);
        DbHelper.update(strings[10], cv, strings[12], null);

        for (CachedUser cu : userCache.values()) {
            if (cu != null) {
                cu.setStar(star);
            }
        }

        return true;
    }

    /**
     * One batched update covers all IDs; each cached ID then gets the same 1 or 0, and IDs not in
     * the cache change only in the database.
     */
    public final boolean updateStarForUsers(Collection<Long> userIDs, boolean isStar) {
        int starVal = isStar ? 1 : 0;
        ContentValues cv = new ContentValues();
        cv.put(strings[8], starVal);
        UserDao.updateUsersAsync(userIDs, cv);

        for (long userID : userIDs) {
            CachedUser cached = getCachedUser(userID);
            if (cached != null) {
                cached.setStar(starVal);
            }
        }

        return true;
    }

    /**
     * Same shape as updateStarForUsers for the column at strings[14]; starVal here holds the 1 or
     * 0 flag value passed to setFlag.
     */
    public final boolean updateFlagForUsers(Collection<Long> userIDs, boolean isFlag) {
        int starVal = isFlag ? 1 : 0;
        ContentValues cv = new ContentValues();
        cv.put(strings[14], starVal);
        UserDao.updateUsersAsync(userIDs, cv);

        for (long userID : userIDs) {
            CachedUser cached = getCachedUser(userID);
            if (cached != null) {
                cached.setFlag(starVal);
            }
        }

        return true;
    }

    /**
     * Resets the three note columns written by updateNotenameFlag, updateNotename and
     * updateNoteText, setting the flag to 0 and both texts to empty strings for rows matched by
     * strings[11], then applies the same values to every cached user.
     */
    public final boolean clearAllNotes() {
        ContentValues cv = new ContentValues();
        cv.put(strings[2], 0);
        cv.put(strings[4], "");
        cv.put(strings[3], "");
        DbHelper.update(strings[10], cv, strings[11], null);

        for (CachedUser cu : userCache.values()) {
            if (cu != null) {
                cu.setNotenameFlag(false);
                cu.setNotename("");
                cu.setNoteText("");
            }
        }

        return true;
    }

    /**
     * Per-ID form of clearAllNotes, queued through updateUsersAsync and applied only to those IDs
     * found in the cache.
     */
    public final boolean clearMemoNames(Collection<Long> userIDs) {
        ContentValues cv = new ContentValues();
        cv.put(strings[2], 0);
        cv.put(strings[4], "");
        cv.put(strings[3], "");
        UserDao.updateUsersAsync(userIDs, cv);

        for (long userID : userIDs) {
            CachedUser cached = getCachedUser(userID);
            if (cached != null) {
                cached.setNotenameFlag(false);
                cached.setNotename("");
                cached.setNoteText("");
            }
        }

        return true;
    }

    /**
     * Reads UserDao directly, returns UserInfo rather than CachedUser, and leaves the cache
     * untouched.
     */
    public static List<UserInfo> getAllUsers() {
        return UserDao.getAllUsers();
    }

}
