/*
 * Preloads a splash ad image through the Fresco pipeline and reports where the image sits on disk.
 * After the image is decoded, the loader looks up the encoded entry for the same URI in Fresco's
 * main disk cache. If that entry is a file, its absolute path goes into the model's localPath and
 * a SplashAdDownloadEvent carrying the model is posted on the event bus. If it is not a file, the
 * image is evicted from the pipeline caches. Failures are only logged, so the caller gets no
 * event.
 */
package com.cylavik.home.viewmodel;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.oblalor.android.haoche_c.ui.event.SplashAdDownloadEvent;
import com.oblalor.android.network.model.indexad.SplashAdModel;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.utils.DLog;

import java.io.File;

public class AdImageLoader {
    /**
     * 预加载广告图片
     */
    public static void preloadImage(final SplashAdModel adModel) {
        // Without a model or an image URL, nothing is fetched and no event is posted.
        if (adModel == null || TextUtils.isEmpty(adModel.imgUrl)) {
            return;
        }
        final Uri uri;
        // An unparsable URL ends the preload quietly.
        try {
            uri = Uri.parse(adModel.imgUrl);
        } catch (Exception e) {
            return;
        }
        final ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
        // CallerThreadExecutor runs the callbacks on whichever thread delivers the result.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Intermediate results are ignored, and only the finished one is processed.
                if (dataSource == null || !dataSource.isFinished()) {
                    return;
                }
                CloseableReference<CloseableImage> imageCloseableReference = null;
                try {
                    imageCloseableReference = dataSource.getResult();
                    if (imageCloseableReference != null) {
                        CloseableImage closeableImage = imageCloseableReference.get();
                        // Images that are not static bitmaps, such as animated ones, are skipped
                        // without an event.
                        if (!(closeableImage instanceof CloseableStaticBitmap)) {
                            return;
                        }
                        // The key is rebuilt from a plain request for the same URI, so it matches
                        // the encoded entry stored in the main disk cache.
                        final ImageRequest cacheRequest = ImageRequest.fromUri(uri);
                        final CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(cacheRequest, CallerThreadExecutor.getInstance());
                        BinaryResource binaryResource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
                        if (binaryResource instanceof FileBinaryResource) {
                            File file = ((FileBinaryResource) binaryResource).getFile();
                            // The path is written onto the caller's model itself, and the posted
                            // event carries that same object.
                            adModel.localPath = file.getAbsolutePath();
                            EventBusService.getInstance().post(new SplashAdDownloadEvent(adModel));
                        } else {
                            // no cached file: evict the image from all caches
                            ImagePipeline imagePipeline = Fresco.getImagePipeline();
                            imagePipeline.evictFromMemoryCache(uri);
                            imagePipeline.evictFromDiskCache(uri);
                            imagePipeline.evictFromCache(uri);
                        }
                    }
                } catch (Throwable t) {
                    // do nothing
                } finally {
                    // The data source and the decoded image reference are released on every path,
                    // including the early return for non-static images.
                    dataSource.close();
                    CloseableReference.closeSafely(imageCloseableReference);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // The failure cause may be null, in which case "null" is logged.
                Throwable throwable = dataSource.getFailureCause();
                DLog.debug("download img failed " + (throwable != null ? throwable.getMessage() : null));
            }
        }, CallerThreadExecutor.getInstance());
    }
}
