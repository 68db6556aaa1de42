/*
 * Holds the picker settings as public mutable fields. The Builder fills in a single instance and
 * build() returns that same object. SelectorFinal keeps that object and its setters change it in
 * place, so a configuration is shared, never copied.
 */
package com.torsavex.awesome.choosefile.config;

import com.torsavex.awesome.choosefile.engine.ImageEngine;
import com.torsavex.awesome.choosefile.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * Picker settings, built with {@link Builder} and installed with SelectorFinal.setConfig.
 */
public class SelectorConfig {

    public Set<MimeType> mimeTypes = MimeType.ofImage();
    public int themeId;
    public boolean showCamera;
    public boolean multiSelect;
    public boolean preview;
    public boolean countable;
    public CaptureStrategy captureStrategy;
    public int gridItemSize;
    /**
     * SelectorFinal treats zero or a negative value as 1, which also turns multiple selection off.
     */
    public int maxSelectable = 1;
    public int spanCount = 3;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;
    public boolean showPreviewThumbnails;
    public int previewThumbnailColumns;
    /**
     * Off by default, so SelectorFinal leaves GIF out of the image filter unless this is set.
     */
    public boolean showGif;
    /** Longest video, in seconds, for video capture. */
    public int videoMaxDuration = 60;
    /** Whether video capture uses the back camera. */
    public boolean videoBackCamera = true;

    public static class Builder {

        /**
         * Created together with the Builder; every setter writes into it directly.
         */
        private final SelectorConfig config = new SelectorConfig();

        public Builder theme(int themeId) {
            config.themeId = themeId;
            return this;
        }

        public Builder mimeTypes(Set<MimeType> mimeTypes) {
            config.mimeTypes = mimeTypes;
            return this;
        }

        public Builder showCamera(boolean showCamera) {
            config.showCamera = showCamera;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder preview(boolean preview) {
            config.preview = preview;
            return this;
        }

        public Builder countable(boolean countable) {
            config.countable = countable;
            return this;
        }

        public Builder captureStrategy(CaptureStrategy captureStrategy) {
            config.captureStrategy = captureStrategy;
            return this;
        }

        public Builder gridItemSize(int gridItemSize) {
            config.gridItemSize = gridItemSize;
            return this;
        }

        public Builder maxSelectable(int maxSelectable) {
            config.maxSelectable = maxSelectable;
            return this;
        }

        public Builder spanCount(int spanCount) {
            config.spanCount = spanCount;
            return this;
        }

        public Builder thumbnailScale(float thumbnailScale) {
            config.thumbnailScale = thumbnailScale;
            return this;
        }

        public Builder imageEngine(ImageEngine imageEngine) {
            config.imageEngine = imageEngine;
            return this;
        }

        public Builder showPreviewThumbnails(boolean show) {
            config.showPreviewThumbnails = show;
            return this;
        }

        public Builder previewThumbnailColumns(int columns) {
            config.previewThumbnailColumns = columns;
            return this;
        }

        public Builder showGif(boolean showGif) {
            config.showGif = showGif;
            return this;
        }

        public SelectorConfig build() {
            // Returns the same object each time, so builder calls made after build() still change
            // a config that is already in use.
            return config;
        }
    }
}
