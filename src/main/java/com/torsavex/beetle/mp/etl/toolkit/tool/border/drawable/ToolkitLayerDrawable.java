/*
 * A LayerDrawable that also holds one optional overlay drawable, set and read through plain
 * accessors; this class does not draw it or add it to the layers.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.NonNull;

public class ToolkitLayerDrawable extends LayerDrawable {

    /**
     * Null until setOverlayDrawable is called; it is kept apart from the layers given to the
     * constructor.
     */
    private Drawable overlayDrawable = null;

    public ToolkitLayerDrawable(@NonNull Drawable[] layers) {
        super(layers);
    }

    public Drawable getOverlayDrawable() {
        return overlayDrawable;
    }

    public void setOverlayDrawable(Drawable overlayDrawable) {
        this.overlayDrawable = overlayDrawable;
    }
}
