/*
 * Gives typed access to the image and title views of the layout_home_text_ad_for_used layout and
 * holds one bindable CellItem. Each inflate overload, with or without a parent, resolves to
 * ViewDataBinding.inflateInternal for that layout id, while bind wraps a view that is already
 * inflated. A subclass implements setCellItem.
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
 * Binding for R.layout.layout_home_text_ad_for_used; LayoutHomeTextAdForUsedBindingImpl fills the views and variables.
 */
public abstract class LayoutHomeTextAdForUsedBinding extends ViewDataBinding {
  /**
   * A SimpleDraweeView, so its image is set through that library's view rather than through a
   * plain ImageView.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imageView;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Nullable; getCellItem returns it exactly as stored, without copying it.
   */
  @Bindable
  protected com.oblalor.android.network.model.home.CellItem mCellItem;

  protected LayoutHomeTextAdForUsedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView imageView,
      android.widget.TextView titleText) {
    // The image comes before the title, and a subclass must pass them in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
  }

  public abstract void setCellItem(@Nullable com.oblalor.android.network.model.home.CellItem cellItem);

  @Nullable
  public com.oblalor.android.network.model.home.CellItem getCellItem() {
    return mCellItem;
  }

  @NonNull
  public static LayoutHomeTextAdForUsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeTextAdForUsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The overloads with a parent end here, with the layout id fixed.
    return ViewDataBinding.<LayoutHomeTextAdForUsedBinding>inflateInternal(inflater, R.layout.layout_home_text_ad_for_used, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutHomeTextAdForUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeTextAdForUsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached for the caller to attach
    // later.
    return ViewDataBinding.<LayoutHomeTextAdForUsedBinding>inflateInternal(inflater, R.layout.layout_home_text_ad_for_used, null, false,
        component);
  }

  public static LayoutHomeTextAdForUsedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutHomeTextAdForUsedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_home_text_ad_for_used layout.
    return (LayoutHomeTextAdForUsedBinding) bind(component, view, R.layout.layout_home_text_ad_for_used);
  }
}
