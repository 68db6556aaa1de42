/*
 * Typed view references for a layout built on WebViewX5 with a TitleBar, a back-to-browser button
 * and an included error layout. The concrete subclass finds the views and passes them in, and the
 * constructor registers the error binding as a child.
 */
package com.cylavik.h5.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.hybrid.webivewx5.WebViewX5;
import com.torsavex.awesome.hybrid.webview.expend.TitleBar;
import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;

public abstract class FragmentHtml5X5Binding extends ViewDataBinding {
  @NonNull
  public final TextView backToBrowserBtn;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final WebViewX5 webview;

  protected FragmentHtml5X5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backToBrowserBtn, ErrorLayoutBinding errorLayout, TitleBar titlebar,
      WebViewX5 webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToBrowserBtn = backToBrowserBtn;
    this.errorLayout = errorLayout;
    // Makes the error layout's binding a child of this one, so its rebinds are driven from here.
    setContainedBinding(this.errorLayout);
    this.titlebar = titlebar;
    this.webview = webview;
  }
}
