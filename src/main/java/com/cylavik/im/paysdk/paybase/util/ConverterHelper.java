/*
 * Builds a lenient Gson converter for Retrofit, so slightly malformed JSON is still parsed.
 */
package com.cylavik.im.paysdk.paybase.util;

import com.google.gson.GsonBuilder;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConverterHelper {
    public static Converter.Factory createConverterFactory(){
        return GsonConverterFactory.create(new GsonBuilder().setLenient().create());
    }
}
