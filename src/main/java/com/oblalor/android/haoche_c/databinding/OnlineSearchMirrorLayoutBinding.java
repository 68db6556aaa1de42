/*
 * Gives typed access to online_search_mirror_layout and exposes six of its views as public final
 * fields. The fields are set once in the constructor and never reassigned. The concrete subclass
 * finds the views and passes them up. Callers get an instance through the static inflate and bind
 * overloads, which all pass this layout id to ViewDataBinding. When no component is given, they
 * use DataBindingUtil's default one.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.online_search_mirror_layout; OnlineSearchMirrorLayoutBindingImpl fills the views and variables.
 */
public abstract class OnlineSearchMirrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView hintIcon;

  /**
   * Declared as the custom TextSwitchView. The subclass casts the mapped view to that type, so the
   * layout must use that class for hint_text.
   */
  @NonNull
  public final com.cylavik.buy.view.TextSwitchView hintText;

  @NonNull
  public final android.widget.LinearLayout layoutSearchIcon;

  @NonNull
  public final android.widget.FrameLayout searchFrame;

  @NonNull
  public final android.widget.LinearLayout searchLl;

  @NonNull
  public final android.widget.TextView searchTv;

  /**
   * Views arrive in field order. OnlineSearchMirrorLayoutBindingImpl supplies them from bindings
   * slots 1 through 6, so the order here and there must match.
   */
  protected OnlineSearchMirrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView hintIcon,
      com.cylavik.buy.view.TextSwitchView hintText,
      android.widget.LinearLayout layoutSearchIcon,
      android.widget.FrameLayout searchFrame,
      android.widget.LinearLayout searchLl,
      android.widget.TextView searchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintIcon = hintIcon;
    this.hintText = hintText;
    this.layoutSearchIcon = layoutSearchIcon;
    this.searchFrame = searchFrame;
    this.searchLl = searchLl;
    this.searchTv = searchTv;
  }

  @NonNull
  public static OnlineSearchMirrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnlineSearchMirrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<OnlineSearchMirrorLayoutBinding>inflateInternal(inflater, R.layout.online_search_mirror_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static OnlineSearchMirrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnlineSearchMirrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view stays detached and its root layout_ attributes are
    // not applied. The caller adds it to a parent later.
    return ViewDataBinding.<OnlineSearchMirrorLayoutBinding>inflateInternal(inflater, R.layout.online_search_mirror_layout, null, false,
        component);
  }

  public static OnlineSearchMirrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OnlineSearchMirrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view, so the view should be the root of this
    // layout.
    return (OnlineSearchMirrorLayoutBinding) bind(component, view, R.layout.online_search_mirror_layout);
  }
}
