/*
 * Gives typed access to the pop_auto_type_item view tree: 16 views, including a grid, a scroll
 * view and several label/value text pairs. It also holds five bindable variables: an item model,
 * an observable model, an option model, and two untyped Objects named name and pop. The static
 * inflate overloads create the tree through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view. Both use DataBindingUtil.getDefaultComponent() when no
 * component is given. The setters are abstract, and each getter returns the last stored value or
 * null.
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
 * Binding for R.layout.pop_auto_type_item; PopAutoTypeItemBindingImpl fills the views and variables.
 */
public abstract class PopAutoTypeItemBinding extends ViewDataBinding {
  /**
   * A GridView, so its cells come from whatever adapter the caller sets on it.
   */
  @NonNull
  public final android.widget.GridView autoTypeGrid;

  @NonNull
  public final android.widget.TextView autoTypeTitle;

  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  @NonNull
  public final android.widget.LinearLayout itemLayout;

  @NonNull
  public final android.widget.LinearLayout licenseDateContainer;

  @NonNull
  public final android.widget.TextView licenseDateTitle;

  @NonNull
  public final android.widget.TextView licenseDateValueText;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.LinearLayout roadHaulContainer;

  @NonNull
  public final android.widget.TextView roadHaulTitle;

  @NonNull
  public final android.widget.TextView roadHaulValueText;

  /**
   * The frame and scroll view are exposed like any other id'd view, so callers can scroll or
   * resize them directly.
   */
  @NonNull
  public final android.widget.FrameLayout rootFrame;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.TextView submitText;

  @NonNull
  public final android.widget.LinearLayout topLayout;

  @NonNull
  public final android.widget.TextView typeNameText;

  /**
   * Typed to the item model nested in LicenseRoadHaulPop, so only that type or null can be stored.
   */
  @Bindable
  protected com.cylavik.buy.popupwindow.LicenseRoadHaulPop.AutoTypeItemObservableModel mItemModel;

  /**
   * Typed Object: anything can be stored and nothing here casts it.
   */
  @Bindable
  protected Object mName;

  /**
   * A separate model type from mItemModel, also nested in LicenseRoadHaulPop, so both variables
   * can hold different objects at once.
   */
  @Bindable
  protected com.cylavik.buy.popupwindow.LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel mObservableModel;

  /**
   * Typed option model, kept apart from the two observable models.
   */
  @Bindable
  protected com.cylavik.buy.model.LicenseRoadHaulOptionModel mOptionModel;

  /**
   * Typed Object, like mName, so no type check applies to it.
   */
  @Bindable
  protected Object mPop;

  /**
   * Sixteen views are assigned by position, so a subclass must pass them in this exact order.
   */
  protected PopAutoTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.GridView autoTypeGrid,
      android.widget.TextView autoTypeTitle,
      android.widget.LinearLayout bottomLayout,
      android.widget.LinearLayout itemLayout,
      android.widget.LinearLayout licenseDateContainer,
      android.widget.TextView licenseDateTitle,
      android.widget.TextView licenseDateValueText,
      android.widget.TextView nameText,
      android.widget.LinearLayout roadHaulContainer,
      android.widget.TextView roadHaulTitle,
      android.widget.TextView roadHaulValueText,
      android.widget.FrameLayout rootFrame,
      android.widget.ScrollView scrollView,
      android.widget.TextView submitText,
      android.widget.LinearLayout topLayout,
      android.widget.TextView typeNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTypeGrid = autoTypeGrid;
    this.autoTypeTitle = autoTypeTitle;
    this.bottomLayout = bottomLayout;
    this.itemLayout = itemLayout;
    this.licenseDateContainer = licenseDateContainer;
    this.licenseDateTitle = licenseDateTitle;
    this.licenseDateValueText = licenseDateValueText;
    this.nameText = nameText;
    this.roadHaulContainer = roadHaulContainer;
    this.roadHaulTitle = roadHaulTitle;
    this.roadHaulValueText = roadHaulValueText;
    this.rootFrame = rootFrame;
    this.scrollView = scrollView;
    this.submitText = submitText;
    this.topLayout = topLayout;
    this.typeNameText = typeNameText;
  }

  /**
   * Subclasses must store the value in mItemModel so that getItemModel returns it.
   */
  public abstract void setItemModel(@Nullable com.cylavik.buy.popupwindow.LicenseRoadHaulPop.AutoTypeItemObservableModel itemModel);

  @Nullable
  public com.cylavik.buy.popupwindow.LicenseRoadHaulPop.AutoTypeItemObservableModel getItemModel() {
    return mItemModel;
  }

  /**
   * Accepts any Object, so callers get no type check.
   */
  public abstract void setName(@Nullable Object name);

  @Nullable
  public Object getName() {
    return mName;
  }

  public abstract void setObservableModel(@Nullable com.cylavik.buy.popupwindow.LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel observableModel);

  @Nullable
  public com.cylavik.buy.popupwindow.LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel getObservableModel() {
    return mObservableModel;
  }

  public abstract void setOptionModel(@Nullable com.cylavik.buy.model.LicenseRoadHaulOptionModel optionModel);

  @Nullable
  public com.cylavik.buy.model.LicenseRoadHaulOptionModel getOptionModel() {
    return mOptionModel;
  }

  /**
   * Subclasses must store the value in mPop so that getPop returns it.
   */
  public abstract void setPop(@Nullable Object pop);

  @Nullable
  public Object getPop() {
    return mPop;
  }

  @NonNull
  public static PopAutoTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopAutoTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params.
    return ViewDataBinding.<PopAutoTypeItemBinding>inflateInternal(inflater, R.layout.pop_auto_type_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopAutoTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopAutoTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is returned detached.
    return ViewDataBinding.<PopAutoTypeItemBinding>inflateInternal(inflater, R.layout.pop_auto_type_item, null, false,
        component);
  }

  public static PopAutoTypeItemBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopAutoTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding type for pop_auto_type_item.
    return (PopAutoTypeItemBinding) bind(component, view, R.layout.pop_auto_type_item);
  }
}
