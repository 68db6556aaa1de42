/*
 * A Reanimated package tied to one bundle, whose getReactInstanceManager returns the
 * GRNInstanceManager instance registered for the bundle name given at construction.
 */
package com.torsavex.awesome.grn.base;

import com.torsavex.awesome.grn.manager.GRNInstanceManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.swmansion.reanimated.ReanimatedPackage;

public class GzReanimatedPackage extends ReanimatedPackage {

  /**
   * Key passed to GRNInstanceManager.getInstance on every lookup.
   */
  private String bundleName;

  public GzReanimatedPackage(String bundleName) {
    this.bundleName = bundleName;
  }
  @Override
  public ReactInstanceManager getReactInstanceManager(ReactApplicationContext reactContext) {
    return GRNInstanceManager.getInstance(bundleName);
  }
}
