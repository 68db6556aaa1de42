package com.torsavex.cylavik.mp.uc.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Loading layout binding with no variables; only the root layout and loading icon are kept as
 * fields.
 */
public abstract class LoginLoadingLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView loadingIcon;

    /**
     * blackLayer and loadingText are accepted but not stored.
     */
    protected LoginLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout blackLayer, ImageView loadingIcon, LinearLayout rootLayout, TextView loadingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIcon = loadingIcon;
        this.rootLayout = rootLayout;
    }

}
