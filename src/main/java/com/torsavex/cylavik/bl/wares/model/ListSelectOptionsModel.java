/*
 * Builds the filter bar options from a JSON array text. manually visits each element: objects go
 * to dealJsonData, which routes them by fieldName to the matching typed model (sort, brand, price,
 * vehicle age/mileage, A/B test, display areas). Nested arrays become an AdvanceOptionModel stored
 * as the more-filter model. The getters then expose the parsed parts. A part whose object never
 * appeared stays null, except in getFilterTabDataList, which falls back to an empty list.
 */
package com.torsavex.cylavik.bl.wares.model;

import android.text.TextUtils;

import com.torsavex.awesome.network.ext.Manually;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListSelectOptionsModel implements Manually {

    private SortOptionModel mSortModel;
    private BrandOptionModel mBrandModel;
    private PriceOptionModel mPriceModel;
    private AdvanceOptionModel mMoreModel;
    private FilterAbTest mFilterAbTest;
    private LicenseRoadHaulOptionModel mLicenseRoadHaulOptionModel;


    private FilterTabModel mFilterTabModel;

    /**
     * Ignores unknown fieldName values, and a repeated fieldName overwrites the earlier model. A
     * missing key yields an empty string, which matches no branch.
     */
    private void dealJsonData(JSONObject object) {
        if (object == null) {
            return;
        }
        String fieldName = object.optString("fieldName");
        if ("order".equals(fieldName)) {
            mSortModel = JsonUtil.parseObject(object.toString(), SortOptionModel.class);
        } else if ("minor".equals(fieldName)) {
            mBrandModel = JsonUtil.parseObject(object.toString(), BrandOptionModel.class);
            // The brand post-processing runs right after parsing, before any getter can hand the
            // model out.
            mBrandModel.preHandleData();
        } else if ("priceRange".equals(fieldName)) {
            mPriceModel = JsonUtil.parseObject(object.toString(), PriceOptionModel.class);
        } else if ("license_roadHaul".equals(fieldName)) {
            mLicenseRoadHaulOptionModel = JsonUtil.parseObject(object.toString(), LicenseRoadHaulOptionModel.class);
        } else if ("abtest".equals(fieldName)) {
            mFilterAbTest = JsonUtil.parseObject(object.toString(), FilterAbTest.class);
        } else if (FilterTabModel.FIELD_NAME_DISPLAY_AREAS.equals(fieldName)) {
            mFilterTabModel = JsonUtil.parseObject(object.toString(), FilterTabModel.class);
        }
    }

    public SortOptionModel getSortModel() {
        return mSortModel;
    }

    public BrandOptionModel getBrandModel() {
        return mBrandModel;
    }

    /**
     * Lets callers replace the parsed brand model after manually has run.
     */
    public void setBrandModel(BrandOptionModel model) {
        this.mBrandModel = model;
    }

    public PriceOptionModel getPriceModel() {
        return mPriceModel;
    }

    public AdvanceOptionModel getMoreModel() {
        return mMoreModel;
    }

    /**
     * Lets callers replace the model that manually stored from a nested array.
     */
    public void setMoreModel(AdvanceOptionModel model) {
        this.mMoreModel = model;
    }

    //在ab生效的版本内
    public boolean isHistoryFilter() {
        // Returns true only when the abtest object was parsed, holds a value object, and its
        // mHistorySearchShowAb equals 1. A missing abtest entry, a missing value object, or any
        // other number (such as 0 or 2) gives false.
        return mFilterAbTest != null && mFilterAbTest.mFilterAbValue != null &&
                mFilterAbTest.mFilterAbValue.mHistorySearchShowAb == 1;
    }

    /**
     * Returns the stored list itself, not a copy. If the display-area object was parsed but had no
     * displayAreaValues, the result is null rather than empty.
     */
    public List<FilterTabModel.DisplayAreaValue> getFilterTabDataList() {
        if (mFilterTabModel != null) {
            return mFilterTabModel.displayAreaValues;
        }
        return Collections.emptyList();
    }

    @Override
    public boolean manually(String text) {
        // Returns false for empty text or on any exception, and keeps the models set from elements
        // before the failure. When the text has several nested arrays, the last one becomes the
        // more-filter model.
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
                    setMoreModel(moreModel);
                }
            }
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }


    public LicenseRoadHaulOptionModel getLicenseRoadHaul() {
        return mLicenseRoadHaulOptionModel;
    }
}
