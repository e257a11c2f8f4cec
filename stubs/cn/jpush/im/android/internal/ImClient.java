// Part of the JMessage/JCore stand-in (jmessage-android and jcore-android are not served by any registry): the client that does the IM work against standin.im.ImStandInServer.
package cn.jpush.im.android.internal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.helpers.IMReceiver;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.util.FileUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import standin.im.ImStandInServer;

/**
 * One process-wide IM session. Calls that talk to the server run one at a time on a worker thread;
 * results and events reach the app on the main thread (a callback built with false runs on the
 * worker). Conversations live in memory for the logged-in user; with roaming on, login loads the
 * user's history from the server.
 */
public final class ImClient {

    private static final String TAG = "JMessage";

    /** Not logged in. */
    public static final int CODE_NOT_LOGGED_IN = 871300;
    /** An argument is empty or of the wrong kind. */
    public static final int CODE_INVALID_ARGUMENT = 871301;
    /** JMessageClient.init has not run. */
    public static final int CODE_NOT_INITIALIZED = 871308;
    /** The IM server can't be reached or did not answer in time. */
    public static final int CODE_NO_CONNECTION = 871104;

    private static final long TIMEOUT_MS = 15000L;
    private static final String APP_KEY_META = "JPUSH_APPKEY";
    private static final String CHANNEL_ID = "jmessage";
    private static final String NOTIFICATION_TAG = "jmessage";
    private static final String EXTRA_TARGET = "jmessage.targetId";
    private static final String EXTRA_MESSAGE_ID = "jmessage.serverMessageId";

    private static final ImClient INSTANCE = new ImClient();

    public static ImClient get() {
        return INSTANCE;
    }

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "jmessage-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Object> receivers = new CopyOnWriteArrayList<Object>();
    /**
     * Conversations are held only in memory and are cleared at logout, unlike the JMessage SDK,
     * which keeps each user's conversations and messages on the device across logins and app
     * restarts.
     */
    private final Map<String, ImConversation> conversations = new LinkedHashMap<String, ImConversation>();
    private final AtomicLong nextRid = new AtomicLong(1L);

    private volatile Context context;
    private volatile boolean roaming;
    private volatile boolean debug;
    private volatile Connection connection;
    private volatile ImUser me;
    private volatile String chattingTarget;

    private ImClient() {
    }

    // ---- set-up ----

    public void init(Context ctx, boolean msgRoaming) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        roaming = msgRoaming;
    }

    public void setDebugMode(boolean enabled) {
        debug = enabled;
    }

    /**
     * The app key from the manifest meta-data JPUSH_APPKEY, or null.
     */
    public String getAppKey() {
        Context ctx = context;
        if (ctx == null) {
            return null;
        }
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? null : meta.getString(APP_KEY_META);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The server's id of the logged-in user, 0 when logged out.
     */
    public long getUid() {
        ImUser user = me;
        return user == null ? 0L : user.getUserID();
    }

    // ---- login ----

    public void login(final String userName, final String password, final BasicCallback callback) {
        if (context == null) {
            deliver(callback, CODE_NOT_INITIALIZED, "JMessageClient.init has not been called");
            return;
        }
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            deliver(callback, CODE_INVALID_ARGUMENT, "user name and password must not be empty");
            return;
        }
        worker.execute(() -> {
            ImUser current = me;
            if (current != null && userName.equals(current.getUserName()) && connection != null) {
                deliver(callback, 0, "already logged in");
                return;
            }
            if (current != null) {
                endSession();
            }
            Connection c;
            try {
                c = connect();
            } catch (IOException e) {
                deliver(callback, CODE_NO_CONNECTION, "IM server not reachable: " + e.getMessage());
                return;
            }
            try {
                JsonObject request = op("login");
                request.addProperty("username", userName);
                request.addProperty("password", password);
                request.addProperty("appKey", getAppKey());
                JsonObject response = request(c, request);
                int code = response.get("code").getAsInt();
                if (code != 0) {
                    c.close();
                    deliver(callback, code, string(response, "desc"));
                    return;
                }
                connection = c;
                me = new ImUser(userName, response.get("uid").getAsLong(), getAppKey(), string(response, "nickname"));
                log("logged in as " + userName);
                sync(c);
                deliver(callback, 0, "login succeeded");
            } catch (IOException e) {
                c.close();
                connection = null;
                me = null;
                deliver(callback, CODE_NO_CONNECTION, "IM server did not answer: " + e.getMessage());
            }
        });
    }

    /**
     * Loads what the server holds for this user: every message with roaming on, else only those
     * that came while logged out. Posts a ConversationRefreshEvent for each conversation filled
     * from history and an OfflineMessageEvent for each one that got offline messages.
     */
    private void sync(Connection c) throws IOException {
        JsonObject response = request(c, op("sync"));
        Set<Long> offlineIds = new HashSet<Long>();
        for (JsonElement id : response.getAsJsonArray("offline")) {
            offlineIds.add(id.getAsLong());
        }
        Map<ImConversation, List<Message>> offline = new LinkedHashMap<ImConversation, List<Message>>();
        Set<ImConversation> roamed = new LinkedHashSet<ImConversation>();
        for (JsonElement element : response.getAsJsonArray("messages")) {
            JsonObject wire = element.getAsJsonObject();
            boolean isOffline = offlineIds.contains(wire.get("id").getAsLong());
            if (!roaming && !isOffline) {
                continue;
            }
            ImMessage message = ImMessage.fromWire(wire, me.getUserName());
            ImConversation conv = conversationFor(message.peer(), message.targetAppKey());
            if (message.getDirect() == MessageDirect.receive) {
                conv.updateTarget(message.getFromUser());
                fetchMediaOf(message);
            }
            if (!conv.add(message)) {
                continue;
            }
            if (isOffline) {
                List<Message> list = offline.get(conv);
                if (list == null) {
                    list = new ArrayList<Message>();
                    offline.put(conv, list);
                }
                list.add(message);
            } else {
                roamed.add(conv);
            }
        }
        for (ImConversation conv : roamed) {
            post(new ConversationRefreshEvent(conv, ConversationRefreshEvent.Reason.MSG_ROAMING_COMPLETE));
        }
        for (Map.Entry<ImConversation, List<Message>> entry : offline.entrySet()) {
            post(new OfflineMessageEvent(entry.getKey(), entry.getValue()));
        }
    }

    /**
     * Ends the session at once: conversations are dropped, the server is told afterwards.
     */
    public void logout() {
        final Connection c;
        synchronized (this) {
            if (me == null) {
                return;
            }
            log("logout " + me.getUserName());
            c = connection;
            connection = null;
            me = null;
            chattingTarget = null;
            conversations.clear();
        }
        worker.execute(() -> closeSession(c));
    }

    private void endSession() {
        Connection c;
        synchronized (this) {
            c = connection;
            connection = null;
            me = null;
            chattingTarget = null;
            conversations.clear();
        }
        closeSession(c);
    }

    private void closeSession(Connection c) {
        if (c == null) {
            return;
        }
        try {
            request(c, op("logout"));
        } catch (IOException e) {
            log("logout not acknowledged: " + e.getMessage());
        }
        c.close();
    }

    // ---- conversations ----

    public Conversation createSingleConversation(String userName, String appKey) {
        if (me == null || TextUtils.isEmpty(userName)) {
            return null;
        }
        return conversationFor(userName, appKey);
    }

    public Conversation getSingleConversation(String userName, String appKey) {
        if (me == null || userName == null) {
            return null;
        }
        synchronized (this) {
            return conversations.get(userName);
        }
    }

    private synchronized ImConversation conversationFor(String userName, String appKey) {
        ImConversation conv = conversations.get(userName);
        if (conv == null) {
            conv = new ImConversation(userName, appKey);
            conversations.put(userName, conv);
        }
        return conv;
    }

    /**
     * While a conversation is entered its messages post no notification.
     */
    public void enterSingleConversation(String userName, String appKey) {
        chattingTarget = userName;
        Context ctx = context;
        if (ctx != null && userName != null) {
            NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(NOTIFICATION_TAG, notificationId(userName));
            }
        }
    }

    public void exitConversation() {
        chattingTarget = null;
    }

    // ---- messages ----

    public Message createSingleTextMessage(String userName, String appKey, String text) {
        return ImMessage.outgoing(me, userName, appKey, new TextContent(text));
    }

    public Message createSingleImageMessage(String userName, String appKey, File imageFile) throws java.io.FileNotFoundException {
        return ImMessage.outgoing(me, userName, appKey, new ImageContent(imageFile));
    }

    /**
     * Sends on the worker: an image's bytes are uploaded first. The message's send-complete
     * callback gets the result later on the main thread, so it may be set after this call.
     */
    public void sendMessage(final Message message) {
        if (message == null) {
            return;
        }
        if (!(message instanceof ImMessage)) {
            log("sendMessage: not a message made by JMessageClient");
            return;
        }
        final ImMessage m = (ImMessage) message;
        if (m.getStatus() == MessageStatus.send_going || m.getStatus() == MessageStatus.send_success) {
            return;
        }
        m.setStatus(MessageStatus.send_going);
        worker.execute(() -> {
            ImUser user = me;
            Connection c = connection;
            if (user == null || c == null) {
                m.setStatus(MessageStatus.send_fail);
                deliverSendResult(m, CODE_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (TextUtils.isEmpty(m.peer())) {
                m.setStatus(MessageStatus.send_fail);
                deliverSendResult(m, CODE_INVALID_ARGUMENT, "no target user");
                return;
            }
            if (m.getFromID() == null) {
                m.setSender(user);
            }
            conversationFor(m.peer(), m.targetAppKey()).add(m);
            try {
                MessageContent content = m.getContent();
                if (content instanceof MediaContent && ((MediaContent) content).getMediaID() == null) {
                    MediaContent media = (MediaContent) content;
                    // the SDK internals' own file reader (cn.zensaro, runs as written)
                    byte[] bytes = FileUtils.readBytes(media.getLocalPath());
                    if (bytes == null) {
                        throw new IOException("cannot read " + media.getLocalPath());
                    }
                    JsonObject upload = op("upload");
                    upload.addProperty("format", media.getFormat());
                    upload.addProperty("data", Base64.getEncoder().encodeToString(bytes));
                    JsonObject uploaded = request(c, upload);
                    int code = uploaded.get("code").getAsInt();
                    if (code != 0) {
                        m.setStatus(MessageStatus.send_fail);
                        deliverSendResult(m, code, string(uploaded, "desc"));
                        return;
                    }
                    media.setMediaID(string(uploaded, "mediaID"));
                }
                JsonObject send = op("send");
                send.addProperty("target", m.peer());
                send.addProperty("targetAppKey", m.targetAppKey());
                send.addProperty("contentType", m.getContentType().name());
                send.add("content", content.toJson());
                JsonObject response = request(c, send);
                int code = response.get("code").getAsInt();
                if (code == 0) {
                    m.markSent(response.get("id").getAsLong(), response.get("createTime").getAsLong());
                } else {
                    m.setStatus(MessageStatus.send_fail);
                }
                deliverSendResult(m, code, string(response, "desc"));
            } catch (IOException e) {
                m.setStatus(MessageStatus.send_fail);
                deliverSendResult(m, CODE_NO_CONNECTION, "send failed: " + e.getMessage());
            }
        });
    }

    private void deliverSendResult(final ImMessage m, final int code, final String desc) {
        mainHandler().post(() -> {
            final BasicCallback callback = m.sendCompleteCallback();
            if (callback == null) {
                return;
            }
            if (callback.isRunInUIThread()) {
                callback.gotResult(code, desc);
            } else {
                worker.execute(() -> callback.gotResult(code, desc));
            }
        });
    }

    /**
     * A message pushed by the server while logged in.
     */
    private void onPushedMessage(JsonObject wire) {
        ImUser user = me;
        if (user == null) {
            return;
        }
        ImMessage message = ImMessage.fromWire(wire, user.getUserName());
        ImConversation conv = conversationFor(message.peer(), message.targetAppKey());
        conv.updateTarget(message.getFromUser());
        if (!conv.add(message)) {
            return;
        }
        if (message.getDirect() == MessageDirect.receive) {
            fetchMediaOf(message);
        }
        if (!message.peer().equals(chattingTarget)) {
            final ImConversation shown = conv;
            final ImMessage notified = message;
            mainHandler().post(() -> showNotification(shown, notified));
        }
        post(new MessageEvent(0, "", message));
    }

    // ---- media ----

    /**
     * Downloads the media of a received message on the worker, then calls back with the file.
     */
    public void downloadMedia(final MediaContent content, final DownloadCompletionCallback callback) {
        worker.execute(() -> {
            Connection c = connection;
            if (c == null) {
                deliver(callback, CODE_NOT_LOGGED_IN, "not logged in", (Object) null);
                return;
            }
            try {
                File file = fetchMedia(c, content);
                deliver(callback, 0, "downloaded", file);
            } catch (IOException e) {
                deliver(callback, CODE_NO_CONNECTION, "download failed: " + e.getMessage(), (Object) null);
            }
        });
    }

    private void fetchMediaOf(ImMessage message) {
        if (!(message.getContent() instanceof MediaContent)) {
            return;
        }
        try {
            fetchMedia(connection, (MediaContent) message.getContent());
        } catch (IOException e) {
            log("media not downloaded: " + e.getMessage());
            message.setStatus(MessageStatus.receive_fail);
        }
    }

    private File fetchMedia(Connection c, MediaContent content) throws IOException {
        if (c == null) {
            throw new IOException("not connected");
        }
        JsonObject request = op("download");
        request.addProperty("mediaID", content.getMediaID());
        JsonObject response = request(c, request);
        if (response.get("code").getAsInt() != 0) {
            throw new IOException(string(response, "desc"));
        }
        byte[] bytes = Base64.getDecoder().decode(string(response, "data"));
        File dir = new File(context.getCacheDir(), "jmessage");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        String name = content.getMediaID() + (TextUtils.isEmpty(content.getFormat()) ? "" : "." + content.getFormat());
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        content.onDownloaded(file.getAbsolutePath());
        return file;
    }

    // ---- events ----

    public void registerEventReceiver(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * Hands the event on the main thread to each registered receiver's public
     * onEvent/onEventMainThread method that takes it.
     */
    public void post(final Object event) {
        // Every matching handler runs on the main thread, whether it is named onEvent or
        // onEventMainThread. In the JMessage SDK only onEventMainThread runs on the main thread,
        // and onEvent runs on a background thread.
        mainHandler().post(() -> {
            for (Object receiver : receivers) {
                for (Method method : handlersOf(receiver, event.getClass())) {
                    try {
                        method.invoke(receiver, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new IllegalStateException(cause);
                    }
                }
            }
        });
    }

    private static List<Method> handlersOf(Object receiver, Class<?> eventType) {
        List<Method> handlers = new ArrayList<Method>();
        for (Method method : receiver.getClass().getMethods()) {
            String name = method.getName();
            if ((name.equals("onEvent") || name.equals("onEventMainThread"))
                    && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isAssignableFrom(eventType)) {
                handlers.add(method);
            }
        }
        return handlers;
    }

    public boolean hasReceiverFor(Class<?> eventType) {
        for (Object receiver : receivers) {
            if (!handlersOf(receiver, eventType).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    // ---- notifications ----

    private void showNotification(ImConversation conv, ImMessage message) {
        Context ctx = context;
        if (ctx == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(ctx, IMReceiver.class);
        intent.setAction(IMReceiver.ACTION);
        intent.putExtra(EXTRA_TARGET, conv.getTargetId());
        intent.putExtra(EXTRA_MESSAGE_ID, message.getServerMessageId());
        int id = notificationId(conv.getTargetId());
        PendingIntent pending = PendingIntent.getBroadcast(ctx, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(ctx, CHANNEL_ID) : new Notification.Builder(ctx);
        int icon = ctx.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(conv.getTitle())
                .setContentText(summary(message))
                .setWhen(message.getCreateTime())
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(NOTIFICATION_TAG, id, builder.build());
    }

    private static String summary(Message message) {
        if (message.getContent() instanceof TextContent) {
            return ((TextContent) message.getContent()).getText();
        }
        if (message.getContent() instanceof ImageContent) {
            return "[图片]";
        }
        return "[消息]";
    }

    private static int notificationId(String userName) {
        return userName.hashCode();
    }

    /**
     * A tap on a message notification: posts NotificationClickEvent with the message when some
     * receiver takes it, else opens the app.
     */
    public void onNotificationClick(Context ctx, Intent intent) {
        String target = intent.getStringExtra(EXTRA_TARGET);
        ImConversation conv;
        synchronized (this) {
            conv = target == null ? null : conversations.get(target);
        }
        if (conv != null && hasReceiverFor(NotificationClickEvent.class)) {
            Message clicked = null;
            long id = intent.getLongExtra(EXTRA_MESSAGE_ID, -1L);
            for (Message m : conv.getAllMessage()) {
                if (m.getServerMessageId() != null && m.getServerMessageId() == id) {
                    clicked = m;
                }
            }
            post(new NotificationClickEvent(0, "", clicked != null ? clicked : conv.getLatestMessage()));
            return;
        }
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (launch != null) {
            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ctx.startActivity(launch);
        }
    }

    // ---- transport ----

    private Connection connect() throws IOException {
        int port = ImStandInServer.port();
        InetAddress address = ImStandInServer.address();
        try {
            return new Connection(new Socket(address, port));
        } catch (ConnectException e) {
            ImStandInServer.ensureRunning(port);
            return new Connection(new Socket(address, port));
        }
    }

    /**
     * Sends one request of the SDK internals (cn.zensaro, through JCoreInterface) on the logged-in
     * connection and waits for the server's answer; both are JSON text.
     */
    public String request(String requestJson) throws IOException {
        Connection c = connection;
        if (c == null) {
            throw new IOException("not connected");
        }
        return request(c, new JsonParser().parse(requestJson).getAsJsonObject()).toString();
    }

    private static JsonObject op(String name) {
        JsonObject request = new JsonObject();
        request.addProperty("op", name);
        return request;
    }

    private JsonObject request(Connection c, JsonObject request) throws IOException {
        long rid = nextRid.getAndIncrement();
        request.addProperty("rid", rid);
        CompletableFuture<JsonObject> future = new CompletableFuture<JsonObject>();
        c.pending.put(rid, future);
        try {
            c.send(request);
            return future.get(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            throw e instanceof IOException ? (IOException) e : new IOException(e.toString());
        } finally {
            c.pending.remove(rid);
        }
    }

    private void onLine(Connection c, String line) {
        JsonObject object = new JsonParser().parse(line).getAsJsonObject();
        JsonElement rid = object.get("rid");
        if (rid != null && !rid.isJsonNull()) {
            CompletableFuture<JsonObject> future = c.pending.get(rid.getAsLong());
            if (future != null) {
                future.complete(object);
            }
            return;
        }
        if ("message".equals(string(object, "op")) && c == connection) {
            final JsonObject wire = object.getAsJsonObject("message");
            worker.execute(() -> onPushedMessage(wire));
        }
    }

    private final class Connection {
        private final Socket socket;
        private final Writer out;
        private final Map<Long, CompletableFuture<JsonObject>> pending = new ConcurrentHashMap<Long, CompletableFuture<JsonObject>>();

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            final BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            Thread reader = new Thread(() -> {
                try {
                    String line;
                    while ((line = in.readLine()) != null) {
                        onLine(this, line);
                    }
                } catch (IOException e) {
                    log("connection closed: " + e.getMessage());
                }
                for (CompletableFuture<JsonObject> future : pending.values()) {
                    future.completeExceptionally(new IOException("connection closed"));
                }
                if (connection == this) {
                    log("lost the IM server");
                    connection = null;
                }
            }, "jmessage-reader");
            reader.setDaemon(true);
            reader.start();
        }

        synchronized void send(JsonObject object) throws IOException {
            out.write(object.toString());
            out.write('\n');
            out.flush();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    // ---- helpers ----

    private void deliver(final BasicCallback callback, final int code, final String desc, final Object... params) {
        if (callback == null) {
            return;
        }
        Runnable call = () -> callback.gotResult(code, desc, params);
        if (callback.isRunInUIThread()) {
            mainHandler().post(call);
        } else {
            worker.execute(call);
        }
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    private static String string(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private void log(String text) {
        if (debug) {
            Log.d(TAG, text);
        }
    }
}
