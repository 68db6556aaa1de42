/*
 * Base of report events. Subclasses supply the message, event id and level, getEventCommParams
 * adds network status and a timestamp, and upload queues the event on APMManager.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.APMManager;
import com.cylavik.apm.EventID;

/**
 * 所有上报事件的基类：提供公共事件参数，upload把自身交给APMManager
 */
public abstract class BaseTrack {

    /**
     * 构建事件的protobuf消息
     */
    public abstract Object createEvent();

    public abstract EventID getEventId();

    public abstract BaseParams.EventLevel getEventLevel();

    public BaseParams.EventCommParams getEventCommParams() {
        return BaseParams.EventCommParams.newBuilder()
                .setEventLevel(getEventLevel())
                .setNet(APMManager.getInstance().getNetworkStatus())
                .setTimestamp(System.currentTimeMillis())
                .build();
    }

    public void upload() {
        APMManager.getInstance().addTrack(this);
    }
}
