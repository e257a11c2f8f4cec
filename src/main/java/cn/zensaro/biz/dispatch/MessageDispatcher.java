/*
 * Routes inbound server packets to the right handler. dispatch parses command 100 payloads into a
 * ServerResponse and, for successful responses, switches on the message type. Each type is sent to
 * a singleton handler, posted on the EventBus as an SDK event, or handed to a pending task in
 * TaskDispatcher.pendingTasks keyed by the response's rid. pauseTask and cancelTask reach the same
 * task map. onNotificationClick resolves a conversation from intent extras on a background Task,
 * and handleGroupMembers deduplicates user ids through the shared static processedGroupIds list.
 */
package cn.zensaro.biz.dispatch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.jiguang.api.JResponse;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.chatroom.ConversationImpl;
import cn.zensaro.biz.dispatch.packet.MessageHandler;
import cn.zensaro.biz.dispatch.packet.ProtoMessage;
import cn.zensaro.biz.dispatch.proto.MessageProto;
import cn.zensaro.biz.dispatch.proto.MessageProtoOuter;
import cn.zensaro.biz.dispatch.proto.MetaProto;
import cn.zensaro.biz.dispatch.proto.SyncProto;
import cn.zensaro.biz.handler.ChatRoomHandler;
import cn.zensaro.biz.handler.CommandHandler;
import cn.zensaro.biz.handler.GroupEventHandler;
import cn.zensaro.biz.message.MessageNotifier;
import cn.zensaro.biz.send.ApiUtils;
import cn.zensaro.biz.send.UserInfoLoader;
import cn.zensaro.core.concurrent.Task;
import cn.zensaro.core.event.EventBus;
import cn.zensaro.core.log.Logger;
import com.google.protobuf.ByteString;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ChatRoomNotificationEvent;
import cn.jpush.im.android.api.event.CommandNotificationEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.jmrtc.JMRtcNotificationEvent;
import cn.jpush.im.android.api.model.Message;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageDispatcher {
	
	// Obfuscated string table, XOR-decoded once when the class is loaded
	private static final String[] STRINGS = decodeAll(new String[] {
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", ""
	}, 24, 13, 42, 29, 123);
	/**
	 * Shared across all calls and threads that dispatch type 14 messages; ids are only added here,
	 * so an id seen once is skipped on every later batch.
	 */
	public static List<Long> processedGroupIds = new ArrayList<Long>();

	// Strings used by the notification click task
	private static final class ClickStrings {
		/**
		 * Held in a nested class, so these values are decoded when ClickStrings is first touched
		 * rather than when MessageDispatcher loads.
		 */
		static final String[] VALUES = decodeAll(new String[] {
				"", "", "", "", "", "", "", ""
		}, 110, 8, 31, 102, 91);
	}

	/**
	 * Rewrites each entry in place by XOR-ing character i with one of five masks chosen by i % 5,
	 * then returns the same array.
	 */
	private static String[] decodeAll(String[] values, int mask0, int mask1, int mask2, int mask3, int mask4) {
		for (int n = 0; n < values.length; n++) {
			char[] chars = values[n].toCharArray();
			int i = 0;
			do {
				int mask;
				// The five masks repeat cyclically; for example, character 7 gives 7 % 5 = 2 and
				// uses mask2, and character 10 uses mask0 again.
				switch (i % 5) {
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
				chars[i] = (char) (mask ^ chars[i]);
				i++;
			} while (i < chars.length);
			// Interning lets the decoded values share the JVM's pooled instance for equal strings.
			values[n] = new String(chars).intern();
		}
		return values;
	}

	public static void dispatch(int cmd, byte[] meta, byte[] data) {

		boolean needRetry = false;
		// Returns null for a non-100 command or missing bytes; see parseResponse.
		ServerResponse res = parseResponse(cmd, meta, data);
		Logger.verbose(STRINGS[18], STRINGS[15]);

		if (null == res) {
			Logger.error(STRINGS[18], STRINGS[0]);
		} else {
			// A retry check only runs on a parsed response; when it asks for a retry, the same
			// bytes are parsed again instead of being requested anew.
			needRetry = ProtoUtils.checkRetry(res);
		}
		if (needRetry) {
			res = parseResponse(cmd, meta, data);
		}

		// Only code 0 reaches type routing; anything else, including a null response, is logged in
		// the else branch.
		if (null != res && res.code == 0) {

			long rid = res.getRid();

			final ProtoMessage msg = res.getProtoMessage();
			if (null == msg) {
				Logger.alert(STRINGS[7], STRINGS[16]);
				return;
			}
			Logger.debug(STRINGS[7], STRINGS[19] + msg.toString());

			int type = msg.getType();
			Logger.info(STRINGS[7], STRINGS[8] + type);

			// Only type 1 is handled without a logged-in user
			if (type != 1 &&
					!ApiUtils.checkLoggedIn(STRINGS[9])) {
				return;
			}

			MessageHandler handler;
			switch (type) {
			case 14:
				handleGroupMembers(msg);
				break;
			case 40:
				GroupEventHandler.getInstance().handle(msg);
				break;
			case 13: 
				// The payload is cast by type, so each case assumes the packet parser produced the
				// matching protobuf class for that type number.
				MessageProto.ProtoEvent event = (MessageProto.ProtoEvent) msg.getPayload();
				if(1 == event.getEventType()) {
					// For event type 1, the raw bytes are parsed a second time, and the resulting
					// message's group members are applied under the original rid before the event
					// handler runs.
					ServerResponse rerres = parseResponse(cmd, meta, data);
					if (null != rerres) {
						ProtoMessage remsg = rerres.getProtoMessage();
						Logger.verbose(STRINGS[18], STRINGS[2]);
						if (null == remsg) {
							Logger.error(STRINGS[18], STRINGS[4]);
						} else {
							ProtoUtils.applyGroupMembers(rid, remsg);
						}
					}
				}
				EventNotificationHandler.getInstance().handle(event);
				break;
			case 39: 
				Logger.debug(STRINGS[7], STRINGS[3]);
				break;
			case 48:
				// A second login check using a different log key, repeated here even though the
				// outer check already passed for non-type-1 messages.
				if (!ApiUtils.checkLoggedIn(STRINGS[11])) {
					Logger.alert(STRINGS[7], STRINGS[14]);
					return;
				}

				MessageProtoOuter.MessagePacket packet =
					(MessageProtoOuter.MessagePacket) msg.getPayload();
				Logger.notice(STRINGS[7], STRINGS[12] + packet.getMessageId());

				MessageNotifier.getInstance().loadMessageInBackground(packet);
				break;
			case 60:
				CommandHandler.getInstance().handle(msg);
				break;
			case 54:
				if (!ApiUtils.checkLoggedIn(STRINGS[1])) {
					Logger.alert(STRINGS[7], STRINGS[14]);
					return;
				}

				MessageProtoOuter.ChatRoomEvent crPacket =
					(MessageProtoOuter.ChatRoomEvent) msg.getPayload();
				ChatRoomNotificationEvent.Type crEType = null;
				// Maps server chat room event codes to SDK types: 130/131 admin, 132/133
				// blacklist, and 135/136 silence, add then delete. Any other code is logged and
				// leaves crEType null.
				switch (crPacket.getEventType()) {
				case 130:
					crEType = ChatRoomNotificationEvent.Type.add_chatroom_admin;
					break;
				case 131:
					crEType = ChatRoomNotificationEvent.Type.del_chatroom_admin;
					break;
				case 132:
					crEType = ChatRoomNotificationEvent.Type.add_chatroom_blacklist;
					break;
				case 133:
					crEType = ChatRoomNotificationEvent.Type.del_chatroom_blacklist;
					break;
				case 135:
					crEType = ChatRoomNotificationEvent.Type.add_chatroom_silence;
					break;
				case 136:
					crEType = ChatRoomNotificationEvent.Type.del_chatroom_silence;
					break;
				default:
					Logger.critical(STRINGS[7], STRINGS[10]);
				}
				ChatRoomNotificationEvent notificationEvent = new ChatRoomNotificationEvent(
					crPacket.getRoomId(), crEType, crPacket.getOperatorId(),
					crPacket.getOperatorName(), crPacket.getOperatorAppKey(),
					crPacket.getTimestamp());

				EventBus.getInstance().post(notificationEvent);
				break;
			case 63:
				ChatRoomHandler.getInstance().handle(msg);
				break;
			case 58:
				MessageProto.Command rtcCommand = (MessageProto.Command)msg.getPayload();
				long sender = rtcCommand.getSenderId();
				long target = rtcCommand.getTargetId();
				int cType = rtcCommand.getCommandType();
				// The command content arrives as bytes and is decoded as UTF-8 text for the
				// event's extra field.
				String extra = rtcCommand.getContent().toStringUtf8();
				CommandNotificationEvent cEvent = new CommandNotificationEvent(
						sender, target, CommandNotificationEvent.Type.get(cType), extra);
				EventBus.getInstance().post(cEvent);
				break;
			case 68:
				SyncProto.SyncResult syncResult = (SyncProto.SyncResult)msg.getPayload();
				final long syncGid = syncResult.getUserId();
				// Operation 3 updates a single conversation, and it has to resolve the user name
				// asynchronously first. Operation 4 updates a group conversation directly by id.
				// Other operations do nothing.
				if (3 == syncResult.getOperation()) {
					UserInfoLoader.load(syncGid, new UserInfoLoader.Callback() {
						@Override
						public void gotResult(int responseCode, String responseMessage,
								List<String> result) {
							// Only the first returned name is used, and only on response code 0
							// with a non-empty list.
							if (responseCode == 0 && !result.isEmpty()) {
								String userName = result.get(0);
								String appKey = UserInfoLoader.formatId(syncGid);
								ConversationImpl conv = ConversationCache.getInstance().getSingleConversation(
										userName, appKey);
								if (conv != null) {
									conv.setOwnerName(syncResult.getOwnerName());
								}
							}
						}
					});
				} else if (4 == syncResult.getOperation()) {
					// Get-or-create means a sync for an unknown group can add that group's
					// conversation to the cache.
					ConversationImpl conv = ConversationCache.getInstance().getOrCreateGroup(syncGid);
					if (conv != null) {
						conv.setOwnerName(syncResult.getOwnerName());
					}
				}
				break;
			case 1000:
				Logger.debug(STRINGS[7], STRINGS[17] + rid + STRINGS[13] + msg);
				// A type 1000 response answers a pending request when its rid is registered.
				// Otherwise its raw payload bytes are posted as an RTC notification event.
				handler = TaskDispatcher.pendingTasks.get(rid);
				if (null == handler) {
					JMRtcNotificationEvent event2 = new JMRtcNotificationEvent((ByteString) msg.getPayload());
					EventBus.getInstance().post(event2);
					break;
				}
				handler.handle(msg);
				break;
			default:
				// Unlisted types are treated as replies to outstanding requests; with no task
				// under this rid the message is dropped after a debug log.
				handler = TaskDispatcher.pendingTasks.get(rid);
				if (null == handler) {
					Logger.debug(STRINGS[7], STRINGS[5]);
					return;
				}
				handler.handle(msg);
			}

		} else {
			Logger.debug(STRINGS[7], STRINGS[6] + res);
		}
	}

	/**
	 * Produces a ServerResponse only for command 100 with both meta and data present; every other
	 * path logs and returns null.
	 */
	private static ServerResponse parseResponse(int cmd, byte[] meta, byte[] data) {

		ServerResponse res = null;
		if (null == meta || null == data) {
			Logger.alert(STRINGS[7], STRINGS[23]);
			return res;
		}

		JResponse temp = null;

		switch (cmd) {
		case 100:
			temp = new ServerResponse(meta, ByteBuffer.wrap(data));
			break;
		default:
			Logger.info(STRINGS[18], STRINGS[22]);
		}
		if (null == temp) {
			Logger.alert(STRINGS[7], STRINGS[20]);
			return res;
		} else {
			Logger.debug(STRINGS[7], STRINGS[21] + temp.toString());
			res = (ServerResponse) temp;
		}

		return res;
	}

	/**
	 * Looks up the task by request id and asks it to pause; an unknown rid only logs.
	 */
	public static void pauseTask(long rid) {
		MessageHandler handler = TaskDispatcher.pendingTasks.get(rid);
		if (null != handler) {
			handler.pause();
		} else {
			Logger.debug(STRINGS[7], STRINGS[24]);
		}
	}

	/**
	 * Same lookup as pauseTask, but cancels the handler.
	 */
	public static void cancelTask(long rid) {
		MessageHandler handler = TaskDispatcher.pendingTasks.get(rid);
		if (null != handler) {
			handler.cancel();
		} else {
			Logger.debug(STRINGS[7], STRINGS[24]);
		}
	}

	/**
	 * Runs off the caller's thread via Task.execute, so the intent's extras and the context are
	 * read later in the callable.
	 */
	public static void onNotificationClick(final Context context, final Intent intent) {
		Task.execute(new Callable<Object>() {
			@Override
			public Object call() throws Exception {
				String targetIdStr = intent.getStringExtra(ClickStrings.VALUES[3]);
				String appKey = intent.getStringExtra(ClickStrings.VALUES[6]);
				String cType = intent.getStringExtra(ClickStrings.VALUES[2]);
				// A missing message id becomes -1, which then goes to getMessage like any other
				// id.
				long msgId = intent.getLongExtra(ClickStrings.VALUES[1], -1L);

				// ConversationType.valueOf needs cType to exactly match an enum constant name.
				ConversationImpl conv = ConversationCache.getInstance().getConversation(
						ConversationType.valueOf(cType), targetIdStr, appKey
				);
				if (conv != null) {
					conv.resetUnreadCount();
					// When the app subscribes to click events, the event carries the clicked
					// message, or the latest one if that id is not found. Otherwise the app's
					// launcher activity is opened instead.
					if (EventBus.getInstance().hasSubscriber(NotificationClickEvent.class)) {
						Message msgToClick = conv.getMessage(msgId);
						if (msgToClick == null) {
							msgToClick = conv.getLatestMessage();
						}
						NotificationClickEvent event =
								new NotificationClickEvent(0, ClickStrings.VALUES[5], msgToClick);
						EventBus.getInstance().post(event);
					} else {
						Logger.info(ClickStrings.VALUES[0], ClickStrings.VALUES[7]);
						PackageManager pm = context.getPackageManager();
						Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
						try {
							if (launchIntent != null) {
								// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
								// non-Activity context; CLEAR_TOP brings an existing instance
								// forward and drops the activities above it.
								launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(launchIntent);
							} else {
								Logger.critical(STRINGS[7], STRINGS[27]);
							}
						} catch (ActivityNotFoundException e) {
							Logger.critical(STRINGS[7], STRINGS[28]);
						}
					}
				} else {
					Logger.warn(ClickStrings.VALUES[0], ClickStrings.VALUES[4]);
				}

				return null;
			}
		});
	}

	/**
	 * Starts an async fetch for each new item's user in the batch, passing the roster offset along
	 * with it.
	 */
	private static void handleGroupMembers(ProtoMessage msg) {
		if (!ApiUtils.checkLoggedIn(STRINGS[11])) {
			Logger.alert(STRINGS[7], STRINGS[14]);
			return;
		}

		MessageProto.ItemList list = (MessageProto.ItemList) msg.getPayload();
		MetaProto.MessageMeta meta = msg.getMeta();

		int offset = 0;
		Logger.debug(STRINGS[7], STRINGS[26] + meta.getRoster().getCount());
		// The offset is taken from the roster only when its count is positive; otherwise it stays
		// 0.
		if (meta.getRoster().getCount() > 0) {
			offset = meta.getRoster().getOffset();
		}

		for (MessageProto.MessageProtoItem item : list.getItemsList()) {
			Logger.notice(STRINGS[7], STRINGS[12] + item.getUserId());

			// The boxed long is compared by value against the shared list, so a repeated id,
			// whether from this batch or an earlier one, is fetched at most once.
			if (processedGroupIds.contains(item.getUserId())) {
				Logger.debug(STRINGS[7], STRINGS[25] + item.getUserId());
				continue;
			} else {
				processedGroupIds.add(item.getUserId());
			}

			MessageNotifier.getInstance().fetchMessageAsync(item, offset);
		}
	}
}
