/*
 * Declares the binding for mine_finance_with_label_layout. Three views from the layout are fixed
 * at construction as public final fields: a content TextView, a CountdownView and a divider. One
 * bindable FinanceModel variable is held in mInfoModel. Subclasses supply setInfoModel and pass
 * the resolved views to the constructor in content, countdown, divider order, and getInfoModel
 * reads the field back. All static inflate and bind overloads route through ViewDataBinding with
 * this layout's resource id.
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
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.torsavex.cylavik.bl.customer.uc.mine.finance.FinanceModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.countdown.CountdownView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.mine_finance_with_label_layout; MineFinanceWithLabelLayoutBindingImpl maps the views and keeps the variables.
 */
public abstract class MineFinanceWithLabelLayoutBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so a caller can keep this reference for as long as the
   * binding lives.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CountdownView viewCountDown;

  @NonNull
  public final View viewDivider;

  /**
   * Written by the subclass setter and returned as stored by getInfoModel. It is null until a
   * model is set.
   */
  @Bindable
  protected FinanceModel mInfoModel;

  protected MineFinanceWithLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent,
      CountdownView viewCountDown,
      View viewDivider) {
    // The super call must come first. Each view reference is then fixed here and cannot be
    // replaced later, since the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.viewCountDown = viewCountDown;
    this.viewDivider = viewDivider;
  }

  /**
   * getInfoModel reads only mInfoModel, so the value a caller gets back depends on this setter
   * storing it there.
   */
  public abstract void setInfoModel(@Nullable FinanceModel infoModel);

  @Nullable
  public FinanceModel getInfoModel() {
    return mInfoModel;
  }

  @NonNull
  public static MineFinanceWithLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component fills the fourth argument, so this path matches the four-argument
    // inflate under the current default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFinanceWithLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineFinanceWithLabelLayoutBinding>inflateInternal(inflater, R.layout.mine_finance_with_label_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static MineFinanceWithLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and no parent layout params are applied to it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineFinanceWithLabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineFinanceWithLabelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (MineFinanceWithLabelLayoutBinding) bind(component, view, R.layout.mine_finance_with_label_layout);
  }
}
