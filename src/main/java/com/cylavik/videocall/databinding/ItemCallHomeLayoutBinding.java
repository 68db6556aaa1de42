/*
 * Declares the abstract base for the call-home item binding. It holds final references to the
 * item's views and to four included option-layout bindings, plus the bindable values a generated
 * subclass reads when it binds. The constructor stores every reference it receives and registers
 * each included binding as contained by this one. The subclass supplies the setters and the work
 * of pushing values into the views.
 */
package com.cylavik.videocall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views are public final, so code holding the binding reaches them directly without searching by
 * id.
 */
public abstract class ItemCallHomeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final SimpleDraweeView ivImage1;
    @NonNull
    public final SimpleDraweeView ivImage2;
    @NonNull
    public final ImageView ivMark;
    /**
     * These are bindings of included layouts rather than plain views, and each one is registered
     * in the constructor.
     */
    @NonNull
    public final LayoutCallHomeOptionalBinding optionalOne;
    @NonNull
    public final LayoutCallHomeOptionalBinding optionalTwo;
    @NonNull
    public final LayoutCallHomeOptionalBinding optionalThree;
    @NonNull
    public final LayoutCallHomeOptionalBinding optionalFour;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final View viewDivider;
    @Bindable
    protected String mFirstText;
    @Bindable
    protected String mSecondText;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and it is passed
     * straight to ViewDataBinding.
     */
    protected ItemCallHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4
        , ImageView ivBadge, SimpleDraweeView ivImage1, SimpleDraweeView ivImage2, ImageView ivMark
        , LayoutCallHomeOptionalBinding optionalOne, LayoutCallHomeOptionalBinding optionalTwo
        , LayoutCallHomeOptionalBinding optionalThree, LayoutCallHomeOptionalBinding optionalFour
        , LinearLayout llContainer, TextView tvFirst, TextView tvSecond, View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.ivBadge = ivBadge;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivMark = ivMark;
        this.optionalOne = optionalOne;
        // setContainedBinding records this binding as the parent, so the included binding's rebind
        // requests go through this one.
        setContainedBinding(this.optionalOne);
        this.optionalTwo = optionalTwo;
        setContainedBinding(this.optionalTwo);
        this.optionalThree = optionalThree;
        setContainedBinding(this.optionalThree);
        this.optionalFour = optionalFour;
        setContainedBinding(this.optionalFour);
        this.llContainer = llContainer;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.viewDivider = viewDivider;
    }

    public abstract void setFirstText(@Nullable String FirstText);

    public abstract void setSecondText(@Nullable String SecondText);
}
