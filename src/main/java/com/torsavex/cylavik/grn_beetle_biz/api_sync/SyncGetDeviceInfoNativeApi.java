/*
 * Synchronous "getDeviceInfo" bridge call: execute returns the map built by GetDeviceInfoHelper
 * straight to the caller instead of replying through a callback.
 */
package com.torsavex.cylavik.grn_beetle_biz.api_sync;

import android.util.Log;

import com.torsavex.cylavik.android.rn.ICHDSyncNativeApiInfo;
import com.torsavex.cylavik.grn_beetle_biz.GetDeviceInfoHelper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

public class SyncGetDeviceInfoNativeApi implements ICHDSyncNativeApiInfo {

	private ReactApplicationContext reactApplicationContext;

	public SyncGetDeviceInfoNativeApi() {
		Log.e("rn_debug", "--GetDeviceInfoNativeApi--");
	}

	public SyncGetDeviceInfoNativeApi(ReactApplicationContext context) {
		this.reactApplicationContext = context;
		Log.e("rn_debug", "--GetDeviceInfoNativeApi--");
	}

	@Override
	public ICHDSyncNativeApiInfo newInstance(ReactApplicationContext context) {
		return new SyncGetDeviceInfoNativeApi(context);
	}

	@Override
	public String getName() {
		return "getDeviceInfo";
	}

	@Override
	public WritableMap execute(ReadableMap data) {
		return GetDeviceInfoHelper.getDeviceInfo();
	}
}
