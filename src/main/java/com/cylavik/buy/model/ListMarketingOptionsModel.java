/*
 * Implements the network layer's Manually hook to parse a raw JSON array response by hand.
 * manually walks the array and sends each object to dealJsonData, which maps an object whose style
 * is navigation_tab into NewMarketingTagModel and stores it in mNewMarketingTagModel. When several
 * objects match, the last one wins. It returns true once the whole array is walked, and false for
 * an empty response or any parse failure.
 */
package com.cylavik.buy.model;

import android.text.TextUtils;

import com.torsavex.galaxy.network.Manually;
import com.torsavex.cylavik.bls.common.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新市场营销标签
 *
 *
 */
public class ListMarketingOptionsModel implements Manually {
    private static final String OPTION_STYLE_FILTER_DATA = "navigation_tab";
    public static final String FILTER_MARKET_TYPE_LIST = "list";

    public static final int MARKET_CHILD_TYPE_100 = 100;
    public static final int MARKET_CHILD_TYPE_101 = 101;

    public NewMarketingTagModel mNewMarketingTagModel;

    public ListMarketingOptionsModel() {
    }

    @Override
    public boolean manually(String response) {
        // A null or empty response returns false before any JSON work.
        if (TextUtils.isEmpty(response)) {
            return false;
        }
        try {
            JSONArray data = new JSONArray(response);
            for (int i = 0; i < data.length(); i++) {
                Object item = data.get(i);
                if (item instanceof JSONObject) {
                    dealJsonData((JSONObject) item);
                } else if (item instanceof JSONArray) {
                    AdvanceOptionModel more = new AdvanceOptionModel();
                    more.getMoreModel((JSONArray) item);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param jsonObject 解析json数据
     */
    private void dealJsonData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Objects with no style key, or any style other than navigation_tab, are ignored.
        String type = jsonObject.optString("style");
        if (OPTION_STYLE_FILTER_DATA.equals(type)) {
            mNewMarketingTagModel = JsonUtil.parseObject(jsonObject.toString(), NewMarketingTagModel.class);
        }
    }

}
