/*
 * Routes Retrofit body conversion by declared type: when the type is exactly String.class, both
 * request and response converters come from the string converter factory, and every other type
 * goes to the fastjson converter factory. Each instance builds its own pair of delegate factories
 * once and reuses them for every lookup.
 */
package com.torsavex.awesome.network.multi;

import com.torsavex.awesome.network.string.StringConverterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * String类型使用字符串转换器，其它类型交给fastjson转换器
 */
public class StringOrFastjsonConverterFactory extends Converter.Factory {
    private StringConverterFactory stringConverterFactory = StringConverterFactory.create();
    private FastJsonConverterFactory fastJsonConverterFactory = FastJsonConverterFactory.create();

    private StringOrFastjsonConverterFactory() {
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The check is identity against String.class, so only a plain String matches; a
        // parameterized type such as List<String> is a ParameterizedType and falls through to
        // fastjson.
        if (type == String.class) {
            return stringConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        } else {
            return fastJsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return stringConverterFactory.responseBodyConverter(type, annotations, retrofit);
        } else {
            return fastJsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
        }
    }
}
