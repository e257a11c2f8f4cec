// Stand-in for the IM server behind JMessage/JCore (no such server can be had here): a loopback server for the JMessage stand-in's own line-based JSON protocol.
package standin.im;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory IM server on the stand-in address ({@code -Dstandin.ip}, default 127.0.0.1), port
 * {@code -Dstandin.imPort} (default 17890). The JMessage
 * stand-in starts it in its own process when nothing listens there.
 *
 * <p>Protocol: each line is one JSON object in UTF-8. A request has "op" and "rid"; its answer has
 * the same "rid", "code" (0 = done) and "desc". Requests:
 * <ul>
 * <li>login {username, password, appKey} → {uid, nickname, serverTime}. A user name seen for the
 * first time is registered; the password is not checked (the app's screens send different
 * placeholder passwords for one user). A second login of a user replaces the first session.</li>
 * <li>logout {} → {}</li>
 * <li>sync {} → {messages: [message...], offline: [id...]}: every message to or from the user,
 * oldest first, and the ids of those that came while the user was logged out (now delivered).</li>
 * <li>upload {format, data (base64)} → {mediaID}</li>
 * <li>download {mediaID} → {data (base64)}</li>
 * <li>send {target, targetAppKey, contentType, content} → {id, createTime}. A target never seen is
 * registered; the message is pushed to the target if logged in, else kept for its next sync.</li>
 * </ul>
 * Pushed to a logged-in user without a request: {op: "message", message}. A message is {id, from,
 * fromUid, fromAppKey, fromNickname, target, targetAppKey, contentType, content, createTime}.
 * Refusals: 899001 malformed request, 899002 not logged in on this connection, 899003 no target or
 * the target is the sender, 899004 unknown media id.
 */
public final class ImStandInServer {

    public static final String PORT_PROPERTY = "standin.imPort";
    public static final int DEFAULT_PORT = 17890;

    public static final int CODE_BAD_REQUEST = 899001;
    public static final int CODE_NOT_LOGGED_IN = 899002;
    public static final int CODE_BAD_TARGET = 899003;
    public static final int CODE_NO_MEDIA = 899004;

    private static ImStandInServer running;

    private final ServerSocket serverSocket;
    private final Map<String, User> users = new HashMap<String, User>();
    private final List<Stored> messages = new ArrayList<Stored>();
    private final Map<String, Session> sessions = new HashMap<String, Session>();
    private final Map<String, byte[]> media = new HashMap<String, byte[]>();
    private long nextUid = 10001L;
    private long nextMessageId = 1L;
    private long nextMediaId = 1L;

    public static int port() {
        return Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
    }

    /**
     * Starts a server on the port unless this process runs one already. Returns the server of
     * this process, or null when another process holds the port.
     */
    public static synchronized ImStandInServer ensureRunning(int port) {
        if (running != null) {
            return running;
        }
        try {
            running = new ImStandInServer(port);
        } catch (IOException e) {
            running = null;
        }
        return running;
    }

    /** The address the stand-in servers listen on. */
    public static InetAddress address() throws IOException {
        return InetAddress.getByName(System.getProperty("standin.ip", "127.0.0.1"));
    }

    private ImStandInServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, address());
        Thread acceptor = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    new Session(socket).start();
                } catch (IOException e) {
                    // a failed accept: keep listening
                }
            }
        }, "im-standin-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    // ---- for tests and scripted peers ----

    /**
     * Sends a text message as the user from to the user to, as that user's client would.
     * Returns the message id.
     */
    public long sendText(String from, String to, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("text", text);
        synchronized (this) {
            return store(user(from), to, null, "text", content).id;
        }
    }

    /**
     * The messages between two users in their wire form, oldest first.
     */
    public synchronized List<JsonObject> messagesBetween(String a, String b) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (Stored m : messages) {
            if ((m.from.equals(a) && m.to.equals(b)) || (m.from.equals(b) && m.to.equals(a))) {
                list.add(m.wire());
            }
        }
        return list;
    }

    public synchronized boolean isLoggedIn(String userName) {
        return sessions.containsKey(userName);
    }

    /**
     * The bytes uploaded under the media id, or null.
     */
    public synchronized byte[] media(String mediaID) {
        return media.get(mediaID);
    }

    // ---- requests ----

    private synchronized JsonObject handle(Session session, JsonObject request) {
        String op = string(request, "op");
        if ("login".equals(op)) {
            String name = string(request, "username");
            if (isEmpty(name) || isEmpty(string(request, "password"))) {
                return refuse(CODE_BAD_REQUEST, "user name and password are required");
            }
            User user = user(name);
            if (user.appKey == null) {
                user.appKey = string(request, "appKey");
            }
            Session previous = sessions.get(name);
            if (previous != null && previous != session) {
                previous.user = null;
                previous.close();
            }
            if (session.user != null && !session.user.equals(name)) {
                sessions.remove(session.user);
            }
            session.user = name;
            sessions.put(name, session);
            JsonObject answer = done();
            answer.addProperty("uid", user.uid);
            answer.addProperty("nickname", user.nickname);
            answer.addProperty("serverTime", System.currentTimeMillis());
            return answer;
        }
        if (op == null) {
            return refuse(CODE_BAD_REQUEST, "no op");
        }
        if ("download".equals(op)) {
            byte[] bytes = media.get(string(request, "mediaID"));
            if (bytes == null) {
                return refuse(CODE_NO_MEDIA, "unknown media id");
            }
            JsonObject answer = done();
            answer.addProperty("data", Base64.getEncoder().encodeToString(bytes));
            return answer;
        }
        if (session.user == null) {
            return refuse(CODE_NOT_LOGGED_IN, "not logged in");
        }
        User me = users.get(session.user);
        switch (op) {
            case "logout": {
                sessions.remove(session.user);
                session.user = null;
                return done();
            }
            case "sync": {
                JsonArray list = new JsonArray();
                JsonArray offline = new JsonArray();
                for (Stored m : messages) {
                    if (m.from.equals(me.name) || m.to.equals(me.name)) {
                        list.add(m.wire());
                        if (m.to.equals(me.name) && !m.delivered) {
                            offline.add(m.id);
                            m.delivered = true;
                        }
                    }
                }
                JsonObject answer = done();
                answer.add("messages", list);
                answer.add("offline", offline);
                return answer;
            }
            case "upload": {
                String data = string(request, "data");
                if (data == null) {
                    return refuse(CODE_BAD_REQUEST, "no data");
                }
                String id = "m" + (nextMediaId++);
                media.put(id, Base64.getDecoder().decode(data));
                JsonObject answer = done();
                answer.addProperty("mediaID", id);
                return answer;
            }
            case "send": {
                String target = string(request, "target");
                if (isEmpty(target) || target.equals(me.name)) {
                    return refuse(CODE_BAD_TARGET, "no target user, or the target is the sender");
                }
                String type = string(request, "contentType");
                JsonElement content = request.get("content");
                if (isEmpty(type) || content == null || !content.isJsonObject()) {
                    return refuse(CODE_BAD_REQUEST, "contentType and content are required");
                }
                Stored m = store(me, target, string(request, "targetAppKey"), type, content.getAsJsonObject());
                JsonObject answer = done();
                answer.addProperty("id", m.id);
                answer.addProperty("createTime", m.createTime);
                return answer;
            }
            default:
                return refuse(CODE_BAD_REQUEST, "unknown op " + op);
        }
    }

    /**
     * Keeps the message and pushes it to the target when logged in.
     */
    private Stored store(User from, String to, String toAppKey, String contentType, JsonObject content) {
        User target = user(to);
        Stored m = new Stored();
        m.id = nextMessageId++;
        m.from = from.name;
        m.fromUid = from.uid;
        m.fromAppKey = from.appKey;
        m.fromNickname = from.nickname;
        m.to = target.name;
        m.toAppKey = toAppKey != null ? toAppKey : target.appKey;
        m.contentType = contentType;
        m.content = content;
        m.createTime = System.currentTimeMillis();
        messages.add(m);
        Session session = sessions.get(to);
        if (session != null) {
            JsonObject push = new JsonObject();
            push.addProperty("op", "message");
            push.add("message", m.wire());
            m.delivered = session.write(push);
        }
        return m;
    }

    private User user(String name) {
        User user = users.get(name);
        if (user == null) {
            user = new User();
            user.name = name;
            user.uid = nextUid++;
            user.nickname = name;
            users.put(name, user);
        }
        return user;
    }

    private static JsonObject done() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("desc", "");
        return answer;
    }

    private static JsonObject refuse(int code, String desc) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("desc", desc);
        return answer;
    }

    private static String string(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static final class User {
        String name;
        long uid;
        String nickname;
        String appKey;
    }

    private static final class Stored {
        long id;
        String from;
        long fromUid;
        String fromAppKey;
        String fromNickname;
        String to;
        String toAppKey;
        String contentType;
        JsonObject content;
        long createTime;
        boolean delivered;

        JsonObject wire() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("from", from);
            o.addProperty("fromUid", fromUid);
            o.addProperty("fromAppKey", fromAppKey);
            o.addProperty("fromNickname", fromNickname);
            o.addProperty("target", to);
            o.addProperty("targetAppKey", toAppKey);
            o.addProperty("contentType", contentType);
            o.add("content", content.deepCopy());
            o.addProperty("createTime", createTime);
            return o;
        }
    }

    private final class Session extends Thread {
        private final Socket socket;
        private final Writer out;
        volatile String user;

        Session(Socket socket) throws IOException {
            super("im-standin-session");
            setDaemon(true);
            this.socket = socket;
            this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        @Override
        public void run() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    JsonObject request;
                    JsonObject answer;
                    try {
                        request = new JsonParser().parse(line).getAsJsonObject();
                    } catch (RuntimeException e) {
                        write(refuse(CODE_BAD_REQUEST, "not a JSON object"));
                        continue;
                    }
                    answer = handle(this, request);
                    answer.add("rid", request.get("rid"));
                    write(answer);
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                synchronized (ImStandInServer.this) {
                    if (user != null && sessions.get(user) == this) {
                        sessions.remove(user);
                    }
                }
                close();
            }
        }

        synchronized boolean write(JsonObject object) {
            try {
                out.write(object.toString());
                out.write('\n');
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
