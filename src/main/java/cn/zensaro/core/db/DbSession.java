/*
 * Holds the SQLiteDatabase it was built with, readable by classes in this package.
 */
package cn.zensaro.core.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * The database inside one transaction.
 */
public final class DbSession {

    final SQLiteDatabase database;

    public DbSession(SQLiteDatabase database) {
        this.database = database;
    }
}
