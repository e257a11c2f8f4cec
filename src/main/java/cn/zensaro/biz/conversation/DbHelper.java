/*
 * Opens the SDK's one SQLite database the first time it is needed, creating the group,
 * announcement, member and id-set tables. It wraps SQLiteDatabase calls for the DAOs. Plain
 * methods run on the caller's thread. The Async methods and runInTransaction submit the same work
 * to the database executor and return a Task. close drops the helper so that the next call opens
 * the database again.
 */
package cn.zensaro.biz.conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.zensaro.biz.ApiState;
import cn.zensaro.biz.db.GroupDao;
import cn.zensaro.biz.db.GroupRecordDao;
import cn.zensaro.common.task.Task;
import cn.zensaro.core.db.DbSession;

import java.util.concurrent.Callable;

/**
 * The SDK's database: plain calls run at once, the Async ones on the database thread.
 */
public final class DbHelper {

    private static final String DB_NAME = "jmessage_sdk.db";
    /**
     * Tables are only created in onCreate; raising this version reaches the empty onUpgrade, so a
     * database that already exists keeps its tables as they are.
     */
    private static final int DB_VERSION = 1;

    /**
     * Shared by every call; db() and close() guard it with the class lock.
     */
    private static SQLiteOpenHelper openHelper;

    /**
     * Work done inside one transaction.
     */
    public interface TransactionCallback {
        /**
         * runInTransaction discards the returned object; throwing is what rolls the work back.
         */
        Object execInTransaction(DbSession session) throws JMessageException;
    }

    private DbHelper() {
    }

    /**
     * Synchronized so that two threads cannot each create a helper; the first getWritableDatabase
     * creates or opens the file.
     */
    private static synchronized SQLiteDatabase db() {
        if (openHelper == null) {
            openHelper = new SQLiteOpenHelper(ApiState.context, DB_NAME, null, DB_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Runs only when the database file is new; existing tables are left alone by
                    // IF NOT EXISTS.
                    db.execSQL(GroupDao.CREATE_TABLE);
                    db.execSQL(GroupDao.CREATE_ANNOUNCEMENT_TABLE);
                    db.execSQL(GroupRecordDao.CREATE_TABLE);
                    db.execSQL(MessageStore.CREATE_TABLE);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return openHelper.getWritableDatabase();
    }

    private static <T> Task<T> async(Callable<T> callable) {
        // Tasks go to the executor of cn.zensaro.data.db.DbSession, not the DbSession class
        // imported above.
        return Task.submit(callable, cn.zensaro.data.db.DbSession.executor);
    }

    public static void execSQL(String sql) {
        db().execSQL(sql);
    }

    public static Cursor rawQuery(String sql, String[] selectionArgs) {
        return db().rawQuery(sql, selectionArgs);
    }

    public static Task<Cursor> rawQueryAsync(final String sql, final String[] selectionArgs) {
        return async(new Callable<Cursor>() {
            @Override
            public Cursor call() {
                // The cursor is handed to the task's consumer, who must close it.
                return rawQuery(sql, selectionArgs);
            }
        });
    }

    public static Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                               String orderBy, String limit) {
        // Grouping and having are never used; only ordering and a limit can be given.
        return db().query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
    }

    public static long insert(String table, ContentValues values, int conflictAlgorithm) {
        // Returns the new row id, or -1 when the insert fails. With CONFLICT_REPLACE, a row
        // clashing on a key is deleted and the new one inserted.
        return db().insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    public static long insertWithOnConflict(String table, ContentValues values, int conflictAlgorithm) {
        return insert(table, values, conflictAlgorithm);
    }

    /**
     * True when the row went in.
     */
    public static Task<Boolean> insertAsync(final String table, final ContentValues values) {
        return async(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A plain insert with no conflict rule, so a key clash gives -1 and the task's
                // result is false.
                return db().insert(table, null, values) != -1L;
            }
        });
    }

    /**
     * True when a row changed.
     */
    public static boolean update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // The affected-row count becomes a boolean; a where clause matching nothing gives false.
        return db().update(table, values, whereClause, whereArgs) > 0;
    }

    public static Task<Boolean> updateAsync(final String table, final ContentValues values, final String whereClause,
                                            final String[] whereArgs) {
        return async(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return update(table, values, whereClause, whereArgs);
            }
        });
    }

    /**
     * True when a row went.
     */
    public static boolean delete(String table, String whereClause, String[] whereArgs) {
        return db().delete(table, whereClause, whereArgs) > 0;
    }

    public static Task<Boolean> deleteAsync(final String table, final String whereClause, final String[] whereArgs) {
        return async(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return delete(table, whereClause, whereArgs);
            }
        });
    }

    /**
     * Closes the database; it opens again when next used.
     */
    public static synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
            // Clearing the field makes the next db() call build a new helper and reopen the file.
            openHelper = null;
        }
    }

    /**
     * Runs the callback in one transaction on the database thread; an exception rolls it back
     * and becomes the task's error.
     */
    public static Task<Void> runInTransaction(final TransactionCallback callback) {
        return async(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SQLiteDatabase database = db();
                // The transaction is begun on the database executor's thread, where the callback
                // also runs.
                database.beginTransaction();
                try {
                    callback.execInTransaction(new DbSession(database));
                    // Reached only when the callback returns without throwing. endTransaction then
                    // commits; otherwise it rolls back and the exception fails the task.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }
}
