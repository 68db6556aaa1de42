/*
 * Event holding an error code and message; BaseRepository's protocol callbacks post one on
 * EventBus for each failure.
 */
package com.torsavex.galaxy.network.event;

/**
 * desc 返回无效的错误码事件，如：无效token
 */
public class InvalidEvent {

    public static final int CODE_INVALID_TOKEN = -2001;

    public int code;
    public String message;

    public InvalidEvent(int code, String message){
        this.code = code;
        this.message = message;

    }

}
