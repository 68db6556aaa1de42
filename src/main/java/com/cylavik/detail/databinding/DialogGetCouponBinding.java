/*
 * Declares the bindable state of a coupon dialog layout (a title, a message, the dialog object and
 * a nullable subsidy flag) and exposes three text views. A concrete subclass supplies the setters
 * and the logic that pushes these values into the views.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.cylavik.detail.dialog.MarketingCampaignDialog;

public abstract class DialogGetCouponBinding extends ViewDataBinding {

    @Bindable
    protected String title;

    @Bindable
    protected String message;

    @Bindable
    protected MarketingCampaignDialog dialog;

    @Bindable
    protected Boolean hasSubsidy;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView subsidyText;

    @NonNull
    public final TextView messageText;

    /**
     * Receives views the subclass has already located. The loadingLayout argument is accepted, but
     * only the three text views are kept as fields.
     */
    protected DialogGetCouponBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView contentText, View loadingLayout, TextView subsidyText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.subsidyText = subsidyText;
        this.messageText = messageText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setMessage(@Nullable String message);

    public abstract void setDialog(@Nullable MarketingCampaignDialog dialog);

    public abstract void setHasSubsidy(@Nullable Boolean hasSubsidy);

}
