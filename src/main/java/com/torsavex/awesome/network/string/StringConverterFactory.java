/*
 * Adds String support to Retrofit. For any other type both methods return null, which lets
 * Retrofit ask the next registered factory. String bodies are read and written as UTF-8 text. The
 * converters hold no state beyond the shared media type.
 */
package com.torsavex.awesome.network.string;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts String request and response bodies as plain UTF-8 text; other types are left to the
 * next factory.
 */
public class StringConverterFactory extends Converter.Factory {

    /**
     * This is parsed once, and every request body built here carries this content type.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The check is an exact Type comparison, so only String itself gets this converter.
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                // The body is closed in finally, so the response is released even when reading it
                // throws.
                try {
                    return value.string();
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return new Converter<String, RequestBody>() {
            @Override
            public RequestBody convert(String value) {
                return RequestBody.create(TEXT, value);
            }
        };
    }
}
