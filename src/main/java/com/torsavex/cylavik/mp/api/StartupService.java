package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

/**
 * 基础框架启动服务
 */
public interface StartupService extends Service {

    /**
     * 初始化所有SDK
     */
    void initSdk();

    /**
     * App启动处理
     */
    void onAppStart();

    /**
     * 运行在启动关键路径上
     * @param runnable 运行任务
     */
    void runOnStartup(Runnable runnable);
    /**
     * 运行在启动完成后
     * @param runnable 运行任务
     */
    void runAfterStartup(Runnable runnable);
    /**
     * 运行在启动空闲时
     * @param runnable 运行任务
     */
    void runOnIdle(Runnable runnable);

    /**
     * 初始化业务模块
     */
    void initModules();
}
