/*
 * Abstract binding for the root fragment layout. It exposes the pager, the tab strip and three
 * title-bar views as public final fields, each set once in the constructor. The static inflate
 * overloads inflate R.layout.toolkit_fragment_root through ViewDataBinding.inflateInternal. The
 * bind overloads wrap a view that was already inflated from that layout. Overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent(), so callers normally
 * use these factories rather than the constructor.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.R;

/**
 * Binding for R.layout.toolkit_fragment_root; ToolkitFragmentRootBindingImpl fills the views.
 */
public abstract class ToolkitFragmentRootBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 contentPager;

  @NonNull
  public final android.view.View llTitleBack;

  @NonNull
  public final android.view.View tvDebug;

  @NonNull
  public final android.view.View ivSearch;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ToolkitFragmentRootBindingImpl passes 0. The view arguments arrive in the subclass's slot
   * order, 1 to 5.
   */
  protected ToolkitFragmentRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager2.widget.ViewPager2 contentPager,
      android.view.View llTitleBack,
      android.view.View tvDebug,
      android.view.View ivSearch,
      com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPager = contentPager;
    this.llTitleBack = llTitleBack;
    this.tvDebug = tvDebug;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ToolkitFragmentRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component. With attachToRoot true, the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitFragmentRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true; a null root is accepted.
    return ViewDataBinding.<ToolkitFragmentRootBinding>inflateInternal(inflater, R.layout.toolkit_fragment_root, root, attachToRoot, component);
  }

  @NonNull
  public static ToolkitFragmentRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitFragmentRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_ attributes have no container to apply to, and the
    // view is returned unattached.
    return ViewDataBinding.<ToolkitFragmentRootBinding>inflateInternal(inflater, R.layout.toolkit_fragment_root, null, false, component);
  }

  public static ToolkitFragmentRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolkitFragmentRootBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate anything. The cast assumes view is the root of a toolkit_fragment_root
    // inflation.
    return (ToolkitFragmentRootBinding) bind(component, view, R.layout.toolkit_fragment_root);
  }
}
