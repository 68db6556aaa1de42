package com.torsavex.cylavik.bl.content.rtc.model;

/**
 * Atmosphere bullet of the live room: user, icon and text, shown for showTimeSeconds on a gradient
 * background (colours as "#RRGGBB", opacities as given by the server); reported when
 * isExposeAvailable is 1.
 */
public class LiveAtmosphereBulletMsgModel extends BaseRibbonAnimationModel {
    public String content;
    public String userName;
    public String iconUrl;
    public int showTimeSeconds;
    public String bgGradientStart;
    public int bgGradientStartOpacity;
    public String bgGradientEnd;
    public int bgGradientEndOpacity;
    public int isExposeAvailable;
    public String trackingInfo;
}
