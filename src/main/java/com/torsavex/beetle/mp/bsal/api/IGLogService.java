/*
 * Log service contract: the LOGAN_TYPE_* levels, a LocalLogModel of message and level, an upload
 * trigger and an on/off switch.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;

public interface IGLogService extends Service {

    /**
     * The values 2 to 7 match android.util.Log priorities VERBOSE through ASSERT, so WTF sits at
     * ASSERT's 7.
     */
    int LOGAN_TYPE_LOG_V = 2;
    int LOGAN_TYPE_LOG_D = 3;
    int LOGAN_TYPE_LOG_I = 4;
    int LOGAN_TYPE_LOG_W = 5;
    int LOGAN_TYPE_LOG_E = 6;
    int LOGAN_TYPE_LOG_WTF = 7;

    /**
     * type holds one of the LOGAN_TYPE_* levels above, and msg holds the text.
     */
    class LocalLogModel implements Serializable {
        public String msg;
        public int type;
    }

    void upload();

    interface LogMsgListener {
    }

    void setLogEnabled(boolean isEnabled);

}
