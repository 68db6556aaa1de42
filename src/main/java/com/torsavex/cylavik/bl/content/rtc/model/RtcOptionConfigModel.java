/*
 * Layout config for the RTC function panel. It holds button lists for the top, left, bottom and
 * look-car card bottom areas, each a list of RtcOptionItemModel, plus single objects for the
 * special left slot, icon control, base charge, comment card, expert call and look card. Any list
 * or object is null when its key is missing.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * rtc功能面板配置
 *
 */

public class RtcOptionConfigModel {

    @JSONField(name = "specialLeft")
    public RtcSopModel specialOptionModel;

    @JSONField(name = "top")
    public List<RtcOptionItemModel> topBtnList;

    @JSONField(name = "left")
    public List<RtcOptionItemModel> leftBtnList;

    //车卡底部功能按钮
    @JSONField(name = "bottom")
    public List<RtcOptionItemModel> bottomBtnList;

    //左上角直播控制图标
    @JSONField(name = "iconControl")
    public IconControlModel iconControlModel;

    //底部基础开销配置
    @JSONField(name = "baseCharge")
    public RtcBaseChargeModel baseChargeModel;

    //看车面板购物车底部功能按钮
    @JSONField(name = "lookCardBottom")
    public List<RtcOptionItemModel> middleBottomModel;

    //看车评论卡片显示
    @JSONField(name = "lookLiveCommentPos")
    public LiveCommentQuesModel liveCommentModel;

    @JSONField(name = "callNetworkSale")
    public LiveExpertModel liveExpertModel;

    @JSONField(name = "lookCardData")
    public LiveLookCardModel liveLookCardModel;

}
