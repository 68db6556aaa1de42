/*
 * Two-level template cache: an in-memory LruCache of ResultResource objects in front of a
 * DiskLruCache under the app cache directory. cache fills memory first, then stores body and
 * params on disk as two entries, the key plus a "content" or "params" suffix. getCacheResource
 * tries memory, whose hits hand back a copy of the buffered body, then disk, whose hits are
 * rebuilt and promoted to memory. Stored bodies are ByteArrayInputStreams, rewound before and
 * after reads so one body serves many readers.
 */
package com.cylavik.gzflexbox.download.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.cylavik.gzflexbox.GZFlexBox;
import com.cylavik.gzflexbox.common.BaseTemplateInfo;
import com.cylavik.gzflexbox.download.cache.lru.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class LruTemplateCache {

    private static final String TAG = "LruTemplateCache";

    private static final String CACHE_DIR_NAME = "gzf_flexbox_cache";

    // 最大内存缓存
    private static final int DEFAULT_MEMORY_CACHE_SIZE = 10 * 1024 * 1024;

    // 最大硬盘缓存 200M
    private static final int DEFAULT_DISK_CACHE_SIZE = 200 * 1024 * 1024;

    private LruCache<String, ResultResource> memoryCache;

    private DiskLruCache diskLruCache;

    /**
     * Read when the singleton is built, so GZFlexBox must already hold the app context before the
     * first getInstance call.
     */
    private Context context = GZFlexBox.getInstance().getAppContext();

    private static class SingletonHolder {
        private static final LruTemplateCache INSTANCE = new LruTemplateCache();
    }

    public static LruTemplateCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private LruTemplateCache() {
        if (diskLruCache == null) {
            diskLruCache = generateDiskLruCache();
        }
        if (memoryCache == null) {
            memoryCache = generateLruCache();
        }
    }

    private DiskLruCache generateDiskLruCache() {
        String cachePath = context.getCacheDir() + File.separator + CACHE_DIR_NAME;
        try {
            // Every read and write uses value index 0 only, so body and params live under separate
            // keys. If opening fails the field stays null; cacheToDisk checks for that, and
            // getFromDiskCache's catch turns the resulting exception into a miss.
            return DiskLruCache.open(new File(cachePath), 497, 1, DEFAULT_DISK_CACHE_SIZE);
        } catch (IOException e) {
            GZFlexBox.logger.e("GZFlexBox::", e.getMessage());
        }
        return null;
    }

    private LruCache<String, ResultResource> generateLruCache() {
        // LruCache counts each entry as 1 unless sizeOf is overridden, which it is not here, so
        // DEFAULT_MEMORY_CACHE_SIZE caps the number of entries rather than bytes.
        return new LruCache<>(DEFAULT_MEMORY_CACHE_SIZE);
    }

    public ResultResource getCacheResource(String key) {
        ResultResource resultResource = getFromMemoryCache(key);
        if (resultResource != null) {
            GZFlexBox.logger.v("GZFlexBox::", "get cache from memory -> " + resultResource.toString());
            return resultResource;
        } else {
            GZFlexBox.logger.v("GZFlexBox::", "get cache from disk");
            return getFromDiskCache(key);
        }
    }

    private InputStream getContentFromDisk(String key) throws IOException {
        DiskLruCache.Snapshot snapshot = diskLruCache.get(key);
        if (snapshot != null) {
            // The snapshot stream is buffered into a ByteArrayInputStream so the body can be
            // rewound and reread after promotion to memory; copy also closes the snapshot stream.
            return InputStreamUtils.copy(snapshot.getInputStream(0));
        }
        return null;
    }

    private BaseTemplateInfo getParamsFromDisk(String key) throws IOException {
        DiskLruCache.Snapshot snapshot = diskLruCache.get(key);
        if (snapshot != null) {
            try (ObjectInputStream ois = new ObjectInputStream(snapshot.getInputStream(0))) {
                Object object = ois.readObject();
                // Any other object, including a stored null, gives null params, as do read and
                // deserialization failures caught below.
                if (object instanceof BaseTemplateInfo) {
                    return (BaseTemplateInfo) object;
                }
            } catch (Exception e) {
                GZFlexBox.logger.v("GZFlexBox::", "getParamsFromDisk exception -> " + e.getMessage());
            }
        }
        return null;
    }

    private ResultResource getFromDiskCache(String key) {
        try {
            if (diskLruCache.isClosed()) {
                return null;
            }
            ResultResource resultResource = new ResultResource();
            // For key "t.json" the body is read from "t.jsoncontent" and the params from
            // "t.jsonparams"; only the body decides a hit.
            resultResource.setInputStream(getContentFromDisk(key + CacheUtils.CONTENT_EXT));
            resultResource.putParams(getParamsFromDisk(key + CacheUtils.CONTENT_PARAMS));
            if (resultResource.getInputStream() != null) {
                //同步缓存到内存
                cacheToMemory(key, resultResource);
                // The caller gets the same instance that memory now holds, so it may read the
                // stream to its end; the next memory hit rewinds it before copying.
                return resultResource;
            }
        } catch (Exception e) {
            GZFlexBox.logger.v("GZFlexBox::", "getFromDiskCache exception -> " + e.getMessage());
        }
        return null;
    }

    private ResultResource getFromMemoryCache(String key) {
        ResultResource resultResource = memoryCache.get(key);
        if (resultResource != null && resultResource.getInputStream() != null) {
            // Each caller gets its own copy of the content, so the cached stream stays readable.
            synchronized (resultResource) {
                try {
                    // Rewinds first because the shared stream may already have been read by a
                    // disk-hit caller or by cacheContentToDisk.
                    InputStreamUtils.reset(resultResource.getInputStream());
                    ResultResource copy = new ResultResource();
                    // copy closes the cached stream, which has no effect on a
                    // ByteArrayInputStream, so it stays usable.
                    copy.setInputStream(InputStreamUtils.copy(resultResource.getInputStream()));
                    copy.putParams(resultResource.getParams());
                    // Leaves the shared stream at its start for the next reader.
                    InputStreamUtils.reset(resultResource.getInputStream());
                    return copy;
                } catch (Exception e) {
                    GZFlexBox.logger.v("GZFlexBox::", "getFromMemoryCache exception -> " + e.getMessage());
                }
            }
        }
        // A null here, including after an exception, makes getCacheResource fall back to disk.
        return null;
    }

    private void cacheParamsToDisk(String key, BaseTemplateInfo params) throws IOException {
        DiskLruCache.Editor editor = diskLruCache.edit(key);
        try (OutputStream outputStream = editor.newOutputStream(0)) {
            try (ObjectOutputStream oos = new ObjectOutputStream(outputStream)) {
                // Uses Java serialization, so params must be Serializable or writeObject throws,
                // which the catch logs; a null params is written as null.
                oos.writeObject(params);
                oos.flush();
                editor.commit();
            }
        } catch (Exception e) {
            GZFlexBox.logger.v("GZFlexBox::", "cacheHeaderToDisk exception -> " + e.getMessage());
        }
    }

    private void cacheContentToDisk(String key, InputStream inputStream) throws IOException {
        DiskLruCache.Editor editor = diskLruCache.edit(key);
        try (OutputStream outputStream = editor.newOutputStream(0)) {
            byte[] buffer = new byte[1024];
            int len = inputStream.read(buffer);
            while (len != -1) {
                outputStream.write(buffer, 0, len);
                len = inputStream.read(buffer);
            }
            outputStream.flush();
            editor.commit();
            // Rewinds after writing because the same stream is also held in memory by cache.
            InputStreamUtils.reset(inputStream);
        } catch (Exception e) {
            GZFlexBox.logger.v("GZFlexBox::", "cacheContentToDisk exception -> " + e.getMessage());
        }
    }

    private void cacheToDisk(String key, ResultResource resultResource) {
        if (diskLruCache != null && !diskLruCache.isClosed()) {
            try {
                // Rewind in case the stream was already read, so the whole body is written.
                InputStreamUtils.reset(resultResource.getInputStream());
                cacheContentToDisk(key + CacheUtils.CONTENT_EXT, resultResource.getInputStream());
                cacheParamsToDisk(key + CacheUtils.CONTENT_PARAMS, resultResource.getParams());
            } catch (Exception e) {
                GZFlexBox.logger.v("GZFlexBox::", "cacheToDisk exception -> " + e.getMessage());
            }
        }
    }

    private void cacheToMemory(String key, ResultResource resultResource) {
        if (TextUtils.isEmpty(key) || resultResource == null) {
            return;
        }
        GZFlexBox.logger.v("GZFlexBox::", "cacheToMemory, key -> " + key);
        memoryCache.put(key, resultResource);
    }

    /**
     * 保存响应内容到缓存
     *
     * @param key      缓存关键字
     * @param resource 要缓存的数据实体对象
     */
    public void cache(String key, ResultResource resource) {
        if (resource == null || resource.getInputStream() == null) {
            return;
        }
        // Memory is filled before disk; the disk write then consumes the shared stream and rewinds
        // it.
        cacheToMemory(key, resource);
        cacheToDisk(key, resource);
    }
}
