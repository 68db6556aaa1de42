/*
 * Maps a sell-progress page: a total count, a message and a list of cars whose status ints use the
 * 1001-series codes at the bottom of the class. ListItem.getCarStatusFlag sorts a code into one of
 * two groups. Active codes (1001, 1002, 1003, 1011) return true. Finished or failed codes (1004 to
 * 1010) return false.
 */
package com.oblalor.android.network.model.sell;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 卖车进度
 */
public class SellCarModel {

    @JSONField(name = "total")
    public int mTotal;
    @JSONField(name = "msg")
    public String mMsg;
    /**
     * Starts as an empty ArrayList, so a missing "list" key gives an empty list instead of null.
     */
    @JSONField(name = "list")
    public List<ListItem> mListItems = new ArrayList<>();

    public static class ListItem {
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "thumb_img")
        public String mThumbImg;
        @JSONField(name = "price")
        public String mPrice;
        @JSONField(name = "road_haul")
        public String mRoadHaul;
        @JSONField(name = "bargain_num")
        public String mBargainNum;
        @JSONField(name = "follow_num")
        public String mFollowNum;
        /**
         * mStatus holds the same 1001-series codes, but getCarStatusFlag reads its argument rather
         * than this field.
         */
        @JSONField(name = "status")
        public int mStatus;
        @JSONField(name = "status_text")
        public String mStatusText;
        @JSONField(name = "platform")
        public int mPlatform;
        @JSONField(name = "clueId")
        public String mClueId;
        @JSONField(name = "pre_clue_id")
        public String mPreClueId;
        @JSONField(name = "license_date")
        public String mLicenseDate;
        @JSONField(name = "create_time")
        public String mCreateTime;
        /**
         * This is an instance field, not a local. getCarStatusFlag writes it and returns it, so a
         * code that matches no case returns whatever the last matching call stored, or false on a
         * fresh item.
         */
        private boolean flag;
        /**
         * For example, 1002 sets and returns true, and 1004 sets and returns false. Code 0 ("all")
         * and any other unknown code fall through the switch without touching flag.
         */
        public boolean getCarStatusFlag(int status){
            switch (status){
                case SELL_PROCESS_LIST_STATUS_ON_DETECT :
                case SELL_PROCESS_LIST_STATUS_ON_SALE :
                case SELL_PROCESS_LIST_STATUS_ON_RECHECK_TRANSFER:
                case SELL_PROCESS_LIST_STATUS_ON_PRECLUE_FILTER:
                    flag=true;
                    break;
                // Sold, stopped, cancelled, and the failed inspection, recheck, reservation and
                // pre-filter outcomes all return false.
                case SELL_PROCESS_LIST_STATUS_HAS_SOLD  :
                case SELL_PROCESS_LIST_STATUS_STOP_SELL :
                case SELL_PROCESS_LIST_STATUS_CANCEL_EVALUATE :
                case SELL_PROCESS_LIST_STATUS_PRELIMINARY_INSPECTION_UNQUALIFIED :
                case SELL_PROCESS_LIST_STATUS_RECHECK_UNQUALIFIED:
                case SELL_PROCESS_LIST_STATUS_FAIL_RESERVE:
                case SELL_PROCESS_LIST_STATUS_PRECLUE_FILTER_FAIL:
                    flag=false;
                    break;
            }
            return flag;
        }
    }

    /*售车流程状态   0  全部   1001   评估中     1002  在卖中    1003  待复检    1011   待初筛       1004   已成交     1005   停卖        1006   取消评估     1010   初筛不合格    1007  初步检测不合格         1008   复检不合格      1009   预约失败  */

    public static final int SELL_PROCESS_LIST_STATUS_ON_DETECT = 1001;    // 评估初筛中
    /**
     * These static final ints are compile-time constants, which lets ListItem's switch use them as
     * case labels. The codes must stay distinct, because duplicate case labels do not compile.
     */
    public static final int SELL_PROCESS_LIST_STATUS_ON_SALE = 1002;      // 在卖中
    public static final int SELL_PROCESS_LIST_STATUS_ON_RECHECK_TRANSFER= 1003;        //待复检
    public static final int SELL_PROCESS_LIST_STATUS_HAS_SOLD = 1004;   // 已卖出
    public static final int SELL_PROCESS_LIST_STATUS_STOP_SELL = 1005;   // 停卖
    public static final int SELL_PROCESS_LIST_STATUS_CANCEL_EVALUATE = 1006;   // 取消卖车
    public static final int SELL_PROCESS_LIST_STATUS_PRELIMINARY_INSPECTION_UNQUALIFIED = 1007;   //初步检测不合格
    public static final int SELL_PROCESS_LIST_STATUS_RECHECK_UNQUALIFIED = 1008;       //复检不合格
    public static final int SELL_PROCESS_LIST_STATUS_FAIL_RESERVE = 1009;       //预约失败
    public static final int SELL_PROCESS_LIST_STATUS_ON_PRECLUE_FILTER= 1011;        //待初筛
    /**
     * 1010 is declared after 1011, but only the values matter to the switch.
     */
    public static final int SELL_PROCESS_LIST_STATUS_PRECLUE_FILTER_FAIL = 1010;       //预筛不合格
}
