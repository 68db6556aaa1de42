package com.torsavex.cylavik.app.shell.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Title bar of the settings page: a back button and the title text. The back button calls the
 * listener set through setOnClickListener.
 */
public abstract class SettingTitlebarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView ftvTitleName;
    @NonNull
    public final ImageView ivBack;
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected SettingTitlebarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ftvTitleName
        , ImageView ivBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ftvTitleName = ftvTitleName;
        this.ivBack = ivBack;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
