/*
 * Brand search history contract with a cache toggle; BrandModel pairs an int id with a string
 * value.
 */
package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

public interface NewBrandService extends Service {

    class BrandModel {
        public int id;
        public String value;
    }

    /**
     * 设置缓存是否有效
     */
    void setBrandCacheEnabled(boolean cacheEnabled);

    /**
     * 缓存历史品牌搜索数据
     */
    void saveHistoryBrand(String brand);

    /**
     * 是否有历史品牌搜索缓存
     */
    boolean hasHistoryBrand();

    /**
     * 同步历史品牌数据
     */
    void syncHistoryBrand();
}
