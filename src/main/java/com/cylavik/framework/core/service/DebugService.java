package com.cylavik.framework.core.service;

import com.torsavex.galaxy.common.base.Service;

/**
 * 调试相关 Service
 */

public interface DebugService extends Service {

    /**
     * 获取 debug 状态等级
     */
    int getDebugLevel();

    /**
     * 设置 debug 状态等级
     *
     * @param level {@link #getDebugLevel()}
     */
    void setDebugLevel(int level);
}
