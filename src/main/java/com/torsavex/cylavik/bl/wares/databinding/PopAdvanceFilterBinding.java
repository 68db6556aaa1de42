/*
 * Holds the advance filter panel's eighteen views, the binding of an included error layout and
 * four bound variables. The variables are an observable show-labels flag, a click listener, a
 * parameter map and a listener of type IOnLableRemove. The constructor registers the included
 * binding as contained, which ties it to this one. The setters are abstract and left to a
 * subclass; the getters return the stored fields, which are null until set. Static inflate and
 * bind overloads create the binding for pop_advance_filter or attach it to a view.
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

/**
 * Binding for R.layout.pop_advance_filter; PopAdvanceFilterBindingImpl fills the views and variables.
 */
public abstract class PopAdvanceFilterBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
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

  /**
   * Binding of the included error layout, not a view: reach its views through its own fields and
   * its root through getRoot.
   */
  @NonNull
  public final com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding errorLayout;

  /**
   * A Guideline only positions other children of a ConstraintLayout and draws nothing.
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

  /**
   * Custom tab view from this module; the layout view with this id must be of this type.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.wares.view.CustomFilterTabView tabView;

  @NonNull
  public final android.widget.TextView tvCarNum;

  @NonNull
  public final android.widget.TextView tvTitleName;

  /**
   * Observable flag: the setter swaps the whole object, while changes to its value happen on the
   * object itself.
   */
  @Bindable
  protected androidx.databinding.ObservableBoolean mShowLabels;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Map from string keys to NValue; null until setParams runs.
   */
  @Bindable
  protected java.util.Map<java.lang.String, com.torsavex.cylavik.bls.common.model.NValue> mParams;

  /**
   * Listener of type IOnLableRemove; null until setLableListioner runs.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.wares.IOnLableRemove mLableListioner;

  /**
   * Nineteen arguments arrive by position in the order of the fields above; _localFieldCount
   * passes to ViewDataBinding unchanged.
   */
  protected PopAdvanceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backgroundView,
      android.widget.TextView btnTitleBack,
      android.widget.LinearLayout buttonPanel,
      androidx.constraintlayout.widget.ConstraintLayout clContent,
      android.widget.RelativeLayout contentLayout,
      com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding errorLayout,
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
      com.torsavex.cylavik.bl.wares.view.CustomFilterTabView tabView,
      android.widget.TextView tvCarNum,
      android.widget.TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.btnTitleBack = btnTitleBack;
    this.buttonPanel = buttonPanel;
    this.clContent = clContent;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    // Registers this binding as the container of the included one, so the included binding's
    // rebind requests go through this binding; it follows the assignment so that it gets the
    // stored reference.
    setContainedBinding(this.errorLayout);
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
    this.tabView = tabView;
    this.tvCarNum = tvCarNum;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Replaces the whole observable object; this is left to a subclass.
   */
  public abstract void setShowLabels(@Nullable androidx.databinding.ObservableBoolean showLabels);

  @Nullable
  public androidx.databinding.ObservableBoolean getShowLabels() {
    return mShowLabels;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Left to a subclass; getParams returns whatever that subclass stored.
   */
  public abstract void setParams(@Nullable java.util.Map<java.lang.String, com.torsavex.cylavik.bls.common.model.NValue> params);

  @Nullable
  public java.util.Map<java.lang.String, com.torsavex.cylavik.bls.common.model.NValue> getParams() {
    return mParams;
  }

  public abstract void setLableListioner(@Nullable com.torsavex.cylavik.bl.wares.IOnLableRemove lableListioner);

  @Nullable
  public com.torsavex.cylavik.bl.wares.IOnLableRemove getLableListioner() {
    return mLableListioner;
  }

  /**
   * Takes the default component from DataBindingUtil, which is null unless the app registered one.
   */
  @NonNull
      public static PopAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      /**
       * Inflates pop_advance_filter through ViewDataBinding; attachToRoot true adds the panel to
       * root, while false only borrows root's layout params.
       */
      @NonNull
      public static PopAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopAdvanceFilterBinding>inflateInternal(inflater, R.layout.pop_advance_filter, root, attachToRoot,
            component);
      }

      /**
       * Goes through the component overload with the default component.
       */
      @NonNull
      public static PopAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      /**
       * Uses a null parent and attachToRoot false, so the panel's root gets no layout params from
       * a parent.
       */
      @NonNull
      public static PopAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PopAdvanceFilterBinding>inflateInternal(inflater, R.layout.pop_advance_filter, null, false,
            component);
      }

      public static PopAdvanceFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      /**
       * Casts the binding that the library finds or creates for pop_advance_filter on the view;
       * the view must come from that layout.
       */
      public static PopAdvanceFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopAdvanceFilterBinding) bind(component, view, R.layout.pop_advance_filter);
      }
    }
