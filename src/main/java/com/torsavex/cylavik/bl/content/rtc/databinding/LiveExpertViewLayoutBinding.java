/*
 * Declares the one id-bearing view of the expert layout and three bindable variables, expertModel,
 * showExpert and clickEnable. Each variable is read by a getter and written through an abstract
 * setter that the subclass supplies. The static inflate and bind methods create or attach an
 * instance for R.layout.live_expert_view_layout, using DataBindingUtil.getDefaultComponent() when
 * no component is given.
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
 * Binding for the call-expert button.
 */
public abstract class LiveExpertViewLayoutBinding extends ViewDataBinding {

  @NonNull
  public final android.view.View viewExpert;

  /**
   * Null until setExpertModel is called; the two booleans below start as false.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.content.rtc.model.LiveExpertModel mExpertModel;

  @Bindable
  protected boolean mShowExpert;

  @Bindable
  protected boolean mClickEnable;

  /**
   * viewExpert is assigned once here and is final, so the reference cannot change for the life of
   * the binding.
   */
  protected LiveExpertViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View viewExpert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewExpert = viewExpert;
  }

  public abstract void setExpertModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.LiveExpertModel expertModel);

  @Nullable
  public com.torsavex.cylavik.bl.content.rtc.model.LiveExpertModel getExpertModel() {
    return mExpertModel;
  }

  public abstract void setShowExpert(boolean showExpert);

  public boolean getShowExpert() {
    return mShowExpert;
  }

  public abstract void setClickEnable(boolean clickEnable);

  public boolean getClickEnable() {
    return mClickEnable;
  }

  @NonNull
  public static LiveExpertViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveExpertViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveExpertViewLayoutBinding>inflateInternal(inflater, R.layout.live_expert_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveExpertViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveExpertViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LiveExpertViewLayoutBinding>inflateInternal(inflater, R.layout.live_expert_view_layout, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout and casts the result to this type.
   */
  public static LiveExpertViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveExpertViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveExpertViewLayoutBinding)bind(component, view, R.layout.live_expert_view_layout);
  }
}
