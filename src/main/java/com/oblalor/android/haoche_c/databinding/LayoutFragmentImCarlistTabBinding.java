/*
 * Holds the four views of the car-list tab layout and one bindable boolean, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding's inflateInternal or bind, which find the concrete subclass for
 * this layout id. The short overloads only fill in the default binding component. The selected
 * flag lives here, but writing it is left to the subclass, which also marks the binding for a
 * rebind.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_fragment_im_carlist_tab; LayoutFragmentImCarlistTabBindingImpl fills the views and variables.
 */
public abstract class LayoutFragmentImCarlistTabBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View rlTab;

  @NonNull
  public final android.view.View tabLayout;

  @NonNull
  public final android.widget.TextView tabText;

  @NonNull
  public final android.widget.TextView tvTab;

  /**
   * Written only through setSelected, read back unchanged by getSelected; it stays false until
   * first set.
   */
  @Bindable
  protected boolean mSelected;

  protected LayoutFragmentImCarlistTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View rlTab,
      android.view.View tabLayout,
      android.widget.TextView tabText,
      android.widget.TextView tvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTab = rlTab;
    this.tabLayout = tabLayout;
    this.tabText = tabText;
    this.tvTab = tvTab;
  }

  /**
   * LayoutFragmentImCarlistTabBindingImpl stores the value in mSelected, sets dirty bit 0x1 and
   * requests a rebind.
   */
  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static LayoutFragmentImCarlistTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFragmentImCarlistTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When a parent is given it supplies layout params for the root view; attachToRoot decides
    // whether the view is also added to that parent.
    return ViewDataBinding.<LayoutFragmentImCarlistTabBinding>inflateInternal(inflater, R.layout.layout_fragment_im_carlist_tab, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutFragmentImCarlistTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFragmentImCarlistTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view with no parent layout params,
    // so the caller must add it to a container.
    return ViewDataBinding.<LayoutFragmentImCarlistTabBinding>inflateInternal(inflater, R.layout.layout_fragment_im_carlist_tab, null, false,
        component);
  }

  public static LayoutFragmentImCarlistTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFragmentImCarlistTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that the base bind resolves for layout_fragment_im_carlist_tab.
    return (LayoutFragmentImCarlistTabBinding) bind(component, view, R.layout.layout_fragment_im_carlist_tab);
  }
}
