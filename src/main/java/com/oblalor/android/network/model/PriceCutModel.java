/*
 * Holds a page of price-cut records whose JSON uses snake_case names. adapt copies each snake_case
 * value into its camelCase twin, links carSourceData to the same car object, and publishes the
 * list through dataList. Code that displays the page should read dataList and the camelCase fields
 * only after adapt has run.
 */
package com.oblalor.android.network.model;

import com.torsavex.awesome.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class PriceCutModel {

    public int total;
    public String describe;
    public int hasInfo;
    /**
     * Defaults to 0 when the response omits it.
     */
    public int isLastPage = 0;

    public List<ListBean> list;
    public List<ListBean> dataList;

    /**
     * Safe to call more than once, since it only copies values. With a null or empty list it
     * returns early and leaves dataList as it was, which is null unless set elsewhere.
     */
    public void adapt() {
        if (EmptyUtil.isEmpty(list)) {
            return;
        }

        for (ListBean model : list) {
            // Copied before the null check, so entries without car_source still get createTime but
            // keep carSourceData unset.
            model.createTime = model.create_time;
            if (model.car_source == null) {
                continue;
            }

            ListBean.CarSourceBean carSourceBean = model.car_source;
            carSourceBean.roadHaul = carSourceBean.road_haul;
            carSourceBean.carStatus = carSourceBean.car_status;
            carSourceBean.newPost = carSourceBean.new_post;
            carSourceBean.cityName = carSourceBean.city_name;
            carSourceBean.carCityName = carSourceBean.car_city_name;
            carSourceBean.imgUrl = carSourceBean.thumb_img;
            carSourceBean.licenseDate = carSourceBean.license_date;
            carSourceBean.clueId = carSourceBean.clue_id;
            carSourceBean.promotePrice = carSourceBean.promote_price;
            // labelList and hot_params now refer to the same list object, so a change through one
            // shows through the other.
            carSourceBean.labelList = carSourceBean.hot_params;
            // 更新引用关系
            model.carSourceData = carSourceBean;
        }

        // dataList is the same list object as list, not a copy.
        dataList = list;
    }

    public static class ListBean {
        public String create_time;
        public String createTime;
        public CarSourceBean car_source;
        public CarSourceBean carSourceData;

        /**
         * Client-only selection state, never set from JSON.
         */
        public boolean isChecked;

        public static class CarSourceBean {
            public String clue_id;
            public String clueId;

            public String title;
            public String price;
            public String puid;
            public String thumb_img;
            public String imgUrl;
            public String city_name;
            public String cityName;
            public String license_date;
            public String licenseDate;

            public String promote_price;
            public String promotePrice;
            public String car_city_name;
            public String carCityName;
            public String road_haul;
            public String roadHaul;

            public String url;
            public String car_status;
            public String carStatus;

            public int new_post;
            public int newPost;

            public List<HotParamsBean> hot_params = new ArrayList<>();
            public List<HotParamsBean> labelList = new ArrayList<>();
        }
    }
}
