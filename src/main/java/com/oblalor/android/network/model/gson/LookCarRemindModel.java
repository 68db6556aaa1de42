/*
 * Holds parsed reminders for viewing a car: a has-info flag and a list of entries. Each entry
 * gives the viewing address and day plus the car source's details.
 */
package com.oblalor.android.network.model.gson;

import java.util.List;

public class LookCarRemindModel {


    public int hasInfo;
    public List<ListBean> list;

    public static class ListBean {
        public String see_car_address;
        public String see_car_day;
        public CarSourceBean car_source;

        public static class CarSourceBean {

            //线索id
            public String clue_id;
            //puid
            public String puid;
            //车源状态
            public String car_status;
            //车源标题
            public String title;
            //车源缩略图
            public String thumb_img;
            public String price;
            /**
             * Unlike BargainModel, both price fields here are strings.
             */
            public String promote_price;
            public String city_name;
            public String car_city_name;
            //上牌日期
            public String license_date;
            public String road_haul;
            //新车更新
            public int new_post;
            //车源支持的标签
            public List<com.oblalor.android.network.model.HotParamsBean> hot_params;

            public static class HotParamsBean {
                public String text;
                public String color;
            }
        }
    }

}
