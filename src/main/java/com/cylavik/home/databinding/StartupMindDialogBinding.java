/*
 * Declares the typed binding for the startup popup layout. It exposes three SimpleDraweeViews
 * (ivBg, ivBtn and ivClose) and holds two bindable variables: a click listener and a
 * StartupPopModel. A concrete subclass implements both setters and decides how those values reach
 * the views. Callers inflate the layout or bind an existing view, then set the variables.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;

public abstract class StartupMindDialogBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView ivBg;
    @NonNull
    public final SimpleDraweeView ivBtn;
    @NonNull
    public final SimpleDraweeView ivClose;
    /**
     * The subclass shares this one listener between the button and close views and reads it when a
     * click happens, not when bindings run.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;
    /**
     * Supplies the icon URLs that the subclass loads into the button and close views.
     */
    @Bindable
    protected ConfigureModel.StartupPopModel mConfigureModel;

    protected StartupMindDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView ivBg, SimpleDraweeView ivBtn, SimpleDraweeView ivClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.ivBtn = ivBtn;
        this.ivClose = ivClose;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
    public abstract void setConfigureModel(@Nullable ConfigureModel.StartupPopModel configureModel);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Nullable
    public ConfigureModel.StartupPopModel getConfigureModel() {
        return mConfigureModel;
    }

    @NonNull
    public static StartupMindDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; with attachToRoot true, the popup layout is
        // also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StartupMindDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {

        return ViewDataBinding.<StartupMindDialogBinding>inflateInternal(inflater, R.layout.startup_mind_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static StartupMindDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StartupMindDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and no attach, so the caller must place the returned root
        // itself.
        return ViewDataBinding.<StartupMindDialogBinding>inflateInternal(inflater, R.layout.startup_mind_dialog, null, false, component);
    }

    public static StartupMindDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StartupMindDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from startup_mind_dialog.
        return (StartupMindDialogBinding)bind(component, view, R.layout.startup_mind_dialog);
    }
}
