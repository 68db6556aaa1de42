/*
 * Declares a title row's bindable title model and click listener, plus its five view references,
 * for a generated subclass to bind. The protected constructor stores the views the subclass passes
 * in. setClickListener is the only abstract setter, so no setter for mTitleModel is declared here.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMineNewTitleBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.oblalor.android.network.model.owner.TitleModel mTitleModel;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    // views
    @NonNull
    public final android.widget.RelativeLayout informationLayout;
    @NonNull
    public final android.widget.TextView informationTitle;
    @NonNull
    public final android.widget.TextView tvTitleSubmit;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView viewIcon;
    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewItem;

    /**
     * The views are stored exactly as given, and _localFieldCount goes to the base class.
     */
    protected LayoutMineNewTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout informationLayout
            , android.widget.TextView informationTitle
            , android.widget.TextView tvTitleSubmit
            , com.facebook.drawee.view.SimpleDraweeView viewIcon
            , View viewItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.informationLayout = informationLayout;
        this.informationTitle = informationTitle;
        this.tvTitleSubmit = tvTitleSubmit;
        this.viewIcon = viewIcon;
        this.viewItem = viewItem;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
