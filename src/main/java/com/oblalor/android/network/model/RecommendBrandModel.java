/*
 * Holds recommended brands read from the "historyMinor" key. The list is empty when that key is
 * missing.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.options.BrandOptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐品牌模型
 */
public class RecommendBrandModel {
    @JSONField(name = "historyMinor")
    public List<BrandOptionModel.Car> mRecommendBrandList = new ArrayList<>();
}
