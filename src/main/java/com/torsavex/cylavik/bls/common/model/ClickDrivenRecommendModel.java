/*
 * Wraps the JSON "postList" array of CarModel entries in a list that starts empty rather than
 * null.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明： 点击驱动的推荐
 */
public class ClickDrivenRecommendModel implements Serializable {
    @JSONField(name = "postList")
    public List<CarModel> mListPage = new ArrayList<>();
}
