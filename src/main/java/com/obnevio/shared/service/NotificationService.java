/*
 * Maps an XGNotification's fields onto columns of the "notification" table and inserts a row
 * through DBOpenHelper. Callers usually go through getInstance, which keeps one shared instance.
 */
package com.obnevio.shared.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obnevio.module.bean.XGNotification;
import com.obnevio.shared.DBOpenHelper;

/**
 * 将推送通知保存到本地数据库
 */
public class NotificationService
{
    private DBOpenHelper dbHelper;

    public NotificationService(Context ctx)
    {
        dbHelper = new DBOpenHelper(ctx);
    }

    private static NotificationService instance = null;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized NotificationService getInstance(Context ctx)
    {
        if (instance == null) {
            // Only the first caller's Context builds the helper; later calls return this instance
            // whatever ctx they pass.
            instance = new NotificationService(ctx);
        }
        return instance;
    }

    public void save(XGNotification xgNotification)
    {
        // Each save opens the writable database again. The column names below must match the
        // notification table that DBOpenHelper defines.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues content = new ContentValues();
        content.put("msg_id", xgNotification.getMsg_id());
        content.put("title", xgNotification.getTitle());
        content.put("content", xgNotification.getContent());
        content.put("activity", xgNotification.getActivity());
        content.put("notificationActionType", xgNotification.getNotificationActionType());
        content.put("update_time", xgNotification.getUpdate_time());
        db.insert("notification", null, content);
    }

}
