package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * One quick question above the comment input, with its right icon and the action it opens.
 */
public class LiveQuickItemModel implements Serializable {

    public String title;

    public String rightIcon;

    public int rightIconWidth;

    public int rightIconHeight;

    public String action;

    public String trackingInfo;
}
