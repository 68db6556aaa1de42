/*
 * Router API at /brand/openBrandPage that turns the JSON "params" string from its bundle into a
 * CarListBrandChangeBusModel and opens the native new-brand page with it. Up to four optional
 * objects, tag, minor, car_year and vehicle, each with a name and a value, are collected as NValue
 * entries keyed by the same names and handed to mapNValueMapToObject. The source field is set on
 * the model, which is serialized into a new bundle. filterSource and recallScene go in as separate
 * extras, and only when they are non-empty. Nothing opens when there is no live context.
 */
package com.torsavex.cylavik.bl.brand;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.model.CarListBrandChangeBusModel;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/brand/openBrandPage")
public class RouterOpenNativeBrandPage extends IRouterService.APIServiceImpl {
    private static final String tag = "RouterOpenNativeBrandPage";

    @Override
    public Bundle getBundle() {
        return super.getBundle();
    }

    @Override
    public void invokeApi(String linkUrl, String api, Map<String, String> datas, IRouterService.APIResult result) {
        // The superclass runs first; contextRef and bundle used below are inherited fields.
        super.invokeApi(linkUrl, api, datas, result);
        // A missing reference and a cleared one both end the call; the context is not used after
        // this check.
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        Bundle bundle = this.bundle;
        String params = bundle.getString("params");
        Log.e(tag, "RouterOpenNativeBrandPage+paras=" + getBundle().getString("params"));
        Log.e(tag, "RouterOpenNativeBrandPage+linkUrl=" + linkUrl);
        HashMap<String, NValue> nValueMap = new HashMap<>();
        // params must hold a JSON object, since the four lookups below are made on the parsed
        // result without a null check.
        JSONObject jsonObject = JSON.parseObject(params);
        JSONObject tagJson = jsonObject.getJSONObject("tag");
        // An entry is added only when both name and value are non-empty; for example, a tag of
        // {"name": "SUV", "value": ""} leaves the "tag" key absent from nValueMap.
        if (tagJson != null) {
            String tagName = tagJson.getString("name");
            String tagValue = tagJson.getString("value");
            if (!TextUtils.isEmpty(tagName) && !TextUtils.isEmpty(tagValue)) {
                NValue newValue = new NValue(tagName, tagValue);
                nValueMap.put("tag", newValue);
            }
        }
        JSONObject minorJson = jsonObject.getJSONObject("minor");
        if (minorJson != null) {
            String minorName = minorJson.getString("name");
            String minorValue = minorJson.getString("value");
            Log.e("devlog", "minor: name=" + minorName + ", value=" + minorValue);
            if (!TextUtils.isEmpty(minorName) && !TextUtils.isEmpty(minorValue)) {
                NValue newValue = new NValue(minorName, minorValue);
                nValueMap.put("minor", newValue);
            }
        }
        // Same rule as for tag and minor, and the map key matches the JSON key.
        JSONObject carYearJson = jsonObject.getJSONObject("car_year");
        if (carYearJson != null) {
            String carYearName = carYearJson.getString("name");
            String carYearValue = carYearJson.getString("value");
            Log.e("devlog", "yearValue: name=" + carYearName + ", value=" + carYearValue);
            if (!TextUtils.isEmpty(carYearName) && !TextUtils.isEmpty(carYearValue)) {
                NValue newValue = new NValue(carYearName, carYearValue);
                nValueMap.put("car_year", newValue);
            }
        }
        JSONObject vehicleJson = jsonObject.getJSONObject("vehicle");
        if (vehicleJson != null) {
            String vehicleName = vehicleJson.getString("name");
            String vehicleValue = vehicleJson.getString("value");
            Log.e("devlog", "vehicleValue: name=" + vehicleName + ", value=" + vehicleValue);
            if (!TextUtils.isEmpty(vehicleName) && !TextUtils.isEmpty(vehicleValue)) {
                NValue newValue = new NValue(vehicleName, vehicleValue);
                nValueMap.put("vehicle", newValue);
            }
        }
        //搜索来源
        String source = jsonObject.getString("source");
        String filterSource = jsonObject.getString("filterSource");
        String recallScene = jsonObject.getString("recallScene");
        // Only source is set on the model directly; filterSource and recallScene travel beside
        // params in the bundle, not inside it.
        CarListBrandChangeBusModel carListBrandChangeBusModel = CarListBrandChangeBusModel.mapNValueMapToObject(nValueMap);
        carListBrandChangeBusModel.source = source;
        Bundle newBundle = new Bundle();
        newBundle.putString("params", JsonUtil.toJson(carListBrandChangeBusModel));
        // Empty values are left out, so the opened page finds these extras absent rather than
        // empty.
        if (!TextUtils.isEmpty(filterSource)) {
            newBundle.putString("filterSource", filterSource);
        }
        if (!TextUtils.isEmpty(recallScene)) {
            newBundle.putString("recallScene", recallScene);
        }
        // The page opens on GzActivityHelper's top activity, not on the context checked above.
        Common.getService(OpenAPIService.class).openScheme(
                GzActivityHelper.getInstance().getTopActivity(),
                "cylavik://router/brand/newBrand",
                newBundle);
    }
}
