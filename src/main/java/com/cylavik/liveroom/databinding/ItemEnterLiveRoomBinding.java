/*
 * Gives typed entry points for the item_enter_live_room layout. The inflate overloads build a new
 * view tree and the bind overloads wrap an existing one. Each takes an optional binding component,
 * and the overloads without one pass DataBindingUtil's default. All of them end in
 * ViewDataBinding's inflateInternal or bind with R.layout.item_enter_live_room.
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
 * Binding for R.layout.item_enter_live_room; ItemEnterLiveRoomBindingImpl fills the views and variables.
 */
public abstract class ItemEnterLiveRoomBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields that the concrete subclass tracks.
   */
  protected ItemEnterLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEnterLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEnterLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEnterLiveRoomBinding>inflateInternal(inflater, R.layout.item_enter_live_room, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemEnterLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEnterLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated on its own and the caller
    // must attach it.
    return ViewDataBinding.<ItemEnterLiveRoomBinding>inflateInternal(inflater, R.layout.item_enter_live_room, null, false,
        component);
  }

  public static ItemEnterLiveRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEnterLiveRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from item_enter_live_room, because the binding
    // class is chosen from that layout ID.
    return (ItemEnterLiveRoomBinding) bind(component, view, R.layout.item_enter_live_room);
  }
}
