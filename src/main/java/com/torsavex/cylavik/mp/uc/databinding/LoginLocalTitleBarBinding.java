/*
 * Base binding of the local login title bar: it holds the back button view and a bindable click
 * listener field, and leaves storing that listener to a subclass through the abstract setter.
 */
package com.torsavex.cylavik.mp.uc.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;

public abstract class LoginLocalTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @Bindable
    protected View.OnClickListener clickListener;

    protected LoginLocalTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
