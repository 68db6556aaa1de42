/*
 * Carries the picker's feature switches (camera, multi-select, crop, filter, preview, zoom, save)
 * plus a maximum selection count and a list of preselected paths. Values start in a nested Builder
 * whose fields hold their defaults; it has no setters, so build() yields those defaults. After
 * building, camera, max count, multi-select and preview can still be changed through setters on
 * the instance, while the other flags can only be read.
 */
package me.nereo.multi_image_selector.config;

import java.util.Collections;
import java.util.List;

public class FunctionConfig {
    /**
     * Public as well as reachable through isEnableCamera and setEnableCamera, so callers may write
     * it directly.
     */
    public boolean enableCamera;
    protected int maxCount;                                 // 照片最大可选数
    private boolean enableCrop;
    private boolean enableFilter;

    private boolean multiSelect;                            // 多选模式/单选模式
    private boolean enablePreview;
    private boolean enableZoom;
    private boolean enableSave;
    private List<String> selectedPaths;



    public FunctionConfig(Builder builder) {
        this.enableCamera = builder.enableCamera;
        this.maxCount = builder.maxCount;
        this.multiSelect = builder.multiSelect;
        // The list reference is shared with the builder, not copied; the default
        // Collections.emptyList() is immutable, so adding to it throws
        // UnsupportedOperationException.
        this.selectedPaths = builder.selectedPaths;
        this.enableCrop = builder.enableCrop;
        this.enableFilter = builder.enableFilter;
        this.enablePreview = builder.enablePreview;
        this.enableZoom = builder.enableZoom;
        this.enableSave = builder.enableSave;
    }

    public static FunctionConfig.Builder newBuilder() {
        return new FunctionConfig.Builder();
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public boolean isEnableCrop() {
        return enableCrop;
    }

    public boolean isEnableFilter() {
        return enableFilter;
    }

    public boolean isEnablePreview() {
        return enablePreview;
    }

    public boolean isEnableZoom() {
        return enableZoom;
    }

    public boolean isEnableSave() {
        return enableSave;
    }

    public void setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
    }

    /**
     * No range check, so zero or negative counts are stored as given.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setEnablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
    }


    public static class Builder {

        private boolean enableCamera = true;
        /**
         * The defaults allow a single photo while multi-select is on; the two values are stored
         * separately and nothing here reconciles them.
         */
        private int maxCount = 1;                                 // 照片最大可选数
        private boolean multiSelect = true;                            // 多选模式/单选模式
        private boolean enableCrop = true;
        private boolean enableFilter = true;
        private List<String> selectedPaths = Collections.emptyList();
        private boolean enablePreview = true;
        private boolean enableZoom = true;
        private boolean enableSave = true;

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }

    }
}
