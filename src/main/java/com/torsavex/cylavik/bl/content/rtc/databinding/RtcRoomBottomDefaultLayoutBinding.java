/*
 * Holds the button image and its container for the default bottom layout, plus the option model
 * bound to them; a subclass implements setOption and copies the model into the views.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class RtcRoomBottomDefaultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView draweeViewBtn;

  @NonNull
  public final RelativeLayout rlBtn;

  @Bindable
  protected RtcOptionItemModel mOption;

  /**
   * Stores the two views passed in by the subclass as final fields.
   */
  protected RtcRoomBottomDefaultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView draweeViewBtn, RelativeLayout rlBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeViewBtn = draweeViewBtn;
    this.rlBtn = rlBtn;
  }

  public abstract void setOption(@Nullable RtcOptionItemModel option);
}
