/*
 * Router API at /brand/saveConfig that reads onlyNewEnergy and onlyOnSale from the bundle field
 * and stores each as a boolean flag, one in WaresServices and one in NewBrandService. These are
 * the flags that /brand/getConfig reads back. The datas map is not read.
 */
package com.torsavex.cylavik.bl.brand;

import android.content.SharedPreferences;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.NewBrandService;
import com.torsavex.cylavik.bls.api.WaresServices;

import java.util.Map;

@Route(path = "/brand/saveConfig")
public class BrandSaveConfigService extends IRouterService.APIServiceImpl {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    public final static String NEW_BRAND_HISTORY = "new_brand_history";

    @Override
    public void invokeApi(String linkUrl, String api, Map<String, String> datas, IRouterService.APIResult result) {
        // Only the exact string "1" gives true; a missing key gives "", which, like any other
        // value, sets the flag to false.
        String onlyNewEnergy = bundle.getString("onlyNewEnergy", "");
        Common.getService(WaresServices.class).setGuideShown("1".equals(onlyNewEnergy));
        String onlyOnSale = bundle.getString("onlyOnSale", "");
        Common.getService(NewBrandService.class).setBrandCacheEnabled("1".equals(onlyOnSale));

        // Preferences and editor are created on first use and kept in fields for later calls.
        if (preferences == null) {
            preferences = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getPreferences();
        }
        if (editor == null) {
            editor = preferences.edit();
        }
    }
}
