/*
 * Gives typed, non-null access to the four views of the pending inspection content layout: the
 * action button, the logo, its holder frame and the title. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_home_c1_content_pending_inspection, and bind
 * wraps an already inflated view. Variants without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and hands them to
 * the constructor, which keeps them in final fields.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class ViewHomeC1ContentPendingInspectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout layoutLogoHolder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already found by the subclass. _localFieldCount is forwarded as given, and the
   * subclass passes 0.
   */
  protected ViewHomeC1ContentPendingInspectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnAction, ImageView ivLogo,
      FrameLayout layoutLogoHolder, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.ivLogo = ivLogo;
    this.layoutLogoHolder = layoutLogoHolder;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewHomeC1ContentPendingInspectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeC1ContentPendingInspectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeC1ContentPendingInspectionBinding>inflateInternal(inflater, R.layout.view_home_c1_content_pending_inspection, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeC1ContentPendingInspectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeC1ContentPendingInspectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is detached, so the caller must attach it.
    return ViewDataBinding.<ViewHomeC1ContentPendingInspectionBinding>inflateInternal(inflater, R.layout.view_home_c1_content_pending_inspection, null, false, component);
  }

  public static ViewHomeC1ContentPendingInspectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeC1ContentPendingInspectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of view_home_c1_content_pending_inspection, since
    // that layout id selects the binding built.
    return (ViewHomeC1ContentPendingInspectionBinding)bind(component, view, R.layout.view_home_c1_content_pending_inspection);
  }
}
