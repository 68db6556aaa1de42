/*
 * Declares the binding type for R.layout.live_room_float_layout. It exposes five views: a card
 * container, a voice row, a mic layout, a status text and a MicVolumeView. The layout declares no
 * bindable variables, so the type only carries view references and static factories. Each inflate
 * and bind overload resolves to this one layout id. The concrete subclass maps the views and keeps
 * a dirty flag.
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
 * Binding for R.layout.live_room_float_layout; LiveRoomFloatLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LiveRoomFloatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView flContent;

  @NonNull
  public final android.widget.LinearLayout llVoice;

  @NonNull
  public final android.widget.RelativeLayout rlMicLayout;

  @NonNull
  public final android.widget.TextView tvMicStatus;

  /**
   * The subclass casts slot 5 to this custom view type, so changing the class of iv_volume in the
   * layout breaks construction with ClassCastException.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.MicVolumeView ivVolume;

  /**
   * The five views must arrive in the order the subclass reads slots 1 to 5.
   */
  protected LiveRoomFloatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView flContent,
      android.widget.LinearLayout llVoice,
      android.widget.RelativeLayout rlMicLayout,
      android.widget.TextView tvMicStatus,
      com.torsavex.cylavik.bl.content.rtc.view.MicVolumeView ivVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.llVoice = llVoice;
    this.rlMicLayout = rlMicLayout;
    this.tvMicStatus = tvMicStatus;
    this.ivVolume = ivVolume;
  }

  @NonNull
  public static LiveRoomFloatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveRoomFloatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LiveRoomFloatLayoutBinding>inflateInternal(inflater, R.layout.live_room_float_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static LiveRoomFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, going straight to the four-argument overload.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LiveRoomFloatLayoutBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LiveRoomFloatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from live_room_float_layout.
    return (LiveRoomFloatLayoutBinding) bind(component, view, R.layout.live_room_float_layout);
  }
}
