/*
 * Wraps a media selector behind a lazily created singleton. init installs a global config and the
 * setters adjust it. doPickImages or doPickVideos narrow its media types before opening the
 * gallery, and the picked paths come back through OnPickMediaListener as MediaInfo objects. Every
 * pick edits the same shared config in place, so settings persist between calls. For example,
 * doPickVideos turns original mode off and doPickImages does not turn it back on, so callers must
 * call setOriginalEnable(true) again when they want it.
 */
package tech.cylavik.com.finsdk.imageSelect;

import android.content.Context;
import android.content.pm.ActivityInfo;

import com.torsavex.galaxy.utils.Singleton;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectorConfig;
import com.zhihu.matisse.SelectorFinal;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.torsavex.awesome.choosefile.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import tech.cylavik.com.aqvideoV3record.util.DisplayUtil;
import tech.cylavik.com.finsdk.R;

public final class ImageSelectService {
    private static final int DEFAULT_MAX_ORIGINAL_SIZE = 10;
    /**
     * Used both as the initial selectable count and as the fallback when setMaxSize gets zero or a
     * negative value.
     */
    private static final int DEFAULT_MIN_SELECT_SIZE = 1;

    private static final Singleton<ImageSelectService> INSTANCE =
            new Singleton<ImageSelectService>() {
        @Override
        protected ImageSelectService create() {
            return new ImageSelectService();
        }
    };

    public static ImageSelectService getInstance() {
        return INSTANCE.get();
    }

    private ImageSelectService() {}

    public void init(Context app) {
        // Starting config: one selectable item, capture through the app's file provider authority
        // (package name plus ".fileprovider"), a 120 dp grid size converted to pixels, portrait
        // only, and original mode on.
        SelectorConfig selectorConfig = new SelectorConfig.Builder()
                .setThemeId(R.style.Cylavik_xrk)
                .setMimeTypes(MimeType.ofAll())
                .setShowSingleMediaType(true)
                .setMediaTypeExclusive(true)
                .setCountable(false)
                .setCapture(true)  // 拍照
                .setCaptureStrategy(new CaptureStrategy(true, app.getPackageName() + ".fileprovider", "gz_czhx"))
                .setGridSize(DisplayUtil.dip2px(app, 120.0F))
                .setMaxSelectable(DEFAULT_MIN_SELECT_SIZE)
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setmThumbnailScale(0.85f)
                .setImageEngine(new GlideEngine())
                .setOriginalEnable(true)
                .setMaxOriginalSize(DEFAULT_MAX_ORIGINAL_SIZE)
                .setAutoHideToolbarOnSingleTap(true)
                .build();

        SelectorFinal.init(selectorConfig);
    }

    /**
     * Clamps non-positive counts to 1: setMaxSize(0) and setMaxSize(-3) both allow one item, while
     * setMaxSize(9) allows nine.
     */
    public void setMaxSize(int maxSize) {
        if (maxSize <= 0) {
            maxSize = DEFAULT_MIN_SELECT_SIZE;
        }
        SelectorFinal.getInstance().setMaxSelectable(maxSize);
    }

    public void setOriginalEnable(boolean enableOriginal) {
        SelectorFinal.getInstance().setOriginalEnable(enableOriginal);
    }

    public void setOriginalMaxSize(int originalMaxSize) {
        SelectorFinal.getInstance().setOriginalMaxSize(originalMaxSize);
    }

    /**
     * Synchronized so that one pick's config update and gallery launch are not interleaved with
     * another pick on this instance.
     */
    public synchronized void doPickImages(Context context, OnPickMediaListener listener) {
        // Limits the gallery to JPEG, PNG, BMP, WEBP and GIF and allows taking a photo from it.
        updateGlobalConfig(MimeType.of(MimeType.JPEG, new MimeType[]{
                MimeType.PNG, MimeType.BMP, MimeType.WEBP, MimeType.GIF}), true);
        SelectorFinal.getInstance().openGallery(context, new SelectorFinal.OnHandleResultCallback() {
            @Override
            public void onHandleSuccess(boolean isOriginal, List<String> pathList) {
                if (listener != null) {
                    final List<MediaInfo> list = new ArrayList<>();
                    for (String path : pathList) {
                        final MediaInfo info = new MediaInfo();
                        // A path carries no location or capture time, so these are zero; isOrigin
                        // copies the single original choice to every item.
                        info.lat = 0.0;
                        info.lng = 0.0;
                        info.path = path;
                        info.captureTime = 0;
                        info.isOrigin = isOriginal;
                        list.add(info);
                    }
                    listener.onSuccess(isOriginal, list);
                }
            }

            @Override
            public void onHandleFailure(String msg) {
                if (listener != null) {
                    listener.onFailure(msg);
                }
            }
        });
    }

    public synchronized void doPickVideos(Context context, OnPickMediaListener listener) {
        // Original mode is switched off here and stays off for later image picks; videos also get
        // no capture option.
        setOriginalEnable(false);
        updateGlobalConfig(MimeType.ofVideo(), false);
        SelectorFinal.getInstance().openGallery(context, new SelectorFinal.OnHandleResultCallback() {
            @Override
            public void onHandleSuccess(boolean isOriginal, List<String> pathList) {
                if (listener != null) {
                    final List<MediaInfo> list = new ArrayList<>();
                    for (String path : pathList) {
                        final MediaInfo info = new MediaInfo();
                        info.lat = 0.0;
                        info.lng = 0.0;
                        info.path = path;
                        info.captureTime = 0;
                        // isOrigin keeps its default false for videos, though the isOriginal flag
                        // still reaches the listener.
                        list.add(info);
                    }
                    listener.onSuccess(isOriginal, list);
                }
            }

            @Override
            public void onHandleFailure(String msg) {
                if (listener != null) {
                    listener.onFailure(msg);
                }
            }
        });
    }

    public void openPreviewActivity(Context context, ArrayList<String> paths) {
        SelectorFinal.getInstance().openPreviewActivity(context, paths);
    }

    public void openPreviewActivity(Context context, ArrayList<String> paths, int index) {
        SelectorFinal.getInstance().openPreviewActivity(context, paths, index);
    }

    public void openPreviewActivity(Context context, ArrayList<String> paths, ArrayList<String> checkedList, int index) {
        SelectorFinal.getInstance().openPreviewActivity(context, paths, checkedList, index);
    }

    /**
     * Mutates the selection spec in place, so the new types and capture flag stay in effect for
     * later gallery openings until another call replaces them.
     */
    private void updateGlobalConfig(Set<MimeType> mimeTypeSet, boolean canCapture) {
        SelectorConfig selectorConfig = SelectorFinal.getInstance()
                .getSelectorConfig();
        selectorConfig.getSelectionSpec().mimeTypeSet = mimeTypeSet;
        selectorConfig.getSelectionSpec().capture = canCapture;
    }


    public interface OnPickMediaListener {

        void onSuccess(boolean isOriginal, List<MediaInfo> infoList);

        void onFailure(String msg);
    }


    /**
     * When built by this service, lat, lng and captureTime are always zero.
     */
    public static final class MediaInfo {
        public String path;
        public double lat;
        public double lng;
        public long captureTime;
        public boolean isOrigin;
    }


}
