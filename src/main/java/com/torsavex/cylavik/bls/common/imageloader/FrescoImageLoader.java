/*
 * Singleton that fetches a decoded bitmap through the Fresco pipeline and reports it to a
 * FrescoBitmapCallback. loadBitmap checks the URL, and fetchBitmap subscribes on the UI-thread
 * executor. Each delivered bitmap is copied and handed to a single-thread executor, whose task
 * posts onSuccess through ThreadManager. Cancellation and failure are reported straight from the
 * subscriber, and a null callback silences every outcome.
 */
package com.torsavex.cylavik.bls.common.imageloader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.galaxy.common.base.ThreadManager;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class FrescoImageLoader {

    /**
     * With one worker thread, copies are handled one at a time in arrival order.
     */
    private ExecutorService executor = null;

    private FrescoImageLoader() {
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * The holder class creates the instance lazily and thread-safely on the first call.
     */
    public static FrescoImageLoader getInstance() {
        return FrescoImageLoaderSingletonHolder.instance;
    }


    /**
     * 加载Bitmap
     *
     * @param url String
     */
    public final void loadBitmap(String url, FrescoBitmapCallback<Bitmap> target) {
        // A null or empty URL counts as success, with a null Uri and a null bitmap.
        if (TextUtils.isEmpty(url)) {
            if (target != null) {
                target.onSuccess(null, (Bitmap) null);
            }
            return;
        }

        // Exceptions thrown while starting the fetch reach onFailure instead of propagating to the
        // caller.
        try {
            Uri uri = Uri.parse(url);
            fetchBitmap(uri, target);
        } catch (Exception e) {
            if (target != null) {
                target.onFailure(Uri.parse(url), e);
            }
        }

    }


    private void fetchBitmap(final Uri uri,
                             final FrescoBitmapCallback<Bitmap> callback) {

        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .build();

        ImagePipeline imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline();

        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, null);

        final BaseBitmapDataSubscriber dataSubscriber = new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(final Bitmap bitmap) {

                if (callback == null) {
                    return;
                }

                // A missing or recycled bitmap is reported as a success with null, not as a
                // failure.
                if (bitmap == null || bitmap.isRecycled()) {
                    callback.onSuccess(uri, (Bitmap) null);
                    return;
                }

                // The pipeline bitmap is only valid during this call, so a copy is made here
                // and the copy is delivered.
                final Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                // The copy moves to the worker thread, which then posts the success callback.
                submit(new Callable<Bitmap>() {
                    @Override
                    public Bitmap call() throws Exception {
                        Bitmap result = copy;

                        // The copy is null only when Bitmap.copy fails; the callback is then
                        // skipped without any report.
                        if (result == null || result.isRecycled()) {
                            return result;
                        }

                        postCallback(result, uri, callback);

                        return result;
                    }
                });
            }

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Runs the base class's cancellation handling before notifying the caller.
                super.onCancellation(dataSource);

                if (callback == null) {
                    return;
                }

                callback.onCancelled(uri);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {

                if (callback == null) {
                    return;
                }

                // The failure cause is null when no data source is passed in.
                Throwable throwable = dataSource != null ? dataSource.getFailureCause() : null;

                callback.onFailure(uri, throwable);
            }
        };

        // Results arrive on the UI thread, so the copy is made there before the worker takes over.
        dataSource.subscribe(dataSubscriber, UiThreadImmediateExecutorService.getInstance());

    }


    private <T> Future<T> submit(final Callable<T> callable) {
        return executor.submit(callable);
    }

    private static void notifyCallback(FrescoBitmapCallback callback, Uri uri, Object result) {
        callback.onSuccess(uri, result);
    }

    private <T> void postCallback(final T result, final Uri uri, final FrescoBitmapCallback<T> callback) {
        // Queued through ThreadManager with no delay instead of being called on the worker thread.
        ThreadManager.post(() -> notifyCallback(callback, uri, result), 0);
    }

    /**
     * Outcome methods a caller implements; this class always uses it with T as Bitmap.
     */
    public interface FrescoBitmapCallback<T> {

        void onCancelled(Uri uri);

        void onSuccess(Uri uri, T result);

        void onFailure(Uri uri, Throwable throwable);

    }


    private static class FrescoImageLoaderSingletonHolder {
        private static final FrescoImageLoader instance = new FrescoImageLoader();
    }


}
