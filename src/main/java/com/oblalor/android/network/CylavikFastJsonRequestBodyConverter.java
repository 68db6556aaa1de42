package com.oblalor.android.network;

import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class CylavikFastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * Request bodies are always sent as UTF-8 JSON.
     */
    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

    private SerializeConfig serializeConfig;

    private SerializerFeature[] serializerFeatures;

    CylavikFastJsonRequestBodyConverter(SerializeConfig config, SerializerFeature... features) {
        this.serializeConfig = config;
        this.serializerFeatures = features;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] content;
        // Picks the toJSONBytes overload matching which options are set, so null options are never
        // passed; with both null this is plain toJSONBytes(value).
        if (serializeConfig != null && serializerFeatures != null) {
            content = com.alibaba.fastjson.JSON.toJSONBytes(value, serializeConfig, serializerFeatures);
        } else if (serializeConfig != null) {
            content = com.alibaba.fastjson.JSON.toJSONBytes(value, serializeConfig);
        } else if (serializerFeatures != null) {
            content = com.alibaba.fastjson.JSON.toJSONBytes(value, serializerFeatures);
        } else {
            content = com.alibaba.fastjson.JSON.toJSONBytes(value);
        }
        return RequestBody.create(mediaType, content);
    }
}
