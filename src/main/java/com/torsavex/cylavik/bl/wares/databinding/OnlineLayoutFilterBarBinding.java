/*
 * Holds the filter bar views and two bound variables: a click listener and an observable filter
 * bar model. The views are a container, four filter text views, a divider line and a choose text.
 * Instances come from inflate or bind, and setting the variables is left to abstract setters. The
 * getters return the stored fields, which stay null until set. The inflate and bind overloads
 * differ only in how they handle the parent and in whether the default binding component is used.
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
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;

/**
 * Binding for R.layout.online_layout_filter_bar; OnlineLayoutFilterBarBindingImpl fills the views and variables.
 */
public abstract class OnlineLayoutFilterBarBinding extends ViewDataBinding {
  /**
   * Outer container of the bar; like every view field here it is final and fixed at construction.
   */
  @NonNull
  public final android.widget.LinearLayout filterBarLl;

  @NonNull
  public final android.widget.TextView ftvBrand;

  @NonNull
  public final android.widget.TextView ftvLicenseRoadHaul;

  @NonNull
  public final android.widget.TextView ftvPrice;

  @NonNull
  public final android.widget.TextView ftvSort;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.TextView tvChoose;

  /**
   * Bound listener; this field has no m prefix, so a subclass assigns clickListener by that exact
   * name.
   */
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  /**
   * Observable state behind the bar, read back through getFilterBarObservableModel; null until the
   * setter runs.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel filterBarObservableModel;

  /**
   * Seven views are handed in by position, so a subclass must pass them in exactly this order;
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected OnlineLayoutFilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout filterBarLl,
      android.widget.TextView ftvBrand,
      android.widget.TextView ftvLicenseRoadHaul,
      android.widget.TextView ftvPrice,
      android.widget.TextView ftvSort,
      android.view.View line,
      android.widget.TextView tvChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBarLl = filterBarLl;
    this.ftvBrand = ftvBrand;
    this.ftvLicenseRoadHaul = ftvLicenseRoadHaul;
    this.ftvPrice = ftvPrice;
    this.ftvSort = ftvSort;
    this.line = line;
    this.tvChoose = tvChoose;
  }

  /**
   * Left to a subclass; getClickListener returns whatever the subclass stored in clickListener.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setFilterBarObservableModel(@Nullable com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel filterBarObservableModel);

  @Nullable
  public com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel getFilterBarObservableModel() {
    return filterBarObservableModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app registered one.
   */
  @NonNull
      public static OnlineLayoutFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      /**
       * Inflates online_layout_filter_bar through ViewDataBinding; with attachToRoot true the bar
       * is added to root, otherwise root only lends layout params.
       */
      @NonNull
      public static OnlineLayoutFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OnlineLayoutFilterBarBinding>inflateInternal(inflater, R.layout.online_layout_filter_bar, root, attachToRoot,
            component);
      }

      /**
       * Detached form: it goes through the component overload, which passes a null parent and
       * attachToRoot false.
       */
      @NonNull
      public static OnlineLayoutFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static OnlineLayoutFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OnlineLayoutFilterBarBinding>inflateInternal(inflater, R.layout.online_layout_filter_bar, null, false,
            component);
      }

      public static OnlineLayoutFilterBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      /**
       * Casts the binding that the library finds or creates for this layout id on the view; the
       * view must come from this layout.
       */
      public static OnlineLayoutFilterBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (OnlineLayoutFilterBarBinding) bind(component, view, R.layout.online_layout_filter_bar);
      }
    }
