/*
 * Builds the CREATE TABLE statement for a message table whose name the caller supplies; the column
 * constants give the names of its fields.
 */
package cn.zensaro.biz.storage.schema;

/**
 * The table of one conversation's messages: one row per message, its wire form in COLUMN_JSON.
 */
public final class MessageTable {

    public static final String COLUMN_SERVER_ID = "server_msg_id";
    public static final String COLUMN_CREATE_TIME = "create_time";
    public static final String COLUMN_DIRECT = "direct";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_JSON = "json";

    private MessageTable() {
    }

    public static String createTableSql(String tableName) {
        // IF NOT EXISTS makes a repeated call harmless. server_msg_id is UNIQUE, so a second row
        // with the same server id is rejected by the constraint, while SQLite allows several NULL
        // ids.
        return "CREATE TABLE IF NOT EXISTS " + tableName + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_SERVER_ID + " INTEGER UNIQUE, "
                + COLUMN_CREATE_TIME + " INTEGER, "
                + COLUMN_DIRECT + " TEXT, "
                + COLUMN_STATUS + " TEXT, "
                + COLUMN_JSON + " TEXT)";
    }
}
