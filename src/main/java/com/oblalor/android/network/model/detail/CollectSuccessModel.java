/*
 * Decodes the response shown after a successful collect action: jump link, reminder texts,
 * filter-panel texts and icons in an older and a newer set, an optional authority dialog and a
 * nested diversion block. The liveness flag arrives as a string and is read through getIsLive; the
 * remaining fields are plain values for the view to show.
 */
package com.oblalor.android.network.model.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * 收藏成功model
 */
public class CollectSuccessModel {

    @JSONField(name = "openApi")
    public String link; // 跳转链接

    @JSONField(name = "groupId")
    public String groupId; // 车商inner_uid

    @JSONField(name = "reminderContent")
    public String reminderContent; // 阅读时间和收藏车源个数

    @JSONField(name = "noReminderContent")
    public String noReminderContent; // 阅读时间

    @JSONField(name = "title")
    public String title; // 标题

    /**
     * Nested diversion block, null when the response omits collectionDiversion.
     */
    @JSONField(name = "collectionDiversion")
    public CollectionDiversion mCollectionDiversion;

    @JSONField(name = "isLive")
    public String living;

    @JSONField(name = "liveContent")
    public String liveContent;

    /**
     * Reuses AuthorityDialogInfo, so the dialog fields are filled from the nested authDialog
     * object.
     */
    @JSONField(name = "authDialog")
    public AuthorityDialogInfo authDialogInfo; // 申请授权弹框信息

    @JSONField(name = "filterText")
    public String filterText; // 展示的筛选条件（用户的选择结果，含二手车特色）

    @JSONField(name = "filterButton")
    public String filterButton; // 调整筛选条件按钮文本

    @JSONField(name = "filterIcon")
    public String filterIcon; //icon 图标

    @JSONField(name = "filterTitleNew")
    public String filterTitleNew;//	string	筛选框主标题

    @JSONField(name = "filterButtonNew")
    public String filterButtonNew;//	string	筛选框新按钮文本

    @JSONField(name = "filterLabelNew")
    public String filterLabelNew;//	string	筛选新按钮左上角标文本

    @JSONField(name = "filterTextNew")
    public String filterTextNew;//	string	筛选按钮文字（如，手动/自动/不限）

    @JSONField(name = "filterIconNew")
    public String filterIconNew;//	string	icon图标

    /**
     * Diversion content: titles, bottom text, button text, a hot-talk count kept as a string,
     * avatar links and an embedded SocialAddWxFriendModel taken from buttonDocumentVo.
     */
    public static class CollectionDiversion {
        //显示车商看什么文案
        public String diversionTitle;
        //显示介绍文案
        public String diversionSubTitle;
        //底部引导信息
        public String diversionDesc;
        //底部button信息
        public String btnText;
        public String hotTalkNum;
        public ArrayList<String> headPortraits;
        public SocialAddWxFriendModel buttonDocumentVo;
    }

    /**
     * True only when the isLive string is exactly "1"; null, empty, "0" or any other value gives
     * false.
     */
    public boolean getIsLive() {
        return !TextUtils.isEmpty(living) && "1".equals(living);
    }

    @JSONField(name = "filterToast")
    public String filterToast; // 展示的筛选条件toast

    @JSONField(name = "noticeHarassTime")
    public String noticeHarassTime; //  浏览下线时间

    @JSONField(name = "sceneId")
    public String sceneId;

    @JSONField(name = "play_status")
    public String playStatus;

}
