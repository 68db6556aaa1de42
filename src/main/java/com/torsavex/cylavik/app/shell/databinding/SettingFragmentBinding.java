/*
 * Declares the views of the settings screen as final fields, which the concrete binding fills once
 * from its mapped view array. The class declares no variables or setters, so callers only read
 * these fields, and the included title bar is exposed as a binding of its own.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of R.layout.setting_fragment: the included title bar, the settings list, and the
 * loading and retry views.
 */
public abstract class SettingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View llRetryView;
    @NonNull
    public final View loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View refreshButton;
    /**
     * The included title bar is reached through this nested binding, not as a View.
     */
    @NonNull
    public final SettingTitlebarLayoutBinding titleBar;

    protected SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View llRetryView
        , View loadingLayout
        , RecyclerView recyclerView
        , View refreshButton
        , SettingTitlebarLayoutBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRetryView = llRetryView;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refreshButton = refreshButton;
        this.titleBar = titleBar;
    }
}
