/*
 * Declares the binding for the system message layout. It holds the message container and its
 * TextView, both handed in by a subclass constructor, and it has no bindable variables. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.rtc_room_sysmsg, and the
 * bind overloads attach to an already inflated view of that layout. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for R.layout.rtc_room_sysmsg; RtcRoomSysmsgBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class RtcRoomSysmsgBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get no container-specific methods without casting.
   */
  @NonNull
  public final android.view.View flMessage;

  @NonNull
  public final android.widget.TextView tvMessage;

  protected RtcRoomSysmsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View flMessage,
      android.widget.TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMessage = flMessage;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static RtcRoomSysmsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcRoomSysmsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RtcRoomSysmsgBinding>inflateInternal(inflater, R.layout.rtc_room_sysmsg, root, attachToRoot,
        component);
  }

  @NonNull
  public static RtcRoomSysmsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static RtcRoomSysmsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RtcRoomSysmsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (RtcRoomSysmsgBinding) bind(component, view, R.layout.rtc_room_sysmsg);
  }
}
