package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * A common IM control message of the room: the action and its extra data (JSON text or object).
 */
public class LiveCommonMsgModel implements Serializable {

    public String action;

    public Object extraData;
}
