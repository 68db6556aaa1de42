/*
 * Gives typed access to pop_license_road_haul: 21 views as public final fields and three bindable
 * variables. The variables are a LicenseRoadHaulOptionModel, a click handler and a
 * LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel. The views are fixed in the constructor.
 * The variable setters are abstract, and the getters return the protected fields. Those fields
 * start as null because nothing here assigns them. Every static inflate and bind overload passes
 * the pop_license_road_haul layout id to ViewDataBinding. When no component is given, they use the
 * component from DataBindingUtil.getDefaultComponent().
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.popupwindow.LicenseRoadHaulPop;
import com.oblalor.android.network.model.options.LicenseRoadHaulOptionModel;
import com.oblalor.android.network.model.options.More;
import com.oblalor.android.view.MyGridView;

/**
 * Binding for R.layout.pop_license_road_haul; PopLicenseRoadHaulBindingImpl fills the views and variables.
 */
public abstract class PopLicenseRoadHaulBinding extends ViewDataBinding {
  /**
   * Typed as the project's MyGridView, so the view with this id in the layout must be that class.
   */
  @NonNull
  public final com.oblalor.android.view.MyGridView gvAutoType;

  @NonNull
  public final android.widget.RelativeLayout layoutAutoTypeLabel;

  @NonNull
  public final android.widget.LinearLayout layoutCarLicenseContainer;

  @NonNull
  public final android.widget.RelativeLayout layoutCarLicenseLabel;

  @NonNull
  public final android.widget.LinearLayout layoutConfirm;

  /**
   * layoutReset and layoutSubmit are separate LinearLayouts next to layoutConfirm, so each can get
   * its own listener or visibility.
   */
  @NonNull
  public final android.widget.LinearLayout layoutReset;

  @NonNull
  public final android.widget.LinearLayout layoutSubmit;

  @NonNull
  public final android.widget.LinearLayout layoutRoadHaulContainer;

  @NonNull
  public final android.widget.RelativeLayout layoutRoadHaulLabel;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View layoutShadow;

  @NonNull
  public final android.widget.RelativeLayout rlContent;

  /**
   * The root container is named layoutRoot here but rootLayout in PopFinancePriceBinding. Code
   * shared between the two popups cannot use one field name.
   */
  @NonNull
  public final android.widget.RelativeLayout layoutRoot;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.TextView tvAutoType;

  @NonNull
  public final android.widget.TextView tvLicenseDate;

  @NonNull
  public final android.widget.TextView tvCarLicenseDes;

  @NonNull
  public final android.widget.TextView tvCarLicenseDown;

  @NonNull
  public final android.widget.TextView tvLicenseRoadHaulSubmit;

  @NonNull
  public final android.widget.TextView tvRoadHaulSupply;

  @NonNull
  public final android.widget.TextView tvRoadHaul;

  @NonNull
  public final android.widget.TextView tvRoadHaulUnit;

  @Bindable
  protected com.oblalor.android.network.model.options.LicenseRoadHaulOptionModel mOptionModel;

  /**
   * Named clickHandler here, the same as in PopPriceBinding but not as in PopFinancePriceBinding
   * (clickListener). Callers must use setClickHandler.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel mPopModel;

  /**
   * The 21 views come in field order. Many of the TextView parameters sit side by side, so
   * swapping two of them still compiles and binds each view to the other field.
   */
  protected PopLicenseRoadHaulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalor.android.view.MyGridView gvAutoType,
      android.widget.RelativeLayout layoutAutoTypeLabel,
      android.widget.LinearLayout layoutCarLicenseContainer,
      android.widget.RelativeLayout layoutCarLicenseLabel,
      android.widget.LinearLayout layoutConfirm,
      android.widget.LinearLayout layoutReset,
      android.widget.LinearLayout layoutSubmit,
      android.widget.LinearLayout layoutRoadHaulContainer,
      android.widget.RelativeLayout layoutRoadHaulLabel,
      android.view.View layoutShadow,
      android.widget.RelativeLayout rlContent,
      android.widget.RelativeLayout layoutRoot,
      android.widget.ScrollView scrollView,
      android.widget.TextView tvAutoType,
      android.widget.TextView tvLicenseDate,
      android.widget.TextView tvCarLicenseDes,
      android.widget.TextView tvCarLicenseDown,
      android.widget.TextView tvLicenseRoadHaulSubmit,
      android.widget.TextView tvRoadHaulSupply,
      android.widget.TextView tvRoadHaul,
      android.widget.TextView tvRoadHaulUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvAutoType = gvAutoType;
    this.layoutAutoTypeLabel = layoutAutoTypeLabel;
    this.layoutCarLicenseContainer = layoutCarLicenseContainer;
    this.layoutCarLicenseLabel = layoutCarLicenseLabel;
    this.layoutConfirm = layoutConfirm;
    this.layoutReset = layoutReset;
    this.layoutSubmit = layoutSubmit;
    this.layoutRoadHaulContainer = layoutRoadHaulContainer;
    this.layoutRoadHaulLabel = layoutRoadHaulLabel;
    this.layoutShadow = layoutShadow;
    this.rlContent = rlContent;
    this.layoutRoot = layoutRoot;
    this.scrollView = scrollView;
    this.tvAutoType = tvAutoType;
    this.tvLicenseDate = tvLicenseDate;
    this.tvCarLicenseDes = tvCarLicenseDes;
    this.tvCarLicenseDown = tvCarLicenseDown;
    this.tvLicenseRoadHaulSubmit = tvLicenseRoadHaulSubmit;
    this.tvRoadHaulSupply = tvRoadHaulSupply;
    this.tvRoadHaul = tvRoadHaul;
    this.tvRoadHaulUnit = tvRoadHaulUnit;
  }

  /**
   * Abstract: the concrete binding stores the model and decides when the views update. null is
   * accepted.
   */
  public abstract void setOptionModel(@Nullable com.oblalor.android.network.model.options.LicenseRoadHaulOptionModel optionModel);

  @Nullable
  public com.oblalor.android.network.model.options.LicenseRoadHaulOptionModel getOptionModel() {
    // Returns whatever is in mOptionModel, or null if nothing was ever assigned.
    return mOptionModel;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * The popup model type is nested in LicenseRoadHaulPop.
   */
  public abstract void setPopModel(@Nullable LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel popModel);

  @Nullable
  public LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel getPopModel() {
    return mPopModel;
  }

  @NonNull
      public static PopLicenseRoadHaulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default component. When attachToRoot is true, the view is added to root, but
        // the binding wraps the inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static PopLicenseRoadHaulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopLicenseRoadHaulBinding>inflateInternal(inflater, R.layout.pop_license_road_haul, root, attachToRoot,
            component);
      }

      @NonNull
      public static PopLicenseRoadHaulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static PopLicenseRoadHaulBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, LayoutInflater ignores the root's layout_ attributes, so the caller
        // sizes the view when it attaches it.
        return ViewDataBinding.<PopLicenseRoadHaulBinding>inflateInternal(inflater, R.layout.pop_license_road_haul, null, false,
            component);
      }

      public static PopLicenseRoadHaulBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static PopLicenseRoadHaulBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated pop_license_road_haul, because that id
        // selects the binding before the cast.
        return (PopLicenseRoadHaulBinding) bind(component, view, R.layout.pop_license_road_haul);
      }
    }
