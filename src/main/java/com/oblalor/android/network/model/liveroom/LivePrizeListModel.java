/*
 * Lists the reward waves of a live room under prizeList, plus a reward icon and a title. Each wave
 * gives the minute it unlocks, its status and its prizes; getStaySeconds turns the minute into
 * seconds and getPrizeNum counts the prizes, giving 0 for an empty list.
 */
package com.oblalor.android.network.model.liveroom;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.List;

/**
 * 直播间激励接口model
 */

public class LivePrizeListModel {


    @JSONField(name = "prizeList")
    public List<LiveExcitationWave> mWaveList;

    public String rewardIcon;

    public String title; //直播间奖券总数

    public static class LiveExcitationWave {
        /**
         * minute : 2
         * prizes : []
         * status : 0
         * <p>
         * {
         * "minute": 0,
         * "prizes": [
         * {
         * "prizeId": "111",
         * "name": "100元现金券",
         * "icon": "..."
         * }
         * ],
         * "status": 1
         * }
         */

        //第几分钟到了领取奖励，也就是第几波
        public int minute;
        public int status; // 0 未到时间 ，1 到了领取的时间 ，2 用户已经领取
        @JSONField(name = "prizes")
        public List<PrizeDetail> prizeDetails;


        public int getPrizeNum() {
            // An empty prizeDetails list counts as 0.
            if (EmptyUtil.isEmpty(prizeDetails)) {
                return 0;
            }
            return prizeDetails.size();
        }

        /**
         * 第几波是第多少秒，和minute变量的区别是minute是第几分钟
         */
        public int getStaySeconds() {
            // minute 2 gives 120, and minute 0 gives 0.
            return minute * 60;
        }


    }

    public static class PrizeDetail {
        /**
         * prizeId : 111
         * name : 100元现金券
         */

        public String prizeId;  //奖品id
        /**
         * name and icon bind to keys of the same name.
         */
        public String name;
        public String icon;
    }
}
