/*
 * Plugs into Retrofit as a Gson-based converter that unpacks each response body before Gson parses
 * it and writes each request as JSON without changes. Both converters fetch the Gson TypeAdapter
 * once, when Retrofit asks for a converter, and reuse it for every call. Every type and annotation
 * is accepted, so any converter factory registered after this one is never reached.
 */
package com.cylavik.im.model.remote.security;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for services whose response "data" is gzip-compressed and Base64-encoded: the
 * body is first unpacked with EncryptUtils.decode, then read by Gson. Requests are written as
 * plain JSON.
 */
public final class DecodeConverterFactory extends Converter.Factory {

    /**
     * The declared charset is also the one OkHttp uses to encode the JSON string of a request.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private DecodeConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * A null Gson is rejected here, when the factory is built, rather than failing on the first
     * call.
     */
    public static DecodeConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new DecodeConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per declared type and then shared by every response of
        // that type.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // value.string() reads the whole body into memory before EncryptUtils.decode
                    // runs, and Gson parses the decoded text.
                    return adapter.fromJson(EncryptUtils.decode(value.string()));
                } finally {
                    // The body is closed even if decoding or parsing throws, which releases the
                    // connection.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // An unchecked cast, so that the adapter accepts the plain Object the converter receives.
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                return RequestBody.create(MEDIA_TYPE, adapter.toJson(value));
            }
        };
    }
}
