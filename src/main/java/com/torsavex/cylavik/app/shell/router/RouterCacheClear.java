/*
 * Clears image caches and the app cache directory for a router call, then reports success.
 * Fresco's image caches are cleared on the calling thread. The cache directory is emptied on a
 * background thread, so the true reply can be sent before file deletion finishes.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.io.File;
import java.util.Map;

/**
 * 清除全部缓存
 *
 */
@Route(path = "/setting/cacheClear")
public class RouterCacheClear extends IRouterService.APIServiceImpl {
    /**
     * 遍历指定文件夹，删除其中的文件
     *
     */
    private static void deleteFiles(File file) {
        // A null file, a missing path or a non-directory is ignored.
        if (file == null || !file.exists() || !file.isDirectory()) {
            return;
        }
        try {
            File[] fileList = file.listFiles();
            // Only direct children are deleted, and a subdirectory that still holds files stays,
            // since File.delete removes only empty directories. A null listing throws inside the
            // try and is caught, deleting nothing.
            for (File item : fileList) {
                item.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void clearCacheDir() {
        // Uses the application context from Common, not the route's context.
        deleteFiles(Common.getInstance().getContext().getCacheDir());
    }


    @Override
    public void invokeApi(String linkUrl, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(linkUrl, action, params, result);
        if (null == this.contextRef)
            return;

        Context context = this.contextRef.get();
        if (null == context)
            return;

        //清除图片缓存
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();

        ThreadManager.runOnBackground(new Runnable() {
            @Override
            public void run() {
                clearCacheDir();
            }
        });
        result.onComplete(true);
    }
}
