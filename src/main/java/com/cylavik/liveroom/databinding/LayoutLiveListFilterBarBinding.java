/*
 * Declares the typed binding for layout_live_list_filter_bar. It holds eight final views: a
 * divider, four LinearLayouts and three TextViews. It also has two bindable values, a click
 * listener and a filter model, each stored in a protected field behind a public getter. The
 * setters are abstract, so the concrete subclass writes those fields. Only two inflate overloads
 * exist, and the three-argument one passes DataBindingUtil's default component to the deprecated
 * four-argument form.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel;
import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.layout_live_list_filter_bar: the live list's filter bar with its brand,
 * city and sort entries, driven by a PopFilterObservableModel.
 */
public abstract class LayoutLiveListFilterBarBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView brandText;

  /**
   * Null until setClickListener runs.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Null until setFilterModel runs, so getFilterModel may return null.
   */
  @Bindable
  protected PopFilterObservableModel filterModel;

  /**
   * The LinearLayouts come in brand, city, sort order, but the TextViews come in sort, city, brand
   * order. Because all three TextViews share a type, a subclass passing them in the wrong order
   * would still compile.
   */
  protected LayoutLiveListFilterBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, LinearLayout llBrand, LinearLayout llCity,
      LinearLayout llFilterContainer, LinearLayout llSort, TextView sortText, TextView cityText,
      TextView brandText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.llBrand = llBrand;
    this.llCity = llCity;
    this.llFilterContainer = llFilterContainer;
    this.llSort = llSort;
    this.sortText = sortText;
    this.cityText = cityText;
    this.brandText = brandText;
  }

  /**
   * The value stored here is what getClickListener returns afterwards.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * The model given here is what getFilterModel returns afterwards.
   */
  public abstract void setFilterModel(@Nullable PopFilterObservableModel filterModel);

  @Nullable
  public PopFilterObservableModel getFilterModel() {
    return filterModel;
  }

  /**
   * The only overload without a component. It takes the default component from DataBindingUtil.
   */
  @NonNull
  public static LayoutLiveListFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveListFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The raw binding from inflateInternal is cast to this type, which gives the same instance as
    // passing an explicit type argument.
    return (LayoutLiveListFilterBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_list_filter_bar, root, attachToRoot, component);
  }
}
