package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for the notification-permission dialog. It holds the views, four included item
 * bindings and four bindable strings or listeners.
 */
public abstract class DialogNotifyPermitBinding extends androidx.databinding.ViewDataBinding {

    /**
     * In the shown setVariable, the message arrives as BR.content and the title as BR.dialogTitle.
     */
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
    public final com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding itemOne;
    @NonNull
    public final com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding itemTwo;
    @NonNull
    public final com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding itemThree;
    @NonNull
    public final com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding itemFour;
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
        , com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding itemOne
        , com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding itemTwo
        , com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding itemThree
        , com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding itemFour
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
        this.itemOne = itemOne;
        // Each item binding is linked as a contained binding right after its field is assigned.
        setContainedBinding(this.itemOne);
        this.itemTwo = itemTwo;
        setContainedBinding(this.itemTwo);
        this.itemThree = itemThree;
        setContainedBinding(this.itemThree);
        this.itemFour = itemFour;
        setContainedBinding(this.itemFour);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.timesView = timesView;
        this.messageView = messageView;
    }
    public abstract void setMessage(@Nullable String Message);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setDescription(@Nullable String Description);
    public abstract void setTitle(@Nullable String Title);
    /**
     * Inflates dialog_notify_permit with the default binding component.
     */
    @NonNull
    public static DialogNotifyPermitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent with attachToParent false, so the root is returned unattached. Its
     * layout_* attributes are not turned into LayoutParams.
     */
    @Deprecated
    @NonNull
    public static DialogNotifyPermitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogNotifyPermitBinding>inflateInternal(inflater, com.oblalor.android.haoche_c.R.layout.dialog_notify_permit, null, false, bindingComponent);
    }

}
