/*
 * Shared attach and detach logic for cross-platform containers. When a view matches the subclass's
 * target, a ViewBorderTagDrawable keyed by getTagName is appended to the foreground of the view's
 * parent, and detach removes layers with that name again. Subclasses supply only the icon
 * resource, tag name, target class name and tag mode. Enablement is read from the cross config of
 * the LayoutBorderConfig singleton. Because layers are identified by tag name, several frames can
 * decorate the same parent without disturbing each other or other foreground layers.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border.border.base;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewParent;

import com.torsavex.beetle.mp.etl.toolkit.R;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderConfig;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.base.IBorderFrame;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.drawable.ViewBorderTagDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 边框实现类
 * 作用在跨端（flutter|rn|web）容器的父 View 前景上添加边框。
 */
public abstract class BaseCrossFrame implements IBorderFrame {

    /**
     * Icon drawables passed to ViewBorderTagDrawable, one per container kind.
     */
    public static final int TAG_RES_FLUTTER = R.drawable.toolkit_icon_container_tag_flutter;
    public static final int TAG_RES_RN = R.drawable.toolkit_icon_container_tag_rn;
    public static final int TAG_RES_WEB = R.drawable.toolkit_icon_container_tag_web;

    /**
     * Fully qualified names that isTarget compares against getCanonicalName.
     */
    public static final String NAME_FLUTTER_VIEW = "io.flutter.embedding.android.FlutterView";
    public static final String NAME_RN_VIEW = "com.facebook.react.ReactRootView";

    public abstract int getTagResId();

    public abstract String getTagName();

    public abstract String getTargetClassName();

    public abstract boolean isTag();

    @Override
    public boolean isTarget(View view) {
        if (view == null) {
            return false;
        }
        // getCanonicalName may be null, for example for anonymous classes; equals then returns
        // false instead of throwing.
        String className = view.getClass().getCanonicalName();
        String name = getTargetClassName();
        return name.equals(className);
    }

    @Override
    public void attach(View view) {
        // The border goes on the parent, not on the matched view itself. A non-matching or
        // parentless view leaves target null, and nothing changes.
        View target = null;
        if (isTarget(view)) {
            ViewParent parent = view.getParent();
            if (parent == null) {
                return;
            }
            target = (View) parent;
        }
        if (target == null) {
            return;
        }
        Drawable foreground = target.getForeground();
        LayerDrawable newForeground = null;
        if (foreground != null) {
            List<Drawable> newDrawables = new ArrayList<>();
            if (foreground instanceof LayerDrawable) {
                // Existing layers are flattened into the new list. Finding a tag drawable with
                // this frame's name means it is already attached, so attach returns without
                // changes.
                for (int index = 0; index < ((LayerDrawable) foreground).getNumberOfLayers(); index++) {
                    Drawable drawable = ((LayerDrawable) foreground).getDrawable(index);
                    if (drawable instanceof ViewBorderTagDrawable) {
                        if (((ViewBorderTagDrawable) drawable).getTagText().equals(getTagName())) {
                            return;
                        }
                    }
                    newDrawables.add(drawable);
                }
            }
            // The list is empty when the foreground is not a LayerDrawable or has no layers. In
            // that case the old foreground is kept whole as the bottom layer.
            if (!newDrawables.isEmpty()) {
                newDrawables.add(new ViewBorderTagDrawable(target, getTagResId(), isTag(), getTagName()));
                newForeground = new LayerDrawable(newDrawables.toArray(new Drawable[0]));
            } else {
                newForeground = new LayerDrawable(new Drawable[]{foreground, new ViewBorderTagDrawable(target, getTagResId(), isTag(), getTagName())});
            }
        } else {
            // With no existing foreground, the tag drawable becomes the only layer.
            newForeground = new LayerDrawable(new Drawable[]{new ViewBorderTagDrawable(target, getTagResId(), isTag(), getTagName())});
        }
        try {
            target.setForeground(newForeground);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void detach(View view) {
        // Works on the parent as attach does, but does not call isTarget. Only layers whose tag
        // name matches this frame's are dropped.
        ViewParent parent = view.getParent();
        if (parent == null) {
            return;
        }
        View vParent = (View) parent;
        if (vParent.getForeground() == null) {
            return;
        }
        Drawable foreground = vParent.getForeground();
        if (!(foreground instanceof LayerDrawable)) {
            return;
        }
        LayerDrawable layerDrawable = (LayerDrawable) foreground;
        List<Drawable> newDrawables = new ArrayList<>();
        for (int index = 0; index < layerDrawable.getNumberOfLayers(); index++) {
            Drawable drawable = layerDrawable.getDrawable(index);
            if (drawable instanceof ViewBorderTagDrawable) {
                if (((ViewBorderTagDrawable) drawable).getTagText().equals(getTagName())) {
                    continue;
                }
            }
            newDrawables.add(drawable);
        }
        // If this frame's tag was the only layer, the foreground is cleared. Otherwise a new
        // LayerDrawable keeps the rest; for example, three layers with one match leave two.
        if (newDrawables.isEmpty()) {
            vParent.setForeground(null);
        } else {
            vParent.setForeground(new LayerDrawable(newDrawables.toArray(new Drawable[0])));
        }
    }

    /**
     * 获取 builder
     *
     * @return CrossConfigBuilder
     */
    public LayoutBorderConfig.CrossConfigBuilder getConfigBuilder() {
        return LayoutBorderConfig.getInstance().getCrossConfig();
    }
}
