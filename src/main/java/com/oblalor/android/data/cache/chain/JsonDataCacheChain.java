/*
 * Stores each wrapper model's serialized bytes as a file under the app's files directory and
 * deletes those files, doing both on low-priority pool threads. Saves are forwarded to the next
 * link at once, but removals are not forwarded. Paths come from getCacheFile under
 * pre_data_cache/<version code>/car_source_detail, so each app version uses its own directory. A
 * key that would resolve outside that directory yields null.
 */
package com.oblalor.android.data.cache.chain;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.data.cache.model.AbsDetailBaseModel;
import com.oblalor.android.data.cache.model.WrapperDetailModel;
import com.oblalor.android.data.task.PriorityScheduler;
import com.oblalor.android.data.task.ThreadPriority;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.FileHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 把接口返回的JSON字符串缓存到文件中
 */
public class JsonDataCacheChain implements ICacheChain {

    private static final String TAG = JsonDataCacheChain.class.getSimpleName();

    private ICacheChain nextChain;

    @Override
    public void setNextChain(ICacheChain nextChain) {
        this.nextChain = nextChain;
    }

    @Override
    public boolean save(List<? extends AbsDetailBaseModel> wrapperList, Object... collection) {
        if (EmptyUtil.isEmpty(wrapperList)) {
            return false;
        }
        // This only queues the file writes. The same list goes to the next link immediately, and
        // this method returns that link's result.
        saveInBackground(wrapperList);
        return nextChain.save(wrapperList);
    }

    @Override
    public boolean remove(List<String> keys, Object... collection) {
        if (EmptyUtil.isEmpty(keys)) {
            return false;
        }

        // Returns true as soon as the delete is queued. The keys are not passed on to the next
        // link.
        PriorityScheduler.getPool().submit(() -> deleteFiles(keys), ThreadPriority.PRIORITY_LOW);
        return true;
    }

    private void deleteFiles(List list) {
        // A list of exactly one key does not delete that key's file. Instead it clears every entry
        // under pre_data_cache whose name differs from the current version code, i.e. directories
        // belonging to other app versions.
        if (list.size() == 1) {
            File dir = getCacheRootDir();
            if (dir != null && dir.exists()) {
                for (File file : dir.listFiles()) {
                    if (!file.getName().equals(String.valueOf(PackageUtil.getVersionCode()))) {
                        FileHelper.deleteDirWithFile(file);
                    }
                }
            }
        } else {
            // With two or more keys, each key's own file under the current version directory is
            // deleted.
            for (String key : (List<String>) list) {
                FileHelper.deleteDirWithFile(getCacheFile(key));
            }
        }
    }

    private void saveInBackground(List<? extends AbsDetailBaseModel> wrapperList) {
        if (!EmptyUtil.isEmpty(wrapperList)) {
            PriorityScheduler.getPool().submit(() -> writeFiles(wrapperList), ThreadPriority.PRIORITY_LOW);
        }
    }

    private void writeFiles(List wrapperList) {
        for (WrapperDetailModel model : (List<WrapperDetailModel>) wrapperList) {
            // Disabled models are skipped; MemoryCacheChain disables those whose hash matched the
            // copy already in memory.
            if (!model.isEnabled()) {
                continue;
            }

            byte[] data = model.getData();
            File dstFile = getCacheFile(model.getCacheKey());
            // Null means there was no application context, or the key escaped the cache directory.
            if (dstFile == null) {
                continue;
            }
            boolean result = FileHelper.writeFileFromBytesByChannel(dstFile, data, false, true);
            if (result && DLog.DEBUG) {
                DLog.d(TAG, "writeFileFromBytesByChannel " + dstFile.getAbsolutePath() + " success.");
            }
        }
    }

    /**
     * 获取序列化的详情页缓存目标文件
     *
     * @param cacheKey 缓存时使用的KEY
     *
     * @return 详情页对应缓存文件
     */
    public File getAllCacheFile(String cacheKey) {
        StringBuilder path = new StringBuilder();

        path.append("all");

        // An empty key leaves just "all", so the result is the all directory itself.
        if (!TextUtils.isEmpty(cacheKey)) {
            path.append(File.separator);
            path.append(cacheKey);
        }

        return getCacheFile(path.toString());
    }

    /**
     * 获取序列化的详情页缓存目标文件
     *
     * @param cacheKey 缓存时使用的KEY
     *
     * @return 详情页对应缓存文件
     */
    public File getCacheFile(String cacheKey) {
        Context context = Common.getInstance().getApplicationContext();
        if (context == null) {
            return null;
        }

        StringBuilder path = new StringBuilder();

        path.append(context.getFilesDir());
        path.append(File.separator);
        path.append("pre_data_cache");
        path.append(File.separator);
        path.append(PackageUtil.getVersionCode());
        path.append(File.separator);
        path.append("car_source_detail");

        File baseDir = new File(path.toString());

        // baseDir was captured before the key is appended, so it stays the directory the result
        // must fall inside.
        if (!TextUtils.isEmpty(cacheKey)) {
            path.append(File.separator);
            path.append(cacheKey);
        }

        String targetFile = path.toString();
        File dstFile = new File(targetFile);

        // Canonical paths resolve "..", so a key such as "../x" lands outside baseDir and returns
        // null. An empty key returns baseDir without this check.
        if (!TextUtils.isEmpty(cacheKey) && !isInsideDir(baseDir, dstFile)) {
            return null;
        }

        return dstFile;
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // The trailing separator stops a sibling such as car_source_detail2 from passing the
            // prefix test. An I/O failure counts as outside.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private File getCacheRootDir() {
        Context context = Common.getInstance().getApplicationContext();
        if (context == null) {
            return null;
        }

        // This is the parent of all version directories, one level above the version directory
        // that getCacheFile builds.
        String rootPath = context.getFilesDir() + File.separator
                + "pre_data_cache";
        return new File(rootPath);
    }

    /**
     * 异步清除all目录下的缓存
     */
    public void clearAllAsync() {
        PriorityScheduler.getPool().submit(this::deleteAllFiles);
    }

    /**
     * 清除all目录下的缓存
     */
    private void deleteAllFiles() {
        FileHelper.deleteDirWithFile(getAllCacheFile(""));
    }

    /**
     * 清除详情缓存
     */
    public void clearDetailCache() {
        // A null key yields the whole car_source_detail directory of the current version, so this
        // deletes every detail file, the all subdirectory included.
        FileHelper.deleteDirWithFile(getCacheFile((String) null));
    }
}
