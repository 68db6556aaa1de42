/*
 * Decides whether to show the new-user login prompt and, if so, opens it once and logs the event.
 * handleLoginGuide reads five flags from GrowthService, UserService, CityService and shared
 * preferences. Only when all conditions hold does it mark the prompt as shown, pass an intent of
 * extras to UserService and send a tracking event.
 */
package com.torsavex.cylavik.bls.common;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;

public class NUHandler {

    private NUHandler() {

    }

    private final static Singleton<NUHandler> instance = new Singleton<NUHandler>() {
        @Override
        protected NUHandler create() {
            return new NUHandler();
        }
    };


    public static NUHandler getInstance() {
        return instance.get();
    }

    public void handleLoginGuide(Activity activity, String pageKey, int loginSourceKey) {
        Log.e("growth_log", "[NUHandler.handler()] {pageKey=" + pageKey + ", loginSourceKey=" + loginSourceKey + "}");
        //是否已经归因成功过
        boolean isAttributionSuccess = Common.getService(GrowthService.class).isSurveyShown();
        //是否已经跳转过落地页
        boolean hasJumpedLandingPage = Common.getService(GrowthService.class).isNewInstall();
        //是否已经登录
        boolean isLogin = Common.getService(UserService.class).getUserData().isLogin();
        //是否已经显示过引导登录
        boolean hasShow = SharePreferenceManager.getInstance(activity).getBooleanWithDefault("guide_login", false);
        //是否已经展示过定位权限
        boolean hasShowLocationPermission = Common.getService(CityService.class).isPopCityEnabled();

        Log.e("growth_log", "[NUHandler.handlerNewUserLogin()] {hasShowLocationPermission=" + hasShowLocationPermission + ", hasJumpedLandingPage=" + hasJumpedLandingPage + ", hasShow=" + hasShow + ",isLogin=" + isLogin + ",isAttributionSuccess=" + isAttributionSuccess);
        //弹出登录要满足：已展示过定位权限  && (（渠道归因成功） ? 落地页跳转一次后才会弹登录 : 立即弹登录)  && 未登录状态 && 未显示过
        if (hasShowLocationPermission && (!isAttributionSuccess || hasJumpedLandingPage) && !isLogin && !hasShow) {
            // The flag is written before the login flow starts, so the prompt is not offered again
            // even if login is cancelled or fails.
            SharePreferenceManager.getInstance(activity).putBoolean3("guide_login", true);
            //登录弹窗
            Intent intent = new Intent();
            intent.putExtra("LOGIN_SOURCE_KEY", loginSourceKey);
            // The dialog style is used only when isPushEnabled is false; the tracking group below
            // uses the same check, with B when push is enabled and A otherwise.
            intent.putExtra("use_dialog_ui", !Common.getService(GrowthService.class).isPushEnabled());
            intent.putExtra("custom_source", "new_main_fragment_new");
            intent.putExtra("per_pagekey", pageKey);
            intent.putExtra("isNeedResultCallback", true);
            // The intent names no target component; UserService.handleLoginResult receives it
            // together with the activity and the extras above.
            Common.getService(UserService.class).handleLoginResult(activity, intent);
            TrackingHelper.trackMonitor(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LOGIN.getName(), "", "")
                    .setEventId("2200000000071080")
                    .put("group", Common.getService(GrowthService.class).isPushEnabled() ? "B" : "A")
                    .getParams());
        }
    }

}
