/*
 * Forwards a layout change for a React Native half-sheet to RnHalfSheetController. execute reads
 * four optional values: rootViewTag, height, valueType and animationDuration. Each stays at zero
 * when its key is absent, and all four are passed to notifyListeners. Its boolean result chooses
 * between a plain success and error -20001. The reactContext stored through withContext is not
 * read by execute.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@AutoService
public class ChangeRnLayoutApi implements ICHDNativeApiInfo {

    private ReactApplicationContext reactContext;

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        return new ChangeRnLayoutApi(reactApplicationContext);
    }

    public ChangeRnLayoutApi(ReactApplicationContext reactApplicationContext) {
        this.reactContext = reactApplicationContext;
    }

    public ChangeRnLayoutApi() {
    }

    @Override
    public void execute(ReadableMap readableMap, Callback callback) {

        // These zero defaults are what notifyListeners receives for any key that is missing or
        // could not be read.
        float height = 0f;
        int valueType = 0;
        float animationDuration = 0f;
        int rootViewTag = 0;
        // Keys are read in order. An exception on one key, such as a wrong value type, keeps the
        // values already read and leaves the later ones at zero, and the call continues.
        try {
            if (null != readableMap) {
                if (readableMap.hasKey("rootViewTag")) {
                    rootViewTag = readableMap.getInt("rootViewTag");
                }
                if (readableMap.hasKey("height")) {
                    // The double from the bridge is narrowed to float. A value like 320.5 is kept
                    // exactly, but very fine fractions may round.
                    height = (float) readableMap.getDouble("height");
                }
                if (readableMap.hasKey("valueType")) {
                    valueType = readableMap.getInt("valueType");
                }
                if (readableMap.hasKey("animationDuration")) {
                    animationDuration = (float) readableMap.getDouble("animationDuration");
                }
            }
        } catch (Exception e) {
        }
        // A true result is answered without data; false gives error -20001 with a fixed message.
        boolean result = RnHalfSheetController.notifyListeners(height, valueType, animationDuration, rootViewTag);
        if (result) {
            GrnApiResponse.invokeSuccess(callback);
        } else {
            GrnApiResponse.invokeError(callback, -20001, "Rn弹窗 未展示或参数无效");
        }

    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.injectApis(this, hashMap);
    }

    @Override
    public String getName() {
        return "changeRnLayout";
    }
}
