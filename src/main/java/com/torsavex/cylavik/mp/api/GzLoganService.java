/*
 * Declares a log service with init, which takes a boolean state, and uploadLog, plus LocalLogModel
 * pairing a message string with an int type.
 */
package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

import java.io.Serializable;

/**
 * log日志服务
 */
public interface GzLoganService extends Service {

    void init(boolean state);
    void uploadLog();

    /**
     * 本地日志模型
     */
    class LocalLogModel implements Serializable {
        public String msg;
        public int type;
    }
}
