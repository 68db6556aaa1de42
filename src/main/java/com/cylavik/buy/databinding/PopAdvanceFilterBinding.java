/*
 * Gives typed access to the pop_advance_filter view tree: 27 views as public final fields and four
 * bindable variables. Those variables are an Object click listener, a boolean, a raw HashMap of
 * params and an ObservableBoolean. The static inflate overloads build a new tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap one already inflated. Both fall
 * back to DataBindingUtil.getDefaultComponent() when no component is passed. Every setter is
 * abstract, so storing a value is left to the subclass. Each getter simply returns the field,
 * which is null for the object types and false for the boolean until something is set.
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

/**
 * Binding for R.layout.pop_advance_filter; PopAdvanceFilterBindingImpl fills the views and variables.
 */
public abstract class PopAdvanceFilterBinding extends ViewDataBinding {
  /**
   * The views typed as plain View (backgroundView, errorLayout, lineSure, loadingLayout,
   * tvFilterName) need a cast before any subclass method is used on them.
   */
  @NonNull
  public final android.view.View backgroundView;

  @NonNull
  public final android.widget.TextView btnTitleBack;

  @NonNull
  public final android.widget.LinearLayout buttonPanel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  @NonNull
  public final android.widget.RelativeLayout contentLayout;

  @NonNull
  public final android.view.View errorLayout;

  @NonNull
  public final android.widget.LinearLayout filterContentLayout;

  @NonNull
  public final android.widget.LinearLayout filterRootLayout;

  /**
   * A ConstraintLayout guideline only positions other views and draws nothing.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final android.widget.LinearLayout layoutFilterLabel;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.SuperTitleBar layoutTitle;

  @NonNull
  public final android.view.View lineSure;

  @NonNull
  public final android.widget.LinearLayout llClear;

  @NonNull
  public final android.widget.LinearLayout llLableContainer;

  @NonNull
  public final android.widget.LinearLayout llReset;

  @NonNull
  public final android.view.View loadingLayout;

  @NonNull
  public final android.widget.ListView lvAdvanceAnchor;

  @NonNull
  public final android.widget.ListView lvAdvanceFiter;

  @NonNull
  public final android.widget.LinearLayout lvAdvanced;

  @NonNull
  public final android.widget.ListView lvAnchor;

  @NonNull
  public final com.torsavex.cylavik.bl.wares.view.CustomFilterTabView tabView;

  @NonNull
  public final android.widget.TextView tvAction;

  @NonNull
  public final android.widget.TextView tvCarNum;

  /**
   * Held as View despite its tv prefix, so TextView methods need a cast.
   */
  @NonNull
  public final android.view.View tvFilterName;

  @NonNull
  public final android.widget.TextView tvSure;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTitleName;

  /**
   * Typed Object, so any value can be stored and nothing here casts it.
   */
  @Bindable
  protected Object mOnClickListener;

  /**
   * A primitive boolean: it starts false, and its getter has no nullability annotation because it
   * cannot be null.
   */
  @Bindable
  protected boolean mOnLableRemove;

  /**
   * A raw HashMap with no type arguments, so values read from it come out as Object and need
   * casts.
   */
  @Bindable
  protected java.util.HashMap mParams;

  /**
   * Holds the ObservableBoolean reference itself, so one object can be shared with the code that
   * sets it.
   */
  @Bindable
  protected androidx.databinding.ObservableBoolean mShowParamsLabels;

  /**
   * The 27 views must arrive in exactly this order, since each one is assigned to the field of the
   * same name.
   */
  protected PopAdvanceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backgroundView,
      android.widget.TextView btnTitleBack,
      android.widget.LinearLayout buttonPanel,
      androidx.constraintlayout.widget.ConstraintLayout clContent,
      android.widget.RelativeLayout contentLayout,
      android.view.View errorLayout,
      android.widget.LinearLayout filterContentLayout,
      android.widget.LinearLayout filterRootLayout,
      androidx.constraintlayout.widget.Guideline guideline,
      android.widget.LinearLayout layoutFilterLabel,
      com.torsavex.cylavik.bls.common.ui.SuperTitleBar layoutTitle,
      android.view.View lineSure,
      android.widget.LinearLayout llClear,
      android.widget.LinearLayout llLableContainer,
      android.widget.LinearLayout llReset,
      android.view.View loadingLayout,
      android.widget.ListView lvAdvanceAnchor,
      android.widget.ListView lvAdvanceFiter,
      android.widget.LinearLayout lvAdvanced,
      android.widget.ListView lvAnchor,
      com.torsavex.cylavik.bl.wares.view.CustomFilterTabView tabView,
      android.widget.TextView tvAction,
      android.widget.TextView tvCarNum,
      android.view.View tvFilterName,
      android.widget.TextView tvSure,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.btnTitleBack = btnTitleBack;
    this.buttonPanel = buttonPanel;
    this.clContent = clContent;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.filterContentLayout = filterContentLayout;
    this.filterRootLayout = filterRootLayout;
    this.guideline = guideline;
    this.layoutFilterLabel = layoutFilterLabel;
    this.layoutTitle = layoutTitle;
    this.lineSure = lineSure;
    this.llClear = llClear;
    this.llLableContainer = llLableContainer;
    this.llReset = llReset;
    this.loadingLayout = loadingLayout;
    this.lvAdvanceAnchor = lvAdvanceAnchor;
    this.lvAdvanceFiter = lvAdvanceFiter;
    this.lvAdvanced = lvAdvanced;
    this.lvAnchor = lvAnchor;
    this.tabView = tabView;
    this.tvAction = tvAction;
    this.tvCarNum = tvCarNum;
    this.tvFilterName = tvFilterName;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setOnClickListener(@Nullable Object onClickListener);

  @Nullable
  public Object getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Takes a primitive, so a false value cannot be told apart from never being set.
   */
  public abstract void setOnLableRemove(boolean onLableRemove);

  public boolean getOnLableRemove() {
    return mOnLableRemove;
  }

  /**
   * Accepts a raw HashMap, so the compiler checks no key or value types.
   */
  public abstract void setParams(@Nullable java.util.HashMap params);

  @Nullable
  public java.util.HashMap getParams() {
    return mParams;
  }

  /**
   * Subclasses must store the reference in mShowParamsLabels so that getShowParamsLabels returns
   * it.
   */
  public abstract void setShowParamsLabels(@Nullable androidx.databinding.ObservableBoolean showParamsLabels);

  @Nullable
  public androidx.databinding.ObservableBoolean getShowParamsLabels() {
    return mShowParamsLabels;
  }

  @NonNull
  public static PopAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout params.
    return ViewDataBinding.<PopAdvanceFilterBinding>inflateInternal(inflater, R.layout.pop_advance_filter, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree with no parent layout params applied.
    return ViewDataBinding.<PopAdvanceFilterBinding>inflateInternal(inflater, R.layout.pop_advance_filter, null, false,
        component);
  }

  public static PopAdvanceFilterBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopAdvanceFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding returned for pop_advance_filter to this type.
    return (PopAdvanceFilterBinding) bind(component, view, R.layout.pop_advance_filter);
  }
}
