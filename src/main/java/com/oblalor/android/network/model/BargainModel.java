/*
 * Holds a page of bargain offers read from JSON; the fields carry no annotations, so their
 * snake_case names must equal the response keys.
 */
package com.oblalor.android.network.model;

import java.util.List;

/**
 * 砍一刀Model
 */
public class BargainModel {

    public int type;

    /**
     * Defaults to 0, so a response without isLastPage reads as not the last page.
     */
    public int isLastPage  = 0;// 0-否 1-是

    public String describe;

    public int total;


    public int hasInfo;

    /**
     * No default; stays null when the list key is absent.
     */
    public List<ListBean> list;

    public static class ListBean {
        public boolean isChecked;

        public String offer_price;

        public String offer_price_tag;

        public String offer_price_num;

        public String top_price;

        public String top_price_tag;

        /**
         * Nested car listing for the offer; its fields also map by exact name.
         */
        public CarSourceBean car_source;

        public int pub_day;

        public String tips;

        public static class CarSourceBean {

            public String puid;
            public String price;
            public String car_city_name;
            public String title;
            public String thumb_img;
            public String clue_id;
            public String car_status;
            public String license_date;
            public String road_haul;
            public String city_name;
            public int city_id;
            public String original_price;
            public int new_post;

            public int promote_price;

            public List<HotParamsBean> hot_params;
        }
    }

}
