/*
 * Declares the binding for the ad banner layout. It holds final references to the two image views,
 * the skip and time labels and the linear layout, plus two bindable variables: the banner text and
 * a click listener, whose setter a concrete subclass provides.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutAdBannerFragmentBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected String bannerText;
    @androidx.databinding.Bindable
    protected android.view.View.OnClickListener clickListener;
    @androidx.annotation.NonNull
    public final com.torsavex.cylavik.bls.common.ui.FixImageView adImage;
    @androidx.annotation.NonNull
    public final com.torsavex.cylavik.bls.common.ui.FixImageView bannerImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView skipText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout adLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView timeText;

    /**
     * Passes the binding component, root and local observable field count to ViewDataBinding, then
     * stores each resolved child view; callers must supply the views in the order declared here.
     */
    protected LayoutAdBannerFragmentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.torsavex.cylavik.bls.common.ui.FixImageView adImage, com.torsavex.cylavik.bls.common.ui.FixImageView bannerImage, android.widget.TextView skipText, android.widget.LinearLayout adLayout, android.widget.TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adImage = adImage;
        this.bannerImage = bannerImage;
        this.skipText = skipText;
        this.adLayout = adLayout;
        this.timeText = timeText;
    }

    public abstract void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener clickListener);
}
