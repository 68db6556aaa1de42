/*
 * Holds the seven views of one parameter cell and a bindable ParameterModel. The only variable
 * method is an abstract setter, so the subclass decides how the model reaches the views. No
 * inflate or bind helpers are declared, so instances come only through a subclass constructor.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.ParameterModel;

/**
 * Binding for one parameter cell: label, value, pop and extend icons inside a clickable container.
 */
public abstract class ItemCarDetailsParametersNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView extendIcon;

  @NonNull
  public final ImageView popIcon;

  /**
   * llLab and viewLl are both LinearLayouts inside the cell.
   */
  @NonNull
  public final LinearLayout llLab;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout viewLl;

  /**
   * There is no getter, so only this class and its subclasses read the field.
   */
  @Bindable
  protected ParameterModel parameterModel;

  /**
   * llLab and viewLl share a type, as do labelView and valueView, so swapped arguments compile but
   * bind the wrong views.
   */
  protected ItemCarDetailsParametersNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView extendIcon, ImageView popIcon, LinearLayout llLab,
      TextView labelView, TextView valueView, RelativeLayout container, LinearLayout viewLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extendIcon = extendIcon;
    this.popIcon = popIcon;
    this.llLab = llLab;
    this.labelView = labelView;
    this.valueView = valueView;
    this.container = container;
    this.viewLl = viewLl;
  }

  /**
   * Abstract, so callers reach the subclass's version.
   */
  public abstract void setParameterModel(@Nullable ParameterModel parameterModel);
}
