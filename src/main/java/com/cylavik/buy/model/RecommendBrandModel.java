package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史浏览的推荐车系
 */
public class RecommendBrandModel {
    // 最近浏览

    @JSONField(name = "historyMinor")
    public List<BrandOptionModel.Car> mRecommendBrandList = new ArrayList<>();
}
