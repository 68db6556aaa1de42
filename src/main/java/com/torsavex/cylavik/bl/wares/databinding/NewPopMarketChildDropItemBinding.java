/*
 * Base binding for the market child drop item layout, exposing its single LinearLayout as llItem.
 * Instances come either from inflate, which ends in inflateInternal with
 * new_pop_market_child_drop_item, or from bind on an already inflated view.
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
 * Binding for R.layout.new_pop_market_child_drop_item; NewPopMarketChildDropItemBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class NewPopMarketChildDropItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llItem;

  protected NewPopMarketChildDropItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llItem) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once, so callers can keep the reference for as long as they keep the binding.
    this.llItem = llItem;
  }

  @NonNull
  public static NewPopMarketChildDropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPopMarketChildDropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewPopMarketChildDropItemBinding>inflateInternal(inflater, R.layout.new_pop_market_child_drop_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static NewPopMarketChildDropItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false directly, so the returned root is detached and
    // the caller must add it to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static NewPopMarketChildDropItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewPopMarketChildDropItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of new_pop_market_child_drop_item.
    return (NewPopMarketChildDropItemBinding) bind(component, view, R.layout.new_pop_market_child_drop_item);
  }
}
