/*
 * Declares the data binding for the deal list fragment layout: the views it exposes, the variables
 * the layout reads, and factory methods that inflate the layout. A subclass fills the view fields
 * from the inflated hierarchy through the constructor. It also implements the setters, which store
 * each variable and schedule a rebind.
 */
package com.cylavik.querycondition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalor.android.network.model.deal.DealConfigModel;
import com.cylavik.querycondition.R;

public abstract class FragmentNewDealListBinding extends ViewDataBinding {
  /**
   * Binding of the included no-data layout, which the constructor registers as a child of this
   * binding.
   */
  @NonNull
  public final LayoutDealNoDataBinding noDataBinding;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llSubTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView subTitleText;

  /**
   * Only the subclass setters write these and only the binding pass reads them; assigning one
   * directly marks nothing dirty, so no view is updated.
   */
  @Bindable
  protected String title;

  @Bindable
  protected String subTitle;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected String tip;

  @Bindable
  protected DealConfigModel dealConfig;

  protected FragmentNewDealListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutDealNoDataBinding noDataBinding, LinearLayout llInfo,
      LinearLayout llSubTitle, LinearLayout llBottom, RecyclerView recyclerView,
      TextView titleText, TextView actionButton, TextView priceText, TextView tipText,
      TextView subTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataBinding = noDataBinding;
    // Makes this binding the container of the included no-data binding, so the child's rebinds run
    // as part of this binding's pass.
    setContainedBinding(this.noDataBinding);
    this.llInfo = llInfo;
    this.llSubTitle = llSubTitle;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.priceText = priceText;
    this.tipText = tipText;
    this.subTitleText = subTitleText;
  }

  /**
   * The implementing setters store the value and only request a rebind, so the views change on the
   * next binding pass, not during the call.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubTitle(@Nullable String subTitle);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setTip(@Nullable String tip);

  public abstract void setDealConfig(@Nullable DealConfigModel dealConfig);

  @NonNull
  public static FragmentNewDealListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the global default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component; the one-argument form passes the default.
   */
  @Deprecated
  @NonNull
  public static FragmentNewDealListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentNewDealListBinding>inflateInternal(inflater, R.layout.fragment_new_deal_list, null, false, component);
  }
}
