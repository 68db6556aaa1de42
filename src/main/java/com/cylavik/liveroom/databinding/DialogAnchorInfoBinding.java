/*
 * Gives typed, final access to the anchor dialog's views and to three bindable variables: anchor
 * info, seller QR code and a click listener. The protected constructor receives the views once
 * from the concrete binding. The setters are abstract, so that subclass stores each value and
 * schedules the rebind, while the getters only return the stored field.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.video.LiveAnchorInfo;
import com.oblalor.android.network.model.video.SellerQrCodeModel;
import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.dialog_anchor_info: the anchor's info dialog with the seller's QR code,
 * the anchor's WeChat id and close/copy buttons.
 */
public abstract class DialogAnchorInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final SimpleDraweeView sdvQrCode;

  @NonNull
  public final TextView tvAnchorWeixin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable fields stay null until their setter runs, so every getter returns null before the
   * first set.
   */
  @Bindable
  protected LiveAnchorInfo mAnchorInfo;

  /**
   * This SellerQrCodeModel comes from the oblalor network package, a different class from the
   * liveroom model of the same simple name that MApi.getLiveSellerQrCode returns.
   */
  @Bindable
  protected SellerQrCodeModel mSellerQrCode;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the views arrive
   * in the parameter order declared here.
   */
  protected DialogAnchorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivCopy, ImageView ivLoading, ImageView ivPlaceholder,
      RelativeLayout layoutTitle, SimpleDraweeView sdvQrCode, TextView tvAnchorWeixin,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.ivLoading = ivLoading;
    this.ivPlaceholder = ivPlaceholder;
    this.layoutTitle = layoutTitle;
    this.sdvQrCode = sdvQrCode;
    this.tvAnchorWeixin = tvAnchorWeixin;
    this.tvTitle = tvTitle;
  }

  public abstract void setAnchorInfo(@Nullable LiveAnchorInfo anchorInfo);

  @Nullable
  public LiveAnchorInfo getAnchorInfo() {
    return mAnchorInfo;
  }

  public abstract void setSellerQrCode(@Nullable SellerQrCodeModel sellerQrCode);

  @Nullable
  public SellerQrCodeModel getSellerQrCode() {
    return mSellerQrCode;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogAnchorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component supplies the DataBindingComponent used by custom binding adapters. The cast holds
   * because inflateInternal builds the binding registered for dialog_anchor_info.
   */
  @NonNull
  @Deprecated
  public static DialogAnchorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogAnchorInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_anchor_info, root, attachToRoot, component);
  }
}
