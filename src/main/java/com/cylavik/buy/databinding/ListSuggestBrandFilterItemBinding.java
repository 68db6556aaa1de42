/*
 * Abstract binding for a suggested-brand filter item. It exposes a brand logo, a brand name, a
 * count text, a content frame and a tag LinearLayout, and holds one bindable
 * ListSuggestFilterItemModel. setFilterItem is abstract and left to the concrete subclass, while
 * getFilterItem returns the stored field. Static inflate overloads create
 * list_suggest_brand_filter_item with a chosen or default component, attached, detached or with no
 * parent. bind wraps a view that is already inflated from that layout.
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
import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;

/**
 * Binding for R.layout.list_suggest_brand_filter_item; ListSuggestBrandFilterItemBindingImpl fills the views and variables.
 */
public abstract class ListSuggestBrandFilterItemBinding extends ViewDataBinding {
  /**
   * Fresco image view for the brand logo.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView brandLogo;

  @NonNull
  public final android.widget.TextView brandName;

  @NonNull
  public final android.widget.FrameLayout contentFrame;

  /**
   * LinearLayout that holds tag views; it is exposed so callers can fill it.
   */
  @NonNull
  public final android.widget.LinearLayout tagLl;

  /**
   * countText is the last constructor parameter, and it comes after tagLl.
   */
  @NonNull
  public final android.widget.TextView countText;

  /**
   * Stays null until a model is set through the subclass.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel mFilterItem;

  /**
   * Positional parameters, two of them TextViews; the subclass must pass brandName before
   * countText so that each field gets the right view.
   */
  protected ListSuggestBrandFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView brandLogo,
      android.widget.TextView brandName,
      android.widget.FrameLayout contentFrame,
      android.widget.LinearLayout tagLl,
      android.widget.TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLogo = brandLogo;
    this.brandName = brandName;
    this.contentFrame = contentFrame;
    this.tagLl = tagLl;
    this.countText = countText;
  }

  /**
   * Abstract: storage and rebinding of the filter model are left to the concrete subclass.
   */
  public abstract void setFilterItem(@Nullable com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel filterItem);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel getFilterItem() {
    // Returns the last stored model, or null before one is set.
    return mFilterItem;
  }

  @NonNull
      public static ListSuggestBrandFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ListSuggestBrandFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ListSuggestBrandFilterItemBinding>inflateInternal(inflater, R.layout.list_suggest_brand_filter_item, root, attachToRoot,
            component);
      }

      @NonNull
      public static ListSuggestBrandFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ListSuggestBrandFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller attaches the returned root.
        return ViewDataBinding.<ListSuggestBrandFilterItemBinding>inflateInternal(inflater, R.layout.list_suggest_brand_filter_item, null, false,
            component);
      }

      public static ListSuggestBrandFilterItemBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ListSuggestBrandFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is a ListSuggestBrandFilterItemBinding only for a view inflated from
        // list_suggest_brand_filter_item.
        return (ListSuggestBrandFilterItemBinding) bind(component, view, R.layout.list_suggest_brand_filter_item);
      }
    }
