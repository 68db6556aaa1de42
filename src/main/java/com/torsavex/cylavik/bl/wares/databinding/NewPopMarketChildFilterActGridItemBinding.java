/*
 * Base binding for the filter act grid item. It exposes a SimpleDraweeView, the item's
 * RelativeLayout and a TextView, and keeps a filter and a selected flag as protected fields with
 * getters and abstract setters that the subclass supplies. Instances come from the inflate
 * overloads, which end in inflateInternal with new_pop_market_child_filter_act_grid_item, or from
 * bind on an existing root view.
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
 * Binding for R.layout.new_pop_market_child_filter_act_grid_item; NewPopMarketChildFilterActGridItemBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class NewPopMarketChildFilterActGridItemBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView bubbleIcon;

  @NonNull
  public final android.widget.RelativeLayout llItem;

  @NonNull
  public final android.widget.TextView nameText;

  /**
   * Null until setFilter stores a value; getFilter returns it unchanged, so callers must handle
   * null.
   */
  @Nullable
  protected com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel.MarketChildFilter mFilter;


  /**
   * As a primitive it starts as false until setSelected is called.
   */
  protected boolean mSelected;

  protected NewPopMarketChildFilterActGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView bubbleIcon,
      android.widget.RelativeLayout llItem,
      android.widget.TextView nameText) {
    // The local field count sizes ViewDataBinding's observer slots for observable fields the
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleIcon = bubbleIcon;
    this.llItem = llItem;
    this.nameText = nameText;
  }

  public abstract void setFilter(@Nullable com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel.MarketChildFilter filter);

  @Nullable
  public com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel.MarketChildFilter getFilter() {
    return mFilter;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static NewPopMarketChildFilterActGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPopMarketChildFilterActGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<NewPopMarketChildFilterActGridItemBinding>inflateInternal(inflater, R.layout.new_pop_market_child_filter_act_grid_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static NewPopMarketChildFilterActGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static NewPopMarketChildFilterActGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewPopMarketChildFilterActGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this grid item layout.
    return (NewPopMarketChildFilterActGridItemBinding) bind(component, view, R.layout.new_pop_market_child_filter_act_grid_item);
  }
}
