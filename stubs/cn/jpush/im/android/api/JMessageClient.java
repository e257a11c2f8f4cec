// Stand-in for the JMessage SDK's JMessageClient (jmessage-android, not served by any registry): only the members callers use; the work is done by cn.jpush.im.android.internal.ImClient against standin.im.ImStandInServer.
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.internal.ImClient;
import cn.zensaro.biz.ApiState;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Entry point of the IM SDK. Users are named by their user name; one user is logged in per
 * process. Callbacks and events are delivered later, on the main thread.
 */
public class JMessageClient {

    private static final String SDK_VERSION = "2.9.2-standin";

    /**
     * Keeps the context and the roaming choice; makes no connection. With roaming on, login loads
     * the user's history from the server.
     */
    public static boolean init(Context context, boolean msgRoaming) {
        if (context == null) {
            return false;
        }
        ImClient.get().init(context, msgRoaming);
        // the SDK internals (cn.zensaro) get the context too; see the README for what of them runs
        ApiState.init(context);
        return true;
    }

    public static void setDebugMode(boolean enabled) {
        ImClient.get().setDebugMode(enabled);
    }

    public static String getSdkVersionString() {
        return SDK_VERSION;
    }

    /**
     * Logs in to the IM server (started on this machine on demand), then loads what came while
     * logged out. Code 0 is success; the same user logged in already gets 0 at once.
     */
    public static void login(String userName, String password, BasicCallback callback) {
        ImClient.get().login(userName, password, callback);
    }

    public static void logout() {
        ImClient.get().logout();
    }

    /**
     * The receiver's public onEvent(SomeEvent) methods get the events (MessageEvent,
     * OfflineMessageEvent, ConversationRefreshEvent, NotificationClickEvent) on the main thread.
     */
    public static void registerEventReceiver(Object receiver) {
        ImClient.get().registerEventReceiver(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        ImClient.get().unRegisterEventReceiver(receiver);
    }

    public static void enterSingleConversation(String userName, String appKey) {
        ImClient.get().enterSingleConversation(userName, appKey);
    }

    public static void exitConversation() {
        ImClient.get().exitConversation();
    }

    /**
     * Null when there is none or no user is logged in.
     */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return ImClient.get().getSingleConversation(userName, appKey);
    }

    public static Message createSingleTextMessage(String userName, String appKey, String text) {
        return ImClient.get().createSingleTextMessage(userName, appKey, text);
    }

    public static Message createSingleImageMessage(String userName, String appKey, File imageFile)
            throws FileNotFoundException {
        return ImClient.get().createSingleImageMessage(userName, appKey, imageFile);
    }

    /**
     * Sends in the background; the message's send-complete callback gets the result.
     */
    public static void sendMessage(Message message) {
        ImClient.get().sendMessage(message);
    }
}
