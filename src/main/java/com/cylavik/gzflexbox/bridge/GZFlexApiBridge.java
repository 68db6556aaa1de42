/*
 * Collects the key and object pairs that a bridge exposes into one list. The instance initializer
 * adds six built-in providers before any constructor body runs. The constructor then calls the
 * subclass's injectApi, which can append more providers through registerApi. As a result,
 * built-ins always come first in the list, followed by injected providers in the order they were
 * registered.
 */
package com.cylavik.gzflexbox.bridge;

import com.cylavik.gzflexbox.bridge.flexapi.DeviceFlexApi;
import com.cylavik.gzflexbox.bridge.flexapi.EmptyFlexApi;
import com.cylavik.gzflexbox.bridge.flexapi.LogFlexApi;
import com.cylavik.gzflexbox.bridge.flexapi.PlantformFlexApi;
import com.cylavik.gzflexbox.bridge.flexapi.ToastFlexApi;
import com.cylavik.gzflexbox.bridge.flexapi.ViewManagerFlexApi;

import java.util.ArrayList;

/**
 * Each bridge instance holds its own API list, so each construction adds its injected APIs to
 * a fresh list.
 */
public abstract class GZFlexApiBridge {

    private ArrayList<GZFlexBaseApi> mApis = new ArrayList<>();

    {
        mApis.add(new PlantformFlexApi());
        mApis.add(new EmptyFlexApi());
        mApis.add(new DeviceFlexApi());
        mApis.add(new LogFlexApi());
        mApis.add(new ToastFlexApi());
        mApis.add(new ViewManagerFlexApi());

    }


    /**
     * Returns the live list rather than a copy, so a caller that adds or removes entries changes
     * this bridge's API set.
     */
    public ArrayList<GZFlexBaseApi> getBridgeListApi() {
        return mApis;
    }

    /**
     * injectApi runs from this constructor, before any subclass field initializers have run, so an
     * override must not rely on subclass fields.
     */
    public GZFlexApiBridge() {
        injectApi();
    }


    public abstract void injectApi();

    public void registerApi(GZFlexBaseApi gzFlexApi) {
        mApis.add(gzFlexApi);
    }


}
