/*
 * Anchor entry parsed by fastjson, which maps keys such as headImgUrl onto the m-prefixed fields.
 */
package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 主播model
 */

public class LiveAnchorModel {

    //主播头像
    @JSONField(name = "headImgUrl")
    public String mHeadImg;
    //主播昵称
    @JSONField(name = "nickName")
    public String mAnchorName;
    //群组ID
    @JSONField(name = "groupOwnerId")
    public String mGroupOwnerId;
    /**
     * Stays 0 when the index key is absent.
     */
    @JSONField(name = "index")
    public int mIndex;

}
