package com.oblalor.android.network.model.gson;

import java.util.ArrayList;
import java.util.List;

public class PriceCutModel {


    /**
     * hasInfo	是取值     1 存在，0 不存在
     * isLastPage	0：否，1：是
     * total	总共现车金额数
     * describe	提示文案
     */
    public int hasInfo;
    /**
     * Defaults to 0, which means not the last page unless the response says so.
     */
    public int isLastPage = 0;
    /**
     * Per the comment above, this is an amount, not the number of entries in list.
     */
    public int total;
    public String describe;

    /**
     * Has no default, unlike hot_params, so it can be null when the response leaves it out.
     */
    public List<ListBean> list;

    public static class ListBean {


        /**
         * create_time	创建日期
         * car_source	对应车源的对象
         */
        public String create_time;
        public CarSourceBean car_source;

        public static class CarSourceBean {
            /**
             * clue_id	车源线索id
             * puid	车源puid
             * car_status	车源状态
             * title	车源描述标题
             * thumb_img	车源缩略图url
             * price	底部价格
             * promote_price	底部价格
             * city_name	车源所在城市
             * car_city_name	车源牌照所在地
             * license_date	上牌日期
             * road_haul	车源里程数
             * new_post	是否是新更新车源
             * hot_params	车源支持的标签
             */
            public String clue_id;
            public String puid;
            public String car_status;
            public String title;
            public String thumb_img;
            public String price;
            /**
             * A string here, while the bargain model keeps the same field as an int.
             */
            public String promote_price;
            public String city_name;
            public String car_city_name;
            public String license_date;
            public String road_haul;
            /**
             * An int flag, while car_status is kept as a string.
             */
            public int new_post;

            /**
             * Starts as an empty list, so callers can loop over it without a null check when the
             * field is missing.
             */
            public List<HotParamsBean> hot_params = new ArrayList<>();

            public static class HotParamsBean {
                /**
                 * text	文案--供展示使用
                 * color	文案颜色
                 */
                public String text;
                /**
                 * The color is kept as text, in whatever format the response sends.
                 */
                public String color;

            }
        }
    }
}
