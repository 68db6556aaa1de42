/*
 * Runs data loads as AsyncTasks on a lazily created executor and hands each result to
 * onLoadSucceeded or onLoadFailed on the main thread. Running tasks are tracked in a map from
 * request type to a map from key to task. A repeated request for the same type and key is ignored
 * under policy 1; under any other policy it cancels and replaces the running task. A finished task
 * removes itself before dispatch, and cancel removes and cancels it. loadSync skips all tracking:
 * it loads on the caller's thread and posts only the dispatch.
 */
package common.base;

import android.os.AsyncTask;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v4.util.SparseArrayCompat;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public abstract class AbsRepository<Tag, Result> implements Repository<Request<Tag>, Response<Result>> {
    /**
     * Inner maps are dropped by removeTask once empty, so a type has an entry only while it has a
     * tracked task.
     */
    private final SparseArrayCompat<HashMap<Object, DataLoaderTask>> pendingTasks = new SparseArrayCompat<>();
    private ExecutorService executor;

    @Nullable
    private DataLoaderTask findTask(@NonNull Request<Tag> request) {
        HashMap<Object, DataLoaderTask> all = pendingTasks.get(request.type);
        // Null when no task is tracked for the type, or none for the key within it.
        return all != null ? all.get(request.key) : null;
    }

    private void removeTask(@NonNull Request<Tag> request) {
        HashMap<Object, DataLoaderTask> all = pendingTasks.get(request.type);
        if (all != null) {
            all.remove(request.key);
            if (all.isEmpty()) {
                pendingTasks.remove(request.type);
            }
        }
    }

    public abstract
    @WorkerThread
    Response<Result> loadData(@NonNull Request<Tag> request);

    @WorkerThread
    @Override
    public final void loadSync(@NonNull final Request<Tag> request) {
        // Runs on the calling thread without the executor or the task map, so cancel cannot stop
        // it and onLoadStart is not called.
        final Response<Result> response = this.loadData(request);
        ThreadManager.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AbsRepository.this.dispatchResult(request, response);
            }
        });
    }

    @MainThread
    @Override
    public final void load(@NonNull Request<Tag> request) {
        // Requests of type 0 are dropped: no task, no callbacks.
        if (request.type == 0) {
            return;
        }
        DataLoaderTask task = findTask(request);
        if (task == null) {
            task = new DataLoaderTask(request);
            // onPreExecute, and with it onLoadStart, runs inside executeOnExecutor on the main
            // thread, before the task is put into the map.
            task.executeOnExecutor(this.getExecutor());
            HashMap<Object, DataLoaderTask> all = pendingTasks.get(request.type);
            if (all == null) {
                all = new HashMap<>();
                pendingTasks.put(request.type, all);
            }
            all.put(request.key, task);
        } else if (request.policy != 1) {
            // With a policy other than 1 the running task is interrupted; a cancelled AsyncTask
            // gets onCancelled instead of onPostExecute, so its stale result is never dispatched.
            task.cancel(true);
            task = new DataLoaderTask(request);
            task.executeOnExecutor(this.getExecutor());
            HashMap<Object, DataLoaderTask> all = pendingTasks.get(request.type);
            if (all == null) {
                all = new HashMap<>();
                pendingTasks.put(request.type, all);
            }
            all.put(request.key, task);
        }
    }

    @MainThread
    public void onLoadStart(@NonNull Request<Tag> request) {

    }

    @MainThread
    public abstract void onLoadFailed(@NonNull Request<Tag> request, int code, @Nullable String message);

    @MainThread
    public abstract void onLoadSucceeded(@NonNull Request<Tag> request, @NonNull Response<Result> response);


    public void onCancelRequest(@NonNull Request<Tag> request) {

    }

    @Override
    public final boolean cancel(@NonNull Request<Tag> request) {
        // Called even when no task matches the request.
        onCancelRequest(request);
        DataLoaderTask task = findTask(request);
        if (task != null) {
            removeTask(request);
            return task.cancel(true);
        }
        // Nothing was tracked, which counts as a successful cancel.
        return true;
    }

    @Override
    public void cancelAll() {
    }

    @MainThread
    private void dispatchResult(Request<Tag> request, @Nullable Response<Result> response) {
        if (response == null) {
            // A null response counts as a failure with code -20001 and an empty message.
            onLoadFailed(request, -20001, "");
        } else if (response.isSuccess()) {
            onLoadSucceeded(request, response);
        } else {
            onLoadFailed(request, response.code, response.message);
        }
    }

    protected abstract ExecutorService createExecutor();

    public final ExecutorService getExecutor() {
        // The first call creates the executor and later calls reuse it.
        if (executor == null) {
            executor = createExecutor();
        }
        return executor;
    }

    /**
     * One load: onPreExecute reports the start, doInBackground calls loadData on the executor, and
     * onPostExecute untracks the task and dispatches the response.
     */
    private class DataLoaderTask extends AsyncTask<Object, Void, Response<Result>> {
        private final Request<Tag> request;

        DataLoaderTask(@NonNull Request<Tag> request) {
            this.request = request;
        }

        @WorkerThread
        @Override
        protected Response<Result> doInBackground(Object... params) {
            return loadData(request);
        }

        @MainThread
        @Override
        protected void onPostExecute(Response<Result> response) {
            // The task is removed before dispatch, so a load for the same key issued from a
            // callback starts a new tracked task.
            super.onPostExecute(response);
            removeTask(request);
            dispatchResult(request, response);
        }

        @MainThread
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            onLoadStart(request);
        }
    }
}
