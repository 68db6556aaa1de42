/*
 * Parses the advanced filter array into More entries, also parses the car_color entry as a
 * ColorOptionModel, and builds a map from each field name to its non-empty tag values.
 * getMoreModel must run first: it fills mMoreList and then calls handleFilterMoreData. Until it
 * has received a non-null array, getMoreList and getFilterMap return null. getMoreWithoutTitleList
 * works on a new copy of the list, so mMoreList keeps its title entries.
 */
package com.oblalor.android.network.model.options;

import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 高级筛选区 数据定义(颜色+更多)
 *
 */
public class AdvanceOptionModel {

    public ColorOptionModel mColorOptionModel;

    private ArrayList<More> mMoreList;

    // 字段名到筛选值列表的映射
    private HashMap<String, List<String>> mFilterMoreMap;

    /**
     * Each call replaces mMoreList. A car_color element is parsed twice: once into
     * mColorOptionModel and once as a More that stays in the list.
     */
    public void getMoreModel(JSONArray optJsonArray) {
        if (optJsonArray == null) {
            return;
        }
        mMoreList = new ArrayList<>();
        for (int j = 0; j < optJsonArray.length(); j++) {
            JSONObject moreJson = optJsonArray.optJSONObject(j);
            if ("car_color".equals(moreJson.optString("fieldName"))) {
                mColorOptionModel = JsonUtil.parseObject(moreJson.toString(), ColorOptionModel.class);
                More moreModel = JsonUtil.parseObject(moreJson.toString(), More.class);
                mMoreList.add(moreModel);
            } else {
                More moreModel = JsonUtil.parseObject(moreJson.toString(), More.class);
                mMoreList.add(moreModel);
            }
        }
        handleFilterMoreData();
    }

    public ArrayList<More> getMoreList() {
        return mMoreList;
    }

    public HashMap<String, List<String>> getFilterMap() {
        return mFilterMoreMap;
    }

    /**
     * 处理高级筛选中的筛选字段
     */
    private void handleFilterMoreData() {
        if (EmptyUtil.isEmpty(mMoreList)) {
            return;
        }
        // For example, a More with field name seats and tags with values 2, empty and 5 maps to
        // [2, 5]. A later More with the same field name replaces that list, and one with an empty
        // field name is skipped.
        mFilterMoreMap = new HashMap<>();
        for (More more : mMoreList) {
            String fieldName = more.mFieldName;
            List<String> filterValue = new ArrayList<>();
            for (int i = 0; i < more.mValueList.size(); i++) {
                Tag tag = more.mValueList.get(i);
                if (tag == null || TextUtils.isEmpty(tag.mValue)) {
                    continue;
                }
                filterValue.add(tag.mValue);
            }
            if (!TextUtils.isEmpty(fieldName)) {
                mFilterMoreMap.put(fieldName, filterValue);
            }
        }
    }

    /**
     * 获取去掉title项的moreList列表
     */
    public ArrayList<More> getMoreWithoutTitleList() {
        ArrayList<More> moreList = new ArrayList<>();
        moreList.addAll(mMoreList);
        for (int i = 0; i < moreList.size(); i++) {
            if ("title".equals(moreList.get(i).mFieldName)) {
                moreList.remove(i);
            }
        }
        return moreList;
    }
}
