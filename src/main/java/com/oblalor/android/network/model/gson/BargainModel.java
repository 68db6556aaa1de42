/*
 * Holds one page of parsed bargain results: paging flags and a list of entries. Each entry pairs
 * offer and top-price text with a car source and its coloured hot-param labels.
 */
package com.oblalor.android.network.model.gson;

import java.util.List;

public class BargainModel {
    public int hasInfo;
    /**
     * Defaults to 0 when the response omits it, because Gson builds this class through its
     * no-argument constructor, which runs the field initializers.
     */
    public int isLastPage = 0;
    public int type;
    public String describe;
    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public String offer_price;
        public String offer_price_num;
        public String offer_price_tag;
        public String tips;
        public String top_price;
        public String top_price_tag;
        public int pub_day;
        public CarSourceBean car_source;

        public static class CarSourceBean {
            public String clue_id;
            public String puid;
            public String car_status;
            public String title;
            public String thumb_img;
            public String price;
            public String city_name;
            public String car_city_name;
            public String license_date;
            public String road_haul;
            public int city_id;
            public int new_post;
            public List<HotParamsBean> hot_params;
            public int promote_price;

            public static class HotParamsBean {
                public String text;
                public String color;
            }
        }

    }
}
