/*
 * Chooses where 3D (".3d") and VR (".vr") cache files live and what they are called, and prunes
 * those directories. Names are MD5 hex of the URL, with a "3d_all" prefix for 3D, unless a fixed
 * name is configured or the URL is already local. Directories come from configured paths, else a
 * subfolder of the external cache dir, else the shared default download dir. forceRemoveAll and
 * cleanExpiredFiles do their work on a background thread and post listener callbacks to the main
 * thread. Instances come only from Builder, and the constructor rejects non-positive limits.
 */
package com.torsavex.awesome.vr;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.awesome.file.download.utils.CommonUtils;
import com.torsavex.awesome.file.storage.FileHelper;
import com.torsavex.awesome.file.storage.hash.HashingString;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.awesome.vr.model.VrCleanFileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Vr图片文件管理控制器
 * <p>
 * 设置默认缓存文件有效期 {@link #DEFAULT_VALID_DATE 3个月}
 * <p>
 * 设置默认缓存文件最大数量 {@link #DEFAULT_FILE_COUNT 60 * 60张}
 */
public class VrPhotoFileController {
    // 3个月
    public static long DEFAULT_VALID_DATE = 90L * 24 * 60 * 60 * 1000;

    // 3600
    public static int DEFAULT_FILE_COUNT = 60 * 60;

    // 缓存文件有效期
    private final long maxValidDate;

    // 缓存文件最大数量
    private final int maxFileCount;

    /**
     * Optional directory overrides; null or empty means the getters fall back to their default
     * lookup.
     */
    private final String cacheDir;
    private final String vrCacheDir;

    /**
     * Optional fixed names; when set, every URL maps to this one name and local URLs are no longer
     * returned as they are.
     */
    private final String fileName3d;
    private final String fileNameVr;

    private VrPhotoFileController(Builder builder) {
        this.cacheDir = builder.cacheDir;
        this.vrCacheDir = builder.vrCacheDir;
        this.fileName3d = builder.fileName3d;
        this.fileNameVr = builder.fileNameVr;

        this.maxFileCount = builder.maxFileCount;
        this.maxValidDate = builder.maxValidDate;

        // Checked after all fields are copied, so an invalid Builder makes build() throw.
        if (maxFileCount <= 0) {
            throw new IllegalArgumentException("The maxFileCount must be a positive number");
        }

        if (maxValidDate <= 0) {
            throw new IllegalArgumentException("The maxValidDate must be a positive number");
        }
    }

    /**
     * 获取缓存文件，只是生成缓存文件名字，不创建
     */
    public String get3dFileName(String url) {
        if (!TextUtils.isEmpty(fileName3d)) {
            return fileName3d;
        }
        // 如果是本地路径或以FILE协议开头 直接返回原值
        if (url.startsWith(File.separator) || url.toLowerCase().startsWith("file://")) {
            return url;
        }
        // The "3d_all" prefix makes the 3D hash differ from the VR hash of the same URL, on top of
        // the different suffix.
        return HashingString.ofString("3d_all" + url).md5().toHex() + ".3d";
    }

    /**
     * 获取缓存文件，只是生成缓存文件名字，不创建
     */
    public String getVrFileName(String url) {
        if (!TextUtils.isEmpty(fileNameVr)) {
            return fileNameVr;
        }
        // 如果是本地路径或以FILE协议开头 直接返回原值
        if (url.startsWith(File.separator) || url.toLowerCase().startsWith("file://")) {
            return url;
        }
        return HashingString.ofString(url).md5().toHex() + ".vr";
    }

    /**
     * 获取 三维图片缓存目录
     */
    public File getCacheDir(Context context) {
        if (!TextUtils.isEmpty(cacheDir)) {
            return new File(cacheDir);
        }
        // 外置存储 xxx/Android/data/包名/cache/.3d
        File cacheDir = context.getExternalCacheDir();
        // getExternalCacheDir can return null when external storage is unavailable, so it falls
        // back to the shared download dir.
        if (cacheDir != null && cacheDir.exists()) {
            return new File(cacheDir.getAbsolutePath(), ".3d");
        }

        // This shared directory is also the fallback of getVrCacheDir; doForceRemove compares
        // against it so it is never deleted.
        return new File(CommonUtils.getInstance().getDefaultDownloadDir(context));
    }

    /**
     * 获取 VR缓存图片存储目录
     */
    public File getVrCacheDir(Context context) {
        if (!TextUtils.isEmpty(vrCacheDir)) {
            return new File(vrCacheDir);
        }
        // 外置存储 xxx/Android/data/包名/cache/.vr
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null && cacheDir.exists()) {
            return new File(cacheDir.getAbsolutePath(), ".vr");
        }

        return new File(CommonUtils.getInstance().getDefaultDownloadDir(context));
    }

    /**
     * 获取缓存区是否缓存了指定的文件
     */
    public File getCachedFile(Context context, String url) {
        String fileName = getVrFileName(url);
        File file;
        if (fileName.startsWith(File.separator)) {
            file = new File(fileName);
        } else if (fileName.toLowerCase().startsWith("file://")) {
            file = new File(Uri.parse(fileName).getPath());
        } else {
            file = new File(getVrCacheDir(context), fileName);
        }
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * 强制清理所有缓存文件
     */
    public void forceRemoveAll(final Context context) {
        forceRemoveAll(context, null);
    }


    /**
     * Returns at once; removal and any callbacks happen later.
     */
    public void forceRemoveAll(final Context context, final OnForceRemoveFileListener listener) {
        ThreadManager.postToBackgroundThread(new Runnable() {
            @Override
            public void run() {
                doForceRemove(context, listener);
            }
        });
    }

    private void doForceRemove(final Context context, final OnForceRemoveFileListener listener) {
        try {
            final File sourceDir = getCacheDir(context);
            final File vrCacheDir = getVrCacheDir(context);
            final File sharedDir = new File(CommonUtils.getInstance().getDefaultDownloadDir(context));
            // The equals check short-circuits, so a directory that fell back to the shared
            // download dir is never passed to deleteRecursively; the listener is told only when
            // deletion reports success.
            boolean isDeleteSource = !sourceDir.equals(sharedDir) && FileHelper.deleteRecursively(sourceDir);
            if (isDeleteSource && null != listener) {
                ThreadManager.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFileRemoved(sourceDir.getPath());
                    }
                });
            }
            boolean isDeleteVr = !vrCacheDir.equals(sharedDir) && FileHelper.deleteRecursively(vrCacheDir);
            if (isDeleteVr && null != listener) {
                ThreadManager.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFileRemoved(vrCacheDir.getPath());
                    }
                });
            }
        } catch (Exception e) {
            // An exception ends the run quietly; any directory not yet handled gets no callback.
            e.printStackTrace();
        }
    }


    /**
     * 清理过期图片文件
     */
    public void cleanExpiredFiles(Context context) {
        cleanExpiredFiles(context, null);
    }

    /**
     * 清理过期的文件
     * 1. 对文件进行排序
     * 2. 清理超出指定最大有效日期 {@link #maxValidDate} 的文件
     * 3. 清理超出指定最大文件数量{@link #maxFileCount}的文件
     */
    public void cleanExpiredFiles(final Context context, final OnCleanedFileListener listener) {

        ThreadManager.postToBackgroundThread(new Runnable() {
            @Override
            public void run() {
                doCleanExpired(context, listener);
            }
        });
    }

    /**
     * Cleans the 3D dir before the VR dir, each with its own onCleaned call per suffix unless an
     * exception stops the run, then deletes the external cache download dir without any callback.
     */
    private void doCleanExpired(final Context context, final OnCleanedFileListener listener) {
        try {
            cleanDirectory(getCacheDir(context), ".3d", listener);
            cleanDirectory(getVrCacheDir(context), ".vr", listener);
            // 顺手把Filedownloader的图片也给清理了
            FileHelper.deleteFileByPath(CommonUtils.getInstance().getExternalCacheDownloadDir(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cleanDirectory(File directory, String suffix, OnCleanedFileListener listener) {
        final List<String> cleanedPathList = new ArrayList<>();
        // 文件夹不存在
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            // A missing directory still reports an empty list, so the listener gets one callback
            // per suffix.
            if (listener != null) {
                ThreadManager.postToMainThread(() -> notifyCleaned(listener, cleanedPathList, suffix));
            }
            return;
        }
        // Only names ending in the suffix are considered; other files in the directory are left
        // alone.
        String[] filesStrings = directory.list((dir, name) -> {
            return name.endsWith(suffix);
        });
        // 图片文件不存在
        if (filesStrings == null || filesStrings.length <= 0) {
            if (listener != null) {
                ThreadManager.postToMainThread(() -> notifyCleaned(listener, cleanedPathList, suffix));
            }
            return;
        }
        final List<VrCleanFileModel> cleanFileModels = new ArrayList<VrCleanFileModel>();
        for (String filePath : filesStrings) {
            File file = new File(directory.getPath(), filePath);
            VrCleanFileModel fileModel = VrCleanFileModel.fromAttribute(file.getPath(), file.lastModified());
            cleanFileModels.add(fileModel);
        }
        if (CollectionUtil.isEmpty(cleanFileModels)) {
            return;
        }
        // Uses VrCleanFileModel's natural order, and the next two steps depend on it: the expiry
        // pass runs only when the first entry is expired, and the count pass keeps the first
        // maxFileCount entries.
        Collections.sort(cleanFileModels);

        long now = System.currentTimeMillis();
        // 清理所有过期的有效期时间失效的文件
        if (Math.abs(now - cleanFileModels.get(0).lastModified) > maxValidDate) {
            // 清理过期文件
            Iterator<VrCleanFileModel> iterator = cleanFileModels.iterator();
            while (iterator.hasNext()) {
                VrCleanFileModel next = iterator.next();
                // Math.abs also treats timestamps far in the future as expired. Example: with the
                // 90-day limit of 7,776,000,000 ms, a file changed 100 days ago differs by
                // 8,640,000,000 ms and is deleted.
                if (Math.abs(now - next.lastModified) > maxValidDate) {
                    if (FileHelper.deleteFileByPath(next.filePath)) {
                        cleanedPathList.add(next.filePath);
                        // Only entries whose deletion succeeded leave the list; files that could
                        // not be deleted still count toward maxFileCount.
                        iterator.remove();
                    }
                }
            }
        }
        // 如果还是超过最大数量，就删除超出数量的那些元素
        if (cleanFileModels.size() > maxFileCount) {
            // Deletes every entry from index maxFileCount onward without shrinking the list.
            // Example: 3605 remaining files with the default 3600 deletes indices 3600 to 3604,
            // five files.
            for (int i = maxFileCount; i < cleanFileModels.size(); i++) {
                VrCleanFileModel next = cleanFileModels.get(i);
                if (FileHelper.deleteFileByPath(next.filePath)) {
                    cleanedPathList.add(next.filePath);
                }
            }
        }
        // The listener gets the paths removed by both passes, on the main thread.
        if (null != listener) {
            ThreadManager.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onCleaned(cleanedPathList, suffix);
                }
            });
        }
    }

    private static void notifyCleaned(OnCleanedFileListener listener, List<String> cleanedPathList, String suffix) {
        listener.onCleaned(cleanedPathList, suffix);
    }

    public interface OnForceRemoveFileListener {
        void onFileRemoved(String path);
    }

    public interface OnCleanedFileListener {
        void onCleaned(List<String> cleanedPathList, String suffix);
    }

    /**
     * Defaults are 90 days and 3600 files, with null directories and names so the controller's
     * fallbacks apply.
     */
    public static class Builder {
        private String cacheDir;
        private String vrCacheDir;

        private String fileName3d;
        private String fileNameVr;

        // 缓存文件3个月有效期
        private long maxValidDate = DEFAULT_VALID_DATE;
        // 缓存文件数量 360*10
        private int maxFileCount = DEFAULT_FILE_COUNT;

        public VrPhotoFileController build() {
            return new VrPhotoFileController(this);
        }

        public static Builder create() {
            return new Builder();
        }
    }
}
