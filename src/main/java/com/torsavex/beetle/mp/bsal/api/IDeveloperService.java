/*
 * Developer-side switches: debug, page-debug, log-debug and debug-audio flags, plus a settable
 * Environment; the nested event classes carry no data.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

/**
 * 开发者自身的一个信息类
 *
 */
public interface IDeveloperService extends Service {
    /**
     * Declared in the order TEST, STAGE, PRE, ONLINE, so ordinal() gives 0 to 3 and reordering
     * changes those ordinals.
     */
    enum Environment {
        TEST,
        STAGE,
        PRE,
        ONLINE
    }

    /**
     * kill 进程
     */
    class KillAppEvent {
    }

    class DebugAudioFloatEvent {
    }

    class DebugAudioRestoreEvent {
    }

    /**
     * 当前是否是debug模式
     */
    boolean isDebugMode();

    /**
     * 是否开启页面调试
     */
    boolean isPageDebugEnabled();

    /**
     * 是否开启日志调试
     */
    boolean isLogDebugEnabled();

    void setEnvironment(Environment env);

    Environment getEnvironment();

    boolean isDebugAudioEnabled();
}
