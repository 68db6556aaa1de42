/*
 * Declares the bindable state of the red-packet dialog (the dialog, an amount string and a title)
 * and exposes the content and amount text views. A concrete subclass implements the three setters
 * and pushes the values into views.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.cylavik.detail.dialog.MarketingCampaignDialog;

public abstract class DialogGetRedPacketBinding extends ViewDataBinding {

    @Bindable
    protected MarketingCampaignDialog dialog;

    @Bindable
    protected String amountValue;

    @Bindable
    protected String title;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView amountText;

    /**
     * The loading layout argument is accepted for slot mapping, but only the two text views are
     * stored.
     */
    protected DialogGetRedPacketBinding(Object bindingComponent, View root, int localFieldCount,
                                        TextView contentText, View loadingLayout, TextView amountText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.amountText = amountText;
    }

    public abstract void setDialog(@Nullable MarketingCampaignDialog dialog);

    public abstract void setAmountValue(@Nullable String amountValue);

    public abstract void setTitle(@Nullable String title);
}
