/*
 * Abstract base for a loading overlay. It exposes the root layout and the loading icon, with a
 * bindable Boolean that the implementation turns into the root's visibility.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DialogLoadingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView loadingIcon;

    /**
     * A boxed Boolean, so null is allowed. The implementation unboxes null as false, which hides
     * the layout.
     */
    @Bindable
    protected Boolean mLoading;

    protected DialogLoadingLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                         LinearLayout rootLayout, ImageView loadingIcon, TextView loadingText
    ) {
        // The view arguments are the root layout and the views from the subclass's mapped slots 1
        // and 2.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingIcon = loadingIcon;
    }

    public abstract void setLoading(@Nullable Boolean loading);

}
