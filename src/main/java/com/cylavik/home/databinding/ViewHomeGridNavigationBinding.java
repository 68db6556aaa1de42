/*
 * Data-binding base for the view_home_grid_navigation layout. It exposes six children as final
 * fields; one of them, layoutMind, is itself a ViewHomeMindBinding for an included layout. It also
 * declares three bindable variables: two strings and a click listener. Subclasses implement the
 * setters, and the getters return the protected fields. The static inflate and bind overloads pass
 * this layout id to ViewDataBinding's inflateInternal or bind, with the default component or one
 * the caller gives.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.customer.uc.mine.views.HorIndicator;
import com.cylavik.home.R;

public abstract class ViewHomeGridNavigationBinding extends ViewDataBinding {
  @NonNull
  public final HorIndicator horIndicator;

  /**
   * This is a binding for the included layout, not a plain view. The concrete subclass drives its
   * content, url and listener from this binding's variables.
   */
  @NonNull
  public final ViewHomeMindBinding layoutMind;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGridNavigation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewShadow;

  @Bindable
  protected String mContent;

  /**
   * Held for the included layout. This class never attaches the listener to a view itself.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected String mUrl;

  /**
   * _localFieldCount counts the observable fields the base class watches. The concrete subclass
   * passes 1, for layoutMind.
   */
  protected ViewHomeGridNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorIndicator horIndicator, ViewHomeMindBinding layoutMind,
      LinearLayout llContent, LinearLayout llGridNavigation, RecyclerView recyclerView,
      View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horIndicator = horIndicator;
    this.layoutMind = layoutMind;
    this.llContent = llContent;
    this.llGridNavigation = llGridNavigation;
    this.recyclerView = recyclerView;
    this.viewShadow = viewShadow;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ViewHomeGridNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeGridNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeGridNavigationBinding>inflateInternal(inflater, R.layout.view_home_grid_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeGridNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeGridNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the root is returned detached, without its XML layout params.
    return ViewDataBinding.<ViewHomeGridNavigationBinding>inflateInternal(inflater, R.layout.view_home_grid_navigation, null, false, component);
  }

  public static ViewHomeGridNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeGridNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, which is looked up by this layout id.
    return (ViewHomeGridNavigationBinding)bind(component, view, R.layout.view_home_grid_navigation);
  }
}
