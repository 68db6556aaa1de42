/*
 * Abstract data-binding class for the city search title bar. It exposes five views (two
 * LinearLayouts, two ImageViews and a TextView) and an isWhiteBtn flag with a getter. It also
 * offers static inflate and bind factories. The constructor only stores the views the subclass
 * passes in. All inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and
 * the ones without a component use DataBindingUtil's default. The bind overloads pass the same id
 * to ViewDataBinding.bind.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.R;

/**
 * Binding for R.layout.city_search_title_bar_layout; CitySearchTitleBarLayoutBindingImpl maps the views and keeps the variables.
 */
public abstract class CitySearchTitleBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout buyCarNativeTitleBarLayout;

  @NonNull
  public final android.widget.ImageView closeCityIv;

  @NonNull
  public final android.widget.ImageView hintIcon;

  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final android.widget.LinearLayout searchCityLl;

  @Bindable
  protected java.lang.Boolean mIsWhiteBtn;

  protected CitySearchTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout buyCarNativeTitleBarLayout,
      android.widget.ImageView closeCityIv,
      android.widget.ImageView hintIcon,
      android.widget.TextView hintText,
      android.widget.LinearLayout searchCityLl) {
    // The views are assigned after super returns. Each is final, so the set of views is fixed for
    // the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyCarNativeTitleBarLayout = buyCarNativeTitleBarLayout;
    this.closeCityIv = closeCityIv;
    this.hintIcon = hintIcon;
    this.hintText = hintText;
    this.searchCityLl = searchCityLl;
  }

  public abstract void setIsWhiteBtn(@Nullable java.lang.Boolean isWhiteBtn);

  @Nullable
  public java.lang.Boolean getIsWhiteBtn() {
    // Returns the boxed value as stored, so it may be null. Unboxing it directly to boolean would
    // then throw NullPointerException.
    return mIsWhiteBtn;
  }

  @NonNull
  public static CitySearchTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CitySearchTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root, and the binding is returned in both cases.
    return ViewDataBinding.<CitySearchTitleBarLayoutBinding>inflateInternal(inflater, R.layout.city_search_title_bar_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static CitySearchTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, so the caller attaches the root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CitySearchTitleBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CitySearchTitleBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete class, and the cast narrows the result to this type.
    return (CitySearchTitleBarLayoutBinding) bind(component, view, R.layout.city_search_title_bar_layout);
  }
}
