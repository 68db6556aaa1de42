/*
 * Declares the binding for the login info view, exposing five views and two bindable variables: an
 * observable String shown as the title and a click listener.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ViewLoginInfoBinding extends ViewDataBinding {
  /**
   * gridFunctions and layoutFinance are kept only by id; the other three views receive bound
   * values in the implementation.
   */
  public final FrameLayout gridFunctions;

  public final FrameLayout layoutFinance;

  public final LinearLayout rootLayout;

  public final TextView titleText;

  public final SimpleDraweeView avatarView;

  @Bindable
  protected ObservableField<String> mLoginInfo;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected ViewLoginInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout gridFunctions, FrameLayout layoutFinance, LinearLayout rootLayout, TextView titleText,
      SimpleDraweeView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridFunctions = gridFunctions;
    this.layoutFinance = layoutFinance;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.avatarView = avatarView;
  }

  public abstract void setLoginInfo(ObservableField<String> loginInfo);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
