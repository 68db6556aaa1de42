package com.torsavex.beetle.mp.bsal.api.listener;

/**
 * 回调接口
 *
 */
public interface OnCallbackListener<T> {
    /**
     * SUCCESS and FAILED are the only two outcomes a listener receives.
     */
    enum Status {
        SUCCESS,
        FAILED
    }

    /**
     * 回调
     *
     * @param status 状态
     * @param t      结果
     */
    void onResult(Status status, T t);

}
