/*
 * Declares the view references and bindable variables of a city location layout, and leaves the
 * setters abstract for a subclass that turns variable changes into view updates. The constructor
 * only stores the views it is given.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.city.model.CityImModel;

public abstract class CitySelectLocationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAgain;

  @NonNull
  public final LinearLayout llIm;

  @NonNull
  public final RelativeLayout llLocation;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLocName;

  @Bindable
  protected String mDetailDesc;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * A primitive boolean, so it reads false until setHasPermission runs; the subclass uses it to
   * choose between the llAgain and llStart rows.
   */
  @Bindable
  protected boolean mHasPermission;

  @Bindable
  protected String mCityDesc;

  @Bindable
  protected CityImModel mImModel;

  protected CitySelectLocationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAgain, LinearLayout llIm, RelativeLayout llLocation, LinearLayout llOption,
      LinearLayout llStart, TextView tvDes, TextView tvLocName) {
    // _localFieldCount is handed to ViewDataBinding as the number of observable fields to track;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAgain = llAgain;
    this.llIm = llIm;
    this.llLocation = llLocation;
    this.llOption = llOption;
    this.llStart = llStart;
    this.tvDes = tvDes;
    this.tvLocName = tvLocName;
  }

  public abstract void setDetailDesc(@Nullable String detailDesc);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setHasPermission(boolean hasPermission);

  public abstract void setCityDesc(@Nullable String cityDesc);

  public abstract void setImModel(@Nullable CityImModel imModel);
}
