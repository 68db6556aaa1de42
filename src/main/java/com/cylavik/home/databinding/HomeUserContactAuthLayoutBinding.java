/*
 * Exposes the views of a contact-authorization prompt, which has a close image, an action text, a
 * background image, a title, a subtitle and two intro lines. It also holds three bindable inputs:
 * a content model, an authorized flag and one click listener. Inputs are changed only through the
 * abstract setters, which the subclass turns into dirty bits and a rebind.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.HomeUserContactAuthModel;

public abstract class HomeUserContactAuthLayoutBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final TextView actionButton;

  public final SimpleDraweeView bgImageView;

  public final TextView introView;

  public final TextView intro2View;

  public final TextView subTitleView;

  public final TextView titleView;

  public final LinearLayout rootLayout;

  @Bindable
  protected HomeUserContactAuthModel mContactAuthModel;

  @Bindable
  protected boolean mAuthorized;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected HomeUserContactAuthLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, TextView actionButton,
      SimpleDraweeView bgImageView, TextView introView, TextView intro2View, TextView subTitleView,
      TextView titleView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.bgImageView = bgImageView;
    this.introView = introView;
    this.intro2View = intro2View;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }

  public abstract void setContactAuthModel(HomeUserContactAuthModel contactAuthModel);

  public abstract void setAuthorized(boolean authorized);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
