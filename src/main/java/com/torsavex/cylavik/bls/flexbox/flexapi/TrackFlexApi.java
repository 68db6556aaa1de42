/*
 * Pairs the key "TrackService" with the TrackFlexApiImpl class object; that class's static methods
 * report click tracking taken from a JSON string.
 */
package com.torsavex.cylavik.bls.flexbox.flexapi;

import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.TrackFlexApiImpl;

/**
 * 埋点统计接口
 *
 */
public class TrackFlexApi implements GZFlexBaseApi {
  @Override
  public String getApiKey() {
    return "TrackService";
  }

  @Override
  public Object getApiObject() {
    return TrackFlexApiImpl.class;
  }
}
