/*
 * Serializable data holder pairing a page URL with the requests to preload for it. Each entry
 * records an endpoint, an HTTP method, a header map and a checkList. Both levels override toString
 * for logging, but the inner toString leaves out the entry's own h5Url.
 */
package com.torsavex.awesome.wvcache.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PreloadListEntity implements Serializable {
    public String h5Url;
    /**
     * Starts as an empty list, so a new entity has no null list unless a caller assigns one.
     */
    public List<PreloadEntity> list = new ArrayList<>();

    public static class PreloadEntity implements Serializable {
        public String api;//接口地址
        public String method;//请求类型
        public Map<String, Object> header;//请求头map
        public List<String> checkList;

        public String h5Url;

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

    @Override
    public String toString() {
        return "PreloadListEntity{" +
                "h5Url='" + h5Url + '\'' +
                ", list=" + list +
                '}';
    }
}
