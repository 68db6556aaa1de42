/*
 * Declares the typed view handles and static factories for the mine-car dialog layout. Callers get
 * an instance through inflate or bind; both hand the layout id to the ViewDataBinding machinery,
 * which builds the Impl subclass and passes the views it found to the constructor here. The tab
 * strip and the no-scroll pager are final and set once, so a binding always refers to the views of
 * the one layout tree it was created from.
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
 * Binding for R.layout.dialog_im_mine_car_page; DialogImMineCarPageBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class DialogImMineCarPageBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout layoutTab;

  @NonNull
  public final com.cylavik.detail.view.NoScrollViewPager viewPager;

  @Nullable
  protected android.view.View.OnClickListener mOnClickListener;

  protected DialogImMineCarPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout layoutTab,
      com.cylavik.detail.view.NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTab = layoutTab;
    this.viewPager = viewPager;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @NonNull
  public static DialogImMineCarPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogImMineCarPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImMineCarPageBinding>inflateInternal(inflater, R.layout.dialog_im_mine_car_page, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogImMineCarPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent layout params until
    // the caller adds it to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogImMineCarPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogImMineCarPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of dialog_im_mine_car_page, because the layout
    // id decides which binding class is created.
    return (DialogImMineCarPageBinding) bind(component, view, R.layout.dialog_im_mine_car_page);
  }
}
