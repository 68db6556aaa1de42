/*
 * Declares the view handles and bindable state for view_finance_card_layout. It exposes title and
 * content text views, two card containers and two recycler views, and holds five bindable values:
 * a card item, the finance data and three tags. Instances come from inflate, which builds a new
 * tree from the layout, or from bind, which wraps a tree already inflated; overloads without a
 * component pass DataBindingUtil's default. Each setter is abstract, so the subclass decides which
 * values reach the views and when, and the getters return the stored fields.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.home.R;
import com.cylavik.home.entry.FinanceInfoData;

public abstract class ViewFinanceCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView contentTv2;

  @NonNull
  public final TextView contentWarn;

  /**
   * These containers and lists are exposed for callers to configure in code; the subclass's
   * executeBindings writes to none of these four views.
   */
  @NonNull
  public final RelativeLayout financeCardLayout;

  @NonNull
  public final RelativeLayout financeCardLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * Card item whose title, subtitle and nested other model feed the card's text and image views in
   * the subclass.
   */
  @Bindable
  protected FinanceInfoData.FinanceCardItemInfo mFinanceCardItemInfo;

  /**
   * Source of the heading text shown in both title and title2.
   */
  @Bindable
  protected FinanceInfoData mFinanceInfoData;

  @Bindable
  protected String mTagOne;

  @Bindable
  protected String mTagThree;

  @Bindable
  protected String mTagTwo;

  /**
   * Views are passed in the order the subclass unpacks them from its slot array, and each is
   * stored once in a final field.
   */
  protected ViewFinanceCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, TextView contentTv2, TextView contentWarn,
      RelativeLayout financeCardLayout, RelativeLayout financeCardLayout2,
      RecyclerView recyclerView, RecyclerView recyclerView2, TextView title, TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.contentTv2 = contentTv2;
    this.contentWarn = contentWarn;
    this.financeCardLayout = financeCardLayout;
    this.financeCardLayout2 = financeCardLayout2;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.title = title;
    this.title2 = title2;
  }

  /**
   * The subclass stores the value, ORs a dirty bit and schedules a rebind.
   */
  public abstract void setFinanceCardItemInfo(
      @Nullable FinanceInfoData.FinanceCardItemInfo financeCardItemInfo);

  @Nullable
  public FinanceInfoData.FinanceCardItemInfo getFinanceCardItemInfo() {
    return mFinanceCardItemInfo;
  }

  public abstract void setFinanceInfoData(@Nullable FinanceInfoData financeInfoData);

  @Nullable
  public FinanceInfoData getFinanceInfoData() {
    return mFinanceInfoData;
  }

  public abstract void setTagOne(@Nullable String tagOne);

  @Nullable
  public String getTagOne() {
    return mTagOne;
  }

  public abstract void setTagThree(@Nullable String tagThree);

  @Nullable
  public String getTagThree() {
    return mTagThree;
  }

  public abstract void setTagTwo(@Nullable String tagTwo);

  @Nullable
  public String getTagTwo() {
    return mTagTwo;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ViewFinanceCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFinanceCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFinanceCardLayoutBinding>inflateInternal(inflater, R.layout.view_finance_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFinanceCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFinanceCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFinanceCardLayoutBinding>inflateInternal(inflater, R.layout.view_finance_card_layout, null, false, component);
  }

  /**
   * Wraps a tree already inflated from view_finance_card_layout instead of inflating a new one.
   */
  public static ViewFinanceCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFinanceCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFinanceCardLayoutBinding)bind(component, view, R.layout.view_finance_card_layout);
  }
}
