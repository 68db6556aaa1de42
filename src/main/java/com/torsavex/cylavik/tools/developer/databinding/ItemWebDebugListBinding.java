/*
 * Gives typed access to the title and URL text views of one saved web-debug entry, plus the model
 * variable that fills them. The inflate methods create the row from R.layout.item_web_debug_list,
 * and bind wraps an already inflated view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the component overloads. A subclass implements
 * setModel and supplies the views through the protected constructor.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.tools.developer.R;

/**
 * One saved debug page: its title and URL.
 */
public abstract class ItemWebDebugListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvUrl;

  /**
   * Written only by setModel and returned by getModel. executeBindings in the implementing class
   * reads its title and url to fill tvTitle and tvUrl.
   */
  @Bindable
  protected com.torsavex.cylavik.tools.developer.debug.model.WebDebugModel mModel;

  /**
   * Both views must already be found in _root. _localFieldCount counts the objects the binding
   * observes.
   */
  protected ItemWebDebugListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTitle,
      android.widget.TextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the texts change
   * on the next pass rather than at once. Passing null clears both texts.
   */
  public abstract void setModel(@Nullable com.torsavex.cylavik.tools.developer.debug.model.WebDebugModel model);

  @Nullable
  public com.torsavex.cylavik.tools.developer.debug.model.WebDebugModel getModel() {
    // Returns the value last given to setModel, or null before the first call.
    return mModel;
  }

  @NonNull
  public static ItemWebDebugListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebDebugListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWebDebugListBinding>inflateInternal(inflater, R.layout.item_web_debug_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWebDebugListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebDebugListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the row's own layout params are dropped. List rows
    // should use the overload that takes root.
    return ViewDataBinding.<ItemWebDebugListBinding>inflateInternal(inflater, R.layout.item_web_debug_list, null, false, component);
  }

  public static ItemWebDebugListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebDebugListBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_web_debug_list produces this binding.
    return (ItemWebDebugListBinding)bind(component, view, R.layout.item_web_debug_list);
  }
}
