/*
 * Declares the binding type for the add-car fragment layout. It exposes two views found by id and
 * holds four bindable variables. It also offers factory methods that inflate
 * R.layout.fragment_add_car or wrap a view that is already inflated. The concrete subclass
 * supplies the setters, which store the value, mark it dirty and request a rebind, while the
 * getters here only read the stored fields back. Every factory funnels into
 * ViewDataBinding.inflateInternal or bind, so callers never construct the class directly.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

/**
 * Binding for R.layout.fragment_add_car; FragmentAddCarBindingImpl fills the views and variables.
 */
public abstract class FragmentAddCarBinding extends ViewDataBinding {
  /**
   * These views are resolved once, when the binding is built, so callers can use them without
   * calling findViewById again.
   */
  @NonNull
  public final android.widget.EditText etRoadHaul;

  @NonNull
  public final android.view.View keyboardAnchor;

  /**
   * Each bindable field holds the last value passed to its setter and stays null until that setter
   * runs. The annotation gives each field a BR id, which setVariable and notifyPropertyChanged
   * use.
   */
  @Bindable
  protected androidx.databinding.ObservableField mBrandName;

  @Bindable
  protected Object mClickListener;

  @Bindable
  protected androidx.databinding.ObservableField mLicenseDate;

  @Bindable
  protected androidx.databinding.ObservableField mRoadHaul;

  protected FragmentAddCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etRoadHaul,
      android.view.View keyboardAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRoadHaul = etRoadHaul;
    this.keyboardAnchor = keyboardAnchor;
  }

  public abstract void setBrandName(@Nullable androidx.databinding.ObservableField brandName);

  @Nullable
  public androidx.databinding.ObservableField getBrandName() {
    return mBrandName;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  public abstract void setLicenseDate(@Nullable androidx.databinding.ObservableField licenseDate);

  @Nullable
  public androidx.databinding.ObservableField getLicenseDate() {
    return mLicenseDate;
  }

  public abstract void setRoadHaul(@Nullable androidx.databinding.ObservableField roadHaul);

  @Nullable
  public androidx.databinding.ObservableField getRoadHaul() {
    return mRoadHaul;
  }

  @NonNull
  public static FragmentAddCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload uses the default DataBindingComponent. With attachToRoot false, the caller
    // must add the returned root to the parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCarBinding>inflateInternal(inflater, R.layout.fragment_add_car, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root's XML layout parameters are not applied until the view is
    // added to a container.
    return ViewDataBinding.<FragmentAddCarBinding>inflateInternal(inflater, R.layout.fragment_add_car, null, false,
        component);
  }

  public static FragmentAddCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAddCarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddCarBinding) bind(component, view, R.layout.fragment_add_car);
  }
}
