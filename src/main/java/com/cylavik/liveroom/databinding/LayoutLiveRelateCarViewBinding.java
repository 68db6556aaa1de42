/*
 * Exposes the related-car layout's forty-seven view references of many kinds and six bindable
 * variables. The variables are a single car, the car list, a click listener, an expanded flag, a
 * show-action value and a text. A concrete subclass passes every view to the protected constructor
 * in parameter order and implements the six abstract setters; the getters only return the stored
 * fields. Callers obtain a binding by inflating R.layout.layout_live_relate_car_view or by binding
 * an existing view, both through ViewDataBinding.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.layout_live_relate_car_view; LayoutLiveRelateCarViewBindingImpl fills the views and variables.
 */
public abstract class LayoutLiveRelateCarViewBinding extends ViewDataBinding {
  /**
   * Several views are typed only as View, so callers must cast before using widget-specific
   * methods, and a wrong cast fails at run time.
   */
  @NonNull
  public final android.view.View actionLayout;

  @NonNull
  public final android.view.View badgeIcon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView carRecyclerView;

  @NonNull
  public final android.view.View countView;

  @NonNull
  public final android.widget.RelativeLayout dayListLl;

  @NonNull
  public final android.view.View dayTv;

  @NonNull
  public final android.view.View dividerTop;

  @NonNull
  public final android.view.View durationView;

  @NonNull
  public final android.view.View emptyLayout;

  @NonNull
  public final com.torsavex.awesome.socialize.view.CircleImageView icon;

  @NonNull
  public final android.widget.TextView iconIv;

  /**
   * imIcon is a Fresco SimpleDraweeView, so its image is set through the Drawee API, for example
   * by URI, rather than with a bitmap.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imIcon;

  @NonNull
  public final android.view.View infoLayout;

  /**
   * ivAfterSaleItemIcon and tvAfterSaleItemTxt use card widget types from the
   * com.cylavik.im.dealersdk package, not platform widgets.
   */
  @NonNull
  public final com.cylavik.im.dealersdk.widget.card.CardImageView ivAfterSaleItemIcon;

  @NonNull
  public final android.widget.ImageView ivBankJump;

  @NonNull
  public final android.widget.ImageView ivChannel;

  @NonNull
  public final android.widget.ImageView ivChannelSelect;

  @NonNull
  public final android.widget.ImageView ivNotice;

  @NonNull
  public final android.widget.ImageView ivRecommend;

  /**
   * layoutMain, llAction and selectTimeLl are LinearLayouts and dayListLl is a RelativeLayout.
   * Child views added to them in code need the layout parameter type of that parent.
   */
  @NonNull
  public final android.widget.LinearLayout layoutMain;

  @NonNull
  public final android.view.View lineLeft;

  @NonNull
  public final android.view.View lineRight;

  @NonNull
  public final android.widget.LinearLayout llAction;

  @NonNull
  public final android.widget.TextView moreButton;

  @NonNull
  public final android.view.View priceView;

  @NonNull
  public final android.view.View refreshLayout;

  @NonNull
  public final android.widget.LinearLayout selectTimeLl;

  @NonNull
  public final android.widget.TextView statusView;

  @NonNull
  public final android.widget.TextView timeDesTv;

  @NonNull
  public final android.widget.TextView timeTv;

  @NonNull
  public final android.widget.TextView tv;

  @NonNull
  public final com.cylavik.im.dealersdk.widget.card.CardTextView tvAfterSaleItemTxt;

  @NonNull
  public final android.widget.TextView tvAuthor;

  /**
   * tvChanel, tvChanelSlogan and tvChannelSlogan are separate public fields, each with its own
   * constructor argument. Renaming or merging any of them changes what callers compile against.
   */
  @NonNull
  public final android.widget.TextView tvChanel;

  @NonNull
  public final android.widget.TextView tvChanelSlogan;

  @NonNull
  public final android.widget.TextView tvChannelSlogan;

  @NonNull
  public final android.widget.TextView tvDeviceBond;

  @NonNull
  public final android.widget.TextView tvDeviceMac;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.TextView tvDeviceRssi;

  @NonNull
  public final android.view.View tvDivider;

  @NonNull
  public final android.widget.TextView tvEachAmount;

  @NonNull
  public final android.widget.TextView tvInterestFree;

  @NonNull
  public final android.widget.TextView tvItem;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Bindable fields get BR ids. mCar holds one RelativeLiveCar while mCarList holds the whole
   * LiveRelatedCarListModel, and the two are set independently.
   */
  @Bindable
  protected com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar mCar;

  @Bindable
  protected com.oblalor.android.network.model.video.LiveRelatedCarListModel mCarList;

  /**
   * mClickListener and mShowAction are typed Object, so the setters accept any value and the
   * getters return it without a cast.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * A primitive boolean, so it starts false and cannot be null; setExpanded takes a boolean and
   * getExpanded returns it as is.
   */
  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected Object mShowAction;

  /**
   * Null until setText runs, like the other object-typed variables.
   */
  @Bindable
  protected String mText;

  /**
   * Each parameter goes to the final field of the same name. A caller that swaps two arguments of
   * the same type, for example two TextViews, still compiles but exposes the wrong view under each
   * name. _localFieldCount goes to the base class unchanged.
   */
  protected LayoutLiveRelateCarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View actionLayout,
      android.view.View badgeIcon,
      androidx.recyclerview.widget.RecyclerView carRecyclerView,
      android.view.View countView,
      android.widget.RelativeLayout dayListLl,
      android.view.View dayTv,
      android.view.View dividerTop,
      android.view.View durationView,
      android.view.View emptyLayout,
      com.torsavex.awesome.socialize.view.CircleImageView icon,
      android.widget.TextView iconIv,
      com.facebook.drawee.view.SimpleDraweeView imIcon,
      android.view.View infoLayout,
      com.cylavik.im.dealersdk.widget.card.CardImageView ivAfterSaleItemIcon,
      android.widget.ImageView ivBankJump,
      android.widget.ImageView ivChannel,
      android.widget.ImageView ivChannelSelect,
      android.widget.ImageView ivNotice,
      android.widget.ImageView ivRecommend,
      android.widget.LinearLayout layoutMain,
      android.view.View lineLeft,
      android.view.View lineRight,
      android.widget.LinearLayout llAction,
      android.widget.TextView moreButton,
      android.view.View priceView,
      android.view.View refreshLayout,
      android.widget.LinearLayout selectTimeLl,
      android.widget.TextView statusView,
      android.widget.TextView timeDesTv,
      android.widget.TextView timeTv,
      android.widget.TextView tv,
      com.cylavik.im.dealersdk.widget.card.CardTextView tvAfterSaleItemTxt,
      android.widget.TextView tvAuthor,
      android.widget.TextView tvChanel,
      android.widget.TextView tvChanelSlogan,
      android.widget.TextView tvChannelSlogan,
      android.widget.TextView tvDeviceBond,
      android.widget.TextView tvDeviceMac,
      android.widget.TextView tvDeviceName,
      android.widget.TextView tvDeviceRssi,
      android.view.View tvDivider,
      android.widget.TextView tvEachAmount,
      android.widget.TextView tvInterestFree,
      android.widget.TextView tvItem,
      android.widget.TextView tvMessage,
      android.widget.TextView tvTime,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.badgeIcon = badgeIcon;
    this.carRecyclerView = carRecyclerView;
    this.countView = countView;
    this.dayListLl = dayListLl;
    this.dayTv = dayTv;
    this.dividerTop = dividerTop;
    this.durationView = durationView;
    this.emptyLayout = emptyLayout;
    this.icon = icon;
    this.iconIv = iconIv;
    this.imIcon = imIcon;
    this.infoLayout = infoLayout;
    this.ivAfterSaleItemIcon = ivAfterSaleItemIcon;
    this.ivBankJump = ivBankJump;
    this.ivChannel = ivChannel;
    this.ivChannelSelect = ivChannelSelect;
    this.ivNotice = ivNotice;
    this.ivRecommend = ivRecommend;
    this.layoutMain = layoutMain;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.llAction = llAction;
    this.moreButton = moreButton;
    this.priceView = priceView;
    this.refreshLayout = refreshLayout;
    this.selectTimeLl = selectTimeLl;
    this.statusView = statusView;
    this.timeDesTv = timeDesTv;
    this.timeTv = timeTv;
    this.tv = tv;
    this.tvAfterSaleItemTxt = tvAfterSaleItemTxt;
    this.tvAuthor = tvAuthor;
    this.tvChanel = tvChanel;
    this.tvChanelSlogan = tvChanelSlogan;
    this.tvChannelSlogan = tvChannelSlogan;
    this.tvDeviceBond = tvDeviceBond;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceRssi = tvDeviceRssi;
    this.tvDivider = tvDivider;
    this.tvEachAmount = tvEachAmount;
    this.tvInterestFree = tvInterestFree;
    this.tvItem = tvItem;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setCar(@Nullable com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar car);

  @Nullable
  public com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar getCar() {
    return mCar;
  }

  public abstract void setCarList(@Nullable com.oblalor.android.network.model.video.LiveRelatedCarListModel carList);

  @Nullable
  public com.oblalor.android.network.model.video.LiveRelatedCarListModel getCarList() {
    return mCarList;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  /**
   * The abstract setters are implemented by the subclass. The getters here return whatever the
   * fields currently hold.
   */
  public abstract void setExpanded(boolean expanded);

  public boolean getExpanded() {
    return mExpanded;
  }

  public abstract void setShowAction(@Nullable Object showAction);

  @Nullable
  public Object getShowAction() {
    return mShowAction;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static LayoutLiveRelateCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Goes through the four-argument overload with DataBindingUtil's default component, which is
    // null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLiveRelateCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic call lets inflateInternal return the binding type directly, without the explicit
    // cast used by bind.
    return ViewDataBinding.<LayoutLiveRelateCarViewBinding>inflateInternal(inflater, R.layout.layout_live_relate_car_view, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutLiveRelateCarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a parent's layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLiveRelateCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutLiveRelateCarViewBinding>inflateInternal(inflater, R.layout.layout_live_relate_car_view, null, false,
        component);
  }

  /**
   * Wraps an already inflated view using the default component. The view must come from this
   * layout, because bind picks the binding class by the layout id.
   */
  public static LayoutLiveRelateCarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLiveRelateCarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because bind returns a general ViewDataBinding.
    return (LayoutLiveRelateCarViewBinding) bind(component, view, R.layout.layout_live_relate_car_view);
  }
}
