/*
 * Decides whether a landing page may be shown and reports the resulting URL to one registered
 * callback. doLandingPage checks three conditions, then either reports failure at once or sends
 * the request. The request reuses a cached page from GrowthService when there is one, and
 * otherwise fetches it through RepositoryGetUserSpecifiedPage. handleLandingPageResponse turns the
 * response into a URL and a tracked stage, and doLandingPageJump opens that URL. A
 * shared-preferences flag records the jump, and setLandingPageCallback must run before
 * doLandingPage or the result is dropped.
 */
package com.torsavex.cylavik.bls.growth;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.HomePreloadService;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.HashMap;
import java.util.Map;

/**
 * 落地页管理
 */
class LandingPageManager {
    /**
     * Shared-preferences key for the jumped flag. It is read with a default of false, so a fresh
     * install counts as not jumped.
     */
    private static final String LANDING_PAGE_FLAG = "landing_page_flag";
    /**
     * 对外落地页回调
     */
    private GrowthService.OnLandingPageCallback landingPageCallback;

    /**
     * Tracks one stage as event id "4001010" followed by the stage, so stage "3" gives "40010103".
     * The OAID, target URL, code and message are sent as parameters.
     */
    private void trackLandingPage(String stage, String gotoUrl, int code, String message) {
        Map<String, String> params = new HashMap<>();
        params.put("oaid", Common.getService(IGService.class).getOAID());
        params.put("stage", stage);
        params.put("gotourl", gotoUrl);
        params.put("code", String.valueOf(code));
        params.put("message", message);
        GrowthTrackingHelper.trackGrowthStep("4001010" + stage, params);
    }

    /**
     * 发送落地页请求
     */
    private void sendLandingPageRequest() {
        // Stage 1 marks the start of the request, with an empty URL and code -1.
        trackLandingPage("1", "", -1, "");
        Resource<Model<GrowthService.UserSpecifiedPageModel>> cache = Common.getService(GrowthService.class).getUserSpecifiedPage();
        // A cached page skips the network and is handled synchronously, without being passed to
        // setPageResource again.
        if (cache != null) {
            handleLandingPageResponse(cache);
            return;
        }
        final GrowthService growthService = Common.getService(GrowthService.class);
        // observeForever needs no lifecycle owner, so the response is delivered whether or not any
        // screen is active.
        MutableLiveData<Resource<Model<GrowthService.UserSpecifiedPageModel>>> rm1 = new MutableLiveData<>();
        rm1.observeForever(new BaseObserver<Resource<Model<GrowthService.UserSpecifiedPageModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<GrowthService.UserSpecifiedPageModel>> resource) {
                growthService.setPageResource(resource);
                handleLandingPageResponse(resource);
            }
        });
        // The home cache key is sent as historyShowTab, and osType is fixed at "2".
        String homeKey = Common.getService(HomePreloadService.class).getHomeCacheKey(Common.getInstance().getContext());
        new RepositoryGetUserSpecifiedPage().requestUserSpecifiedPage(rm1, "2", homeKey);
        Logger.logInfo("[LandingPageManager.sendLandingPageRequest()]");
    }

    /**
     * 回调投放
     */
    private synchronized void invokeCallback(boolean isSuccess, String landingPageUrl) {
        // With no callback registered, the result is silently dropped.
        if (landingPageCallback != null) {
            landingPageCallback.onLandingPage(isSuccess, landingPageUrl);
        }
    }

    /**
     * 落地页功能
     */
    protected void doLandingPage() {
        // When the checks fail, the callback receives false with an empty URL and no request is
        // sent.
        if (isCanLandingPage()) {
            Common.getService(HomePreloadService.class).updateHomeData(true, "doLandingPage");
            sendLandingPageRequest();
        } else {
            invokeCallback(false, "");
        }
        Logger.logInfo("[LandingPageManager.doLandingPage()]");
    }

    /**
     * 落地页跳转处理
     * @param landingPageUrl jump url 登陆页跳转
     */
    protected void doLandingPageJump(String landingPageUrl) {
        Logger.logInfo("[LandingPageManager.doLandingPageJump()] {" + "isJumpedLandingPage=" + isLandingPageJumped() + "， url=" + landingPageUrl + "}");
        // A null or empty URL opens nothing and tracks nothing. This method never sets the jumped
        // flag; that is done by setLandingPageJumped.
        if (!TextUtils.isEmpty(landingPageUrl)) {
            Common.getService(OpenAPIService.class).openWebPage(Common.getInstance().getContext(), landingPageUrl, "", "");
            trackLandingPage("5", landingPageUrl, 0, "jump success");
        }
    }

    protected boolean isLandingPageJumped() {
        boolean isJumpedLandingPage = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBooleanWithDefault(LANDING_PAGE_FLAG, false);
        return isJumpedLandingPage;
    }

    /**
     * All three conditions must hold: the survey was shown, the city popup is enabled, and no jump
     * has happened yet. For example, survey shown and popup enabled but flag true gives false.
     */
    public boolean isCanLandingPage() {
        boolean isAttributionSuccess = Common.getService(GrowthService.class).isSurveyShown();
        boolean isLocationPermissionShowed = Common.getService(CityService.class).isPopCityEnabled();
        boolean isJumpedLandingPage = isLandingPageJumped();

        Logger.logInfo("[LandingPageManager.isCanLandingPage()]" + " {" + "isAttributionSuccess=" + isAttributionSuccess + ", " + "isLocationPermissionShowed=" + isLocationPermissionShowed + ", " + "isJumpedLandingPage=" + isJumpedLandingPage + "}");
        if (isAttributionSuccess && !isJumpedLandingPage && isLocationPermissionShowed) {
            return true;
        }
        return false;
    }

    /**
     * 对落地页接口的返回的处理
     */
    void handleLandingPageResponse(Resource<Model<GrowthService.UserSpecifiedPageModel>> resoure) {
        // 解析登陆页数据
        if (resoure.status == 2) {
            // On status 2, the page comes from the model's result(). A null page leaves the URL
            // empty.
            GrowthService.UserSpecifiedPageModel userSpecifiedPageModel = resoure.model.result();
            String landingPageUrl = "";
            if (null != userSpecifiedPageModel) {
                landingPageUrl = userSpecifiedPageModel.mGoToUrl;
            }
            Logger.logInfo("[LandingPageManager.sendLandingPageRequest()#callback1] {landingPageUrl=" + landingPageUrl + "}");
            // Stage 4 means success with no URL, and stage 3 means success with a URL.
            String stage = TextUtils.isEmpty(landingPageUrl) ? "4" : "3";
            trackLandingPage(stage, landingPageUrl, resoure.model.code, resoure.model.message);
            invokeCallback(true, landingPageUrl);
        } else {
            // Falls back to the Resource's own code and message when no model came back.
            int code = null == resoure.model ? resoure.code : resoure.model.code;
            String message = null == resoure.model ? resoure.message : resoure.model.message;
            Logger.logWarning("[LandingPageManager.sendLandingPageRequest()#callback2]" + " {code=" + code + ", message=" + message + "} <Warning! The specified interface call was failure!>");

            trackLandingPage("2", "", code, message);
            // The callback receives true here as well, so isSuccess is false only when
            // isCanLandingPage rejected the request. A failed request looks like success without a
            // page.
            invokeCallback(true, "");
        }
    }

    /**
     * Replaces any earlier callback, and passing null stops results from being delivered.
     */
    protected void setLandingPageCallback(GrowthService.OnLandingPageCallback landingPageCallback) {
        this.landingPageCallback = landingPageCallback;
    }

    /**
     * Persists the flag that isLandingPageJumped reads and that isCanLandingPage uses as its third
     * condition.
     */
    protected void setLandingPageJumped(boolean isLandingPageJumped) {
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean3(LANDING_PAGE_FLAG, isLandingPageJumped);
    }
}
