package com.torsavex.cylavik.bl.content.feed.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 接口返回的结构，外层是一个FeedModel,内部是多个
 * FeedItemModel
 */

public class FeedModel implements Serializable {

    // 卡片数据
    @JSONField(name = "feeds")
    public List<FeedItemModel> feeds;

    // 视频播放失败文案
    @JSONField(name = "playFailureText")
    public String playFailureText;

    // 播放失败显示保活时间
    @JSONField(name = "playFailureAutoNextSeconds")
    public int playFailureDelay;

    /**
     * 分页记录
     */
    @JSONField(name = "trackingInfo")
    public String trackingInfo;

    /**
     * 是否有下一页，1表示有，0没有
     */
    @JSONField(name = "hasMore")
    public int hasMore;

    /**
     * 分析需求埋点
     */
    @JSONField(name = "track")
    public String track;
    /**
     * 视频卡片的气泡提示
     */
    @JSONField(name = "videoPopInfo")
    public HashMap<Object, Object> videoPopInfo; // 视频弹框信息

}
