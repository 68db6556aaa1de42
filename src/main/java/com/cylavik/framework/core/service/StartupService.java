package com.cylavik.framework.core.service;

import com.torsavex.galaxy.common.base.Service;

/**
 * 启动管理模块
 */
public interface StartupService extends Service, common.base.Service {

    /**
     * Starts the startup flow.
     */
    void initStartup();

    void runOnStartup(Runnable runnable);

    /**
     * @param requierd 是否必须
     */
    boolean isActivated(boolean requierd);

    void stopStartup();

    void runAfterStartup(Runnable runnable);

    void notifyPrivacyAgreed();

    void waitForStartup();

    boolean isPrivacyAgreed();

    /**
     * Sends the activation request again, as initStartup does.
     */
    default void activate() {
        initStartup();
    }
}
