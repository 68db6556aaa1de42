/*
 * Typed access to the tv_font text view of the dialog_flaw_detail layout, plus two bindable
 * variables, a click listener of type Object and a point image model, whose setters the subclass
 * implements. The static inflate and bind overloads all resolve R.layout.dialog_flaw_detail
 * through ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.cylavik.framework.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.service.R;

/**
 * Binding for R.layout.dialog_flaw_detail; DialogFlawDetailBindingImpl fills the views and variables.
 */
public abstract class DialogFlawDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvFont;

  /**
   * Typed as Object, so the binding itself imposes no listener interface on whatever is stored
   * here.
   */
  @Bindable
  protected Object mClickListener;

  @Bindable
  protected com.oblalor.android.network.model.vr.PointImgModel mPointImgModel;

  protected DialogFlawDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvFont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFont = tvFont;
  }

  /**
   * The implementation stores the value and schedules a rebind; getClickListener returns it
   * unchanged, or null before any set.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  public abstract void setPointImgModel(@Nullable com.oblalor.android.network.model.vr.PointImgModel pointImgModel);

  @Nullable
  public com.oblalor.android.network.model.vr.PointImgModel getPointImgModel() {
    return mPointImgModel;
  }

  @NonNull
  public static DialogFlawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFlawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFlawDetailBinding>inflateInternal(inflater, R.layout.dialog_flaw_detail, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogFlawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the dialog's root is not attached to any view group.
   */
  @NonNull
  public static DialogFlawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFlawDetailBinding>inflateInternal(inflater, R.layout.dialog_flaw_detail, null, false,
        component);
  }

  public static DialogFlawDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from dialog_flaw_detail; the result is cast to this type.
   */
  public static DialogFlawDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFlawDetailBinding) bind(component, view, R.layout.dialog_flaw_detail);
  }
}
