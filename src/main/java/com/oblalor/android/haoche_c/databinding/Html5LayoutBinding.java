/*
 * Holds typed references to thirteen views of the html5 layout, among them a WebView, a title
 * TextView, four ImageViews, several LinearLayout and FrameLayout containers, and llRoot. The
 * layout has no variables, so callers use the binding only to reach views after inflate or bind.
 * The subclass supplies the views through the protected constructor, in the order of its
 * parameters.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.html5_layout; Html5LayoutBindingImpl fills the views and variables.
 */
public abstract class Html5LayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView failedRefreshBtn;

  @NonNull
  public final android.widget.LinearLayout llRoot;

  @NonNull
  public final android.widget.LinearLayout llTitleBack;

  @NonNull
  public final android.widget.LinearLayout loadFailContainer;

  @NonNull
  public final android.widget.FrameLayout mainFragment;

  @NonNull
  public final android.widget.LinearLayout rightContainer;

  @NonNull
  public final android.widget.FrameLayout subContainer;

  @NonNull
  public final android.widget.ImageView titleBackImg;

  @NonNull
  public final android.widget.RelativeLayout titleBarLayout;

  @NonNull
  public final android.widget.ImageView titlePhone;

  @NonNull
  public final android.widget.ImageView titleShareImg;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The only WebView here; the binding stores the reference and leaves loading and settings to
   * callers.
   */
  @NonNull
  public final android.webkit.WebView webview;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass must pass its
   * slots in that order. Swapping two views of the same type would compile but put the wrong view
   * in a field.
   */
  protected Html5LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView failedRefreshBtn,
      android.widget.LinearLayout llRoot,
      android.widget.LinearLayout llTitleBack,
      android.widget.LinearLayout loadFailContainer,
      android.widget.FrameLayout mainFragment,
      android.widget.LinearLayout rightContainer,
      android.widget.FrameLayout subContainer,
      android.widget.ImageView titleBackImg,
      android.widget.RelativeLayout titleBarLayout,
      android.widget.ImageView titlePhone,
      android.widget.ImageView titleShareImg,
      android.widget.TextView titleText,
      android.webkit.WebView webview) {
    // The subclass passes 0 as the local field count, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.failedRefreshBtn = failedRefreshBtn;
    this.llRoot = llRoot;
    this.llTitleBack = llTitleBack;
    this.loadFailContainer = loadFailContainer;
    this.mainFragment = mainFragment;
    this.rightContainer = rightContainer;
    this.subContainer = subContainer;
    this.titleBackImg = titleBackImg;
    this.titleBarLayout = titleBarLayout;
    this.titlePhone = titlePhone;
    this.titleShareImg = titleShareImg;
    this.titleText = titleText;
    this.webview = webview;
  }

  @NonNull
  public static Html5LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Html5LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Resolves R.layout.html5_layout and returns the result as this type; with attachToRoot true,
    // the inflated root is added to root.
    return ViewDataBinding.<Html5LayoutBinding>inflateInternal(inflater, R.layout.html5_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static Html5LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Html5LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Html5LayoutBinding>inflateInternal(inflater, R.layout.html5_layout, null, false,
        component);
  }

  public static Html5LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static Html5LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from html5_layout; the cast assumes the binding registered for
    // that view is of this type.
    return (Html5LayoutBinding) bind(component, view, R.layout.html5_layout);
  }
}
