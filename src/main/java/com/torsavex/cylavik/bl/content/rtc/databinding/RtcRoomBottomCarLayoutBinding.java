/*
 * Holds the four views of the bottom car layout and two values bound into them, an option model
 * and a car number text; a subclass supplies the setters and the logic that copies those values
 * into the views.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class RtcRoomBottomCarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView carNum;

  @NonNull
  public final SimpleDraweeView draweeViewBtn;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final RelativeLayout rlOption;

  @Bindable
  protected RtcOptionItemModel mOption;

  @Bindable
  protected String mCarNumText;

  /**
   * Receives the views already found in the inflated layout and keeps them as final fields, so
   * they stay fixed for the life of the binding.
   */
  protected RtcRoomBottomCarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carNum, SimpleDraweeView draweeViewBtn, RelativeLayout rlBtn,
      RelativeLayout rlOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carNum = carNum;
    this.draweeViewBtn = draweeViewBtn;
    this.rlBtn = rlBtn;
    this.rlOption = rlOption;
  }

  public abstract void setOption(@Nullable RtcOptionItemModel option);

  public abstract void setCarNumText(@Nullable String carNumText);
}
