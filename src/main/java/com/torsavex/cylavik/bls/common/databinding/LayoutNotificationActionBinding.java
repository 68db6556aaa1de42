/*
 * Abstract binding for a notification layout that exposes its action text, message text and root
 * LinearLayout, with a bindable mShowAction whose setter the concrete binding supplies.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNotificationActionBinding extends ViewDataBinding {
    public final TextView actionText;
    public final LinearLayout rootLayout;
    public final TextView messageText;
    @Bindable
    protected Boolean mShowAction;
    /**
     * Receives the views already located by the concrete binding and keeps them as final fields.
     */
    protected LayoutNotificationActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionText
        , LinearLayout rootLayout
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }
    public abstract void setShowAction(Boolean showAction);
}
