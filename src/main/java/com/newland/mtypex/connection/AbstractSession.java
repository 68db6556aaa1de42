/*
 * Session base whose close releases an optional delegate at most once, guarded by a lock and a
 * flag.
 */
package com.newland.mtypex.connection;

import com.newland.mtypex.protocol.Session;

/**
 * 抽象会话
 *
 */
public abstract class AbstractSession implements Session, Releasable {

    private Releasable delegate;
    private volatile Boolean closed = false;

    public abstract Session getSession();

    void setDelegate(Releasable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() {
        synchronized (this) {
            if (!closed) {
                if (this.delegate != null) {
                    this.delegate.close();
                }
                // Set after the delegate closes, so if it throws the session stays open.
                closed = true;
            }
        }
    }

    public boolean isClosed() {
        return closed;
    }
}
