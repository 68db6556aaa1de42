package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * IM message sent when the anchor answers a reservation.
 */
public class AnchorClickAnswerModel implements Serializable {

    public String reserveId;
}
