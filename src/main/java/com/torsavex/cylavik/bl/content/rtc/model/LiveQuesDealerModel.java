package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * The "ask the dealer" entry beside the quick questions, with its left and right icons.
 */
public class LiveQuesDealerModel implements Serializable {

    public String title;

    public String leftIcon;

    public int leftIconWidth;

    public int leftIconHeight;

    public String rightIcon;

    public int rightIconWidth;

    public int rightIconHeight;

    public String action;

    public String trackingInfo;
}
