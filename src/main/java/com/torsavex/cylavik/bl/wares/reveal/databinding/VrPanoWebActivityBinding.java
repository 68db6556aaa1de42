/*
 * Holds typed references to every view of a panorama/web screen layout: a header with back, left
 * and right controls, a title bar, a loading overlay, a web view, a panorama view and an included
 * error layout. It also holds two bindable inputs, a shared click handler and a title string.
 * Subclasses implement the setters and decide how these inputs reach the views.
 */
package com.torsavex.cylavik.bl.wares.reveal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.vr.VrPanoramaWidgetView;
import com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding;
import com.cylavik.h5.optimize.XComWebView;

public abstract class VrPanoWebActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView rightTextView;

  /**
   * A nested binding for the included error layout rather than a plain view.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final FrameLayout layoutArea;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final VrPanoramaWidgetView panoramaView;

  @NonNull
  public final XComWebView webView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView innerTitleView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView titleView;

  /**
   * Written by setClickHandler; a single handler serves every clickable view the subclass wires
   * up.
   */
  @Bindable
  protected View.OnClickListener clickHandler;

  /**
   * Written by setTitleText; the subclass shows it in rightTextView.
   */
  @Bindable
  protected String titleText;

  /**
   * The _localFieldCount gives the number of observed fields the subclass tracks by index.
   */
  protected VrPanoWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView leftTextView, TextView rightTextView,
      ErrorLayoutBinding errorLayout, LinearLayout groupLayout, ImageView loadingImage,
      FrameLayout layoutArea, LinearLayout headerLayout, LinearLayout loadingLayout,
      VrPanoramaWidgetView panoramaView, XComWebView webView, LinearLayout titleBar,
      TextView innerTitleView, TextView loadingText, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.leftTextView = leftTextView;
    this.rightTextView = rightTextView;
    this.errorLayout = errorLayout;
    // Links the included binding to this one as its container, so the two are bound together.
    setContainedBinding(this.errorLayout);
    this.groupLayout = groupLayout;
    this.loadingImage = loadingImage;
    this.layoutArea = layoutArea;
    this.headerLayout = headerLayout;
    this.loadingLayout = loadingLayout;
    this.panoramaView = panoramaView;
    this.webView = webView;
    this.titleBar = titleBar;
    this.innerTitleView = innerTitleView;
    this.loadingText = loadingText;
    this.titleView = titleView;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  public abstract void setTitleText(@Nullable String titleText);
}
