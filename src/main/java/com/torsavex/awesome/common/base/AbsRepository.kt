/*
 * Runs each request's load on a background executor through an AsyncTask and routes the result
 * back to main-thread callbacks. The flow is load, then onLoadStart, then loadInBackground on a
 * worker, then removal from tracking, then onSuccess or onError. Running tasks are tracked by the
 * request's sequence and tag. That tracking is how a repeated request is either dropped or made to
 * cancel the earlier task. The executor is created lazily through createExecutor the first time a
 * load needs it.
 */
package com.torsavex.awesome.common.base

import android.os.AsyncTask
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.collection.SparseArrayCompat
import java.util.HashMap
import java.util.concurrent.ExecutorService

abstract class AbsRepository<Tag, Result> : Repository<Request<Tag>, Response<Result>> {

    /**
     * Running tasks are keyed first by request sequence, then by tag. The map is read and written
     * from load and onPostExecute, both marked as main-thread.
     */
    private val loaderTasks = SparseArrayCompat<HashMap<Tag, DataLoaderTask>>()

    private var executor: ExecutorService? = null

    private val Request<Tag>.task: DataLoaderTask? // return linked DataLoaderTask if exists
        get() {
            val tasks = loaderTasks.get(mSequence)
            return tasks?.get(mTag)
        }

    override fun reset() {}

    // Keeps no last request of its own; BaseNetworkRepository re-runs its last load.
    override fun refresh() {}

    @WorkerThread
    abstract fun loadInBackground(request: Request<Tag>): Response<Result>

    @MainThread
    open fun onLoadStart(request: Request<Tag>) {
    }

    @MainThread
    abstract override fun onSuccess(request: Request<Tag>, response: Response<Result>)

    protected abstract fun createExecutor(): ExecutorService?

    fun getExecutor(): ExecutorService? {
        // The executor is created once and then reused. If createExecutor returns null, it is
        // asked again on the next call.
        if (executor == null) {
            executor = createExecutor()
        }
        return executor
    }

    @MainThread
    override fun load(request: Request<Tag>) {
        // With a sequence of ACTION_NONE, nothing runs and no callback fires.
        if (request.mSequence == ACTION_NONE) {
            return // abandon load, just return
        }
        val it = request.task
        if (it != null) {
            // A duplicate has the same sequence and tag as a task still running. With
            // ACTION_DEFAULT the running task is kept and this request is ignored. Any other
            // strategy cancels that task, which then gets no success or error callback, and starts
            // a new one.
            if (request.mDuplicateStrategy == ACTION_DEFAULT) {
                return // just drop and return
            } else {
                it.cancel(true)
            }
        }

        val loaderTask = DataLoaderTask(request)
        loaderTask.executeOnExecutor(getExecutor())
        var tasks = loaderTasks.get(request.mSequence)
        if (tasks == null) {
            tasks = HashMap()
            loaderTasks.put(request.mSequence, tasks)
        }
        // A request with a null tag still runs but is never stored, so it is never found as a
        // duplicate.
        request.mTag?.let {
            tasks.put(it, loaderTask)
        }
    }

    @MainThread
    private fun dispatchResult(request: Request<Tag>, result: Response<Result>?) {
        if (result == null) {
            // A null result is reported as error code -20001 with no message text.
            onError(request, -20001, "")
        } else {
            if (result.isSuccess()) {
                onSuccess(request, result)
            } else {
                onError(request, result.mCode, result.mMessage)
            }
        }
    }

    /**
     * The sequence's map is removed once it becomes empty, so later lookups for that sequence find
     * nothing.
     */
    private fun removeTask(request: Request<Tag>) {
        loaderTasks.get(request.mSequence)?.let {
            it.remove(request.mTag)
            if (it.isEmpty()) {
                loaderTasks.remove(request.mSequence)
            }
        }
    }

    /**
     * Each task wraps one request. Its three callbacks fix the order: onLoadStart, then
     * loadInBackground, then task removal followed by dispatch.
     */
    private inner class DataLoaderTask(private val mRequest: Request<Tag>) : AsyncTask<Any, Void, Response<Result>>() {

        @MainThread
        override fun onPreExecute() {
            super.onPreExecute()
            onLoadStart(mRequest)
        }

        @WorkerThread
        override fun doInBackground(vararg params: Any?): Response<Result> {
            return loadInBackground(mRequest)
        }

        @MainThread
        override fun onPostExecute(result: Response<Result>) {
            // The task is removed before the result is dispatched, so a load started from a
            // callback starts a new tracked task.
            super.onPostExecute(result)
            removeTask(mRequest)
            dispatchResult(mRequest, result)
        }
    }

    companion object {
        const val EXECUTOR_CAPACITY_DEFAULT = 1
        const val ACTION_NONE = 0
        const val ACTION_DEFAULT = 1
    }

}
