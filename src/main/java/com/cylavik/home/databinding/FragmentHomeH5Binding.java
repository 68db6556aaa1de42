/*
 * Holds the two views of the fragment_home_h5 layout, a LoadingView and a ComWebView, and offers
 * static entry points that either inflate that layout or attach to a view that is already
 * inflated. The inflate overloads all end in ViewDataBinding.inflateInternal with the
 * fragment_home_h5 layout id. The bind overloads go through the base bind with the same id, so the
 * object returned is whichever concrete subclass the binding mapper picks for that layout.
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

import com.cylavik.home.R;

/**
 * Binding for R.layout.fragment_home_h5; FragmentHomeH5BindingImpl fills the views and variables.
 */
public abstract class FragmentHomeH5Binding extends ViewDataBinding {
  @NonNull
  public final com.torsavex.galaxy.common.mvvm.view.widget.LoadingView loadingView;

  @NonNull
  public final tech.cylavik.component.webviewbridge.ComWebView webView;

  /**
   * Receives views already found in the inflated tree; _localFieldCount tells the base class how
   * many observable fields the subclass tracks.
   */
  protected FragmentHomeH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.galaxy.common.mvvm.view.widget.LoadingView loadingView,
      tech.cylavik.component.webviewbridge.ComWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @NonNull
  public static FragmentHomeH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which stays null unless the app sets one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeH5Binding>inflateInternal(inflater, R.layout.fragment_home_h5, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentHomeH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root gets no layout params from a parent
    // and is not added to any view group.
    return ViewDataBinding.<FragmentHomeH5Binding>inflateInternal(inflater, R.layout.fragment_home_h5, null, false,
        component);
  }

  public static FragmentHomeH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeH5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's tree having been inflated from fragment_home_h5, since the
    // lookup is keyed by that layout id.
    return (FragmentHomeH5Binding) bind(component, view, R.layout.fragment_home_h5);
  }
}
