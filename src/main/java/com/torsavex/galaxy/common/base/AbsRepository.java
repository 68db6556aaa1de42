/*
 * Runs repository requests asynchronously on an AsyncTask or synchronously on the caller's thread,
 * and routes each outcome to the subclass's handleSuccess or handleFailure. Subclasses provide
 * fetchResponse, both handlers and the executor. startLoad wraps a request in a DataLoaderTask
 * that is tracked by request type and key. The task calls fetchResponse in the background, then
 * untracks itself and calls deliverResult. At most one task is tracked per type/key pair, and the
 * request's policy decides whether a repeat request is dropped or replaces the running task.
 */
package com.torsavex.galaxy.common.base;

import android.os.AsyncTask;

import androidx.collection.SparseArrayCompat;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/**
 * 基础数据层
 * Tag:请求标示类型
 * Result:返回的数据类型
 */
public abstract class AbsRepository<Tag, Result>
        implements Repository<Request<Tag>, Response<Result>> {

    /**
     * Two-level index, request type then request key, to the tracked task; an inner map is dropped
     * once it is empty, so a lookup for a finished type returns null.
     */
    private final SparseArrayCompat<HashMap<Object, DataLoaderTask>> loaderTasks;

    private ExecutorService executor;

    public AbsRepository() {
        loaderTasks = new SparseArrayCompat<>();
    }

    public void onRequestStart(Request<Tag> request) {
    }

    /**
     * 处理请求
     *
     * @param request 请求对象
     * @return 返回请求结果
     */
    public abstract Response<Result> fetchResponse(Request<Tag> request);

    /**
     * 处理结果为成功的返回
     *
     * @param request  请求对象
     * @param response 返回结果,成功返回
     */
    public abstract void handleSuccess(Request<Tag> request, Response<Result> response);

    /**
     * 处理返回结果为失败的情况
     *
     * @param request 请求对象
     * @param code    错误code
     * @param error   错误详情信息
     */
    public abstract void handleFailure(Request<Tag> request, int code, String error);

    public void onRequestCancel(Request<Tag> request) {
    }

    /**
     * 根据返回结果分发成功或失败
     *
     * @param request  请求对象
     * @param response 返回结果,可能为空
     */
    private void deliverResult(Request<Tag> request, Response<Result> response) {
        // A null from fetchResponse is reported as failure code -20001 with an empty message.
        if (response == null) {
            // 返回结果为空
            handleFailure(request, -20001, "");
        } else if (response.isSuccess()) {
            handleSuccess(request, response);
        } else {
            handleFailure(request, response.code, response.message);
        }
    }

    /**
     * Start async load task
     *
     * @param request the request to be executed
     */
    public final void startLoad(Request<Tag> request) {
        if (request.type == 0) {
            // type 0 is never loaded
            return;
        }

        // If a task with the same type and key is already tracked, policy 1 keeps it and drops
        // this request. Any other policy cancels it with interruption and starts a new one. A
        // cancelled AsyncTask skips onPostExecute, so the old task never delivers a result or
        // untracks itself.
        DataLoaderTask task = findTask(request);
        if (task != null) {
            if (request.policy == 1) {
                return;
            }
            task.cancel(true);
        }

        task = new DataLoaderTask(request);
        // The task starts before it is tracked; onPreExecute, and so onRequestStart, runs inside
        // this call.
        task.executeOnExecutor(getExecutor());

        HashMap<Object, DataLoaderTask> tasks = this.loaderTasks.get(request.type);
        if (tasks == null) {
            tasks = new HashMap<>();
            this.loaderTasks.put(request.type, tasks);
        }
        // Replaces any entry under the same key, so a cancelled predecessor is no longer
        // reachable.
        tasks.put(request.key, task);
    }

    public final void startSyncLoad(Request<Tag> request) {
        // Runs fetchResponse on the caller's thread and posts only the delivery through
        // ThreadManager; the request is never tracked, so cancelRequest cannot stop it.
        final Response<Result> data = fetchResponse(request);
        ThreadManager.post(new Runnable() {
            @Override
            public void run() {
                deliverResult(request, data);
            }
        });
    }

    public final boolean cancelRequest(Request<Tag> request) {
        // onRequestCancel is called even when no task is tracked. With no task the result is true.
        // Otherwise the task is untracked first and the value of AsyncTask.cancel is returned,
        // which is false when the task has already finished.
        onRequestCancel(request);
        DataLoaderTask task = findTask(request);
        if (task != null) {
            removeTask(request);
            return task.cancel(true);
        }
        return true;
    }

    public void cancelAll() {

    }

    /**
     * Find running task by request type and key
     *
     * @param request the request whose type and key are looked up
     * @return the task or null
     */
    private DataLoaderTask findTask(Request<Tag> request) {
        HashMap<Object, DataLoaderTask> tasks = loaderTasks.get(request.type);
        return tasks != null ? tasks.get(request.key) : null;
    }

    private void removeTask(Request<Tag> request) {
        HashMap<Object, DataLoaderTask> tasks = loaderTasks.get(request.type);
        if (tasks != null) {
            tasks.remove(request.key);
            if (tasks.isEmpty()) {
                this.loaderTasks.remove(request.type);
            }
        }
    }

    @Override
    public boolean cancel(Request<Tag> request) {
        return cancelRequest(request);
    }

    @Override
    public void load(Request<Tag> request) {
        startLoad(request);
    }

    @Override
    public void loadSync(Request<Tag> request) {
        startSyncLoad(request);
    }

    @Override
    public void onSuccess(Request<Tag> request, Response<Result> response) {
        handleSuccess(request, response);
    }

    @Override
    public void onFailure(Request<Tag> request, int code, String error) {
        handleFailure(request, code, error);
    }

    public final ExecutorService getExecutor() {
        // Created on first use and then reused for every later startLoad.
        if (this.executor == null) {
            ExecutorService _executor = createExecutor();
            this.executor = _executor;
        }
        return this.executor;
    }

    protected abstract ExecutorService createExecutor();

    /**
     * Fetch data in Background
     */
    private class DataLoaderTask extends AsyncTask<Object, Void, Response<Result>> {
        private final Request<Tag> request;

        DataLoaderTask(Request<Tag> request) {
            this.request = request;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            onRequestStart(this.request);
        }

        @Override
        protected Response<Result> doInBackground(Object... params) {
            return fetchInBackground(params);
        }

        @Override
        protected void onPostExecute(Response<Result> result) {
            deliverResponse(result);
        }

        /**
         * 后台执行任务
         *
         * @param params 数据请求参数
         * @return 请求结果
         */
        protected Response<Result> fetchInBackground(Object... params) {
            return fetchResponse(this.request);
        }

        /**
         * 前台处理数据获取结果
         */
        protected void deliverResponse(Response<Result> response) {
            // The task is untracked before the result is delivered, so a handler that calls
            // startLoad for the same key starts a new tracked task.
            super.onPostExecute(response);
            removeTask(request);
            deliverResult(request, response);
        }
    }

}
