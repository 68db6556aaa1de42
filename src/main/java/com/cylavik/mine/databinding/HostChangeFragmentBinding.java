/*
 * Abstract data-binding base for a host-change screen. It exposes a confirm button, a title, a
 * message, and a radio group with three radio buttons, plus a bindable click listener set through
 * the abstract setClickListener. The static inflate methods build it from the host_change_fragment
 * layout with no parent and without attaching, using the default binding component unless one is
 * given.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

public abstract class HostChangeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.TextView changeApiTitle;
    @NonNull
    public final android.widget.RadioButton onlineButton;
    @NonNull
    public final android.widget.RadioButton testButton;
    @NonNull
    public final android.widget.RadioButton testerButton;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.TextView relaunchMessage;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    protected HostChangeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , android.widget.TextView changeApiTitle
        , android.widget.RadioButton onlineButton
        , android.widget.RadioButton testButton
        , android.widget.RadioButton testerButton
        , android.widget.RadioGroup radioGroup
        , android.widget.TextView relaunchMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.changeApiTitle = changeApiTitle;
        this.onlineButton = onlineButton;
        this.testButton = testButton;
        this.testerButton = testerButton;
        this.radioGroup = radioGroup;
        this.relaunchMessage = relaunchMessage;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @NonNull
    public static HostChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HostChangeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false means the caller must add the returned root view itself;
        // the cast requires the layout's generated binding to extend this class.
        return (HostChangeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.host_change_fragment, null, false, component);
    }

}
