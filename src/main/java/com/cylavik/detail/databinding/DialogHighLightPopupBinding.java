/*
 * Declares the background image and content views of the highlight pop-up dialog, plus two
 * bindable variables: a click listener typed as Object and a highlight pop-up model.
 * DialogHighLightPopupBindingImpl supplies the setters. Each setter stores its value, sets its
 * dirty bit and schedules a rebind. Static inflate and bind overloads create or attach the
 * binding, with or without an explicit component.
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
 * Binding for R.layout.dialog_high_light_popup; DialogHighLightPopupBindingImpl fills the views and variables.
 */
public abstract class DialogHighLightPopupBinding extends ViewDataBinding {
  /**
   * Image view from the drawee library, named as the pop-up background. It is fixed after
   * construction.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView backgroundImage;

  /**
   * Plain View, so callers see only the View API for the content container.
   */
  @NonNull
  public final android.view.View contentLayout;

  /**
   * Null until setClickListener stores a value.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * Pop-up model read back by getPopupModel. It is null until set.
   */
  @Bindable
  protected com.oblalor.android.network.model.detail.CarHighlightPopupModel mPopupModel;

  /**
   * backgroundImage and contentLayout arrive in that order, matching bindings slots 1 and 2 that
   * DialogHighLightPopupBindingImpl fills.
   */
  protected DialogHighLightPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView backgroundImage,
      android.view.View contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
  }

  /**
   * DialogHighLightPopupBindingImpl's version stores the value, sets dirty bit 0x1 and requests a
   * rebind.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  /**
   * The same pattern as setClickListener, with dirty bit 0x2.
   */
  public abstract void setPopupModel(@Nullable com.oblalor.android.network.model.detail.CarHighlightPopupModel popupModel);

  @Nullable
  public com.oblalor.android.network.model.detail.CarHighlightPopupModel getPopupModel() {
    return mPopupModel;
  }

  @NonNull
  public static DialogHighLightPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHighLightPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id and the caller's component to inflateInternal.
    return ViewDataBinding.<DialogHighLightPopupBinding>inflateInternal(inflater, R.layout.dialog_high_light_popup, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogHighLightPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHighLightPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned unattached, with no parent layout params.
    return ViewDataBinding.<DialogHighLightPopupBinding>inflateInternal(inflater, R.layout.dialog_high_light_popup, null, false,
        component);
  }

  public static DialogHighLightPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogHighLightPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_high_light_popup.
    return (DialogHighLightPopupBinding) bind(component, view, R.layout.dialog_high_light_popup);
  }
}
