/*
 * Typed holder for the flex dialog layout, with the standard entry points. The inflate overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads, which inflate through inflateInternal. The bind overloads build a binding over a view
 * that is already inflated. flContent is fixed at construction, and the click listener is a
 * bindable variable whose setter the subclass provides.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.shell.R;

/**
 * The flex dialog: a dimmed full-screen root that takes the outside clicks, around the content frame.
 */
public abstract class LayoutFlexBaseDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContent;

  /**
   * Held in the parent so that getOnClickListener works on any subclass. It stays null until it is
   * set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected LayoutFlexBaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutFlexBaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so most callers need only these arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFlexBaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root. With false, root
    // only supplies layout params, and a null root gives none.
    return ViewDataBinding.<LayoutFlexBaseDialogBinding>inflateInternal(inflater, R.layout.layout_flex_base_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFlexBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFlexBaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated detached and without parent layout params.
    return ViewDataBinding.<LayoutFlexBaseDialogBinding>inflateInternal(inflater, R.layout.layout_flex_base_dialog, null, false, component);
  }

  public static LayoutFlexBaseDialogBinding bind(@NonNull View view) {
    // Uses the default component. The view passed in is expected to come from
    // layout_flex_base_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFlexBaseDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for layout_flex_base_dialog, builds it over the view, and
    // casts the result to this type.
    return (LayoutFlexBaseDialogBinding)bind(component, view, R.layout.layout_flex_base_dialog);
  }
}
