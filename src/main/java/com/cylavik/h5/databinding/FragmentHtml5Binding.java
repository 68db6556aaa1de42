/*
 * Typed references to the views of an H5 page layout. These include a custom super title bar and a
 * title bar with a back image, title text, and a right-side image and text in a container. A
 * shadow view, a load progress bar, a web view, a back-to-browser button and an included error
 * layout complete the set. The concrete subclass finds these views and hands them to the
 * constructor, which stores each one and registers the error layout's binding as a child.
 */
package com.cylavik.h5.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.view.FixComWebView;
import com.cylavik.framework.core.views.SuperTitleBar;

public abstract class FragmentHtml5Binding extends ViewDataBinding {
  @NonNull
  public final TextView backToBrowserBtn;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final LinearLayout llTitleBack;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final SuperTitleBar superTitleBar;

  @NonNull
  public final ImageView titleBackImg;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final ImageView titleRightImg;

  @NonNull
  public final TextView titleRightTxt;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FixComWebView webview;

  protected FragmentHtml5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backToBrowserBtn, ErrorLayoutBinding errorLayout, LinearLayout llTitleBack,
      ProgressBar loadProgress, LinearLayout rightContainer, View shadow,
      SuperTitleBar superTitleBar, ImageView titleBackImg, RelativeLayout titleBarLayout,
      ImageView titleRightImg, TextView titleRightTxt, TextView titleText, FixComWebView webview) {
    // Each view argument is stored as given, in the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.backToBrowserBtn = backToBrowserBtn;
    this.errorLayout = errorLayout;
    // Makes the error layout's binding a child of this one, so its rebinds are driven from here.
    setContainedBinding(this.errorLayout);
    this.llTitleBack = llTitleBack;
    this.loadProgress = loadProgress;
    this.rightContainer = rightContainer;
    this.shadow = shadow;
    this.superTitleBar = superTitleBar;
    this.titleBackImg = titleBackImg;
    this.titleBarLayout = titleBarLayout;
    this.titleRightImg = titleRightImg;
    this.titleRightTxt = titleRightTxt;
    this.titleText = titleText;
    this.webview = webview;
  }
}
