/*
 * Holds the views of a dialog layout, namely cancel, confirm and close buttons, an ad image and a
 * content text, plus one bindable click handler. A subclass supplies the looked-up views and wires
 * the buttons to the handler.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutBaomaiDialogBinding extends ViewDataBinding {
    /**
     * One handler serves all three buttons and receives the clicked view, so it must tell the
     * buttons apart by that view.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;
    public final Button cancelButton;
    public final Button confirmButton;
    public final ImageButton closeButton;
    public final SimpleDraweeView ivAd;
    public final TextView tvContent;

    protected LayoutBaomaiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton, Button confirmButton, ImageButton closeButton
        , SimpleDraweeView ivAd, TextView tvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.ivAd = ivAd;
        this.tvContent = tvContent;
    }
}
