/*
 * Declares three bindable strings, a title, a description and an image URL, next to the icon,
 * option container and description views of an item row. Subclasses implement the three setters
 * that fill these fields.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MineCommonItemLayoutBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;
    @Bindable
    protected String mDesc;
    @Bindable
    protected String mImageUrl;

    protected MineCommonItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView draweeIcon
        , android.widget.LinearLayout llOption
        , android.widget.TextView tvDesc
        ) {
        // Only three views are handed in; the title has a bindable field here but no view handle.
        super(_bindingComponent, _root, _localFieldCount);
        this.draweeIcon = draweeIcon;
        this.llOption = llOption;
        this.tvDesc = tvDesc;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setDesc(@Nullable String desc);
    public abstract void setImageUrl(@Nullable String imageUrl);

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeIcon;
    @NonNull
    public final android.widget.LinearLayout llOption;
    @NonNull
    public final android.widget.TextView tvDesc;
}
