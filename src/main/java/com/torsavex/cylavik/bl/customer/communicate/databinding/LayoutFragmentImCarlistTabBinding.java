/*
 * Abstract data-binding class for the car-list tab layout. It holds two views with ids, rlTab and
 * tvTab, and an isSelected variable, and it offers static inflate and bind factories. Each inflate
 * overload leads to the four-argument one, which hands this layout id to
 * ViewDataBinding.inflateInternal. The bind overloads pass the same id to ViewDataBinding.bind, so
 * the data-binding mapper picks the concrete class for this layout.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Binding for R.layout.layout_fragment_im_carlist_tab; LayoutFragmentImCarlistTabBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LayoutFragmentImCarlistTabBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View rlTab;

  @NonNull
  public final android.widget.TextView tvTab;

  /**
   * Stored by setIsSelected in the subclass. It is held as a plain Object, so any value or null is
   * accepted and nothing here checks its type.
   */
  @Nullable
  protected Object mIsSelected;

  protected LayoutFragmentImCarlistTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View rlTab,
      android.widget.TextView tvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTab = rlTab;
    this.tvTab = tvTab;
  }

  public abstract void setIsSelected(@Nullable Object isSelected);

  @NonNull
  public static LayoutFragmentImCarlistTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFragmentImCarlistTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the mapper's result come back as this type. When
    // attachToRoot is true the root is added to root, and the binding is returned either way.
    return ViewDataBinding.<LayoutFragmentImCarlistTabBinding>inflateInternal(inflater, R.layout.layout_fragment_im_carlist_tab, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutFragmentImCarlistTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its layout_ attributes are not
    // turned into layout params. The caller must add it to a container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFragmentImCarlistTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFragmentImCarlistTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper choose the matching concrete class, and the cast narrows the
    // result to this type.
    return (LayoutFragmentImCarlistTabBinding) bind(component, view, R.layout.layout_fragment_im_carlist_tab);
  }
}
