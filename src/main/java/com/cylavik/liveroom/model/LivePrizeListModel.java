/*
 * Describes a prize activity as JSON-mapped waves, each with its prizes, a minute count and a
 * status, plus helpers for the prize count and the wait in seconds.
 */
package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.List;

/**
 * 抽奖活动中心 的显示对象
 */

public class LivePrizeListModel {

    // 标题
    public String title;
    // 图标
    public String rewardIcon;
    // 奖品列表
    @JSONField(name = "prizeList")
    public List<LiveExcitationWave> mWaveList;

    public static class LiveExcitationWave {
        // 奖品详情
        @JSONField(name = "prizes")
        public List<PrizeDetail> prizeDetails;
        // 时间（分钟）
        public int minute;
        // 奖项状态
        public int status;

        /**
         * A null or empty prizeDetails counts as zero prizes, so callers need no null check.
         */
        public int getPrizeNum() {
            return EmptyUtil.isEmpty(prizeDetails) ? 0 : prizeDetails.size();
        }

        /**
         * Converts minutes to seconds, so 3 gives 180.
         */
        public int getStaySeconds() {
            return minute * 60;
        }
    }

    public static class PrizeDetail {
        public String prizeId;
        // 图标
        public String icon;
        // 名称
        public String name;
    }
}
