/*
 * Adapts an Android SQLiteDatabase to greenDAO's Database interface so that DaoMaster and NoteDao
 * can run on it. Each method forwards to the wrapped database, and compileStatement wraps the
 * compiled statement in greenDAO's StandardDatabaseStatement. StatisticHelper builds one around
 * the writable database it opens.
 */
package com.torsavex.awesome.growing;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

public class WcdbDatabase implements Database {
    /**
     * StatisticHelper also holds this same database and queries it directly.
     */
    private final SQLiteDatabase database;

    public WcdbDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        database.execSQL(sql, bindArgs);
    }

    @Override
    public DatabaseStatement compileStatement(String sql) {
        // Wrapped so that greenDAO can bind and run the statement through its own interface.
        return new StandardDatabaseStatement(database.compileStatement(sql));
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public void close() {
        // Closes the shared database, which StatisticHelper also queries directly.
        database.close();
    }

    @Override
    public Object getRawDatabase() {
        // Gives greenDAO code the underlying Android SQLiteDatabase.
        return database;
    }


}
