/*
 * A single shared service that installs default gallery-picker settings in SelectorFinal when it
 * is created. These defaults are JPEG, PNG, BMP, WEBP and GIF, camera on, multi-select and up to
 * nine items. Its setters change the picker's current config, so changes carry over to later
 * picks. pickImages and pickVideos each set the mime types first, then open the gallery and
 * forward success or failure to an optional listener.
 */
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

public class ImageSelectService {

    /**
     * The defaults are installed during construction, so the config exists before getInstance
     * returns the object.
     */
    private ImageSelectService(){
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
        // Each call builds a new config from these fixed defaults and hands it to SelectorFinal.
        SelectorConfig selectorConfig = new SelectorConfig.Builder()
                .theme(R.style.Matisse_Dracula)
                .mimeTypes(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP, MimeType.GIF))
                .showCamera(true)
                .multiSelect(true)
                .preview(false)
                .countable(true)
                .captureStrategy(new CaptureStrategy(true, context.getPackageName() + ".fileprovider",
                        "/cars/.webview/.images/"))
                .gridItemSize(ScreenUtil.getScreenWidth() / 4)
                .maxSelectable(9)
                .spanCount(1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreviewThumbnails(true)
                .previewThumbnailColumns(10)
                .showGif(true)
                .build();
        SelectorFinal.setConfig(selectorConfig);
    }

    public void setCameraEnabled(boolean isEnabled){
        // This writes straight to the picker's current config object and does not rebuild it.
        SelectorFinal.getInstance().getConfig().showCamera = isEnabled;
    }

    public void setMaxSelectable(int count){
        // A zero or negative count becomes 1, so setMaxSelectable(0) still allows one item.
        if (count <= 0){
            count = 1;
        }
        SelectorFinal.getInstance().setMaxSelectable(count);
    }

    public void setCountable(boolean countable) {
        SelectorFinal.getInstance().setCountable(countable);
    }

    public void setGridColumns(int spanCount){
        SelectorFinal.getInstance().setSpanCount(spanCount);
    }

    public void setItemSelected(int position, boolean selected){
        SelectorFinal.getInstance().setVideoConfig(position, selected);
    }

    /**
     * The synchronized method keeps the mime-type write and the gallery opening together for
     * concurrent callers. The result arrives later through the callback. With a null listener the
     * result is dropped.
     */
    public synchronized void pickImages(Context context, final OnPickMediaListener pickListener){
        setMimeTypes(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP, MimeType.GIF));
        SelectorFinal.getInstance().openGallery(context, new SelectorFinal.OnHandleResultCallback() {
            @Override
            public void onHandleSuccess(boolean compress, List<String> paths) {
                if (pickListener != null) {
                    pickListener.onResult(compress, paths);
                }
            }

            @Override
            public void onHandleFailure(int errorCode, String errorMessage) {
                if (pickListener != null) {
                    pickListener.onError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Same flow as pickImages, but it switches to video types and passes true as the extra
     * openGallery argument.
     */
    public synchronized void pickVideos(Context context, final OnPickMediaListener pickListener){
        setMimeTypes(MimeType.ofVideo());
        SelectorFinal.getInstance().openGallery(context, new SelectorFinal.OnHandleResultCallback() {
            @Override
            public void onHandleSuccess(boolean compress, List<String> paths) {
                if (pickListener != null) {
                    pickListener.onResult(compress, paths);
                }
            }

            @Override
            public void onHandleFailure(int errorCode, String errorMessage) {
                if (pickListener != null) {
                    pickListener.onError(errorCode, errorMessage);
                }
            }
        }, true);
    }

    /**
     * Replaces the whole set on the shared config, so the choice stays until the next pick call
     * changes it.
     */
    private void setMimeTypes(Set<MimeType> mimeTypes){
        SelectorFinal.getInstance().getConfig().mimeTypes = mimeTypes;
    }


    public interface OnPickMediaListener {

        void onResult(boolean compress, List<String> paths);

        void onError(int errorCode, String errorMessage);
    }
}
