/*
 * Holds the three views of a market child filter grid item together with its model, selected flag
 * and click listener, and offers static ways to inflate the layout or attach to a view already
 * inflated from it. A caller gets an instance through inflate or bind and then sets the variables.
 * The setters are abstract and carried out by a subclass. Each getter returns its protected field
 * as it stands, so it reads null or false until the matching setter runs.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;

/**
 * Binding for R.layout.new_pop_market_child_filter_grid_item; NewPopMarketChildFilterGridItemBindingImpl fills the views and variables.
 */
public abstract class NewPopMarketChildFilterGridItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llItem;

  @NonNull
  public final android.widget.TextView subTitle;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Item data for the grid cell; null until setModel runs.
   */
  @Bindable
  protected NewMarketingTagModel.MarketChildFilter mModel;

  /**
   * Selected state as a plain boolean, so it reads false before setSelect is called.
   */
  @Bindable
  protected boolean mSelect;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The views come from the already inflated root and are kept as final fields; _localFieldCount
   * goes unchanged to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected NewPopMarketChildFilterGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llItem,
      android.widget.TextView subTitle,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setModel(@Nullable NewMarketingTagModel.MarketChildFilter model);

  @Nullable
  public NewMarketingTagModel.MarketChildFilter getModel() {
    return mModel;
  }

  public abstract void setSelect(boolean select);

  public boolean getSelect() {
    return mSelect;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Takes the default component from DataBindingUtil, which stays null unless the app registered
   * one.
   */
  @NonNull
      public static NewPopMarketChildFilterGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      /**
       * Inflates the item layout through ViewDataBinding and types the result through the generic
       * argument; when attachToRoot is false, root only supplies layout params.
       */
      @NonNull
      public static NewPopMarketChildFilterGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewPopMarketChildFilterGridItemBinding>inflateInternal(inflater, R.layout.new_pop_market_child_filter_grid_item, root, attachToRoot,
            component);
      }

      /**
       * For a detached item: the chain ends in a null parent and attachToRoot false, so the root
       * view gets no layout params from a parent.
       */
      @NonNull
      public static NewPopMarketChildFilterGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static NewPopMarketChildFilterGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewPopMarketChildFilterGridItemBinding>inflateInternal(inflater, R.layout.new_pop_market_child_filter_grid_item, null, false,
            component);
      }

      public static NewPopMarketChildFilterGridItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      /**
       * The cast assumes the view was inflated from this layout; the library looks up or creates
       * the binding for this layout id on that view.
       */
      public static NewPopMarketChildFilterGridItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewPopMarketChildFilterGridItemBinding) bind(component, view, R.layout.new_pop_market_child_filter_grid_item);
      }
    }
