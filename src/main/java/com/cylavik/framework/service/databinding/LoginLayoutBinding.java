/*
 * Declares the login screen's view references and bindable variables, and leaves the setters
 * abstract for a subclass that turns them into view updates. The constructor receives each view
 * already located by the subclass and keeps it in a final field, so callers can reach widgets
 * directly. The five protected variables hold the state that the setters write and the subclass's
 * binding pass reads. The included title bar binding is stored and linked as a contained binding,
 * so it is bound together with this one.
 */
package com.cylavik.framework.service.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.oblalor.android.view.ClearEditText;
import com.cylavik.framework.service.login.ModelLoginObservable;

public abstract class LoginLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ImageView privacyImage;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final ClearEditText passwordInput;

    @NonNull
    public final TextView phoneHint;

    @NonNull
    public final ClearEditText phoneInput;

    @NonNull
    public final LinearLayout phoneLayout;

    @Bindable
    protected boolean privacyChecked;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected ModelLoginObservable loginObservable;

    @NonNull
    public final LoginLocalTitleBarBinding titleBar;

    @Bindable
    protected boolean bottomVisible;

    @Bindable
    protected boolean compactMode;
    @NonNull
    public final LinearLayout innerLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount is the number of observable slots the subclass watches and goes unchanged
     * to ViewDataBinding. The view arguments arrive in the subclass's slot order, not in field
     * order.
     */
    protected LoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditText phoneInput, TextView phoneHint, LinearLayout innerLayout, ImageView privacyImage, LinearLayout phoneLayout, Button loginButton, TextView titleText, TextView descText, ClearEditText passwordInput, ScrollView scrollView, TextView agreementText, TextView bottomText, LoginLocalTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = phoneInput;
        this.phoneHint = phoneHint;
        this.innerLayout = innerLayout;
        this.privacyImage = privacyImage;
        this.phoneLayout = phoneLayout;
        this.loginButton = loginButton;
        this.titleText = titleText;
        this.descText = descText;
        this.passwordInput = passwordInput;
        this.scrollView = scrollView;
        this.agreementText = agreementText;
        this.bottomText = bottomText;
        this.titleBar = titleBar;
        // Linking titleBar as a contained binding makes it a child of this binding, so the two are
        // treated as one unit. It follows the assignment because it passes the same object.
        setContainedBinding(titleBar);
    }

    /**
     * Each setter is abstract so the implementation can set its own dirty bit and request a rebind
     * after storing the value.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setLoginObservable(@Nullable ModelLoginObservable loginObservable);

    public abstract void setBottomVisible(boolean bottomVisible);

    public abstract void setPrivacyChecked(boolean privacyChecked);

    public abstract void setCompactMode(boolean compactMode);

}
