package com.oblalor.android.network.model.liveroom;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *
 * "anchorList": [
 {
 "headImgUrl",
 "nickName",
 "index",
 }
 ],
 */

public class LiveAnchorModel {

    /**
     * 头像
     */
    @JSONField(name = "headImgUrl")
    public String mHeadImg;

    /**
     * 主播昵称
     */
    @JSONField(name = "nickName")
    public String mAnchorName;

    /**
     * groupOwnerId
     */
    @JSONField(name = "groupOwnerId")
    public String mGroupOwnerId;

    /**
     * 序号
     */
    @JSONField(name = "index")
    public int mIndex;
}
