/*
 * Binds the fragment_home_page_error2 layout to typed view references and one click-listener
 * variable. Callers get an instance by inflating the layout, where every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, or by wrapping an already inflated root
 * view with bind. The implementation class supplies setOnClickListener, while the getter here only
 * returns the stored mOnClickListener.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class FragmentHomePageError2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLoadEmpty;
    @NonNull
    public final ImageView ivLoadFailed;
    @NonNull
    public final LinearLayout llError;
    @NonNull
    public final TextView refreshButton;
    @NonNull
    public final TextView tvRefresh;
    /**
     * Backing field for the bindable onClickListener variable. It stays null until
     * setOnClickListener runs, and the implementation reads it each time the refresh button is
     * clicked.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Only stores the view references handed in by the subclass. Each must be non-null, as the
     * field annotations require.
     */
    protected FragmentHomePageError2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLoadEmpty,
                                         ImageView ivLoadFailed, LinearLayout llError, TextView refreshButton, TextView tvRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLoadEmpty = ivLoadEmpty;
        this.ivLoadFailed = ivLoadFailed;
        this.llError = llError;
        this.refreshButton = refreshButton;
        this.tvRefresh = tvRefresh;
    }

    @NonNull
    public static FragmentHomePageError2Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not supply one. With attachToRoot
        // true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomePageError2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomePageError2Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_home_page_error2 and returns the binding tied
        // to that layout. The result type is inferred from this method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_page_error2, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentHomePageError2Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // With a null parent, the root element's layout parameters are not resolved against any
        // container and nothing is attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_page_error2,
                null, false, component);
    }

    public static FragmentHomePageError2Binding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomePageError2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of this layout.
        return (FragmentHomePageError2Binding)bind(component, view, R.layout.fragment_home_page_error2);
    }

    /**
     * Abstract so that the implementation can also mark the variable dirty, notify observers and
     * request a rebind when the listener changes.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
