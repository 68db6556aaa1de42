/*
 * Supplies Retrofit with fastjson-based converters. Responses are parsed into the requested type
 * using the parser config, flags and features held here. Request bodies are serialized to JSON
 * using the serialize config and serializer features.
 */
package com.jalvaro;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

// 自定义 转换器工厂
public class FastJsonConverterFactory extends Converter.Factory {
	/**
	 * fastjson parserConfig.
	 */
	private ParserConfig parserConfig = ParserConfig.getGlobalInstance();

	/**
	 * fastjson parserFeatureFlags.
	 */
	private int parserFeatureFlags = JSON.DEFAULT_PARSER_FEATURE;

	/**
	 * fastjson parserFeatures.
	 */
	private Feature[] supportedFeatures;

	/**
	 * fastjson serializeConfig.
	 */
	private SerializeConfig serializeConfig;

	/**
	 * fastjson serializerFeatures.
	 */
	private SerializerFeature[] serializerFeatures;

	/**
	 * Instances come only from create(). Nothing here assigns supportedFeatures, serializeConfig
	 * or serializerFeatures, so they stay null and each converter takes its default branch.
	 */
	private FastJsonConverterFactory() {
	}

	public static FastJsonConverterFactory create() {
		return new FastJsonConverterFactory();
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
															Retrofit retrofit) {
		// A new converter is built on each call and carries the target type; the annotations and
		// the retrofit argument are not used.
		return new FastJsonResponseBodyConverter<>(type, parserConfig, parserFeatureFlags, supportedFeatures);
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type,
														  Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
		// No type is passed because fastjson serializes based on the value's runtime class.
		return new FastJsonRequestBodyConverter<>(serializeConfig, serializerFeatures);
	}

}
