/*
 * Declares the four views of a detail picture item and two boolean variables that a subclass turns
 * into view visibility; both setters are abstract.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutNewDetailPicItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SimpleDraweeView ivMain;
    @NonNull
    public final FrameLayout layoutPic;
    @NonNull
    public final SimpleDraweeView ivDecor;
    @NonNull
    public final SimpleDraweeView ivOverlay;
    // variables
    @Bindable
    protected boolean showNationalPurchase;
    /**
     * Both flags start false, the Java default for boolean fields, until a setter runs.
     */
    @Bindable
    protected boolean showDraweeOverlay;

    /**
     * Stores the views in the order the subclass casts them from its bindings array.
     */
    protected LayoutNewDetailPicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleDraweeView argIvMain
            , FrameLayout argLayoutPic
            , SimpleDraweeView argIvDecor
            , SimpleDraweeView argIvOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMain = argIvMain;
        this.layoutPic = argLayoutPic;
        this.ivDecor = argIvDecor;
        this.ivOverlay = argIvOverlay;
    }

    public abstract void setShowNationalPurchase(boolean showNationalPurchase);

    public abstract void setShowDraweeOverlay(boolean showDraweeOverlay);

}
