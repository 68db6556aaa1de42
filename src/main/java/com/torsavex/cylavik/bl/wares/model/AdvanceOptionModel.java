/*
 * Parses the advanced-option JSON array into a list of More entries, then derives a map from each
 * field name to its non-empty tag values. getMoreModel must run first: it replaces the list, fills
 * mColorOptionModel for a car_color entry, and rebuilds the map. Until it has run with a non-null
 * array, getFilterMap and getMoreList return null.
 */
package com.torsavex.cylavik.bl.wares.model;

import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 高级选项
 */

public class AdvanceOptionModel {

    private ArrayList<More> mMoreList;
    public ColorOptionModel mColorOptionModel;

    /**
     * Entries with an empty field name are left out, and a repeated field name keeps the values of
     * the later entry.
     */
    private HashMap<String, List<String>> mFilterMoreMap;


    // 找筛选项
    private void handleFilterMoreData() {
        // With an empty list the earlier map is kept rather than cleared, so an empty JSON array
        // leaves the previous filter map in place.
        if (EmptyUtil.isEmpty(mMoreList)) {
            return;
        }
        mFilterMoreMap = new HashMap<>();
        for (More more : mMoreList) {
            String fieldName = more.mFieldName;
            List<String> values = new ArrayList<>();
            for (int index = 0; index < more.mValueList.size(); index++) {
                Tag tag = more.mValueList.get(index);
                if (tag != null && !TextUtils.isEmpty(tag.mValue)) {
                    values.add(tag.mValue);
                }
            }

            if (!TextUtils.isEmpty(fieldName)) {
                mFilterMoreMap.put(fieldName, values);
            }
        }
    }

    public HashMap<String, List<String>> getFilterMap() {
        return mFilterMoreMap;
    }

    public ArrayList<More> getMoreList() {
        return mMoreList;
    }

    // 获取更多选项的model
    public void getMoreModel(JSONArray jsonArray) {
        if (jsonArray == null) {
            return;
        }
        mMoreList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jo = jsonArray.optJSONObject(i);
            String fieldName = jo.optString("fieldName");
            // A car_color entry is parsed twice from the same JSON: once as the color model, and
            // once as a plain More so that it still appears in the list.
            if ("car_color".equals(fieldName)) {
                mColorOptionModel = JsonUtil.parseObject(jo.toString(), ColorOptionModel.class);
                More moreBean = JsonUtil.parseObject(jo.toString(), More.class);
                mMoreList.add(moreBean);
            } else {
                More moreBean = JsonUtil.parseObject(jo.toString(), More.class);
                mMoreList.add(moreBean);
            }
        }
        handleFilterMoreData();
    }

    /**
     * Works on a copy, so mMoreList itself keeps its title entries.
     */
    public ArrayList<More> getMoreWithoutTitleList() {
        ArrayList<More> moreNoTitle = new ArrayList<>();
        moreNoTitle.addAll(mMoreList);
        for (int i = 0; i < moreNoTitle.size(); i++) {
            String fieldName = moreNoTitle.get(i).mFieldName;
            if ("title".equals(fieldName)) {
                moreNoTitle.remove(i);
            }
        }
        return moreNoTitle;
    }
}
