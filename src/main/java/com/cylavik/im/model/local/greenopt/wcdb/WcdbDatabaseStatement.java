/*
 * Adapts a WCDB SQLiteStatement to greenDAO's DatabaseStatement interface, so greenDAO code can
 * run compiled statements on a WCDB database. Every method forwards straight to the wrapped
 * statement, and the wrapper keeps no state of its own.
 */
package com.cylavik.im.model.local.greenopt.wcdb;

import com.tencent.wcdb.database.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

public class WcdbDatabaseStatement implements DatabaseStatement {

    /**
     * The wrapped statement holds the native resources, and close() releases them.
     */
    private final SQLiteStatement delegate;

    public WcdbDatabaseStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute() {
        delegate.execute();
    }

    @Override
    public long simpleQueryForLong() {
        return delegate.simpleQueryForLong();
    }

    /**
     * Bind indices follow SQLite's convention and start at 1, not 0.
     */
    public void bindNull(int i) {
        delegate.bindNull(i);
    }

    @Override
    public long executeInsert() {
        return delegate.executeInsert();
    }

    @Override
    public void bindString(int i, String s) {
        delegate.bindString(i, s);
    }

    public void bindBlob(int i, byte[] bytes) {
        delegate.bindBlob(i, bytes);
    }

    @Override
    public void bindLong(int i, long l) {
        delegate.bindLong(i, l);
    }

    @Override
    public void clearBindings() {
        delegate.clearBindings();
    }

    public void bindDouble(int i, double v) {
        delegate.bindDouble(i, v);
    }

    @Override
    public void close() {
        delegate.close();
    }

    /**
     * Returns the underlying WCDB SQLiteStatement itself, not this wrapper.
     */
    @Override
    public Object getRawStatement() {
        return delegate;
    }
}
