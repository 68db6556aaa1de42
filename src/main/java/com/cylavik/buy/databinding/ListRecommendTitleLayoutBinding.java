/*
 * Abstract binding for a recommend-title layout that exposes no views and holds one bindable title
 * typed Object. The concrete subclass implements setTitle, and getTitle returns the stored field.
 * Static inflate overloads create list_recommend_title_layout with a chosen or default component,
 * and bind wraps a view that is already inflated.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;

/**
 * Binding for R.layout.list_recommend_title_layout; ListRecommendTitleLayoutBindingImpl fills the views and variables.
 */
public abstract class ListRecommendTitleLayoutBinding extends ViewDataBinding {
  /**
   * Typed Object, so callers may pass any value; it stays null until setTitle runs.
   */
  @Bindable
  protected Object mTitle;

  /**
   * No view references are kept; only the base-class state is set.
   */
  protected ListRecommendTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract: storing the value and rebinding are left to the concrete subclass.
   */
  public abstract void setTitle(@Nullable Object title);

  @Nullable
  public Object getTitle() {
    // Returns the last value stored in mTitle, or null.
    return mTitle;
  }

  @NonNull
  public static ListRecommendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListRecommendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListRecommendTitleLayoutBinding>inflateInternal(inflater, R.layout.list_recommend_title_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ListRecommendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListRecommendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<ListRecommendTitleLayoutBinding>inflateInternal(inflater, R.layout.list_recommend_title_layout, null, false,
        component);
  }

  public static ListRecommendTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListRecommendTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is a ListRecommendTitleLayoutBinding only for a view inflated from
    // list_recommend_title_layout.
    return (ListRecommendTitleLayoutBinding) bind(component, view, R.layout.list_recommend_title_layout);
  }
}
