/*
 * Declares the binding for one car type item: a SimpleDraweeView image, the root LinearLayout and
 * two variables, the item model and the owning CarTypePop. The inflate methods inflate
 * R.layout.pop_car_type_item and return the binding; the short form uses the default component.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.popupwindow.CarTypePop;

public abstract class PopCarTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Written through setCarTypeItem, which is left abstract here.
   */
  @Bindable
  protected CarTypePop.CarTypeItemObservableModel carTypeItem;

  @Bindable
  protected CarTypePop carTypePop;

  protected PopCarTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  public abstract void setCarTypeItem(@Nullable CarTypePop.CarTypeItemObservableModel the_variable);

  public abstract void setCarTypePop(@Nullable CarTypePop the_variable);

  @NonNull
  public static PopCarTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit component; both forms return a new binding for a freshly inflated
   * pop_car_type_item.
   */
  @NonNull
  @Deprecated
  public static PopCarTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCarTypeItemBinding>inflateInternal(inflater, R.layout.pop_car_type_item, root, attachToRoot, component);
  }
}
