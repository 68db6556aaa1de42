/*
 * Builds the message center's Retrofit service once, in the constructor, and hands it out through
 * getService. The overrides supply the online and test base urls and a FastJson converter. The pre
 * and stage urls fall back to the online one.
 */
package com.torsavex.awesome.messagecenter.network;

import com.torsavex.awesome.network.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * Retrofit holder of the message center service.
 */
public class MessageRequest extends BaseRequest {

    private final MessageApi service;

    public MessageRequest() {
        service = createService(MessageApi.class);
    }

    public MessageApi getService() {
        return service;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return "https://message.example";
    }

    @Override
    protected String getTestBaseUrl() {
        return "https://message-test.example";
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(FastJsonConverterFactory.create());
        return factories;
    }
}
