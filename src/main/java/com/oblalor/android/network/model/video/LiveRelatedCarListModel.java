/*
 * Maps a page of related cars for a live room, with header, vote, paging and end-of-list fields.
 * Static helpers format the price, down-payment and year/mileage text. Each RelativeLiveCar holds
 * server fields and also client-side state for an expandable similar-car strip: current page,
 * total pages, car count, scroll offset and loaded cars. Cars sort by numeric carLabel, highest
 * first.
 */
package com.oblalor.android.network.model.video;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveRelatedCarListModel {

    @JSONField(name = "topTitle")
    public String mTopTitle;

    @JSONField(name = "lastClueId")
    public String lastClueId;
    public int pageSize;
    public int totalRecord;

    /**
     * Defaults to the shared immutable empty list, so it is not null when absent but cannot be
     * appended to; replace it before adding cars.
     */
    @JSONField(name = "carList")
    public List<RelativeLiveCar> carList = Collections.EMPTY_LIST;

    /**
     * An int flag rather than a boolean; it stays 0 when the key is missing.
     */
    @JSONField(name = "isEndPage")
    public int isEndPage;

    @JSONField(name = "topDes")
    public String mTopDes;

    @JSONField(name = "top_text")
    public String topText;

    @JSONField(name = "sceneSpecial")
    public String sceneSpecial;

    @JSONField(name = "vote_text")
    public String voteText;

    @JSONField(name = "voted_text")
    public String votedText;

    // 价格文案
    public static String getPriceDesc(int price) {
        // Divides by 10000 and formats with two decimals plus 万: 125000 gives "12.50万" and 9999
        // gives "1.00万". The separator follows the default locale.
        return new DecimalFormat("0.00").format(price * 1.0f / 10000.0f) + "万";
    }

    // 里程+上牌时间文案
    public static String getYearDistance(RelativeLiveCar car) {
        // Joins licenceYear and roadHaul_text with "年/": a licenceYear of 2018 with text "5万公里"
        // gives "2018年/5万公里". A null text shows as "null", and a null car throws a
        // NullPointerException.
        return car.licenceYear + "年/" + car.roadHaul_text;

    }

    // 首付文案
    public static String getFirstPrice(int price) {
        // Uses the same arithmetic as getPriceDesc with a 首付 prefix: 30000 gives "首付3.00万".
        return "首付" + new DecimalFormat("0.00").format(price * 1.0f / 10000.0f) + "万";
    }

    /**
     * 相关车源model
     */
    public static class RelativeLiveCar implements Comparable {

        public String bthTalkCar;
        public String prepayText;
        public String tagName;
        public String ticketId;
        public String carLabel;
        public String minorCategoryName;
        public String imageUrl;
        public String title;
        public String priceText;
        public int sort;
        public String detailUrl;
        public long clueId;
        public int price;
        public int isInsert;
        public String talkCarText;
        public String prepayUrl;
        public String prepayTipText;
        public String prepayTipBgImg;
        public String bthSeeRealCar;
        public int prepayStatus;
        /**
         * Client-side flag with no annotated key, separate from the server's similar field below.
         */
        public boolean isSimilar;               // 是否已经添加同类车源
        @JSONField(name = "isReview")
        public int isReview;
        @JSONField(name = "reviewBtnText")
        public String mReviewText;  // 按钮文案描述
        @JSONField(name = "reviewDuration")
        public long mReviewDuration;     // 服务时间
        @JSONField(name = "reviewStart")
        public long mReviewStart;
        @JSONField(name = "reviewEnd")
        public long mReviewEnd;

        @JSONField(name = "commentTitle")
        public String mVoteTitle;        // 投票标题

        @JSONField(name = "commentContent")
        public String mVoteDes;          // 投票内容

        /**
         * Kept as an int, so it defaults to 0 when voted is absent.
         */
        @JSONField(name = "voted")
        public int mVoteState;

        @JSONField(name = "voteCount")
        public int mVoteCount;           // 投票数量

        @JSONField(name = "carSourceStatus")
        public int mCarSourceStatus;

        /**
         * Server-sent flag under the similar key, distinct from isSimilar above.
         */
        @JSONField(name = "similar")
        public boolean similar;
        public int roadHaul;
        /**
         * Used by getYearDistance for the mileage part of the text.
         */
        @JSONField(name = "roadHaulText")
        public String roadHaul_text;
        /**
         * Client-side layout state, not bound to any annotated key.
         */
        public boolean sectionBottom; // 当前车源是否是车源区域的底部车源，默认false
        /**
         * The similar-car strip starts on page 1 and is assumed to have 2 pages until the real
         * counts are known.
         */
        public int mCurrentPage = 1;                     // 当前页数，默认1
        public int mTotalSimilarPage = 2;                    // 总共页数，默认2
        /**
         * Starts at 0 until the similar-car total is filled in.
         */
        public int mTotalSimilarCars = 0;        // 同类车源总数
        public int mSimilarScrollX;                      // 当前滚动x
        /**
         * A mutable list that starts empty and holds the similar cars loaded so far for this car.
         */
        public ArrayList<RelativeLiveCar> mSimilarCars = new ArrayList<>();     // 当前加载的车源

        public int firstPay;// 首付
        public String firstPayText;

        // carLabel为空的排在后面，其余按carLabel降序
        @Override
        public int compareTo(Object another) {
            // Cars with an empty label are sorted after the rest. A non-numeric label makes
            // parseInt throw.
            RelativeLiveCar other = (RelativeLiveCar) another;
            // A null and an empty carLabel both count as blank here.
            boolean thisEmpty = TextUtils.isEmpty(this.carLabel);
            boolean otherEmpty = TextUtils.isEmpty(other.carLabel);
            if (thisEmpty || otherEmpty) {
                // Both blank compare as equal. Otherwise the blank one returns 1 and so sorts
                // after the filled one.
                return thisEmpty == otherEmpty ? 0 : (thisEmpty ? 1 : -1);
            } else {
                // The arguments are swapped to give descending order: this label 5 against other
                // label 3 gives compare(3, 5) = -1, so 5 comes first. The raw cast throws
                // ClassCastException for any other type.
                return Integer.compare(Integer.parseInt(other.carLabel), Integer.parseInt(this.carLabel));
            }
        }

        /**
         * Used by getYearDistance for the year part of the text.
         */
        public int licenceYear;
    }
}
