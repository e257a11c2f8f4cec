package cn.zensaro.biz.send;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

/**
 * SQL selections, the password as sent at login, and string checks.
 */
public final class MessageKeys {

    private MessageKeys() {
    }

    /**
     * "a = ? AND b = ?" for the columns given.
     */
    public static String buildSelection(String[] columns) {
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                selection.append(" AND ");
            }
            selection.append(columns[i]).append(" = ?");
        }
        return selection.toString();
    }

    /**
     * "column IN (1,2,3)" for the ids given.
     */
    public static String buildInSelection(String column, Collection<Long> ids) {
        StringBuilder selection = new StringBuilder(column).append(" IN (");
        boolean first = true;
        for (Long id : ids) {
            if (!first) {
                selection.append(',');
            }
            selection.append(id.longValue());
            first = false;
        }
        return selection.append(')').toString();
    }

    /**
     * The password as the login request carries it: its MD5 in hex.
     */
    public static String encodePassword(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim());
    }
}
