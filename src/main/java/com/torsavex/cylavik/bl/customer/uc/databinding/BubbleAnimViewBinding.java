/*
 * Abstract binding for bubble_anim_view, a layout with no views with ids and no variables, so it
 * offers only static factories. Each one inflates or binds that layout and uses the default
 * component when none is given.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.customer.uc.R;

/**
 * Binding for R.layout.bubble_anim_view; BubbleAnimViewBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class BubbleAnimViewBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach the base; there are no view fields.
   */
  protected BubbleAnimViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BubbleAnimViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BubbleAnimViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; the view joins root only when attachToRoot is true.
    return ViewDataBinding.<BubbleAnimViewBinding>inflateInternal(inflater, R.layout.bubble_anim_view, root, attachToRoot,
        component);
  }

  @NonNull
  public static BubbleAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller adds the returned root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BubbleAnimViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BubbleAnimViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bubble_anim_view layout, because the lookup uses that layout
    // id.
    return (BubbleAnimViewBinding) bind(component, view, R.layout.bubble_anim_view);
  }
}
