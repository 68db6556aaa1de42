/*
 * Parses the list page's filter JSON array into one model per filter. Objects are routed by
 * fieldName to the sort, brand, price, license/road-haul and abtest models, and a nested array
 * becomes the AdvanceOptionModel. A later element with the same fieldName, or a later nested
 * array, replaces the earlier one. Getters return null for a filter the JSON never contained.
 */
package com.oblalor.android.network.model.options;

import android.text.TextUtils;

import com.torsavex.galaxy.network.Manually;
import com.oblalor.android.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 筛选Json数据定义
 *
 */
public class ListSelectOptionsModel implements Manually {

    private SortOptionModel mSortModel;

    private BrandOptionModel mBrandModel;

    private PriceOptionModel mPriceModel;

    private LicenseRoadHaulOptionModel mLicenseRoadHaulOptionModel;

    private AdvanceOptionModel mMoreModel;

    public SortOptionModel getSortModel() {
        return mSortModel;
    }

    public BrandOptionModel getBrandModel() {
        return mBrandModel;
    }

    public PriceOptionModel getPriceModel() {
        return mPriceModel;
    }

    public LicenseRoadHaulOptionModel getLicenseRoadHaul() {
        return mLicenseRoadHaulOptionModel;
    }

    public AdvanceOptionModel getMoreModel() {
        return mMoreModel;
    }

    private FilterAbTest mFilterAbTest;

    /**
     * True only when the abtest entry was parsed and historySearchShowAb is exactly 1; a missing
     * entry, 0 or 2 all give false.
     */
    public boolean isHistoryFilter() {
        return null != mFilterAbTest && null != mFilterAbTest.mFilterAbValue
                && 1 == mFilterAbTest.mFilterAbValue.mHistorySearchShowAb;
    }

    public void setMoreModel(AdvanceOptionModel moreModel) {
        this.mMoreModel = moreModel;
    }

    @Override
    public boolean manually(String jsonStr) {
        // Empty or null input reports failure with no field changed.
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
                    setMoreModel(moreModel);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as text that is not a JSON array, gives false; models parsed
            // from earlier elements stay set.
            return false;
        }
    }

    private void dealJsonData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString yields an empty string for a missing fieldName, which matches no branch, so
        // that object is skipped.
        String fieldName = jsonObject.optString("fieldName");
        //排序
        if ("order".equals(fieldName)) {
            mSortModel = JsonUtil.parseObject(jsonObject.toString(), SortOptionModel.class);
        } else if ("minor".equals(fieldName)) {
            mBrandModel = JsonUtil.parseObject(jsonObject.toString(), BrandOptionModel.class);
            // The brand model is post-processed right away, so getBrandModel's common list is
            // already sorted and grouped.
            mBrandModel.preHandleData();
        } else if ("priceRange".equals(fieldName)) {
            // 价格
            mPriceModel = JsonUtil.parseObject(jsonObject.toString(), PriceOptionModel.class);
        } else if ("license_roadHaul".equals(fieldName)) {
            mLicenseRoadHaulOptionModel = JsonUtil.parseObject(jsonObject.toString(), LicenseRoadHaulOptionModel.class);
        } else if ("abtest".equals(fieldName)) {
            mFilterAbTest = JsonUtil.parseObject(jsonObject.toString(), FilterAbTest.class);
        }
    }
}
