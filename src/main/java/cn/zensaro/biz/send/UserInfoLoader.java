/*
 * Maps user ids to a user name and app key pair held in one concurrent map, which onUserUpdated
 * fills whenever a server lookup succeeds. load answers from that map at once when it can and
 * otherwise runs a GetUserInfoTask; loadUserInfoList starts one task per id and reports once every
 * task has answered. loadUserNames builds on loadUserInfoList and reads the names back from the
 * map in id order. reset empties the map.
 */
package cn.zensaro.biz.send;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.zensaro.biz.cache.UserInfoManager;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Who a user id is (user name and app key): kept once known, loaded from the server otherwise.
 */
public final class UserInfoLoader {

    /**
     * The user name and app key of the user asked for.
     */
    public abstract static class Callback {
        public abstract void gotResult(int responseCode, String responseMessage, List<String> result);
    }

    /**
     * The user names of the users asked for.
     */
    public abstract static class UserInfoCallback {
        public abstract void gotResult(int responseCode, String responseMessage, List<String> params);
    }

    /**
     * Each value is {userName, appKey}: index 0 holds the name and index 1 the app key, the order
     * onUserUpdated writes and formatId, load and loadUserNames read.
     */
    private static final Map<Long, String[]> namesById = new ConcurrentHashMap<>();

    private UserInfoLoader() {
    }

    private static String key(String appKey, String userName) {
        return appKey + "/" + userName;
    }

    /**
     * A user was saved: its id is known from now on.
     */
    public static void onUserUpdated(String userName, String appKey, long uid) {
        // Replaces any earlier pair stored for the same id.
        namesById.put(uid, new String[]{userName, appKey});
    }

    public static void reset() {
        namesById.clear();
    }

    /**
     * The app key of the user, the SDK's own when the user is not known.
     */
    public static String formatId(long uid) {
        String[] names = namesById.get(uid);
        return names != null ? names[1] : JCoreInterface.getAppKey();
    }

    /**
     * The id of the user, 0 when not known.
     */
    public static long getUserIdByAppKey(String appKey, String userName) {
        String wanted = key(appKey, userName);
        // Linear scan over all known ids, comparing the same "appKey/userName" form on both sides;
        // the first match wins, and with no match the lookup goes to
        // UserInfoManager.findUserIdByName.
        for (Map.Entry<Long, String[]> entry : namesById.entrySet()) {
            if (wanted.equals(key(entry.getValue()[1], entry.getValue()[0]))) {
                return entry.getKey();
            }
        }
        return UserInfoManager.findUserIdByName(appKey, userName);
    }

    public static void load(final long uid, final Callback callback) {
        String[] names = namesById.get(uid);
        if (names != null) {
            // A known id answers synchronously, on the caller's thread, with code 0 and the list
            // [userName, appKey].
            callback.gotResult(0, null, java.util.Arrays.asList(names));
            return;
        }
        new GetUserInfoTask(uid, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo info) {
                List<String> result = new ArrayList<>();
                // Only a successful answer that carries info stores the pair; otherwise the
                // callback still runs, with the server's code and an empty list.
                if (responseCode == 0 && info != null) {
                    onUserUpdated(info.getUserName(), info.getAppKey(), uid);
                    result.add(info.getUserName());
                    result.add(info.getAppKey());
                }
                callback.gotResult(responseCode, responseMessage, result);
            }
        }, false, false, false).execute();
    }

    public static void load(long uid, GetUserInfoListCallback callback) {
        loadUserInfoList(Collections.singletonList(uid), callback);
    }

    /**
     * The users' info, loaded where it is not kept; the callback gets them once all answered.
     */
    public static void loadUserInfoList(Collection<Long> uids, final GetUserInfoListCallback callback) {
        final List<UserInfo> infos = Collections.synchronizedList(new ArrayList<UserInfo>());
        // The callback fires when the last answer brings this count to zero, so it runs once in
        // whatever order the answers arrive. Example: three ids start it at 3, and the third
        // answer, success or not, reports.
        final AtomicInteger pending = new AtomicInteger(uids.size());
        // A one-element array lets the anonymous callbacks write it; it holds the code of a failed
        // answer, stays 0 while all answers succeed, and is reported even when other ids
        // succeeded.
        final int[] failure = {0};
        // With no ids no answer would ever bring the count to zero, so success with an empty list
        // is reported at once.
        if (uids.isEmpty()) {
            ApiUtils.callbackWithResult(callback, 0, null, infos);
            return;
        }
        for (final Long uid : uids) {
            new GetUserInfoTask(uid, new GetUserInfoCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage, UserInfo info) {
                    if (responseCode == 0 && info != null) {
                        onUserUpdated(info.getUserName(), info.getAppKey(), uid);
                        infos.add(info);
                    } else {
                        failure[0] = responseCode;
                    }
                    if (pending.decrementAndGet() == 0) {
                        ApiUtils.callbackWithResult(callback, failure[0], responseMessage, infos);
                    }
                }
            }, false, false, false).execute();
        }
    }

    public static void loadUserName(long uid, UserInfoCallback callback) {
        loadUserNames(Collections.singletonList(uid), callback);
    }

    /**
     * The user names in the order of the ids.
     */
    public static void loadUserNames(final List<Long> uids, final UserInfoCallback callback) {
        loadUserInfoList(uids, new GetUserInfoListCallback(false) {
            @Override
            public void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfoList) {
                List<String> names = new ArrayList<>();
                // Names follow the order of uids and are read from the map, not from userInfoList;
                // an id with no stored pair is skipped, so the list can be shorter than uids.
                for (Long uid : uids) {
                    String[] known = namesById.get(uid);
                    if (known != null) {
                        names.add(known[0]);
                    }
                }
                callback.gotResult(responseCode, responseMessage, names);
            }
        });
    }
}
