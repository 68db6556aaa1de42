/*
 * A plain field holder for the user profile behind a live anchor, with an extra object for
 * group-owner details.
 */
package com.oblalor.android.network.model.video;

/**
 * 该主播对应的用户信息
 */
public class LiveAnchorInfo {
    public String anchorId;
    public String avater;
    public String bussinessUid;
    public String nickName;
    public boolean talkButtonPresent;
    public String weixinNum; //用户微信号
    public String weixinQrCode; //用户微信二维码

    public GroupOwnerInfoExtra extra;
}
