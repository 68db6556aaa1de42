/*
 * Lets a web page add a browsing record in the app: parseParams keeps the whole request JSON, then
 * execute passes its clueId string to the browse service cache.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.service.BrowseService;

import org.json.JSONException;
import org.json.JSONObject;

@AutoRegister
@Target
public class ApiAddCarBrowsingHistory implements NativeApi {
	private JSONObject requestJson;

	@Override
	public boolean parseParams(String params) {
		try {
			requestJson = new JSONObject(params);
		} catch (JSONException e) {
			// Malformed JSON rejects the call here and leaves requestJson as it was.
			return false;
		}
		return true;
	}

	@Override
	public Response execute(@NonNull Context context) {
		try {
			// optString gives an empty string, not null, when clueId is absent, so a missing key
			// still reaches setCacheJson.
			Common.getInstance().getService(BrowseService.class).setCacheJson(requestJson.optString("clueId"));
			return Response.success(new Model());
		} catch (Exception e) {
			// Any exception from the service lookup or the cache write becomes failure code
			// -30001.
			return Response.fail(-30001, "execute fail");
		}
	}

	@NonNull
	@Override
	public String getName() {
		return "addCarBrowsingHistory";
	}

}
