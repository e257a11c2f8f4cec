/*
 * Creates and upgrades a SQLite file holding one table of received notifications. SQLiteOpenHelper
 * opens the file on demand. It calls onCreate when the file is new and onUpgrade when the stored
 * version is lower than DB_VERSION.
 */
package com.obnevio.shared;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：保存收到的推送通知（表 notification）
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "XGNotification.db";
    /**
     * Raising this value makes onUpgrade run on existing installs the next time the database is
     * opened.
     */
    private static final int DB_VERSION = 1;

    public DBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS notification ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "msg_id INTEGER, "
                + "title TEXT, "
                + "content TEXT, "
                + "activity TEXT, "
                + "notificationActionType INTEGER, "
                + "update_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every stored notification and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS notification");
        onCreate(db);
    }
}
