/*
 * Returns under the key "GZModule" the GZModuleFlexApiImpl instance passed to the constructor, so
 * the module key, margins, track maps and callbacks set on it travel with that object.
 */
package com.torsavex.cylavik.bls.flexbox.flexapi;

import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZModuleFlexApiImpl;

public class GZModuleFlexApi implements GZFlexBaseApi {

  private GZModuleFlexApiImpl mImpl;
  public GZModuleFlexApi(GZModuleFlexApiImpl impl) {
    mImpl = impl;
  }

  @Override
  public String getApiKey() {
    return "GZModule";
  }

  @Override
  public Object getApiObject() {
    return mImpl;
  }
}
