/*
 * Gives typed access to the mine_profile_fragment layout. Fourteen views with ids are held in
 * public final fields assigned once by the constructor. Six bindable values are kept in protected
 * fields: a login boolean, three models from MineProfileModel, a MemberInfoModel and a click
 * listener. Their setters are abstract and left to the implementing subclass, and the getters
 * return the fields directly. Instances come from the inflate overloads, each of which ends in
 * inflateInternal with the layout id, or from bind on a view inflated from that layout.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.R;

/**
 * Binding for R.layout.mine_profile_fragment; MineProfileFragmentBindingImpl maps the views and keeps the variables.
 */
public abstract class MineProfileFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only by the constructor; the types mix platform widgets with
   * RoundedCornerTextView, FlowLayoutWithFixdCellHeight and SimpleDraweeView, so callers reach
   * each view's own members without casting.
   */
  @NonNull
  public final android.widget.TextView btnBindWx;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight contentNumTags;

  @NonNull
  public final android.widget.LinearLayout layoutProfileMsgPop;

  @NonNull
  public final android.widget.LinearLayout llLogin;

  @NonNull
  public final android.widget.LinearLayout llVipInfo;

  @NonNull
  public final com.torsavex.cylavik.bl.customer.uc.mine.views.RoundedCornerTextView plateCityTv;

  /**
   * Typed as LinearLayout as declared, so LinearLayout members are what callers get.
   */
  @NonNull
  public final android.widget.LinearLayout rlLoginInfo;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvProfileMsgPop;

  @NonNull
  public final com.torsavex.cylavik.bl.customer.uc.mine.views.RoundedCornerTextView tvSelectCity;

  @NonNull
  public final android.widget.TextView tvVipExpireTime;

  /**
   * viewProfileAction and vipIcon share the SimpleDraweeView type, so the constructor's argument
   * order is the only thing that keeps them apart.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView viewProfileAction;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView vipIcon;

  @NonNull
  public final android.widget.ImageView vipService;

  /**
   * A primitive, so before any setter call it holds false rather than null.
   */
  @Bindable
  protected boolean mIsLogin;

  /**
   * Each reference field below stays null until a subclass setter writes it.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.WeixinBindingInfo mBindInfo;

  /**
   * Holds the outer MineProfileModel, while mBindInfo and mLabel hold its nested WeixinBindingInfo
   * and UserLabel types; the fields are independent, so setting one does not set the others.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel mMineProfileModel;

  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.UserLabel mLabel;

  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.model.MemberInfoModel mMemberInfo;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The fourteen view arguments are stored in the listed order. Four are TextView, four are
   * LinearLayout, and two each are RoundedCornerTextView and SimpleDraweeView, so a subclass that
   * swaps two arguments of the same type compiles but binds the wrong views.
   */
  protected MineProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnBindWx,
      com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight contentNumTags,
      android.widget.LinearLayout layoutProfileMsgPop,
      android.widget.LinearLayout llLogin,
      android.widget.LinearLayout llVipInfo,
      com.torsavex.cylavik.bl.customer.uc.mine.views.RoundedCornerTextView plateCityTv,
      android.widget.LinearLayout rlLoginInfo,
      android.widget.TextView tvName,
      android.widget.TextView tvProfileMsgPop,
      com.torsavex.cylavik.bl.customer.uc.mine.views.RoundedCornerTextView tvSelectCity,
      android.widget.TextView tvVipExpireTime,
      com.facebook.drawee.view.SimpleDraweeView viewProfileAction,
      com.facebook.drawee.view.SimpleDraweeView vipIcon,
      android.widget.ImageView vipService) {
    // The base class is built before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBindWx = btnBindWx;
    this.contentNumTags = contentNumTags;
    this.layoutProfileMsgPop = layoutProfileMsgPop;
    this.llLogin = llLogin;
    this.llVipInfo = llVipInfo;
    this.plateCityTv = plateCityTv;
    this.rlLoginInfo = rlLoginInfo;
    this.tvName = tvName;
    this.tvProfileMsgPop = tvProfileMsgPop;
    this.tvSelectCity = tvSelectCity;
    this.tvVipExpireTime = tvVipExpireTime;
    this.viewProfileAction = viewProfileAction;
    this.vipIcon = vipIcon;
    this.vipService = vipService;
  }

  /**
   * The parameter is a primitive boolean, so the implementation always receives true or false; a
   * null Boolean would fail when unboxed at the call site.
   */
  public abstract void setIsLogin(@Nullable boolean isLogin);

  public abstract void setBindInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.WeixinBindingInfo bindInfo);

  /**
   * The setters are abstract, so the bindable fields change only through the implementing
   * subclass.
   */
  public abstract void setMineProfileModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel mineProfileModel);

  public abstract void setLabel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.UserLabel label);

  public abstract void setMemberInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.model.MemberInfoModel memberInfo);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public boolean getIsLogin() {
    // Returns the primitive as stored, which is false if no value has been set.
    return mIsLogin;
  }

  @Nullable
  public com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.WeixinBindingInfo getBindInfo() {
    // Returns the stored reference, not a copy, so changes made through it reach every holder.
    return mBindInfo;
  }

  @Nullable
  public com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel getMineProfileModel() {
    return mMineProfileModel;
  }

  @Nullable
  public com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.UserLabel getLabel() {
    return mLabel;
  }

  @Nullable
  public com.torsavex.cylavik.bl.customer.uc.mine.model.MemberInfoModel getMemberInfo() {
    return mMemberInfo;
  }

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static MineProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reads the default component at call time, so whatever DataBindingUtil holds at that moment
    // is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic argument only types the result; inflateInternal picks the binding class from
    // R.layout.mine_profile_fragment.
    return ViewDataBinding.<MineProfileFragmentBinding>inflateInternal(inflater, R.layout.mine_profile_fragment, root, attachToRoot,
        component);
  }

  @NonNull
  public static MineProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null root with attachToRoot false returns a detached view whose root layout parameters
    // from the XML are dropped.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from mine_profile_fragment, since the binding
    // class follows the layout id.
    return (MineProfileFragmentBinding) bind(component, view, R.layout.mine_profile_fragment);
  }
}
