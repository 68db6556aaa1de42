/*
 * Process-wide singleton behind NewBrandService. It keeps an in-memory onlyOnSale flag and manages
 * the brand history in shared preferences. syncHistoryBrand copies an older list of BrandModel
 * entries under HISTORY_BRAND into NEW_BRAND_HISTORY as a list of their distinct values, but only
 * while the newer key is empty. saveHistoryBrand keeps that newer list most-recent-first with at
 * most five entries. The lifecycle callbacks hand off to ServiceDefaults.
 */
package com.torsavex.cylavik.bl.brand;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.NewBrandService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class NewBrandServiceImpl implements NewBrandService {

    public static final String HISTORY_BRAND = "history_brand";
    public static final String NEW_BRAND_HISTORY = "new_brand_history";

    /**
     * getInstance and initialize both return instance.get(), and the private constructor leaves
     * this holder as the only place an instance is made.
     */
    private static final Singleton<NewBrandServiceImpl> instance = new Singleton<NewBrandServiceImpl>() {

        @Override
        protected NewBrandServiceImpl create() {
            return new NewBrandServiceImpl();
        }
    };
    @Instance
    public static NewBrandServiceImpl getInstance() {
        return instance.get();
    }

    private NewBrandServiceImpl() {
    }

    /**
     * Not persisted, so it starts as false in each process until setBrandCacheEnabled is called;
     * hasHistoryBrand returns this value.
     */
    boolean onlyOnSale;

    @Override
    public void setBrandCacheEnabled(boolean isEnabled) {
        onlyOnSale = isEnabled;
    }

    @Override
    public Service initialize() {
        return instance.get();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ServiceDefaults.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public void syncHistoryBrand() {
        SharedPreferences preferences = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getPreferences();
        String oldBrandsJson = preferences.getString(HISTORY_BRAND, "");
        String newBrandsJson = preferences.getString(NEW_BRAND_HISTORY, "");
        // Any non-empty new-format value ends the sync, so old entries are never merged into a
        // list that saveHistoryBrand has already written.
        if (!TextUtils.isEmpty(newBrandsJson)) {
            // 已经同步
            return;
        }

        List<BrandModel> lstBrand = new ArrayList<>();
        if (!TextUtils.isEmpty(oldBrandsJson)) {
            lstBrand = JsonUtil.parseList(oldBrandsJson, BrandModel.class);
        }
        if (lstBrand.isEmpty()) {
            // 没有旧数据，不用同步
            return;
        }

        // 遍历Brand，生成最新数据
        List<Object> valueList = new ArrayList<>();
        // Duplicates are dropped by equals while first-seen order is kept; for example, values
        // "a", "b", "a" give ["a", "b"].
        for (BrandModel brand : lstBrand) {
            if (!valueList.contains(brand.value)) {
                valueList.add(brand.value);
            }
        }
        // apply writes in the background; the old HISTORY_BRAND entry is left in place.
        preferences.edit()
                .putString(NEW_BRAND_HISTORY, JsonUtil.toJson(valueList))
                .apply();
    }

    @Override
    public void saveHistoryBrand(String brandValue) {
        SharedPreferences preferences = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getPreferences();
        String newBrandsJson = preferences.getString(NEW_BRAND_HISTORY, "");
        List<String> valueList = new ArrayList<>();
        if (!TextUtils.isEmpty(newBrandsJson)) {
            valueList = JsonUtil.parseList(newBrandsJson, String.class);
        }
        // 先删除旧记录
        valueList.remove(brandValue);
        // 把新数据放到前面
        valueList.add(0, brandValue);
        // For example, saving "c" into ["b", "c", "d", "e", "f"] gives ["c", "b", "d", "e", "f"];
        // saving a new "g" gives six entries, and the trim drops the last, leaving ["g", "b", "c",
        // "d", "e"].
        if (valueList.size() > 5) {
            // 最多存5个
            valueList = valueList.subList(0, 5);
        }
        // 存入SharePreference
        preferences.edit()
                .putString(NEW_BRAND_HISTORY, JsonUtil.toJson(valueList))
                .apply();
    }

    @Override
    public boolean hasHistoryBrand(){
        return onlyOnSale;
    }
}
