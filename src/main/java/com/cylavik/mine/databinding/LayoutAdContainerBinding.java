/*
 * Declares the ad container binding's four views and its three bindable variables, which
 * LayoutAdContainerBindingImpl reads in executeBindings. The constructor only stores the view
 * references taken from the binding slots; the variables stay null until their setters run.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.framework.core.service.BannerService;

public abstract class LayoutAdContainerBinding extends ViewDataBinding {
  public final View divider;

  public final SimpleDraweeView adImage;

  public final FrameLayout adContainer;

  public final TextView actionButton;

  @Bindable
  protected Boolean mSubscribed;

  @Bindable
  protected BannerService.AdModel mAdModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected LayoutAdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, SimpleDraweeView adImage, FrameLayout adContainer, TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.adImage = adImage;
    this.adContainer = adContainer;
    this.actionButton = actionButton;
  }
}
