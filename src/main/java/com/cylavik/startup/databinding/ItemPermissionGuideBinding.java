/*
 * Declares the permission guide item binding's public views (an icon, the container that is the
 * item's root, a check mark, a title and a label) plus the bindable PermissionGuideItem, whose
 * setter concrete bindings implement to refresh them.
 */
package com.cylavik.startup.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.startup.model.PermissionGuideItem;

public abstract class ItemPermissionGuideBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView icon;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView checkMark;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView label;
    @Bindable
    protected PermissionGuideItem item;

    /**
     * Stores the five view references in the order the subclass extracts them from its bindings
     * array.
     */
    protected ItemPermissionGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView icon, FrameLayout container, ImageView checkMark, TextView title
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.checkMark = checkMark;
        this.title = title;
        this.label = label;
    }
    public abstract void setItem(@Nullable PermissionGuideItem Item);
}
