/*
 * Declares the typed handle for the anchor-list header item layout. It exposes a single ImageView,
 * rankBadge, which the constructor sets once. The inflate overloads build a fresh tree with its
 * binding. The bind overloads attach to a tree already inflated from item_anchor_list_header.
 * Overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.item_anchor_list_header; ItemAnchorListHeaderBindingImpl fills the views and variables.
 */
public abstract class ItemAnchorListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView rankBadge;

  /**
   * _localFieldCount is how many observable fields the base class tracks;
   * ItemAnchorListHeaderBindingImpl passes 0.
   */
  protected ItemAnchorListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView rankBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankBadge = rankBadge;
  }

  @NonNull
  public static ItemAnchorListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnchorListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the item is not added to it.
    return ViewDataBinding.<ItemAnchorListHeaderBinding>inflateInternal(inflater, R.layout.item_anchor_list_header, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemAnchorListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnchorListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAnchorListHeaderBinding>inflateInternal(inflater, R.layout.item_anchor_list_header, null, false,
        component);
  }

  public static ItemAnchorListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAnchorListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_anchor_list_header, the layout id the lookup is keyed
    // by.
    return (ItemAnchorListHeaderBinding) bind(component, view, R.layout.item_anchor_list_header);
  }
}
