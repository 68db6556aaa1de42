/*
 * Singleton API bridge that GzFlexBoxServiceImpl installs on GZFlexBox. Its injectApi registers
 * six flexapi implementations through the base class's registerApi, which this class only passes
 * through.
 */
package com.torsavex.cylavik.mp.gzflexbox;

import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.cylavik.mp.gzflexbox.flexapi.CollectServiceFlexApi;
import com.torsavex.cylavik.mp.gzflexbox.flexapi.DialogServiceFlexApi;
import com.torsavex.cylavik.mp.gzflexbox.flexapi.GZFlexApi;
import com.torsavex.cylavik.mp.gzflexbox.flexapi.OpenApiFlexApi;
import com.torsavex.cylavik.mp.gzflexbox.flexapi.TrackFlexApi;
import com.torsavex.cylavik.mp.gzflexbox.flexapi.VideoServiceFlexApi;
import com.cylavik.gzflexbox.bridge.GZFlexApiBridge;
import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;

import java.util.ArrayList;
import java.util.List;

public class NCFlexApiBridge extends GZFlexApiBridge {

    /**
     * Built lazily on the first getInstance call; the private constructor keeps other code from
     * creating a second bridge.
     */
    private static final Singleton<NCFlexApiBridge> singleton = new Singleton<NCFlexApiBridge>() {
        @Override
        protected NCFlexApiBridge create() {
            return new NCFlexApiBridge();
        }
    };

    @Instance
    public static NCFlexApiBridge getInstance() {
        return singleton.get();
    }

    private NCFlexApiBridge() {

    }

    /**
     * Returns a new mutable list holding just baseApi, even if it is null.
     */
    public List wrapInList(GZFlexBaseApi baseApi) {
        List<GZFlexBaseApi> list = new ArrayList();
        list.add(baseApi);
        return list;
    }

    /**
     * Registration order is OpenApi, Video, Track, Dialog, Collect, then GZFlexApi. Each call
     * builds fresh instances, so calling injectApi twice registers new objects again.
     */
    @Override
    public void injectApi() {
        registerApi(new OpenApiFlexApi());
        registerApi(new VideoServiceFlexApi());
        registerApi(new TrackFlexApi());
        registerApi(new DialogServiceFlexApi());
        registerApi(new CollectServiceFlexApi());
        registerApi(new GZFlexApi());
    }

    @Override
    public void registerApi(GZFlexBaseApi api) {
        super.registerApi(api);
    }
}
