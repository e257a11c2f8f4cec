package cn.zensaro.biz.send;

/**
 * SQL selections of the conversation table.
 */
public final class SqlUtils {

    private SqlUtils() {
    }

    public static String buildSelection(String[] columns) {
        return MessageKeys.buildSelection(columns);
    }
}
