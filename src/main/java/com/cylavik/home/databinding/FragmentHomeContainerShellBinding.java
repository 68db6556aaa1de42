/*
 * Typed handle for the home container shell layout, exposing its root FrameLayout and an inner
 * content FrameLayout, with no bindable variables. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component. They then forward to the deprecated
 * component-taking forms, which resolve R.layout.fragment_home_container_shell through
 * ViewDataBinding and cast the result to this type.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class FragmentHomeContainerShellBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout homeContainerRoot;

    /**
     * Found by its id in the shell layout; no binding expression writes to it.
     */
    @NonNull
    public final FrameLayout layoutHomeContent;

    protected FragmentHomeContainerShellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout homeContainerRoot
        , FrameLayout layoutHomeContent
    ) {
        // Keeps both views exactly as the subclass constructor passes them, without checking for
        // null.
        super(_bindingComponent, _root, _localFieldCount);
        this.homeContainerRoot = homeContainerRoot;
        this.layoutHomeContent = layoutHomeContent;
    }
    @NonNull
    public static FragmentHomeContainerShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeContainerShellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeContainerShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A true attachToRoot adds the inflated shell to root; with false, root only supplies
        // layout params.
        return ViewDataBinding.<FragmentHomeContainerShellBinding>inflateInternal(inflater, R.layout.fragment_home_container_shell, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeContainerShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<FragmentHomeContainerShellBinding>inflateInternal(inflater, R.layout.fragment_home_container_shell, null, false, component);
    }

    public static FragmentHomeContainerShellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeContainerShellBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the binding that bind finds for R.layout.fragment_home_container_shell.
        return (FragmentHomeContainerShellBinding)bind(component, view, R.layout.fragment_home_container_shell);
    }
}
