/*
 * Stores and reads CachedUser records in a local SQLite table through DbHelper, with synchronous
 * and Task-based save paths, point lookups by id or name, and bulk loads into a list or map. A
 * save first runs a count query to check whether the row exists. It then inserts or updates using
 * ContentValues built by toContentValues. When a write succeeds, notifyUserChanged pushes the
 * written values into ConversationCache, signals ApiState if a no-disturb value was written, and
 * tells UserInfoLoader. Most entry points first ask ApiUtils.isReady and return false, 0 or null
 * when it refuses. Every cursor helper takes ownership of its Cursor and closes it on all paths.
 */
package cn.zensaro.biz.conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.biz.ApiState;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.cache.UserInfoManager;
import cn.zensaro.biz.chatroom.CachedUser;
import cn.zensaro.biz.send.ApiUtils;
import cn.zensaro.biz.send.MessageKeys;
import cn.zensaro.biz.send.UserInfoLoader;
import cn.zensaro.common.log.Logger;
import cn.zensaro.common.task.Task;
import cn.zensaro.common.task.TaskContinuation;
import cn.zensaro.core.db.DbSession;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members and the two static final tables, so no instance is ever created or
 * needed by the code here.
 */
public final class UserDao {
	// 解码后的字符串表
	static final String[] STRINGS = decode(new String[]{
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", ""
	}, 65, 25, 33, 60, 71);

	// 事务日志所用的字符串表
	private static final String[] TRANSACTION_STRINGS = decode(new String[]{
			"", "", ""
	}, 111, 66, 84, 106, 15);

	// 逐字符按位置循环异或解码
	private static String[] decode(String[] encoded, int k0, int k1, int k2, int k3, int k4) {
		// Each entry is transformed on its own into an output array of the same length and order.
		String[] decoded = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				// The key repeats with period five: character i uses the key at i % 5, so index 7
				// uses k2 and index 10 cycles back to k0. Because XOR is its own inverse, applying
				// the same keys twice restores the input.
				switch (i % 5) {
					case 0:
						key = k0;
						break;
					case 1:
						key = k1;
						break;
					case 2:
						key = k2;
						break;
					case 3:
						key = k3;
						break;
					default:
						key = k4;
						break;
				}
				chars[i] = (char) (key ^ chars[i]);
			}
			// Interning makes equal results share one String instance.
			decoded[n] = new String(chars).intern();
		}
		return decoded;
	}

	/**
	 * 更新 User 信息，不存在时插入
	 *
	 * @param notifyCache 是否通知缓存，专对更新会话所用用户信息的
	 */
	public static boolean saveOrUpdateUser(CachedUser user, boolean notifyCache, 
			boolean fullUpdate, boolean updateInmaiSync, boolean updateSyncTime) {
		// A null user is logged and rejected before any database access.
		if (user == null) {
			Logger.error(STRINGS[4], STRINGS[42]);
			return false;
		}
		boolean result = false;
		// Sets the user's Gender enum from its gender string. toContentValues writes the string
		// itself, so this only affects the in-memory object.
		applyGender(user);

		String userName = user.getUserName();
		String appKey = user.getAppKey();

		// Existence is decided by hasFriend, which reads a count column from a raw query filtered
		// on user name and app key. If the readiness check refuses, the user is treated as new and
		// an insert is attempted.
		boolean exists = ApiUtils.isReady(STRINGS[24])
				&& hasFriend(DbHelper.rawQuery(
				STRINGS[25] + MessageKeys.buildSelection(new String[]{STRINGS[6], STRINGS[3]}),
				new String[]{userName, appKey}));
		if (!exists) {
			//新增用户
			ContentValues values = toContentValues(user, true, true, true);
			// With CONFLICT_IGNORE a colliding row is skipped rather than raising an error, and
			// only a positive row id counts as success.
			long id = DbHelper.insert(
					STRINGS[8], values, SQLiteDatabase.CONFLICT_IGNORE);
			if (id > 0) {
				//只有更新成功才通知更新
				notifyUserChanged(user, values);
			}
			result = (id > 0);
		} else {
			if (ApiUtils.isReady(STRINGS[23]) && user != null) {
				// The three flags choose the optional column groups. For example,
				// saveOrUpdateUser(u, true, false, false, true) writes the base columns plus
				// friend flag, note name and note text, and leaves the stored blacklist and
				// no-disturb values untouched.
				ContentValues values = toContentValues(user, fullUpdate, updateInmaiSync, updateSyncTime);
				// Rows are matched by user name and app key, not by id, so the id in the values is
				// written rather than used as the key.
				result = DbHelper.update(STRINGS[8],
						values, MessageKeys.buildSelection(new String[]{STRINGS[6], STRINGS[3]}),
						new String[]{user.getUserName(), user.getAppKey()});
				if (result && notifyCache) {
					notifyUserChanged(user, values);
				}
			}
		}

		return result;
	}

	/**
	 * 保存 User 信息，异步
	 */
	public static Task<Boolean> saveUserAsync(final CachedUser user) {
		// A null user yields an already completed false task.
		if (user == null) {
			Logger.error(STRINGS[4], STRINGS[26]);
			return Task.forResult(false);
		}

		applyGender(user);

		String userName = user.getUserName();
		String appKey = user.getAppKey();
		Task<Boolean> existsTask;
		if (ApiUtils.isReady(STRINGS[24])) {
			// ReadTask turns the cursor into the same count-based existence test used by
			// saveOrUpdateUser.
			existsTask = DbHelper.rawQueryAsync(
					STRINGS[25] + MessageKeys.buildSelection(new String[]{STRINGS[6], STRINGS[3]}),
					new String[]{userName, appKey}).continueWith(new ReadTask());
		} else {
			existsTask = Task.forResult(false);
		}
		return existsTask.continueWithTask(new TaskContinuation<Boolean, Task<Boolean>>() {
			@Override
			public Task<Boolean> then(Task<Boolean> task) throws Exception {
				if (task.getResult()) {
					// An existing user is updated with notification on, but without the blacklist,
					// no-disturb and note groups, so earlier values in those columns survive.
					return updateExistingUserAsync(user, true, false, false, false);
				} else {
					// A new user is inserted with every optional group. PostTask2 only forwards
					// the boolean.
					return insertUserAsync(user).continueWith(new PostTask2());
				}
			}
		});
	}

	/**
	 * Writes all optional column groups. AsyncTask notifies only when the insert task reports
	 * true.
	 */
	private static Task<Boolean> insertUserAsync(CachedUser user) {
		ContentValues values = toContentValues(user, true, true, true);
		return DbHelper.insertAsync(STRINGS[8], values).continueWithTask(
				new AsyncTask(user, values));
	}

	/**
	 * Returns a completed false task when not ready. Otherwise it updates by name and app key, and
	 * PostTask notifies only if notifyCache is set and the update reported success.
	 */
	private static Task<Boolean> updateExistingUserAsync(CachedUser user, boolean notifyCache,
			boolean includeBlacklist, boolean includeNoDisturb, boolean includeNote) {
		if (ApiUtils.isReady(STRINGS[23]) && user != null) {
			ContentValues values = toContentValues(user, includeBlacklist, includeNoDisturb, includeNote);
			return DbHelper.updateAsync(STRINGS[8],
					values, MessageKeys.buildSelection(new String[]{STRINGS[6], STRINGS[3]}),
					new String[]{user.getUserName(), user.getAppKey()}).continueWith(
					new PostTask(notifyCache, user, values));
		} else {
			return Task.forResult(false);
		}
	}

	/**
	 * 根据 userId 更新 User，异步
	 */
	public static Task<Boolean> updateUserAsync(final ContentValues values, final long userId) {
		// The caller's ContentValues are written as given, matched by the id column alone.
		if (!ApiUtils.isReady(STRINGS[23])) {
			return Task.forResult(false);
		}
		return DbHelper.updateAsync(STRINGS[8], values,
				MessageKeys.buildSelection(new String[]{STRINGS[13]}), new String[]{String.valueOf(userId)})
				.continueWith(new TaskContinuation<Boolean, Boolean>() {
					@Override
					public Boolean then(Task<Boolean> task) throws Exception {
						boolean result = task.getResult();
						if (result) {
							// The user passed for notification is UserInfoManager's in-memory
							// copy. If that lookup gives null, notifyUserChanged returns without
							// doing anything.
							notifyUserChanged(UserInfoManager.getInstance().getUser(userId), values);
						}
						return result;
					}
				});
	}

	/**
	 * 更新User，仅在现有的进行更新，其他的 skip
	 */
	public static Task<Boolean> updateUsersAsync(final Collection<Long> userIds, final ContentValues values) {
		// A null or empty id collection short-circuits to false with no query.
		if (ApiUtils.isReady(STRINGS[23])
				&& userIds != null && !userIds.isEmpty()) {
			String qids = MessageKeys.buildInSelection(STRINGS[13], userIds);
			// The IN clause from buildInSelection is passed with no selection args.
			final Task<Boolean> result = DbHelper.updateAsync(STRINGS[8],
					values, qids, null).continueWith(new TaskContinuation<Boolean, Boolean>() {
				@Override
				public Boolean then(Task<Boolean> task) throws Exception {
					if (task.getResult()) {
						// One boolean covers the whole batch, so on success every id in the
						// collection is notified. Ids unknown to UserInfoManager give null and are
						// skipped inside notifyUserChanged.
						for (Long id : userIds) {
							CachedUser user = UserInfoManager.getInstance().getUser(id);
							notifyUserChanged(user, values);
						}
					}
					return task.getResult();
				}
			});
			return result;
		} else {
			return Task.forResult(false);
		}
	}

	/**
	 * The user must be non-null. The thirteen base columns are always written, and each flag adds
	 * one group: blacklist, no-disturb, or friend flag together with note name and note text. The
	 * friend flag is stored as 1 for true and 0 for false.
	 */
	static ContentValues toContentValues(CachedUser user, boolean includeBlacklist,
								   boolean includeNoDisturb, boolean includeNote) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[13], user.getUserID());
		values.put(STRINGS[6], user.getUserName());
		values.put(STRINGS[9], user.getNickname());
		values.put(STRINGS[11], user.getSignature());
		values.put(STRINGS[19], user.getGenderString());
		values.put(STRINGS[16], user.getBirthdayString());
		values.put(STRINGS[18], user.getRegion());
		values.put(STRINGS[2], user.getAvatar());
		values.put(STRINGS[3], user.getAppKey());
		values.put(STRINGS[14], user.getStar());
		values.put(STRINGS[5], user.getAddress());
		values.put(STRINGS[17], user.getmTime());
		values.put(STRINGS[21], user.getExtrasJson());

		if (includeBlacklist) {
		   values.put(STRINGS[10], user.getBlacklist());
		}
		if (includeNoDisturb) {
			values.put(STRINGS[0], user.getNoDisturb());
		}
		if (includeNote) {
			values.put(STRINGS[20], user.isFriend() ? 1 : 0);
			values.put(STRINGS[1], user.getNotename());
			values.put(STRINGS[7], user.getNoteText());
		}
		return values;
	}

	private static void notifyUserChanged(CachedUser user, ContentValues values) {
		if (user == null) {
			return;
		}
		final String userName = user.getUserName();
		final String appKey = user.getAppKey();
		final long id = user.getUserID();

		boolean shallUpdate = false;
		// ContentValues.getAsString returns null for an absent key. This lets the branches below
		// tell a note name that was not written apart from one written as empty.
		String notename = values.getAsString(STRINGS[1]);
		String nickname = values.getAsString(STRINGS[9]);
		String name = null;
		// A written, non-empty note name always becomes the conversation title.
		if (!TextUtils.isEmpty(notename)) {
			Logger.debug(STRINGS[4], STRINGS[37]);
			name = notename;
			shallUpdate = true;
		} else if (!TextUtils.isEmpty(nickname)) {
			// A nickname becomes the title only when the note name already stored for this id is
			// empty; a stored note name takes precedence. The lookup runs after the write, so it
			// sees the new row.
			String oldnotename = queryStringWhere(STRINGS[13], new String[]{String.valueOf(id)}, STRINGS[1]);
			if (TextUtils.isEmpty(oldnotename)) {
				Logger.debug(STRINGS[4], STRINGS[39]);
				name = nickname;
				shallUpdate = true;
			}
		} else if (notename != null) {
			//notename 被移除了
			String oldnickname = queryStringWhere(STRINGS[13], new String[]{String.valueOf(id)}, STRINGS[9]);
			// Reached when the note name was written but empty and no nickname was written. The
			// stored nickname then restores the title.
			if (!TextUtils.isEmpty(oldnickname)) {
				Logger.debug(STRINGS[4], STRINGS[41]);
				name = oldnickname;
				shallUpdate = true;
			}
		}
		//更新下会话
		if (shallUpdate) {
			Logger.debug(STRINGS[4], STRINGS[40] + name);
			// Only the single-chat conversation keyed by this user name and app key is retitled.
			ConversationCache.getInstance().updateConversationTitle(ConversationType.single, userName, appKey, name);
		}
		// The avatar path comes from the user object, not from values, so it is pushed whenever an
		// avatar file is set.
		if (user.getAvatarFile() != null) {
			Logger.debug(STRINGS[4], STRINGS[38] + user.getAvatarFile());
			ConversationCache.getInstance().updateConversationAvatar(ConversationType.single,
					userName, appKey, user.getAvatarFile().getAbsolutePath());
		}
		//缓存
		ConversationCache.getInstance().updateUserCache(userName, appKey, values);

		//包含免打扰字段时通知 ApiState
		if (values.containsKey(STRINGS[0])) {
			// ApiState hears about it only when the no-disturb key was part of this write.
			ApiState.onNoDisturbChanged();
		}

		UserInfoLoader.onUserUpdated(userName, appKey, id);
	}

	/**
	 * 在一个事务中保存一批 User
	 */
	public static Task<Void> saveUsersInTransaction(final List<CachedUser> users,
													final boolean isLogin,
													final boolean includeBlacklist,
													final boolean includeNoDisturb,
													final boolean includeNote) {
		// Every user goes through the synchronous saveOrUpdateUser inside one DbHelper transaction
		// callback. isLogin is passed as notifyCache, and the three include flags map in order to
		// fullUpdate, updateInmaiSync and updateSyncTime. Each per-user boolean is discarded, so a
		// failed user does not stop the loop.
		Task<Void> task = DbHelper.runInTransaction(
				new DbHelper.TransactionCallback() {
					@Override
					public Object execInTransaction(DbSession session) throws
							JMessageException {
						Logger.debug(TRANSACTION_STRINGS[1], TRANSACTION_STRINGS[2]);
						for (CachedUser user : users) {
							saveOrUpdateUser(user, isLogin, includeBlacklist,
									includeNoDisturb, includeNote);
						}
						Logger.debug(TRANSACTION_STRINGS[1], TRANSACTION_STRINGS[0]);
						return null;
					}
				}
		);

		return task;
	}

	/**
	 * 根据用户id获取用户
	 */
	public static CachedUser getUserById(long userId) {
		// Returns null when not ready or when no row matches. If several rows share the id,
		// getLastUser keeps the last one read.
		CachedUser user = null;
		String selection = MessageKeys.buildSelection(
				new String[]{STRINGS[13]});
		String[] selectionArgs = new String[]{String.valueOf(userId)};
		if (ApiUtils.isReady(STRINGS[24])) {
			Cursor cursor = DbHelper.query(
					STRINGS[8], null, selection, selectionArgs, null, null);
			user = getLastUser(cursor);
		}
		return user;
	}

	/**
	 * 获取userInfo user name和appkey
	 */
	public static String[] getUserKeys(long userId) {
		// Returns null only when not ready. Otherwise it returns a two-element array of user name
		// then app key, whose entries stay null when no row matches.
		if (ApiUtils.isReady(STRINGS[36])) {
			Cursor cursor = DbHelper.query(
					STRINGS[8], new String[]{},
					MessageKeys.buildSelection(new String[]{STRINGS[13]}),
					new String[]{String.valueOf(userId)}, null, null);
			return cursorToUserKeys(cursor);
		}
		return null;
	}

	/**
	 * 根据用户的name获取userId
	 */
	public static long getUserID(SQLiteDatabase db, String userName) {
		// Queries the caller's SQLiteDatabase directly and matches on user name alone. If rows
		// exist under several app keys, the first row the cursor yields wins; 0 means not ready or
		// not found.
		if (ApiUtils.isReady(STRINGS[33])) {
			Cursor cursor = db.query(STRINGS[8],
					new String[]{STRINGS[13]},
					MessageKeys.buildSelection(new String[]{STRINGS[6]}),
					new String[]{userName}, null, null, null);
			return cursorToUserId(cursor);
		}
		return 0;
	}
	
	/**
	 * 根据用户的name、appkey获取userId
	 */
	public static long getFirstUserId(String userName, String appKey) {
		// Matches on name and app key, and takes the id from the first row; 0 means not ready or
		// not found.
		if (ApiUtils.isReady(STRINGS[22])) {
			Cursor cursor = DbHelper.query(
					STRINGS[8], new String[]{},
					MessageKeys.buildSelection(new String[]{STRINGS[6], STRINGS[3]}),
					new String[]{userName, appKey}, null, null);
			return cursorToUserId(cursor);
		}
		return 0;
	}

	/**
	 * 根据userId获取用户notename
	 */
	public static String getNoteName(long userId) {
		// Unlike most lookups, there is no readiness check here. getStringColumn gives its initial
		// default when no row matches.
		return queryStringWhere(STRINGS[13],
				new String[]{String.valueOf(userId)}, STRINGS[1]);
	}

	/**
	 * 根据userId获取用户notetext
	 */
	public static String getNoteText(long userId) {
		return queryStringWhere(STRINGS[13],
				new String[]{String.valueOf(userId)}, STRINGS[7]);
	}

	/**
	 * 根据userId获取用户Blacklist
	 */
	public static int getBlacklist(long userId) {
		// Returns 0 when no row matches, the same value as a stored zero.
		return queryIntWhere(STRINGS[13],
				new String[]{String.valueOf(userId)}, STRINGS[10]);
	}

	/**
	 * 根据userId获取用户noDisturb
	 */
	public static int getNoDisturb(long userId) {
		return queryIntWhere(STRINGS[13],
				new String[]{String.valueOf(userId)}, STRINGS[0]);
	}

	/**
	 * 获取用户好友关系,0：非好友，1：好友
	 */
	public static int getFriendFlag(long userId) {
		// A missing row reads as 0, so unknown users look like non-friends.
		return queryIntWhere(STRINGS[13],
				new String[]{String.valueOf(userId)}, STRINGS[20]);
	}

	/**
	 * 获取所有用户
	 */
	public static List<UserInfo> getAllUsers() {
		// Returns null when not ready but an empty list when the table has no matching rows, so
		// callers must handle both.
		if (ApiUtils.isReady(STRINGS[28])) {
			Cursor cursor = DbHelper.query(
					STRINGS[8], null, STRINGS[27], null, null, null);
			return cursorToUserList(cursor);
		}
		return null;
	}


	/**
	 * 以 key = userId 将用户填充到 map 中
	 */
	public static void loadUsers(Map<Long, CachedUser> map) {
		// The map's keys select the rows. Found users replace those entries, and ids with no row
		// keep their current values.
		if (ApiUtils.isReady(STRINGS[30])) {
			Set<Long> ids = map.keySet();
			String qids = MessageKeys.buildInSelection(STRINGS[13], ids);
			String selection;
			if (TextUtils.isEmpty(qids)) {
				Logger.debug(STRINGS[4], STRINGS[29]);
				selection = null;
			} else {
				selection = STRINGS[32] + qids;
			}
			if (selection == null) {
				// An empty key set makes an empty IN clause. The method then warns and returns,
				// leaving the map unchanged.
				Logger.warn(STRINGS[4], STRINGS[31]);
				return;
			}
			// The selection here is the complete SQL statement: the STRINGS[32] prefix plus the IN
			// clause.
			Cursor cursor = DbHelper.rawQuery(selection, null);
			fillUserMap(cursor, map);
		}
	}

	/**
	 * Entries are keyed by the id read from each row, so a row overwrites any map value under that
	 * id.
	 */
	private static void fillUserMap(Cursor cursor, Map<Long, CachedUser> map) {
		if (cursor == null || cursor.getCount() <= 0) {
			if (cursor != null) {
				cursor.close();
			}
		} else {
			try {
				while (cursor.moveToNext()) {
					CachedUser user = cursorToUser(cursor);
					map.put(user.getUserID(), user);
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		map.values();
	}

	/**
	 * Returns the insert task itself, so the caller sees the same boolean, and runs the
	 * notification first as a side effect.
	 */
	private static class AsyncTask implements TaskContinuation<Boolean, Task<Boolean>> {
		private CachedUser user;
		private ContentValues values;

		AsyncTask(CachedUser user, ContentValues values) {
			this.user = user;
			this.values = values;
		}

		@Override
		public Task<Boolean> then(Task<Boolean> task) throws Exception {
			boolean result = task.getResult();

			if (result) {
				notifyUserChanged(user, values);
			}
			return task;
		}
	}

	private static class ReadTask implements TaskContinuation<Cursor, Boolean> {
		@Override
		public Boolean then(Task<Cursor> task) throws Exception {
			return hasFriend(task.getResult());
		}
	}

	private static class PostTask2 implements TaskContinuation<Boolean, Boolean> {
		@Override
		public Boolean then(Task<Boolean> task) throws Exception {
			return task.getResult();
		}
	}

	/**
	 * The updated field carries the notifyCache flag from updateExistingUserAsync.
	 */
	private static class PostTask implements TaskContinuation<Boolean, Boolean> {
		private boolean updated;
		private CachedUser user;
		private ContentValues values;

		PostTask(boolean updated, CachedUser user, ContentValues values) {
			this.updated = updated;
			this.user = user;
			this.values = values;
		}

		@Override
		public Boolean then(Task<Boolean> task) throws Exception {
			boolean result = task.getResult();

			if (updated && result) {
				notifyUserChanged(user, values);
			}
			return task.getResult();
		}
	}

	/**
	 * Walks every row and keeps the last non-null user; an empty or null cursor yields null.
	 */
	private static CachedUser getLastUser(Cursor cursor) {
		CachedUser user = null;
		if (cursor == null || cursor.getCount() <= 0) {
			if (cursor != null) {
				cursor.close();
			}
		} else {
			try {
				while (cursor.moveToNext()) {
					CachedUser m = cursorToUser(cursor);
					if (m != null) {
						user = m;
					}
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return user;
	}

	/**
	 * Reads the STRINGS[34] count column from each row and keeps the last value. For example, one
	 * row with count 2 gives true, while no rows leave count at 0 and give false.
	 */
	private static boolean hasFriend(Cursor cursor) {
		boolean result = false;
		int count = 0;
		if (cursor == null || cursor.getCount() <= 0) {
			if (cursor != null) {
				cursor.close();
			}
		} else {
			try {
				while (cursor.moveToNext()) {
					count = cursor.getInt(cursor.getColumnIndex(STRINGS[34]));
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

		}
		if (count > 0) {
			result = true;
		}
		return result;
	}

	/**
	 * Returns an empty list, never null, for a null or empty cursor.
	 */
	private static List<UserInfo> cursorToUserList(Cursor cursor) {
		List<UserInfo> listM = new ArrayList<UserInfo>();
		if (cursor == null || cursor.getCount() <= 0) {
			if (cursor != null) {
				cursor.close();
			}
		} else {
			try {
				while (cursor.moveToNext()) {
					listM.add(cursorToUser(cursor));
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return listM;
	}

	/**
	 * Only the first row is read, and 0 stands for none.
	 */
	private static long cursorToUserId(Cursor cursor) {
		long result = 0;
		if (cursor == null || cursor.getCount() <= 0) {
			if (cursor != null) {
				cursor.close();
			}
		} else {
			try {
				if (cursor.moveToNext()) {
					result = cursor.getLong(cursor.getColumnIndex(STRINGS[13]));
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

		}
		return result;
	}

	private static String[] cursorToUserKeys(Cursor cursor) {
		String[] result = new String[2];
		if (cursor == null || cursor.getCount() <= 0) {
			if (cursor != null) {
				cursor.close();
			}
		} else {
			try {
				if (cursor.moveToNext()) {
					result[0] = cursor.getString(cursor.getColumnIndex(STRINGS[6]));
					result[1] = cursor.getString(cursor.getColumnIndex(STRINGS[3]));
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

		}
		return result;
	}

	/**
	 * Maps one row, at the cursor's current position, to a new CachedUser. Callers must already
	 * have moved the cursor onto a row.
	 */
	private static CachedUser cursorToUser(Cursor cursor) {
		if (cursor == null) {
			return null;
		}
		CachedUser user = new CachedUser();
		user.setUserID(cursor.getLong(cursor.getColumnIndex(STRINGS[13])));
		user.setUserName(cursor.getString(cursor.getColumnIndex(STRINGS[6])));
		user.setNickname(cursor.getString(cursor.getColumnIndex(STRINGS[9])));
		user.setNotename(cursor.getString(cursor.getColumnIndex(STRINGS[1])));
		user.setNoteText(cursor.getString(cursor.getColumnIndex(STRINGS[7])));
		user.setSignature(cursor.getString(cursor.getColumnIndex(STRINGS[11])));
		user.setBirthdayString(cursor.getString(cursor.getColumnIndex(STRINGS[16])));
		user.setRegion(cursor.getString(cursor.getColumnIndex(STRINGS[18])));
		user.setAddress(cursor.getString(cursor.getColumnIndex(STRINGS[5])));
		user.setStar(cursor.getInt(cursor.getColumnIndex(STRINGS[14])));
		user.setBlacklist(cursor.getInt(cursor.getColumnIndex(STRINGS[10])));
		user.setNoDisturb(cursor.getInt(cursor.getColumnIndex(STRINGS[0])));
		// The gender string is read early but applied after the friend flag and extras, and then
		// applyGender derives the enum.
		String gender = cursor.getString(cursor.getColumnIndex(STRINGS[19]));
		if (cursor.getInt(cursor.getColumnIndex(STRINGS[20])) == 1) {
			user.setFriend(true);
		} else {
			user.setFriend(false);
		}
		user.setExtrasJson(cursor.getString(cursor.getColumnIndex(STRINGS[21])));
		user.setGenderString(gender);
		applyGender(user);
		user.setAvatar(cursor.getString(cursor.getColumnIndex(STRINGS[2])));
		user.setmTime(cursor.getInt(cursor.getColumnIndex(STRINGS[17])));
		String db_key = cursor.getString(cursor.getColumnIndex(STRINGS[3]));
		// If the stored app key is empty, the current app key from JCoreInterface is put on the
		// returned user.
		if (TextUtils.isEmpty(db_key)) {
			String currentKey =JCoreInterface.getAppKey();
			user.setAppKey(currentKey);
				 String user_name = user.getUserName();
       if(ApiUtils.isReady(STRINGS[15])){
           if(user_name==null){
               Logger.info(STRINGS[4],STRINGS[12]);
               Task.forResult(false);
           }else{
               final ContentValues values = new ContentValues();
               values.put(STRINGS[3],JCoreInterface.getAppKey());
               // The write-back task is not awaited, so the returned user carries the new key
               // before the row changes. The update matches every row with this user name,
               // whatever their stored key.
               DbHelper.updateAsync(STRINGS[8],values, MessageKeys.buildSelection(new String[]{STRINGS[6]}),
                       new String[]{user_name});
           }
       }else{
           Task.forResult(false);
       }
		} else {
			user.setAppKey(db_key);
		}
		return user;
	}

	/**
	 * The gender string must be non-null, since equals is called on it.
	 */
	private static void applyGender(CachedUser user) {
		String gender = user.getGenderString();
		if (gender.equals("")) {
			user.setGender(UserInfo.Gender.unknown);
		} else if (gender.equals("")) {
			user.setGender(UserInfo.Gender.male);
		} else if (gender.equals("")) {
			user.setGender(UserInfo.Gender.female);
		}
	}

	/**
	 * The WHERE clause is key + STRINGS[35], bound to selectionArgs, and the requested field is
	 * read from the first row.
	 */
	private static String queryStringWhere(String key, String[] selectionArgs, String feild) {
		Cursor cursor = DbHelper.query(
				STRINGS[8], new String[]{},
				key + STRINGS[35],
				selectionArgs, null, null);
		return getStringColumn(cursor, feild);
	}

	/**
	 * Same query shape as queryStringWhere, but the field is read as an int.
	 */
	private static int queryIntWhere(String key, String[] selectionArgs, String feild) {
		Cursor cursor = DbHelper.query(
				STRINGS[8], new String[]{},
				key + STRINGS[35],
				selectionArgs, null, null);
		return queryInt(cursor, feild);
	}

	/**
	 * Reads only the first row; a missing row gives 0.
	 */
	private static int queryInt(Cursor cursor, String key) {
		int result = 0;
		if (cursor == null || cursor.getCount() <= 0) {
			if (cursor != null) {
				cursor.close();
			}
		} else {
			try {
				if (cursor.moveToNext()) {
					result = cursor.getInt(cursor.getColumnIndex(key));
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return result;
	}

	/**
	 * Reads only the first row; a missing row leaves the initial value.
	 */
	private static String getStringColumn(Cursor cursor, String key) {
		String result = "";
		if (cursor == null || cursor.getCount() <= 0) {
			if (cursor != null) {
				cursor.close();
			}
		} else {
			try {
				if (cursor.moveToNext()) {
					result = cursor.getString(cursor.getColumnIndex(key));
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return result;
	}
}
