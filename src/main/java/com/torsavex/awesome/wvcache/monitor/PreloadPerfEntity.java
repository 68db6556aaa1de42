/*
 * Serializable timing record for one preload: paired start and end timestamps for the API call,
 * TTI, preload and intercept stages, plus the page URL, the API URL without its query and a
 * check-list map. toString prints every field.
 */
package com.torsavex.awesome.wvcache.monitor;

import java.io.Serializable;
import java.util.Map;

public class PreloadPerfEntity implements Serializable {
    public String completeH5Url;
    public String noQueryApiUrl;
    /**
     * Serializing the entity also serializes this map, so its implementation must be serializable.
     */
    public Map<String, String> checkListResult;

    public long apiStartTS;
    public long apiEndTS;

    public long ttiStartTS;
    public long ttiEndTS;

    public long preloadStartTS;
    public long preloadEndTS;

    public long interceptStartTS;
    public long interceptEndTS;

    @Override
    public String toString() {
        return "PreloadPerfEntity{" +
                "completeH5Url='" + completeH5Url + '\'' +
                ", noQueryApiUrl='" + noQueryApiUrl + '\'' +
                ", checkListResult=" + checkListResult +
                ", apiStartTS=" + apiStartTS +
                ", apiEndTS=" + apiEndTS +
                ", ttiStartTS=" + ttiStartTS +
                ", ttiEndTS=" + ttiEndTS +
                ", preloadStartTS=" + preloadStartTS +
                ", preloadEndTS=" + preloadEndTS +
                ", interceptStartTS=" + interceptStartTS +
                ", interceptEndTS=" + interceptEndTS +
                '}';
    }
}
