/*
 * Serializable holder for member details: head image URL and display ratio, link, icons, expiry
 * text, an int VIP flag and font colour.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.model;

import java.io.Serializable;

public class MemberInfoModel implements Serializable {

    public String headImage;
    public String linkUrl;
    public String linkIcon;
    public String settingIcon;
    public String expireTime;
    public int isVip;
    public String fontColor;
    public float headImageRatio;

}
