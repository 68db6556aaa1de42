/*
 * Gates a clue-detail cache behind an A/B switch and fronts its layers: a memory index of compact
 * details and pre-results, compressed JSON files, a database, and Fresco's disk caches for images.
 * init builds a four-link chain (model adapter, memory, JSON, database), keeps it in a static map,
 * then schedules a background pass that prunes and loads the database index into memory.
 * loadAllCache tries the whole-detail file first, then the memory index, then a per-clue file that
 * is parsed back into memory. Most cache entry points report an empty or failed result when the
 * switch is off; clearCache and the image helpers do not check it.
 */
package com.oblalor.android.data.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.oblalor.android.data.cache.chain.DatabaseCacheChain;
import com.oblalor.android.data.cache.chain.ICacheChain;
import com.oblalor.android.data.cache.chain.JsonDataCacheChain;
import com.oblalor.android.data.cache.chain.MemoryCacheChain;
import com.oblalor.android.data.cache.chain.ModelAdapterChain;
import com.oblalor.android.data.cache.db.CacheDatabaseHelper;
import com.oblalor.android.data.cache.memory.MemoryCacheData;
import com.oblalor.android.data.cache.model.AbsDetailBaseModel;
import com.oblalor.android.data.cache.model.DetailPreResultModel;
import com.oblalor.android.data.encode.CompressString;
import com.oblalor.android.data.interf.OnLoadDataListener;
import com.oblalor.android.data.task.PriorityScheduler;
import com.oblalor.android.data.task.ThreadPriority;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.utils.ConfigHostUtil;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.FileHelper;
import com.cylavik.framework.core.service.AbTestService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.torsavex.awesome.utils.encrypt.Base64Util;

public class CacheDataFacade {

    private static final String logTag = CacheDataFacade.class.getSimpleName();
    private static final boolean debugEnabled = DLog.DEBUG;

    /**
     * Chain links keyed by their class, filled only by initChains, which replaces all four entries
     * together with a freshly linked set.
     */
    private static final Map<Class<? extends ICacheChain>, ICacheChain> cacheChains = new HashMap<>(8);

    /**
     * ab 控制
     */
    public static boolean isCacheEnabled() {
        // Asked on every call rather than cached, so each result follows what the A/B service
        // reports at that moment; the test host reads a different experiment key than production.
        return Common.getInstance().getService(AbTestService.class).isManualAbTestOn(ConfigHostUtil.isTestHost ? "1683" : "2023");
    }

    public static void init(Context context) {
        // When the switch is off, init returns before checking the context, so a null context only
        // throws while the cache is enabled.
        if (!isCacheEnabled()) {
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        initChains();
        getJsonDataChain().clearAllAsync();
        // The index load is only scheduled here, so init returns before memory is filled; lookups
        // made before it finishes may not find entries from the database.
        PriorityScheduler.getPool().executeWithPriority(() -> initCaches(context), ThreadPriority.PRIORITY_HIGH);
    }

    private static void initCaches(Context context) {
        long start = System.currentTimeMillis();
        // shrinkCapacity runs before the database is read, so whatever it removes is not loaded
        // into the memory index.
        shrinkCapacity();
        MemoryCacheData.setCompactDetails(CacheDatabaseHelper.getInstance(context).queryDetailMap());
        if (debugEnabled) {
            Log.d(logTag, "init cost time : " + (System.currentTimeMillis() - start) + " ms.");
        }
    }

    /**
     * Builds a comma-separated id list from models[from, to) for clues whose index entry is
     * expired or whose encoded image is missing. Returns null when the switch is off, the list is
     * empty or the range is empty, and an empty string when no clue qualifies. The range is not
     * clamped, so to must not exceed models.size().
     */
    public static String getClueIdsToLoad(List<CarModel> models, int from, int to) {
        if (!isCacheEnabled() || EmptyUtil.isEmpty(models) || from >= to) {
            return null;
        }
        StringBuilder ids = new StringBuilder();
        for (int i = from; i < to; i++) {
            CarModel model = models.get(i);
            if (model == null || TextUtils.isEmpty(model.clueId)) {
                continue;
            }
            if (MemoryCacheData.isCompactDetailExpired(model.clueId)
                    || !MemoryCacheData.hasEncodedImage(model.clueId)) {
                ids.append(model.clueId);
                // A comma follows each qualifying id except one at index to-1; with ids a, b, c
                // over [0,3) where only a and b qualify, the builder holds "a,b," and the trim
                // below turns it into "a,b".
                if (i < to - 1) {
                    ids.append(",");
                }
            }
        }
        if (ids.length() > 0) {
            int lastIndex = ids.length() - 1;
            if (ids.lastIndexOf(",") == lastIndex) {
                ids.deleteCharAt(lastIndex);
            }
        }
        return ids.toString();
    }

    /**
     * Wraps the model in a one-item list and hands it to the head link, ModelAdapterChain, whose
     * next links are memory, JSON and database; returns false without saving when the switch is
     * off or model is null.
     */
    public static boolean saveModel(AbsDetailBaseModel model) {
        if (!isCacheEnabled()) {
            return false;
        }
        if (model == null) {
            return false;
        }
        List<AbsDetailBaseModel> models = new ArrayList<>(1);
        models.add(model);
        return getModelAdapterChain().save(models);
    }

    /**
     * Stores the whole detail JSON of a clue as the compressed "all" file that loadAllCache reads
     * first. Does nothing when the cache is off or either value is empty; the write runs on the
     * pool.
     */
    public static void saveDetailCache(String clueId, String json) {
        if (!isCacheEnabled() || TextUtils.isEmpty(clueId) || TextUtils.isEmpty(json)) {
            return;
        }
        PriorityScheduler.getPool().submit(() -> {
            // The file is resolved on the pool thread; a null file skips the write without any
            // report.
            File file = getJsonDataChain().getAllCacheFile(clueId);
            if (file != null) {
                FileHelper.writeFileFromBytesByChannel(file, CompressString.fromString(json).compress().toBytes(), false, true);
            }
        }, ThreadPriority.PRIORITY_LOW);
    }

    /**
     * Whether the memory index knows this clue; false when the cache is off.
     */
    public static boolean hasClue(String clueId) {
        return isCacheEnabled() && !TextUtils.isEmpty(clueId) && MemoryCacheData.containsCompactDetail(clueId);
    }

    /**
     * Whether loadAllCache would find data for this clue: the whole-detail file, or an unexpired
     * index entry with its encoded image (the memory path).
     */
    public static boolean hasCachedData(String clueId) {
        if (!isCacheEnabled() || TextUtils.isEmpty(clueId)) {
            return false;
        }
        File file = getJsonDataChain().getAllCacheFile(clueId);
        if (file != null && file.exists()) {
            return true;
        }
        return MemoryCacheData.containsCompactDetail(clueId) && !MemoryCacheData.isCompactDetailExpired(clueId)
                && MemoryCacheData.hasEncodedImage(clueId);
    }

    /**
     * Answers through the listener, which must be non-null: synchronously with false when disabled
     * or clueId is empty, on the pool at immediate priority when the whole-detail file exists,
     * otherwise through loadFromMemory. The result type depends on the source: a CarDetailsModel
     * from the whole-detail file, a DetailPreResultModel from memory or the per-clue file.
     */
    public static void loadAllCache(String clueId, OnLoadDataListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener == null");
        }
        if (!isCacheEnabled() || TextUtils.isEmpty(clueId)) {
            listener.onResult(false, null);
            return;
        }
        File file = getJsonDataChain().getAllCacheFile(clueId);
        if (file == null || !file.exists()) {
            loadFromMemory(clueId, listener);
        } else {
            if (debugEnabled) {
                Log.i(logTag, "Find the all cache from file, path : " + file.getAbsolutePath());
            }
            PriorityScheduler.getPool().executeWithPriority(() -> loadFromFile(file, listener, clueId), ThreadPriority.PRIORITY_IMMEDIATE);
        }
    }

    /**
     * get all cache json data
     *
     * @param file     json 缓存文件
     */
    private static void loadFromFile(File file, OnLoadDataListener listener, String clueId) {
        try {
            final byte[] bytes = FileHelper.readBytes(file);
            // An empty file reports a miss without trying the memory path, unlike the exception
            // path below.
            if (bytes == null || bytes.length <= 0) {
                listener.onResult(false, null);
                return;
            }
            listener.onResult(true, JSON.parseObject(CompressString.fromBytes(bytes).decompress().asString(), CarDetailsModel.class));
        } catch (Exception e) {
            // Any read, decompress or parse failure falls back to the memory path, so a damaged
            // whole-detail file can still be served from the index.
            DLog.error(logTag, e.getMessage());
            loadFromMemory(clueId, listener);
        }
    }

    /**
     * With cyclically true the clear is posted to the pool and returns at once; with false it runs
     * on the caller's thread, including the file and database work.
     */
    public static void clearCache(boolean cyclically) {
        if (cyclically) {
            PriorityScheduler.getPool().post(() -> clearCacheAsync());
        } else {
            clearAllCaches();
        }
    }

    private static void clearCacheAsync() {
        clearAllCaches();
    }

    private static void clearAllCaches() {
        // The memory index is emptied first, so loadFromMemory misses even while files and
        // database rows are still being deleted.
        MemoryCacheData.clearCompactDetails();
        MemoryCacheData.clearPreResults();
        Context context = Common.getInstance().getAppContext();
        getJsonDataChain().clearDetailCache();
        CacheDatabaseHelper.getInstance(context).deleteAll();
    }

    /**
     * Serves only clues whose index entry exists, is unexpired and has an encoded image; the
     * pre-result comes from memory if present, otherwise from the per-clue file via loadFromDisk.
     * A memory hit calls the listener on the current thread.
     */
    private static void loadFromMemory(String clueId, OnLoadDataListener listener) {
        if (MemoryCacheData.containsCompactDetail(clueId) && !MemoryCacheData.isCompactDetailExpired(clueId)
                && MemoryCacheData.hasEncodedImage(clueId)) {
            DetailPreResultModel preResultModel = MemoryCacheData.getPreResult(clueId);
            if (preResultModel != null) {
                if (debugEnabled) {
                    Log.i(logTag, "Find the cache from LruCache, the key : " + clueId);
                }
                listener.onResult(true, preResultModel);
            } else {
                if (debugEnabled) {
                    Log.d(logTag, "Do not find the cache from LruCache, will load data from file, the key : " + clueId);
                }
                loadFromDisk(clueId, listener);
            }
        } else {
            if (debugEnabled) {
                Log.d(logTag, "Find the index from memory, the key : " + clueId + ", reuslt : " + MemoryCacheData.containsCompactDetail(clueId)
                        + ", isExpired : " + MemoryCacheData.isCompactDetailExpired(clueId));
            }
            listener.onResult(false, null);
        }
    }

    private static void loadFromDisk(String clueId, OnLoadDataListener listener) {
        // Uses getCacheFile, the per-clue pre-result file, not the whole-detail file read by
        // loadFromFile; a missing file reports a miss synchronously, an existing one is read on
        // the pool at its default priority.
        final File cacheFile = getJsonDataChain().getCacheFile(clueId);
        if (cacheFile == null || !cacheFile.exists()) {
            listener.onResult(false, null);
        } else {
            if (debugEnabled) {
                Log.d(logTag, "updateCacheFromFile path : " + cacheFile.getAbsolutePath());
            }
            PriorityScheduler.getPool().execute(() -> loadFileIntoMemory(cacheFile, clueId, listener));
        }
    }

    private static void loadFileIntoMemory(File file, String clueId, OnLoadDataListener listener) {
        try {
            final byte[] jsonBytes = FileHelper.readBytes(file);
            if (jsonBytes == null || jsonBytes.length <= 0) {
                listener.onResult(false, null);
            } else {
                final DetailPreResultModel preResultModel = JSON.parseObject(CompressString.fromBytes(jsonBytes).decompress().asString(), DetailPreResultModel.class);
                // Storing the parsed result lets the next loadFromMemory call for this clue answer
                // from memory without reading the file.
                MemoryCacheData.putPreResult(clueId, preResultModel);
                if (listener != null) {
                    listener.onResult(true, preResultModel);
                }
            }
        } catch (Exception e) {
            DLog.error(logTag, e.getMessage());
            listener.onResult(false, null);
        }
    }

    private static ModelAdapterChain getModelAdapterChain() {
        // Rebuilds the whole chain when this link is missing, so callers reach it even when init
        // returned early or was never called.
        if (cacheChains.get(ModelAdapterChain.class) == null) {
            initChains();
        }
        return (ModelAdapterChain) cacheChains.get(ModelAdapterChain.class);
    }

    private static JsonDataCacheChain getJsonDataChain() {
        if (cacheChains.get(JsonDataCacheChain.class) == null) {
            initChains();
        }
        return (JsonDataCacheChain) cacheChains.get(JsonDataCacheChain.class);
    }

    private static void initChains() {
        // Links are wired model adapter, then memory, then JSON, then database; each put below
        // overwrites any earlier link of that class.
        final ICacheChain modelAdapter = new ModelAdapterChain();
        final ICacheChain memory = new MemoryCacheChain();
        final ICacheChain json = new JsonDataCacheChain();
        final ICacheChain db = new DatabaseCacheChain();

        modelAdapter.setNextChain(memory);
        memory.setNextChain(json);
        json.setNextChain(db);

        cacheChains.put(ModelAdapterChain.class, modelAdapter);
        cacheChains.put(MemoryCacheChain.class, memory);
        cacheChains.put(JsonDataCacheChain.class, json);
        cacheChains.put(DatabaseCacheChain.class, db);
    }

    private static void shrinkCapacity() {
        if (debugEnabled) {
            Log.i(logTag, "shrinkCapacity");
        }
        // Builds a separate database-then-JSON pair, not the links stored in cacheChains, and
        // calls remove on it with an empty id list.
        final ICacheChain database = new DatabaseCacheChain();
        final ICacheChain json = new JsonDataCacheChain();
        database.setNextChain(json);
        database.remove(Collections.<String>emptyList());
    }

    /**
     * Derives Fresco's encoded-image cache key for the URL and reports whether the main or the
     * small-image disk cache holds it; memory caches are not consulted.
     */
    public static boolean hasImageCache(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }

        final CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(uri), context);
        return ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)
                || ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey);
    }

    /**
     * Checks the main disk cache before the small-image cache and returns the backing file of the
     * first hit, or null when the URL is empty or neither cache has the key. The cast expects the
     * disk cache resource to be a FileBinaryResource.
     */
    public static File getImageCacheFile(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return null;
        }

        final CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(uri), context);
        File file = null;
        if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
            file = ((FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey)).getFile();
        } else if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey)) {
            file = ((FileBinaryResource) ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(cacheKey)).getFile();
        }

        return file;
    }

    /**
     * Returns the Base64 text of the file, or an empty string when file is null or opening or
     * reading it throws; the buffer is sized from file.length() cast to int.
     */
    public static String encodeFileToBase64(File file) {
        String base64File = "";
        if (file == null) {
            return base64File;
        }
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            fileInputStream.read(buffer);
            fileInputStream.close();
            base64File = Base64Util.encode(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return base64File;
    }
}
