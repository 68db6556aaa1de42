/*
 * Abstract data-binding class for the city selection search bar. It exposes five views and an
 * isWhiteBtn flag with a getter. It adds setShown, which toggles the visibility of the whole
 * layout. The constructor only stores the views the subclass passes in. Inflate overloads without
 * a component use DataBindingUtil's default, and all of them end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads pass the same id to
 * ViewDataBinding.bind and cast the result.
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
 * Binding for R.layout.city_select_search_layout; CitySelectSearchLayoutBindingImpl maps the views and keeps the variables.
 */
public abstract class CitySelectSearchLayoutBinding extends ViewDataBinding {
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

  protected CitySelectSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout buyCarNativeTitleBarLayout,
      android.widget.ImageView closeCityIv,
      android.widget.ImageView hintIcon,
      android.widget.TextView hintText,
      android.widget.LinearLayout searchCityLl) {
    // The views are stored only after super returns. They are final, so the constructor is the one
    // place to set them.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyCarNativeTitleBarLayout = buyCarNativeTitleBarLayout;
    this.closeCityIv = closeCityIv;
    this.hintIcon = hintIcon;
    this.hintText = hintText;
    this.searchCityLl = searchCityLl;
  }

  public abstract void setIsWhiteBtn(@Nullable java.lang.Boolean isWhiteBtn);

  /**
   * Shows (true) or hides the whole search title; the layout binds no variable for it, so the root
   * view is set directly.
   */
  public void setShown(@Nullable java.lang.Boolean shown) {
    // safeUnbox turns null into false, so setShown(null) behaves like setShown(false). For
    // example, true gives VISIBLE, while false or null gives GONE, and GONE also removes the
    // root's space from the parent's layout.
    getRoot().setVisibility(safeUnbox(shown) ? View.VISIBLE : View.GONE);
  }

  @Nullable
  public java.lang.Boolean getIsWhiteBtn() {
    // May return null. Unboxing it without a check would throw NullPointerException.
    return mIsWhiteBtn;
  }

  @NonNull
  public static CitySelectSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CitySelectSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root, and the binding is returned either way.
    return ViewDataBinding.<CitySelectSearchLayoutBinding>inflateInternal(inflater, R.layout.city_select_search_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static CitySelectSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CitySelectSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CitySelectSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the mapper's result to this type.
    return (CitySelectSearchLayoutBinding) bind(component, view, R.layout.city_select_search_layout);
  }
}
