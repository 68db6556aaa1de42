/*
 * Builds a Retrofit converter factory backed by a lenient Gson, which also accepts JSON that
 * strict parsing rejects.
 */
package com.cylavik.im.paysdk.util;

import com.google.gson.GsonBuilder;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 转换工具类
 */

public class ConverterHelper {

    public static Converter.Factory createConverterFactory() {
        return GsonConverterFactory.create(new GsonBuilder().setLenient().create());
    }

}
