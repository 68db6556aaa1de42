/*
 * Exposes the name text, icon and container row of search_subscribe_item as final view fields,
 * plus the static entry points that create the binding. Every inflate overload funnels into the
 * four-argument form, which inflates the layout resource and returns the binding. Both bind
 * overloads wrap a root that was already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.search.R;

/**
 * Binding for R.layout.search_subscribe_item; SearchSubscribeItemBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchSubscribeItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  /**
   * A SimpleDraweeView, so the icon image is loaded through that view's own API.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView viewIcon;

  @NonNull
  public final android.widget.LinearLayout llSubscribeItem;

  protected SearchSubscribeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName,
      com.facebook.drawee.view.SimpleDraweeView viewIcon,
      android.widget.LinearLayout llSubscribeItem) {
    // The views are stored once, after the parent constructor has run, and stay fixed for the life
    // of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.viewIcon = viewIcon;
    this.llSubscribeItem = llSubscribeItem;
  }

  @NonNull
  public static SearchSubscribeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchSubscribeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates and binds; the type argument fixes the binding type returned.
    return ViewDataBinding.<SearchSubscribeItemBinding>inflateInternal(inflater, R.layout.search_subscribe_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the new root comes back detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchSubscribeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchSubscribeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of search_subscribe_item for the cast to hold.
    return (SearchSubscribeItemBinding) bind(component, view, R.layout.search_subscribe_item);
  }
}
