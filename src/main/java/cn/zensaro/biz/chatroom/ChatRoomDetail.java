/*
 * Holds chat room details that can start from a bare room ID, be filled in later by copyFrom, and
 * load the owner's user info on request. getOwnerInfo handles an unknown owner (ownerUID 0) in two
 * steps: it fetches the room info first, caches the owner UID, then runs GetUserInfoTask with the
 * caller's callback. When the owner is known, it loads the user through UserInfoLoader and passes
 * the first result, or null, to the callback.
 */
package cn.zensaro.biz.chatroom;

import cn.zensaro.biz.httptask.task.GetChatRoomInfoTask;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.zensaro.biz.send.ApiUtils;
import cn.zensaro.biz.send.UserInfoLoader;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.Collections;
import java.util.List;

public class ChatRoomDetail extends ChatRoomInfo {
    /**
     * Tag passed to the init and login check in getOwnerInfo.
     */
    private static final String logCode = decode("");

    // Strings are stored XOR-masked with a repeating five-value key.
    private static String decode(String encoded) {
        // Uses the same masking scheme as ChatRoomConversation.decode, but with its key fixed in
        // the switch.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 22;
                    break;
                case 1:
                    mask = 2;
                    break;
                case 2:
                    mask = 65;
                    break;
                case 3:
                    mask = 64;
                    break;
                default:
                    mask = 74;
                    break;
            }
            chars[i] = (char) (mask ^ chars[i]);
        }
        return new String(chars).intern();
    }

    public ChatRoomDetail(long id) {
        // Only the room ID is set; the other fields keep their defaults until copyFrom runs.
        this.roomID = id;
    }

    /**
     * Copies every descriptive field except roomID, so the target keeps its own ID.
     */
    final void copyFrom(ChatRoomDetail room) {
        this.name = room.name;
        this.appkey = room.appkey;
        this.ownerUID = room.ownerUID;
        this.maxMemberCount = room.maxMemberCount;
        this.desc = room.desc;
        this.totalMemberCount = room.totalMemberCount;
        this.createTime = room.createTime;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public void getOwnerInfo(final GetUserInfoCallback callback) {

        // When the check fails, the method returns with no further work here.
        if (!ApiUtils.checkInitAndLogin(logCode, callback)) {
            return;
        }

        // An ownerUID of 0 means the owner is not yet known, so the room info must be fetched
        // first.
        if (0 == ownerUID) {
            new GetChatRoomInfoTask(Collections.singleton(roomID),
                    new RequestCallback() {
                        @Override
                        public final void gotResult(int responseCode,
                                String responseDesc, Object data) {
                            List<ChatRoomInfo> chatRoomInfo = (List<ChatRoomInfo>) data;
                            // A null or empty room list passes the response code and description
                            // to the callback with no user attached.
                            if (chatRoomInfo != null && chatRoomInfo.size() > 0) {
                                ChatRoomDetail detail = (ChatRoomDetail) chatRoomInfo
                                        .get(0);
                                // Caches the owner UID so later calls take the direct loading
                                // path.
                                ownerUID = detail.ownerUID;
                                new GetUserInfoTask(detail.ownerUID, callback,
                                        true, false, false).execute();
                            } else {
                                ApiUtils.callbackWithResult(callback, responseCode,
                                        responseDesc);
                            }
                        }
                    }, false).execute();
        } else {
            UserInfoLoader.load(ownerUID, new GetUserInfoListCallback() {
                @Override
                public final void gotResult(int responseCode,
                        String responseDesc, List<UserInfo> data) {
                    // Only the first user is passed on; an empty or null list yields a null
                    // userInfo along with the response code.
                    UserInfo userInfo = (data != null && !data.isEmpty() ? data
                            .get(0) : null);
                    ApiUtils.callbackWithResult(callback, responseCode,
                            responseDesc, userInfo);
                }
            });
        }
    }
}
