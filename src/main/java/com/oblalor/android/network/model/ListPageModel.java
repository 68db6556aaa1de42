/*
 * Car list page response: the current page, totals, the page's cars from postList, recommended
 * cars with their title and id, search tracking values, and a block of recently dealt cars. It
 * implements Verify, but verify() returns true and processRelateCarSeries returns false, so
 * neither rejects nor changes any data. The constructor sets mListPage to an empty list so it is
 * non-null when postList is absent. City is a nested holder for a name, a city id and a district
 * id.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页的model
 */
public class ListPageModel implements Verify {

    @JSONField(name = "desc")
    public String mDesc;

    @JSONField(name = "total")
    public int mTotal;

    @JSONField(name = "event_tracking")
    public SearchEventTrackModel mSearchTrackModel;

    @JSONField(name = "postList")
    public List<CarModel> mListPage;

    @JSONField(name = "totalPage")
    public int mTotalPage;

    @JSONField(name = "page")
    public int mPage;

    @JSONField(name = "recommend")
    public List<CarModel> mRecommendCarModels; // 相关推荐车辆数据

    @JSONField(name = "recommendDesc")
    public String mRecommendTitle; // 相关推荐标题数据

    @JSONField(name = "recommendId")
    public String recommendId;

    @JSONField(name = "total_desc")
    public String mTotalDesc;

    @JSONField(name = "lastTime")
    public String mLastTime;

    //成交数据
    @JSONField(name = "dealDoneList")
    public DealCarInfo dealCarInfo;

    /**
     * Gives mListPage an empty mutable list until the parser assigns postList.
     */
    public ListPageModel() {
        mListPage = new ArrayList<>();
    }

    /**
     * Always returns false and reads no fields.
     */
    public boolean processRelateCarSeries() {
        return false;
    }

    /**
     * Always returns true, so every parsed page passes verification.
     */
    @Override
    public boolean verify() {
        return true;
    }

    /**
     * A non-static inner class, unlike the other nested types, so each instance is tied to an
     * enclosing ListPageModel.
     */
    public class SearchEventTrackModel {

        @JSONField(name = "cpres")
        public String mCpres;

        @JSONField(name = "qpres")
        public String mQpres;

        @JSONField(name = "expids")
        public String mExpids;
    }

    public static class DealCar {
        @JSONField(name = "clue_id")
        public String clueId;
        /**
         * The field names differ from the keys: title fills brandTitle, deal_date fills subTitle,
         * thumb_img fills imageUrl and buyer_name fills buyerLbs.
         */
        @JSONField(name = "title")
        public String brandTitle;
        @JSONField(name = "deal_date")
        public String subTitle;
        @JSONField(name = "thumb_img")
        public String imageUrl;
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "buyer_name")
        public String buyerLbs;
    }

    /**
     * One nearby city offered when the current city has few cars.
     */
    public static class City {
        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "city_id")
        public String mCityId;

        @JSONField(name = "district_id")
        public String mDistrictId;
    }

    public static class DealCarInfo {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "sub_title")
        public String subTitle;
        /**
         * Null when "carList" is absent, since it has no initializer.
         */
        @JSONField(name = "carList")
        public List<DealCar> dealCars;
        @JSONField(name = "link")
        public String link;
    }
}
