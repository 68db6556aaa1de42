/*
 * Base type for a push message title bar binding, with the same four views and six bindable inputs
 * as the privacy title binding. Unlike that one, it declares setActionName and setOnClickListener
 * as abstract. Code holding this base type can therefore set the action text and click listener,
 * while a subclass supplies how they are stored and rebound.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PushMsgTitleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnTitleBack;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvTitleName;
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
     * Stores the views only; the local field count is passed through to ViewDataBinding.
     */
    protected PushMsgTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView btnTitleBack, ImageView ivAction, TextView tvAction, TextView tvTitleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTitleBack = btnTitleBack;
        this.ivAction = ivAction;
        this.tvAction = tvAction;
        this.tvTitleName = tvTitleName;
    }

    public abstract void setActionName(@Nullable String ActionName);

    /**
     * Null is accepted, as the annotation states.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
