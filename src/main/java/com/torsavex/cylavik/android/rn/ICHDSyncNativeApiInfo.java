/*
 * Contract for native handlers that answer synchronously; a null result from execute makes the
 * module report code -1.
 */
package com.torsavex.cylavik.android.rn;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

public interface ICHDSyncNativeApiInfo {
    ICHDSyncNativeApiInfo newInstance(ReactApplicationContext reactContext);
    String getName();
    WritableMap execute(ReadableMap data);
}
