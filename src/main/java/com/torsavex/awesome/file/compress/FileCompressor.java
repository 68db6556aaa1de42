/*
 * Entry point for file compression: one shared instance, built from the application context,
 * forwards image lists to ImageCompressor and video lists to VideoCompressor. Only the context
 * from the first getInstance call is used, and later contexts are ignored once the instance
 * exists.
 */
package com.torsavex.awesome.file.compress;

import android.content.Context;
import android.os.Looper;

import com.torsavex.awesome.file.compress.image.ImageCompressor;
import com.torsavex.awesome.file.compress.image.InterfImageCompress;
import com.torsavex.awesome.file.compress.video.InterfVideoCompress;
import com.torsavex.awesome.file.compress.video.VideoCompressor;

import java.util.List;

/**
 * 提供文件的压缩功能
 */
public class FileCompressor {
    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private volatile static FileCompressor instance;
    private final Context context;
    private InterfImageCompress imageCompressor;
    private InterfVideoCompress videoCompressor;

    private FileCompressor(Context context) {
        this.context = context;
        // The one-argument constructor leaves failure monitoring off.
        imageCompressor = new ImageCompressor(context);
        videoCompressor = new VideoCompressor();
    }

    public static FileCompressor getInstance(Context context) {
        if (instance == null) {
            synchronized (FileCompressor.class) {
                if (instance == null) {
                    instance = new Builder(context).build();
                }
            }
        }

        return instance;
    }

    /**
     * Runs on the calling thread with no thread check, unlike compressVideos.
     */
    public List<String> compressImages(List<String> imgPaths) {
        return imageCompressor.compress(imgPaths);
    }

    public List<String> compressVideos(List<String> videoPaths) {
        // A call from the main thread throws IllegalThreadStateException before any work starts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalThreadStateException("Please invoke this method in subthread.");
        }

        return videoCompressor.compress(context, videoPaths);
    }

    public static class Builder {
        private final Context context;

        /**
         * Package-private, so outside code reaches it only through getInstance. A null context
         * throws IllegalArgumentException, and the application context replaces the given one when
         * it is non-null.
         */
        Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }

            if (context.getApplicationContext() != null) {
                this.context = context.getApplicationContext();
            } else {
                this.context = context;
            }
        }

        public FileCompressor build() {
            return new FileCompressor(context);
        }
    }
}
