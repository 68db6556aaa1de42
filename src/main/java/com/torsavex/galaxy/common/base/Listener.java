package com.torsavex.galaxy.common.base;

/**
 * Callback of a repository request through its whole life: before it runs, the work itself (on a
 * worker thread), progress, cancellation, and the success/failure answer of {@link Callback}. All
 * but the answer are optional.
 */
public interface Listener<Request, Response> extends Callback<Request, Response> {

    default void onPreExecute(Request request) {
    }

    /**
     * Runs the request on a worker thread; null when the listener does no work itself.
     */
    default Response onProcess(Request request) {
        return null;
    }

    default void onCancel(Request request) {
    }

    default void onProgress(Request request, long current, long total) {
    }
}
