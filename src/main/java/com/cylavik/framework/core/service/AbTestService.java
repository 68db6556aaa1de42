/*
 * Declares the A/B test lookup service and the data types behind it. AbTestWrapper parses the
 * server reply into a typed AbTest object and also into a name-to-number map. That map keeps every
 * integer-valued key in the reply, including keys that have no AbTest field. AbTestManualData
 * holds values set by hand as strings and reads them back as ints.
 */
package com.cylavik.framework.core.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.network.Manually;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Ab测试
 *
 */
public interface AbTestService extends Service {

    /**
     * 是否开启abtest项
     *
     * @param abTestKey 测试key
     * @return true 开启
     */
    boolean isAbTestOn(String abTestKey);

    /**
     * 是否开启abtest项
     *
     * @param key 测试key
     * @return true 开启
     */
    boolean isManualAbTestOn(String key);

    /**
     * abTest 接口获取的测试项
     */
    Map<String, Integer> getAbTestItems();

    /**
     * 手动设置的ABTEST
     */
    Map<String, Integer> getManualAbTests();

    /**
     * Each field takes its value from the JSON key named in its annotation. Keys absent from the
     * reply leave a field at its initial value: 0 for the ints, null for mIm and 1 for mSentry.
     */
    class AbTest implements Serializable {

        @JSONField(name = "strict_selection")
        public int mStrictSelection;


        @JSONField(name = "list_recommend_brand")
        public int mListRecommendBrand;


        /**
         * Starts at 1, so a reply without "sentry_api" leaves this value at 1 rather than 0.
         */
        @JSONField(name = "sentry_api")
        public int mSentry = 1;

        @JSONField(name = "im")
        public String mIm;

        @JSONField(name = "customerMind")
        public int mCustomerMind;

        @JSONField(name = "list_user_retain_layer")
        public int mListEventBrowse;

        @JSONField(name = "simple_detail")
        public int mIsSimpleDetail;

        @JSONField(name = "recommend_similarity")
        public int mRecommendSimilarity;

        @JSONField(name = "index_search_recommend")
        public int mIndexSearchRecommend;

        @JSONField(name = "list_quick_select")
        public int mListQuickSelect;

        @JSONField(name = "subsidy_icon")
        public int mSubsidyIcon;

        @JSONField(name = "search_city")
        public int mSearchCity;

        @JSONField(name = "list_different")
        public int mListDifferent;

        @JSONField(name = "detail_im_consult")
        public int mNewDetailIm;

        @JSONField(name = "search_page_ranking_ab")
        public int mSearchPageRankingAb;

        @JSONField(name = "new_price_coupon")
        public int mNewPrice;

        @JSONField(name = "list_search_recommend")
        public int mRecommendTagType;

        @JSONField(name = "collection_filter")
        public int mCollectionFilter;

        @JSONField(name = "change_to_baomai")
        public int mChangeToBaomai;

        @JSONField(name = "find_car")
        public int mFindCar;

        @JSONField(name = "app_launch_login")
        public int mAppLaunchLogin;

        @JSONField(name = "new_center")
        public int mNewCenter;

        @JSONField(name = "vehicle_risk")
        public int mVehicleRisk;

        @JSONField(name = "login_abtest")
        public int mLoginAbTest;

        @JSONField(name = "buyer_direct_appointment")
        public int mBuyerAppointment;

        @JSONField(name = "top_picture_ppt")
        public int mDetailTopPicPPT;

        @JSONField(name = "gzc_data_cache_ab")
        public int mLoadDataCache;

        @JSONField(name = "ppt_mike_guide_ab")
        public int mPptMikeGuide;

        @JSONField(name = "sell_im_no_login")
        public int mSellImNoLogin;

        @JSONField(name = "login_terms")
        public int mLoginTerms;

        @JSONField(name = "beta_detail")
        public int mBetaDetail;

        @JSONField(name = "new_home")
        public int mNewHome;

        @JSONField(name = "new_store")
        public int mNewStore;

        @JSONField(name = "search_box")
        public int mSearchBoxType;

        @JSONField(name = "reduce_price_record")
        public int mReducePriceRecord;

        @JSONField(name = "list_tags")
        public int mListTags;

        @JSONField(name = "curtain")
        public int mCurtain;

        @JSONField(name = "main_pop_b")
        public int mMainPopB;

        @JSONField(name = "main_login_blocked")
        public int mMainLoginBlocked;

        @JSONField(name = "native_vr")
        public int mNativeVr;

        @JSONField(name = "open_sales_consultant")
        public int mOpenSalesConsultant;
    }

    class AbTestWrapper implements Manually {
        @JSONField(name = "abtest")
        public AbTest mAbTest;

        @JSONField(name = "inquiry_price_abtest")
        public int mInquiryPriceAbtest;

        /**
         * Filled only by manually and only when the reply has a non-empty "abtest" object;
         * otherwise it keeps its previous value, which is null on a fresh wrapper.
         */
        public Map<String, Integer> items;

        @Override
        public boolean manually(String response) {
            try {
                // Any parse failure is swallowed, so fields assigned before the failure keep their
                // new values and later ones keep their old ones.
                JSONObject json = JSONObject.parseObject(response);
                // getIntValue gives 0 when the key is missing.
                mInquiryPriceAbtest = json.getIntValue("inquiry_price_abtest");
                String abtest = json.getString("abtest");
                if (!TextUtils.isEmpty(abtest)) {
                    // The "abtest" text is parsed twice: once into the typed AbTest and once as a
                    // plain object whose keys feed items.
                    mAbTest = JSON.parseObject(abtest, AbTest.class);
                    JSONObject abtestJson = JSONObject.parseObject(abtest);
                    items = new HashMap<>();
                    // Each key is converted on its own, so one value that cannot be read as an
                    // integer is skipped without losing the others.
                    for (String key : abtestJson.keySet()) {
                        try {
                            items.put(key, abtestJson.getInteger(key));
                        } catch (Exception e) {
                            //ignore non-numeric value
                        }
                    }
                }
            } catch (Exception e) {
                //ignore
            }
            // Returns false on every path, whether or not parsing succeeded.
            return false;
        }
    }

    class AbTestManualData {
        /**
         * 最后一次更新的时间
         */
        public long lastUpdateTime = 0;

        HashMap<String, String> manualValues = new HashMap<>(16);

        /**
         * 保存对应key 的值
         *
         * @param key   对应key
         * @param value value的值
         */
        public void put(String key, String value) {
            // Every put stamps lastUpdateTime with the current time in epoch milliseconds, even
            // when the value is unchanged; before the first put it stays 0.
            lastUpdateTime = System.currentTimeMillis();
            manualValues.put(key, value);
        }

        /**
         * 获取对应key 的int 类型结果
         *
         * @param key key值
         * @return key对应result结果
         */
        public int getInt(String key) {
            // Returns -1 both for a missing key and for one that does not parse: "3" gives 3,
            // while "abc" prints the stack trace and gives -1.
            if (manualValues.containsKey(key)) {
                try {
                    String result = manualValues.get(key);
                    return Integer.parseInt(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    return -1;
                }
            }
            return -1;
        }

        public boolean hasValue(String key) {
            // True for any stored key, even when getInt would return -1 for it.
            return manualValues != null && manualValues.containsKey(key);
        }
    }
}
