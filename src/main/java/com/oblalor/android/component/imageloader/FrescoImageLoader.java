package com.oblalor.android.component.imageloader;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Loads a bitmap through Fresco and hands it to a callback on the main thread; the loading is
 * done by the shared com.torsavex.cylavik.bls.common.imageloader.FrescoImageLoader.
 */
public class FrescoImageLoader {

    private static final FrescoImageLoader INSTANCE = new FrescoImageLoader();

    private FrescoImageLoader() {
    }

    public static FrescoImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * An empty url counts as a success with a null bitmap.
     */
    public void loadBitmap(String url, final FrescoBitmapCallback<Bitmap> callback) {
        com.torsavex.cylavik.bls.common.imageloader.FrescoImageLoader.getInstance().loadBitmap(url,
                new com.torsavex.cylavik.bls.common.imageloader.FrescoImageLoader.FrescoBitmapCallback<Bitmap>() {
                    @Override
                    public void onCancelled(Uri uri) {
                        if (callback != null) {
                            callback.onCancel(uri);
                            callback.onCancelled(uri);
                        }
                    }

                    @Override
                    public void onSuccess(Uri uri, Bitmap result) {
                        if (callback != null) {
                            callback.onSuccess(uri, result);
                            callback.onBitmapLoaded(uri, result);
                        }
                    }

                    @Override
                    public void onFailure(Uri uri, Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure(uri, throwable);
                        }
                    }
                });
    }

    public void loadImage(String url, FrescoBitmapCallback<Bitmap> callback) {
        loadBitmap(url, callback);
    }

    public void loadImageBitmap(String url, FrescoBitmapCallback<Bitmap> callback) {
        loadBitmap(url, callback);
    }

    /**
     * Callers override the methods they need; the loader calls both names of the success and
     * the cancel event, so each implementation sees every event once.
     */
    public interface FrescoBitmapCallback<T> {

        default void onSuccess(Uri uri, T result) {
        }

        default void onBitmapLoaded(Uri uri, T result) {
        }

        default void onFailure(Uri uri, Throwable throwable) {
        }

        default void onCancel(Uri uri) {
        }

        default void onCancelled(Uri uri) {
        }
    }
}
