/*
 * Binds the fragment_home_page_error layout, which holds the error and empty images, a content
 * text, a refresh text and a refresh button, and exposes one bindable click listener. Instances
 * come from the inflate overloads, which all reach ViewDataBinding.inflateInternal with this
 * layout id, or from bind on an existing root view. Setting the listener is left to the
 * implementation class, while the getter returns the stored field.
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

/**
 * 异常界面DataBinding
 * */
public abstract class FragmentHomePageErrorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLoadEmpty;
    @NonNull
    public final ImageView ivLoadFailed;
    @NonNull
    public final LinearLayout llError;
    @NonNull
    public final TextView refreshButton;
    /**
     * Extra text view that the error2 layout lacks. The binding exposes it, but the implementation
     * sets nothing on it.
     */
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvRefresh;
    /**
     * Holds the click listener set through the bindable variable, or null until one is set. The
     * implementation reads it on each refresh-button click.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FragmentHomePageErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLoadEmpty,
                                         ImageView ivLoadFailed, LinearLayout llError, TextView refreshButton, TextView tvContent,
                                           TextView tvRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLoadEmpty = ivLoadEmpty;
        this.ivLoadFailed = ivLoadFailed;
        this.llError = llError;
        this.refreshButton = refreshButton;
        this.tvContent = tvContent;
        this.tvRefresh = tvRefresh;
    }

    @NonNull
    public static FragmentHomePageErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so this is the usual entry point when a parent
        // container is known.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomePageErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is unattached and must be added to a container
        // by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomePageErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // Delegates to inflateInternal with R.layout.fragment_home_page_error and passes root and
        // attachToRoot through unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_page_error, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentHomePageErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null parent with attachToRoot false means the root element's layout parameters are not
        // applied against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_page_error,
                null, false, component);
    }

    public static FragmentHomePageErrorBinding bind(@NonNull View view) {
        // For a hierarchy that is already inflated, for example one that a fragment has already
        // created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomePageErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of fragment_home_page_error.
        return (FragmentHomePageErrorBinding)bind(component, view, R.layout.fragment_home_page_error);
    }

    /**
     * Abstract because the implementation must also flag the change, notify observers and request
     * a rebind.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        // Returns the last listener passed to setOnClickListener, or null.
        return mOnClickListener;
    }
}
