/*
 * Exposes the arrow icon of the focus-success dialog and two bindable variables: a click listener
 * typed as Object and a collect-success model. The concrete subclass implements the setters, and
 * each getter returns its protected field unchanged. Callers obtain the binding through inflate,
 * either with a parent and attach flag or without. Or they wrap an existing view with bind, and
 * every path ends in the base class with the dialog_focus_on_success layout id.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.dialog_focus_on_success; DialogFocusOnSuccessBindingImpl fills the views and variables.
 */
public abstract class DialogFocusOnSuccessBinding extends ViewDataBinding {
  /**
   * Arrow image view of the dialog. It is final and set once by the constructor.
   */
  @NonNull
  public final android.widget.ImageView arrowIcon;

  /**
   * Any object type is accepted. The field is null until setClickListener runs.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * Model read back by getCollectSuccessModel. It is null until set.
   */
  @Bindable
  protected com.oblalor.android.network.model.detail.CollectSuccessModel mCollectSuccessModel;

  /**
   * The single view comes from the subclass. _localFieldCount sets how many observable fields the
   * base class watches.
   */
  protected DialogFocusOnSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
  }

  /**
   * Abstract, so callers reach the concrete subclass's version.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  public abstract void setCollectSuccessModel(@Nullable com.oblalor.android.network.model.detail.CollectSuccessModel collectSuccessModel);

  @Nullable
  public com.oblalor.android.network.model.detail.CollectSuccessModel getCollectSuccessModel() {
    // Returns the last stored model, or null.
    return mCollectSuccessModel;
  }

  @NonNull
  public static DialogFocusOnSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFocusOnSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards all arguments to inflateInternal together with this layout's id.
    return ViewDataBinding.<DialogFocusOnSuccessBinding>inflateInternal(inflater, R.layout.dialog_focus_on_success, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogFocusOnSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFocusOnSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller adds the view later.
    return ViewDataBinding.<DialogFocusOnSuccessBinding>inflateInternal(inflater, R.layout.dialog_focus_on_success, null, false,
        component);
  }

  public static DialogFocusOnSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFocusOnSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_focus_on_success layout, because the binder is chosen
    // by that id.
    return (DialogFocusOnSuccessBinding) bind(component, view, R.layout.dialog_focus_on_success);
  }
}
