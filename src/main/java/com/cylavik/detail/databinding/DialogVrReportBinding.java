/*
 * Gives typed access to six views of the VR report dialog layout: a back-to-browser text, an error
 * view, a progress bar, the root layout, a title bar and a web view subclass. There are no
 * bindable variables, so the binding only looks views up. Static inflate overloads build the tree
 * from dialog_vr_report, with or without a parent and component. The bind overloads wrap an
 * existing root, and both paths reach the base class with that layout id.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.dialog_vr_report; DialogVrReportBindingImpl fills the views and variables.
 */
public abstract class DialogVrReportBinding extends ViewDataBinding {
  /**
   * Each view is final and is set once by the constructor.
   */
  @NonNull
  public final android.widget.TextView backToBrowserBtn;

  /**
   * errorLayout and superTitleBar are declared as plain View, so callers get only the View API for
   * them.
   */
  @NonNull
  public final android.view.View errorLayout;

  @NonNull
  public final android.widget.ProgressBar loadProgress;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.view.View superTitleBar;

  /**
   * Web view subclass from the app's view package.
   */
  @NonNull
  public final com.oblalor.android.view.FixComWebView webview;

  /**
   * The six views arrive in field order. errorLayout and superTitleBar share the type View, so
   * swapping them compiles but binds the wrong views.
   */
  protected DialogVrReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView backToBrowserBtn,
      android.view.View errorLayout,
      android.widget.ProgressBar loadProgress,
      android.widget.LinearLayout rootLayout,
      android.view.View superTitleBar,
      com.oblalor.android.view.FixComWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToBrowserBtn = backToBrowserBtn;
    this.errorLayout = errorLayout;
    this.loadProgress = loadProgress;
    this.rootLayout = rootLayout;
    this.superTitleBar = superTitleBar;
    this.webview = webview;
  }

  @NonNull
  public static DialogVrReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Short form that adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVrReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged to inflateInternal.
    return ViewDataBinding.<DialogVrReportBinding>inflateInternal(inflater, R.layout.dialog_vr_report, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogVrReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVrReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root is free to be placed by the caller.
    return ViewDataBinding.<DialogVrReportBinding>inflateInternal(inflater, R.layout.dialog_vr_report, null, false,
        component);
  }

  public static DialogVrReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogVrReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_vr_report, because the binder is chosen by that id.
    return (DialogVrReportBinding) bind(component, view, R.layout.dialog_vr_report);
  }
}
