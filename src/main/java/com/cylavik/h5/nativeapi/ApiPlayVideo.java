/*
 * Starts native video playback for a web page: parseParams pulls videoUrl from the request JSON
 * into params, and execute launches SimpleVideoPlayActivity with that URL as the videoUrl extra.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Request;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.oblalor.android.haoche_c.ui.videoPlayer.SimpleVideoPlayActivity;

import org.json.JSONException;
import org.json.JSONObject;

@AutoRegister
@Target
public class ApiPlayVideo implements NativeApi {

	public static class Params extends Request {
		public String videoUrl;

		@Override
		public boolean verify() {
			// Rejects a missing or empty URL; optString returns an empty string for an absent key,
			// so both cases fail here.
			return !TextUtils.isEmpty(videoUrl);
		}

	}

	private final Params params = new Params();

	@Override
	public boolean parseParams(String param) {
		try {
			JSONObject jsonObject = new JSONObject(param);
			params.videoUrl = jsonObject.optString("videoUrl");
		} catch (JSONException e) {
			// Bad JSON is only logged; verify then decides on whatever videoUrl already held,
			// which is null on a new instance.
			e.printStackTrace();
		}
		return params.verify();
	}

	@Override
	public Response execute(@NonNull Context context) {
		Intent intent = new Intent(context, SimpleVideoPlayActivity.class);
		intent.putExtra("videoUrl", params.videoUrl);
		// Success is returned right after the start request, not after playback.
		context.startActivity(intent);
		return Response.success(new Model());
	}

	@NonNull
	@Override
	public String getName() {
		return "playVideo";
	}
}
