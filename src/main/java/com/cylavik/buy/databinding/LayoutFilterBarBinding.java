/*
 * Declares the views and variables of the filter bar layout, together with the factory methods
 * that inflate or bind it. Each view field is set once in the constructor. The two @Bindable
 * variables are written by the subclass setters and read back through the getters. Every inflate
 * and bind overload ends in ViewDataBinding's internal calls for R.layout.layout_filter_bar, using
 * the default component when none is given.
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
 * Binding for R.layout.layout_filter_bar; LayoutFilterBarBindingImpl fills the views and variables.
 */
public abstract class LayoutFilterBarBinding extends ViewDataBinding {
  /**
   * Public and final, so callers reach each view directly after inflation without calling
   * findViewById.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView carImage;

  @NonNull
  public final android.widget.LinearLayout filterBarLl;

  @NonNull
  public final android.widget.TextView seventhTextView;

  @NonNull
  public final android.widget.TextView secondTextView;

  @NonNull
  public final android.widget.TextView firstTextView;

  @NonNull
  public final android.widget.TextView tenthTextView;

  @NonNull
  public final android.widget.LinearLayout clearLayout;

  @NonNull
  public final android.widget.LinearLayout layoutFilterLableContainer;

  @NonNull
  public final android.widget.HorizontalScrollView sixthLayout;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.TextView eighthTextView;

  /**
   * Only the subclass setters write this; getClickListener returns whatever was last set, or null
   * before any set.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel mModel;

  protected LayoutFilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView carImage,
      android.widget.LinearLayout filterBarLl,
      android.widget.TextView seventhTextView,
      android.widget.TextView secondTextView,
      android.widget.TextView firstTextView,
      android.widget.TextView tenthTextView,
      android.widget.LinearLayout clearLayout,
      android.widget.LinearLayout layoutFilterLableContainer,
      android.widget.HorizontalScrollView sixthLayout,
      android.view.View line,
      android.widget.TextView eighthTextView) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.carImage = carImage;
    this.filterBarLl = filterBarLl;
    this.seventhTextView = seventhTextView;
    this.secondTextView = secondTextView;
    this.firstTextView = firstTextView;
    this.tenthTextView = tenthTextView;
    this.clearLayout = clearLayout;
    this.layoutFilterLableContainer = layoutFilterLableContainer;
    this.sixthLayout = sixthLayout;
    this.line = line;
    this.eighthTextView = eighthTextView;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setModel(@Nullable com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel model);

  @Nullable
  public com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel getModel() {
    return mModel;
  }

  @NonNull
      public static LayoutFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app
        // installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With a null root, the
        // layout's own root layout params are not applied.
        return ViewDataBinding.<LayoutFilterBarBinding>inflateInternal(inflater, R.layout.layout_filter_bar, root, attachToRoot,
            component);
      }

      @NonNull
      public static LayoutFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add getRoot() to a view group itself.
        return ViewDataBinding.<LayoutFilterBarBinding>inflateInternal(inflater, R.layout.layout_filter_bar, null, false,
            component);
      }

      public static LayoutFilterBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static LayoutFilterBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from layout_filter_bar and casts the binding found for it to
        // this type.
        return (LayoutFilterBarBinding) bind(component, view, R.layout.layout_filter_bar);
      }
    }
