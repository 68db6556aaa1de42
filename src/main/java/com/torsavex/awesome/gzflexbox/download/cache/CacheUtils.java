/*
 * Stores template text and its BaseTemplateInfo under lowercased keys and reads them back through
 * the LruTemplateCache singleton. Saving goes from saveTemplateResource to saveResourceCache,
 * which wraps the bytes in a ByteArrayInputStream so the cache can rewind it. Reads go through
 * getResourceContent or getResourceParams, and each one queries the cache. Keys are lowercased on
 * both sides, so "Foo" and "foo" reach the same entry.
 */
package com.torsavex.awesome.gzflexbox.download.cache;

import android.text.TextUtils;

import com.torsavex.awesome.gzflexbox.GZFlexBox;
import com.torsavex.awesome.gzflexbox.common.BaseTemplateInfo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CacheUtils {

    /**
     * These suffixes are appended to a key to name its two disk entries, for example key "a" gives
     * "aparams" and "acontent".
     */
    public static final String CONTENT_PARAMS = "params";
    public static final String CONTENT_EXT = "content";

    private static final String TAG = "CacheUtils";

    public static InputStream getResourceContent(String key) {

        GZFlexBox.logger.v("GZFlexBox::", "getResourceContent, key -> " + key);

        // A null or empty key passes through unchanged; any other key is lowercased to match the
        // form saveResourceCache stored it under.
        key = key != null && !TextUtils.isEmpty(key) ? key.toLowerCase() : key;

        ResultResource resultResource = LruTemplateCache.getInstance().getCacheResource(key);
        if (resultResource == null) {
            GZFlexBox.logger.v("GZFlexBox::", "cache is null!");
            return null;
        }
        return resultResource.getInputStream();
    }

    public static BaseTemplateInfo getResourceParams(String key) {
        GZFlexBox.logger.v("GZFlexBox::", "getResourceHeader, key -> " + key);

        key = key != null && !TextUtils.isEmpty(key) ? key.toLowerCase() : key;

        ResultResource result = LruTemplateCache.getInstance().getCacheResource(key);
        if (result == null) {
            GZFlexBox.logger.v("GZFlexBox::", "cache is null!");
            return null;
        }
        return result.getParams();
    }

    public static String getTemplateContent(final String key) {
        GZFlexBox.logger.v("GZFlexBox::", "getSessionHtml, key -> " + key);

        String params = key != null && !TextUtils.isEmpty(key) ? key.toLowerCase() : key;
        // When nothing is cached, input is null, so the InputStreamReader constructor throws and
        // the catch leaves the builder empty, and the method returns "". Lines are joined without
        // their line breaks.
        InputStream input = getResourceContent(params);

        StringBuilder builder = new StringBuilder();
        String line;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    public static BaseTemplateInfo getTemplateInfo(String key) {
        return getResourceParams(key);
    }

    public static void saveResourceCache(String url, byte[] result, BaseTemplateInfo header) {

        GZFlexBox.logger.v("GZFlexBox::", "saveResourceCache, key -> " + url);

        if (TextUtils.isEmpty(url)) {
            return;
        }

        ResultResource resultResource = new ResultResource();
        // With null bytes the resource has no stream, and LruTemplateCache.cache drops such a
        // resource, so the header is not stored either.
        if (result != null) {
            resultResource.setInputStream(new ByteArrayInputStream(result));
        }
        resultResource.putParams(header);

        url = url != null && !TextUtils.isEmpty(url) ? url.toLowerCase() : url;

        LruTemplateCache.getInstance().cache(url, resultResource);
    }

    public static void saveTemplateResource(final String key, final String content,
                                            BaseTemplateInfo headerInfo) {
        GZFlexBox.logger.v("GZFlexBox::", "saveSessionResource, key -> " + key);

        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(content)) {
            return;
        }

        String params = key.toLowerCase();
        GZFlexBox.logger.v("GZFlexBox::", "current thread -> " +
                Thread.currentThread().getName());
        // getBytes uses the platform default charset, which is the same one InputStreamReader uses
        // when getTemplateContent reads the text back.
        saveResourceCache(params, content.getBytes(), headerInfo);
    }
}
