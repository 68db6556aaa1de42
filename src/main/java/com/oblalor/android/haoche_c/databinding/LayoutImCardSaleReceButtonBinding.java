/*
 * Exposes the twenty-one id'd views of the sale receive-button card as public final fields, some
 * of them custom widget types. It also holds three bindable variables: a click listener, an image
 * URL and a text. Static factories inflate layout_im_card_sale_rece_button or bind a view already
 * inflated from it, and each overload chain ends in ViewDataBinding.inflateInternal or bind. The
 * variables are stored here with plain getters, but their setters are abstract: the subclass
 * writes the field, sets a dirty bit and requests a rebind. Setting a variable changes none of
 * these views, because the subclass's rebind pass writes nothing to them.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_im_card_sale_rece_button; LayoutImCardSaleReceButtonBindingImpl fills the views and variables.
 */
public abstract class LayoutImCardSaleReceButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar barSending;

  @NonNull
  public final com.cylavik.im.ui.base.widget.LoadingImageView dingLoadingLayout;

  @NonNull
  public final android.widget.ImageView forwardIcon;

  @NonNull
  public final android.widget.ImageView ivDingBtn;

  /**
   * Typed as plain View, so a caller must cast it to reach widget-specific methods.
   */
  @NonNull
  public final android.view.View ivQaExchange;

  @NonNull
  public final android.widget.ImageView ivSendState;

  /**
   * SimpleDraweeView loads its image from a URI or controller set by the caller; nothing here sets
   * one.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivTitlePic;

  @NonNull
  public final android.widget.LinearLayout layoutFuncArea;

  /**
   * Shows nothing until the caller sets a layout manager and an adapter; the binding sets neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewQa;

  @NonNull
  public final com.cylavik.im.dealersdk.widget.PendantAvatarView tvPortrait;

  @NonNull
  public final android.widget.TextView tvQaExchange;

  @NonNull
  public final android.widget.TextView tvReceiptAtReadStatus;

  @NonNull
  public final android.widget.TextView tvReceiptReadStatus;

  @NonNull
  public final android.widget.TextView tvRoleLabel;

  @NonNull
  public final android.widget.TextView tvSendtime;

  @NonNull
  public final android.widget.TextView tvTitleLabel;

  @NonNull
  public final android.widget.TextView tvTitleRoleExchange;

  @NonNull
  public final android.widget.TextView tvUsername;

  @NonNull
  public final android.widget.ImageView workStateImg;

  @NonNull
  public final android.widget.LinearLayout workStateLayout;

  @NonNull
  public final android.widget.TextView workStateTv;

  /**
   * Held as given and returned by getClickListener; no code here attaches it to any view.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Typed as Object, so any URL form can be stored; the getter returns it without conversion.
   */
  @Bindable
  protected Object mImageUrl;

  /**
   * Like mImageUrl, stored as Object and returned without conversion; null is allowed.
   */
  @Bindable
  protected Object mText;

  /**
   * Parameter order matches the subclass's slots 1 to 21; a reordering on either side hands views
   * to the wrong fields or fails a cast.
   */
  protected LayoutImCardSaleReceButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar barSending,
      com.cylavik.im.ui.base.widget.LoadingImageView dingLoadingLayout,
      android.widget.ImageView forwardIcon,
      android.widget.ImageView ivDingBtn,
      android.view.View ivQaExchange,
      android.widget.ImageView ivSendState,
      com.facebook.drawee.view.SimpleDraweeView ivTitlePic,
      android.widget.LinearLayout layoutFuncArea,
      androidx.recyclerview.widget.RecyclerView recyclerViewQa,
      com.cylavik.im.dealersdk.widget.PendantAvatarView tvPortrait,
      android.widget.TextView tvQaExchange,
      android.widget.TextView tvReceiptAtReadStatus,
      android.widget.TextView tvReceiptReadStatus,
      android.widget.TextView tvRoleLabel,
      android.widget.TextView tvSendtime,
      android.widget.TextView tvTitleLabel,
      android.widget.TextView tvTitleRoleExchange,
      android.widget.TextView tvUsername,
      android.widget.ImageView workStateImg,
      android.widget.LinearLayout workStateLayout,
      android.widget.TextView workStateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barSending = barSending;
    this.dingLoadingLayout = dingLoadingLayout;
    this.forwardIcon = forwardIcon;
    this.ivDingBtn = ivDingBtn;
    this.ivQaExchange = ivQaExchange;
    this.ivSendState = ivSendState;
    this.ivTitlePic = ivTitlePic;
    this.layoutFuncArea = layoutFuncArea;
    this.recyclerViewQa = recyclerViewQa;
    this.tvPortrait = tvPortrait;
    this.tvQaExchange = tvQaExchange;
    this.tvReceiptAtReadStatus = tvReceiptAtReadStatus;
    this.tvReceiptReadStatus = tvReceiptReadStatus;
    this.tvRoleLabel = tvRoleLabel;
    this.tvSendtime = tvSendtime;
    this.tvTitleLabel = tvTitleLabel;
    this.tvTitleRoleExchange = tvTitleRoleExchange;
    this.tvUsername = tvUsername;
    this.workStateImg = workStateImg;
    this.workStateLayout = workStateLayout;
    this.workStateTv = workStateTv;
  }

  /**
   * The subclass stores the listener, which may be null, and sets dirty bit 0x1.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The subclass stores the value and sets dirty bit 0x2.
   */
  public abstract void setImageUrl(@Nullable Object imageUrl);

  @Nullable
  public Object getImageUrl() {
    return mImageUrl;
  }

  /**
   * The subclass stores the value and sets dirty bit 0x4.
   */
  public abstract void setText(@Nullable Object text);

  @Nullable
  public Object getText() {
    return mText;
  }

  @NonNull
  public static LayoutImCardSaleReceButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImCardSaleReceButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When a parent is given it supplies layout params; attachToRoot decides whether the card is
    // also added to it.
    return ViewDataBinding.<LayoutImCardSaleReceButtonBinding>inflateInternal(inflater, R.layout.layout_im_card_sale_rece_button, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutImCardSaleReceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImCardSaleReceButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the card comes back detached and must be added by the caller.
    return ViewDataBinding.<LayoutImCardSaleReceButtonBinding>inflateInternal(inflater, R.layout.layout_im_card_sale_rece_button, null, false,
        component);
  }

  public static LayoutImCardSaleReceButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImCardSaleReceButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base resolves for layout_im_card_sale_rece_button.
    return (LayoutImCardSaleReceButtonBinding) bind(component, view, R.layout.layout_im_card_sale_rece_button);
  }
}
