/*
 * Opens the settings screen when a web page asks: execute navigates to the /mine/setting route and
 * reports success without checking the navigation outcome. It takes no parameters.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.cylavik.mp.router.ARouterManager;

@AutoRegister
@Target
public class ApiOpenSetting implements NativeApi {
	@Override
	public Response execute(@NonNull Context context) {
		// The context is not used; routing goes through ARouterManager alone.
		ARouterManager.navigate("/mine/setting");
		return Response.success(new Model());
	}

	@NonNull
	@Override
	public String getName() {
		return "openSetting";
	}
}
