/*
 * Parses the list filter response, a JSON array, into separate option models that the getters
 * return. manually sends each object element to dealJsonData, which picks a model by its fieldName
 * value (order, minor, priceRange, license_roadHaul or abtest). Each nested array element becomes
 * an AdvanceOptionModel that is set as the more-options model. Models whose key never appears stay
 * null, so callers must null-check every getter. A repeated entry of the same kind overwrites the
 * earlier one.
 */
package com.cylavik.buy.model;

import android.text.TextUtils;

import com.torsavex.galaxy.network.Manually;
import com.torsavex.cylavik.bls.common.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List筛选项数据解析
 *
 */
public class ListSelectOptionsModel implements Manually {
    // 排序
    private SortOptionModel mSortModel;

    // 品牌
    private BrandOptionModel mBrandModel;

    // 价格
    private PriceOptionModel mPriceModel;

    //车龄里程
    private LicenseRoadHaulOptionModel mLicenseRoadHaulOptionModel;

    // 更多选项
    private AdvanceOptionModel mMoreModel;

    //搜索历史 测试
    private FilterAbTest mFilterAbTest;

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

    /**
     * True only when an abtest entry was parsed with historySearchShowAb equal to 1; a value of 0,
     * a missing key or no abtest entry all give false.
     */
    public boolean isHistoryFilter() {
        return null != mFilterAbTest && null != mFilterAbTest.mFilterAbValue && mFilterAbTest.mFilterAbValue.mHistorySearchShowAb == 1;
    }

    public void setMoreModel(AdvanceOptionModel mMoreModel) {
        this.mMoreModel = mMoreModel;
    }

    @Override
    public boolean manually(String response) {
        if (TextUtils.isEmpty(response)) {
            // Null or empty input returns false and leaves every model unchanged.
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

                    setMoreModel(more);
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
        // A missing or unknown fieldName matches no branch, and that object is skipped.
        String type = jsonObject.optString("fieldName");
        if ("order".equals(type)) {
            mSortModel = JsonUtil.parseObject(jsonObject.toString(), SortOptionModel.class);
        } else if ("minor".equals(type)) {
            mBrandModel = JsonUtil.parseObject(jsonObject.toString(), BrandOptionModel.class);
            // The brand model gets its preHandleData pass right after parsing, before any getter
            // can return it.
            mBrandModel.preHandleData();
        } else if ("priceRange".equals(type)) {
            mPriceModel = JsonUtil.parseObject(jsonObject.toString(), PriceOptionModel.class);
        } else if ("license_roadHaul".equals(type)) {
            mLicenseRoadHaulOptionModel = JsonUtil.parseObject(jsonObject.toString(), LicenseRoadHaulOptionModel.class);
        } else if ("abtest".equals(type)) {
            mFilterAbTest = JsonUtil.parseObject(jsonObject.toString(), FilterAbTest.class);
        }
    }

}
