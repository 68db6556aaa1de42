/*
 * Declares the four views of an info row (icon, title, container and a more label) and two
 * bindable variables, a text and a click listener, whose setters a subclass must supply.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutNewModuleCarFinanceInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SimpleDraweeView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RelativeLayout layoutFinanceInfo;
    @NonNull
    public final TextView tvMore;
    // variables
    @Bindable
    protected String financeText;
    /**
     * The listener and the text are protected so a subclass's binding pass can read them.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Stores each view passed in by the subclass in its final field; the parameter order is the
     * order the subclass must follow.
     */
    protected LayoutNewModuleCarFinanceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleDraweeView argIvIcon
            , TextView argTvTitle
            , RelativeLayout argLayoutFinanceInfo
            , TextView argTvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = argIvIcon;
        this.tvTitle = argTvTitle;
        this.layoutFinanceInfo = argLayoutFinanceInfo;
        this.tvMore = argTvMore;
    }

    /**
     * Left to the subclass; this class never reads financeText or clickListener itself.
     */
    public abstract void setFinanceText(@Nullable String financeText);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
