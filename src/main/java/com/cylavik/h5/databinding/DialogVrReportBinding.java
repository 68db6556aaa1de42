/*
 * Typed view references for a layout holding a web view, its load progress bar, a back-to-browser
 * button and an included error layout. The concrete subclass looks up the views and passes them to
 * the constructor, which stores each one.
 */
package com.cylavik.h5.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.view.FixComWebView;

public abstract class DialogVrReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView backToBrowserBtn;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final FixComWebView webview;

  protected DialogVrReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backToBrowserBtn, ErrorLayoutBinding errorLayout, LinearLayout rootLayout,
      ProgressBar loadProgress, FixComWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToBrowserBtn = backToBrowserBtn;
    this.errorLayout = errorLayout;
    // Makes this binding the parent of the included error binding, so the error layout's rebind
    // requests go through this binding.
    setContainedBinding(this.errorLayout);
    this.rootLayout = rootLayout;
    this.loadProgress = loadProgress;
    this.webview = webview;
  }
}
