/*
 * Declares the views and bindable variables of the login screen, for a concrete subclass to fill
 * in. These are two ClearEditText inputs, error, hint, title, protocol and footer texts, a login
 * button, an icon, layouts, a scroll view and an included back-title-bar binding. The constructor
 * only stores the view references it is handed and registers the title bar as a contained binding.
 * The four abstract setters are where a subclass stores a variable, marks it dirty and requests a
 * rebind.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.ui.login.model.LoginObservableModel;
import com.oblalor.android.view.ClearEditText;

public abstract class LoginLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText phoneEdit;
    @NonNull
    public final TextView phoneError;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final ImageView eyeIcon;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ClearEditText codeEdit;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView protocolText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LayoutBackTitleBarBinding titleBar;
    /**
     * Variables for the subclass's binding pass to read; they are meant to be written through the
     * abstract setters below, which also schedule the rebind.
     */
    @Bindable
    protected boolean mShowFooter;
    @Bindable
    protected View.OnClickListener mClickHandler;
    @Bindable
    protected boolean mAgreeChecked;
    @Bindable
    protected LoginObservableModel mModel;

    protected LoginLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ClearEditText phoneEdit
        , TextView phoneError
        , LinearLayout codeLayout
        , ImageView eyeIcon
        , LinearLayout phoneLayout
        , Button loginButton
        , TextView hintText
        , TextView titleView
        , ClearEditText codeEdit
        , ScrollView scrollView
        , TextView protocolText
        , TextView footerText
        , LayoutBackTitleBarBinding titleBar
    ) {
        // localFieldCount is the number of observable slots the subclass registers for change
        // tracking; the login subclass passes 9.
        super(bindingComponent, root, localFieldCount);
        this.phoneEdit = phoneEdit;
        this.phoneError = phoneError;
        this.codeLayout = codeLayout;
        this.eyeIcon = eyeIcon;
        this.phoneLayout = phoneLayout;
        this.loginButton = loginButton;
        this.hintText = hintText;
        this.titleView = titleView;
        this.codeEdit = codeEdit;
        this.scrollView = scrollView;
        this.protocolText = protocolText;
        this.footerText = footerText;
        this.titleBar = titleBar;
        // Ties the included title bar to this binding as its container, so the two are handled as
        // one unit.
        setContainedBinding(this.titleBar);
    }
    public abstract void setShowFooter(boolean showFooter);

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

    public abstract void setAgreeChecked(boolean agreeChecked);

    public abstract void setModel(@Nullable LoginObservableModel model);
}
