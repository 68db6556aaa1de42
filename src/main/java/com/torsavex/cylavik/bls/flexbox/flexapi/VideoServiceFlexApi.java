/*
 * Pairs the key "VideoClickService", which is not the class name, with the VideoServiceFlexApiImpl
 * class object; that class's static methods wrap their arguments in events.
 */
package com.torsavex.cylavik.bls.flexbox.flexapi;

import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.VideoServiceFlexApiImpl;

/**
 * FlexBox 接口
 *
 */
public class VideoServiceFlexApi implements GZFlexBaseApi {

    @Override
    public String getApiKey() {
        return "VideoClickService";
    }

    @Override
    public Object getApiObject() {
        return VideoServiceFlexApiImpl.class;
    }
}
