/*
 * Keeps one class-wide list of API entries, seeded at class load with six built-in entries in a
 * fixed order, and lets each subclass add more through injectApi, which the constructor runs;
 * getBridgeListApi hands back that list.
 */
package com.torsavex.awesome.gzflexbox.bridge;

import com.torsavex.awesome.gzflexbox.bridge.flexapi.DeviceFlexApi;
import com.torsavex.awesome.gzflexbox.bridge.flexapi.EmptyFlexApi;
import com.torsavex.awesome.gzflexbox.bridge.flexapi.LogFlexApi;
import com.torsavex.awesome.gzflexbox.bridge.flexapi.PlantformFlexApi;
import com.torsavex.awesome.gzflexbox.bridge.flexapi.ToastFlexApi;
import com.torsavex.awesome.gzflexbox.bridge.flexapi.ViewManagerFlexApi;

import java.util.ArrayList;

public abstract class GZFlexApiBridge {

    /**
     * Static, so every bridge instance reads and appends to this same list, and entries added
     * through earlier instances remain.
     */
    private static ArrayList<GZFlexBaseApi> mApis = new ArrayList<GZFlexBaseApi>();

    static {
        mApis.add(new PlantformFlexApi());
        mApis.add(new EmptyFlexApi());
        mApis.add(new DeviceFlexApi());
        mApis.add(new LogFlexApi());
        mApis.add(new ToastFlexApi());
        mApis.add(new ViewManagerFlexApi());
    }

    /**
     * 注册flex api
     */
    public abstract void injectApi();

    public GZFlexApiBridge() {
        // Runs before any subclass field initializers, so injectApi cannot rely on them yet.
        injectApi();
    }


    public ArrayList<GZFlexBaseApi> getBridgeListApi() {
        return mApis;
    }

    public void registerApi(GZFlexBaseApi gzFlexBaseApi) {
        mApis.add(gzFlexBaseApi);
    }

}
