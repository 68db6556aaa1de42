package com.cylavik.gzflexbox.download.net;

import com.cylavik.gzflexbox.common.BaseTemplateInfo;
import com.cylavik.gzflexbox.download.cache.CacheUtils;

import java.io.InputStream;

/**
 * Where the download engine keeps templates by address, with the template info they were stored
 * with.
 */
public interface DownloadCache {

    InputStream getContent(String url);

    BaseTemplateInfo getInfo(String url);

    void save(String url, byte[] content, BaseTemplateInfo info);

    /**
     * The resource cache of the library (memory, then disk), through CacheUtils.
     */
    class ResourceCache implements DownloadCache {
        @Override
        public InputStream getContent(String url) {
            return CacheUtils.getResourceContent(url);
        }

        @Override
        public BaseTemplateInfo getInfo(String url) {
            return CacheUtils.getResourceParams(url);
        }

        @Override
        public void save(String url, byte[] content, BaseTemplateInfo info) {
            CacheUtils.saveResourceCache(url, content, info);
        }
    }
}
