/*
 * Per-module action handler: the host configures it through setters with a module key, two
 * callbacks, three tracking maps (more, jump, close), a page type and key, and margins, and
 * template clicks then arrive as method calls. Jump and more clicks open a mini program with the
 * "mti" from their map and, when a page type is set, send a tracking event with that map. A close
 * click stores a next-show timestamp in shared preferences under the module key, tells the module
 * callback and tracks with the close map. Button, confirm and login actions are passed unchanged
 * to the hybrid callback when one is set.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapimpl;

import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

import java.util.List;
import java.util.Map;

public class GZModuleFlexApiImpl {

    /**
     * Joined directly to the module key to form the preference key with no separator; for example,
     * module "banner" is stored under "show_time_modulebanner".
     */
    public static final String KEY_MODULE_SHOW_TIME_PREFIX = "show_time_module";

    /**
     * An empty or null key stops onClickCloseModule from saving the next-show time, but the key is
     * still passed to the close callback.
     */
    private String mModuleKey;
    private HybridFlexCallBack mHybridFlexCallBack;
    private ModuleFlexCallBack mCallBack;
    /**
     * Each map is both the source of "mti" for opening a page and the params of the tracking
     * event; a null or empty map gives an empty mti.
     */
    private Map<String, String> mMoreTrackMap;
    private Map<String, String> mJumpTrackMap;
    private Map<String, String> mCloseTrackMap;
    /**
     * While this is empty the click handlers skip tracking; mTrackPageKey may be null and is still
     * passed to setPage.
     */
    private String mTrackPageType;
    private String mTrackPageKey;

    /**
     * Margins stay 0 until set; the getters treat 0 as unset and substitute defaults equal to
     * MarginHelper's constants.
     */
    private int mFloorMargin;

    private int mFeedMargin;
    private int mFeedItemMargin;

    public String getModuleKey() {
        return mModuleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.mModuleKey = moduleKey;
    }

    public void setHybridCallBack(HybridFlexCallBack callback) {
        mHybridFlexCallBack = callback;
    }

    public void setCallBack(ModuleFlexCallBack callBack) {
        mCallBack = callBack;
    }

    public void setMoreTrackMap(Map<String, String> moreTrackMap) {
        mMoreTrackMap = moreTrackMap;
    }

    public void setJumpTrackMap(Map<String, String> JumpTrackMap) {
        mJumpTrackMap = JumpTrackMap;
    }

    public void setCloseTrackMap(Map<String, String> CloseTrackMap) {
        mCloseTrackMap = CloseTrackMap;
    }

    public void setTrackPageType(String trackPageType) {
        mTrackPageType = trackPageType;
    }

    public void setTrackPageKey(String trackPageKey) {
        mTrackPageKey = trackPageKey;
    }

    public void setFloorMargin(int margin) {
        mFloorMargin = margin;
    }

    public void setFeedMargin(int margin) {
        mFeedMargin = margin;
    }

    public void setFeedItemMargin(int margin) {
        mFeedItemMargin = margin;
    }

    /**
     * Returns 10 when the margin is unset or set to 0; a negative value passes through unchanged.
     */
    public int getFloorMargin() {
        return mFloorMargin == 0 ? 10 : mFloorMargin;
    }

    public int getFeedMargin() {
        return mFeedMargin == 0 ? 5 : mFeedMargin;
    }

    public int getFeedItemMargin() {
        return mFeedItemMargin == 0 ? 5 : mFeedItemMargin;
    }

    /**
     * Live clicks take the more-click path, so they open with the more map's mti and track with
     * the more map.
     */
    public void onClickLive(String jumpUrl) {
        onClickMore(jumpUrl);
    }

    /**
     * Dropped when no hybrid callback is set.
     */
    public void onClickBtn(String jumpUrl) {
        if (mHybridFlexCallBack != null) {
            mHybridFlexCallBack.onClickAction(jumpUrl);
        }
    }

    /**
     * value is a delay in seconds before the module may show again.
     */
    public void onClickCloseModule(String value) {

        if (!TextUtils.isEmpty(mModuleKey) && !TextUtils.isEmpty(value)) {
            try {
                // For example, value "3600" at current time T stores T + 3,600,000 ms. A
                // non-numeric value throws NumberFormatException, which is caught, so nothing is
                // stored, but the callback and tracking still run.
                long time = Long.parseLong(value);
                long nextShowTime = System.currentTimeMillis() + time * 1000;
                SharePreferenceManager.getInstance(Common.getInstance().getCurrentActivity())
                        .putLong2(KEY_MODULE_SHOW_TIME_PREFIX + mModuleKey,
                                nextShowTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not the timestamp was saved.
        if (mCallBack != null) {
            mCallBack.onClickClose(mModuleKey);
        }
        if (!TextUtils.isEmpty(mTrackPageType)) {
            TrackingHelper.track(
                    new TrackingService.ParamsBuilder()
                            .setPage(mTrackPageType, mTrackPageKey, GZModuleFlexApiImpl.class.getName())
                            .setParams(mCloseTrackMap).build());
        }
    }


    /**
     * mti falls back to "" when the jump map is empty; a map without the "mti" key gives null
     * instead.
     */
    public void onClickJump(String jumpUrl) {
        String mti = "";
        if (!EmptyUtil.isMapEmpty(mJumpTrackMap)) {
            mti = mJumpTrackMap.get("mti");
        }
        // Opens even when jumpUrl is empty, unlike OpenapiFelxApiImpl.openPageByUrl, which returns
        // early.
        Common.getService(OpenAPIService.class).openMiniProgram(Common.getInstance().getCurrentActivity(),
                jumpUrl, "", "", mti);
        if (!TextUtils.isEmpty(mTrackPageType)) {
            TrackingHelper.track(
                    new TrackingService.ParamsBuilder()
                            .setPage(mTrackPageType, mTrackPageKey, GZModuleFlexApiImpl.class.getName())
                            .setParams(mJumpTrackMap).build());
        }
    }

    /**
     * Same flow as onClickJump, but the more map supplies both the mti and the tracking params.
     */
    public void onClickMore(String jumpUrl) {
        String mti = "";
        if (!EmptyUtil.isMapEmpty(mMoreTrackMap)) {
            mti = mMoreTrackMap.get("mti");
        }
        Common.getService(OpenAPIService.class).openMiniProgram(Common.getInstance().getCurrentActivity(),
                jumpUrl, "", "", mti);
        if (!TextUtils.isEmpty(mTrackPageType)) {
            TrackingHelper.track(
                    new TrackingService.ParamsBuilder()
                            .setPage(mTrackPageType, mTrackPageKey, GZModuleFlexApiImpl.class.getName())
                            .setParams(mMoreTrackMap).build());
        }
    }

    public void onConfirmAction(String url) {
        if (mHybridFlexCallBack != null) {
            mHybridFlexCallBack.onConfirmAction(url);
        }
    }

    public void onLoginAction(String url) {
        if (mHybridFlexCallBack != null) {
            mHybridFlexCallBack.onLoginAction(url);
        }
    }

    /**
     * Implemented by the host page; each method receives the template's URL string unchanged.
     */
    public interface HybridFlexCallBack {
        /**
         * 点击事件
         */
        void onClickAction(String url);

        void onConfirmAction(String url);

        /**
         * 弹出登录
         */
        void onLoginAction(String url);
    }

    /**
     * Receives mModuleKey, which may be null or empty.
     */
    public interface ModuleFlexCallBack {
        /**
         * 关闭模块
         */
        void onClickClose(String moduleKey);
    }

    /**
     * Same result as GZFlexApiImpl.getArraySize: 0 when EmptyUtil reports the list empty,
     * otherwise its size.
     */
    public static int getArraySize(List list) {
        return EmptyUtil.isListEmpty(list) ? 0 : list.size();
    }

    public static boolean isHttp(String jumpUrl) {
        if (TextUtils.isEmpty(jumpUrl)) {
            return false;
        }
        return jumpUrl.startsWith("http") || jumpUrl.startsWith("https");
    }

}
