/*
 * Two-level cache for template content and its BaseTemplateInfo: an in-memory LruCache in front of
 * a DiskLruCache under the app cache directory. Writes go to memory first and then to disk. Reads
 * try memory first, and a disk hit is put back into memory. Each content stream is a
 * ByteArrayInputStream, and the code rewinds it with InputStreamUtils.reset around reads and
 * copies, so one entry can be served many times. On disk each key becomes two entries: the key
 * plus "content" holds the raw bytes, and the key plus "params" holds the serialized header.
 */
package com.torsavex.awesome.gzflexbox.download.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.torsavex.awesome.gzflexbox.GZFlexBox;
import com.torsavex.awesome.gzflexbox.common.BaseTemplateInfo;
import com.cylavik.gzflexbox.download.cache.lru.DiskLruCache;
import com.torsavex.awesome.utils.android.PackageUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class LruTemplateCache {

    private static final String TAG = "LruTemplateCache";

    /**
     * Instance field initializers run before the constructor body, so this is already set when
     * generateDiskLruCache reads it.
     */
    private Context context = GZFlexBox.getInstance().getAppContext();

    private static final String CACHE_DIR_NAME = "gzf_flexbox_cache";

    private DiskLruCache diskLruCache;

    /**
     * android.util.LruCache counts one unit per entry unless sizeOf is overridden, and it is not
     * overridden here, so this caps the number of entries, not bytes.
     */
    private static final int DEFAULT_MEMORY_CACHE_SIZE = 10 * 1024 * 1024;

    private static final int DEFAULT_DISK_CACHE_SIZE = 200 * 1024 * 1024;

    private LruCache<String, ResultResource> memoryCache;

    public void cache(String url, ResultResource resultResource) {
        // A resource without content is never stored, so a header on its own cannot be cached.
        if (resultResource == null || resultResource.getInputStream() == null) {
            return;
        }

        // 缓存至内存中
        cacheToMemory(url, resultResource);

        // 缓存至磁盘
        cacheToDisk(url, resultResource);
    }

    private LruTemplateCache() {
        if (diskLruCache == null) {
            diskLruCache = generateDiskLruCache();
        }
        if (memoryCache == null) {
            memoryCache = generateLruCache();
        }
    }

    private LruCache<String, ResultResource> generateLruCache() {
        return new LruCache<>(DEFAULT_MEMORY_CACHE_SIZE);
    }

    private DiskLruCache generateDiskLruCache() {
        // 获取缓存的文件位置
        String cachePath = context.getCacheDir() + File.separator + CACHE_DIR_NAME;

        // 获取当前版本号
        int version = PackageUtil.getVersionCode();

        // If opening fails, the error is logged and null is returned, which turns disk caching
        // off; cacheToDisk checks for null before it uses the field.
        DiskLruCache cache = null;
        try {
            cache = DiskLruCache.open(new File(cachePath), version, 1,
                    DEFAULT_DISK_CACHE_SIZE);
        } catch (IOException e) {
            GZFlexBox.logger.e("GZFlexBox::", e.getMessage());
        }
        return cache;
    }

    public ResultResource getCacheResource(String url) {
        ResultResource resultResource = getFromMemoryCache(url);
        if (resultResource != null) {
            GZFlexBox.logger.v("GZFlexBox::", "get cache from memory -> " +
                    resultResource.toString());
            return resultResource;
        }

        GZFlexBox.logger.v("GZFlexBox::", "get cache from disk");
        return getFromDiskCache(url);
    }

    private ResultResource getFromMemoryCache(String url) {
        ResultResource resultResource = memoryCache.get(url);
        if (resultResource == null || resultResource.getInputStream() == null) {
            return null;
        }
        // Each caller gets its own copy of the content, so the cached stream stays readable.
        synchronized (resultResource) {
            // Locking on the entry stops concurrent readers from interleaving reset and read on
            // the shared stream. The first reset undoes any earlier partial read. copy drains the
            // stream and calls close, which has no effect on a ByteArrayInputStream. The second
            // reset rewinds the stream for the next caller.
            InputStreamUtils.reset(resultResource.getInputStream());
            ResultResource copy = new ResultResource();
            copy.setInputStream(InputStreamUtils.copy(resultResource.getInputStream()));
            copy.putParams(resultResource.getParams());
            InputStreamUtils.reset(resultResource.getInputStream());
            return copy;
        }
    }

    private ResultResource getFromDiskCache(String url) {

        ResultResource resultResource = null;
        try {
            // 判断DiskLruCache状态
            if (diskLruCache.isClosed()) {
                return null;
            }

            resultResource = new ResultResource();

            // For key "a" this reads entries "acontent" and "aparams"; the content is copied into
            // memory, so the resulting stream can be rewound.
            resultResource.setInputStream(getContentFromDisk(url + CacheUtils.CONTENT_EXT));
            resultResource.putParams(getParamsFromDisk(url + CacheUtils.CONTENT_PARAMS));

            // A missing content entry counts as a miss even when the params entry exists. On a
            // hit, the resource object itself, not a copy, goes into memory; later memory reads
            // then copy it.
            if (resultResource.getInputStream() == null) {
                return null;
            }

            // 同步内存缓存
            cacheToMemory(url, resultResource);
        } catch (Exception e) {
            GZFlexBox.logger.v("GZFlexBox::", "getFromDiskCache exception -> " + e.getMessage());
            return null;
        }
        return resultResource;
    }

    private InputStream getContentFromDisk(String content) throws IOException {
        DiskLruCache.Snapshot snapshot = diskLruCache.get(content);
        if (snapshot != null) {
            return InputStreamUtils.copy(snapshot.getInputStream(0));
        }
        return null;
    }

    private BaseTemplateInfo getParamsFromDisk(String params) throws IOException {
        BaseTemplateInfo headerInfo = null;

        DiskLruCache.Snapshot snapshot2 = diskLruCache.get(params);
        if (snapshot2 != null) {
            try (ObjectInputStream inputStream = new ObjectInputStream(
                    snapshot2.getInputStream(0))) {
                Object object = inputStream.readObject();
                // Reading back a null header, or any object of another type, gives null.
                if (object instanceof BaseTemplateInfo) {
                    headerInfo = (BaseTemplateInfo) object;
                }
            } catch (Exception e) {
                GZFlexBox.logger.v("GZFlexBox::", "getParamsFromDisk exception -> " + e.getMessage());
            }
        }
        return headerInfo;
    }

    private void cacheToDisk(String url, ResultResource resultResource) {
        // 判断DiskLruCache状态
        if (diskLruCache == null || diskLruCache.isClosed()) {
            return;
        }

        try {
            // The stream is rewound so the write starts at the first byte, because this same
            // stream object is also the memory entry; cacheContentToDisk rewinds it again after
            // writing.
            InputStreamUtils.reset(resultResource.getInputStream());

            // 缓存内容
            cacheContentToDisk(url + CacheUtils.CONTENT_EXT, resultResource.getInputStream());

            // 缓存参数
            cacheParamsToDisk(url + CacheUtils.CONTENT_PARAMS, resultResource.getParams());
        } catch (Exception e) {
            GZFlexBox.logger.v("GZFlexBox::", "cacheToDisk exception -> " + e.getMessage());
        }
    }

    private void cacheContentToDisk(String url, InputStream inputStream) throws IOException {
        DiskLruCache.Editor editor = diskLruCache.edit(url);
        // The edit is committed only after every byte is written; an exception skips the commit
        // and is logged.
        try (OutputStream outputStream = editor.newOutputStream(0)) {
            byte[] buffer = new byte[1024];
            int len = inputStream.read(buffer);
            while (len != -1) {
                outputStream.write(buffer, 0, len);
                len = inputStream.read(buffer);
            }
            outputStream.flush();
            editor.commit();
            InputStreamUtils.reset(inputStream);
        } catch (Exception e) {
            GZFlexBox.logger.v("GZFlexBox::", "cacheContentToDisk exception -> " + e.getMessage());
        }
    }

    private void cacheParamsToDisk(String params, BaseTemplateInfo headerInfo) throws IOException {
        DiskLruCache.Editor editor2 = diskLruCache.edit(params);
        try (OutputStream outputStream2 = editor2.newOutputStream(0);
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream2)) {
            // writeObject needs the header's object graph to be Serializable; otherwise the
            // exception is logged and nothing is committed.
            objectOutputStream.writeObject(headerInfo);
            objectOutputStream.flush();
            editor2.commit();
        } catch (Exception e) {
            GZFlexBox.logger.v("GZFlexBox::", "cacheHeaderToDisk exception -> " + e.getMessage());
        }
    }

    public static LruTemplateCache getInstance() {
        return SingletonHolder.getInstance();
    }

    private void cacheToMemory(String url, ResultResource resultResource) {
        // A null or empty key and a null resource are ignored; a new put replaces any existing
        // entry under the same key.
        if (!TextUtils.isEmpty(url) && resultResource != null) {

            GZFlexBox.logger.v("GZFlexBox::", "cacheToMemory, key -> " + url);

            memoryCache.put(url, resultResource);
        }
    }


    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * runs this creation once, even across threads.
     */
    private static class SingletonHolder {
        private static final LruTemplateCache INSTANCE = new LruTemplateCache();

        static LruTemplateCache getInstance() {
            return INSTANCE;
        }
    }

}
