/*
 * Wraps R.layout.integration_search_mirror_layout and exposes its four views with ids: a
 * TextSwitchView, a LinearLayout and two TextViews. The subclass finds them and passes them
 * through the protected constructor in that order. The static inflate and bind methods are how
 * callers get an instance. Each passes this layout id to ViewDataBinding with either a component
 * the caller gives or the default DataBindingComponent.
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
 * Binding for R.layout.integration_search_mirror_layout; IntegrationSearchMirrorLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class IntegrationSearchMirrorLayoutBinding extends ViewDataBinding {
  /**
   * The view with id hint_text must be this TextSwitchView class or a subclass of it, or the cast
   * in the Impl constructor fails.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.wares.view.TextSwitchView hintText;

  @NonNull
  public final android.widget.LinearLayout searchLl;

  @NonNull
  public final android.widget.TextView searchTv;

  @NonNull
  public final android.widget.TextView tvSearch;

  /**
   * searchTv and tvSearch share a type, so swapping those two arguments still compiles but binds
   * each field to the other view.
   */
  protected IntegrationSearchMirrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.cylavik.bl.wares.view.TextSwitchView hintText,
      android.widget.LinearLayout searchLl,
      android.widget.TextView searchTv,
      android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.searchLl = searchLl;
    this.searchTv = searchTv;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static IntegrationSearchMirrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; the parent and attachToRoot pass through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IntegrationSearchMirrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntegrationSearchMirrorLayoutBinding>inflateInternal(inflater, R.layout.integration_search_mirror_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static IntegrationSearchMirrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static IntegrationSearchMirrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IntegrationSearchMirrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding ViewDataBinding.bind returns for this layout id.
    return (IntegrationSearchMirrorLayoutBinding) bind(component, view, R.layout.integration_search_mirror_layout);
  }
}
