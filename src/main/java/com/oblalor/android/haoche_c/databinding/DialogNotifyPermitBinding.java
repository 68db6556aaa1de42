/*
 * Declares the views and bindable state of a dialog built from the dialog_notify_permit layout: a
 * close button, a confirm button, an open-push text, title, description, times and message texts,
 * and four included item bindings. Four bindable values (a message, a description, a title and a
 * click listener) are set through abstract setters whose names differ from the fields: setContent
 * feeds mMessage, setTip feeds mDescription and setTitle feeds mTitle. The static inflate methods
 * create the binding from that layout.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogNotifyPermitBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected String mMessage;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected String mDescription;
    @Bindable
    protected String mTitle;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.LinearLayout dialogBody;
    @NonNull
    public final android.widget.LinearLayout confirmButton;
    @NonNull
    public final android.widget.TextView openPushButton;
    @NonNull
    public final com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding selectItem1;
    @NonNull
    public final com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding selectItem2;
    @NonNull
    public final com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding selectItem3;
    @NonNull
    public final com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding selectItem4;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView descriptionView;
    @NonNull
    public final android.widget.TextView timesView;
    @NonNull
    public final android.widget.TextView messageView;

    protected DialogNotifyPermitBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView closeButton
        , android.widget.LinearLayout dialogBody
        , android.widget.LinearLayout confirmButton
        , android.widget.TextView openPushButton
        , com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding selectItem1
        , com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding selectItem2
        , com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding selectItem3
        , com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding selectItem4
        , android.widget.TextView titleView
        , android.widget.TextView descriptionView
        , android.widget.TextView timesView
        , android.widget.TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.dialogBody = dialogBody;
        this.confirmButton = confirmButton;
        this.openPushButton = openPushButton;
        this.selectItem1 = selectItem1;
        // Each included item binding is registered as contained in this one, so its rebinding goes
        // through this binding; the four calls pair one to one with the four item fields.
        setContainedBinding(this.selectItem1);
        this.selectItem2 = selectItem2;
        setContainedBinding(this.selectItem2);
        this.selectItem3 = selectItem3;
        setContainedBinding(this.selectItem3);
        this.selectItem4 = selectItem4;
        setContainedBinding(this.selectItem4);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.timesView = timesView;
        this.messageView = messageView;
    }
    /**
     * Stores the message text, which the implementation writes to messageView.
     */
    public abstract void setContent(@Nullable String Message);
    /**
     * Stores the listener that the confirm and close buttons share.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    /**
     * Stores the description text, which the implementation writes to descriptionView.
     */
    public abstract void setTip(@Nullable String Description);
    public abstract void setTitle(@Nullable String Title);
    @NonNull
    public static DialogNotifyPermitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component set on DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogNotifyPermitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes, for example as a dialog's content view.
        return androidx.databinding.ViewDataBinding.<DialogNotifyPermitBinding>inflateInternal(inflater, com.oblalor.android.haoche_c.R.layout.dialog_notify_permit, null, false, bindingComponent);
    }

}
