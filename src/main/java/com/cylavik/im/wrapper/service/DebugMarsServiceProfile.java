/*
 * Supplies connection settings: a packed app id from a stored setting, the host and ports from the
 * GGEnviroment singleton, and flags of 0.
 */
package com.cylavik.im.wrapper.service;

import android.util.Log;

import com.cylavik.im.wrapper.GGEnviroment;
import com.cylavik.im.wrapper.util.GlobalProvider;

public class DebugMarsServiceProfile implements MarsServiceProfile{

    @Override
    public int getAppId() {
        // app id in the upper 16 bits, lower bits fixed to 1
        int appId = GlobalProvider.getInt(MarsServiceNative.gContext, "app_id", 0);
        Log.i("MarsStub", "appId==" + appId);
        // Shift binds tighter than |, so app_id 3 gives 196608 | 1 = 196609, and the default of 0
        // gives 1.
        return appId << 16 | 1;
    }

    @Override
    public String getHost() {
        return GGEnviroment.getInstance().getHost();
    }

    @Override
    public int[] getPorts() {
        return GGEnviroment.getInstance().getPorts();
    }

    @Override
    public int getFlags() {
        return 0;
    }

}
