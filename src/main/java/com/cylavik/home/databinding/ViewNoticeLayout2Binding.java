/*
 * Declares the notice layout binding that callers hold: one LinearLayout field set by the
 * constructor, a bindable title, and static factories that inflate or bind
 * R.layout.view_notice_layout2. ViewNoticeLayout2BindingImpl supplies setTitle, which writes the
 * protected mTitle that getTitle returns.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.view_notice_layout2; ViewNoticeLayout2BindingImpl fills the views and variables.
 */
public abstract class ViewNoticeLayout2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout noticeLayout;

  @Bindable
  protected String mTitle;

  protected ViewNoticeLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout noticeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeLayout = noticeLayout;
  }

  /**
   * Implementations store the title, null included, and schedule a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewNoticeLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNoticeLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNoticeLayout2Binding>inflateInternal(inflater, R.layout.view_notice_layout2, root, attachToRoot,
        component);
  }

  @NonNull
  public static ViewNoticeLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNoticeLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so getRoot() must be added to a container by the caller.
    return ViewDataBinding.<ViewNoticeLayout2Binding>inflateInternal(inflater, R.layout.view_notice_layout2, null, false,
        component);
  }

  public static ViewNoticeLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewNoticeLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result; the view must have been inflated from this layout.
    return (ViewNoticeLayout2Binding) bind(component, view, R.layout.view_notice_layout2);
  }
}
