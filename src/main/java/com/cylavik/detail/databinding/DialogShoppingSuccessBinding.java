/*
 * Declares the shopping-success dialog binding: the four views it exposes to callers and two
 * bindable inputs, a click listener and a CollectSuccessModel, whose setters the concrete subclass
 * implements.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class DialogShoppingSuccessBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView filterIconView;
    @NonNull
    public final android.widget.TextView btnView;
    // variables
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected com.oblalor.android.network.model.detail.CollectSuccessModel mCollectSuccessModel;

    /**
     * Receives the views the subclass has already looked up and keeps them in public final fields;
     * the first three arguments go straight to ViewDataBinding.
     */
    protected DialogShoppingSuccessBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout rootLayout
        , android.widget.ImageView iconView
        , com.facebook.drawee.view.SimpleDraweeView filterIconView
        , android.widget.TextView btnView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.filterIconView = filterIconView;
        this.btnView = btnView;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    /**
     * Returns the last model handed to the setter, or null if none was set.
     */
    @Nullable
    public com.oblalor.android.network.model.detail.CollectSuccessModel getCollectSuccessModel() {
        return mCollectSuccessModel;
    }
    public abstract void setCollectSuccessModel(@Nullable com.oblalor.android.network.model.detail.CollectSuccessModel CollectSuccessModel);
}
