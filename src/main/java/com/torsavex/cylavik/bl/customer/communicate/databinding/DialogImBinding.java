/*
 * Holds the views and variables of a phone-entry dialog: final references to a close icon, the
 * phone input, a next-step button, an error text view and a title, plus a bindable error message
 * and click listener that a concrete subclass pushes into those views.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.ClearEditText;

public abstract class DialogImBinding extends ViewDataBinding {
    @Bindable
    protected String mErrMsg;

    @Bindable
    protected View.OnClickListener onClickListener;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ClearEditText phone;

    @NonNull
    public final TextView tvNextStep;

    @NonNull
    public final TextView tvPhoneErr;

    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes 0 as the local field count, and the views must come in this order.
     */
    protected DialogImBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView ivClose, ClearEditText phone, TextView tvNextStep, TextView tvPhoneErr, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.phone = phone;
        this.tvNextStep = tvNextStep;
        this.tvPhoneErr = tvPhoneErr;
        this.tvTitle = tvTitle;
    }
}
