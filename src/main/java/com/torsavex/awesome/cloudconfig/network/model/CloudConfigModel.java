/*
 * Fastjson model of the config response: a timestamp, a content string and a list of keyed
 * results, each holding a result string and a params string.
 */
package com.torsavex.awesome.cloudconfig.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CloudConfigModel {

    @JSONField(name = "timestamp")
    public String timestamp;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "results")
    public List<BeaconResult> results;

    public static class BeaconValue {
        @JSONField(name = "result")
        public String result;

        @JSONField(name = "params")
        public String params;
    }

    public static class BeaconResult {
        @JSONField(name = "key")
        public String key;

        @JSONField(name = "value")
        public BeaconValue value;
    }

}
