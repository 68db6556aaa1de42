package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

/**
 * QTS服务
 */
public interface QTSService extends Service {
    /**
     * 上报QTS事件
     */
    void reportQts(String eventId);

    /**
     * 停止QTS
     */
    void stopQts();

    /**
     * 启动QTS
     */
    void startQts();
}
