/*
 * Declares a layout binding whose only bound value is a nullable String text; the subclass stores
 * it through setText and displays it.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutRecommendNoMoreBinding extends ViewDataBinding {

    protected LayoutRecommendNoMoreBinding(Object $component$, View $root$, int $localFieldCount$) {
        super($component$, $root$, $localFieldCount$);
    }

    @Bindable
    protected String text;

    public abstract void setText(@Nullable String text);
}
