/*
 * Runnable with a cancel flag that tasks poll to stop their work early.
 */
package com.torsavex.awesome.upgrade2.download;

abstract class DownloadRunnable implements Runnable {
    private boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
