/*
 * Holds direct references to the views of R.layout.privacy_permission_activity, the nested binding
 * of the included title layout, and two bindable variables. The protected constructor receives the
 * views from the concrete binding in its parameter order and only assigns them to final fields, so
 * each field keeps one view for the binding's lifetime. Callers get an instance through inflate or
 * bind, which pass the layout id to ViewDataBinding. The setters are abstract so the concrete
 * class can mark its dirty bits, while the getters return the stored values, which are null until
 * set.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.shell.R;
import com.torsavex.cylavik.app.shell.privacy.UserContactAuthOptionModel;

/**
 * The privacy permission screen: one apply/details row pair per system permission, the
 * recommendation, sharing and contact-auth rows, and the logout row, under the included title.
 */
public abstract class PrivacyPermissionActivityBinding extends ViewDataBinding {
  /**
   * This divider is a plain View, so through this field it can only be shown, hidden or laid out
   * unless it is cast.
   */
  @NonNull
  public final View dividerLogoutAccount;

  @NonNull
  public final ImageView ivAuthInfo;

  @NonNull
  public final ImageView ivRecommendCars;

  @NonNull
  public final ImageView ivShareInfo;

  @NonNull
  public final LinearLayout layoutAuthInfo;

  @NonNull
  public final LinearLayout layoutLogoutAccount;

  @NonNull
  public final LinearLayout layoutRecommendCars;

  @NonNull
  public final LinearLayout layoutShareInfo;

  /**
   * The apply views are TextViews and their matching details views are LinearLayouts. The logout
   * entry has an apply view but no details view, and the recommend entry has a details view but no
   * apply view.
   */
  @NonNull
  public final TextView settingApplyAlbum;

  @NonNull
  public final TextView settingApplyCamera;

  @NonNull
  public final TextView settingApplyLocation;

  @NonNull
  public final TextView settingApplyLogout;

  @NonNull
  public final TextView settingApplyMicrophone;

  @NonNull
  public final TextView settingApplyNotifaction;

  @NonNull
  public final TextView settingApplyPhoneState;

  @NonNull
  public final LinearLayout settingDetailsAlbum;

  @NonNull
  public final LinearLayout settingDetailsCamera;

  @NonNull
  public final LinearLayout settingDetailsLocation;

  @NonNull
  public final LinearLayout settingDetailsMicrophone;

  @NonNull
  public final LinearLayout settingDetailsNotifaction;

  @NonNull
  public final LinearLayout settingDetailsPhoneState;

  @NonNull
  public final LinearLayout settingDetailsRecommend;

  /**
   * This is a nested binding rather than a view, so the title's own views are reached through its
   * fields.
   */
  @NonNull
  public final PrivacyPermissionTitleBinding title;

  @NonNull
  public final View userAuthDivider;

  /**
   * This stays null until setUserContactAuthOptionModel is called, and the getter returns it as it
   * is.
   */
  @Bindable
  protected UserContactAuthOptionModel mUserContactAuthOptionModel;

  /**
   * The field is named mClickListener, but its getter and setter are named OnClickListener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks, and it is
   * passed unchanged to ViewDataBinding.
   */
  protected PrivacyPermissionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLogoutAccount,
      ImageView ivAuthInfo,
      ImageView ivRecommendCars,
      ImageView ivShareInfo,
      LinearLayout layoutAuthInfo,
      LinearLayout layoutLogoutAccount,
      LinearLayout layoutRecommendCars,
      LinearLayout layoutShareInfo,
      TextView settingApplyAlbum,
      TextView settingApplyCamera,
      TextView settingApplyLocation,
      TextView settingApplyLogout,
      TextView settingApplyMicrophone,
      TextView settingApplyNotifaction,
      TextView settingApplyPhoneState,
      LinearLayout settingDetailsAlbum,
      LinearLayout settingDetailsCamera,
      LinearLayout settingDetailsLocation,
      LinearLayout settingDetailsMicrophone,
      LinearLayout settingDetailsNotifaction,
      LinearLayout settingDetailsPhoneState,
      LinearLayout settingDetailsRecommend,
      PrivacyPermissionTitleBinding title,
      View userAuthDivider) {
    // The superclass has to be set up before the view fields are assigned, since Java requires the
    // super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLogoutAccount = dividerLogoutAccount;
    this.ivAuthInfo = ivAuthInfo;
    this.ivRecommendCars = ivRecommendCars;
    this.ivShareInfo = ivShareInfo;
    this.layoutAuthInfo = layoutAuthInfo;
    this.layoutLogoutAccount = layoutLogoutAccount;
    this.layoutRecommendCars = layoutRecommendCars;
    this.layoutShareInfo = layoutShareInfo;
    this.settingApplyAlbum = settingApplyAlbum;
    this.settingApplyCamera = settingApplyCamera;
    this.settingApplyLocation = settingApplyLocation;
    this.settingApplyLogout = settingApplyLogout;
    this.settingApplyMicrophone = settingApplyMicrophone;
    this.settingApplyNotifaction = settingApplyNotifaction;
    this.settingApplyPhoneState = settingApplyPhoneState;
    this.settingDetailsAlbum = settingDetailsAlbum;
    this.settingDetailsCamera = settingDetailsCamera;
    this.settingDetailsLocation = settingDetailsLocation;
    this.settingDetailsMicrophone = settingDetailsMicrophone;
    this.settingDetailsNotifaction = settingDetailsNotifaction;
    this.settingDetailsPhoneState = settingDetailsPhoneState;
    this.settingDetailsRecommend = settingDetailsRecommend;
    this.title = title;
    this.userAuthDivider = userAuthDivider;
  }

  /**
   * Only the stored field is visible here. Whether views update depends on the concrete setter
   * requesting a rebind.
   */
  public abstract void setUserContactAuthOptionModel(@Nullable UserContactAuthOptionModel userContactAuthOptionModel);

  @Nullable
  public UserContactAuthOptionModel getUserContactAuthOptionModel() {
    return mUserContactAuthOptionModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mClickListener;
  }

  @NonNull
  public static PrivacyPermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component, and the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyPermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root, and root may also supply its
    // layout parameters.
    return ViewDataBinding.<PrivacyPermissionActivityBinding>inflateInternal(inflater, R.layout.privacy_permission_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyPermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyPermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false leave the inflated screen detached, so the caller must add it to a
    // parent or set it as content.
    return ViewDataBinding.<PrivacyPermissionActivityBinding>inflateInternal(inflater, R.layout.privacy_permission_activity, null, false, component);
  }

  public static PrivacyPermissionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyPermissionActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from privacy_permission_activity, because the result is
    // cast to this class.
    return (PrivacyPermissionActivityBinding)bind(component, view, R.layout.privacy_permission_activity);
  }
}
