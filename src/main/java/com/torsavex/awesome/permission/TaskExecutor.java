/*
 * Runs doInBackground on one shared background thread, so queued tasks run one at a time, and
 * hands the result to onResult on the main thread.
 */
package com.torsavex.awesome.permission;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class TaskExecutor<T> extends AsyncTask<Void, Void, T> {

    private static final Executor SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();

    @Override
    protected final void onPostExecute(T data) {
        onResult(data);
    }

    protected abstract void onResult(T data);

    public final void execute() {
        executeOnExecutor(SERIAL_EXECUTOR);
    }

}
