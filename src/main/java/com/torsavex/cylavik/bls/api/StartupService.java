package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

/**
 * 对外公布的App启动相关服务
 */
public interface StartupService extends Service {
    /**
     * App启动时调用
     */
    void onAppStart();

    /**
     * 启动后执行的任务
     *
     * @param runnable 执行的任务
     */
    void postOnStart(Runnable runnable);

    /**
     * 就绪后执行的任务
     *
     * @param runnable 执行的任务
     */
    void postOnReady(Runnable runnable);

    /**
     * app进入前台
     */
    void onAppForeground();

    /**
     * app进入后台
     */
    void onAppBackground();

    /**
     * 在隐私弹窗之后执行task
     *
     * @param task 执行的任务
     */
    void runAfterPrivacy(Runnable task);
}
