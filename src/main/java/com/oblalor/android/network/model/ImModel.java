/*
 * Wraps the "im" object, whose url is reached through imData; imData is null when "im" is absent.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ImModel {
    @JSONField(name = "im")
    public Im imData;

    public static class Im {
        @JSONField(name = "url")
        public String url;
    }
}
