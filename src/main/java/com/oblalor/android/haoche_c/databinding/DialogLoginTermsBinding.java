/*
 * Abstract binding for the login terms dialog. It exposes the agree Button, close ImageButton and
 * content TextView, plus a bindable click listener. The static inflate methods build it from
 * R.layout.dialog_login_terms without a parent, so the caller attaches the root view itself.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

public abstract class DialogLoginTermsBinding extends ViewDataBinding {
    @NonNull
    public final Button agreeButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView contentView;
    /**
     * Shared by both buttons. The subclass reads it at click time, so while it is null, clicks do
     * nothing.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected DialogLoginTermsBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Button agreeButton
        , ImageButton closeButton
        , TextView contentView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.agreeButton = agreeButton;
        this.closeButton = closeButton;
        this.contentView = contentView;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static DialogLoginTermsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default
        // component was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLoginTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false for attach give an unattached root, and the result is cast to
        // this type.
        return (DialogLoginTermsBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_login_terms, null, false, bindingComponent);
    }

}
