/*
 * Declares the view references and bindable variables for a grade info card, leaving the setters
 * and the binding logic to a subclass that fills them from the inflated layout.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.UserGradeInfo;

public abstract class LayoutUserGradeInfoCardViewBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView bgSdv;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView leftSdv;
    @NonNull
    public final android.widget.RelativeLayout rl;
    @NonNull
    public final TextView tv;
    @Bindable
    protected UserGradeInfo mModel;
    @Bindable
    protected View.OnClickListener mOnClickListener;
    /**
     * Receives the views the subclass already located and stores them in the public final fields.
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected LayoutUserGradeInfoCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView bgSdv
        , TextView bottomText
        , com.facebook.drawee.view.SimpleDraweeView leftSdv
        , android.widget.RelativeLayout rl
        , TextView tv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgSdv = bgSdv;
        this.bottomText = bottomText;
        this.leftSdv = leftSdv;
        this.rl = rl;
        this.tv = tv;
    }
    /**
     * The subclass implements both setters by storing the value, marking a dirty bit and
     * requesting a rebind.
     */
    public abstract void setModel(@Nullable com.torsavex.cylavik.bls.common.model.UserGradeInfo Model);

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
}
