/*
 * Contract for retrying a connection: record failures, get the next delay, and read exhaustion,
 * limits and enabled state.
 */
package com.newland.mtypex.connection;

public interface RetryPolicy {

    void recordFailure(Connection2 device) throws Exception;

    int nextDelay(Connection2 connection) throws Exception;

    boolean isExhausted();

    long getTimeout();

    long getInitialDelay();

    long getMaxDelay();

    int getAttempts();

    boolean isEnabled();
}
