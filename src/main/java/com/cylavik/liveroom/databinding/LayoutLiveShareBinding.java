/*
 * Exposes the share-card layout's thirteen views as final fields, plus one bindable click
 * listener. The subclass constructor hands the views over once, so each field refers to the same
 * view for the binding's life. Callers get a binding through the static inflate or bind methods,
 * which all resolve R.layout.layout_live_share through the library. The listener is then set
 * through setClickListener.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.layout_live_share, the live room share card dialog;
 * LayoutLiveShareBindingImpl fills the views and the click listener.
 */
public abstract class LayoutLiveShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSaveShare;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout shareContent;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final SimpleDraweeView logoImage;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayout closeContainer;

  @NonNull
  public final LinearLayout shareOuter;

  @NonNull
  public final LinearLayout shareTitleContainer;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Written by the subclass's setClickListener; getClickListener returns null until a listener is
   * set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The views are stored in the order of the parameter list. Many parameters share a type, so
   * passing them in another order still compiles but would, for example, bind titleText to the
   * subtitle view.
   */
  protected LayoutLiveShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSaveShare, ImageView close, RelativeLayout shareContent,
      SimpleDraweeView coverImage, SimpleDraweeView logoImage, ImageView qrCodeImage,
      LinearLayout closeContainer, LinearLayout shareOuter, LinearLayout shareTitleContainer,
      TextView infoText, TextView titleText, TextView subtitleText, TextView tvShareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveShare = btnSaveShare;
    this.close = close;
    this.shareContent = shareContent;
    this.coverImage = coverImage;
    this.logoImage = logoImage;
    this.qrCodeImage = qrCodeImage;
    this.closeContainer = closeContainer;
    this.shareOuter = shareOuter;
    this.shareTitleContainer = shareTitleContainer;
    this.infoText = infoText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvShareTitle = tvShareTitle;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static LayoutLiveShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shorthand for the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLiveShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, and the returned binding still
    // refers to the layout's own root view.
    return ViewDataBinding.<LayoutLiveShareBinding>inflateInternal(inflater, R.layout.layout_live_share, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutLiveShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLiveShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the layout's root gets no layout params from a
    // parent and the caller adds the view where needed.
    return ViewDataBinding.<LayoutLiveShareBinding>inflateInternal(inflater, R.layout.layout_live_share, null, false,
        component);
  }

  public static LayoutLiveShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLiveShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_live_share; the cast holds because the
    // library builds the binding for this layout id.
    return (LayoutLiveShareBinding) bind(component, view, R.layout.layout_live_share);
  }
}
