/*
 * Parsed favourites list with a total count. Static helpers turn a car's string status code into a
 * label or into status-badge views. getCarStatusMsg and showFavoriteStatus each map the code to a
 * local position first and then switch on that position. The two use different position orders for
 * the same codes. Nested DataBean holds one favourite: its car, its indicator ratings and a list
 * for similar cars.
 */
package com.cylavik.mine.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.mine.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能描述：收藏列表
 */
public class FavoritesModel {

    /**
     * Status codes are strings; no constant has the value 4, so that code falls into the default
     * branch of every switch here.
     */
    public static final String CAR_STATUS_ON_SELL = "0";
    public static final String CAR_STATUS_ORDERED = "1";
    public static final String CAR_STATUS_SOLD = "2";
    public static final String CAR_STATUS_SHELVES = "3";
    public static final String CAR_STATUS_VERIFY = "5";

    @JSONField(name = "list")
    public List<DataBean> collectList = Collections.EMPTY_LIST;
    public int total;

    /**
     * Returns the label for a status code: 2 is sold, 1 is reserved, 3 is off the shelf and 5 is
     * under review; 0 and unknown codes give an empty string. The status must not be null, because
     * a switch on a String dereferences it. Example: 5 maps to position 3, which returns the
     * under-review label.
     */
    public static String getCarStatusMsg(String status) {
        int position = -1;
        switch (status) {
            case CAR_STATUS_ORDERED:
                position = 1;
                break;
            case CAR_STATUS_SOLD:
                position = 0;
                break;
            case CAR_STATUS_SHELVES:
                position = 2;
                break;
            case CAR_STATUS_VERIFY:
                position = 3;
                break;
            default:
                break;
        }
        switch (position) {
            case 0:
                return "已售出";
            case 1:
                return "被定了";
            case 2:
                return "已下架";
            case 3:
                return "审核中";
            default:
                return "";
        }
    }

    /**
     * Shows the status badge and returns whether the price should be shown. An empty status or a
     * missing view returns false and leaves the views untouched. Codes 1, 2, 3 and 5 set a badge
     * background, make both views visible and return false. Code 0 and unknown codes clear the
     * image, hide both views and return true. Example: 3 maps to position 3, which gives the
     * shelves icon, visible views and false.
     */
    public static boolean showFavoriteStatus(String status, View carStatusView, ImageView carStatusImage) {
        boolean showFavoritePrice = true;
        if (!TextUtils.isEmpty(status) && carStatusView != null && carStatusImage != null) {
            int position = -1;
            switch (status) {
                case CAR_STATUS_ON_SELL:
                    position = 0;
                    break;
                case CAR_STATUS_ORDERED:
                    position = 2;
                    break;
                case CAR_STATUS_SOLD:
                    position = 1;
                    break;
                case CAR_STATUS_SHELVES:
                    position = 3;
                    break;
                case CAR_STATUS_VERIFY:
                    position = 4;
                    break;
                default:
                    break;
            }
            switch (position) {
                case 0:
                    carStatusImage.setImageDrawable(null);
                    break;
                case 1:
                    showFavoritePrice = false;
                    carStatusImage.setBackgroundResource(R.drawable.icon_favorite_status_sold);
                    break;
                case 2:
                    showFavoritePrice = false;
                    carStatusImage.setBackgroundResource(R.drawable.icon_favorite_status_ordered);
                    break;
                case 3:
                    showFavoritePrice = false;
                    carStatusImage.setBackgroundResource(R.drawable.icon_favorite_status_shelves);
                    break;
                case 4:
                    showFavoritePrice = false;
                    carStatusImage.setBackgroundResource(R.drawable.icon_favorite_status_verify);
                    break;
                default:
                    carStatusImage.setImageDrawable(null);
                    break;
            }
            carStatusView.setVisibility(showFavoritePrice ? View.GONE : View.VISIBLE);
            carStatusImage.setVisibility(showFavoritePrice ? View.GONE : View.VISIBLE);
            return showFavoritePrice;
        } else {
            return false;
        }
    }

    /**
     * One favourite entry: the car, its rating rows and its similar cars.
     */
    public static class DataBean {
        public Car car;

        @JSONField(name = "indicator_rating")
        public List<ItemRating> ratingList = Collections.EMPTY_LIST;

        /**
         * Final and given no JSON name here; it starts empty and can be filled but not replaced.
         */
        public final List<Similarity.Item> similarityList = new ArrayList<>();

        public static class Similarity {
            @JSONField(name = "similarity")
            public List<Item> items = Collections.EMPTY_LIST;

            public static class Item {

                @JSONField(name = "clue_id")
                public String clueId;
                public String title;
                public String img;
                public String price;
                public String desc;
                public String url;
                public String status;
                public String puid;
                public Tags tags;

                public static class Tags {
                    public String title;
                }
            }

        }

        public static class Car {
            @JSONField(name = "clue_id")
            public String clueId;
            // 标题
            public String title;
            // 描述
            @JSONField(name = "collection_number_desc")
            public String collectionNumberDesc;
            public String price;
            // 图片
            public String img;
            public String url;
            public String status;
            public String puid;

            public boolean isSelected;
            public boolean isOpen;
            public int scollX;

        }

        public static class ItemRating {
            public int level;
            public String name;
            public String text;
        }
    }
}
