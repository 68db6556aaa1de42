package com.torsavex.awesome.choosefile;

import android.content.Context;

import com.torsavex.awesome.choosefile.config.MimeType;
import com.torsavex.awesome.choosefile.config.SelectorConfig;
import com.torsavex.awesome.choosefile.config.SelectorFinal;
import com.torsavex.awesome.choosefile.engine.impl.GlideEngine;
import com.torsavex.awesome.choosefile.internal.entity.CaptureStrategy;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.utils.android.ContextGetter;
import com.torsavex.awesome.utils.android.ScreenUtil;

import java.util.List;
import java.util.Set;

/**
 * Process-wide entry point for the picker; every setter changes the shared SelectorFinal
 * configuration, so later picks see it.
 */
public class ImageSelectService {

    private ImageSelectService(){
        // Configuration runs once when the singleton is first created, using the application
        // context from ContextGetter.
        configure(ContextGetter.a());
    }

    private static final Singleton<ImageSelectService> instance = new Singleton<ImageSelectService>() {
        @Override
        protected ImageSelectService create() {
            return new ImageSelectService();
        }
    };

    public static ImageSelectService getInstance() {
        return instance.get();
    }

    public void configure(Context context) {
        SelectorConfig selectorConfig = new SelectorConfig.Builder()
                .a(R.style.Matisse_Dracula)
                .a(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP, MimeType.GIF))
                .b(true)
                .a(true)
                .c(false)
                .d(true)
                .a(new CaptureStrategy(true, context.getPackageName() + ".fileprovider",
                        "/cars/.webview/.images/"))
                .d(ScreenUtil.a() / 4)
                .b(9)
                .c(1)
                .a(0.85f)
                .a(new GlideEngine())
                .e(true)
                .e(10)
                .f(true)
                .a();
        // Replaces the picker's global configuration, dropping earlier setter changes.
        SelectorFinal.a(selectorConfig);
    }

    public void setCameraEnabled(boolean isEnabled){
        SelectorFinal.a().b().a().i = isEnabled;
    }

    public void setMaxSelectable(int count){
        // Zero or negative counts are raised to 1, so at least one item can be picked.
        if (count <= 0){
            count = 1;
        }
        SelectorFinal.a().a(count);
    }

    public void setCountable(boolean countable) {
        SelectorFinal.a().a(countable);
    }

    public void setGridColumns(int spanCount){
        SelectorFinal.a().b(spanCount);
    }

    public void setItemSelected(int position, boolean selected){
        SelectorFinal.a().a(position, selected);
    }

    /**
     * Synchronized so that setting the MIME types and launching cannot interleave with pickVideos
     * on the same instance.
     */
    public synchronized void pickImages(Context context, final OnPickMediaListener pickListener){
        // Restores the image types, since a previous pickVideos leaves video types in the shared
        // configuration.
        setMimeTypes(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP, MimeType.GIF));
        SelectorFinal.a().a(context, new SelectorFinal.OnHandleResultCallback() {
            @Override
            public void a(boolean compress, List<String> paths) {
                // A null listener is allowed; results and errors are then dropped.
                if (pickListener != null) {
                    pickListener.onResult(compress, paths);
                }
            }

            @Override
            public void a(int errorCode, String errorMessage) {
                if (pickListener != null) {
                    pickListener.onError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Sets video types that stay in effect until the next pickImages call; the trailing true is
     * passed to the picker.
     */
    public synchronized void pickVideos(Context context, final OnPickMediaListener pickListener){
        setMimeTypes(MimeType.ofVideo());
        SelectorFinal.a().a(context, new SelectorFinal.OnHandleResultCallback() {
            @Override
            public void a(boolean compress, List<String> paths) {
                if (pickListener != null) {
                    pickListener.onResult(compress, paths);
                }
            }

            @Override
            public void a(int errorCode, String errorMessage) {
                if (pickListener != null) {
                    pickListener.onError(errorCode, errorMessage);
                }
            }
        }, true);
    }

    private void setMimeTypes(Set<MimeType> mimeTypes){
        SelectorFinal.a().b().a().a = mimeTypes;
    }


    public interface OnPickMediaListener {

        void onResult(boolean compress, List<String> paths);

        void onError(int errorCode, String errorMessage);
    }
}
