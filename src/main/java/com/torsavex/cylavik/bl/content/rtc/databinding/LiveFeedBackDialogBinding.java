/*
 * Provides the inflate and bind entry points for R.layout.live_feed_back_dialog. The binding
 * exposes no view fields and no bindable variables, only the root it wraps. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for R.layout.live_feed_back_dialog; LiveFeedBackDialogBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LiveFeedBackDialogBinding extends ViewDataBinding {
  /**
   * Adds nothing to ViewDataBinding beyond passing the arguments on.
   */
  protected LiveFeedBackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LiveFeedBackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveFeedBackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveFeedBackDialogBinding>inflateInternal(inflater, R.layout.live_feed_back_dialog, root, attachToRoot,
        component);
  }

  /**
   * With a null parent and attachToRoot false, the view is created detached and without a parent's
   * layout params, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static LiveFeedBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; the cast assumes the view was inflated from this layout.
   */
  public static LiveFeedBackDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LiveFeedBackDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveFeedBackDialogBinding) bind(component, view, R.layout.live_feed_back_dialog);
  }
}
