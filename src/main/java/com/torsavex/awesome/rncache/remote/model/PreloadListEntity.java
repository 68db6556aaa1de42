/*
 * Serializable list of API preload requests for one H5 URL. Each entry gives the API, the HTTP
 * method, the headers to inject and a check list.
 */
package com.torsavex.awesome.rncache.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 预请求列表
 */
public class PreloadListEntity implements Serializable {
    public String h5Url;
    /**
     * Starts as an empty list rather than null on a new instance.
     */
    public List<PreloadEntity> list = new ArrayList<>();

    @Override
    public String toString() {
        return "PreloadListEntity{" +
                "h5Url='" + h5Url + '\'' +
                ", list=" + list +
                '}';
    }

    public static class PreloadEntity implements Serializable {
        public String api;// api 地址
        public String method;// 请求方式
        public Map<String, Object> header;// header 头注入项
        public List<String> checkList;// 预请求 API 列表
        public String h5Url;

        /**
         * Leaves h5Url out, so entries for different pages can print the same.
         */
        @Override
        public String toString() {
            return "PreloadEntity{" +
                    "api='" + api + '\'' +
                    ", method='" + method + '\'' +
                    ", header=" + header +
                    ", checkList=" + checkList +
                    '}';
        }
    }
}
