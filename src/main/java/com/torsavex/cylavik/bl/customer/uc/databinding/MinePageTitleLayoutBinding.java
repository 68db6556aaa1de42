/*
 * Declares the view fields and the bindable click listener for a page title layout.
 * setOnClickListener is left to a concrete binding, which reacts to the change.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MinePageTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SimpleDraweeView viewAction;

  @NonNull
  public final View viewShadow;

  @Bindable
  protected android.view.View.OnClickListener onClickListener;

  /**
   * Receives the already mapped views from the concrete subclass and keeps them as final fields.
   */
  protected MinePageTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, RelativeLayout rlTitle, TextView tvTitle, SimpleDraweeView viewAction,
      View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.viewAction = viewAction;
    this.viewShadow = viewShadow;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
