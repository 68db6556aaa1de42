/*
 * Abstract data-binding base for a popup dialog. It exposes the close and popup image views and
 * holds the bindable popup model and click listener that the generated implementation reads; that
 * subclass sends clicks on both images to the one listener.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.model.MyTabPopupModel;

public abstract class DialogMytabPopupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivPop;
    @Bindable
    protected MyTabPopupModel.SinglePopupModel mPopupModel;
    @Bindable
    protected View.OnClickListener mClickListener;
    protected DialogMytabPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivPop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivPop = ivPop;
    }

}
