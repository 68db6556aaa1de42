package com.oblalor.android.network.model.liveroom;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of the anchor ranking (live/rankList): the anchors of the page and the page count.
 */
public class LiveAnchorListModel {
    @JSONField(name = "liveAnchorInfo")
    public List<LiveAnchorInfoBean> mLiveAnchorInfo;

    @JSONField(name = "totalPage")
    public int mTotalPage;
}
