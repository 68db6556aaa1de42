/*
 * Abstract binding base for a login layout. It exposes twelve views and holds the bindable state
 * the layout reads: a ModelLogin, a click listener and four Boolean flags. A subclass supplies the
 * binding logic, and the setters declared here cover the click listener, the agreement flag and
 * the model. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores the views.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.uc.ui.cylavik.ClearEditText;
import com.torsavex.awesome.uc.ui.cylavik.ModelLogin;

public abstract class UcLoginLayoutBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Boxed and nullable, so it can hold null as well as true or false.
     */
    @Nullable
    @Bindable
    protected Boolean mAgreeChecked;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ClearEditText phoneEdit;
    @NonNull
    public final TextView sendCodeText;
    @NonNull
    public final LinearLayout phoneContainer;
    @NonNull
    public final LinearLayout codeContainer;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final ClearEditText codeEdit;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView wechatText;
    /**
     * The login model whose fields the subclass reads when binding.
     */
    @Bindable
    protected ModelLogin mModel;
    /**
     * These three flags are also boxed Booleans, so each may be null.
     */
    @Bindable
    protected Boolean mSendEnabled;
    @Bindable
    protected Boolean mLoginEnabled;
    @Bindable
    protected Boolean mShowWechat;

    /**
     * Views arrive by position, so the argument order must match the subclass's constructor call
     * exactly.
     */
    protected UcLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView titleView, ImageView closeImage, ClearEditText phoneEdit, TextView sendCodeText,
                                   LinearLayout phoneContainer, LinearLayout codeContainer, Button loginButton, TextView hintText,
                                   TextView agreementText, ClearEditText codeEdit, ScrollView scrollView, TextView wechatText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.closeImage = closeImage;
        this.phoneEdit = phoneEdit;
        this.sendCodeText = sendCodeText;
        this.phoneContainer = phoneContainer;
        this.codeContainer = codeContainer;
        this.loginButton = loginButton;
        this.hintText = hintText;
        this.agreementText = agreementText;
        this.codeEdit = codeEdit;
        this.scrollView = scrollView;
        this.wechatText = wechatText;
    }

    /**
     * Implemented by the subclass, which stores the listener and schedules the views that use it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Implemented by the subclass for the agreement state; null is accepted.
     */
    public abstract void setAgreeChecked(@Nullable Boolean agreeChecked);

    /**
     * Implemented by the subclass, which swaps in the new model and rebinds whatever reads it.
     */
    public abstract void setModel(@Nullable ModelLogin model);

}
