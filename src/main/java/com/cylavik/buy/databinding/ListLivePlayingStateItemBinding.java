/*
 * Abstract binding for the live playing-state list row. It holds final references to the row's
 * four views and offers static inflate and bind factories. Each inflate overload either takes a
 * parent and an attach flag or inflates with no parent. The overloads without a component use
 * DataBindingUtil's default component. bind wraps a view that is already inflated, and the
 * concrete subclass supplies the views through the protected constructor.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;

/**
 * Binding for R.layout.list_live_playing_state_item; ListLivePlayingStateItemBindingImpl fills the views and variables.
 */
public abstract class ListLivePlayingStateItemBinding extends ViewDataBinding {
  /**
   * Fresco image view that shows the row's icon.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView draweeIcon;

  @NonNull
  public final android.widget.TextView liveVideoDes;

  /**
   * In ListLivePlayingStateItemBindingImpl this is the root view, taken from bindings slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout playingStateLl;

  @NonNull
  public final android.widget.TextView tvPlayStatus;

  /**
   * The views are positional and two of them are TextViews, so the subclass must pass them in
   * exactly this order.
   */
  protected ListLivePlayingStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView draweeIcon,
      android.widget.TextView liveVideoDes,
      android.widget.LinearLayout playingStateLl,
      android.widget.TextView tvPlayStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeIcon = draweeIcon;
    this.liveVideoDes = liveVideoDes;
    this.playingStateLl = playingStateLl;
    this.tvPlayStatus = tvPlayStatus;
  }

  @NonNull
  public static ListLivePlayingStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListLivePlayingStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates list_live_playing_state_item and returns its binding; with attachToRoot false, root
    // only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ListLivePlayingStateItemBinding>inflateInternal(inflater, R.layout.list_live_playing_state_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static ListLivePlayingStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListLivePlayingStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to add the returned root view
    // itself.
    return ViewDataBinding.<ListLivePlayingStateItemBinding>inflateInternal(inflater, R.layout.list_live_playing_state_item, null, false,
        component);
  }

  public static ListLivePlayingStateItemBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListLivePlayingStateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is a ListLivePlayingStateItemBinding only for a view inflated from
    // list_live_playing_state_item.
    return (ListLivePlayingStateItemBinding) bind(component, view, R.layout.list_live_playing_state_item);
  }
}
