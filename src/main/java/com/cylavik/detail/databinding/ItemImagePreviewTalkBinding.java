/*
 * Gives typed access to the item_image_preview_talk layout and its single variable itemModel. The
 * variable is typed only as Object, so any value can be stored. The subclass implements
 * setItemModel to keep the value and push it to the views, and getItemModel returns what was last
 * stored. The inflate overloads reach inflateInternal with this layout id, the shorter ones
 * passing DataBindingUtil's default component, and bind wraps an inflated view.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.item_image_preview_talk; ItemImagePreviewTalkBindingImpl fills the views and variables.
 */
public abstract class ItemImagePreviewTalkBinding extends ViewDataBinding {
  @Bindable
  protected Object mItemModel;

  protected ItemImagePreviewTalkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Declared as Object, so the compiler accepts any model here.
   */
  public abstract void setItemModel(@Nullable Object itemModel);

  @Nullable
  public Object getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemImagePreviewTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to root only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static ItemImagePreviewTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImagePreviewTalkBinding>inflateInternal(inflater, R.layout.item_image_preview_talk, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemImagePreviewTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImagePreviewTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemImagePreviewTalkBinding>inflateInternal(inflater, R.layout.item_image_preview_talk, null, false,
        component);
  }

  public static ItemImagePreviewTalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts to this type, so view must come from item_image_preview_talk.
   */
  public static ItemImagePreviewTalkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImagePreviewTalkBinding) bind(component, view, R.layout.item_image_preview_talk);
  }
}
