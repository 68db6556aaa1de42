/*
 * Serializable pair of an up or down type and an IM user id.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

public class SaleVoiceInfoModel implements Serializable {

    public static final int TYPE_UP = 1;
    public static final int TYPE_DOWN = 2;

    public int type;
    public String imUid;
}
