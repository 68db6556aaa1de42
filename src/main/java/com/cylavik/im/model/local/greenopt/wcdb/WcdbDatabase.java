/*
 * Lets the greenDAO DAOs and MigrationHelper run on a WCDB database through greenDAO's Database
 * interface. Every call passes straight through to the one wrapped instance, and compileStatement
 * is the only call that wraps its result. Transaction semantics, locking and cursors are therefore
 * the wrapped database's own.
 */
package com.cylavik.im.model.local.greenopt.wcdb;

import android.database.Cursor;

import com.tencent.wcdb.database.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Adapts a WCDB SQLiteDatabase to the greenDAO Database interface so the generated DAOs can run on
 * the encrypted WCDB file; every call forwards unchanged to the wrapped database, statements are
 * wrapped in WcdbDatabaseStatement.
 */
public class WcdbDatabase implements Database {

    /**
     * The single WCDB database that every call goes to; it is fixed when the adapter is built.
     */
    private final SQLiteDatabase delegate;

    public WcdbDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        // The WCDB cursor is returned as an android.database.Cursor, with no copying.
        return delegate.rawQuery(sql, selectionArgs);
    }

    @Override
    public void execSQL(String sql) {
        delegate.execSQL(sql);
    }

    @Override
    public void beginTransaction() {
        // As in Android's API, the changes are committed only if setTransactionSuccessful is
        // called before endTransaction; otherwise endTransaction rolls them back.
        delegate.beginTransaction();
    }

    @Override
    public void endTransaction() {
        delegate.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return delegate.inTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        delegate.execSQL(sql, bindArgs);
    }

    @Override
    public DatabaseStatement compileStatement(String sql) {
        // The WCDB statement is wrapped so that the DAOs can bind values and execute through
        // greenDAO's DatabaseStatement.
        return new WcdbDatabaseStatement(delegate.compileStatement(sql));
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return delegate.isDbLockedByCurrentThread();
    }

    @Override
    public boolean isOpen() {
        return delegate.isOpen();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public Object getRawDatabase() {
        // Returns the WCDB SQLiteDatabase itself, not an Android one, so callers that cast the raw
        // handle must expect the WCDB type.
        return delegate;
    }
}
