/*
 * Turns a JSON array of filter options into More entries and a map from each field name to its
 * non-empty tag values. getMoreModel fills both and must run before the getters are useful. Until
 * then they return null, and getMoreWithoutTitleList needs the list to exist.
 */
package com.cylavik.buy.model;

import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvanceOptionModel {

    public ColorOptionModel mColorOptionModel;
    private ArrayList<More> mMoreList;
    private HashMap<String, List<String>> mFilterMoreMap;

    public void getMoreModel(JSONArray moreArr) {
        if (moreArr != null) {
            // Each non-null array replaces the list; a null array keeps the previous list, map and
            // color model.
            mMoreList = new ArrayList<More>();
            for (int i = 0; i < moreArr.length(); i++) {
                JSONObject moreObj = moreArr.optJSONObject(i);
                // A car_color entry is also parsed as a ColorOptionModel. With several such
                // entries the last one wins, and every entry still lands in the list.
                if ("car_color".equals(moreObj.optString("fieldName"))) {
                    mColorOptionModel = JsonUtil.parseObject(moreObj.toString(), ColorOptionModel.class);
                    More more = JsonUtil.parseObject(moreObj.toString(), More.class);
                    mMoreList.add(more);
                } else {
                    More more = JsonUtil.parseObject(moreObj.toString(), More.class);
                    mMoreList.add(more);
                }
            }
            handleFilterMoreData();
        }
    }


    public ArrayList<More> getMoreList() {
        return mMoreList;
    }

    public HashMap<String, List<String>> getFilterMap() {
        return mFilterMoreMap;
    }

    private void handleFilterMoreData() {
        // An empty list returns early, leaving the map from an earlier call, or null.
        if (EmptyUtil.isEmpty(mMoreList)) {
            return;
        }
        mFilterMoreMap = new HashMap<>();
        for (More more : mMoreList) {
            String fieldName = more.mFieldName;
            List<String> valueList = new ArrayList<String>();
            for (int i = 0; i < more.mValueList.size(); i++) {
                Tag tag = more.mValueList.get(i);
                if (tag != null && !TextUtils.isEmpty(tag.mValue)) {
                    valueList.add(tag.mValue);
                }
            }
            // Entries without a field name are left out, and a repeated field name keeps only its
            // last value list.
            if (!TextUtils.isEmpty(fieldName)) {
                mFilterMoreMap.put(fieldName, valueList);
            }
        }
    }

    /**
     * 不需要title的MoreList
     */
    public ArrayList<More> getMoreWithoutTitleList() {
        // Works on a copy, so mMoreList keeps its title entries.
        ArrayList<More> list = new ArrayList<>();
        list.addAll(mMoreList);
        for (int i = 0; i < list.size(); i++) {
            if ("title".equals(list.get(i).mFieldName)) {
                list.remove(i);
            }
        }
        return list;
    }
}
