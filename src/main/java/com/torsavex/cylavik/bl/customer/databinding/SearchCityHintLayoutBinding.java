/*
 * Abstract base for the city hint layout binding. It exposes three TextViews and holds four
 * bindable values: two descriptions, the selected city name and a district flag. The subclass
 * reads these values to set texts and visibilities.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchCityHintLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleDes;

  @NonNull
  public final TextView tvChooseDistrict;

  @NonNull
  public final TextView tvLocCityDesc;

  @Bindable
  protected String selectCityDes;

  /**
   * In the subclass this value is set through the BR.titleDes id, not an id named after the field.
   */
  @Bindable
  protected String titleDesc;

  @Bindable
  protected String selectCityName;

  @Bindable
  protected boolean showDistrict;

  protected SearchCityHintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleDes, TextView tvChooseDistrict, TextView tvLocCityDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleDes = titleDes;
    this.tvChooseDistrict = tvChooseDistrict;
    this.tvLocCityDesc = tvLocCityDesc;
  }
}
