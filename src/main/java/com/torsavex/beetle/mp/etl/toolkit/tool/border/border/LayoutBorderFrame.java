/*
 * Adds a border to the given view by replacing its foreground with a ToolkitLayerDrawable that
 * holds the old foreground's layers plus a ViewBorderDrawable. The saved foreground is put back on
 * detach. The wrapper type itself marks a view as already bordered, so each attach pairs with one
 * detach per view. isEnabled reads the global LayoutBorderConfig switch.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border.border;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.TextureView;
import android.view.View;

import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderConfig;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.base.IBorderFrame;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.drawable.ToolkitLayerDrawable;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.drawable.ViewBorderDrawable;

/**
 * 布局边框实现类
 * 通过前景绘制实现。
 */
public class LayoutBorderFrame implements IBorderFrame {

    @Override
    public void attach(View view) {
        if (view == null) {
            return;
        }
        // view 的前景设置，部分类型需要屏蔽
        if (view instanceof TextureView) {
            return;
        }
        Drawable originalForeground = view.getForeground();
        Drawable[] newForegrounds;
        if (originalForeground != null) {
            // An existing ToolkitLayerDrawable means the border is already attached. Wrapping
            // again would stack borders and save the wrapper, not the real original, for detach.
            if (originalForeground instanceof ToolkitLayerDrawable) {
                return;
            } else if (originalForeground instanceof LayerDrawable) {
                try {
                    LayerDrawable layerDrawable = (LayerDrawable) originalForeground;
                    // Layers are copied flat and the border goes last so it draws on top. For
                    // example, two existing layers give an array of three, with the border at
                    // index 2.
                    final int size = layerDrawable.getNumberOfLayers();
                    newForegrounds = new Drawable[size + 1];
                    for (int i = 0; i <= size; i++) {
                        if (i == size) {
                            newForegrounds[i] = new ViewBorderDrawable(view);
                        } else {
                            newForegrounds[i] = layerDrawable.getDrawable(i);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    // If copying the layers fails, the whole original foreground is nested as a
                    // single layer instead.
                    newForegrounds = new Drawable[]{originalForeground, new ViewBorderDrawable(view)};
                }
            } else {
                newForegrounds = new Drawable[]{originalForeground, new ViewBorderDrawable(view)};
            }
        } else {
            newForegrounds = new Drawable[]{new ViewBorderDrawable(view)};
        }
        ToolkitLayerDrawable layerDrawable = new ToolkitLayerDrawable(newForegrounds);
        // Kept so detach can restore exactly the foreground seen here, which may be null.
        layerDrawable.setOverlayDrawable(originalForeground);
        try {
            view.setForeground(layerDrawable);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isTarget(View view) {
        // Always false; neither attach nor detach in this class consults it.
        return false;
    }

    @Override
    public void detach(View view) {
        if (view == null) {
            return;
        }
        Drawable originalForeground = view.getForeground();
        if (originalForeground == null) {
            return;
        }
        // Only a foreground that this class installed is unwrapped; any other foreground is left
        // untouched.
        if (originalForeground instanceof ToolkitLayerDrawable) {
            try {
                Drawable originalDrawable = ((ToolkitLayerDrawable) originalForeground).getOverlayDrawable();
                view.setForeground(originalDrawable);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return LayoutBorderConfig.getInstance().isEnabled();
    }
}
