/*
 * Abstract binding base for a layout with a title bar and one login button: it holds both views
 * and the bindable click listener, and leaves setClickListener to a subclass that applies it to
 * the button.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UcLoginBindWechatBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final LinearLayout titleBarLayout;
    @NonNull
    public final TextView loginButton;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots; the
     * subclass passes 0.
     */
    protected UcLoginBindWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout titleBarLayouttitleBar, TextView loginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarLayout = titleBarLayouttitleBar;
        this.loginButton = loginButton;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
