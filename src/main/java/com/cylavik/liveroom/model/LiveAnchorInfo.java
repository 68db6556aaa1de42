package com.cylavik.liveroom.model;

/**
 * 主播联系人相关信息类
 */
public class LiveAnchorInfo {

    //主播昵称
    public String nickName;
    //主播头像
    public String avater;
    //主播微信二维码
    public String weixinQrCode;
    //主播id
    public String anchorId;
    //群主id
    public String bussinessUid;
    //主播微信号
    public String weixinNum;

    //主播额外信息
    public GroupOwnerInfoExtra extra;

    //sop
    public boolean talkButtonPresent;

}
