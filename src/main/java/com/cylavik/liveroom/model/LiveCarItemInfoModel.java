package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间车辆详情
 */
public class LiveCarItemInfoModel implements Serializable, Comparable {

    //车源ID
    public long clueId;
    //价格
    @JSONField(name = "showPrice")
    public SingleTitleUnitModel showPrice;
    /**
     * Mileage is given in the same title and unit shape as the price.
     */
    @JSONField(name = "roadHaul")
    public SingleTitleUnitModel roadHaul;
    //车型
    @JSONField(name = "carYear")
    public SingleTitleUnitModel carYear;
    //状态
    @JSONField(name = "productStatus")
    public SingleTitleUnitModel productStatus;

    public String title;
    //车图片
    public String imgUrl;
    //是否已收藏
    public boolean favorites;
    //是否显示
    public int isInsert = 0;

    @JSONField(name = "activeUrl")
    public ActivieUnit mActivieUrlUnit;

    public String detailUrl;
    //条目标签
    public String titleTag;
    //车源隐藏标识 0：保持原样 1：隐藏
    public int clueStatus;

    //车源状态status 0:正常 1:下架 2:预定中 3:已成交
    public int mCarSourceStatus;

    //投票数量
    public int mVoteCount;
    //投票状态
    public int mVoteState;

    // 沙尘暴
    public String clueStatusName;

    /**
     * This has no default value and stays null when it is absent.
     */
    public List<String> clueStatusDocuments;

    // 添加是否到底部
    public boolean sectionBottom;

    public int sort;

    /**
     * This must be Serializable because it is a field of a Serializable model.
     */
    public static class ActivieUnit implements Serializable {
        public boolean showButton;

        public String buttonText;

        public String activeDesc;

        public String buttonLink;
    }

    /**
     * This sorts by descending sort value. It returns 0 for equal sort values.
     */
    @Override
    public int compareTo(Object o) {
        return Integer.compare(((LiveCarItemInfoModel) o).sort, this.sort);
    }
}
