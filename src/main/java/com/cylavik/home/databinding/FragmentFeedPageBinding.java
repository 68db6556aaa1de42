/*
 * Declares the typed handle for the feed page layout: three final view references filled through
 * the constructor, a bindable nullable Integer margin with an abstract setter, and static
 * factories. Each inflate and bind overload without a component passes DataBindingUtil's default
 * component to its component-taking form. That form inflates or binds R.layout.fragment_feed_page
 * through ViewDataBinding and casts the result to this type.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.widget.nested.GZNestedChildRecyclerView;

public abstract class FragmentFeedPageBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout feedPageContainer;

    @NonNull
    public final FrameLayout feedPageErrorContainer;

    @NonNull
    public final GZNestedChildRecyclerView recyclerView;

    /**
     * Holds the last value given to setMargin, possibly null; getMargin returns it without
     * unboxing.
     */
    @Bindable
    protected Integer mMargin;

    protected FragmentFeedPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout feedPageContainer
        , FrameLayout feedPageErrorContainer
        , GZNestedChildRecyclerView recyclerView
    ) {
        // The views are stored as given, with no null check, so a subclass must pass them already
        // cast from its bindings array; _localFieldCount is 0 in the subclass shown here.
        super(_bindingComponent, _root, _localFieldCount);
        this.feedPageContainer = feedPageContainer;
        this.feedPageErrorContainer = feedPageErrorContainer;
        this.recyclerView = recyclerView;
    }
    public abstract void setMargin(@Nullable java.lang.Integer Margin);
    @Nullable
    public Integer getMargin() {
        return mMargin;
    }

    @NonNull
    public static FragmentFeedPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFeedPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFeedPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; passing root with false still
        // lets the inflater use its layout params.
        return ViewDataBinding.<FragmentFeedPageBinding>inflateInternal(inflater, R.layout.fragment_feed_page, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentFeedPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the returned root view is detached and gets no parent layout
        // params.
        return ViewDataBinding.<FragmentFeedPageBinding>inflateInternal(inflater, R.layout.fragment_feed_page, null, false, component);
    }

    public static FragmentFeedPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedPageBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding registered for R.layout.fragment_feed_page, and this cast
        // narrows it to the feed page type.
        return (FragmentFeedPageBinding)bind(component, view, R.layout.fragment_feed_page);
    }
}
