/*
 * Binds the view_experience_layout layout, exposing its ExperienceView and the FrameLayout
 * llContent as typed fields, along with two bindable values, margin and title. Getters return the
 * protected fields; the setters are abstract and left to the concrete subclass. Static inflate and
 * bind methods pass DataBindingUtil's default component to deprecated overloads that call the
 * library with this layout's id.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.widget.ExperienceView;

public abstract class ViewExperienceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ExperienceView experienceView;

  @NonNull
  public final FrameLayout llContent;

  /**
   * Boxed, so it can be null; getMargin returns whatever the subclass last stored.
   */
  @Bindable
  protected Integer mMargin;

  @Bindable
  protected String mTitle;

  /**
   * The subclass supplies experienceView and llContent from its mapped view slots, in this order.
   */
  protected ViewExperienceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExperienceView experienceView, FrameLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.experienceView = experienceView;
    this.llContent = llContent;
  }

  public abstract void setMargin(@Nullable Integer margin);

  @Nullable
  public Integer getMargin() {
    return mMargin;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewExperienceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewExperienceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewExperienceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExperienceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<ViewExperienceLayoutBinding>inflateInternal(inflater, R.layout.view_experience_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewExperienceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view carries no parent layout parameters.
    return ViewDataBinding.<ViewExperienceLayoutBinding>inflateInternal(inflater, R.layout.view_experience_layout, null, false, component);
  }

  @Deprecated
  public static ViewExperienceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library returns for this layout id is of this type.
    return (ViewExperienceLayoutBinding)bind(component, view, R.layout.view_experience_layout);
  }
}
