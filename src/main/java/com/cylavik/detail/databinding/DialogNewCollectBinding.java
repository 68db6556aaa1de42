/*
 * Abstract binding exposing icon, close and button views and two bindable variables: a
 * CollectSuccessModel that supplies texts and an image, and one click listener shared by the
 * clickable views. Subclasses implement both setters to mark dirty bits and schedule a rebind.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.CollectSuccessModel;

public abstract class DialogNewCollectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final ImageView iconView;

  @Bindable
  protected CollectSuccessModel mModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameter order is icon, close, button, which differs from the field declaration order above.
   */
  protected DialogNewCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView closeView, TextView buttonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.closeView = closeView;
    this.buttonView = buttonView;
  }

  public abstract void setModel(@Nullable CollectSuccessModel model);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
