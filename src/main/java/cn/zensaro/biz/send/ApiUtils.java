/*
 * Shared helpers for the messaging layer: comparators for sorting announcements, blacklist
 * entries, ids, users, group members and messages; guard checks that log a warning and return
 * false when the SDK state or the arguments are not usable; and callback dispatch onto the UI or
 * background executor. Most check methods that take a BasicCallback report the failure to it
 * through callbackWithResult, which always posts the call to an executor instead of running it
 * inline. Server time is derived from a stored server/local time pair plus the local clock's
 * elapsed time. The HTTP client is created lazily once and then reused.
 */
package cn.zensaro.biz.send;

import android.text.TextUtils;

import cn.zensaro.common.task.Task;
import cn.zensaro.common.log.Logger;
import cn.zensaro.biz.ApiState;
import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.cache.GroupInfoCache;
import cn.zensaro.biz.cache.UserInfoManager;
import cn.zensaro.biz.chatroom.CachedUser;
import cn.zensaro.biz.chatroom.ChatroomMember;
import cn.zensaro.biz.chatroom.GroupInfo2;
import cn.zensaro.biz.conversation.ConversationStore;
import cn.zensaro.biz.conversation.GroupMemberStore;
import cn.zensaro.biz.conversation.MessageStore;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.network.nativehttp.client.NativeHttpClient;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.GroupAnnouncement;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ApiUtils {

	/**
	 * Orders newest first: a larger top time sorts earlier, and on equal top times a larger
	 * creation time sorts earlier.
	 */
	public static final class AnnouncementComparator implements Comparator {
		@Override
		public int compare(Object lhs, Object rhs) {
			GroupAnnouncement lhsItem = (GroupAnnouncement) lhs;
			GroupAnnouncement rhsItem = (GroupAnnouncement) rhs;
			if (lhsItem.getTopTime() > rhsItem.getTopTime()) {
				return -1;
			} else if (lhsItem.getTopTime() < rhsItem.getTopTime()) {
				return 1;
			} else {
				if (lhsItem.getCtime() > rhsItem.getCtime()) {
					return -1;
				} else if (lhsItem.getCtime() < rhsItem.getCtime()) {
					return 1;
				} else {
					return 0;
				}
			}
		}
	}

	/**
	 * Newest entry first by ctime; entries with equal ctime fall back to ascending user id, so the
	 * order is stable for ties.
	 */
	public static final class BlacklistComparator implements Comparator {
		@Override
		public int compare(Object lhs, Object rhs) {
			JsonModels.BlacklistEntity lhsItem = (JsonModels.BlacklistEntity) lhs;
			JsonModels.BlacklistEntity rhsItem = (JsonModels.BlacklistEntity) rhs;
			if (lhsItem.ctime > rhsItem.ctime) {
				return -1;
			} else if (lhsItem.ctime < rhsItem.ctime) {
				return 1;
			} else {
				if (lhsItem.userInfo.getUserID() > rhsItem.userInfo.getUserID()) {
					return 1;
				} else if (lhsItem.userInfo.getUserID() < rhsItem.userInfo.getUserID()) {
					return -1;
				} else {
					return 0;
				}
			}
		}
	}

	public static final class LongComparator implements Comparator {
		@Override
		public int compare(Object lhs, Object rhs) {
			Long lhsItem = (Long) lhs;
			Long rhsItem = (Long) rhs;

			if (lhsItem > rhsItem) {
				return 1;
			} else if (lhsItem < rhsItem) {
				return -1;
			} else {
				return 0;
			}
		}
	}

	/**
	 * Ascending order through Long.compareTo; a null element throws NullPointerException when it
	 * is compared.
	 */
	public static final class IdComparator implements Comparator<Long> {
		@Override
		public int compare(Long lhs, Long rhs) {
			return lhs.compareTo(rhs);
		}
	}

	public static final class UserIdComparator implements Comparator {
		@Override
		public int compare(Object lhs, Object rhs) {
			UserInfo lhsUser = (UserInfo) lhs;
			UserInfo rhsUser = (UserInfo) rhs;
			if (lhsUser.getUserID() > rhsUser.getUserID()) {
				return 1;
			} else if (lhsUser.getUserID() < rhsUser.getUserID()) {
				return -1;
			} else {
				return 0;
			}
		}
	}

	/**
	 * Earliest joiner first; ties on join time compare uids, which needs both members to be
	 * ChatroomMember instances or the cast throws ClassCastException.
	 */
	public static final class GroupMemberComparator implements Comparator {
		@Override
		public int compare(Object lhs, Object rhs) {
			GroupMemberInfo lhsMember = (GroupMemberInfo) lhs;
			GroupMemberInfo rhsMember = (GroupMemberInfo) rhs;
			if (lhsMember.getJoinGroupTime() > rhsMember.getJoinGroupTime()) {
				return 1;
			} else if (lhsMember.getJoinGroupTime() < rhsMember.getJoinGroupTime()) {
				return -1;
			} else {
				if (((ChatroomMember) lhsMember).getUid() > ((ChatroomMember) rhsMember).getUid()) {
					return 1;
				} else if (((ChatroomMember) lhsMember).getUid() < ((ChatroomMember) rhsMember).getUid()) {
					return -1;
				} else {
					return 0;
				}
			}
		}
	}

	/**
	 * Oldest message first, by ascending creation time.
	 */
	public static final class MessageTimeComparator implements Comparator {

		@Override
		public int compare(Object lhs, Object rhs) {
			Message lhsMessage = (Message) lhs;
			Message rhsMessage = (Message) rhs;
			if (lhsMessage.getCreateTime() > rhsMessage.getCreateTime()) {
				return 1;
			} else if (lhsMessage.getCreateTime() < rhsMessage.getCreateTime()) {
				return -1;
			} else {
				return 0;
			}
		}
	}

	/**
	 * Created on first use by getNativeHttpClient and shared afterwards.
	 */
	private static NativeHttpClient nativeHttpClient;

	// Log and result texts, kept XOR-masked in the class file.
	private static final String[] TEXTS = {
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode("")
	};

	/**
	 * Texts used only by notifyProgress: index 1 is the message passed with each progress value,
	 * and indexes 2 and 0 are the log arguments when a progress callback throws.
	 */
	private static final String[] PROGRESS_TEXTS = {
			decodeProgressText(""), decodeProgressText(""), decodeProgressText("")
	};

	/**
	 * Log tag used by every warning and debug line in this class.
	 */
	private static final String TAG = TEXTS[1];

	private static String decode(String value) {
		return unmask(value, 55, 124, 81, 117, 37);
	}

	private static String decodeProgressText(String value) {
		return unmask(value, 78, 62, 85, 116, 108);
	}

	// XORs each char with the mask value picked by its index modulo 5.
	private static String unmask(String value, int mask0, int mask1, int mask2, int mask3, int mask4) {
		char[] chars = value.toCharArray();
		int index = 0;
		do {
			int mask;
			// The mask cycles with the index, e.g. index 7 gives 7 % 5 = 2 and uses mask2, so each
			// decode needs the same five values in the same order.
			switch (index % 5) {
				case 0:
					mask = mask0;
					break;
				case 1:
					mask = mask1;
					break;
				case 2:
					mask = mask2;
					break;
				case 3:
					mask = mask3;
					break;
				default:
					mask = mask4;
					break;
			}
			chars[index] = (char) (mask ^ chars[index]);
			index++;
		} while (index < chars.length);
		// Interned, so equal decoded texts share one String instance.
		return new String(chars).intern();
	}
	
	/**
	 * Names may come back fewer than the uids: an id with neither a group member record nor a
	 * cached user is skipped, so positions in the result don't line up with positions in uids.
	 */
	public static List<String> getMemberNames(long groupId, List<Long> uids) {
		GroupInfo2 group2 = GroupInfoCache.getInstance().getGroup(groupId);
		// Without a cached group, or with null uids, names come from the user cache alone; null
		// uids yields an empty list.
		if (uids == null || group2 == null) {
			return getUserNames(uids);
		}
		List<String> memberNames = new ArrayList<String>();
		for (Long uid : uids) {
			GroupMemberInfo memberInfo = group2.getMember(uid);
			if (memberInfo != null) {
				memberNames.add(memberInfo.getDisplayName());
			} else {
				CachedUser user = UserInfoManager.getInstance().getUser(uid);
				if (user != null) {
					memberNames.add(user.getDisplayName(true));
				}
			}
		}
		return memberNames;
	}
    
    /**
     * Synchronized on the class so concurrent first calls can't create two clients.
     */
    public static synchronized NativeHttpClient getNativeHttpClient() {
        if (nativeHttpClient == null) {
            nativeHttpClient = new NativeHttpClient(BizConfig.getContext());
        }
        return nativeHttpClient;
    }
	
	private static List<String> getUserNames(List<Long> uids) {
		List<String> userNames = new ArrayList<String>();
		if (uids != null) {
			for (UserInfo user : UserInfoManager.getInstance().getUsers(uids)) {
				// Assumes the user cache returns CachedUser objects; another UserInfo type would
				// fail this cast.
				userNames.add(((CachedUser)user).getDisplayName(true));
			}
		}
		return userNames;
	}
	
	/**
	 * Always asynchronous: passes running=false, so the callback is posted to its executor and
	 * this returns before it runs.
	 */
	public static void callbackWithResult(BasicCallback callback, int code, String message, Object... objects) {
		callbackAsync(false, callback, code, message, objects);
	}

	public static void notifyProgress(String username, String appkey, int msgType, double percent) {
		Collection<ProgressUpdateCallback> callbacks = MessageCallbacks.getProgressCallbacks(username, appkey, msgType);
		if (callbacks != null) {
			for (final ProgressUpdateCallback callback : callbacks) {
				// Each progress callback runs on the UI executor or the background executor, as it
				// asks.
				Executor executor = callback.isRunInUIThread() ? Task.uiExecutor : Task.backgroundExecutor;
				Task.submit(new Callable<Object>() {
					@Override
					public Object call() throws Exception {
						try {
							// Reports code 0 and passes the percent as the sole extra parameter.
							callbackWithResult(callback, 0, PROGRESS_TEXTS[1], percent);
						} catch (Throwable t) {
							Logger.error(PROGRESS_TEXTS[2], PROGRESS_TEXTS[0], t);
						}
						return null;
					}
				}, executor);
			}
		}
	}

	public static void notifyCallbacks(String username, String appkey, ConversationType convType, int msgType, int code, String msg) {
		// Callbacks are read before being removed from the registry, so this call still delivers
		// to them.
		Collection<BasicCallback> callbacks = MessageCallbacks.getCallbacks(username, appkey, msgType);
		MessageCallbacks.removeCallbacks(username, appkey, msgType);
		// Unread state for the conversation is reset whether or not any callback was registered.
		ConversationStore.resetUnread(username, appkey, convType, msgType);
		if (callbacks != null) {
			for (BasicCallback callback : callbacks) {
				callbackWithResult(callback, code, msg);
			}
		}
	}

	/**
	 * Invokes the callback on the current thread when running is true, otherwise on the
	 * executor the callback asks for.
	 */
	public static void callbackAsync(boolean running, final BasicCallback callback, final int code, final String errMsg, final Object... params) {
		if (callback != null) {
			if (running) {
				invokeCallback(callback, code, errMsg, params);
			} else {
				// Same executor choice as notifyProgress: the callback's isRunInUIThread flag
				// picks the UI or background executor.
				Executor executor = callback.isRunInUIThread() ? Task.uiExecutor : Task.backgroundExecutor;
				Task.submit(new Callable<Object>() {
					@Override
					public Object call() throws Exception {
						invokeCallback(callback, code, errMsg, params);
						return null;
					}
				}, executor);
			}
		} else {
			// A null callback is not an error; the result is simply dropped after a debug log.
			Logger.debug(TAG, TEXTS[19]);
		}
	}

	/**
	 * Once the set holds more than 500 ids it is cut down by dropping the first 300 in iteration
	 * order, e.g. 520 ids leave 220.
	 */
	public static void trimIdSet(Set<Long> collection, String targetID) {
		if (500 < collection.size()) {
			Logger.debug(TAG, TEXTS[17] + collection.size());
			// A list copy is needed because subList works on a List and the set is changed by
			// retainAll.
			List<Long> ids = new ArrayList<Long>(collection);
			collection.retainAll(ids.subList(300, ids.size()));
			// After trimming, the prefix of targetID chooses which store is emptied: group members
			// for one prefix, messages for the other, neither otherwise.
			if (targetID.startsWith(TEXTS[15])) {
				GroupMemberStore.clearMembers(targetID);
			} else if (targetID.startsWith(TEXTS[18])) {
				MessageStore.clearMessages(targetID);
			}
			Logger.debug(TAG, TEXTS[16] + collection.size());
		}
	}

	public static boolean checkLoggedIn(String tag) {
		// A uid of 0 is taken to mean no user is logged in.
		if (BizConfig.getUid() == 0L) {
			Logger.warn(TAG, String.valueOf(tag) + TEXTS[13]);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Every argument must be non-null, and any argument that is a Collection must also pass
	 * checkCollection; other values are accepted as they are.
	 */
	public static boolean checkParams(String tag, Object... objects) {
		for (int i = 0; i < objects.length; i++) {
			if (objects[i] == null) {
				Logger.warn(TAG, String.valueOf(tag) + TEXTS[10]);
				return false;
			} else {
				if (objects[i] instanceof Collection) {
					if (!checkCollection(tag, (Collection) objects[i])) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Gates run in order, and only the first failure is reported: missing ApiState gives 871308,
	 * uninitialized config gives 871310, no login gives 871300.
	 */
	public static boolean checkReady(String tag, BasicCallback callback) {
		if (!checkInitialized(tag)) {
			callbackWithResult(callback, 871308,
					TEXTS[8]);
			return false;
		} else if (!BizConfig.isInitialized()) {
			callbackWithResult(callback, 871310,
					TEXTS[14]);
			return false;
		} else if (!checkLoggedIn(tag)) {
			callbackWithResult(callback, 871300,
					TEXTS[9]);
			return false;
		}
		return true;
	}

	/**
	 * Fails when no strings are given, or on the first one that is null, empty or only whitespace,
	 * logging that string's index, e.g. ("a", " ") fails at index 1.
	 */
	public static boolean checkStringsNotEmpty(String tag, String... params) {
		if (params.length > 0) {
			String[] values = params;
			for (int i = 0; i <= values.length - 1; i++) {
				String p = values[i];
				if (TextUtils.isEmpty(p) || TextUtils.isEmpty(p.trim())) {
					Logger.warn(TAG, String.valueOf(tag) + TEXTS[5]
							+ i + TEXTS[7]);
					return false;
				}
			}
			return true;
		}
		Logger.warn(TAG, String.valueOf(tag) + TEXTS[6]);
		return false;
	}

	/**
	 * Looks only at the first collection: it fails when that collection is empty, holds a null or
	 * has more than 500 elements; the null case returns without logging.
	 */
	private static boolean checkCollection(String tag, Collection... collections) {
		for (int i = 0; i <= 0; i++) {
			if (collections[0].isEmpty()) {
				Logger.warn(TAG, String.valueOf(tag) + TEXTS[3]);
				return false;
			} else {
				if (collections[0].contains(null)) {
					return false;
				} else {
					if (500 < collections[0].size()) {
						Logger.warn(TAG, String.valueOf(tag) + TEXTS[2]);
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Synchronized on the class, like getNativeHttpClient, so it also waits for a client being
	 * created.
	 */
	public static synchronized long getSyncTime() {
		long sn = BizConfig.getSyncTime();
		Logger.debug(TAG, TEXTS[20] + sn);
		return sn;
	}

	public static boolean checkInitialized(String tag) {
		// ApiState.instance being null is the sign that the SDK has not been set up.
		if (ApiState.instance == null) {
			Logger.warn(TAG, String.valueOf(tag) + TEXTS[0]);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Same check as checkInitialized, but the failure is also reported to the callback with code
	 * 871308.
	 */
	public static boolean checkInitializedWithCallback(String tag, BasicCallback callback) {
		if (!checkInitialized(tag)) {
			callbackWithResult(callback, 871308,
					TEXTS[8]);
			return false;
		}
		return true;
	}

	/**
	 * Logs through checkInitialized only; the BizConfig check fails without a warning.
	 */
	public static boolean isReady(String tag) {
		return checkInitialized(tag) && BizConfig.isInitialized();
	}

	public static long currentTime() {
		return getServerTimeNow();
	}

	/**
	 * Like checkReady without the BizConfig initialization step, so the codes are 871308 and then
	 * 871300.
	 */
	public static boolean checkInitAndLogin(String tag, BasicCallback callback) {
		if (!checkInitialized(tag)) {
			callbackWithResult(callback, 871308,
					TEXTS[8]);
			return false;
		} else if (!checkLoggedIn(tag)) {
			callbackWithResult(callback, 871300,
					TEXTS[9]);
			return false;
		}
		return true;
	}

	public static long getServerTimeNow() {
		long serverTime = BizConfig.getServerTime();
		long localTime = BizConfig.getLocalTime();
		Logger.debug(TAG, TEXTS[12] + serverTime + TEXTS[11] + localTime);
		// Adds local time elapsed since the stored sync point to the stored server time, e.g.
		// server 1,000,000, local 900,000 and now 900,500 give 1,000,500.
		return serverTime + (System.currentTimeMillis() - localTime);
	}

	private static void invokeCallback(BasicCallback callback, int code, String errMsg, Object... params) {
		try {
			callback.gotResult(code, errMsg, params);
		} catch (Exception e) {
			Logger.error(TAG, String.valueOf(TEXTS[4]) + e.getMessage());
			e.printStackTrace();
		}
	}

}
