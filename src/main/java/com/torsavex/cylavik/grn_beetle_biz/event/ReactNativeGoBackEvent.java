/*
 * Holds a React Native WritableMap in a public, mutable field as an event payload.
 */
package com.torsavex.cylavik.grn_beetle_biz.event;

import com.facebook.react.bridge.WritableMap;

public class ReactNativeGoBackEvent {
  public WritableMap data;

  public ReactNativeGoBackEvent(WritableMap data) {
    this.data = data;
  }
}
