/*
 * Describes a live-stream anchor and their room as fastjson reads them: name and avatar, play
 * state with its text, follow flag, link, score, and group, owner and scene ids. Each m-prefixed
 * field is mapped from its JSON key by @JSONField; mScore stays a string, and the int fields read
 * as 0 when their keys are absent.
 */
package com.oblalor.android.network.model.liveroom;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveAnchorInfoBean {

    /**
     * 主播名称
     */
    @JSONField(name = "nickName")
    public String mAnchorName;

    /**
     * 头像
     */
    @JSONField(name = "headImgUrl")
    public String mHeadImg;

    /**
     * 播放状态
     */
    @JSONField(name = "state")
    public int mPlayStatus;

    /**
     * 播放状态描述文案
     */
    @JSONField(name = "stateText")
    public String mPlayStateDes;

    /**
     * 	是否关注主播
     * 0:未关注;1:已关注
     */
    @JSONField(name = "isFollow")
    public int mIsFollow;

    /**
     * 跳转路由
     */
    @JSONField(name = "link")
    public String mLink;

    /**
     * 直播间评分
     */
    @JSONField(name = "score")
    public String mScore;


    /**
     * 群组ID
     */
    @JSONField(name = "groupId")
    public String mGroupId;

    /**
     * 群组owner
     */
    @JSONField(name = "groupOwnerId")
    public String mGroupOwnerId;

    /**
     * 场景id
     */
    @JSONField(name = "sceneId")
    public String mSceneId;
}
