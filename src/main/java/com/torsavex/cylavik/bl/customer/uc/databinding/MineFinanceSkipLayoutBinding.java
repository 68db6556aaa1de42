/*
 * Declares the binding for mine_finance_skip_layout with one bindable variable, a
 * FinanceModel.SkipModel held in mModel. A concrete subclass implements setModel, and getModel
 * reads the field back. The static inflate and bind overloads resolve the layout through
 * ViewDataBinding and fill in the default component when none is given.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.customer.uc.R;

/**
 * Binding for R.layout.mine_finance_skip_layout; MineFinanceSkipLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class MineFinanceSkipLayoutBinding extends ViewDataBinding {
  /**
   * The field is protected so the subclass setter can write it, and it is read back by getModel.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.finance.FinanceModel.SkipModel mModel;

  protected MineFinanceSkipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getModel reads only mModel, so what callers get back depends on this setter storing the value
   * there.
   */
  public abstract void setModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.finance.FinanceModel.SkipModel model);

  @Nullable
  public com.torsavex.cylavik.bl.customer.uc.mine.finance.FinanceModel.SkipModel getModel() {
    // The field stays null until a model is set, and it is null again after setModel(null).
    return mModel;
  }

  @NonNull
  public static MineFinanceSkipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFinanceSkipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineFinanceSkipLayoutBinding>inflateInternal(inflater, R.layout.mine_finance_skip_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static MineFinanceSkipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, without attaching to one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineFinanceSkipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineFinanceSkipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of mine_finance_skip_layout for this cast to hold.
    return (MineFinanceSkipLayoutBinding) bind(component, view, R.layout.mine_finance_skip_layout);
  }
}
