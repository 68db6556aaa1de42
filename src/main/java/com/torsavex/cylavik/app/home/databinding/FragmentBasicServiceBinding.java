/*
 * Holds references to the views of a fragment layout: a FrameLayout, a RelativeLayout title area
 * with a back image, title text and a back LinearLayout, a shadow View and a SuperTitleBar. It
 * declares no bindable variables, so there are no setters and a subclass supplies the views.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;

public abstract class FragmentBasicServiceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout basicLl;

  @NonNull
  public final LinearLayout llTitleBack;

  @NonNull
  public final View shadow;

  @NonNull
  public final SuperTitleBar superTitleBar;

  @NonNull
  public final ImageView titleBackImg;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores each view passed in and hands the component, root and observed-field count to
   * ViewDataBinding. The views are final and must not be null.
   */
  protected FragmentBasicServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout basicLl, LinearLayout llTitleBack, View shadow, SuperTitleBar superTitleBar,
      ImageView titleBackImg, RelativeLayout titleBarLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicLl = basicLl;
    this.llTitleBack = llTitleBack;
    this.shadow = shadow;
    this.superTitleBar = superTitleBar;
    this.titleBackImg = titleBackImg;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }
}
