package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * Extra data of a mic IM message: the id of the mic session.
 */
public class LiveMicMsgExtraModel implements Serializable {

    public String micId;
}
