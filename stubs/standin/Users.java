// Part of the stand-in business server (see BusinessServer): the accounts it holds.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Users {

    /** One account as the server keeps it; the fields are the keys its replies carry. */
    public static final class User {
        public String userId;
        public String phone;
        public String password;
        public String token;
        public String userName;
        public String invitationCode;
    }

    private static final Map<String, User> BY_PHONE = new LinkedHashMap<>();

    private Users() {
    }

    /** Registers a user, or changes the password of the one with this phone. */
    public static synchronized User register(String phone, String password) {
        User user = BY_PHONE.get(phone);
        if (user == null) {
            user = new User();
            user.userId = String.valueOf(1000 + BY_PHONE.size());
            user.phone = phone;
            user.userName = phone;
            user.invitationCode = "INV" + user.userId;
            BY_PHONE.put(phone, user);
        }
        user.password = password;
        return user;
    }

    public static synchronized User byPhone(String phone) {
        return BY_PHONE.get(phone);
    }

    /** Every account, in the order they were registered. */
    public static synchronized java.util.List<User> all() {
        return new java.util.ArrayList<>(BY_PHONE.values());
    }

    public static synchronized User byToken(String token) {
        for (User user : BY_PHONE.values()) {
            if (token != null && token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    /** Gives the user a new session token, which ends the previous one. */
    public static synchronized String newToken(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user.token;
    }
}
