/*
 * Holds the views of the finance dialog and two bindable variables. The views are two plain views,
 * titleText and descText, and an androidx RecyclerView. The variables are a click listener typed
 * as Object and a finance detail model. Setters are abstract, and getters return the protected
 * fields. The static inflate overloads build the view tree from dialog_finance, and the bind
 * overloads wrap one that is already inflated. Both accept an optional binding component and fall
 * back to DataBindingUtil's default.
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

import com.cylavik.detail.R;

/**
 * Binding for R.layout.dialog_finance; DialogFinanceBindingImpl fills the views and variables.
 */
public abstract class DialogFinanceBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so callers get only the View API here whatever class the layout uses.
   */
  @NonNull
  public final android.view.View descText;

  /**
   * RecyclerView from the androidx package. It is fixed after construction.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View titleText;

  /**
   * Typed as Object and null until set.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * Nested detail model from the finance ad model. It is null until setFinanceDetailModel runs.
   */
  @Bindable
  protected com.oblalor.android.network.model.FinanceAdModel.FinanceContent.FinanceDetailModel mFinanceDetailModel;

  /**
   * The views arrive as descText, recyclerView, titleText. descText and titleText share the type
   * View, so swapping them compiles but binds the wrong view to each field.
   */
  protected DialogFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View descText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Abstract, so callers reach the concrete subclass's version.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  /**
   * getFinanceDetailModel returns only the protected field.
   */
  public abstract void setFinanceDetailModel(@Nullable com.oblalor.android.network.model.FinanceAdModel.FinanceContent.FinanceDetailModel financeDetailModel);

  @Nullable
  public com.oblalor.android.network.model.FinanceAdModel.FinanceContent.FinanceDetailModel getFinanceDetailModel() {
    return mFinanceDetailModel;
  }

  @NonNull
  public static DialogFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Short form that adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component, which may be null, through to inflateInternal.
    return ViewDataBinding.<DialogFinanceBinding>inflateInternal(inflater, R.layout.dialog_finance, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach false, the root comes back detached.
    return ViewDataBinding.<DialogFinanceBinding>inflateInternal(inflater, R.layout.dialog_finance, null, false,
        component);
  }

  public static DialogFinanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFinanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_finance.
    return (DialogFinanceBinding) bind(component, view, R.layout.dialog_finance);
  }
}
