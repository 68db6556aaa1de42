/*
 * Binds the strict-selection shop card: an image, a flow layout for descriptions, a container, and
 * name, address, count and button text views. Two bindable values feed them, a
 * StrictSelectionShopModel and a View.OnClickListener. The constructor fixes the seven views.
 * setModel and setListener are abstract, so storing into mModel and mListener belongs to the
 * subclass, and the getters read those fields back. The factories take a DataBindingComponent and
 * inflate through DataBindingUtil.inflate.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import android.databinding.DataBindingComponent;
import com.cylavik.detail.R;
import android.databinding.adapters.TextViewBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;

/**
 * Binding for R.layout.layout_module_detail_strict_shop; LayoutModuleDetailStrictShopBindingImpl fills the views and variables.
 */
public abstract class LayoutModuleDetailStrictShopBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView shopImage;

  /**
   * A custom flow layout. Its children are not declared as fields here.
   */
  @NonNull
  public final com.oblalor.android.view.FlowLayoutWithFixdCellHeight descFlow;

  @NonNull
  public final android.widget.LinearLayout shopLayout;

  @NonNull
  public final android.widget.TextView numbersText;

  @NonNull
  public final android.widget.TextView addressText;

  @NonNull
  public final android.widget.TextView buttonText;

  @NonNull
  public final android.widget.TextView nameText;

  /**
   * Returned by getModel. It is null until the subclass's setModel writes it.
   */
  @Bindable
  protected com.oblalor.android.network.model.detail.StrictSelectionShopModel mModel;

  /**
   * Typed as View.OnClickListener, so only real listeners compile.
   */
  @Bindable
  protected android.view.View.OnClickListener mListener;

  /**
   * Passes _localFieldCount up to size the observed-field table, then assigns the seven views to
   * final fields in parameter order.
   */
  protected LayoutModuleDetailStrictShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView shopImage,
      com.oblalor.android.view.FlowLayoutWithFixdCellHeight descFlow,
      android.widget.LinearLayout shopLayout,
      android.widget.TextView numbersText,
      android.widget.TextView addressText,
      android.widget.TextView buttonText,
      android.widget.TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopImage = shopImage;
    this.descFlow = descFlow;
    this.shopLayout = shopLayout;
    this.numbersText = numbersText;
    this.addressText = addressText;
    this.buttonText = buttonText;
    this.nameText = nameText;
  }

  /**
   * Abstract: mModel is only updated if the implementing subclass stores the argument.
   */
  public abstract void setModel(@Nullable com.oblalor.android.network.model.detail.StrictSelectionShopModel model);

  @Nullable
  public com.oblalor.android.network.model.detail.StrictSelectionShopModel getModel() {
    return mModel;
  }

  /**
   * Abstract, like setModel.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutModuleDetailStrictShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleDetailStrictShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, a non-null root only supplies layout params for the card's root.
    return DataBindingUtil.<LayoutModuleDetailStrictShopBinding>inflate(inflater, R.layout.layout_module_detail_strict_shop, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutModuleDetailStrictShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleDetailStrictShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null root and false leave the inflated card without a parent.
    return DataBindingUtil.<LayoutModuleDetailStrictShopBinding>inflate(inflater, R.layout.layout_module_detail_strict_shop, null, false, component);
  }

  @NonNull
  public static LayoutModuleDetailStrictShopBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleDetailStrictShopBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes view comes from layout_module_detail_strict_shop.
    return (LayoutModuleDetailStrictShopBinding) bind(component, view, R.layout.layout_module_detail_strict_shop);
  }
}
