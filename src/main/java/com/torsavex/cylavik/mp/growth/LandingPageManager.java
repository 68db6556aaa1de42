/*
 * Decides whether to fetch a per-user landing page URL, fetches it, reports the outcome to one
 * registered callback, and opens the URL when asked. handleLandingPage checks the gate and either
 * notifies false or sends the request. sendLandingPageRequest reuses a result that
 * firstInstallSendLandingPageRequest cached through GrowthService, otherwise it requests over the
 * network; both paths end in handleLandingPageResponse. The jumped flag lives in shared
 * preferences under landing_page_flag. isJumpedLandingPage reads it and setJumpedLandingPage
 * writes it; doLandingPageJump does not set it.
 */
package com.torsavex.cylavik.mp.growth;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

import java.util.HashMap;
import java.util.Map;

class LandingPageManager {

    /**
     * Single listener, replaced by setLandingPageCallback; while it is null, results are dropped.
     */
    private GrowthService.OnLandingPageCallback callback;

    /**
     * Synchronized on this manager, so two results arriving together are delivered one at a time.
     */
    private synchronized void notifyCallback(boolean success, String landingPageUrl) {
        if (callback != null) {
            callback.onLandingPageResult(success, landingPageUrl);
        }
    }

    /**
     * 是否可以调用落地页
     */
    private boolean isCanLandingPage() {
        boolean isAttributionSuccess = Common.getService(GrowthService.class).isAbTestEnabled();
        boolean isLocationPermissionShowed = Common.getService(LbsService.class).isLocationPermissionShowed();
        boolean isJumped = isJumpedLandingPage();
        Logger.logInfo("[LandingPageManager.isCanLandingPage()] {"
                + "isAttributionSuccess=" + isAttributionSuccess
                + ", isLocationPermissionShowed=" + isLocationPermissionShowed
                + ", isJumpedLandingPage=" + isJumped + "}");
        // Once setJumpedLandingPage(true) has run, this returns false on every later launch, so
        // the request is not sent again.
        return isAttributionSuccess && !isJumped && isLocationPermissionShowed;
    }

    /**
     * 落地页相关埋点上报
     */
    private void trackLandingPageStage(String stage, String goToUrl, int code, String message) {
        Map<String, String> param = new HashMap<>();
        param.put("oaid", GrowthServiceImpl.getInstance().getOAID());
        param.put("stage", stage);
        param.put("gotourl", goToUrl);
        param.put("code", String.valueOf(code));
        param.put("message", message);
        // The event id is the prefix plus the stage; for example, stage "3" gives "40010103".
        // Stage 1 is sent before the request, 2 on failure, 3 with a URL, 4 with an empty URL, and
        // 5 after a jump.
        GrowthTrackingHelper.trackGrowthStep("4001010" + stage, param);
    }

    /**
     * 落地页跳转请求
     */
    private void sendLandingPageRequest() {
        // 发起请求前埋点
        trackLandingPageStage("1", "", -1, "");
        // 优先使用已缓存的落地页结果，否则发起落地页接口请求
        Resource<Model<GrowthService.UserSpecifiedPageModel>> firstResponse = Common.getService(GrowthService.class).getUserSpecifiedPage();
        // A cached result, when present, is handled directly and no network request is sent.
        if (firstResponse != null) {
            handleLandingPageResponse(firstResponse);
            return;
        } else {
            MutableLiveData<Resource<Model<GrowthService.UserSpecifiedPageModel>>> promptInfo = new MutableLiveData<>();
            // observeForever needs no lifecycle owner, so the response is handled even when no
            // screen is active.
            promptInfo.observeForever(new BaseObserver<Resource<Model<GrowthService.UserSpecifiedPageModel>>>() {
                @Override
                protected void onValue(@NonNull Resource<Model<GrowthService.UserSpecifiedPageModel>> modelResource) {
                    handleLandingPageResponse(modelResource);
                }
            });
            // The "2" is sent as the osType request value.
            new RepositoryGetUserSpecifiedPage().requestUserSpecifiedPage(promptInfo, "2");
        }
        // Reached only on the network path, because the cached path returns above.
        Logger.logInfo("[LandingPageManager.sendLandingPageRequest()]");
    }

    /**
     * 处理落地页规则
     */
    protected void handleLandingPage() {
        if (isCanLandingPage()) {
            sendLandingPageRequest();
        } else {
            notifyCallback(false, "");
        }
    }

    /**
     * 执行落地页跳转
     * @param landingPageUrl 落地页跳转链接
     */
    protected void doLandingPageJump(String landingPageUrl) {
        Logger.logInfo("[LandingPageManager.doLandingPageJump()]"
                + " {isJumpedLandingPage=" + isJumpedLandingPage()
                + "， url=" + landingPageUrl + "}");
        // A null or empty URL opens nothing and sends no stage 5 event.
        if (!TextUtils.isEmpty(landingPageUrl)) {
            Common.getService(OpenAPIService.class).openNative(Common.getInstance().getContext(), landingPageUrl, "", "");
            trackLandingPageStage("5", landingPageUrl, 0, "jump success");
        }
    }

    /**
     * 初次安装后提前初始化用户指定跳转页并缓存
     */
    public void firstInstallSendLandingPageRequest() {
        // Collect state 3 is tracked before the request, and 4 or -4 after the response.
        GrowthTrackingHelper.trackCollectState(3, null);
        MutableLiveData<Resource<Model<GrowthService.UserSpecifiedPageModel>>> promptInfo = new MutableLiveData<>();
        promptInfo.observeForever(new BaseObserver<Resource<Model<GrowthService.UserSpecifiedPageModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<GrowthService.UserSpecifiedPageModel>> modelResource) {
                // The response is cached only while no launch config exists. Once hasLaunchConfig
                // is true, the late result is discarded and tracked as -4.
                if (!Common.getService(GrowthService.class).hasLaunchConfig()) {
                    Common.getService(GrowthService.class).saveUserSpecifiedPage(modelResource);
                    GrowthTrackingHelper.trackCollectState(4, null);
                } else {
                    Logger.logInfo("[LandingPageManager.firstInstallSendLandingPageRequest FirstTimeOut]");
                    GrowthTrackingHelper.trackCollectState(-4, null);
                }
            }
        });
        new RepositoryGetUserSpecifiedPage().requestUserSpecifiedPage(promptInfo, "2");
        Logger.logInfo("[LandingPageManager.firstInstallSendLandingPageRequest()]");
    }

    /**
     * 是否已经执行过落地页跳转
     * @return true: 已执行过跳转; false: 未执行过跳转
     */
    protected boolean isJumpedLandingPage() {
        return
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBoolean("landing_page_flag", false);
    }

    /**
     * 落地页接口返回结果处理
     */
    void handleLandingPageResponse(Resource<Model<GrowthService.UserSpecifiedPageModel>> modelResource) {
        // Status 2 is the success branch. The URL is data.result().mGoToUrl, or empty when the
        // model is null, which then decides between stage 3 and stage 4.
        if (modelResource.status == 2) {
            GrowthService.UserSpecifiedPageModel model = modelResource.data.result();
            String landingPageUrl = model != null ? model.mGoToUrl : "";
            Logger.logInfo("[LandingPageManager.sendLandingPageRequest()#callback1]"
                    + " {landingPageUrl=" + landingPageUrl + "}");
            // 落地页接口请求成功埋点
            trackLandingPageStage(TextUtils.isEmpty(landingPageUrl) ? "4" : "3", landingPageUrl, modelResource.data.code, modelResource.data.message);
            // 落地页接口请求成功通知
            notifyCallback(true, landingPageUrl);
        } else {
            // The code and message come from the response body when there is one, otherwise from
            // the Resource itself.
            int errorCode = modelResource.data == null ? modelResource.code : modelResource.data.code;
            String errorMessage = modelResource.data == null ? modelResource.message : modelResource.data.message;
            Logger.logWarning("[LandingPageManager.sendLandingPageRequest()#callback2]"
                    + " {code=" + errorCode
                    + ", message=" + errorMessage + "}"
                    + " <Warning! The specified interface call was failure!>");
            // 落地页接口请求失败埋点
            trackLandingPageStage("2", "", errorCode, errorMessage);
            // The callback receives true with an empty URL here, the same as a successful response
            // that carried no URL.
            notifyCallback(true, "");
        }
    }

    // ********************************** setting **********************************
    protected void setLandingPageCallback(GrowthService.OnLandingPageCallback callback) {
        this.callback = callback;
    }

    // 设置落地页跳转是否已执行标志位
    protected void setJumpedLandingPage(boolean isJumped) {
        // Persisted, so once this is true the gate in isCanLandingPage stays closed across
        // restarts.
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean2("landing_page_flag", isJumped);
    }
}
