/*
 * Holds one page of related cars with paging counters and vote labels. Its static helpers format
 * prices in units of ten thousand with two decimals.
 */
package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

/**
 * 直播间关联车辆列表
 */

public class LiveRelatedCarListModel {
    public int totalCount;
    // 当前页码
    public int pageNo;
    // 一页读的条数
    public int pageSize;

    @JSONField(name = "carItemInfos")
    public List<LiveCarItemInfoModel> carList = Collections.EMPTY_LIST;
    // 投票车型的文案:排行榜
    @JSONField(name = "top_text")
    public String topText;
    // 投票车型的文案:投票车型
    @JSONField(name = "vote_text")
    public String voteText;
    // 投票车型的文案:已投车型
    @JSONField(name = "voted_text")
    public String votedText;

    /**
     * The page counts as the last one when totalCount is below pageSize. With pageSize 20, a
     * totalCount of 15 gives true and 20 gives false.
     */
    public boolean isEndPage() {
        return totalCount < pageSize;
    }

    /**
     * 价格
     */
    public static String getPriceDesc(final int price) {
        // Divides as float, so 125000 becomes "12.50" followed by 万.
        return new DecimalFormat("0.00").format(price * 1f / 10000) + "万";
    }

    /**
     * 上牌时间与里程
     */
    public static String getYearDistance(final LiveCarItemInfoModel model) {
        // Both carYear and roadHaul must be non-null, or this throws NullPointerException.
        return model.carYear.title + " | " + model.roadHaul.title;
    }

    /**
     * 首付
     */
    public static String getFirstPrice(final int price) {
        return "首付" + new DecimalFormat("0.00").format(price * 1f / 10000) + "万";
    }
}
