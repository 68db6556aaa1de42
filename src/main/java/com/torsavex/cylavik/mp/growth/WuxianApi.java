/*
 * Declares one Retrofit GET to api/config/beacon, passing the params map as query parameters;
 * fastjson maps the reply into CloudConfigModel, which holds a list of key and value results plus
 * content and timestamp strings.
 */
package com.torsavex.cylavik.mp.growth;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface WuxianApi {

    /**
     * 云控配置：params carry the keys of the requested beacons
     */
    @GET("api/config/beacon")
    Response<Model<CloudConfigModel>> getConfig(@QueryMap Map<String, String> params);

    /**
     * 云控接口规范
     */
    public class CloudConfigModel implements Serializable {
        @JSONField(name = "results")
        public List<BeaconResult> results;
        @JSONField(name = "content")
        public String content;
        @JSONField(name = "timestamp")
        public String timestamp;

        public static class BeaconResult implements Serializable {
            @JSONField(name = "key")
            public String key;
            @JSONField(name = "value")
            public BeaconValue value;
        }

        /**
         * Both fields arrive as plain strings, so fastjson leaves any structure inside params
         * unparsed for the caller.
         */
        public static class BeaconValue implements Serializable {
            @JSONField(name = "result")
            public String result;
            @JSONField(name = "params")
            public String params;
        }
    }

}
