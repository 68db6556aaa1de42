/*
 * Binds the car rank filter bar: a constraint container with title text, left and right
 * containers, two CenterTextViews, a bottom container and a divider line. It also has two bindable
 * variables, a FilterBarObservableModel and a View.OnClickListener. Unlike the other bindings
 * here, it uses the androidx data binding classes, takes a typed DataBindingComponent and inflates
 * through DataBindingUtil.inflate. Callers inflate or bind, then call the abstract setters; the
 * getters return the stored fields.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.cylavik.detail.R;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.view.CenterTextView;

/**
 * Binding for R.layout.layout_car_rank_filter_bar; LayoutCarRankFilterBarBindingImpl fills the views and variables.
 */
public abstract class LayoutCarRankFilterBarBinding extends ViewDataBinding {
  @NonNull
  public final com.oblalor.android.view.CenterTextView leftCenterText;

  @NonNull
  public final android.support.v7.widget.AppCompatTextView titleText;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.LinearLayout leftContainer;

  @NonNull
  public final android.widget.LinearLayout rightContainer;

  /**
   * Typed as ConstraintLayout; the positions of the other views inside it come from the layout
   * file, not from this class.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout llFilterContainer;

  @NonNull
  public final android.widget.LinearLayout bottomContainer;

  @NonNull
  public final com.oblalor.android.view.CenterTextView rightCenterText;

  /**
   * Because the model is observable, the bar can follow its later changes without another
   * setFilterBarModel call, provided the concrete binding listens to it.
   */
  @Bindable
  protected com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel mFilterBarModel;

  /**
   * A single listener field; if the layout assigns it to several views, the listener has to tell
   * them apart, for example by view id.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each view argument goes into its matching final field, so these references stay fixed for the
   * life of the binding.
   */
  protected LayoutCarRankFilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalor.android.view.CenterTextView leftCenterText,
      android.support.v7.widget.AppCompatTextView titleText,
      android.view.View line,
      android.widget.LinearLayout leftContainer,
      android.widget.LinearLayout rightContainer,
      android.support.constraint.ConstraintLayout llFilterContainer,
      android.widget.LinearLayout bottomContainer,
      com.oblalor.android.view.CenterTextView rightCenterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftCenterText = leftCenterText;
    this.titleText = titleText;
    this.line = line;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.llFilterContainer = llFilterContainer;
    this.bottomContainer = bottomContainer;
    this.rightCenterText = rightCenterText;
  }

  public abstract void setFilterBarModel(@Nullable com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel filterBarModel);

  @Nullable
  public com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel getFilterBarModel() {
    return mFilterBarModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static LayoutCarRankFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCarRankFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil.inflate inflates the layout and binds it; when attachToRoot is true, it
    // binds the child just added to root.
    return DataBindingUtil.<LayoutCarRankFilterBarBinding>inflate(inflater, R.layout.layout_car_rank_filter_bar, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutCarRankFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCarRankFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attach, layout_* attributes on the root get no parent LayoutParams
    // until the caller adds the view.
    return DataBindingUtil.<LayoutCarRankFilterBarBinding>inflate(inflater, R.layout.layout_car_rank_filter_bar, null, false, component);
  }

  @NonNull
  public static LayoutCarRankFilterBarBinding bind(@NonNull View view) {
    // Marked @NonNull, unlike the bind methods of the other bindings here; the view must come from
    // layout_car_rank_filter_bar.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCarRankFilterBarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The ViewDataBinding helper picks the binding by layout id, so the cast holds only for views
    // of this layout.
    return (LayoutCarRankFilterBarBinding) bind(component, view, R.layout.layout_car_rank_filter_bar);
  }
}
