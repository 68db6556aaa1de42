/*
 * Gives typed access to the one id-bearing view of the item_experience layout and holds a single
 * bindable scoring model. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, while the bind overloads wrap a view that is already inflated, so callers get the
 * same abstract type either way and pass the model through setModel.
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
 * Binding for R.layout.item_experience; ItemExperienceBindingImpl fills the views and variables.
 */
public abstract class ItemExperienceBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers must cast it before using any widget-specific method.
   */
  @NonNull
  public final android.view.View llContent;

  /**
   * Backs getModel; it is nullable and stays null until a subclass's setModel writes it.
   */
  @Bindable
  protected com.cylavik.home.entry.ExperienceData.ScoringModel mModel;

  protected ItemExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View llContent) {
    // The local field count tells the base class how many observable fields it has to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
  }

  public abstract void setModel(@Nullable com.cylavik.home.entry.ExperienceData.ScoringModel model);

  @Nullable
  public com.cylavik.home.entry.ExperienceData.ScoringModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExperienceBinding>inflateInternal(inflater, R.layout.item_experience, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false the root stays detached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<ItemExperienceBinding>inflateInternal(inflater, R.layout.item_experience, null, false,
        component);
  }

  public static ItemExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_experience layout.
    return (ItemExperienceBinding) bind(component, view, R.layout.item_experience);
  }
}
