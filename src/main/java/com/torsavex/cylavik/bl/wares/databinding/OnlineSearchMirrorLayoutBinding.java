/*
 * Holds the search mirror views and has no bound variables. The views are an icon text, a
 * switching hint text, a container and a search text. Instances come from the static inflate
 * overloads or from bind on an already inflated view; either path yields the binding for
 * online_search_mirror_layout.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.online_search_mirror_layout; OnlineSearchMirrorLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class OnlineSearchMirrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView hintIcon;

  /**
   * Custom view type; the subclass casts slot 2 to it, so the layout view with this id must be a
   * TextSwitchView.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.wares.view.TextSwitchView hintText;

  @NonNull
  public final android.widget.LinearLayout searchLl;

  @NonNull
  public final android.widget.TextView searchTv;

  /**
   * Stores the four views in the given order; _localFieldCount passes to ViewDataBinding
   * unchanged.
   */
  protected OnlineSearchMirrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView hintIcon,
      com.torsavex.cylavik.bl.wares.view.TextSwitchView hintText,
      android.widget.LinearLayout searchLl,
      android.widget.TextView searchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintIcon = hintIcon;
    this.hintText = hintText;
    this.searchLl = searchLl;
    this.searchTv = searchTv;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app registered one.
   */
  @NonNull
  public static OnlineSearchMirrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnlineSearchMirrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnlineSearchMirrorLayoutBinding>inflateInternal(inflater, R.layout.online_search_mirror_layout, root, attachToRoot,
        component);
  }

  /**
   * Detached inflate: null parent, attachToRoot false and the default component.
   */
  @NonNull
  public static OnlineSearchMirrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static OnlineSearchMirrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from this layout.
   */
  public static OnlineSearchMirrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnlineSearchMirrorLayoutBinding) bind(component, view, R.layout.online_search_mirror_layout);
  }
}
