/*
 * Abstract data binding for the pop_license_road_haul layout. The generated subclass passes the
 * layout's views in through the constructor, and they are kept as final public fields. The class
 * also holds three bindable variables: the option model, a click listener and the pop's observable
 * model. Every static inflate and bind overload ends in ViewDataBinding with this layout's id, so
 * the matching subclass is built. The overloads without a component use the default one from
 * DataBindingUtil.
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
 * Binding for R.layout.pop_license_road_haul; PopLicenseRoadHaulBindingImpl maps the views and keeps the variables.
 */
public abstract class PopLicenseRoadHaulBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, filled in constructor parameter order, so a view added
   * to the layout also needs a constructor parameter here.
   */
  @NonNull
  public final android.widget.LinearLayout layoutCarLicenseContainer;

  @NonNull
  public final android.widget.RelativeLayout layoutCarLicenseLabel;

  @NonNull
  public final android.widget.LinearLayout layoutConfirm;

  @NonNull
  public final android.widget.LinearLayout layoutLicenseRoadHaulReset;

  @NonNull
  public final android.widget.LinearLayout layoutLicenseRoadHaulSubmit;

  @NonNull
  public final android.widget.LinearLayout layoutRoadHaulContainer;

  @NonNull
  public final android.widget.RelativeLayout layoutRoadHaulLabel;

  /**
   * Typed as a plain View, so only View methods are available on the shadow.
   */
  @NonNull
  public final android.view.View layoutShadow;

  @NonNull
  public final android.widget.RelativeLayout rlContent;

  @NonNull
  public final android.widget.RelativeLayout rlPrice;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.TextView tvCarLicense;

  @NonNull
  public final android.widget.TextView tvCarLicenseDes;

  @NonNull
  public final android.widget.TextView tvCarLicenseDown;

  @NonNull
  public final android.widget.TextView tvLicenseRoadHaulSubmit;

  @NonNull
  public final android.widget.TextView tvRoadHaulSupply;

  @NonNull
  public final android.widget.TextView tvRoadHaulTitle;

  @NonNull
  public final android.widget.TextView tvRoadHaulUnit;

  /**
   * The variables are protected so the subclass setters can write them; the getters below read
   * them back and return null until a setter has run.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.wares.model.LicenseRoadHaulOptionModel mModel;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Typed by the class nested in LicenseRoadHaulPop, so this binding depends on that pop class at
   * compile time.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.wares.popupwindow.LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel mObservableModel;

  protected PopLicenseRoadHaulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutCarLicenseContainer,
      android.widget.RelativeLayout layoutCarLicenseLabel,
      android.widget.LinearLayout layoutConfirm,
      android.widget.LinearLayout layoutLicenseRoadHaulReset,
      android.widget.LinearLayout layoutLicenseRoadHaulSubmit,
      android.widget.LinearLayout layoutRoadHaulContainer,
      android.widget.RelativeLayout layoutRoadHaulLabel,
      android.view.View layoutShadow,
      android.widget.RelativeLayout rlContent,
      android.widget.RelativeLayout rlPrice,
      android.widget.ScrollView scrollView,
      android.widget.TextView tvCarLicense,
      android.widget.TextView tvCarLicenseDes,
      android.widget.TextView tvCarLicenseDown,
      android.widget.TextView tvLicenseRoadHaulSubmit,
      android.widget.TextView tvRoadHaulSupply,
      android.widget.TextView tvRoadHaulTitle,
      android.widget.TextView tvRoadHaulUnit) {
    // The base constructor takes the component, the root and the count of observed fields the
    // subclass tracks, and Java requires it to run before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCarLicenseContainer = layoutCarLicenseContainer;
    this.layoutCarLicenseLabel = layoutCarLicenseLabel;
    this.layoutConfirm = layoutConfirm;
    this.layoutLicenseRoadHaulReset = layoutLicenseRoadHaulReset;
    this.layoutLicenseRoadHaulSubmit = layoutLicenseRoadHaulSubmit;
    this.layoutRoadHaulContainer = layoutRoadHaulContainer;
    this.layoutRoadHaulLabel = layoutRoadHaulLabel;
    this.layoutShadow = layoutShadow;
    this.rlContent = rlContent;
    this.rlPrice = rlPrice;
    this.scrollView = scrollView;
    this.tvCarLicense = tvCarLicense;
    this.tvCarLicenseDes = tvCarLicenseDes;
    this.tvCarLicenseDown = tvCarLicenseDown;
    this.tvLicenseRoadHaulSubmit = tvLicenseRoadHaulSubmit;
    this.tvRoadHaulSupply = tvRoadHaulSupply;
    this.tvRoadHaulTitle = tvRoadHaulTitle;
    this.tvRoadHaulUnit = tvRoadHaulUnit;
  }

  /**
   * Implemented by the generated subclass; the matching getter only returns the protected field,
   * so it reflects whatever the last setter stored.
   */
  public abstract void setModel(@Nullable com.torsavex.cylavik.bl.wares.model.LicenseRoadHaulOptionModel model);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  public abstract void setObservableModel(@Nullable com.torsavex.cylavik.bl.wares.popupwindow.LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel observableModel);

  @Nullable
  public com.torsavex.cylavik.bl.wares.model.LicenseRoadHaulOptionModel getModel() {
    return mModel;
  }

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @Nullable
  public com.torsavex.cylavik.bl.wares.popupwindow.LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel getObservableModel() {
    return mObservableModel;
  }

  @NonNull
  public static PopLicenseRoadHaulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopLicenseRoadHaulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.pop_license_road_haul into root, attaching it only when
    // attachToRoot is true, and returns the binding cast by the type argument.
    return ViewDataBinding.<PopLicenseRoadHaulBinding>inflateInternal(inflater, R.layout.pop_license_road_haul, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopLicenseRoadHaulBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is inflated unattached and without parent layout params, so
    // the caller sets params when adding it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PopLicenseRoadHaulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopLicenseRoadHaulBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout: the layout id selects this layout's
    // implementation, and the result is cast to this type.
    return (PopLicenseRoadHaulBinding) bind(component, view, R.layout.pop_license_road_haul);
  }
}
