/*
 * Gives typed access to the layout_finance_card_info views: a RecyclerView, the rlRoot
 * RelativeLayout and two TextViews. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which returns the matching subclass, and the constructor stores the views it is
 * handed. Two variables, a FinanceCarListInfoModel and a click listener, sit in protected fields
 * that abstract setters fill and getters read back.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.layout_finance_card_info; LayoutFinanceCardInfoBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LayoutFinanceCardInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.RelativeLayout rlRoot;

  @NonNull
  public final android.widget.TextView tvRight;

  @NonNull
  public final android.widget.TextView tvSubTitle;

  /**
   * Null until setModel is called, so callers of getModel must handle null.
   */
  @Nullable
  protected com.torsavex.cylavik.bls.common.model.FinanceCarListInfoModel mModel;

  /**
   * Kept as a variable rather than set on a view here; which views receive it is decided by the
   * subclass and the layout.
   */
  @Nullable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Two TextViews sit next to each other, so the subclass's argument order decides which one
   * becomes tvRight and which tvSubTitle.
   */
  protected LayoutFinanceCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.RelativeLayout rlRoot,
      android.widget.TextView tvRight,
      android.widget.TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlRoot = rlRoot;
    this.tvRight = tvRight;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Abstract, so the subclass decides whether setting a model also schedules a rebind.
   */
  public abstract void setModel(@Nullable com.torsavex.cylavik.bls.common.model.FinanceCarListInfoModel model);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.FinanceCarListInfoModel getModel() {
    return mModel;
  }

  /**
   * Like setModel, this leaves storing and any rebind to the subclass.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutFinanceCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFinanceCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view
    // later.
    return ViewDataBinding.<LayoutFinanceCardInfoBinding>inflateInternal(inflater, R.layout.layout_finance_card_info, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutFinanceCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFinanceCardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFinanceCardInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of layout_finance_card_info instead of inflating a new one.
    return (LayoutFinanceCardInfoBinding) bind(component, view, R.layout.layout_finance_card_info);
  }
}
