/*
 * For "getRnVersion", reports the current and latest React Native package versions and the latest
 * package map, all read from static fields of OfflineConstants. The reply is always a success with
 * code 0.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.torsavex.cylavik.android.rn.OfflineConstants;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.Map;

public class GetRnVersionApi implements ICHDNativeApiInfo {

    private ReactApplicationContext reactApplicationContext;

    public GetRnVersionApi(){

    }

    public GetRnVersionApi(ReactApplicationContext reactApplicationContext){
        this.reactApplicationContext = reactApplicationContext;
    }


    @Override
    public void execute(ReadableMap map, Callback callback) {
        String msg = "";
        WritableMap data = Arguments.createMap();
        data.putString("currentRnVersion", OfflineConstants.currentVersion);
        // Both version strings are read at call time, so the reply shows whatever was last stored
        // in those fields.
        data.putString("latestRnVersion", OfflineConstants.latestVersion);

        // A null latestRnPackage is replaced by an empty map. makeNativeMap therefore always gets
        // a map, and latestRnPackage in the reply is an object rather than missing.
        Map<String ,Object> localTest = OfflineConstants.latestRnPackage == null ? new HashMap<String ,Object>(): OfflineConstants.latestRnPackage ;


        ReadableMap readableMap = Arguments.makeNativeMap(localTest);

        data.putMap("latestRnPackage",readableMap);


        ICHDNativeApiInfo.Companion.callbackSuccess(callback, 0,msg ,data);

    }

    @Override
    public String getName() {
        return "getRnVersion";
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext reactApplicationContext) {
        return new GetRnVersionApi(reactApplicationContext);
    }
}
