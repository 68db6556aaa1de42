/*
 * Declares the binding for the question dialog layout: three views found by id are held as final
 * fields, and two bindable variables, a title and a click listener, are stored by subclass setters
 * and read back through getters. The static inflate methods all end in
 * ViewDataBinding.inflateInternal with R.layout.rtc_room_qus_dialog_layout. The bind methods cast
 * the result of binding an existing view against that same layout. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for the question dialog: info header, question list and the rendered content box.
 */
public abstract class RtcRoomQusDialogLayoutBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout llInfo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.FrameLayout flexboxContent;

  /**
   * Backing field for the title; only setTitle in a subclass writes it, so getTitle returns null
   * until then.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected RtcRoomQusDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llInfo,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.FrameLayout flexboxContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInfo = llInfo;
    this.recyclerView = recyclerView;
    this.flexboxContent = flexboxContent;
  }

  /**
   * The subclass decides whether setting the title also triggers a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters, and the caller adds the
   * view itself.
   */
  @NonNull
  public static RtcRoomQusDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcRoomQusDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RtcRoomQusDialogLayoutBinding>inflateInternal(inflater, R.layout.rtc_room_qus_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RtcRoomQusDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcRoomQusDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RtcRoomQusDialogLayoutBinding>inflateInternal(inflater, R.layout.rtc_room_qus_dialog_layout, null, false, component);
  }

  /**
   * Meant for a view already inflated from rtc_room_qus_dialog_layout, which the overload below
   * casts to this type.
   */
  public static RtcRoomQusDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcRoomQusDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RtcRoomQusDialogLayoutBinding)bind(component, view, R.layout.rtc_room_qus_dialog_layout);
  }
}
