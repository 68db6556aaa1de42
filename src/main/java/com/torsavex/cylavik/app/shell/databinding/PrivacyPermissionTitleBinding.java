/*
 * Base type for the privacy title bar binding. It holds the four views the generated subclass
 * fills in, plus the bindable inputs that the subclass's setters write: title text, action text,
 * click listener and three visibility flags.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacyPermissionTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnTitleBack;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvTitleName;
    /**
     * The subclass's bind pass reads these; none of them has a default beyond Java's null or
     * false.
     */
    @Bindable
    protected String mTitleName;
    @Bindable
    protected String mActionName;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected boolean mIsShowActionView;
    @Bindable
    protected boolean mNotShowBackView;
    @Bindable
    protected boolean mIsShowActionImg;

    /**
     * Only stores the views; the local field count is passed through to ViewDataBinding.
     */
    protected PrivacyPermissionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView btnTitleBack, ImageView ivAction, TextView tvAction, TextView tvTitleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTitleBack = btnTitleBack;
        this.ivAction = ivAction;
        this.tvAction = tvAction;
        this.tvTitleName = tvTitleName;
    }
}
