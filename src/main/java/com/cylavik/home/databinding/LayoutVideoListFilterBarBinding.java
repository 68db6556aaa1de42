/*
 * Keeps typed references to the ten id-tagged views of the video-list filter bar and two bindable
 * variables, a click listener and a PopFilterObservableModel. Callers get an instance from the
 * static inflate overloads, which inflate R.layout.layout_video_list_filter_bar, or from bind on a
 * view that is already inflated. Each overload without a component argument forwards to its
 * counterpart with DataBindingUtil.getDefaultComponent(). Variables are written through the
 * abstract setters, implemented by the subclass, and read back through the plain getters.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.layout_video_list_filter_bar; LayoutVideoListFilterBarBindingImpl fills the views and variables.
 */
public abstract class LayoutVideoListFilterBarBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.LinearLayout llBrand;

  @NonNull
  public final android.widget.LinearLayout llCarType;

  @NonNull
  public final android.widget.LinearLayout llCity;

  @NonNull
  public final android.widget.LinearLayout llFilterContainer;

  @NonNull
  public final android.widget.LinearLayout llPrice;

  @NonNull
  public final com.oblalor.android.view.CenterTextView tvBrand;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCarType;

  @NonNull
  public final com.oblalor.android.view.CenterTextView tvCity;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrice;

  /**
   * Read by getClickListener; holds null until a setter implementation writes it.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Read by getPopFilterModel; holds null until a setter implementation writes it.
   */
  @Bindable
  protected com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel mPopFilterModel;

  /**
   * Views arrive in alphabetical field order. Five parameters share the LinearLayout type and the
   * text views come in two type pairs, so swapping two of them still compiles but stores the wrong
   * view in a field.
   */
  protected LayoutVideoListFilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View line,
      android.widget.LinearLayout llBrand,
      android.widget.LinearLayout llCarType,
      android.widget.LinearLayout llCity,
      android.widget.LinearLayout llFilterContainer,
      android.widget.LinearLayout llPrice,
      com.oblalor.android.view.CenterTextView tvBrand,
      androidx.appcompat.widget.AppCompatTextView tvCarType,
      com.oblalor.android.view.CenterTextView tvCity,
      androidx.appcompat.widget.AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.llBrand = llBrand;
    this.llCarType = llCarType;
    this.llCity = llCity;
    this.llFilterContainer = llFilterContainer;
    this.llPrice = llPrice;
    this.tvBrand = tvBrand;
    this.tvCarType = tvCarType;
    this.tvCity = tvCity;
    this.tvPrice = tvPrice;
  }

  /**
   * Implemented by the subclass. getClickListener returns mClickListener, so a value reaches the
   * getter only if the implementation writes that field.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implemented by the subclass; getPopFilterModel returns whatever the implementation left in
   * mPopFilterModel.
   */
  public abstract void setPopFilterModel(@Nullable com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel popFilterModel);

  @Nullable
  public com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel getPopFilterModel() {
    return mPopFilterModel;
  }

  /**
   * Uses the default binding component, then continues in the four-argument overload.
   */
  @NonNull
  public static LayoutVideoListFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false and root is not null, root only supplies layout parameters and the
   * view is not added to it.
   */
  @NonNull
  public static LayoutVideoListFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVideoListFilterBarBinding>inflateInternal(inflater, R.layout.layout_video_list_filter_bar, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutVideoListFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so no parent layout parameters apply and the caller must add
   * the returned root view to a container itself.
   */
  @NonNull
  public static LayoutVideoListFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutVideoListFilterBarBinding>inflateInternal(inflater, R.layout.layout_video_list_filter_bar, null, false,
        component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static LayoutVideoListFilterBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutVideoListFilterBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's id, and the cast assumes the returned binding belongs
    // to this class.
    return (LayoutVideoListFilterBarBinding) bind(component, view, R.layout.layout_video_list_filter_bar);
  }
}
