/*
 * Persists preloaded page data as JSON files at files/pre_data_cache/<app version
 * name>/<name>.cache and reads them back into model classes registered per cache name in a static
 * map that the lazily created singleton fills. Store and load are gated by an A/B flag checked
 * before any argument validation; the async variants hand work to a background thread and report
 * through callbacks that are skipped when null. A store compares the MD5 of the new JSON with the
 * file on disk and writes only when they differ. A separate shared-preference timestamp tracks
 * whether sale data is more than a week old.
 */
package com.oblalor.android.data.cache;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.awesome.utils.text.HashingStringUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.oblalor.android.data.interf.OnLoadDataListener;
import com.oblalor.android.data.interf.OnStoreDataListener;
import com.oblalor.android.network.model.DealRecordsModel;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.home.BannerInfo;
import com.oblalor.android.network.model.home.HomeDataModel;
import com.oblalor.android.network.model.sell.SellDetailModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.FileHelper;
import com.cylavik.framework.core.preference.SharePreferenceManager;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 预加载数据的本地缓存
 */
public class CacheDataSingleton {
    private static final String logTag = CacheDataSingleton.class.getSimpleName();

    private static final boolean debugEnabled = DLog.DEBUG;

    /**
     * Maps each registered cache name to the class its file is parsed into; it is static but
     * filled by the constructor, and clearAllLocalCache deletes files only for the names it holds.
     */
    private static final Map<String, Class> cacheTypes = new ConcurrentHashMap<>(8);

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile CacheDataSingleton instance = null;

    private CacheDataSingleton() {
        registerCacheTypes();
    }

    public static CacheDataSingleton getInstance() {
        if (instance == null) {
            synchronized (CacheDataSingleton.class) {
                if (instance == null) {
                    instance = new CacheDataSingleton();
                }
            }
        }
        return instance;
    }

    private void registerCacheTypes() {
        // Only these five names get a parsed result from loadLocalData; clientc_banner holds a
        // JSON array of BannerInfo rather than a single object.
        cacheTypes.put("clientc_option_content", HomeDataModel.class);
        cacheTypes.put("clientc_banner", BannerInfo.class);
        cacheTypes.put("clientc_post_getcarlist", ListPageModel.class);
        cacheTypes.put("clientc_selldetail_selldetainfo", SellDetailModel.class);
        cacheTypes.put("clientc_selldetail_records", DealRecordsModel.class);
    }

    /**
     * 是否灰度打开了预加载
     *
     * @return true 打开了预加载
     */
    public boolean isAbTestEnabled() {
        return AbTestServiceImpl.getInstance().isDataCacheEnabled();
    }

    /**
     * 距上次请求是否已超过一周
     *
     * @return true 应该请求数据
     */
    public boolean isSaleDataExpired(Context context) {
        // A missing key reads as zero, so diff becomes the whole current time and counts as
        // expired; a negative diff, where the stored time lies in the future, also counts as
        // expired. The threshold is 7 × 24 × 3600 × 1000 = 604,800,000 ms.
        final long diff = System.currentTimeMillis() - SharePreferenceManager.getInstance(context).getLongWithZeroDefault("sale_last_request_time");
        return (diff >= 7 * 24 * 3600 * 1000L || diff < 0);
    }

    /**
     * 请求成功之后更新时间
     *
     * @param context 上下文
     */
    public void updateSaleRequestTime(Context context) {
        // Stores the wall-clock time that isSaleDataExpired subtracts from.
        SharePreferenceManager.getInstance(context).putLong4("sale_last_request_time", System.currentTimeMillis());
    }

    /**
     * 删除预加载缓存
     *
     * @param context      上下文
     * @param cacheKeyName 缓存key
     */
    public void deleteLocalCache(Context context, String cacheKeyName) {
        // The path is built under the current version's directory, so files written under an
        // earlier version name are not touched.
        String cacheFilePath = this.getCacheFilePath(context, cacheKeyName);
        // The file is deleted only when the write-external-storage permission is granted.
        if (PermissionUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            File file = new File(cacheFilePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 异步写入数据持久化
     *
     * @param context         the context instance.
     * @param objectDataModel object data model.
     * @param cacheFileName   the cacheFileName of the cache.
     * @param callback        the store data callback.
     */
    public void asyncStoreData(final Context context, final Object objectDataModel, final String cacheFileName, final OnStoreDataListener callback) {

        // The flag is checked first, so while it is off invalid arguments are not rejected and the
        // callback just receives false.
        if (!AbTestServiceImpl.getInstance().isDataCacheEnabled()) {
            //ab 没打开
            notifyStoreResult(callback, false, "gzc_data_cache_ab is 1");
            return;
        }

        if (context == null) {
            throw new NullPointerException("The context instance is null, please ensure the context instance.");
        }

        if (objectDataModel == null) {
            throw new NullPointerException("The objectDataModel instance is null, please ensure the objectDataModel instance.");
        }

        if (TextUtils.isEmpty(cacheFileName)) {
            throw new IllegalArgumentException("The cacheFileName is illegal, please ensure the cacheFileName.");
        }

        if (debugEnabled) {
            DLog.info(logTag, "Start asyncStoreDataToLocal, the cacheFileName : " + cacheFileName);
        }

        // The callback is invoked on the background thread, not the caller's.
        ThreadManager.runOnBackground(() -> storeDataToLocal(objectDataModel, callback, context, cacheFileName));
    }

    /**
     * store data to local
     */
    private void storeDataToLocal(Object objectDataModel, OnStoreDataListener callback, Context context, String cacheFileName) {
        try {
            final String jsonStr = JSON.toJSONString(objectDataModel);
            if (TextUtils.isEmpty(jsonStr)) {
                DLog.warn(logTag, "The jsonStr is null or empty, please check the objectDataModel is valid.");
                notifyStoreResult(callback, false, "JSON.toJSONString(objectDataModel) is null.");
                return;
            }

            String cacheFilePath = getCacheFilePath(context, cacheFileName);
            boolean isSameMd5 = false;
            // The existing file, if any, is read so its bytes can be hashed against the new JSON;
            // a null read counts as no file and forces a write.
            final byte[] localJsonBytes = FileHelper.readBytesFromPath(cacheFilePath);
            if (localJsonBytes != null) {
                try {
                    String jsonStrMd5 = HashingStringUtil.ofString(jsonStr).md5().hex();
                    String localJsonStrMd5 = HashingStringUtil.ofBytes(localJsonBytes).md5().hex();
                    // Hashes are compared case-insensitively; if hashing throws, isSameMd5 stays
                    // false and the file is rewritten.
                    isSameMd5 = jsonStrMd5.equalsIgnoreCase(localJsonStrMd5);
                    if (debugEnabled) {
                        DLog.debug(logTag, "jsonStrMd5 : " + jsonStrMd5 + ", " + "localJsonStrMd5 : " + localJsonStrMd5 + ", " + "isSameMd5 : " + isSameMd5);
                    }
                } catch (Exception e) {
                    DLog.error(logTag, e.getMessage());
                }
            }

            // 存在本地且和线上一样的不存储
            if ((localJsonBytes == null) || !isSameMd5) {
                // getBytes uses the platform default charset, UTF-8 on Android, which matches the
                // UTF-8 decode of the banner in loadLocalData.
                if (FileHelper.writeFileFromBytesByChannel(cacheFilePath, jsonStr.getBytes(), false, true)) {
                    if (debugEnabled) {
                        DLog.debug(logTag, "writeFileFromBytesByChannel success, cacheFileName : " + cacheFileName);
                    }
                    notifyStoreResult(callback, true, "success", cacheFileName);
                } else {
                    if (debugEnabled) {
                        DLog.warn(logTag, "writeFileFromBytesByChannel failed, cacheFileName : " + cacheFileName);
                    }
                    notifyStoreResult(callback, false, "failed", cacheFileName);
                }
            } else {
                if (debugEnabled) {
                    DLog.warn(logTag, "Do not writeFileFromBytesByChannel, cacheFileName : " + cacheFileName);
                }
                // Identical data is reported with status false, the same status as a failed write;
                // only the message tells the two apart.
                notifyStoreResult(callback, false, "Local data and network data are the same.", cacheFileName);
            }
        } catch (Exception e) {
            DLog.error(logTag, e.getMessage());
            // Any exception, including one from serialization, reports false with the exception
            // message and no extra.
            notifyStoreResult(callback, false, e.getMessage());
        }
    }

    /**
     * asynchronously load local data.
     *
     * @param context       the context instance.
     * @param cacheFileName the cacheFileName of the cache.
     * @param callback      the load data callback.
     */
    public void asyncLoadLocalData(final Context context, final String cacheFileName, final OnLoadDataListener callback) {

        if (!AbTestServiceImpl.getInstance().isDataCacheEnabled()) {
            //ab 没打开
            notifyLoadResult(callback, false, "gzc_data_cache_ab is 1");
            return;
        }

        if (context == null) {
            throw new NullPointerException("The context instance is null, please ensure the context instance.");
        }

        if (TextUtils.isEmpty(cacheFileName)) {
            throw new IllegalArgumentException("The cacheFileName is illegal, please ensure the cacheFileName.");
        }

        if (debugEnabled) {
            DLog.debug(logTag, "Start asyncLoadLocalData, the cacheFileName : " + cacheFileName);
        }

        // loadLocalData repeats the flag and argument checks on the background thread.
        ThreadManager.runOnBackground(() -> loadLocalDataTask(context, cacheFileName, callback));
    }

    /**
     * load local data task.
     *
     * @param context       the context instance.
     * @param cacheFileName the cacheFileName of the cache.
     * @param callback      the load data callback.
     */
    private void loadLocalDataTask(final Context context, final String cacheFileName, final OnLoadDataListener callback) {
        loadLocalData(context, cacheFileName, callback);
    }

    /**
     * load local data
     */
    public void loadLocalData(final Context context, final String cacheFileName, final OnLoadDataListener callback) {

        if (!AbTestServiceImpl.getInstance().isDataCacheEnabled()) {
            //ab 没打开
            notifyLoadResult(callback, false, "gzc_data_cache_ab is 1");
            return;
        }

        if (context == null) {
            throw new NullPointerException("The context instance is null, please ensure the context instance.");
        }

        if (TextUtils.isEmpty(cacheFileName)) {
            throw new IllegalArgumentException("The cacheFileName is illegal, please ensure the cacheFileName.");
        }

        try {
            //判断是文件是否存在
            final byte[] localJsonBytes = FileHelper.readBytesFromPath(getCacheFilePath(context, cacheFileName));
            if (localJsonBytes == null) {
                if (debugEnabled) {
                    DLog.warn(logTag, "The localJsonBytes is null, the cacheFileName : " + cacheFileName);
                }
                notifyLoadResult(callback, false, null);
                return;
            }

            if (cacheTypes.containsKey(cacheFileName)) {
                if ("clientc_banner".equals(cacheFileName)) {
                    // The banner file is decoded as UTF-8 and parsed as a list of BannerInfo; the
                    // other registered names are parsed from the raw bytes into a single object of
                    // their class.
                    notifyLoadResult(callback, true, JSONArray.parseArray(new String(localJsonBytes, "UTF-8"), cacheTypes.get(cacheFileName)));
                } else {
                    notifyLoadResult(callback, true, JSONObject.parseObject(localJsonBytes, (Type) cacheTypes.get(cacheFileName)));
                }
            } else {
                notifyLoadResult(callback, true, null);
            }

        } catch (JSONException e) {
            DLog.error(logTag, e.getMessage());
            notifyLoadResult(callback, false, e);
        } catch (Exception e) {
            DLog.error(logTag, e.getMessage());
            notifyLoadResult(callback, false, e);
        }
    }

    /**
     * 清除所有缓存数据
     */
    public void clearAllLocalCache() {
        // Resolves paths against the application context, so no caller context is needed.
        for (String key : cacheTypes.keySet()) {
            FileHelper.deleteFile(getCacheFilePath(Common.getInstance().getAppContext(), key));
        }
    }

    private String getCacheFilePath(Context context, String cacheFileName) {
        // Returns null for a null context or empty name; the version-name segment keeps caches
        // written by different app versions apart.
        if ((context != null) && !TextUtils.isEmpty(cacheFileName)) {
            return context.getFilesDir() + File.separator + "pre_data_cache" + File.separator + PackageUtil.getVersionName() + File.separator + cacheFileName + ".cache";
        } else {
            return null;
        }
    }

    /**
     * Extras are forwarded as given; storeDataToLocal passes the cache name with write outcomes
     * and nothing with earlier failures.
     */
    private void notifyStoreResult(OnStoreDataListener callback, boolean status, String msg, Object... extra) {
        if (callback != null) {
            callback.onStored(status, msg, extra);
        }
    }

    private void notifyLoadResult(OnLoadDataListener callback, boolean status, Object result, Object... extra) {
        if (callback != null) {
            callback.onResult(status, result, extra);
        }
    }
}
