/*
 * Base class for a tip item with a single TextView: it holds the bindable tipItem and the
 * tipTextView reference, and leaves setTipItem to a subclass that writes the tip text.
 */
package com.cylavik.videocall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCustomerTipPreviewBinding extends ViewDataBinding {

    public abstract void setTipItem(com.oblalor.android.network.model.videocall.RtcDetailModel.GoldDealerModel.CustomerTipItem TipItem);

    @Bindable
    protected com.oblalor.android.network.model.videocall.RtcDetailModel.GoldDealerModel.CustomerTipItem tipItem;
    public final TextView tipTextView;

    protected ItemCustomerTipPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tipTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipTextView = tipTextView;
    }
}
