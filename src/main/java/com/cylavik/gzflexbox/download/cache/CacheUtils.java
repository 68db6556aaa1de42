/*
 * Static entry points that turn a URL into a cache key by lowercasing it, then read or write a
 * template body and its BaseTemplateInfo params through the LruTemplateCache singleton. Reads
 * return the cached stream, the params, or the body decoded into one string. Writes wrap a string
 * or byte array in a ByteArrayInputStream so the cache can rewind it.
 */
package com.cylavik.gzflexbox.download.cache;

import android.text.TextUtils;

import com.cylavik.gzflexbox.GZFlexBox;
import com.cylavik.gzflexbox.common.BaseTemplateInfo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CacheUtils {

    public static final String CONTENT_EXT = "content";
    public static final String CONTENT_PARAMS = "params";

    private static final String TAG = "CacheUtils";

    public static InputStream getResourceContent(String url) {
        GZFlexBox.logger.v("GZFlexBox::", "getResourceContent, key -> " + url);
        // Lowercasing makes lookups match the keys stored by the save methods, which lowercase
        // too; null and empty keys pass through unchanged.
        url = TextUtils.isEmpty(url) ? url : url.toLowerCase();
        ResultResource resource = LruTemplateCache.getInstance().getCacheResource(url);
        if (resource == null) {
            GZFlexBox.logger.v("GZFlexBox::", "cache is null!");
            return null;
        }
        return resource.getInputStream();
    }

    public static BaseTemplateInfo getResourceParams(String url) {
        GZFlexBox.logger.v("GZFlexBox::", "getResourceHeader, key -> " + url);
        url = TextUtils.isEmpty(url) ? url : url.toLowerCase();
        ResultResource resource = LruTemplateCache.getInstance().getCacheResource(url);
        if (resource == null) {
            GZFlexBox.logger.v("GZFlexBox::", "cache is null!");
            return null;
        }
        return resource.getParams();

    }

    public static String getTemplateContent(String url) {
        GZFlexBox.logger.v("GZFlexBox::", "getSessionHtml, key -> " + url);
        url = TextUtils.isEmpty(url) ? url : url.toLowerCase();
        // On a miss the null stream makes the InputStreamReader constructor throw, and the catch
        // below turns that into an empty string.
        InputStream resInput = getResourceContent(url);
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Decodes with the platform default charset, the same one saveTemplateResource uses in
            // getBytes.
            BufferedReader bf = new BufferedReader(new InputStreamReader(resInput));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators and none are added back, so a body "a\nb" comes
                // out as "ab".
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static BaseTemplateInfo getTemplateInfo(String url) {
        return getResourceParams(url);
    }

    public static void saveResourceCache(String url, byte[] bytes, BaseTemplateInfo params) {
        GZFlexBox.logger.v("GZFlexBox::", "saveResourceCache, key -> " + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ResultResource resource = new ResultResource();
        // With null bytes the resource has no stream, and LruTemplateCache.cache ignores such a
        // resource, so nothing is stored.
        if (bytes != null) {
            resource.setInputStream(new ByteArrayInputStream(bytes));
        }
        resource.putParams(params);
        url = TextUtils.isEmpty(url) ? url : url.toLowerCase();
        LruTemplateCache.getInstance().cache(url, resource);
    }

    public static void saveTemplateResource(String url, String responseContent, BaseTemplateInfo params) {
        GZFlexBox.logger.v("GZFlexBox::", "saveSessionResource, key -> " + url);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(responseContent)) {
            return;
        }
        url = url.toLowerCase();
        GZFlexBox.logger.v("GZFlexBox::", "current thread -> " + Thread.currentThread().getName());
        saveResourceCache(url, responseContent.getBytes(), params);
    }
}
