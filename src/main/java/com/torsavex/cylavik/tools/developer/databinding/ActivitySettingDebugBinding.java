/*
 * Holds typed, final references to the views of the activity_setting_debug layout and the five
 * bindable variables a subclass binds to them: one shared click listener and four switch states.
 * The constructor takes every view already resolved from the inflated layout, stores it, and links
 * the included title layout as a contained binding. The static inflate and bind methods reach the
 * concrete binding through ViewDataBinding, either inflating the layout or wrapping an existing
 * view. Setters are abstract so the subclass can mark dirty state and schedule a rebind, while
 * getters read the protected fields directly.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.tools.developer.R;
import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding for R.layout.activity_setting_debug; ActivitySettingDebugBindingImpl fills the views and variables.
 */
public abstract class ActivitySettingDebugBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the value the subclass passes,
   * so it keeps pointing at the same view for the life of the binding.
   */
  @NonNull
  public final android.widget.TextView aiDebugPage;

  @NonNull
  public final android.widget.TextView environmentSetting;

  @NonNull
  public final android.widget.TextView halfCarDetailDialog;

  @NonNull
  public final android.widget.TextView imChatDialog;

  @NonNull
  public final android.widget.TextView imCtrlDialog;

  @NonNull
  public final android.widget.TextView rnDebug;

  @NonNull
  public final android.widget.TextView rnHalfDialog;

  /**
   * Typed as FrameLayout, the one view here that is a container rather than a TextView.
   */
  @NonNull
  public final android.widget.FrameLayout subContainer;

  /**
   * Not a view but the binding of the included title layout, so its own views and variables are
   * reached through it.
   */
  @NonNull
  public final DebugPageTitleLayoutBinding title;

  @NonNull
  public final android.widget.TextView tvAiVoiceInput;

  @NonNull
  public final android.widget.TextView tvAppStore;

  @NonNull
  public final android.widget.TextView tvCdnSupplierType;

  @NonNull
  public final android.widget.TextView tvCheckPreload;

  @NonNull
  public final android.widget.TextView tvCheckTinker;

  @NonNull
  public final android.widget.TextView tvCheckUpdate;

  @NonNull
  public final android.widget.TextView tvCloseFullDialog;

  @NonNull
  public final android.widget.TextView tvComment;

  @NonNull
  public final android.widget.TextView tvDeviceInfo;

  @NonNull
  public final android.widget.TextView tvEnterLiveroom;

  @NonNull
  public final android.widget.TextView tvEnterLiveroomWindow;

  @NonNull
  public final android.widget.TextView tvFaceid;

  @NonNull
  public final android.widget.TextView tvFlutterBoost;

  @NonNull
  public final android.widget.TextView tvHtml;

  @NonNull
  public final android.widget.TextView tvImStatus;

  @NonNull
  public final android.widget.TextView tvImTest;

  @NonNull
  public final android.widget.TextView tvLivePlayerTest;

  @NonNull
  public final android.widget.TextView tvLoadTechTest;

  @NonNull
  public final android.widget.TextView tvMiniptogram;

  @NonNull
  public final android.widget.TextView tvNativeHome;

  @NonNull
  public final android.widget.TextView tvNativeapi;

  @NonNull
  public final android.widget.TextView tvOpenFlutterLive;

  @NonNull
  public final android.widget.TextView tvOpenLeakcanary;

  @NonNull
  public final android.widget.TextView tvOpenLiveWait;

  @NonNull
  public final android.widget.TextView tvOpenTracking;

  @NonNull
  public final android.widget.TextView tvPushBrowse;

  @NonNull
  public final android.widget.TextView tvQrcodeTest;

  @NonNull
  public final android.widget.TextView tvQuickLoginSet;

  @NonNull
  public final android.widget.TextView tvShowJzdperformInfo;

  @NonNull
  public final android.widget.TextView tvTestLocation;

  @NonNull
  public final android.widget.TextView tvWebDetection;

  @NonNull
  public final android.widget.TextView tvWebOffCache;

  @NonNull
  public final android.widget.TextView tvWebpLoad;

  @NonNull
  public final android.widget.TextView tvXiaomiPushIntent;

  @NonNull
  public final android.widget.TextView webDebug;

  /**
   * Bindable fields are protected so only subclasses assign them; callers change them through the
   * abstract setters below.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The four boolean states start false, Java's default for fields, until a value is stored.
   */
  @Bindable
  protected boolean mOpenDidi;

  @Bindable
  protected boolean mOpenPerformDialog;

  @Bindable
  protected boolean mCloseFullDialog;

  @Bindable
  protected boolean mOpenTracking;

  /**
   * The views must arrive in parameter order; two TextView arguments swapped would still compile
   * but put each reference on the other row.
   */
  protected ActivitySettingDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView aiDebugPage,
      android.widget.TextView environmentSetting,
      android.widget.TextView halfCarDetailDialog,
      android.widget.TextView imChatDialog,
      android.widget.TextView imCtrlDialog,
      android.widget.TextView rnDebug,
      android.widget.TextView rnHalfDialog,
      android.widget.FrameLayout subContainer,
      DebugPageTitleLayoutBinding title,
      android.widget.TextView tvAiVoiceInput,
      android.widget.TextView tvAppStore,
      android.widget.TextView tvCdnSupplierType,
      android.widget.TextView tvCheckPreload,
      android.widget.TextView tvCheckTinker,
      android.widget.TextView tvCheckUpdate,
      android.widget.TextView tvCloseFullDialog,
      android.widget.TextView tvComment,
      android.widget.TextView tvDeviceInfo,
      android.widget.TextView tvEnterLiveroom,
      android.widget.TextView tvEnterLiveroomWindow,
      android.widget.TextView tvFaceid,
      android.widget.TextView tvFlutterBoost,
      android.widget.TextView tvHtml,
      android.widget.TextView tvImStatus,
      android.widget.TextView tvImTest,
      android.widget.TextView tvLivePlayerTest,
      android.widget.TextView tvLoadTechTest,
      android.widget.TextView tvMiniptogram,
      android.widget.TextView tvNativeHome,
      android.widget.TextView tvNativeapi,
      android.widget.TextView tvOpenFlutterLive,
      android.widget.TextView tvOpenLeakcanary,
      android.widget.TextView tvOpenLiveWait,
      android.widget.TextView tvOpenTracking,
      android.widget.TextView tvPushBrowse,
      android.widget.TextView tvQrcodeTest,
      android.widget.TextView tvQuickLoginSet,
      android.widget.TextView tvShowJzdperformInfo,
      android.widget.TextView tvTestLocation,
      android.widget.TextView tvWebDetection,
      android.widget.TextView tvWebOffCache,
      android.widget.TextView tvWebpLoad,
      android.widget.TextView tvXiaomiPushIntent,
      android.widget.TextView webDebug) {
    // The super call has to come first, and title must be assigned before setContainedBinding
    // receives it.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiDebugPage = aiDebugPage;
    this.environmentSetting = environmentSetting;
    this.halfCarDetailDialog = halfCarDetailDialog;
    this.imChatDialog = imChatDialog;
    this.imCtrlDialog = imCtrlDialog;
    this.rnDebug = rnDebug;
    this.rnHalfDialog = rnHalfDialog;
    this.subContainer = subContainer;
    this.title = title;
    // Linking the included binding to this one makes its rebind requests go through this binding
    // instead of being scheduled on their own.
    setContainedBinding(this.title);
    this.tvAiVoiceInput = tvAiVoiceInput;
    this.tvAppStore = tvAppStore;
    this.tvCdnSupplierType = tvCdnSupplierType;
    this.tvCheckPreload = tvCheckPreload;
    this.tvCheckTinker = tvCheckTinker;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCloseFullDialog = tvCloseFullDialog;
    this.tvComment = tvComment;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvEnterLiveroom = tvEnterLiveroom;
    this.tvEnterLiveroomWindow = tvEnterLiveroomWindow;
    this.tvFaceid = tvFaceid;
    this.tvFlutterBoost = tvFlutterBoost;
    this.tvHtml = tvHtml;
    this.tvImStatus = tvImStatus;
    this.tvImTest = tvImTest;
    this.tvLivePlayerTest = tvLivePlayerTest;
    this.tvLoadTechTest = tvLoadTechTest;
    this.tvMiniptogram = tvMiniptogram;
    this.tvNativeHome = tvNativeHome;
    this.tvNativeapi = tvNativeapi;
    this.tvOpenFlutterLive = tvOpenFlutterLive;
    this.tvOpenLeakcanary = tvOpenLeakcanary;
    this.tvOpenLiveWait = tvOpenLiveWait;
    this.tvOpenTracking = tvOpenTracking;
    this.tvPushBrowse = tvPushBrowse;
    this.tvQrcodeTest = tvQrcodeTest;
    this.tvQuickLoginSet = tvQuickLoginSet;
    this.tvShowJzdperformInfo = tvShowJzdperformInfo;
    this.tvTestLocation = tvTestLocation;
    this.tvWebDetection = tvWebDetection;
    this.tvWebOffCache = tvWebOffCache;
    this.tvWebpLoad = tvWebpLoad;
    this.tvXiaomiPushIntent = tvXiaomiPushIntent;
    this.webDebug = webDebug;
  }

  /**
   * Abstract so the subclass can record dirty state and request a rebind along with storing the
   * value; the matching getter only reads the field.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Null until a listener is stored.
    return mOnClickListener;
  }

  public abstract void setOpenDidi(boolean openDidi);

  public boolean getOpenDidi() {
    // Returns the last stored value without running pending bindings first, so it can differ from
    // what the views show until the next pass.
    return mOpenDidi;
  }

  public abstract void setOpenPerformDialog(boolean openPerformDialog);

  public boolean getOpenPerformDialog() {
    return mOpenPerformDialog;
  }

  public abstract void setCloseFullDialog(boolean closeFullDialog);

  public boolean getCloseFullDialog() {
    return mCloseFullDialog;
  }

  public abstract void setOpenTracking(boolean openTracking);

  public boolean getOpenTracking() {
    return mOpenTracking;
  }

  @NonNull
      public static ActivitySettingDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ActivitySettingDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params for the inflated view and, when attachToRoot is true,
        // becomes its parent.
        return ViewDataBinding.<ActivitySettingDebugBinding>inflateInternal(inflater, R.layout.activity_setting_debug, root, attachToRoot,
            component);
      }

      @NonNull
      public static ActivitySettingDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ActivitySettingDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.<ActivitySettingDebugBinding>inflateInternal(inflater, R.layout.activity_setting_debug, null, false,
            component);
      }

      public static ActivitySettingDebugBinding bind(@NonNull View view) {
        // Same default component as the inflate overloads, for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ActivitySettingDebugBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the mapper which binding class to build for the view, and the result
        // is cast to this type.
        return (ActivitySettingDebugBinding) bind(component, view, R.layout.activity_setting_debug);
      }
    }
