package com.cylavik.im.imhttplib.converter;

import com.google.gson.Gson;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The body converter the IM http client uses when its caller names none: JSON through Gson.
 */
public final class ConverterHelper {

    private ConverterHelper() {
    }

    public static Converter.Factory getConverter() {
        return GsonConverterFactory.create(new Gson());
    }
}
