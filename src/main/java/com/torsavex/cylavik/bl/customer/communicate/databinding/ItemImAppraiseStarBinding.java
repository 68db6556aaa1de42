/*
 * Gives typed access to the item_im_appraise_star row, whose one exposed view is the ImageView
 * ivStar. The subclass finds it and passes it to the constructor, which stores it in a final
 * field. The three inflate and two bind overloads all reach ViewDataBinding with this layout's
 * resource id, and DataBindingUtil's default component is used when none is given.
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
 * Binding for R.layout.item_im_appraise_star; ItemImAppraiseStarBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class ItemImAppraiseStarBinding extends ViewDataBinding {
  /**
   * The ImageView with id iv_star; it is assigned once in the constructor.
   */
  @NonNull
  public final android.widget.ImageView ivStar;

  protected ItemImAppraiseStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStar = ivStar;
  }

  /**
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static ItemImAppraiseStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload reaches this one, so the layout id for inflation lives in one place.
   */
  @NonNull
  public static ItemImAppraiseStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImAppraiseStarBinding>inflateInternal(inflater, R.layout.item_im_appraise_star, root, attachToRoot,
        component);
  }

  /**
   * Inflates without a parent or attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static ItemImAppraiseStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemImAppraiseStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from item_im_appraise_star.
   */
  public static ItemImAppraiseStarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImAppraiseStarBinding) bind(component, view, R.layout.item_im_appraise_star);
  }
}
