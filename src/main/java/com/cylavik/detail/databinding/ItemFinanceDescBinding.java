/*
 * Abstract binding for the finance description item: a RecyclerView and two plain views, plus two
 * bindable variables, which are a click listener typed as Object and a FinanceDetailModel. The
 * getters return the stored fields and the subclass implements the setters. The inflate overloads
 * go through inflateInternal with R.layout.item_finance_desc, and bind casts the framework's
 * result to this type.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.item_finance_desc; ItemFinanceDescBindingImpl fills the views and variables.
 */
public abstract class ItemFinanceDescBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View descText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View titleText;

  /**
   * Typed Object, so any value is accepted, and code using getClickListener must cast the result
   * itself.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * Null until setFinanceDetailModel stores a value.
   */
  @Bindable
  protected com.oblalor.android.network.model.FinanceAdModel.FinanceContent.FinanceDetailModel mFinanceDetailModel;

  /**
   * Views must be passed in this order (desc, recycler, title), and each is kept in the final
   * field of the same name.
   */
  protected ItemFinanceDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View descText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  public abstract void setFinanceDetailModel(@Nullable com.oblalor.android.network.model.FinanceAdModel.FinanceContent.FinanceDetailModel financeDetailModel);

  @Nullable
  public com.oblalor.android.network.model.FinanceAdModel.FinanceContent.FinanceDetailModel getFinanceDetailModel() {
    return mFinanceDetailModel;
  }

  @NonNull
  public static ItemFinanceDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFinanceDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view stays detached and root only supplies layout parameters.
    return ViewDataBinding.<ItemFinanceDescBinding>inflateInternal(inflater, R.layout.item_finance_desc, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemFinanceDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFinanceDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ItemFinanceDescBinding>inflateInternal(inflater, R.layout.item_finance_desc, null, false,
        component);
  }

  public static ItemFinanceDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFinanceDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_finance_desc, since bind picks the binding
    // class by that layout id.
    return (ItemFinanceDescBinding) bind(component, view, R.layout.item_finance_desc);
  }
}
