/*
 * Maps a paged list of the user's sell-car records, with a message and a total count, parsed by
 * fastjson. Each ListItem carries a status code from the SELL_PROCESS_LIST_STATUS constants.
 * getCarStatusFlag sorts those codes into two groups: true for waiting-for-inspection, on-sale,
 * pre-review-pending and recheck-transfer, false for cancelled, stopped, sold, failed-reservation
 * and failed-inspection or pre-review states.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SellCarModel {

    private static final String TAG = "SellCarModel";

    /**
     * 等待检测
     */
    public static final int SELL_PROCESS_LIST_STATUS_ON_DETECT = 1001;

    /**
     * 在售
     */
    public static final int SELL_PROCESS_LIST_STATUS_ON_SALE = 1002;

    /**
     * 待复检迁移
     */
    public static final int SELL_PROCESS_LIST_STATUS_ON_RECHECK_TRANSFER = 1003;

    /**
     * 已售
     */
    public static final int SELL_PROCESS_LIST_STATUS_HAS_SOLD = 1004;

    /**
     * 停售
     */
    public static final int SELL_PROCESS_LIST_STATUS_STOP_SELL = 1005;

    /**
     * 取消评估
     */
    public static final int SELL_PROCESS_LIST_STATUS_CANCEL_EVALUATE = 1006;

    /**
     * 初检不合格
     */
    public static final int SELL_PROCESS_LIST_STATUS_PRELIMINARY_INSPECTION_UNQUALIFIED = 1007;

    /**
     * 复检不合格
     */
    public static final int SELL_PROCESS_LIST_STATUS_RECHECK_UNQUALIFIED = 1008;

    /**
     * 预定失败
     */
    public static final int SELL_PROCESS_LIST_STATUS_FAIL_RESERVE = 1009;

    /**
     * 检测等待预审
     */
    public static final int SELL_PROCESS_LIST_STATUS_ON_PRECLUE_FILTER = 1011;

    /**
     * 预审不合格
     */
    public static final int SELL_PROCESS_LIST_STATUS_PRECLUE_FILTER_FAIL = 1010;

    @JSONField(name = "msg")
    public String mMsg;

    @JSONField(name = "total")
    public int mTotal;

    /**
     * Starts as an empty list, so it is non-null when the response has no list key.
     */
    @JSONField(name = "list")
    public List<ListItem> mListItems = new ArrayList<>();

    public static class ListItem {

        @JSONField(name = "bargain_num")
        public String mBargainNum;

        @JSONField(name = "clueId")
        public String mClueId;

        @JSONField(name = "create_time")
        public String mCreateTime;

        @JSONField(name = "follow_num")
        public String mFollowNum;

        @JSONField(name = "license_date")
        public String mLicenseDate;

        @JSONField(name = "price")
        public String mPrice;

        @JSONField(name = "road_haul")
        public String mRoadHaul;

        @JSONField(name = "thumb_img")
        public String mThumbImg;

        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "status")
        public int mStatus;

        @JSONField(name = "status_text")
        public String mStatusText;

        @JSONField(name = "pre_clue_id")
        public String mPreClueId;

        @JSONField(name = "platform")
        public int mPlatform;

        /**
         * Holds the last result of getCarStatusFlag for this item; it starts false.
         */
        private boolean flag = false;

        /**
         * The argument decides the result, not mStatus. A code outside both groups, such as 1000,
         * leaves flag unchanged, so the call returns what the previous call on this item returned,
         * or false if there was none.
         */
        public boolean getCarStatusFlag(int status) {
            switch (status) {

                case SELL_PROCESS_LIST_STATUS_CANCEL_EVALUATE:
                case SELL_PROCESS_LIST_STATUS_STOP_SELL:
                case SELL_PROCESS_LIST_STATUS_FAIL_RESERVE:
                case SELL_PROCESS_LIST_STATUS_HAS_SOLD:
                case SELL_PROCESS_LIST_STATUS_RECHECK_UNQUALIFIED:
                case SELL_PROCESS_LIST_STATUS_PRELIMINARY_INSPECTION_UNQUALIFIED:
                case SELL_PROCESS_LIST_STATUS_PRECLUE_FILTER_FAIL:
                    flag = false;
                    break;
                case SELL_PROCESS_LIST_STATUS_ON_SALE:
                case SELL_PROCESS_LIST_STATUS_ON_DETECT:
                case SELL_PROCESS_LIST_STATUS_ON_PRECLUE_FILTER:
                case SELL_PROCESS_LIST_STATUS_ON_RECHECK_TRANSFER:
                    flag = true;
                    break;
            }
            return flag;
        }
    }
}
