/*
 * Serializable timing record for one H5 page load. It holds the full page URL and an API URL, the
 * hit result for each preload API, and start and end timestamps for the API, TTI, preload and
 * intercept phases.
 */
package com.torsavex.awesome.rncache.monitor;

import java.io.Serializable;
import java.util.Map;

/**
 * H5 加载性能实体
 */
public class PreloadPerfEntity implements Serializable {
    public String completeH5Url;// 包含 query 参数的 h5 全路径
    public String noQueryApiUrl;
    public Map<String, String> checkListResult; // 预请求 API 列表对应的成功命中情况
    /**
     * Each phase is a start and end pair. Nothing in this class fills them or checks that end
     * follows start, and unset values stay 0.
     */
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
