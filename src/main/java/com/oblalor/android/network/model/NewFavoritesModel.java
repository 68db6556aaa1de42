/*
 * Models a page of favorite cars and the rows the favorites list shows around them. Each car row
 * is a DataBean. The page also carries paging info, the invalid-car header texts, and feedback and
 * service entry links. Status codes map to display text through getCarStatusMsg. The TYPE_
 * constants are the view types for rows built on the client. DataBean mixes server fields with
 * client-only fields for recommendation, feedback, service and header rows, plus selection state,
 * so one list type can hold every row.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.owner.FavoriteRecommendItemModel;

import java.util.Collections;
import java.util.List;

public class NewFavoritesModel {

    /**
     * Status codes are not contiguous: 4 has no constant.
     */
    public static final int CAR_STATUS_ON_SELL = 0;// 在售
    public static final int CAR_STATUS_ORDERED = 1;// 被定了
    public static final int CAR_STATUS_SOLD = 2;// 已售出
    public static final int CAR_STATUS_SHELVES = 3; // 已下架
    public static final int CAR_STATUS_VERIFY = 5; // 审核中

    /**
     * Returns the label for a status code. On-sale (0) and any unlisted code, such as 4, give an
     * empty string, so callers can treat empty as "no badge".
     */
    public static String getCarStatusMsg(int status) {
        switch (status) {
            case CAR_STATUS_ON_SELL:
                return "";
            case CAR_STATUS_ORDERED:
                return "被定了";
            case CAR_STATUS_SOLD:
                return "已售出";
            case CAR_STATUS_SHELVES:
                return "已下架";
            case CAR_STATUS_VERIFY:
                return "审核中";
        }
        return "";
    }


    /**
     * Static fields initialize in textual order, so the six constants below get 1011 through 1016.
     * TYPE_FAVORITE_INVALID_TITLE is 1011 and TYPE_FAVORITE_SERVICE is 1016. Inserting a constant
     * in the middle shifts every later value.
     */
    private static volatile int sTypeView = 1010;

    public static final int TYPE_FAVORITE_INVALID_TITLE = ++sTypeView;
    public static final int TYPE_FAVORITE_NO_MORE = ++sTypeView;
    public static final int TYPE_FAVORITE_EMPTY = ++sTypeView;
    public static final int TYPE_RECOMMEND_TITLE = ++sTypeView;
    public static final int TYPE_RECOMMEND_NO_MORE = ++sTypeView;
    public static final int TYPE_FAVORITE_SERVICE = ++sTypeView;


    /**
     * Kept as an int flag rather than a boolean, as the server sends it.
     */
    @JSONField(name = "hasNextPage")
    public int hasNextPage;
    @JSONField(name = "total")
    public int total;
    @JSONField(name = "invalidCarTitle")
    public String invalidCarTitle;

    @JSONField(name = "invalidCarButton")
    public String invalidCarButton;

    /**
     * The default is the immutable empty list. Adding to it throws UnsupportedOperationException,
     * so code that appends must first replace it with a mutable list.
     */
    @JSONField(name = "list")
    public List<DataBean> list = Collections.emptyList();

    /**
     * The response key is "advice". FeedbackModel and ServiceModel both read the "text" key into
     * title.
     */
    @JSONField(name = "advice")
    public FeedbackModel feedbackModel;

    @JSONField(name = "service")
    public ServiceModel serviceModel;

    public static class FeedbackModel {

        /**
         * title : 意见反馈
         */

        @JSONField(name = "text")
        public String title;
        @JSONField(name = "url")
        public String url;
    }

    public static class ServiceModel {
        @JSONField(name = "text")
        public String title;
        @JSONField(name = "url")
        public String url;
    }

    /**
     * One list row. For a car it holds the fields parsed below. For a client-built row it holds
     * the header, recommendation, feedback or service data copied into the fields above clueId.
     */
    public static class DataBean {

        /**
         * 私有字段，新车推荐特有字段
         */
        public String recommendTitle;
        public List<FavoriteRecommendItemModel> recommendCarList;


        public FeedbackModel feedbackModel;
        public ServiceModel serviceModel;
        public String invalidCarTitle;
        public String invalidCarButton;

        /**
         * List-only row flags, set by the favorites page: the title row before the invalid cars
         * and the trailing no-more row.
         */
        public boolean isShowClearMsg;
        public boolean isNoMoreData;

        @JSONField(name = "button")
        public BtnModel button;

        /**
         * A card button. type and frame are plain integers whose meaning is decided by the code
         * that renders the button.
         */
        public static class BtnModel {
            /**
             * text :
             * icon :
             * type : 0
             * url :
             */
            @JSONField(name = "text")
            public String text;
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "url")
            public String url;

            @JSONField(name = "frame")
            public int frame;
        }

        /**
         * Flash-sale data attached to a tag. duration is a long, so callers must not narrow it to
         * int.
         */
        public static class SecKillVoModel {
            public int activityId;
            public int id;
            public long duration;
        }

        public static class TagMode {

            @JSONField(name = "text")
            public String text;

            @JSONField(name = "type")
            public int type;
            @JSONField(name = "icon")
            public String icon;

            @JSONField(name = "secKillVo")
            public SecKillVoModel secKillVoModel;

        }

        @JSONField(name = "clueId")
        public String clueId;

        @JSONField(name = "title")
        public String title;
        @JSONField(name = "url")
        public String url;

        @JSONField(name = "similarCarUrl")
        public String similarCarUrl;

        @JSONField(name = "img")
        public String img;
        @JSONField(name = "imgTopTag")
        public String imgTopTag;

        @JSONField(name = "carDesc")
        public String carDesc;
        @JSONField(name = "priceText")
        public String priceText;

        @JSONField(name = "priceRelateText")
        public String priceRelateText;

        /**
         * Compare against the CAR_STATUS_ constants and pass to getCarStatusMsg for the label.
         */
        @JSONField(name = "status")
        public int status;
        /**
         * Like buttons and marketList, it defaults to the immutable empty list when the key is
         * absent.
         */
        @JSONField(name = "tagList")
        public List<TagMode> tagList = Collections.emptyList();
        @JSONField(name = "leftTopIcon")
        public String leftTopIcon;

        @JSONField(name = "tagBackground")
        public String tagBackground;

        @JSONField(name = "titleTag")
        public String titleTag;


        @JSONField(name = "imgBottomText")
        public String imgBottomText;

        @JSONField(name = "carType")
        public int carType;

        @JSONField(name = "buttons")
        public List<BtnModel> buttons = Collections.emptyList();

        @JSONField(name = "marketList")
        public List<Object> marketList = Collections.emptyList();

        /**
         * 客户端私有字段，没有实际意义
         */

        public boolean isSelect = false;//卡片是否选中
        /**
         * -1 means no view type assigned yet. It cannot clash with the TYPE_ constants, which run
         * from 1011 to 1016.
         */
        public int viewType = -1;//模板类型

    }
    


}
