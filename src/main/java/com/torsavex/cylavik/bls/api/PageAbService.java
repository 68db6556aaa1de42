/*
 * Page A/B configuration contract: PathConfigModel maps string keys to PageAbConfig, which lists
 * per-URL rules naming parameters to remove and name/value pairs to check; refreshAbConfig and
 * appendAbParams are the entry points.
 */
package com.torsavex.cylavik.bls.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 页面ab配置
 *
 */
public interface PageAbService extends Service {

    /**
     * 1.页面ab配置model
     */
    class PageAbConfig implements Serializable {
        public List<PageConfig> pageConfig;
        /**
         * fastjson maps this field to the JSON name userAbResult, while PageConfig.abResult maps
         * to pageAbResult, so the two fields with the same Java name read different JSON keys.
         */
        @JSONField(name = "userAbResult")
        public String abResult;
    }

    class PageConfig implements Serializable {
        public List<String> removeParams;
        public List<PageParams> checkParams;
        public String url;
        @JSONField(name = "pageAbResult")
        public String abResult;
    }

    class PageParams implements Serializable {
        public String name;
        public String value;
    }

    /**
     * 2.配置接口返回model
     */
    class PathConfigModel implements Serializable {
        public Map<String, PageAbConfig> pathConfigMap;
    }

    /**
     * 页面ab配置 加载
     */
    void refreshAbConfig();

    /**
     * 添加页面ab配置相关参数
     *
     * @param map 页面参数
     */
    String appendAbParams(Map<String,String> map);
}
