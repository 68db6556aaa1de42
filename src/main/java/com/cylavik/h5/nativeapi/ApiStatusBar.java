/*
 * Gives a web page status bar details and can restyle the bar: parseParams reads is_light_bar, and
 * execute sets the bar style on the activity when translucent bars are supported. It then reports
 * the bar height in dp plus 0/1 flags for translucency support and a notch, with code "0".
 */
package com.cylavik.h5.nativeapi;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Request;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.oblalor.android.utils.DisplayUtil;

import org.json.JSONException;
import org.json.JSONObject;

@AutoRegister
@Target
public class ApiStatusBar implements NativeApi {

	/**
	 * Plain reply object, not a Model; its integer flags use 1 for true and 0 for false.
	 */
	private static class Result {
		public String code;
		public int statusBarHeight;
		public int hasStatusBar;
		public int hasNotch;

		public Result(String code, int height, int has, int has2) {
			this.code = code;
			statusBarHeight = height;
			hasStatusBar = has;
			hasNotch = has2;
		}
	}

	private static class Params extends Request {
		/**
		 * Only 1 asks for a light style; any other value, including the 0 that optInt gives for a
		 * missing key, does not.
		 */
		private int isLightTitleBar; // 是否需要白色

		@Override
		public boolean verify() {
			return true;
		}
	}

	private final Params params = new Params();

	@Override
	public boolean parseParams(String param) {
		try {
			JSONObject jsonObject = new JSONObject(param);
			params.isLightTitleBar = jsonObject.optInt("is_light_bar");
		} catch (JSONException e) {
		}
		// verify always returns true, so parse errors never block the call; on bad JSON the flag
		// keeps its prior value.
		return params.verify();
	}

	@Override
	public Response execute(Context context) {
		// A null context fails with -30001 before any cast.
		if(null == context) {
			return Response.fail(-30001, "execute fail");
		}
		boolean hasStatusBar = StatusBarUtil.isTranslucentSupported();
		if (hasStatusBar) {
			// Runs only when translucency is supported, and the cast requires an Activity context;
			// the third argument is always true.
			StatusBarUtil.setStatusBarStyle((Activity)context,
					params.isLightTitleBar == 1, true);
		}
		//实时获取高度
		int statusHeight = DisplayUtil.pxToDp(StatusBarUtil.getStatusBarHeight());
		boolean hasNotch = NotchScreenUtil.hasNotchScreen(context);
		// hasStatusBar here reflects translucency support, not whether a bar is shown.
		Result result = new Result("0", statusHeight, hasStatusBar ? 1 : 0, hasNotch ? 1 : 0);
		return Response.success(result);
	}

	@NonNull
	@Override
	public String getName() {
		return "statusBar";
	}
}
