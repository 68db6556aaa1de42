/*
 * Caches parsed network data as JSON files on disk, one file per cache name under a directory for
 * the current app version. Stores are serialized with fastjson on a background thread, and the
 * write is skipped when the file's MD5 already matches the new JSON. Loads read the file and parse
 * it into the model class registered for that name in modelTypes. A remote flag read through
 * ABService can disable both paths. Every outcome, including rejections, is reported through an
 * optional listener rather than a return value.
 */
package com.torsavex.cylavik.bls.common.data.cache;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.text.HashingStringUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.bls.common.data.cache.interf.OnLoadDataListener;
import com.torsavex.cylavik.bls.common.data.cache.interf.OnStoreDataListener;
import com.torsavex.cylavik.bls.common.model.ListPageModel;
import com.torsavex.cylavik.bls.common.utils.DLog;
import com.torsavex.cylavik.bls.common.utils.FileHelper;
import com.torsavex.cylavik.mp.api.ABService;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CacheDataSingleton {
    private static final String tag = CacheDataSingleton.class.getSimpleName();
    /**
     * Read once when the class loads; it gates only the extra log lines.
     */
    private static final boolean debugEnabled = DLog.DEBUG;
    // 缓存文件名称与数据模型的映射关系
    private static final Map<String, Class> modelTypes = new ConcurrentHashMap<>(8);

    /**
     * volatile, together with the double check in getInstance, makes sure other threads see a
     * fully built instance.
     */
    private static volatile CacheDataSingleton instance = null;

    private CacheDataSingleton() {
        // Fills the static name-to-class map; only names listed there are parsed on load or
        // deleted by clearAllCache.
        initModelTypes();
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

    private void initModelTypes() {
        // The single registered cache name; a load of any other name that finds a file reports
        // success with null data.
        modelTypes.put("clientc_post_getcarlist", ListPageModel.class);
    }

    /**
     * 根据云控 gzc_data_cache_ab 判断 数据缓存开关 是否可以执行
     */
    public boolean isCacheEnabled() {
        //云控 gzc_data_cache_ab 值： 0-开 1-关 ，此处默认为开
        return Common.getInstance().getService(ABService.class).isBeaconEnabledOrDefault("gzc_data_cache_ab", true);
    }

    /**
     * 异步将数据回写到本地
     *
     * @param context         context 上下文
     * @param objectDataModel objectDataModel 解析后的数据对象
     * @param cacheFileName   cacheFileName 硬盘缓存的文件名称
     * @param onLoadDataListener OnStoreDataListener
     */
    public void storeDataAsync(Context context, Object objectDataModel, String cacheFileName, OnStoreDataListener onLoadDataListener) {
        // The flag is checked before the arguments, so when caching is off a null context or empty
        // name is reported as a failure, not thrown.
        if (!isCacheEnabled()) {
            notifyStoreResult(onLoadDataListener, false, "gzc_data_cache_ab is 1");
            return;
        }

        // Bad arguments throw on the caller's thread before any background work starts.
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
            DLog.info(tag, "Start asyncStoreDataToLocal, the cacheFileName : " + cacheFileName);
        }

        // The write and every listener callback for it run on the background thread, so a listener
        // that updates UI must switch threads itself.
        ThreadManager.runInBackground(() -> storeDataToLocal(objectDataModel, onLoadDataListener, context, cacheFileName));
    }

    /**
     * 在后台线程将数据回写到本地
     */
    private void storeDataToLocal(Object objectDataModel, OnStoreDataListener onLoadDataListener, Context context, String cacheFileName) {
        try {
            // The model is serialized with fastjson; an empty result is reported as failure and
            // nothing is written.
            String jsonStr = JSON.toJSONString(objectDataModel);
            if (TextUtils.isEmpty(jsonStr)) {
                DLog.warn(tag, "The jsonStr is null or empty, please check the objectDataModel is valid.");
                notifyStoreResult(onLoadDataListener, false, "JSON.toJSONString(objectDataModel) is null.");
                return;
            }

            boolean isSameMd5 = false;
            String cacheFilePath = getCacheFilePath(context, cacheFileName);

            // 计算需要写回的 json 和 原文件中的 json 字符串内容的 md5 值
            byte[] localJsonStrBytes = FileHelper.readFileBytes(cacheFilePath);
            // A missing or unreadable file skips hashing and leads straight to a write.
            if (localJsonStrBytes != null) {
                try {
                    String jsonStrMd5 = HashingStringUtil.ofString(jsonStr).md5().hex();
                    String localJsonStrMd5 = HashingStringUtil.ofBytes(localJsonStrBytes).md5().hex();

                    // Hex digests may differ in case, so they are compared ignoring case; if
                    // hashing throws, isSameMd5 stays false and the file is rewritten.
                    isSameMd5 = jsonStrMd5.equalsIgnoreCase(localJsonStrMd5);

                    if (DLog.DEBUG) {
                        DLog.debug(tag, "jsonStrMd5 : " + jsonStrMd5 + ", localJsonStrMd5 : " + localJsonStrMd5 + ", isSameMd5 : " + isSameMd5);
                    }
                } catch (Exception e) {
                    DLog.error(tag, e.getMessage());
                }
            }

            // Identical content counts as a failure with a reason and the file name as extra, so
            // callers can tell "unchanged" apart from a write error only by the message.
            if (localJsonStrBytes != null && isSameMd5) {
                if (debugEnabled) {
                    DLog.warn(tag, "Do not writeFileFromBytesByChannel, cacheFileName : " + cacheFileName);
                }
                notifyStoreResult(onLoadDataListener, false, "Local data and network data are the same.", cacheFileName);
                return;
            }

            // getBytes uses the platform charset, which is UTF-8 on Android and matches the UTF-8
            // decoding used for the banner case on load.
            if (FileHelper.writeBytes(cacheFilePath, jsonStr.getBytes(), false, true)) {
                if (debugEnabled) {
                    DLog.debug(tag, "writeFileFromBytesByChannel success, cacheFileName : " + cacheFileName);
                }
                notifyStoreResult(onLoadDataListener, true, "success", cacheFileName);
            } else {
                if (debugEnabled) {
                    DLog.warn(tag, "writeFileFromBytesByChannel failed, cacheFileName : " + cacheFileName);
                }
                notifyStoreResult(onLoadDataListener, false, "failed", cacheFileName);
            }
        } catch (Exception e) {
            DLog.error(tag, e.getMessage());
            // Any exception from serialization or file access becomes a failure callback carrying
            // the exception message, without the file name.
            notifyStoreResult(onLoadDataListener, false, e.getMessage());
        }
    }

    /**
     * 异步磁盘读取
     *
     * @param context          上下文
     * @param cacheFileName    硬盘缓存的文件名称
     * @param onLoadDataListener OnLoadDataListener 数据读取完成的监听
     */
    public void loadDataAsync(Context context, String cacheFileName, OnLoadDataListener onLoadDataListener) {
        if (!isCacheEnabled()) {
            notifyLoadResult(onLoadDataListener, false, "gzc_data_cache_ab is 1");
            return;
        }

        if (context == null) {
            throw new NullPointerException("The context instance is null, please ensure the context instance.");
        }

        if (TextUtils.isEmpty(cacheFileName)) {
            throw new IllegalArgumentException("The cacheFileName is illegal, please ensure the cacheFileName.");
        }

        if (debugEnabled) {
            DLog.debug(tag, "Start asyncLoadLocalData, the cacheFileName : " + cacheFileName);
        }

        // Checks run on the caller's thread here, and loadDataLocal checks them again on the
        // background thread.
        ThreadManager.runInBackground(() -> loadDataInBackground(context, cacheFileName, onLoadDataListener));
    }

    /**
     * 在后台加载数据
     */
    private void loadDataInBackground(Context context, String cacheFileName, OnLoadDataListener onLoadDataListener) {
        loadDataLocal(context, cacheFileName, onLoadDataListener);
    }

    /**
     * 同步磁盘读取
     *
     * @param context          上下文
     * @param cacheFileName    硬盘缓存的文件名称
     * @param onLoadDataListener OnLoadDataListener 数据读取完成的监听
     */
    public void loadDataLocal(Context context, String cacheFileName, OnLoadDataListener onLoadDataListener) {
        // Runs on the calling thread, so a caller invoking it directly blocks on file I/O and JSON
        // parsing.
        if (!isCacheEnabled()) {
            notifyLoadResult(onLoadDataListener, false, "gzc_data_cache_ab is 1");
            return;
        }

        if (context == null) {
            throw new NullPointerException("The context instance is null, please ensure the context instance.");
        }

        if (TextUtils.isEmpty(cacheFileName)) {
            throw new IllegalArgumentException("The cacheFileName is illegal, please ensure the cacheFileName.");
        }

        try {
            String cacheFilePath = getCacheFilePath(context, cacheFileName);

            byte[] localJsonBytes = FileHelper.readFileBytes(cacheFilePath);
            if (localJsonBytes != null) {
                // Without a registered model class the bytes are not parsed, and the listener gets
                // success with null data.
                if (modelTypes.containsKey(cacheFileName)) {
                    // The name clientc_banner is parsed as a JSON array of the registered class;
                    // every other registered name is parsed as one object.
                    if ("clientc_banner".equals(cacheFileName)) {
                        notifyLoadResult(onLoadDataListener, true, JSONArray.parseArray(new String(localJsonBytes, "UTF-8"),modelTypes.get(cacheFileName)));
                    }else{
                        notifyLoadResult(onLoadDataListener, true,JSONObject.parseObject(localJsonBytes, modelTypes.get(cacheFileName)));
                    }
                } else {
                    notifyLoadResult(onLoadDataListener, true, null);
                }
            } else {
                if (debugEnabled) {
                    DLog.warn(tag, "The localJsonBytes is null, the cacheFileName : " + cacheFileName);
                }
                // A missing file is a failure with null data, unlike an unregistered name, which
                // is a success with null data.
                notifyLoadResult(onLoadDataListener, false, null);
            }
        } catch (JSONException e) {
            DLog.error(tag, e.getMessage());
            notifyLoadResult(onLoadDataListener, false, e);
        } catch (Exception e) {
            DLog.error(tag, e.getMessage());
            notifyLoadResult(onLoadDataListener, false, e);
        }
    }

    /**
     * 清除全部缓存
     */
    public void clearAllCache() {
        // ConcurrentHashMap key sets allow iteration without locking; only registered names are
        // deleted, and files from older app-version directories stay.
        Set<String> keys = modelTypes.keySet();
        for (String cacheFileName : keys) {
            FileHelper.deleteFile(getCacheFilePath(Common.getInstance().getContext(), cacheFileName));
        }
    }

    /**
     * 获取缓存文件路径信息
     *
     * @param context       上下文
     * @param cacheFileName 缓存文件名称
     * @return 返回缓存文件路径信息
     */
    private String getCacheFilePath(Context context, String cacheFileName) {
        // Returns null for a null context or an empty name.
        if (context == null || TextUtils.isEmpty(cacheFileName)) {
            return null;
        }

        // filesDir + "/pre_data_cache/" + appVersion + "/" + cacheFileName + ".cache"
        return context.getFilesDir() + File.separator + "pre_data_cache" + File.separator + PackageUtil.getVersionName() +
                File.separator + cacheFileName + ".cache";
    }

    /**
     * Forwards the optional extras, such as the cache file name, and does nothing when no listener
     * was given.
     */
    private void notifyStoreResult(OnStoreDataListener onLoadDataListener, boolean success, String message, Object... extra) {
        if (onLoadDataListener != null) {
            onLoadDataListener.onStoreResult(success, message, extra);
        }
    }

    /**
     * The data argument carries the parsed model on success, and null or the thrown exception on
     * failure.
     */
    private void notifyLoadResult(OnLoadDataListener onLoadDataListener, boolean success, Object data, Object... extra) {
        if (onLoadDataListener != null) {
            onLoadDataListener.onResult(success, data, extra);
        }
    }
}
