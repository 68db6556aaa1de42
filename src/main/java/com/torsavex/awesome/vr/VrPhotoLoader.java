/*
 * Turns a list of image URLs into local files. A file is taken from disk when it is a local path
 * or a usable cached copy, otherwise DownLoadManager downloads it into the cache directory chosen
 * by VrPhotoFileController. Type 1 (exterior) uses the 3D directory and names, type 2 (interior)
 * the VR ones. Each finished file is added on the main thread to a shared results list, while a
 * per-type AtomicInteger counts completions; when the count reaches the list size the callback
 * gets onFilesLoaded. Download progress is forwarded, and only the first download failure of each
 * loadImages call is reported.
 */
package com.torsavex.awesome.vr;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.file.download.DownLoadManager;
import com.torsavex.awesome.file.download.IDownLoadCallBack;
import com.torsavex.awesome.file.download.protocol.Response;
import com.torsavex.awesome.file.download.utils.CommonUtils;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.awesome.vr.listener.LoadCallback;
import com.torsavex.awesome.vr.model.VrImageModel;
import com.torsavex.awesome.vr.model.VrLocalFileModel;
import com.torsavex.awesome.vr.model.VrPhotoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Vr缓存图片加载器
 */
public class VrPhotoLoader {

    /**
     * 全景图片缓存索引
     */
    private AtomicInteger exteriorIndex = new AtomicInteger(0);

    /**
     * 内饰图片缓存索引
     */
    private AtomicInteger interiorIndex = new AtomicInteger(0);


    /**
     * Created lazily with Builder defaults and shared by getCachedFile and loadImages.
     */
    private volatile VrPhotoFileController fileController;

    /**
     * 确保错误只回调一次
     */
    private volatile boolean errorReported = false;

    /**
     * Looks up VR-named files only, through the controller's getCachedFile.
     */
    public File getCachedFile(Context context, String imgUrl) {
        if (fileController == null) {
            fileController = VrPhotoFileController.Builder.create().build();
        }

        return fileController.getCachedFile(context, imgUrl);
    }

    /**
     * 加载全景图片
     */
    public void loadExteriorImages(final Context context, final VrPhotoModel vrPhotoModel, final LoadCallback listener) {
        // A null context or model is reported through onLoadFailed with code -1 instead of
        // throwing.
        if (context == null || vrPhotoModel == null) {
            notifyError("The vrPhotoModel is null, please ensure the instance.", "", null, listener);
            return;
        }
        loadExteriorImages(context, vrPhotoModel.mExteriorImages, listener);
    }

    /**
     * 加载全景图片
     */
    public void loadExteriorImages(final Context context, final List<VrImageModel> vrImageModels, final LoadCallback listener) {
        if (context == null || CollectionUtil.isEmpty(vrImageModels)) {
            notifyError("The vrImageModels is null, please ensure the instance.", "", null, listener);
            return;
        }

        // Type 1 selects the exterior path: 3D directory and names.
        loadImages(context, vrImageModels, 1, listener);
    }

    /**
     * 加载内饰图片
     */
    public void loadInteriorImages(final Context context, final VrPhotoModel vrPhotoModel, final LoadCallback listener) {
        if (context == null || vrPhotoModel == null) {
            notifyError("The vrPhotoModel is null, please ensure the instance.", "", null, listener);
            return;
        }
        loadInteriorImages(context, vrPhotoModel.mInteriorImages, listener);
    }

    /**
     * 加载内饰图片
     */
    public void loadInteriorImages(final Context context, final List<VrImageModel> vrImageModels, final LoadCallback listener) {
        if (context == null || CollectionUtil.isEmpty(vrImageModels)) {
            notifyError("The vrImageModels is null, please ensure the instance.", "", null, listener);
            return;
        }

        // Type 2 selects the interior path: VR directory and names.
        loadImages(context, vrImageModels, 2, listener);
    }

    /**
     * 加载图片
     */
    public void loadImages(final Context context, final List<VrImageModel> vrImageModels,
                           final int type, final LoadCallback listener) {
        if (context == null || CollectionUtil.isEmpty(vrImageModels)) {
            notifyError("The vrPhotoModel.mExteriorImages/mInteriorImages is null or size is zero, please ensure the list.", "", null, listener);
            return;
        }

        // Reset on every call so a new load can report a failure again; the flag is shared by all
        // loads running on this instance.
        errorReported = false;
        final boolean isExterior = isExterior(type);
        boolean isInterior = isInterior(type);

        final int size = vrImageModels.size();
        final int total = size;
        final List<VrLocalFileModel> results = new ArrayList<>(total);

        // Only the counter of the requested type is reset; any other type code resets neither,
        // leaving cacheDir and vrFileName null below.
        if (isExterior) {
            exteriorIndex.set(0);
        } else if (isInterior) {
            interiorIndex.set(0);
        }

        if (fileController == null) {
            fileController = VrPhotoFileController.Builder.create().build();
        }

        for (int i = 0; i < size; i++) {
            final String url = vrImageModels.get(i).imgUrl;
            // An empty URL stops the loop, but items already started keep running and may still
            // complete.
            if (TextUtils.isEmpty(url)) {
                notifyError(Response.State.INVALID_PARAMS.ordinal(), "The url is not valid, please check the url.", "", url, listener);
                return;
            }
            File cacheDir = null;
            String vrFileName = null;

            if (isExterior) {
                cacheDir = fileController.getCacheDir(context);
                vrFileName = fileController.get3dFileName(url);
            } else if (isInterior) {
                cacheDir = fileController.getVrCacheDir(context);
                vrFileName = fileController.getVrFileName(url);
            }

            // 如果指定来本地文件，直接加载，或者设置的网络图片路径已经下载成功
            File cachedFile = null;
            // When a fixed file name is configured, vrFileName is that name and not the URL, and
            // it is used as the path here.
            if (url.startsWith(File.separator) || url.toLowerCase().startsWith("file://")) {
                // For local urls the file-name helpers return the url itself, so it is used
                // as the path once any file scheme prefix is removed.
                cachedFile = new File(vrFileName.toLowerCase().startsWith("file://")
                        ? vrFileName.substring("file://".length()) : vrFileName);
            } else {
                // Remote URLs map to the generated name inside the type's cache directory.
                if (cacheDir != null && !TextUtils.isEmpty(vrFileName)) {
                    cachedFile = new File(cacheDir.getAbsolutePath(), vrFileName);
                }
            }
            final int position = i;
            // A file on disk is reused only when isAlreadyCached finds no name containing
            // vrFileName in the external cache download dir; otherwise it is downloaded again.
            if (cachedFile != null && cachedFile.exists() && !isAlreadyCached(context, vrFileName)) {
                if (isExterior) {
                    // 全景单独处理
                    if (i == 0 && null != listener) {
                        // For exterior loads, position 0 is also sent early through onFileLoaded
                        // so the first image can be shown before the whole list is ready.
                        notifySingleLoaded(position, cachedFile, listener);
                    }
                    // The counter is incremented now, on the calling thread, while the append to
                    // results happens later on the main thread.
                    addAndNotify(exteriorIndex.incrementAndGet(), total, position, cachedFile, results, listener);
                } else if (isInterior) {
                    addAndNotify(interiorIndex.incrementAndGet(), total, position, cachedFile, results, listener);
                }
                continue;
            }
            IDownLoadCallBack callBack = new DownloadCallback(url, total, position, type, results, listener);
            // The file is saved under vrFileName in cacheDir, and the outcome reaches
            // DownloadCallback.
            DownLoadManager.getInstance().download(context, url, cacheDir.getAbsolutePath(), vrFileName, "", "", false, "", callBack);
        }
    }

    /**
     * 本地缓存中是否包含当前的vrFileName 名称
     */
    private boolean isAlreadyCached(Context context, String vrFileName) {
        // Scans the directory that doCleanExpired deletes, matching any file name that contains
        // vrFileName as a substring.
        File cacheDir = new File(CommonUtils.getInstance().getExternalCacheDownloadDir(context));
        if (!cacheDir.exists()) {
            return false;
        }

        String[] filesStrings = cacheDir.list();
        if (filesStrings == null || filesStrings.length <= 0) {
            return false;
        }
        for (String filePath : filesStrings) {
            if (filePath.contains(vrFileName)) {
                return true;
            }
        }
        return false;
    }

    private void notifyError(String message, String imgUrl, String errorUrl, final LoadCallback listener) {
        notifyError(-1, message, imgUrl, errorUrl, listener);
    }

    /**
     * The listener's url argument receives errorUrl, and imgUrl goes into the extras.
     */
    private void notifyError(int code, String message, String imgUrl, String errorUrl, final LoadCallback listener) {
        if (null != listener) {
            listener.onLoadFailed(code, message, errorUrl, imgUrl);
        }
    }

    private void notifySingleLoaded(final int position, final File file, final LoadCallback listener) {
        ThreadManager.postToMainThread(new Runnable() {
            @Override
            public void run() {
                notifyFileLoaded(listener, position, file);
            }
        });
    }

    private static void notifyFileLoaded(LoadCallback listener, int position, File file) {
        listener.onFileLoaded(VrLocalFileModel.fromAttribute(position, file));
    }

    private void addAndNotify(final int index, final int total, final int position, final File file,
                              final List<VrLocalFileModel> results, final LoadCallback listener) {

        ThreadManager.postToMainThread(new Runnable() {
            @Override
            public void run() {
                addToListAndNotify(results, position, file, index, total, listener);
            }
        });
    }

    /**
     * Cached files are added in completion order without sorting; onFilesLoaded fires once index
     * reaches total.
     */
    private static void addToListAndNotify(List<VrLocalFileModel> results, int position, File file, int index, int total, LoadCallback listener) {
        results.add(VrLocalFileModel.fromAttribute(position, file));
        // Example: with three images, the third completion carries index 3, and 3 >= 3 fires the
        // callback.
        if (index >= total && listener != null) {
            listener.onFilesLoaded(results);
        }
    }

    /**
     * Before onFilesLoaded the list is sorted by position ascending; in a mixed load this sort
     * runs only when the last completion is a download.
     */
    private void addDownloadedFile(int index, int total, int position, String path,
                                   List<VrLocalFileModel> results, LoadCallback listener) {
        if (results != null) {
            results.add(VrLocalFileModel.fromAttribute(position, new File(path)));
        }
        if (index >= total) {
            Collections.sort(results, new Comparator<VrLocalFileModel>() {
                @Override
                public int compare(VrLocalFileModel o1, VrLocalFileModel o2) {
                    // 由小到大
                    return o1.positon - o2.positon;
                }
            });
            if (null != listener) {
                listener.onFilesLoaded(results);
            }
        }
    }

    /**
     * Type codes are 1 for exterior and 2 for interior; these checks pick the directory, name
     * helper and counter throughout.
     */
    private boolean isExterior(int type) {
        return type == 1;
    }

    private boolean isInterior(int type) {
        return type == 2;
    }

    /**
     * One instance per URL to download; its index is the item's position in the input list, not
     * the completion count.
     */
    private class DownloadCallback implements IDownLoadCallBack {

        private final int total;
        private final int index;
        private final String url;
        private final LoadCallback callback;
        private final List<VrLocalFileModel> results;
        private final int type;

        public DownloadCallback(String url, int total, int index, int type,
                                List<VrLocalFileModel> results, LoadCallback listener) {
            this.total = total;
            this.index = index;
            this.url = url;
            this.type = type;
            this.results = results;
            this.callback = listener;
        }

        @Override
        public void onResult(final Response.State state, int responseCode, final int progress, long totalSize, long currentSize, String msg, String... args) {
            // A non-OK state goes through onError, and so through the single-report gate, with the
            // state ordinal as code and its name as message.
            if (state != Response.State.OK) {
                onError(state.ordinal(), state.name(), args);
                return;
            }

            if (callback != null) {
                ThreadManager.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyProgress(progress);
                    }
                });
            }
        }

        private void notifyProgress(int progress) {
            if (isExterior(type)) {
                // currentIndex is the number of completions so far for this type, not this
                // download's position.
                callback.onProgress(progress, exteriorIndex.get(), total);
            } else if (isInterior(type)) {
                callback.onProgress(progress, interiorIndex.get(), total);
            }
        }

        @Override
        public void onComplete(int responseCode, long totalSize, final String path) {
            // Every append to results is posted to the main thread, which keeps the plain
            // ArrayList from being changed by two threads at once.
            ThreadManager.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    onFileReady(path);
                }
            });

        }

        private void onFileReady(String path) {
            if (isExterior(type)) {
                // Matches the early onFileLoaded that the cached path sends for exterior position
                // 0.
                if (index == 0 && null != callback) {
                    callback.onFileLoaded(VrLocalFileModel.fromAttribute(index, new File(path)));
                }
                addDownloadedFile(exteriorIndex.incrementAndGet(), total, index, path, results, callback);
            } else if (isInterior(type)) {
                addDownloadedFile(interiorIndex.incrementAndGet(), total, index, path, results, callback);
            }
        }

        @Override
        public void onError(final int code, final String msg, final String... args) {
            ThreadManager.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    onFailed(args, code, msg);
                }
            });
        }

        private void onFailed(String[] args, int code, String msg) {
            // Only the first failure of a load is reported; a failed item never increments the
            // counter, so onFilesLoaded is not reached for that load.
            if (errorReported) {
                // 已经处理过了，直接avoid再次处理
                return;
            }
            errorReported = true;

            // The first extra argument from the downloader, or an empty string, becomes the
            // reported image URL.
            String args1 = args != null && args.length > 0 ? args[0] : "";
            notifyError(code, msg, args1, url, callback);
        }
    }
}
