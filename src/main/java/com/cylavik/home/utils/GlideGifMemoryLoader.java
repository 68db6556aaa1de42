/*
 * Loads a GIF from a URL or path into memory with Glide on one shared background thread, then
 * switches to the main thread to set it on an ImageView and notify an optional listener. loadGif
 * only queues the work. loadGifInBackground blocks on Glide's future, then posts either showGif or
 * notifyFail through the main-looper handler. With a single-thread executor, requests load one at
 * a time in submission order.
 */
package com.cylavik.home.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlideGifMemoryLoader {
    // 异步线程池
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    // 主线程Handler
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * GIF加载结果回调
     */
    public interface OnGifLoadListener {
        void onSuccess(GifDrawable gifDrawable);
        void onFail(String errorMsg);
    }

    /**
     * 核心方法：加载GIF到内存并绑定到ImageView
     * @param context 上下文
     * @param gifUrlOrPath GIF地址(网络/本地)
     * @param targetImageView 目标ImageView
     * @param listener 加载结果监听（可选）
     */
    public static void loadGif(Context context, String gifUrlOrPath, ImageView targetImageView, OnGifLoadListener listener) {
        // Returns at once; the ImageView is updated later, and the listener may be null.
        executor.execute(() -> loadGifInBackground(context, gifUrlOrPath, targetImageView, listener));
    }

    /**
     * 异步加载GIF到内存（核心逻辑）
     */
    private static void loadGifInBackground(Context context, String gifUrlOrPath, ImageView targetImageView, OnGifLoadListener listener) {
        // submit().get() waits until Glide finishes, so this must run off the main thread. Any
        // failure, including interruption, is routed to notifyFail.
        try {
            // Glide 加载GIF并获取内存中的GifDrawable
            GifDrawable gifDrawable = Glide.with(context.getApplicationContext())
                    .asGif()
                    .load(gifUrlOrPath)
                    // 同步获取Drawable（必须在子线程执行）
                     .submit()
                    .get();

            // 切回主线程绑定Drawable
            mainHandler.post(() -> showGif(targetImageView, gifDrawable, listener));

        } catch (Exception e) {
            mainHandler.post(() -> notifyFail(e, listener));
        }
    }

    /**
     * 显示GIF（主线程执行）
     */
    private static void showGif(ImageView targetImageView, GifDrawable gifDrawable, OnGifLoadListener listener) {
        // 绑定Drawable到ImageView
        targetImageView.setImageDrawable(gifDrawable);
        // 加载成功回调
        if (listener != null) {
            listener.onSuccess(gifDrawable);
        }
    }

    /**
     * 通知加载失败（主线程执行）
     */
    private static void notifyFail(Exception e, OnGifLoadListener listener) {
        // A null exception message is replaced with a fixed fallback text.
        String errorMsg = "GIF加载失败：" + (e.getMessage() == null ? "未知错误" : e.getMessage());
        if (listener != null) {
            listener.onFail(errorMsg);
        }
    }
}
