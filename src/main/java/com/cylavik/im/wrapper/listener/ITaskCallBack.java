package com.cylavik.im.wrapper.listener;

/**
 * Result of one long-link task: onSuccess with the finished task, or onFailed with the error
 * type, error code and task id.
 */
public interface ITaskCallBack<T> {

    void onSuccess(T task);

    void onFailed(int errType, int errCode, int taskId);
}
