package com.torsavex.cylavik.mp.uc.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.oblalor.android.view.SuperTitleBar;

/**
 * Title bar binding exposing the back image, the title bar view and a click handler variable for
 * the subclass to bind.
 */
public abstract class LoginOnekeyTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @Bindable
    protected View.OnClickListener clickHandler;

    @NonNull
    public final SuperTitleBar titleBar;

    protected LoginOnekeyTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, SuperTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.titleBar = titleBar;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
