/*
 * Declares the binding for the item_experience_back layout: one view, tvItem, typed as a plain
 * View, and one nullable model input whose abstract setter a subclass implements. The static
 * factories inflate this layout, or bind to a view already inflated from it, through
 * ViewDataBinding. When no component is given, the default binding component is used.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.item_experience_back; ItemExperienceBackBindingImpl fills the views and variables.
 */
public abstract class ItemExperienceBackBinding extends ViewDataBinding {
  /**
   * Typed as android.view.View, so a caller needs a cast to reach any text-specific method.
   */
  @NonNull
  public final android.view.View tvItem;

  @Bindable
  protected com.cylavik.home.entry.ExperienceData.UlabelModel mModel;

  protected ItemExperienceBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  /**
   * The annotation allows null. getModel returns whatever the subclass stored in mModel.
   */
  public abstract void setModel(@Nullable com.cylavik.home.entry.ExperienceData.UlabelModel model);

  @Nullable
  public com.cylavik.home.entry.ExperienceData.UlabelModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemExperienceBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExperienceBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExperienceBackBinding>inflateInternal(inflater, R.layout.item_experience_back, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemExperienceBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExperienceBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is returned detached and without container layout params.
    return ViewDataBinding.<ItemExperienceBackBinding>inflateInternal(inflater, R.layout.item_experience_back, null, false,
        component);
  }

  public static ItemExperienceBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExperienceBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to this binding type.
    return (ItemExperienceBackBinding) bind(component, view, R.layout.item_experience_back);
  }
}
