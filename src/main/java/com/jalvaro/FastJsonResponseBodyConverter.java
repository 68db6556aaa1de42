/*
 * Reads a response body into a string and parses it with fastjson into the target type. If the
 * body is a JSON object whose "data" member is an empty array, it is first rewritten so "data"
 * becomes an empty object, letting it bind to an object-typed field. Any other body is parsed as
 * is.
 */
package com.jalvaro;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

	/**
	 * fastjson type.
	 */
	private Type type;

	/**
	 * fastjson parserConfig.
	 */
	private ParserConfig parserConfig;

	/**
	 * fastjson parserFeatureFlags.
	 */
	private int parserFeatureFlags;

	/**
	 * fastjson parserFeatures.
	 */
	private Feature[] features;

	/**
	 * SupportArrayToBean.
	 */
	private static final Feature[] SUPPORT_ARRAY_TO_BEAN_FEATURES = { Feature.SupportArrayToBean };

	/**
	 * Empty Features.
	 */
	private static final Feature[] EMPTY_FEATURES = new Feature[]{};

	FastJsonResponseBodyConverter(Type type, ParserConfig parserConfig, int parserFeatureFlags, Feature... features) {
		this.type = type;
		this.parserConfig = parserConfig;
		this.parserFeatureFlags = parserFeatureFlags;
		this.features = features;
	}

	@Override
	public T convert(ResponseBody body) throws IOException {
		try {
			// string() reads the whole body at once, and the finally block closes it on every
			// path, including parse errors.
			String bodyString = body.string();
			if (!TextUtils.isEmpty(bodyString)) {
				try {
					// 适配服务端的空json数组
					JSONObject o = new JSONObject(bodyString);
					Object data = o.opt("data");
					if (data != null && JSONArray.class.isAssignableFrom(data.getClass())) {  // 是json数组
						if (((JSONArray) data).length() == 0) {  //空数组
							// Example: {"code":0,"data":[]} becomes {"code":0,"data":{}} before
							// parsing.
							o.put("data", new JSONObject());
							// When no features were supplied, this path parses with
							// SupportArrayToBean, while the plain path below uses none.
							return JSON.parseObject(o.toString(), type, parserConfig, parserFeatureFlags,
									null != features ? features : SUPPORT_ARRAY_TO_BEAN_FEATURES);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Reached for empty bodies, bodies org.json rejected, and bodies whose data is
			// missing, not an array, or a non-empty array.
			return JSON.parseObject(bodyString, type, parserConfig, parserFeatureFlags, null != features? features : EMPTY_FEATURES);
		} finally {
			body.close();
		}
	}
}
