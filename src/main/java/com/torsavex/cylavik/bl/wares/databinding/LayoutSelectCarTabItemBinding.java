/*
 * Declares the base binding for a tab item layout: a RelativeLayout root, a LinearLayout, a name
 * TextView, and two bindable values, select and name, whose setters subclasses must provide. The
 * static inflate methods inflate R.layout.layout_select_car_tab_item through
 * ViewDataBinding.inflateInternal and return the concrete binding for it.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;

public abstract class LayoutSelectCarTabItemBinding extends ViewDataBinding {
  @Bindable
  protected boolean mSelect;

  @NonNull
  public final LinearLayout itemLl;

  @Bindable
  protected String mName;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout rlParent;

  protected LayoutSelectCarTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLl, TextView nameTv, RelativeLayout rlParent) {
    // _localFieldCount is the number of observable fields the binding tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLl = itemLl;
    this.nameTv = nameTv;
    this.rlParent = rlParent;
  }

  public abstract void setSelect(boolean select);

  public abstract void setName(@Nullable String name);

  @NonNull
  public static LayoutSelectCarTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent set as the default in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutSelectCarTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutSelectCarTabItemBinding>inflateInternal(inflater, R.layout.layout_select_car_tab_item, root, attachToRoot, component);
  }
}
