/*
 * Full list-page response: it inherits the car card fields of ListCarCardModel and adds paging
 * counters, an ad, descriptions, list config, recommendation context and search event tracking,
 * all mapped from JSON keys. verify accepts every instance. The nested types only carry values and
 * are Serializable.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Verify;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表页数据装载实体
 */
public class ListPageModel extends ListCarCardModel implements Verify {

    @JSONField(name = "postList")
    public List<CarModel> mListPage = new ArrayList<>();
    @JSONField(name = "totalPage")
    public int mTotalPage;
    @JSONField(name = "page")
    public int mPage;
    @JSONField(name = "total")
    public int mTotal;
    @JSONField(name = "adInfo")
    public AdModel adModel;
    @JSONField(name = "desc")
    public String mDesc;
    @JSONField(name = "total_desc")
    public String mTotalDesc;
    @JSONField(name = "styleAb")
    public int styleAb;

    @JSONField(name = "listConfig")
    public ListConFigInfo listConFigInfo;

    @JSONField(name = "clickRecContext")
    public RecommendContextData mRecommendContextData;

    @JSONField(name = "extraContext")
    public String extraContext;
    @JSONField(name = "extraObj")
    public String extraObj;

    @JSONField(name = "event_tracking")
    public SearchEventTrackModel mSearchTrackModel;

    @JSONField(name = "needRecommendCar")
    public boolean needRecommendCar;

    /**
     * Mapped from "recommendId"; it is a separate field from the inherited mRecommendId, which has
     * no annotation, so the two can hold different values.
     */
    @JSONField(name = "recommendId")
    public String recommendId;

    @JSONField(name = "recommendLabelTop")
    public int recommendLabelTop;

    @Override
    public boolean verify() {
        return true;
    }

    public static class SearchEventTrackModel implements Serializable {
        @JSONField(name = "expids")
        public String mExpids;
        @JSONField(name = "cpres")
        public String mCpres;
        @JSONField(name = "qpres")
        public String mQpres;
    }

    public static class ListConFigInfo implements Serializable{
        @JSONField(name = "list")
        public List<ConfigItemData> list;
        @JSONField(name = "filterIds")
        public String filterIds;
    }

    /**
     * Read from "clickRecContext": two list sizes plus the ids of cars below, stored as Long
     * values.
     */
    public static class RecommendContextData implements Serializable{
        @JSONField(name = "aboveListSize")
        public int aboveListSize;
        @JSONField(name = "belowListSize")
        public int belowListSize;
        @JSONField(name = "belowCarIds")
        public List<Long> belowCarIds;
    }

    public static class ConfigItemData implements Serializable{
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "value")
        public String value;
        @JSONField(name = "fieldName")
        public String fieldName;
    }
}
