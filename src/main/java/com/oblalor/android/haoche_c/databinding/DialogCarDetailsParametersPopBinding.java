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
import android.util.SparseIntArray;

/**
 * Binding for R.layout.dialog_car_details_parameters_pop; DialogCarDetailsParametersPopBindingImpl fills the views and variables.
 */
public abstract class DialogCarDetailsParametersPopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mCloseImage;

  @NonNull
  public final android.widget.TextView mDescText;

  @NonNull
  public final android.widget.TextView tvContent2;

  @NonNull
  public final android.widget.TextView mLabelText;

  @NonNull
  public final android.widget.TextView mTitleText;

  @Bindable
  protected com.oblalor.android.network.model.detail.ParameterModel.PopBean popBean;

  @Bindable
  protected android.view.View.OnClickListener clickListener;

  protected DialogCarDetailsParametersPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mCloseImage,
      android.widget.TextView mDescText,
      android.widget.TextView tvContent2,
      android.widget.TextView mLabelText,
      android.widget.TextView mTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCloseImage = mCloseImage;
    this.mDescText = mDescText;
    this.tvContent2 = tvContent2;
    this.mLabelText = mLabelText;
    this.mTitleText = mTitleText;
  }

  public abstract void setPopBean(@Nullable com.oblalor.android.network.model.detail.ParameterModel.PopBean popBean);

  @Nullable
  public com.oblalor.android.network.model.detail.ParameterModel.PopBean getPopBean() {
    return popBean;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
      public static DialogCarDetailsParametersPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static DialogCarDetailsParametersPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCarDetailsParametersPopBinding>inflateInternal(inflater, R.layout.dialog_car_details_parameters_pop, root, attachToRoot,
            component);
      }

      @NonNull
      public static DialogCarDetailsParametersPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static DialogCarDetailsParametersPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCarDetailsParametersPopBinding>inflateInternal(inflater, R.layout.dialog_car_details_parameters_pop, null, false,
            component);
      }

      public static DialogCarDetailsParametersPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static DialogCarDetailsParametersPopBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCarDetailsParametersPopBinding) bind(component, view, R.layout.dialog_car_details_parameters_pop);
      }
    }
