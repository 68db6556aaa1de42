/*
 * Base for placing a guide's explanatory content next to a highlighted target; GuideViewHelper
 * calls apply with the target's ViewInfo and the GuideView as parent. addOffset adds to the
 * offset, and onTop is copied into the matching ViewInfo before layout.
 */
package com.oblalor.android.view.new_guide;

import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutStyle {

    protected int offset;

    protected int offsetY;

    public boolean onTop;

    /**
     * 布局控件
     */
    protected View targetView;

    public LayoutStyle(View targetView, int offset) {
        this.offset = offset;
        this.targetView = targetView;
    }

    public void addOffset(int offset) {
        this.offset += offset;
    }

    public LayoutStyle(View targetView) {
        this(targetView, 0);
    }

    public LayoutStyle(View targetView, boolean onTop) {
        this(targetView, 0);
        this.onTop = onTop;
    }

    /**
     * 布局
     */
    public abstract void apply(ViewInfo viewInfo, ViewGroup parent);

}
