/*
 * Declares the views of a banner entry (banner image, close icon and enclosing RelativeLayout)
 * plus a bindable RtcOptionItemModel. The subclass's setModel drives both images and the
 * visibility of the banner and the close icon.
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

public abstract class RtcRoomBannerItemBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView draweeViewBanner;

  @NonNull
  public final SimpleDraweeView ivBannerClose;

  @NonNull
  public final RelativeLayout rlBanner;

  @Bindable
  protected RtcOptionItemModel model;

  protected RtcRoomBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView draweeViewBanner, SimpleDraweeView ivBannerClose, RelativeLayout rlBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeViewBanner = draweeViewBanner;
    this.ivBannerClose = ivBannerClose;
    this.rlBanner = rlBanner;
  }

  public abstract void setModel(@Nullable RtcOptionItemModel model);

}
