/*
 * Abstract binding for the hot-talk avatar item layout. It declares no views or variables of its
 * own, so it serves only as a typed handle on the inflated root. Every inflate overload ends in
 * inflateInternal with R.layout.item_detail_hot_talk_avatar, bind casts the framework's result to
 * this type, and the shorter forms pass DataBindingUtil's default component.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.item_detail_hot_talk_avatar; ItemDetailHotTalkAvatarBindingImpl fills the views and variables.
 */
public abstract class ItemDetailHotTalkAvatarBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight through to the framework base.
   */
  protected ItemDetailHotTalkAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDetailHotTalkAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailHotTalkAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<ItemDetailHotTalkAvatarBinding>inflateInternal(inflater, R.layout.item_detail_hot_talk_avatar, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemDetailHotTalkAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailHotTalkAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ItemDetailHotTalkAvatarBinding>inflateInternal(inflater, R.layout.item_detail_hot_talk_avatar, null, false,
        component);
  }

  public static ItemDetailHotTalkAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDetailHotTalkAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_detail_hot_talk_avatar, since bind picks
    // the binding class by that layout id.
    return (ItemDetailHotTalkAvatarBinding) bind(component, view, R.layout.item_detail_hot_talk_avatar);
  }
}
