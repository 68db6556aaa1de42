/*
 * Per-module state for Flex calls: a module key, three margins, tracking maps with page info, and
 * two optional callbacks. Closing stores an expiry timestamp in shared preferences, notifies the
 * close callback and tracks. Jump and more open a native page using the "mti" from their own track
 * map, then track. The setters must run before the click methods. An unset map gives an empty mti,
 * and an unset page type skips tracking entirely.
 */
package com.torsavex.cylavik.bls.flexbox.flexapimpl;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;

import java.util.List;
import java.util.Map;

public class GZModuleFlexApiImpl {
  //回调Flex接口
  private ModuleFlexCallBack mCallBack;
  private String mModuleKey;
  /**
   * The module key is appended with no separator: "show_time_module" plus "banner" gives
   * "show_time_modulebanner".
   */
  public static final String KEY_MODULE_SHOW_TIME_PREFIX = "show_time_module";
  private HybridFlexCallBack mHybridFlexCallBack;
  /**
   * For all three margins, 0 means unset and the getters substitute a default. Negative values
   * pass through unchanged.
   */
  private int mFeedMargin;
  private int mFeedItemMargin;
  private int mFloorMargin;

  public int getFloorMargin() {
    // Returns 10 when unset, the same number as MarginHelper.DEFAULT_FLOOR_MARGIN.
    return mFloorMargin == 0 ? 10 : mFloorMargin;
  }

  public void setFloorMargin(int floorMargin) {
    this.mFloorMargin = floorMargin;
  }

  public int getFeedMargin() {
    // Returns 5 when unset, the same number as MarginHelper.DEFAULT_FEED_MARGIN.
    return mFeedMargin == 0 ? 5 : mFeedMargin;
  }

  public void setFeedMargin(int feedMargin) {
    this.mFeedMargin = feedMargin;
  }

  public int getFeedItemMargin() {
    // Returns 5 when unset, the same number as MarginHelper.DEFAULT_FEED_ITEM_MARGIN.
    return mFeedItemMargin == 0 ? 5 : mFeedItemMargin;
  }

  public void setFeedItemMargin(int feedItemMargin) {
    this.mFeedItemMargin = feedItemMargin;
  }

  public interface ModuleFlexCallBack {
    void onClickClose(String moduleKey);
  }

  /**
   * Filled from onClickBtn, onConfirmAction and onLoginAction, each of which passes its params
   * string through unchanged.
   */
  public interface HybridFlexCallBack {
    void onConfirmAction(String params);

    void onClickAction(String params);

    void onLoginAction(String params);
  }

  public String getModuleKey() {
    return mModuleKey;
  }

  public void setModuleKey(String key) {
    this.mModuleKey = key;
  }
  // ================= flex api ====================

  //关闭btn
  public void onClickCloseModule(String time) {
    // Stores only when both the module key and time are non-empty. The callback and tracking below
    // run either way.
    if (!TextUtils.isEmpty(mModuleKey) && !TextUtils.isEmpty(time)) {
      // module key存在的话 存入用户本地模块关闭时间
      try {
        // time is read as seconds from now. At current time T ms, "3600" gives T + 3,600,000.
        // Non-numeric text throws, the exception is caught, and nothing is stored.
        long currentExpireTime = Long.parseLong(time) * 1000 + System.currentTimeMillis();
        SharePreferenceManager.getInstance(Common.getInstance().getCurrentActivity()).putLong3(KEY_MODULE_SHOW_TIME_PREFIX + mModuleKey,
                currentExpireTime);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (mCallBack != null) {
      // The callback receives mModuleKey as it is, even when it is null or empty.
      mCallBack.onClickClose(mModuleKey);
    }
    // Close tracking uses mCloseTrackMap and runs only after setTrackPageType was given a
    // non-empty value.
    if (!TextUtils.isEmpty(mTrackPageType)) {
      TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(mTrackPageType, mTrackPageKey,
          GZModuleFlexApiImpl.class.getName()).putAll(mCloseTrackMap).getParams());
    }
  }

  //直播头部
  public void onClickLive(String jumpUrl) {
    // Shares onClickMore's path, so both the mti and the tracking params come from mMoreTrackMap.
    onClickMore(jumpUrl);
  }

  public void onClickJump(String jumpUrl) {
    String mti = "";
    // With no map, mti stays "". A map without "mti" gives null.
    if (!EmptyUtil.isEmptyMap(mJumpTrackMap)) {
      mti = mJumpTrackMap.get("mti");
    }
    // Unlike OpenapiFelxApiImpl.openPageByUrl, this does not check jumpUrl for emptiness before
    // opening.
    Common.getService(OpenAPIService.class).openNativePage(Common.getInstance().getCurrentActivity(), jumpUrl, "",
        "", mti);

    if (!TextUtils.isEmpty(mTrackPageType)) {
      TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(mTrackPageType, mTrackPageKey,
          GZModuleFlexApiImpl.class.getName()).putAll(mJumpTrackMap).getParams());
    }
  }

  /**
   * Same steps as onClickJump, except that the mti and the tracking params come from
   * mMoreTrackMap.
   */
  public void onClickMore(String jumpUrl) {
    String mti = "";
    if (!EmptyUtil.isEmptyMap(mMoreTrackMap)) {
      mti = mMoreTrackMap.get("mti");
    }
    Common.getService(OpenAPIService.class).openNativePage(Common.getInstance().getCurrentActivity(), jumpUrl, "",
        "", mti);

    if (!TextUtils.isEmpty(mTrackPageType)) {
      TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(mTrackPageType, mTrackPageKey,
          GZModuleFlexApiImpl.class.getName()).putAll(mMoreTrackMap).getParams());
    }
  }

  /**
   * Each hybrid action is dropped silently when setHybridCallBack has not supplied a callback.
   */
  public void onClickBtn(String params) {
    if (mHybridFlexCallBack != null) {
      mHybridFlexCallBack.onClickAction(params);
    }
  }

  public void onConfirmAction(String params) {
    if (mHybridFlexCallBack != null) {
      mHybridFlexCallBack.onConfirmAction(params);
    }
  }

  public void onLoginAction(String params) {
    if (mHybridFlexCallBack != null) {
      mHybridFlexCallBack.onLoginAction(params);
    }
  }

  //===============其他业务类========================
  public void setCallBack(ModuleFlexCallBack callBack) {
    mCallBack = callBack;
  }

  public void setHybridCallBack(HybridFlexCallBack hybridFlexCallBack) {
    mHybridFlexCallBack = hybridFlexCallBack;
  }

  /**
   * Supplies the mti for onClickJump and also the params it tracks.
   */
  private Map<String, String> mJumpTrackMap;

  public void setJumpTrackMap(Map<String, String> map) {
    mJumpTrackMap = map;
  }

  private Map<String, String> mMoreTrackMap;

  public void setMoreTrackMap(Map<String, String> map) {
    mMoreTrackMap = map;
  }

  private Map<String, String> mCloseTrackMap;

  public void setCloseTrackMap(Map<String, String> map) {
    mCloseTrackMap = map;
  }

  /**
   * When null or empty, close, jump and more all skip tracking. It is paired with mTrackPageKey in
   * setPageInfo.
   */
  private String mTrackPageType;

  public void setTrackPageType(String type) {
    mTrackPageType = type;
  }

  private String mTrackPageKey;

  public void setTrackPageKey(String key) {
    mTrackPageKey = key;
  }

  // =======================静态方法=====================
  public static boolean isHttp(String jumpUrl) {
    if (TextUtils.isEmpty(jumpUrl)) {
      return false;
    }
    return jumpUrl.startsWith("http") || jumpUrl.startsWith("https");
  }

  //获取list长度
  public static int getArraySize(List tList) {
    // Returns 0 when EmptyUtil reports the list as empty, otherwise the list's size.
    if (EmptyUtil.isEmptyList(tList)) {
      return 0;
    }
    return tList.size();
  }

}
