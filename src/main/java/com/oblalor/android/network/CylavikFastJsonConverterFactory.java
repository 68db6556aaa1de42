package com.oblalor.android.network;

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

/**
 * Retrofit converter factory backed by fastjson for both request and response bodies.
 */
public class CylavikFastJsonConverterFactory extends Converter.Factory {
    private ParserConfig parserConfig;
    private int parserFeature;
    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;
    private Feature[] features;

    public static CylavikFastJsonConverterFactory create() {
        return new CylavikFastJsonConverterFactory();
    }

    /**
     * Use create(). serializeConfig, serializerFeatures and features stay null, so the converters
     * use fastjson's defaults for those.
     */
    private CylavikFastJsonConverterFactory() {
        this.parserConfig = ParserConfig.getGlobalInstance();
        this.parserFeature = JSON.DEFAULT_PARSER_FEATURE;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Accepts every type, so Retrofit never consults factories added after this one.
        return new CylavikFastJsonResponseBodyConverter<>(type, parserConfig, parserFeature, features);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new CylavikFastJsonRequestBodyConverter<>(serializeConfig, serializerFeatures);
    }
}
