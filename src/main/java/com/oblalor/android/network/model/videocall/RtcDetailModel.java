/*
 * Maps a real-time call detail response into four independent sections: ppt, live, video (typed
 * SessionModel), and the dealer block under the JSON key dealer. The classes carry no logic;
 * fastjson fills the public fields, matching by field name except where @JSONField gives a
 * different key, such as imgs_v2 or img_url. List fields in Ppt and Live start as
 * Collections.EMPTY_LIST, so an absent key leaves an empty list. That list can be iterated without
 * a null check, but it throws UnsupportedOperationException on add.
 */
package com.oblalor.android.network.model.videocall;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class RtcDetailModel {
    public Ppt ppt;
    public Live live;
    public SessionModel video;

    // 经销商信息，单独用内部类管理属性
    @JSONField(name = "dealer")
    public GoldDealerModel mGoldDealerModel;

    /**
     * No default is assigned to either list here, so both stay null when their keys are absent,
     * unlike the Ppt lists.
     */
    public static class GoldDealerModel {
        @JSONField(name = "title")
        public String title;

        @JSONField(name = "subTitle")
        public String subTitle;

        @JSONField(name = "pushText")
        public String pushText;

        @JSONField(name = "dealerIcon")
        public String dealerIcon;

        @JSONField(name = "customerTips")
        public List<CustomerTipItem> customerTips;

        @JSONField(name = "carImages")
        public List<CarImageItem> carImages;

        /**
         * Wraps a single string so that each item of the customerTips array is read as an object
         * with a tip key.
         */
        public static class CustomerTipItem {
            @JSONField(name = "tip")
            public String tipText;
        }

        public static class CarImageItem {
            @JSONField(name = "imageUrl")
            public String imageUrl;
        }
    }

    public static class SessionModel {
        public String pushText;
        public String welcomeUrl;
        public String skuIcon;
        public String saleIcon;
        public String saleGuideText;
        public String saleConnectText;
        public String carVideoUrl;
    }

    /**
     * All constants are plain string literals, lower-case for the *_TYPE group and upper-case for
     * the *_CATEGORY group; string equality is case-sensitive, so shouye never equals SHOUYE.
     */
    public static class Ppt {
        public static final String HOME_TYPE = "shouye";
        public static final String FLAW_TYPE = "flaw";
        public static final String PRICE_TYPE = "price";
        public static final String IMAGE_TYPE = "image";
        public static final String CHEKUANG_TYPE = "chekuang";
        public static final String BAOZHANG_TYPE = "baozhang";

        public static final String JIAGE_CATEGORY = "JIAGE";
        public static final String BAOZHANG_CATEGORY = "BAOZHANG";
        public static final String CHEKUANG_CATEGORY = "CHEKUANG";
        public static final String LIUCHENG_CATEGORY = "LIUCHENG";
        public static final String HUJIAOYEMIAN_CATEGORY = "HUJIAOYEMIAN";

        /**
         * Three differently shaped lists come from three keys: imgs_v2 becomes structured items,
         * and imgs_big and imgs_small become index-URL pairs.
         */
        @JSONField(name = "imgs_v2")
        public List<PptItemModel> pptItemModels = Collections.EMPTY_LIST;
        @JSONField(name = "imgs_big")
        public List<ImgInfo> imgBigs = Collections.EMPTY_LIST;
        @JSONField(name = "imgs_small")
        public List<ImgInfo> imgSmalls = Collections.EMPTY_LIST;
        /**
         * There is no annotation here, so the JSON key is pageTagList itself; without that key the
         * list stays the empty default.
         */
        public List<PageTag> pageTagList = Collections.EMPTY_LIST;

        public static class PageTag {
            public String name;
            public String toTag;
            public int toIndex;
        }

        /**
         * A flat set of optional strings: any field a given item does not carry stays null, while
         * textList and bars fall back to empty lists.
         */
        public static class PptItemModel {
            public String title;
            public String subTitle;
            public String pageType;
            public int pageIndex;
            public String bgUrl;
            public String bgUrl2;
            public String headerUrl;
            public String curPriceLabel;
            public String curPriceTxt;
            public String category;
            public String financialMonth;
            public String financialFirst;
            public String financialLabel;
            public String innerLabel;
            public String innerNomal;
            public String innerNumalLabel;
            public String innerProblem;
            public String innerProblemLabel;
            public String outerLabel;
            public String outerNomal;
            public String outerNumalLabel;
            public String outerProblem;
            public String outerProblemLabel;
            public String activityLabel;
            public String carTitle;
            public String pageTitle;
            public String text1;
            public String text2;
            public String text3;
            public String priceTxt;
            public String titleAfter;
            public String subTitleAfter;
            public List<ItemText> textList = Collections.EMPTY_LIST;
            public List<Bar> bars = Collections.EMPTY_LIST;

            public static class Bar {
                public String arrowPic;
                public int index;
                public int toIndex;
                public String toPageType;
                public String text;
            }

            public static class ItemText {
                public String content;
                public String labelPic;
                public String name;
            }
        }

        /**
         * The snake-case keys img_index and img_url need annotations because they differ from the
         * camelCase field names; a missing img_index leaves 0.
         */
        public static class ImgInfo {
            @JSONField(name = "img_index")
            public int imgIndex;
            @JSONField(name = "img_url")
            public String imgUrl;
        }
    }

    /**
     * clueMsg is a primitive, so a missing key reads as false; prepayVo and carSourceVo have no
     * default and stay null.
     */
    public static class Live {
        public List<String> imageList = Collections.EMPTY_LIST;
        public PrepayVo prepayVo;
        public CarSourceVo carSourceVo;
        public boolean clueMsg;
    }

    /**
     * Has the same fields as VideoCallDetailModel.CarSource plus detailUrl; prices are kept as
     * strings, so no numeric parsing happens here.
     */
    public static class CarSourceVo {
        public String price;
        public String firstAmount;
        public String carImage;
        public String title;
        public String puid;
        public String clueId;
        public String detailUrl;
    }

    public static class PrepayVo {
        public String prepayTxt;
        public String prepayImage;
        public String prepayUrl;
    }
}
