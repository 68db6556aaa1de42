/*
 * Holds the close image and title text of a dialog header layout, plus two bound variables: the
 * title string and the MarketingCampaignDialog used when the close image is clicked. Both setters
 * are abstract and implemented by the concrete subclass.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavik.detail.dialog.MarketingCampaignDialog;

public abstract class DialogTopCloseBinding extends ViewDataBinding {


    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected String mText;
    @Bindable
    protected MarketingCampaignDialog mMarketingDialog;

    protected DialogTopCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView closeImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.titleText = titleText;
    }

    public abstract void setText(@Nullable String Text);

    public abstract void setMarketingDialog(@Nullable MarketingCampaignDialog MarketingDialog);


}
