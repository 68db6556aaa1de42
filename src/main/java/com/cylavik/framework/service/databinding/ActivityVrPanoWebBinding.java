/*
 * Declares the binding for a VR panorama and web page layout: final references to fourteen views
 * plus the nested error layout binding, and two bindable values, the title and the click listener.
 * A concrete subclass implements the two setters and fills in the views through the protected
 * constructor.
 */
package com.cylavik.framework.service.databinding;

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
import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.cylavik.h5.optimize.XComWebView;

public abstract class ActivityVrPanoWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView consultButton;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout areaLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final VrPanoramaWidgetView panoramaView;

  @NonNull
  public final XComWebView webView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView innerText;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected ActivityVrPanoWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView actionButton, TextView consultButton,
      ErrorLayoutBinding errorLayout, LinearLayout contentLayout, ImageView iconView,
      FrameLayout areaLayout, LinearLayout titleBar, LinearLayout innerLayout,
      VrPanoramaWidgetView panoramaView, XComWebView webView, LinearLayout tabLayout,
      TextView innerText, TextView loadingText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.consultButton = consultButton;
    this.errorLayout = errorLayout;
    // Links the nested error layout binding to this one as its container.
    setContainedBinding(this.errorLayout);
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.areaLayout = areaLayout;
    this.titleBar = titleBar;
    this.innerLayout = innerLayout;
    this.panoramaView = panoramaView;
    this.webView = webView;
    this.tabLayout = tabLayout;
    this.innerText = innerText;
    this.loadingText = loadingText;
    this.titleText = titleText;
  }

  /**
   * The subclass stores the title and schedules a rebind to apply it.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
