/*
 * Exposes the host switch fragment's views (a confirm button, a radio group with four radio
 * buttons and a title text) plus a bindable click listener. The inflate and bind helpers tie a
 * binding to host_change_fragment and use DataBindingUtil's default component unless one is given.
 * The subclass fills the view fields through the constructor and implements the listener setter.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.tools.developer.R;

/**
 * The host switch page: one radio button per server environment and a confirm button.
 */
public abstract class HostChangeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.RadioButton rbOnline;

  @NonNull
  public final android.widget.RadioButton rbPre;

  @NonNull
  public final android.widget.RadioButton rbStage;

  @NonNull
  public final android.widget.RadioButton rbTest;

  /**
   * Exposed as is. The binding sets no state on the group, so which environment is checked stays
   * with the views.
   */
  @NonNull
  public final android.widget.RadioGroup rgMode;

  @NonNull
  public final android.widget.TextView tvTitleName;

  /**
   * Null until the setter runs, and the concrete binding puts it on the confirm button only.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected HostChangeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      android.widget.RadioButton rbOnline,
      android.widget.RadioButton rbPre,
      android.widget.RadioButton rbStage,
      android.widget.RadioButton rbTest,
      android.widget.RadioGroup rgMode,
      android.widget.TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.rbOnline = rbOnline;
    this.rbPre = rbPre;
    this.rbStage = rbStage;
    this.rbTest = rbTest;
    this.rgMode = rgMode;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Passing attachToRoot false keeps root only for layout parameters.
   */
  @NonNull
  public static HostChangeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HostChangeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HostChangeFragmentBinding>inflateInternal(inflater, R.layout.host_change_fragment, root, attachToRoot, component);
  }

  /**
   * Same as the two-argument form, with no parent and no attaching.
   */
  @NonNull
  public static HostChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HostChangeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HostChangeFragmentBinding>inflateInternal(inflater, R.layout.host_change_fragment, null, false, component);
  }

  public static HostChangeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets a caller supply a component. The cast assumes the view was inflated
   * from host_change_fragment.
   */
  @Deprecated
  public static HostChangeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HostChangeFragmentBinding)bind(component, view, R.layout.host_change_fragment);
  }
}
