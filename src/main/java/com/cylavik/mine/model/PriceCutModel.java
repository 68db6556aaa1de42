/*
 * Price-cut list response whose items arrive with snake_case fields. adapt copies those fields
 * into camelCase fields and publishes the list as dataList. Each item's carSourceData is set to
 * the same object as car_source, so every copy lands on that one object, and labelList shares the
 * hot_params list.
 */
package com.cylavik.mine.model;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;

import java.util.ArrayList;
import java.util.List;

public class PriceCutModel {
    public List<ListBean> list;
    public List<ListBean> dataList;
    public String describe;
    public int hasInfo;
    public int total;
    // 0为非尾页,1为尾页
    public int isLastPage = 0;

    /**
     * When EmptyUtil.isEmpty(list) is true, it returns at once and leaves dataList unchanged;
     * otherwise dataList becomes the same list object as list. Calling it again writes the same
     * values.
     */
    public void adapt() {
        if (EmptyUtil.isEmpty(list)) {
            return;
        }
        for (ListBean listBean : list) {
            listBean.createTime = listBean.create_time;
            // Items without car_source still get createTime, but their carSourceData stays null.
            if (listBean.car_source != null) {
                listBean.carSourceData = listBean.car_source;
                listBean.carSourceData.roadHaul = listBean.car_source.road_haul;
                listBean.carSourceData.carStatus = listBean.car_source.car_status;
                listBean.carSourceData.newPost = listBean.car_source.new_post;
                listBean.carSourceData.cityName = listBean.car_source.city_name;
                listBean.carSourceData.carCityName = listBean.car_source.car_city_name;
                // thumb_img becomes imgUrl and hot_params becomes labelList; the other copies only
                // change the case style of the name.
                listBean.carSourceData.imgUrl = listBean.car_source.thumb_img;
                listBean.carSourceData.licenseDate = listBean.car_source.license_date;
                listBean.carSourceData.clueId = listBean.car_source.clue_id;
                listBean.carSourceData.promotePrice = listBean.car_source.promote_price;
                listBean.carSourceData.labelList = listBean.car_source.hot_params;
            }
        }
        dataList = list;
    }

    public static class ListBean {

        public boolean isChecked;

        public ListBean.CarSourceBean car_source;
        public ListBean.CarSourceBean carSourceData;
        public String create_time;
        public String createTime;

        public static class CarSourceBean {
            public String title;
            public String url;
            public String price;
            public String promote_price;
            public String car_status;
            public String carStatus;
            public int new_post;
            public int newPost;
            public String road_haul;
            public String roadHaul;
            public String city_name;
            public String cityName;
            public String thumb_img;
            public String clue_id;
            public String clueId;
            public String license_date;
            public String car_city_name;
            public String puid;
            public String carCityName;
            public String imgUrl;
            public String licenseDate;
            public String promotePrice;
            public List<HotParamsBean> hot_params = new ArrayList<>();
            public List<HotParamsBean> labelList = new ArrayList<>();
        }
    }
}
