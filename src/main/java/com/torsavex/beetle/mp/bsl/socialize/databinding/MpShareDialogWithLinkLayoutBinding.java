/*
 * Exposes the views of mp_share_dialog_with_link_layout as typed final fields, and gives static
 * ways to inflate that layout or wrap an inflated view. It holds the same views as
 * MpShareDialogLayoutNewBinding plus llShareLink and tvShareCancle, so the two types are not
 * interchangeable even where field names match. Inflate overloads without a component fill in
 * DataBindingUtil's default component before calling ViewDataBinding.inflateInternal.
 * MpShareDialogWithLinkLayoutBindingImpl supplies the views to the protected constructor, which
 * stores them.
 */
package com.torsavex.beetle.mp.bsl.socialize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.bsl.socialize.R;

/**
 * Binding for R.layout.mp_share_dialog_with_link_layout; MpShareDialogWithLinkLayoutBindingImpl fills the views.
 */
public abstract class MpShareDialogWithLinkLayoutBinding extends ViewDataBinding {
  /**
   * Each field is final and is assigned once in the constructor from the view found under its id;
   * none is reassigned after that.
   */
  @NonNull
  public final android.widget.TextView tvAuthor;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.ImageView ivNotice;

  @NonNull
  public final android.view.View llShareWechat;

  @NonNull
  public final android.view.View llShareFriendsCircle;

  /**
   * The link-share target, which the layout without a link lacks. Like the other share targets it
   * is typed as View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View llShareLink;

  @NonNull
  public final android.view.View shareClose;

  /**
   * tvShareCancle keeps its spelling in both the field and its id. It is declared as View, not
   * TextView, so setting text on it needs a cast.
   */
  @NonNull
  public final android.view.View tvShareCancle;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.TextView tvDeviceMac;

  @NonNull
  public final android.widget.TextView tvDeviceBond;

  @NonNull
  public final android.widget.TextView tvDeviceRssi;

  @NonNull
  public final android.widget.ImageView ivChannel;

  @NonNull
  public final android.widget.ImageView ivRecommend;

  @NonNull
  public final android.widget.ImageView ivBankJump;

  @NonNull
  public final android.widget.TextView tvChanel;

  /**
   * tvChanel, tvChannelSlogan and tvChanelSlogan name three different views, and the spelling
   * picks which one.
   */
  @NonNull
  public final android.widget.TextView tvChannelSlogan;

  @NonNull
  public final android.widget.ImageView ivChannelSelect;

  @NonNull
  public final android.widget.TextView tvChanelSlogan;

  @NonNull
  public final android.widget.TextView tvEachAmount;

  @NonNull
  public final android.widget.TextView tvInterestFree;

  @NonNull
  public final android.widget.TextView tvItem;

  /**
   * The views typed with classes from the socialize, drawee and dealersdk packages need those
   * classes present wherever this binding is loaded.
   */
  @NonNull
  public final com.torsavex.awesome.socialize.view.CircleImageView icon;

  @NonNull
  public final android.widget.TextView tv;

  @NonNull
  public final android.widget.LinearLayout llAction;

  @NonNull
  public final android.widget.TextView timeTv;

  @NonNull
  public final android.widget.TextView timeDesTv;

  @NonNull
  public final android.widget.LinearLayout selectTimeLl;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imIcon;

  @NonNull
  public final android.widget.LinearLayout layoutMain;

  @NonNull
  public final android.view.View tvDivider;

  @NonNull
  public final android.view.View dayTv;

  @NonNull
  public final android.widget.TextView iconIv;

  @NonNull
  public final android.widget.RelativeLayout dayListLl;

  @NonNull
  public final com.cylavik.im.dealersdk.widget.card.CardImageView ivAfterSaleItemIcon;

  @NonNull
  public final com.cylavik.im.dealersdk.widget.card.CardTextView tvAfterSaleItemTxt;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Parameters are positional and must follow the order the subclass uses. Adding a view means
   * changing this list, the field list and the subclass's casts together.
   */
  protected MpShareDialogWithLinkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAuthor,
      android.widget.TextView tvMessage,
      android.widget.ImageView ivNotice,
      android.view.View llShareWechat,
      android.view.View llShareFriendsCircle,
      android.view.View llShareLink,
      android.view.View shareClose,
      android.view.View tvShareCancle,
      android.widget.TextView tvDeviceName,
      android.widget.TextView tvDeviceMac,
      android.widget.TextView tvDeviceBond,
      android.widget.TextView tvDeviceRssi,
      android.widget.ImageView ivChannel,
      android.widget.ImageView ivRecommend,
      android.widget.ImageView ivBankJump,
      android.widget.TextView tvChanel,
      android.widget.TextView tvChannelSlogan,
      android.widget.ImageView ivChannelSelect,
      android.widget.TextView tvChanelSlogan,
      android.widget.TextView tvEachAmount,
      android.widget.TextView tvInterestFree,
      android.widget.TextView tvItem,
      com.torsavex.awesome.socialize.view.CircleImageView icon,
      android.widget.TextView tv,
      android.widget.LinearLayout llAction,
      android.widget.TextView timeTv,
      android.widget.TextView timeDesTv,
      android.widget.LinearLayout selectTimeLl,
      android.widget.TextView tvTitle,
      com.facebook.drawee.view.SimpleDraweeView imIcon,
      android.widget.LinearLayout layoutMain,
      android.view.View tvDivider,
      android.view.View dayTv,
      android.widget.TextView iconIv,
      android.widget.RelativeLayout dayListLl,
      com.cylavik.im.dealersdk.widget.card.CardImageView ivAfterSaleItemIcon,
      com.cylavik.im.dealersdk.widget.card.CardTextView tvAfterSaleItemTxt,
      android.widget.TextView tvTime) {
    // ViewDataBinding receives the component, the root and the count of observed fields; the views
    // are stored after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAuthor = tvAuthor;
    this.tvMessage = tvMessage;
    this.ivNotice = ivNotice;
    this.llShareWechat = llShareWechat;
    this.llShareFriendsCircle = llShareFriendsCircle;
    this.llShareLink = llShareLink;
    this.shareClose = shareClose;
    this.tvShareCancle = tvShareCancle;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceBond = tvDeviceBond;
    this.tvDeviceRssi = tvDeviceRssi;
    this.ivChannel = ivChannel;
    this.ivRecommend = ivRecommend;
    this.ivBankJump = ivBankJump;
    this.tvChanel = tvChanel;
    this.tvChannelSlogan = tvChannelSlogan;
    this.ivChannelSelect = ivChannelSelect;
    this.tvChanelSlogan = tvChanelSlogan;
    this.tvEachAmount = tvEachAmount;
    this.tvInterestFree = tvInterestFree;
    this.tvItem = tvItem;
    this.icon = icon;
    this.tv = tv;
    this.llAction = llAction;
    this.timeTv = timeTv;
    this.timeDesTv = timeDesTv;
    this.selectTimeLl = selectTimeLl;
    this.tvTitle = tvTitle;
    this.imIcon = imIcon;
    this.layoutMain = layoutMain;
    this.tvDivider = tvDivider;
    this.dayTv = dayTv;
    this.iconIv = iconIv;
    this.dayListLl = dayListLl;
    this.ivAfterSaleItemIcon = ivAfterSaleItemIcon;
    this.tvAfterSaleItemTxt = tvAfterSaleItemTxt;
    this.tvTime = tvTime;
  }

  /**
   * Inflates into parent with the default component; attachToRoot decides whether the new root is
   * added to parent right away.
   */
  @NonNull
  public static MpShareDialogWithLinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MpShareDialogWithLinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by this layout's id and returns the binding the library created for it, typed as
    // this class.
    return ViewDataBinding.<MpShareDialogWithLinkLayoutBinding>inflateInternal(inflater, R.layout.mp_share_dialog_with_link_layout, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must place getRoot() itself.
   */
  @NonNull
  public static MpShareDialogWithLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MpShareDialogWithLinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater builds no layout params for the root, so the root's
    // layout_ sizes are ignored until it is added somewhere.
    return ViewDataBinding.<MpShareDialogWithLinkLayoutBinding>inflateInternal(inflater, R.layout.mp_share_dialog_with_link_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static MpShareDialogWithLinkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MpShareDialogWithLinkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated mp_share_dialog_with_link_layout; a view from the
    // layout without a link does not give this type.
    return (MpShareDialogWithLinkLayoutBinding) bind(component, view, R.layout.mp_share_dialog_with_link_layout);
  }
}
