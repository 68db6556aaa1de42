/*
 * Looks up A/B test values for keys sent by a web page: parseParams reads the request JSON as a
 * map and keeps only its keys in params, then execute asks AbTestRegistry for those keys. A
 * non-empty result map is returned as it is, an empty or null one gives an empty Model, and an
 * exception gives code -30001.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Request;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.service.AbTestRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * 取传入key对应的ab
 */
@AutoRegister
@Target
public class ApiGetAbWithKeys implements NativeApi {

	static class Params extends Request {
		/**
		 * Filled by parseParams and cleared first, so keys from an earlier call do not linger when
		 * the instance is reused.
		 */
		private final List<String> mKeys = new ArrayList<>();

		@Override
		public boolean verify() {
			return true;
		}
	}

	private final Params params = new Params();

	@Override
	public boolean parseParams(String s) {
		Map<String, String> mp = JSON.parseObject(s, Map.class);
		// An empty or null map, such as input {}, rejects the call before the old key list is
		// touched.
		if (MapUtils.isEmpty(mp)) {
			return false;
		}
		params.mKeys.clear();
		// Only keys are kept and the request values are ignored, so {"a":"1","b":""} gives [a, b].
		for (Map.Entry entry: mp.entrySet()) {
			params.mKeys.add((String)entry.getKey());
		}

		// verify always returns true, so any non-empty map is accepted.
		return params.verify();
	}

	@Override
	public Response execute(@NonNull Context context) {
		try {
			Map<String, String> result = AbTestRegistry.getAbByKeys(params.mKeys);
			if (!EmptyUtil.isEmpty(result)) {
				return Response.success(result);
			}
		} catch (Exception e) {
			return Response.fail(-30001, "execute fail");
		}
		return Response.success(new Model());
	}

	@NonNull
	@Override
	public String getName() {
		return "getABWithKeys";
	}
}
