/*
 * Router API at /brand/getConfig that answers with a JSON object of brand page settings.
 * onlyNewEnergy and onlyOnSale are "1" or "0" strings, and recentBrands is a list parsed from the
 * brand history kept in shared preferences. Incoming parameters are only logged and play no part
 * in the answer.
 */
package com.torsavex.cylavik.bl.brand;

import android.content.SharedPreferences;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.NewBrandService;
import com.torsavex.cylavik.bls.api.WaresServices;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.ui.danmu.LogUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/brand/getConfig")
public class BrandGetConfigService extends IRouterService.APIServiceImpl {
    /**
     * Same key that NewBrandServiceImpl.saveHistoryBrand writes its JSON list of up to five values
     * to.
     */
    public final static String NEW_BRAND_HISTORY = "new_brand_history";
    /**
     * Loaded on first use in loadHistoryBrands and kept for later calls.
     */
    private SharedPreferences preferences;

    @Override
    public void invokeApi(String linkUrl, String api, Map<String, String> datas, IRouterService.APIResult result) {
        for (Map.Entry<String, String> entry : datas.entrySet()) {
            LogUtil.log("BrandGetConfig key=" + entry.getKey() + ",value=" + entry.getValue());
        }
        String recentBrands = loadHistoryBrands();
        // Both flags are read through the same services that BrandSaveConfigService sets;
        // hasHistoryBrand returns the flag set by setBrandCacheEnabled.
        boolean onlyNewEnergy = Common.getService(WaresServices.class).isGuideShown();
        boolean onlyOnSale = Common.getService(NewBrandService.class).hasHistoryBrand();

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("onlyNewEnergy", onlyNewEnergy ? "1" : "0");
        hashMap.put("recentBrands", JsonUtil.parseList(recentBrands, String.class));
        // For true this gives "1" and for false "0", the same mapping as onlyNewEnergy above.
        hashMap.put("onlyOnSale", !onlyOnSale ? "0" : "1");
        result.onComplete(JsonUtil.toJson(hashMap));
    }

    private String loadHistoryBrands() {
        if (preferences == null) {
            preferences = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getPreferences();
        }
        String historyBrands = preferences.getString(NEW_BRAND_HISTORY, "");
        LogUtil.log("BrandGetConfig historyBrands=" + historyBrands);
        return historyBrands;
    }
}
