/*
 * Holds the btnClose image, the btnLocation text and the layoutPlateCityDesc container of the
 * plate city popup layout. It also keeps three bindable values: a popup model, a small-mode flag
 * and a click listener. The setters are abstract and supplied by the implementing class, while the
 * getters return the stored fields. The inflate and bind overloads all resolve to inflateInternal
 * or bind with layout_plate_city_pop. DataBindingUtil's default component is used when none is
 * given.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.R;

/**
 * Binding for R.layout.layout_plate_city_pop; LayoutPlateCityPopBindingImpl fills the views and variables.
 */
public abstract class LayoutPlateCityPopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.TextView btnLocation;

  @NonNull
  public final android.widget.LinearLayout layoutPlateCityDesc;

  /**
   * Unlike mOnClickListener, model and isSmallMode have no m prefix, and getModel and
   * getIsSmallMode read these fields directly.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.api.CityService.PlateCityPopupModel model;

  /**
   * A primitive flag, so it reads false until set.
   */
  @Bindable
  protected boolean isSmallMode;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Stores the three views exactly as the implementing class passes them.
   */
  protected LayoutPlateCityPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnClose,
      android.widget.TextView btnLocation,
      android.widget.LinearLayout layoutPlateCityDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnLocation = btnLocation;
    this.layoutPlateCityDesc = layoutPlateCityDesc;
  }

  public abstract void setModel(@Nullable com.torsavex.cylavik.bls.api.CityService.PlateCityPopupModel model);

  @Nullable
  public com.torsavex.cylavik.bls.api.CityService.PlateCityPopupModel getModel() {
    return model;
  }

  public abstract void setIsSmallMode(boolean isSmallMode);

  public boolean getIsSmallMode() {
    return isSmallMode;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
      public static LayoutPlateCityPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default component, so adapters registered through
        // DataBindingUtil.setDefaultComponent apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutPlateCityPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view is sized against root but not added to it.
        return ViewDataBinding.<LayoutPlateCityPopBinding>inflateInternal(inflater, R.layout.layout_plate_city_pop, root, attachToRoot,
            component);
      }

      @NonNull
      public static LayoutPlateCityPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutPlateCityPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root gets no parent layout params.
        return ViewDataBinding.<LayoutPlateCityPopBinding>inflateInternal(inflater, R.layout.layout_plate_city_pop, null, false,
            component);
      }

      public static LayoutPlateCityPopBinding bind(@NonNull View view) {
        // Binds an existing view tree rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static LayoutPlateCityPopBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for layout_plate_city_pop on view and narrows it to this type.
        return (LayoutPlateCityPopBinding) bind(component, view, R.layout.layout_plate_city_pop);
      }
    }
