/*
 * Shows a native popup that the page describes and reports which button was pressed. The work
 * happens in checkParams. It parses popInfo both into a PlateCityPopupModel and as raw JSON,
 * copies the model's popId into popupTemplate, and shows an H5FlexBaseDialog on the current
 * activity. When componentName is given, the dialog is shown only if the current hybrid URL
 * matches and the scroll action is 0. execute just returns "executing", and each click later
 * reaches onDialogClick, which replies through the callback from setCallback.
 */
package com.cylavik.h5.nativeapi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.HybridService;
import com.cylavik.h5.view.H5FlexBaseDialog;

import java.util.Map;

import org.json.JSONObject;

// h5调用原生弹窗展示接口
@Target
@AutoRegister
public class ApiShowDialog implements NativeApi {
    /**
     * Set by setCallback; a click that arrives before it is set is dropped.
     */
    private ResponseCallback callback;
    private String popInfo;

    private static class Result extends Model {
        public String clickBtn;
        public String popId;

        public Result(String clickBtn, String popId) {
            this.clickBtn = clickBtn;
            this.popId = popId;
        }
    }

    /**
     * With no current activity nothing is shown, and no reply is ever sent for this call.
     */
    private void showPopup(String popupTemplate, String moduleKey, CityService.PlateCityPopupModel model) {
        Activity activity = Common.getInstance().getCurrentActivity();
        if (activity != null) {
            new H5FlexBaseDialog(activity, popupTemplate, moduleKey, model, new H5FlexBaseDialog.H5FlexDialogListener() {
                @Override
                public void onAction(String clickBtn, String popId) {
                    onDialogClick(clickBtn ,popId);
                }
            }).show();
        }
    }

    /**
     * Each click sends one success response carrying the button and popup id from the dialog.
     * Exceptions are printed and swallowed.
     */
    public void onDialogClick(String clickBtn, String popId) {
        try {
            if (callback == null) {
                return;
            }
            Result result = new Result(clickBtn, popId);
            Response<Result> response = Response.success(result);
            callback.onResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty means the popup is shown on any page; otherwise the name must equal
     * HybridService.getCurrentUrl().
     */
    private String componentName = "";



    @Override
    public String getName() {
        return "showDialog";
    }

    /**
     * Returns true in every case except a missing popInfo, including parse errors and popups that
     * are skipped.
     */
    @Override
    public boolean checkParams(String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject paramsObj = new JSONObject(params);
                popInfo = paramsObj.optString("popInfo");
                componentName = paramsObj.optString("componentName");
                if(TextUtils.isEmpty(popInfo)) {
                    return false;
                }

                // Parsing the same text twice gives a typed model for the dialog and a mutable
                // JSONObject for the template.
                CityService.PlateCityPopupModel model = JSON.parseObject(popInfo, new TypeReference<CityService.PlateCityPopupModel>() {});
                JSONObject info = new JSONObject(popInfo);
                // getJSONObject throws when popupTemplate is absent; the catch then returns true
                // and no popup is shown.
                JSONObject template = info.getJSONObject("popupTemplate");
                if (model != null) {
                    // The template handed to the dialog thus carries the same popId as the model.
                    template.put("popId", model.popId);
                }
                String popupTemplate = template.toString();
                if(TextUtils.isEmpty(popupTemplate) || model == null) {
                    return true;
                }
                // This chain throws when the model lacks popupTemplate or moduleInfo, and that
                // also ends in true with no popup.
                String moduleKey = model.popupTemplate.moduleInfo.moduleKey;
                if (TextUtils.isEmpty(componentName)) {
                    showPopup(popupTemplate, moduleKey, model);
                } else if (!TextUtils.isEmpty(componentName) && componentName.equals(Common.getInstance().getService(HybridService.class).getCurrentUrl()) && Common.getInstance().getService(HybridService.class).getScrollAction() == 0) {
                    showPopup(popupTemplate, moduleKey, model);
                }
            }
        } catch (Exception e) {

        }

        return true;
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.defaultIsAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String params, @Nullable String expectJsCallbackFun,
                            @Nullable String state, @Nullable Map<String, Object> localMap) {
        // Does not wait for the dialog; its outcome goes out later through callback.
        return Response.create(1, "executing", null);
    }



}
