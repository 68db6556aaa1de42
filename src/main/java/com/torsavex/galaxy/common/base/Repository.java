package com.torsavex.galaxy.common.base;

import androidx.lifecycle.ViewModel;

/**
 * 提供了对数据请求的管理，通过{@link #load(Request)} 和 {@link #loadSync(Request)}方法进行数据的请求，通过{@link Listener#onSuccess(Request, Response)}和
 * {@link Listener#onFailure(Request, int, String)}对数据请求结果进行统一处理。
 *
 */

public interface Repository<Request, Response> extends Listener<Request, Response> {

    ViewModel getViewModel();

    //异步获取数据请求
    void load(Request request);

    //同步获取数据请求
    void loadSync(Request request);

    /**
     * Returns whether cancellation succeeded or no matching task was running.
     */
    boolean cancel(Request request);

    void cancelAll();

}
