/*
 * Declares the view references and bindable variables of a car-detail bottom bar, leaving four
 * setters (a click listener, a DetailBottomModel and two strings) for a subclass to implement.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.DetailBottomModel;

public abstract class LayoutModuleCarFDetailBottomBinding extends ViewDataBinding {

    /**
     * Protected, so that the subclass setters can assign them for its binding expressions.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected DetailBottomModel mModel;
    @Bindable
    protected String mPriceText;
    @Bindable
    protected String mTipText;
    @NonNull
    public final TextView addCartText;
    @NonNull
    public final SimpleDraweeView addCartIcon;
    @NonNull
    public final SimpleDraweeView topIcon;
    @NonNull
    public final LinearLayout consultIcon;
    @NonNull
    public final LinearLayout appointIcon;
    @NonNull
    public final TextView appointText;
    @NonNull
    public final TextView consultText;

    /**
     * Receives views already located in the layout. shadowView is accepted but kept in no field,
     * and localFieldCount is passed through to ViewDataBinding.
     */
    protected LayoutModuleCarFDetailBottomBinding(Object bindingComponent, View root, int localFieldCount
        , TextView addCartText
        , SimpleDraweeView addCartIcon
        , SimpleDraweeView topIcon
        , LinearLayout consultIcon
        , LinearLayout appointIcon
        , TextView appointText
        , TextView consultText
        , View shadowView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addCartText = addCartText;
        this.addCartIcon = addCartIcon;
        this.topIcon = topIcon;
        this.consultIcon = consultIcon;
        this.appointIcon = appointIcon;
        this.appointText = appointText;
        this.consultText = consultText;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setModel(@Nullable DetailBottomModel model);

    public abstract void setPriceText(@Nullable String priceText);

    public abstract void setTipText(@Nullable String tipText);
}
