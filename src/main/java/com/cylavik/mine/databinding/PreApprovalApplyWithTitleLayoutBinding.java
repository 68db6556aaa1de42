/*
 * Declares the typed binding for the pre-approval title layout: one bindable PreApprovalModel plus
 * static factories to create it. inflate builds the views from the layout and bind attaches to
 * views already inflated. Overloads that take no component substitute DataBindingUtil's default
 * component, so each path reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id. getModel reads the field back, and the subclass supplies setModel.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

/**
 * Binding for R.layout.pre_approval_apply_with_title_layout; PreApprovalApplyWithTitleLayoutBindingImpl fills the views and variables.
 */
public abstract class PreApprovalApplyWithTitleLayoutBinding extends ViewDataBinding {
  /**
   * The pre-approval info the including page passes on (PreApprovalMineFragmentBindingImpl sets it).
   */
  @Bindable
  protected com.oblalor.android.network.model.owner.PreApprovalModel mModel;

  /**
   * The last argument is the count of observable fields the subclass tracks.
   */
  protected PreApprovalApplyWithTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.oblalor.android.network.model.owner.PreApprovalModel model);

  @Nullable
  public com.oblalor.android.network.model.owner.PreApprovalModel getModel() {
    // Returns null if no model has been set yet.
    return mModel;
  }

  @NonNull
  public static PreApprovalApplyWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreApprovalApplyWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; with false, root is used only for layout
    // params.
    return ViewDataBinding.<PreApprovalApplyWithTitleLayoutBinding>inflateInternal(inflater, R.layout.pre_approval_apply_with_title_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static PreApprovalApplyWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreApprovalApplyWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the caller places the returned root view itself.
    return ViewDataBinding.<PreApprovalApplyWithTitleLayoutBinding>inflateInternal(inflater, R.layout.pre_approval_apply_with_title_layout, null, false,
        component);
  }

  public static PreApprovalApplyWithTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PreApprovalApplyWithTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view whose root came from this layout, since the binding class is chosen by
    // the layout id given here.
    return (PreApprovalApplyWithTitleLayoutBinding) bind(component, view, R.layout.pre_approval_apply_with_title_layout);
  }
}
