/*
 * Parses a JSON array text through the Manually interface and keeps the element whose style is
 * navigation_tab as a NewMarketingTagModel. manually walks the array: object elements go to
 * dealJsonData, and array elements are passed to a new AdvanceOptionModel.
 */
package com.torsavex.cylavik.bl.wares.model;

import android.text.TextUtils;

import com.torsavex.awesome.network.ext.Manually;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 列表页精准营销数据类
 */
public class ListMarketingOptionsModel implements Manually {

    private static final String OPTION_STYLE_FILTER_DATA = "navigation_tab";//新导航筛选器的数据

    public static final String FILTER_MARKET_TYPE_LIST = "list";//列表页

    public static final int MARKET_CHILD_TYPE_100 = 100;

    public static final int MARKET_CHILD_TYPE_101 = 101;

    public static final int MARKET_CHILD_TYPE_103 = 103;

    //获取新导航栏的数据
    public NewMarketingTagModel mNewMarketingTagModel;


    /**
     * Returns false for null or empty text, or when parsing throws. Otherwise it returns true even
     * if no navigation_tab element was found, and then mNewMarketingTagModel keeps its previous
     * value. When several elements carry that style, the last one wins. An exception partway
     * through keeps any assignment made before it.
     */
    @Override
    public boolean manually(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                Object object = array.get(i);
                if (object instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) object;
                    dealJsonData(jsonObject);
                } else if (object instanceof JSONArray) {
                    AdvanceOptionModel moreModel = new AdvanceOptionModel();
                    moreModel.getMoreModel((JSONArray) object);
                }
            }
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }


    private void dealJsonData(JSONObject object) {
        if (object == null) {
            return;
        }
        // optString returns an empty string when the key is missing, so an element without a style
        // never matches.
        String styleName = object.optString("style");
        if (OPTION_STYLE_FILTER_DATA.equals(styleName)) {
            mNewMarketingTagModel = JsonUtil.parseObject(object.toString(), NewMarketingTagModel.class);
        }
    }
}
