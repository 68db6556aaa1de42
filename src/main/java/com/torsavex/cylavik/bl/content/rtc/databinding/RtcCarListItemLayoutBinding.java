/*
 * Holds the view references and bindable variables for one car list row, and declares the three
 * setters through which a row is filled. A subclass locates the views, passes them to the
 * constructor, and turns the stored car info, status icon and status text into view state when it
 * binds. Callers set the variables and leave the updates for those views to the binding pass
 * rather than writing to the views themselves.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class RtcCarListItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout carItem;
    @NonNull
    public final TextView carStatusDes;
    @NonNull
    public final SimpleDraweeView carStatusIcon;
    @NonNull
    public final LinearLayout carStatusLl;
    /**
     * Despite its name this is an image view; the implementation loads the collect or uncollect
     * icon into it.
     */
    @NonNull
    public final SimpleDraweeView collectLl;
    @NonNull
    public final SimpleDraweeView ivCarPic;
    @NonNull
    public final FlowLayoutWithFixdCellHeight layoutTag;
    @NonNull
    public final RelativeLayout picRl;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCarBrand;
    @NonNull
    public final TextView tvCarMsg;
    @NonNull
    public final TextView tvCarPrice;
    @NonNull
    public final TextView tvCarPriceSub;
  /**
   * Set by the setters below and read back during the binding pass, which derives every row view
   * from these three values.
   */
  @Bindable
  protected String mCarStatusIcon;
  @Bindable
  protected RtcCarInfo.CarInfoModel mCarInfo;
  @Bindable
  protected String mCarStatusDes;
  /**
   * _localFieldCount is the number of observable sources the binding watches; the row
   * implementation passes zero.
   */
  protected RtcCarListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout carItem,
      TextView carStatusDes, SimpleDraweeView carStatusIcon, LinearLayout carStatusLl,
      SimpleDraweeView collectLl, SimpleDraweeView ivCarPic, FlowLayoutWithFixdCellHeight layoutTag,
      RelativeLayout picRl, RecyclerView recyclerView, TextView tvCarBrand, TextView tvCarMsg,
      TextView tvCarPrice, TextView tvCarPriceSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carItem = carItem;
    this.carStatusDes = carStatusDes;
    this.carStatusIcon = carStatusIcon;
    this.carStatusLl = carStatusLl;
    this.collectLl = collectLl;
    this.ivCarPic = ivCarPic;
    this.layoutTag = layoutTag;
    this.picRl = picRl;
    this.recyclerView = recyclerView;
    this.tvCarBrand = tvCarBrand;
    this.tvCarMsg = tvCarMsg;
    this.tvCarPrice = tvCarPrice;
    this.tvCarPriceSub = tvCarPriceSub;
  }
  /**
   * Each setter accepts null and the implementation treats it as empty; for example a null icon
   * together with an empty status text hides the status row.
   */
  public abstract void setCarStatusIcon(@Nullable String carStatusIcon);
  public abstract void setCarInfo(@Nullable RtcCarInfo.CarInfoModel carInfo);
  public abstract void setCarStatusDes(@Nullable String carStatusDes);
}
