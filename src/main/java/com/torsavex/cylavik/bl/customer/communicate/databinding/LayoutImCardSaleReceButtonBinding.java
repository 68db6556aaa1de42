/*
 * Abstract data-binding class for the sale button layout of an IM card. It exposes no views but
 * declares four variables (content, icon, name and a click listener), whose setters the subclass
 * implements. The static inflate overloads fall back to DataBindingUtil's default component, and
 * all of them reach ViewDataBinding.inflateInternal with this layout id. The bind overloads pass
 * the same id to ViewDataBinding.bind and cast the result to this type.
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
 * Binding for R.layout.layout_im_card_sale_rece_button; LayoutImCardSaleReceButtonBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LayoutImCardSaleReceButtonBinding extends ViewDataBinding {
  /**
   * content, icon and name are typed as Object, so any value or null is accepted and none is
   * checked here.
   */
  @Nullable
  protected Object mContent;

  @Nullable
  protected Object mIcon;

  @Nullable
  protected Object mName;

  /**
   * Stored by setOnClickListener in the subclass, and it may be null.
   */
  @Nullable
  protected android.view.View.OnClickListener mOnClickListener;

  protected LayoutImCardSaleReceButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContent(@Nullable Object content);

  public abstract void setIcon(@Nullable Object icon);

  public abstract void setName(@Nullable Object name);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @NonNull
  public static LayoutImCardSaleReceButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImCardSaleReceButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to root, and the binding is returned either way.
    return ViewDataBinding.<LayoutImCardSaleReceButtonBinding>inflateInternal(inflater, R.layout.layout_im_card_sale_rece_button, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutImCardSaleReceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component. The caller adds the root to a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImCardSaleReceButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImCardSaleReceButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper pick the concrete class, and the cast narrows it to this type.
    return (LayoutImCardSaleReceButtonBinding) bind(component, view, R.layout.layout_im_card_sale_rece_button);
  }
}
