/*
 * Collects picker options on a fluent Builder and, on build(), copies each one into a field of the
 * object returned by SelectionSpec.e(). SelectorConfig keeps only a reference to that object.
 * Callers chain setters and then call build(), which runs the constructor with the builder.
 */
package com.zhihu.matisse;

import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import com.zhihu.matisse.engine.ImageEngine;
import com.torsavex.awesome.choosefile.config.MimeType;
import com.torsavex.awesome.choosefile.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.Set;

public final class SelectorConfig {

    private final SelectionSpec mSelectionSpec;

    /**
     * Assigns every builder field at construction time, so a later setter call on the same Builder
     * reaches the spec only through another build(). The Set, strategy and engine are handed over
     * by reference, so changes made to that Set afterwards are still seen.
     */
    public SelectorConfig(SelectorConfig.Builder builder) {
        mSelectionSpec = SelectionSpec.e();
        mSelectionSpec.e = -1;
        mSelectionSpec.a = builder.mimeTypes;
        mSelectionSpec.b = builder.showCamera;
        mSelectionSpec.c = builder.allowCapture;
        mSelectionSpec.d = builder.themeId;
        mSelectionSpec.f = builder.countable;
        mSelectionSpec.g = builder.maxSelectable;
        mSelectionSpec.i = builder.singleSelectionMode;
        mSelectionSpec.j = builder.captureStrategy;
        // This overwrites the -1 stored above, so e ends up holding gridExpectedSize, which is 0
        // when its setter was never called.
        mSelectionSpec.e = builder.gridExpectedSize;
        mSelectionSpec.k = builder.spanCountHint;
        mSelectionSpec.l = builder.requestedOrientation;
        mSelectionSpec.m = builder.thumbnailScale;
        mSelectionSpec.n = builder.imageEngine;
    }

    /**
     * Fields keep Java defaults until set: false, 0, 0f and null. build() validates nothing, so
     * the only range checks are in setMaxSelectable and setThumbnailScale.
     */
    public static class Builder {
        private Set<MimeType> mimeTypes;
        private boolean showCamera;
        private boolean allowCapture;
        private boolean countable;
        private int maxSelectable;
        private boolean singleSelectionMode;
        private CaptureStrategy captureStrategy;
        private int gridExpectedSize;
        private @StyleRes
        int themeId;
        private int spanCountHint;
        private int requestedOrientation;
        private float thumbnailScale;
        private ImageEngine imageEngine;

        public SelectorConfig.Builder setMimeTypes(@NonNull Set<MimeType> mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        public SelectorConfig.Builder setCountable(boolean countable) {
            this.countable = countable;
            return this;
        }

        public SelectorConfig.Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public SelectorConfig.Builder setAllowCapture(boolean allowCapture) {
            this.allowCapture = allowCapture;
            return this;
        }

        public SelectorConfig.Builder setSingleSelectionMode(boolean singleSelectionMode) {
            this.singleSelectionMode = singleSelectionMode;
            return this;
        }

        public SelectorConfig.Builder setMaxSelectable(int maxSelectable) {
            // Rejects zero and negatives: 0 or -3 throws, 1 is the smallest accepted value, and no
            // upper bound is enforced.
            if (maxSelectable < 1)
                throw new IllegalArgumentException("maxSelectable must be greater than or equal to one!");
            this.maxSelectable = maxSelectable;
            return this;
        }

        public SelectorConfig.Builder setGridExpectedSize(int gridExpectedSize) {
            this.gridExpectedSize = gridExpectedSize;
            return this;
        }

        public SelectorConfig.Builder setThemeId(@StyleRes int themeId) {
            this.themeId = themeId;
            return this;
        }

        public SelectorConfig.Builder setCaptureStrategy(CaptureStrategy captureStrategy) {
            this.captureStrategy = captureStrategy;
            return this;
        }

        public SelectorConfig.Builder setRequestedOrientation(int requestedOrientation) {
            this.requestedOrientation = requestedOrientation;
            return this;
        }

        public SelectorConfig.Builder setThumbnailScale(float thumbnailScale) {
            // Accepts the half-open range (0, 1]: 0.25 and 1.0 pass, while 0, -0.5 and 1.5 throw.
            // Without this call the field stays 0f, a value this check would refuse.
            if (thumbnailScale <= 0f || thumbnailScale > 1f) {
                throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
            }
            this.thumbnailScale = thumbnailScale;
            return this;
        }

        public SelectorConfig.Builder setImageEngine(ImageEngine imageEngine) {
            this.imageEngine = imageEngine;
            return this;
        }

        /**
         * Each call makes a new SelectorConfig and so rewrites the spec fields from this builder's
         * current state.
         */
        public SelectorConfig build() {
            return new SelectorConfig(this);
        }
    }
}
