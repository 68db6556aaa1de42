/*
 * Declares the binding for the guide dialog layout: six view references that a subclass fills when
 * the layout is inflated, plus a bindable click listener that only a subclass can set. The static
 * inflate methods inflate the layout without a parent, so the caller must place the returned root
 * itself.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

public abstract class DialogImWxGuideBinding extends ViewDataBinding {
  public final TextView wxButton;

  public final ImageView bgImage;

  public final ImageView closeButton;

  public final LinearLayout contentLayout;

  public final TextView titleView;

  public final LinearLayout rootLayout;

  /**
   * Starts null; it is set only through setClickListener, which is declared here and defined in a
   * subclass.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected DialogImWxGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView wxButton, ImageView bgImage, ImageView closeButton, LinearLayout contentLayout,
      TextView titleView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wxButton = wxButton;
    this.bgImage = bgImage;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Uses the default binding component; the deprecated overload takes one explicitly.
   */
  public static DialogImWxGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImWxGuideBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and attachToParent false return the detached root; the caller adds it to a
    // window or container.
    return ViewDataBinding.<DialogImWxGuideBinding>inflateInternal(inflater, R.layout.dialog_im_wx_guide, null, false, component);
  }
}
