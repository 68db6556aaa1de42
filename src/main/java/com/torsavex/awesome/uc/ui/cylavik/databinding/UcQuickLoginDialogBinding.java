/*
 * Declares the views and bindable variables of the quick-login dialog layout, with abstract
 * setters. UcQuickLoginDialogBindingImpl implements the setters, finds the views in the inflated
 * layout and updates them when a variable changes. Compared with the quick-bind set, it adds a
 * title view, a close-title text and an ad icon. Callers set values through the setters or
 * setVariable.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class UcQuickLoginDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView login;
    @NonNull
    public final TextView policy;
    @NonNull
    public final TextView switchBtn;
    /**
     * In the subclass, its text and visibility both follow closeTitleText.
     */
    @NonNull
    public final TextView title;

    /**
     * A null or empty value makes the subclass hide title; any other value shows it as the title's
     * text.
     */
    @Bindable
    protected String mCloseTitleText;
    /**
     * A null value makes the subclass hide the ad image; a non-null value shows it there.
     */
    @Bindable
    protected Drawable mAdIcon;
    @Bindable
    protected Drawable mCheckBg;
    /**
     * Observable so the checkbox can follow it and write user toggles back into it.
     */
    @Bindable
    protected ObservableBoolean mIsAgreementChecked;
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected String mSlogan;
    @Bindable
    protected String mPhone;
    @Bindable
    protected Drawable mLoginBg;
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Receives views the subclass has already located, plus the count of observed fields. The
     * subclass passes 1, for the agreement flag.
     */
    protected UcQuickLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView close, TextView login, TextView policy,
                                        TextView switchBtn, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.login = login;
        this.policy = policy;
        this.switchBtn = switchBtn;
        this.title = title;
    }

    public abstract void setCloseTitleText(@Nullable String closeTitleText);

    public abstract void setAdIcon(@Nullable Drawable adIcon);

    public abstract void setCheckBg(@Nullable Drawable checkBg);

    public abstract void setIsAgreementChecked(@Nullable ObservableBoolean isAgreementChecked);

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setSlogan(@Nullable String slogan);

    public abstract void setPhone(@Nullable String phone);

    public abstract void setLoginBg(@Nullable Drawable loginBg);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

}
