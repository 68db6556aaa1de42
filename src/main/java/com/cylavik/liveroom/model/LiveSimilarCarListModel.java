/*
 * Holds one page of same-brand cars from JSON, with the page size, page number, total record and
 * page counts, and a clue id.
 */
package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

/**
 * 直播间同品牌车辆列表实体类
 */
public class LiveSimilarCarListModel {

    // 以下为分页参数
    public int pageSize;
    public int pageNumber;
    public int totalRecord;//线索总数
    public int totalPage;//分页总数
    public long clueId;

    // 车辆列表
    @JSONField(name = "carList")
    public List<LiveCarItemInfoModel> carList = Collections.EMPTY_LIST;
}
