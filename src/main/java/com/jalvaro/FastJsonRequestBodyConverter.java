/*
 * Serializes a request object to JSON bytes with fastjson and wraps them in a request body
 * labelled as UTF-8 JSON. The branches in convert cover each combination of a null or set config
 * and feature list, so null is never passed to fastjson.
 */
package com.jalvaro;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
	private static final MediaType JSON_MEDIA_TYPE =
			MediaType.parse("application/json; charset=UTF-8");

	/**
	 * fastjson serializeConfig.
	 */
	private SerializeConfig serializeConfig;

	/**
	 * fastjson serializerFeatures.
	 */
	private SerializerFeature[] serializerFeatures;

	FastJsonRequestBodyConverter(SerializeConfig serializeConfig, SerializerFeature... serializerFeatures) {
		this.serializeConfig = serializeConfig;
		this.serializerFeatures = serializerFeatures;
	}

	@Override
	public RequestBody convert(T value) throws IOException {
		byte[] bytes;
		if (null != serializeConfig) {
			// With a config but no features, an empty feature array is passed in place of null.
			bytes = null != serializerFeatures ? JSON.toJSONBytes(value, serializeConfig, serializerFeatures) : JSON.toJSONBytes(value, serializeConfig, new SerializerFeature[0]);
		} else {
			// Without a config, fastjson's default serialize config is used.
			bytes = null != serializerFeatures ? JSON.toJSONBytes(value, serializerFeatures) : JSON.toJSONBytes(value);
		}
		// fastjson writes these bytes as UTF-8, which matches the charset declared in the media
		// type.
		return RequestBody.create(JSON_MEDIA_TYPE, bytes);
	}
}
