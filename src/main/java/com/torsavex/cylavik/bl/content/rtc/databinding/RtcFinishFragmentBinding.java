/*
 * Declares the binding surface for the finish screen: public handles to its close image, content
 * layouts, root layout and title, plus a bindable click listener whose setter
 * RtcFinishFragmentBindingImpl implements.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RtcFinishFragmentBinding extends ViewDataBinding {
  public final ImageView closeImage;

  public final LinearLayout contentLayout;

  public final LinearLayout imContentLayout;

  public final RelativeLayout rootLayout;

  public final TextView titleText;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * The views arrive already located by the subclass; this constructor stores them after the base
   * binding is set up.
   */
  protected RtcFinishFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, LinearLayout contentLayout, LinearLayout imContentLayout,
      RelativeLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.imContentLayout = imContentLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
