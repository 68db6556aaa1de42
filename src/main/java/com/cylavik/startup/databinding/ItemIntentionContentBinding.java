/*
 * Declares the content option item binding's public views (an icon image, a selection marker image
 * and a description text) and the bindable contentOption, whose setter concrete bindings implement
 * to refresh the icon and description.
 */
package com.cylavik.startup.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.intention.IntentionContentModel;

public abstract class ItemIntentionContentBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView icon;
    @NonNull
    public final ImageView selectImage;
    @NonNull
    public final TextView desc;
    @Bindable
    protected IntentionContentModel.ContentOptionModel contentOption;

    /**
     * Saves the view references in the order the subclass passes them from its bindings array.
     */
    protected ItemIntentionContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView icon, ImageView selectImage, TextView desc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.selectImage = selectImage;
        this.desc = desc;
    }
    public abstract void setContentOption(@Nullable IntentionContentModel.ContentOptionModel ContentOption);
}
