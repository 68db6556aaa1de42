/*
 * Fastjson-mapped model for the car card part of a list page: car lists, refresh and flag state, a
 * search tracking map, suggested filters, a subscribe card and a discount insert. Fields carrying
 * @JSONField are filled from the JSON key named in the annotation rather than from the Java name.
 * SubscribeCard and SubscribeWordModel each offer deepCopy so a card can be altered without
 * touching the parsed original. HorizontalCar and HorizontalCarListInfo only hold values.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListCarCardModel {

    public int mFlag;
    public Boolean mIsRefresh;
    public String mRecommendId; // 推荐id
    public int mLocalCarSize;
    /**
     * Starts as an empty list, so callers can add to it without a null check; mCarModels below has
     * no initializer and stays null until assigned.
     */
    public ArrayList<CarModel> mCarList = new ArrayList<>();

    public ArrayList<CarModel> mCarModels;

    public Map<String, String> mSearchTrack;

    @JSONField(name = "suggestFilterList")
    public List<ListSuggestFilterItemModel> suggestFilterItemModels;

    @JSONField(name = "subscribeCard")
    public SubscribeCard subscribeCard;

    @JSONField(name = "insertDiscount")
    public DiscountMode discountMode;

    /**
     * Card data read from the "subscribeCard" key; the two constants are plain string values kept
     * with the card.
     */
    public static class SubscribeCard {
        public static final String LOOK_CAR_TYPE = "look_car_type";
        public static final String TRY_SEARCH_CAR_TYPE = "try_search_car_type";

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "desTitle")
        public String desTitle;

        @JSONField(name = "filterTitle")
        public String filterTitle;

        @JSONField(name = "selectBtn")
        public String selectBtn;

        @JSONField(name = "unSelectBtn")
        public String unSelectBtn;

        @JSONField(name = "addReason")
        public int addReason;

        @JSONField(name = "subscribeStatus")
        public int subscribeStatus;

        @JSONField(name = "showTopBtn")
        public boolean showTopBtn;

        @JSONField(name = "selectTopBtn")
        public String selectTopBtn;

        @JSONField(name = "unSelectTopBtn")
        public String unSelectTopBtn;

        @JSONField(name = "newTitle")
        public String newTitle;

        @JSONField(name = "similarCarTitleA")
        public String titleA;

        @JSONField(name = "similarCarTitleB")
        public String titleB;

        @JSONField(name = "similarCarWords")
        public List<SubscribeWordModel> wordList;
        @JSONField(name = "service_tracking_info")
        public String serviceTrackingInfo;
        /**
         *  2: 跳转页面
         */
        @JSONField(name = "buttonType")
        public int buttonType;

        @JSONField(name = "buttonJumpUrl")
        public String buttonJumpUrl;
        //列表页看车/搜车
        public String listShowType;

        /**
         * Only buttonType 2 yields true; a card whose JSON lacks "buttonType" keeps the int
         * default 0 and so returns false.
         */
        public boolean isJumpType() {
            return buttonType == 2;
        }

        /**
         * Builds a new card field by field; strings are shared, which is harmless because Java
         * strings are immutable.
         */
        public SubscribeCard deepCopy() {
            SubscribeCard tmp = new SubscribeCard();
            tmp.title = this.title;
            tmp.desTitle = this.desTitle;
            tmp.filterTitle = this.filterTitle;
            tmp.selectBtn = this.selectBtn;
            tmp.unSelectBtn = this.unSelectBtn;
            tmp.addReason = this.addReason;
            tmp.subscribeStatus = this.subscribeStatus;
            tmp.showTopBtn = this.showTopBtn;
            tmp.selectTopBtn = this.selectTopBtn;
            tmp.unSelectTopBtn = this.unSelectTopBtn;
            tmp.newTitle = this.newTitle;
            tmp.titleA = this.titleA;
            tmp.titleB = this.titleB;
            // A null wordList stays null on the copy instead of becoming an empty list.
            if (this.wordList != null) {
                // The copy gets its own list holding per-word copies, so adding, removing or
                // renaming words on the copy leaves the original's list untouched. Each element
                // must be non-null, since deepCopy is called on it.
                tmp.wordList = new ArrayList<>();
                for (SubscribeWordModel wordModel : this.wordList) {
                    tmp.wordList.add(wordModel.deepCopy());
                }
            }
            tmp.buttonType = this.buttonType;
            tmp.buttonJumpUrl = this.buttonJumpUrl;
            tmp.serviceTrackingInfo = this.serviceTrackingInfo;
            return tmp;
        }
    }

    public static class SubscribeWordModel {

        @JSONField(name = "name")
        public String name;

        /**
         * Returns a fresh instance with the same name, so the copies made by
         * SubscribeCard.deepCopy share no mutable object with the source.
         */
        public SubscribeWordModel deepCopy() {
            SubscribeWordModel tmp = new SubscribeWordModel();
            tmp.name = this.name;
            return tmp;
        }

    }

    /**
     * One car of a horizontal car list card.
     */
    public static class HorizontalCar {
        @JSONField(name = "price")
        public String price;

        @JSONField(name = "priceIcon")
        public String priceIcon;

        @JSONField(name = "imageUrl")
        public String imageUrl;

        @JSONField(name = "desc")
        public String desc;

        @JSONField(name = "tagName")
        public String tagName;

        @JSONField(name = "functionTags")
        public List<FunctionTagModel> functionTags;
    }

    /**
     * Title and background of a horizontal car list card.
     */
    public static class HorizontalCarListInfo {
        @JSONField(name = "title")
        public String title;

        @JSONField(name = "titleImage")
        public String titleImage;

        @JSONField(name = "titleBg")
        public String titleBg;

        @JSONField(name = "rightTitle")
        public String rightTitle;

        @JSONField(name = "rightIcon")
        public String rightIcon;

        @JSONField(name = "backgroundImage")
        public String backgroundImage;
    }
}
