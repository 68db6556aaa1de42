/*
 * Favorites list response plus helpers that turn a car's status code into text and card UI.
 * collectList holds DataBean entries, each with a Car, rating items and similar-car items. Status
 * codes are the string constants "0", "1", "2", "3" and "5". getCarStatusMsg maps a code to a
 * label, and showFavoriteStatus sets a badge image and shows or hides the tip and badge views.
 */
package com.oblalor.android.network.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.haoche_c.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoritesModel {

    public int total;
    @JSONField(name = "list")
    public List<DataBean> collectList = Collections.EMPTY_LIST;

    public static class DataBean {

        public Car car;

        /**
         * Same immutable empty default as collectList when indicator_rating is missing.
         */
        @JSONField(name = "indicator_rating")
        public List<ItemRating> ratingList = Collections.EMPTY_LIST;
        /**
         * Final, unannotated and starting as an empty mutable ArrayList, so items can be appended
         * to it.
         */
        public final List<Similarity.Item> similarityList = new ArrayList<>();

        public static class Similarity {
            /**
             * Immutable empty list when the "similarity" key is missing.
             */
            @JSONField(name = "similarity")
            public List<Item> items = Collections.EMPTY_LIST;

            public static class Item {
                @JSONField(name = "img")
                public String img;

                @JSONField(name = "price")
                public String price;

                @JSONField(name = "desc")
                public String desc;

                @JSONField(name = "tags")
                public Tags tags;

                @JSONField(name = "url")
                public String url;

                @JSONField(name = "clue_id")
                public String clueId;

                @JSONField(name = "title")
                public String title;

                @JSONField(name = "puid")
                public String puid;

                @JSONField(name = "status")
                public String status;

                public static class Tags {
                    public String title;
                }
            }
        }

        public static class ItemRating {
            public String name;
            public String text;
            public int level;
        }

        public static class Car {
            public boolean isSelected;
            public int scollX;

            public String puid;
            public String url;
            @JSONField(name = "clue_id")
            public String clueId;

            public String title;
            public String img;
            public String price;
            public String status;// 0：可售，1：已定，2：已售 ,3:已下架 5.审核中
            public boolean isOpen;
            @JSONField(name = "collection_number_desc")
            public String collectionNumberDesc;
        }
    }

    public static final String CAR_STATUS_ON_SELL = "0"; // 可售
    public static final String CAR_STATUS_ORDERED = "1"; // 已下订金
    public static final String CAR_STATUS_SOLD = "2"; // 已售出
    public static final String CAR_STATUS_SHELVES = "3"; // 已下架
    public static final String CAR_STATUS_VERIFY = "5"; // 审核中
    /**
     * The switch on a String throws NullPointerException for a null status. On-sell ("0") and any
     * unknown code return "", and for example "2" returns "已售出".
     */
    public static String getCarStatusMsg(String status) {
        String msg = "";
        switch (status) {
            case CAR_STATUS_ON_SELL:
                break;
            case CAR_STATUS_ORDERED:
                msg = "被定了";
                break;
            case CAR_STATUS_SOLD:
                msg = "已售出";
                break;
            case CAR_STATUS_SHELVES:
                msg = "已下架";
                break;
            case CAR_STATUS_VERIFY:
                msg = "审核中";
                break;
        }
        return msg;
    }

    /**
     * 更新列表卡片购车状态的显示
     *
     * @param status 车辆购车状态
     * @param tip 提示文案的容器
     * @param img 卡片状态图片
     */
    public static boolean showFavoriteStatus(String status, View tip, ImageView img) {
        // Returns false here without touching either view.
        if (TextUtils.isEmpty(status) || tip == null || img == null) {
            return false;
        }
        // Stays true for on-sell and unknown codes. Only the four non-sale codes clear it so the
        // badge is shown.
        boolean needHide = true;
        switch (status) {
            case CAR_STATUS_ON_SELL:
                img.setImageDrawable(null);
                break;
            case CAR_STATUS_ORDERED:
                // Each badge is applied as the view's background resource, not its image drawable.
                img.setBackgroundResource(R.drawable.icon_favorite_status_ordered);
                needHide = false;
                break;
            case CAR_STATUS_SOLD:
                img.setBackgroundResource(R.drawable.icon_favorite_status_sold);
                needHide = false;
                break;
            case CAR_STATUS_SHELVES:
                img.setBackgroundResource(R.drawable.icon_favorite_status_shelves);
                needHide = false;
                break;
            case CAR_STATUS_VERIFY:
                img.setBackgroundResource(R.drawable.icon_favorite_status_verify);
                needHide = false;
                break;
            default:
                img.setImageDrawable(null);
        }
        // Both views follow needHide together. For example, "3" sets the shelves icon, shows both
        // views and returns false, while "0" or "9" hides both and returns true.
        tip.setVisibility(needHide ? View.GONE : View.VISIBLE);
        img.setVisibility(needHide ? View.GONE : View.VISIBLE);
        return needHide;
    }
}
