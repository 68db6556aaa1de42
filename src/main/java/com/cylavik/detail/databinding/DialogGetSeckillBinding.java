/*
 * Declares the bindable state of a seckill dialog layout (a description, a title and the dialog
 * object) and exposes three text views: content, price and action. The setters are abstract, so a
 * subclass decides how the stored values reach those views.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.cylavik.detail.dialog.MarketingCampaignDialog;

public abstract class DialogGetSeckillBinding extends ViewDataBinding {

    @Bindable
    protected String mDescription;

    @Bindable
    protected String mTitle;

    @Bindable
    protected MarketingCampaignDialog mDialog;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView actionText;

    /**
     * Keeps the three text views that the subclass located for it, in content, price, action
     * order.
     */
    protected DialogGetSeckillBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextView contentText, TextView priceText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.priceText = priceText;
        this.actionText = actionText;
    }

    public abstract void setDescription(@Nullable java.lang.String description);

    public abstract void setTitle(@Nullable java.lang.String title);

    public abstract void setDialog(@Nullable MarketingCampaignDialog dialog);

}
