/*
 * Declares the binding surface for the wait screen: handles to its close image, title and wait
 * texts, progress bar, coupon and wait layouts and two SimpleDraweeView images, plus four bindable
 * inputs whose setters RtcWaitFragmentBindingImpl implements to drive text, images and visibility.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.config.RtcWaitConfigModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class RtcWaitFragmentBinding extends ViewDataBinding {
  public final ImageView closeImage;

  public final TextView titleText;

  public final TextView waitText;

  public final LinearLayout rootLayout;

  public final ProgressBar progressBar;

  public final LinearLayout couponLayout;

  public final SimpleDraweeView dealerIcon;

  public final SimpleDraweeView couponIcon;

  public final LinearLayout waitLayout;

  /**
   * True shows waitText and hides waitLayout; false does the reverse.
   */
  @Bindable
  protected boolean waiting;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * A null config hides the config section and the coupon views and clears the notice texts.
   */
  @Bindable
  protected RtcWaitConfigModel waitConfig;

  /**
   * Shown as given in its own text view, independent of waitConfig.
   */
  @Bindable
  protected String hintText;

  /**
   * Stores the views located by the subclass after the base binding is set up.
   */
  protected RtcWaitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, TextView titleText, TextView waitText, LinearLayout rootLayout,
      ProgressBar progressBar, LinearLayout couponLayout, SimpleDraweeView dealerIcon,
      SimpleDraweeView couponIcon, LinearLayout waitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.waitText = waitText;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.couponLayout = couponLayout;
    this.dealerIcon = dealerIcon;
    this.couponIcon = couponIcon;
    this.waitLayout = waitLayout;
  }

  public abstract void setWaiting(boolean waiting);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setWaitConfig(RtcWaitConfigModel waitConfig);

  public abstract void setHintText(String hintText);
}
