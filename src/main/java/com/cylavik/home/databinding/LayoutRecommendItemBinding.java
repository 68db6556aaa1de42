/*
 * Declares the binding type for layout_recommend_item: one bindable SearchRecommendItemModel, read
 * with getItem and written through the abstract setItem, plus static factories. The inflate
 * overloads create the view tree through inflateInternal, and the bind overloads wrap a view
 * already inflated from this layout. The shorter forms fill in the default DataBindingComponent.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.layout_recommend_item; LayoutRecommendItemBindingImpl fills the views and variables.
 */
public abstract class LayoutRecommendItemBinding extends ViewDataBinding {
  /**
   * getItem returns this field as it stands, so it is null until a setter stores a value.
   */
  @Bindable
  protected com.oblalor.android.network.model.home.SearchRecommendItemModel mItem;

  protected LayoutRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * LayoutRecommendItemBindingImpl stores the value, marks bit 0x1 dirty and schedules a rebind;
   * this abstract type holds no dirty flags.
   */
  public abstract void setItem(@Nullable com.oblalor.android.network.model.home.SearchRecommendItemModel item);

  @Nullable
  public com.oblalor.android.network.model.home.SearchRecommendItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecommendItemBinding>inflateInternal(inflater, R.layout.layout_recommend_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root view to a container.
    return ViewDataBinding.<LayoutRecommendItemBinding>inflateInternal(inflater, R.layout.layout_recommend_item, null, false,
        component);
  }

  public static LayoutRecommendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRecommendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from layout_recommend_item, cast to this
    // type.
    return (LayoutRecommendItemBinding) bind(component, view, R.layout.layout_recommend_item);
  }
}
