/*
 * Gives typed access to the two views with ids in the city dialog layout and holds two variables,
 * a popup model and a click listener. Callers get an instance from inflate, which creates the
 * views from R.layout.cylavik_city_dialog_layout, or from bind, which attaches to views that
 * already exist. The setters are abstract, but the getters read the protected fields directly. A
 * value therefore shows up in getModel or getOnClickListener only after the subclass setter has
 * stored it.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.cylavik_city_dialog_layout; CylavikCityDialogLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class CylavikCityDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llInfo;

  @NonNull
  public final android.widget.TextView tvCityName;

  /**
   * Null until setModel is called; getModel returns whatever the last setter call stored, null
   * included.
   */
  @Nullable
  protected com.torsavex.cylavik.bls.api.CityService.PlateCityPopupModel mModel;

  /**
   * Null until setOnClickListener is called; nothing here attaches it to a view.
   */
  @Nullable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
   * fields; each view argument is stored in the field of the same name.
   */
  protected CylavikCityDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llInfo,
      android.widget.TextView tvCityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInfo = llInfo;
    this.tvCityName = tvCityName;
  }

  public abstract void setModel(@Nullable com.torsavex.cylavik.bls.api.CityService.PlateCityPopupModel model);

  @Nullable
  public com.torsavex.cylavik.bls.api.CityService.PlateCityPopupModel getModel() {
    return mModel;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static CylavikCityDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CylavikCityDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CylavikCityDialogLayoutBinding>inflateInternal(inflater, R.layout.cylavik_city_dialog_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static CylavikCityDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root view is not attached and gets no layout
    // params from a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CylavikCityDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CylavikCityDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (CylavikCityDialogLayoutBinding) bind(component, view, R.layout.cylavik_city_dialog_layout);
  }
}
