package com.oblalor.android.network;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import common.base.BreadcrumbsService;
import common.base.Common;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class CylavikFastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final static Feature[] emptyFeatures = new Feature[0];

    private Type type;
    private ParserConfig parserConfig;
    private int parserFeature;

    private Feature[] features;

    public CylavikFastJsonResponseBodyConverter(Type type, ParserConfig config, int parserFeature, Feature... features) {
        this.type = type;
        this.parserConfig = config;
        this.parserFeature = parserFeature;
        this.features = features;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // string() consumes the body, so the same text feeds both the breadcrumb and the
            // parser.
            String responseJson = value.string();
            // Breadcrumb failures are swallowed so logging can never stop parsing.
            try {
                Common.getInstance()
                        .getService(BreadcrumbsService.class)
                        .leaveBreadcrumb(new BreadcrumbsService.BreadcrumbBuilder(4).category("network").message(responseJson).build());
            } catch (Throwable ignored) {
            }
            // Null features become an empty array before reaching the parser.
            return com.alibaba.fastjson.JSON.parseObject(responseJson, type, parserConfig, parserFeature, features != null ? features : emptyFeatures);
        } finally {
            // Closing in finally releases the body even when reading or parsing throws.
            value.close();
        }
    }
}
