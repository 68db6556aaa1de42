/*
 * Serializable recommendation tab page, read by fastjson: a total, the car list for the page, page
 * and total-page numbers, a recommend id, the tab type and list of tabs, and search tracking data.
 * TabModel pairs a tab type with its title.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.ListPageModel;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐tab
 */
public class RecommendTabModel implements Serializable {
    @JSONField(name = "total")
    public int mTotal;

    @JSONField(name = "postList")
    public List<CarModel> carModels;

    @JSONField(name = "page")
    public int mPage;

    @JSONField(name = "totalPage")
    public int mTotalPage;

    @JSONField(name = "recommendId")
    public String recommendId;

    /**
     * The one field without a JSONField name, so its key comes from the field name itself.
     */
    public boolean isShowFooter;

    @JSONField(name = "tabType")
    public String tabType;

    @JSONField(name = "tabList")
    public List<TabModel> tabList;

    @JSONField(name = "event_tracking")
    public ListPageModel.SearchEventTrackModel mSearchTrackModel;

    public static class TabModel implements Serializable{
        @JSONField(name = "tabType")
        public String tabType;

        @JSONField(name = "title")
        public String title;
    }
}
