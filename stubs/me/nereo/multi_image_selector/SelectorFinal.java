// Stand-in for the multi-image-selector library, which Maven Central doesn't serve, written from its callers in the app.
package me.nereo.multi_image_selector;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;
import me.nereo.multi_image_selector.config.CoreConfig;
import me.nereo.multi_image_selector.config.FunctionConfig;

/**
 * Entry of the image selector. The pick itself is handed to the choosefile picker
 * (com.torsavex.awesome.choosefile.config.SelectorFinal); its paths come back as Image objects.
 */
public class SelectorFinal {

    private static final SelectorFinal INSTANCE = new SelectorFinal();

    private CoreConfig coreConfig;
    private final Options options = new Options();

    private SelectorFinal() {
    }

    // a() = getInstance(): the single selector.
    public static SelectorFinal a() {
        return INSTANCE;
    }

    // a(CoreConfig) = init(coreConfig): keeps the config whose FunctionConfig gives the max count.
    public void a(CoreConfig coreConfig) {
        this.coreConfig = coreConfig;
    }

    // c() = getOptions(): the preview switches.
    public Options c() {
        return options;
    }

    /**
     * a(Activity, List, callback) = openGallery: picks up to the FunctionConfig's max count (one when
     * multi-select is off, or when no config was set). The selected list is not shown again by the
     * system gallery. Success gives the picked images; a cancel or failure gives its message.
     */
    public void a(Activity activity, List<Image> selected, final OnHandlerResultCallback callback) {
        int max = 1;
        FunctionConfig functionConfig = coreConfig == null ? null : coreConfig.getFunctionConfig();
        if (functionConfig != null && functionConfig.isMultiSelect()) {
            max = Math.max(1, functionConfig.getMaxCount());
        }
        com.torsavex.awesome.choosefile.config.SelectorFinal picker =
                com.torsavex.awesome.choosefile.config.SelectorFinal.getInstance();
        picker.setMaxSelectable(max);
        picker.openGallery(activity, new com.torsavex.awesome.choosefile.config.SelectorFinal.OnHandleResultCallback() {
            @Override
            public void onHandleSuccess(boolean isOriginal, List<String> selectedPathList) {
                if (callback == null) {
                    return;
                }
                List<Image> images = new ArrayList<>();
                for (String path : selectedPathList) {
                    images.add(new Image(path));
                }
                callback.a(images);
            }

            @Override
            public void onHandleFailure(int errorLevel, String msg) {
                if (callback != null) {
                    callback.a(msg);
                }
            }
        });
    }

    /**
     * Preview switches. The system gallery that does the pick has no preview step of its own, so
     * they are only kept here.
     */
    public static class Options {

        private boolean doubleTapPreview;                   // 双击是否显示预览
        private boolean singleTapPreview;                   // 单击是否显示预览

        // a(boolean) = setDoubleTapPreview.
        public void a(boolean enable) {
            this.doubleTapPreview = enable;
        }

        // c(boolean) = setSingleTapPreview.
        public void c(boolean enable) {
            this.singleTapPreview = enable;
        }
    }

    public interface OnHandlerResultCallback {

        // a(List) = onHandlerSuccess: the picked images.
        void a(List<Image> resultList);

        // a(String) = onHandlerFailure: the cancel or error message.
        void a(String errorMsg);
    }
}
