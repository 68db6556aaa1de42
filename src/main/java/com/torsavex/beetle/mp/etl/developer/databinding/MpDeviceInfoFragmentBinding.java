/*
 * Abstract binding of the device info layout. It holds the recycler view and the two text views
 * found by id, plus the bindable click listener that the implementation applies. The inflate
 * overloads go through ViewDataBinding.inflateInternal with this layout and use the default
 * binding component when none is given. bind works on a view already inflated from the same
 * layout.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.developer.R;

/**
 * Binding for R.layout.mp_device_info_fragment; MpDeviceInfoFragmentBindingImpl fills the views.
 */
public abstract class MpDeviceInfoFragmentBinding extends ViewDataBinding {
  /**
   * Kept here so getOnClickListener can read it. Only the implementation's setter writes it and
   * schedules the rebind.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvValue;

  /**
   * _localFieldCount is how many observable fields the binding watches; the implementation passes
   * 0.
   */
  protected MpDeviceInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvName,
      android.widget.TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @NonNull
  public static MpDeviceInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MpDeviceInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MpDeviceInfoFragmentBinding>inflateInternal(inflater, R.layout.mp_device_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MpDeviceInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MpDeviceInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the root for the caller to add.
    return ViewDataBinding.<MpDeviceInfoFragmentBinding>inflateInternal(inflater, R.layout.mp_device_info_fragment, null, false, component);
  }

  public static MpDeviceInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MpDeviceInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (MpDeviceInfoFragmentBinding) bind(component, view, R.layout.mp_device_info_fragment);
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
