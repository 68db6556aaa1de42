/*
 * Abstract binding for the dialog_notification_popup layout, exposing icon and text views and one
 * bindable click listener. The static inflate helpers inflate that layout without a parent and
 * cast the result to this type.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavik.detail.R;

public abstract class DialogNotificationPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected DialogNotificationPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.textView = textView;
  }

  /**
   * Subclasses store the listener; both views forward clicks to it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static DialogNotificationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil currently holds as the default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToParent false means the caller must add the returned root to a
    // container itself; the cast holds only because this layout's binding is this type.
    return (DialogNotificationPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notification_popup, null, false, bindingComponent);
  }
}
