/*
 * Declares the binding type for the my-vips fragment layout. It exposes the included module-title
 * binding and holds one bindable option model. Its factories inflate or bind
 * R.layout.fragment_my_vips. The include is registered as contained in the constructor; the
 * subclass supplies setOption and the binding pass.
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
 * Binding for R.layout.fragment_my_vips; FragmentMyVipsBindingImpl fills the views and variables.
 */
public abstract class FragmentMyVipsBinding extends ViewDataBinding {
  /**
   * This is the child binding of the include, not a View. It reports its rebinds through this
   * binding once setContainedBinding has run.
   */
  @NonNull
  public final com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding layoutTitle;

  /**
   * Null until setOption runs; getOption returns the last stored value.
   */
  @Bindable
  protected com.oblalor.android.network.model.owner.OptionModel mOption;

  protected FragmentMyVipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    setContainedBinding(this.layoutTitle);
  }

  public abstract void setOption(@Nullable com.oblalor.android.network.model.owner.OptionModel option);

  @Nullable
  public com.oblalor.android.network.model.owner.OptionModel getOption() {
    return mOption;
  }

  @NonNull
  public static FragmentMyVipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component with the caller's choice of parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyVipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyVipsBinding>inflateInternal(inflater, R.layout.fragment_my_vips, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentMyVipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyVipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root comes back detached and its XML layout parameters are not
    // applied.
    return ViewDataBinding.<FragmentMyVipsBinding>inflateInternal(inflater, R.layout.fragment_my_vips, null, false,
        component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentMyVipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyVipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyVipsBinding) bind(component, view, R.layout.fragment_my_vips);
  }
}
