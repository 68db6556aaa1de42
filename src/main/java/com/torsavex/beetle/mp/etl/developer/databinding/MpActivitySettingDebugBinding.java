/*
 * Declares the typed holder for the debug settings screen. It exposes many text entries, two
 * linear layouts, a frame container and the nested title binding, and keeps a bindable click
 * listener plus five bindable booleans. Concrete subclasses receive every view already resolved
 * through the constructor and must implement setDebugMode and setOnClickListener, while the other
 * four booleans have no abstract setter declared here. Every view field is final and marked
 * non-null, so each must be present in the layout a subclass maps.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MpActivitySettingDebugBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioFloat;

  @NonNull
  public final TextView audioRestore;

  @NonNull
  public final TextView clearCache;

  @NonNull
  public final TextView cookieInfo;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final TextView driverIm;

  @NonNull
  public final TextView driverRouter;

  @NonNull
  public final TextView environmentSetting;

  @NonNull
  public final TextView exit;

  @NonNull
  public final TextView getDeviceInfo;

  @NonNull
  public final TextView grabeData;

  /**
   * Typed as a LinearLayout rather than a TextView, so it can hold further views of its own.
   */
  @NonNull
  public final LinearLayout llPrivate;

  /**
   * Also typed as a LinearLayout, unlike the text entries around it.
   */
  @NonNull
  public final LinearLayout llPublic;

  @NonNull
  public final TextView ocrInfo;

  @NonNull
  public final TextView openTab;

  @NonNull
  public final TextView openWebview;

  @NonNull
  public final TextView pingTool;

  @NonNull
  public final TextView pushRefreshWeb;

  @NonNull
  public final TextView rnHalfDialog;

  @NonNull
  public final TextView rnInfo;

  @NonNull
  public final TextView saasSdk;

  @NonNull
  public final TextView showNotification;

  @NonNull
  public final TextView showPushDialog;

  /**
   * A FrameLayout, so content can be placed into it after binding.
   */
  @NonNull
  public final FrameLayout subContainer;

  /**
   * The included title layout's binding; its views are reached through this field rather than
   * directly.
   */
  @NonNull
  public final MpDebugPageTitleLayoutBinding title;

  @NonNull
  public final TextView tvFlutterBoost;

  @NonNull
  public final TextView tvOpenInnerDebug;

  @NonNull
  public final TextView webDebug;

  @NonNull
  public final TextView wxworkShare;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each boolean starts as false until a subclass assigns it.
   */
  @Bindable
  protected boolean mPrivateMode;

  @Bindable
  protected boolean mPublicMode;

  @Bindable
  protected boolean mDebugMode;

  @Bindable
  protected boolean mOpenTracking;

  @Bindable
  protected boolean mOpenDidi;

  /**
   * Views arrive in the same alphabetical order as the fields, after the three base arguments.
   * Because most share the TextView type, swapping two of them would still compile and would
   * silently bind the wrong view.
   */
  protected MpActivitySettingDebugBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView audioFloat, TextView audioRestore, TextView clearCache,
      TextView cookieInfo, TextView deviceInfo, TextView driverIm, TextView driverRouter,
      TextView environmentSetting, TextView exit, TextView getDeviceInfo, TextView grabeData,
      LinearLayout llPrivate, LinearLayout llPublic, TextView ocrInfo, TextView openTab,
      TextView openWebview, TextView pingTool, TextView pushRefreshWeb, TextView rnHalfDialog,
      TextView rnInfo, TextView saasSdk, TextView showNotification, TextView showPushDialog,
      FrameLayout subContainer, MpDebugPageTitleLayoutBinding title, TextView tvFlutterBoost,
      TextView tvOpenInnerDebug, TextView webDebug, TextView wxworkShare) {
    // The base binding gets the component, root and observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioFloat = audioFloat;
    this.audioRestore = audioRestore;
    this.clearCache = clearCache;
    this.cookieInfo = cookieInfo;
    this.deviceInfo = deviceInfo;
    this.driverIm = driverIm;
    this.driverRouter = driverRouter;
    this.environmentSetting = environmentSetting;
    this.exit = exit;
    this.getDeviceInfo = getDeviceInfo;
    this.grabeData = grabeData;
    this.llPrivate = llPrivate;
    this.llPublic = llPublic;
    this.ocrInfo = ocrInfo;
    this.openTab = openTab;
    this.openWebview = openWebview;
    this.pingTool = pingTool;
    this.pushRefreshWeb = pushRefreshWeb;
    this.rnHalfDialog = rnHalfDialog;
    this.rnInfo = rnInfo;
    this.saasSdk = saasSdk;
    this.showNotification = showNotification;
    this.showPushDialog = showPushDialog;
    this.subContainer = subContainer;
    this.title = title;
    this.tvFlutterBoost = tvFlutterBoost;
    this.tvOpenInnerDebug = tvOpenInnerDebug;
    this.webDebug = webDebug;
    this.wxworkShare = wxworkShare;
  }

  /**
   * Abstract, so each concrete binding decides how a new debug mode value is stored and applied.
   */
  public abstract void setDebugMode(boolean debugMode);

  /**
   * The other setter that a subclass must provide, for the shared click listener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

}
