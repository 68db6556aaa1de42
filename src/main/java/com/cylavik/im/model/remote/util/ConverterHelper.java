/*
 * Supplies Retrofit converter factories backed by a lenient Gson, which accepts JSON that strict
 * parsing rejects; each call builds a fresh Gson and a fresh factory.
 */
package com.cylavik.im.model.remote.util;

import com.google.gson.GsonBuilder;
import com.cylavik.im.model.remote.security.DecodeConverterFactory;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConverterHelper {
    public static Converter.Factory getConverter() {
        return GsonConverterFactory.create(new GsonBuilder().setLenient().create());
    }

    /**
     * Uses the same lenient Gson, but hands it to DecodeConverterFactory instead of the stock Gson
     * factory.
     */
    public static Converter.Factory getDecodeConverter() {
        return DecodeConverterFactory.create(new GsonBuilder().setLenient().create());
    }
}
