/*
 * Declares the binding for one selectable auto type item: its root FrameLayout, its name TextView
 * and three variables. The variables are the name text, an item model and the owning
 * LicenseRoadHaulPop. The static inflate methods inflate R.layout.pop_auto_type_item and return
 * the binding; the three-argument form uses the default DataBindingComponent.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.popupwindow.LicenseRoadHaulPop;

public abstract class PopAutoTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView typeNameText;

  @Bindable
  protected String mTypeName;

  /**
   * Its selected field is observed by the subclass to switch the text colour and background.
   */
  @Bindable
  protected LicenseRoadHaulPop.AutoTypeItemObservableModel mAutoTypeItem;

  @Bindable
  protected LicenseRoadHaulPop mRoadHaulPop;

  protected PopAutoTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, TextView typeNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.typeNameText = typeNameText;
  }

  public abstract void setTypeName(@Nullable String the_variable);

  public abstract void setAutoTypeItem(@Nullable LicenseRoadHaulPop.AutoTypeItemObservableModel the_variable);

  public abstract void setRoadHaulPop(@Nullable LicenseRoadHaulPop the_variable);

  @NonNull
  public static PopAutoTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component; the three-argument version passes the
   * default one here.
   */
  @NonNull
  @Deprecated
  public static PopAutoTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopAutoTypeItemBinding>inflateInternal(inflater, R.layout.pop_auto_type_item, root, attachToRoot, component);
  }
}
