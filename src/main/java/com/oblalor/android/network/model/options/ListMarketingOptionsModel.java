/*
 * Parses the list page's marketing filter JSON, an array whose objects are routed by their style
 * key. A navigation_tab object fills a whole NewMarketingTagModel, and a promotion object fills a
 * single NewMarketingTagValue. Objects with other styles are ignored, and when a style appears
 * more than once, the last object wins.
 */
package com.oblalor.android.network.model.options;

import android.text.TextUtils;

import com.torsavex.galaxy.network.Manually;
import com.oblalor.android.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 列表页营销筛选数据
 *
 */
public class ListMarketingOptionsModel implements Manually {
    private static final String OPTION_STYLE_FILTER_DATA = "navigation_tab";

    private static final String MARKETING_OPTION_STYLE_FILTER_DATA = "promotion";

    public NewMarketingTagModel mNewMarketingTagModel;

    public NewMarketingTagModel.NewMarketingTagValue mNewMarketingActTagValue;

    @Override
    public boolean manually(String jsonStr) {
        // Empty or null input reports failure without touching either field.
        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        }
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                Object object = jsonArray.get(i);
                if (object instanceof JSONObject) {
                    dealJsonData((JSONObject) object);
                } else if (object instanceof JSONArray) {
                    AdvanceOptionModel moreModel = new AdvanceOptionModel();
                    moreModel.getMoreModel((JSONArray) object);
                }
            }
            // Returns true even when no object matched a known style.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, such as text that is not a JSON array, returns false; fields set
            // by elements before the failure keep their values.
            return false;
        }
    }

    private void dealJsonData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        String style = jsonObject.optString("style");
        if (OPTION_STYLE_FILTER_DATA.equals(style)) {
            mNewMarketingTagModel = JsonUtil.parseObject(jsonObject.toString(), NewMarketingTagModel.class);
        } else if (MARKETING_OPTION_STYLE_FILTER_DATA.equals(style)) {
            mNewMarketingActTagValue = JsonUtil.parseObject(jsonObject.toString(), NewMarketingTagModel.NewMarketingTagValue.class);
        }
    }
}
