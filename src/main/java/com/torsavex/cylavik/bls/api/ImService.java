/*
 * Declares a chat-session service contract: string entry-point constants, methods that open a
 * session, a consult page or a dialog for an Activity, a method to dismiss the dialog, an
 * availability check, and a one-method open callback. Only openImSession takes a callback,
 * OpenImCallBack; the other openers are void and report nothing back.
 */
package com.torsavex.cylavik.bls.api;

import android.app.Activity;

import com.torsavex.awesome.common.base.Service;

import java.util.Map;

public interface ImService extends Service {

    String APP_HOME_PAGE_RIGHT_TOP = "home_page_right_top";

    String APP_MESSAGE_CENTER = "message_center";

    String APP_MY_FEEDBACK_ENTRY = "app_feedback";
    String APP_BUY_CAR_LIST_IM_HOOK = "app_im_hook_list";
    String APP_BUY_CAR_LIST_RIGHT = "buy_car_list_right_bottom";

    String APP_RTC_ROOM_PAGE = "live_video_bottom_im_consult";
    String APP_DETAIL_ASKING_PRICE_BOTTOM = "app_detail_asking_price_bottom";
    String APP_DETAIL_ASKING_PRICE_RIGHT_TOP = "app_detail_asking_price_right_top";
    String APP_DETAIL_LEFT_LOWER = "app_detail_left_lower";
    String APP_DETAIL_CAR_OWNER = "app_detail_car_owner";
    String APP_DETAIL_CAR_APPRAISER = "app_detail_car_appraiser";
    String APP_USER_CENTER = "app_user_center";

    /**
     * The value is the string "0", not the int 0, so compare it with equals.
     */
    String LIVE_ADD_WECHAT_VALUE = "0";

    String APP_RTC_FINISH_PAGE = "app_rtc_finish_page";

    String APP_FROM_RTC_LIVE = "from_rtc_live";

    /**
     * strategyId, businessScene, businessType and businessId are four adjacent Strings, so swapped
     * arguments still compile; openImSessionWithParams repeats the same order.
     */
    void openImSession(
            Activity mActivity,
            String strategyId,
            String businessScene,
            String businessType,
            String businessId,
            Map<String, String> paramsMap,
            OpenImCallBack callBack);


    void openImSessionWithParams(
            Activity mActivity,
            String strategyId,
            String businessScene,
            String businessType,
            String businessId,
            String payload,
            String mPageKey,
            String strInclude,
            Map<String, String> params
    );


    void openImConsult(Activity mActivity, String strategyId, String clueId);


    boolean isImAvailable(Activity mActivity);


    void setPageKey(String pageKey);


    void openImDialog(Activity mActivity, String strategyId, String mPageKey, String clueId);


    void dismissImDialog();


    class DismissWxConfirmPageEvent {
    }

    /**
     * Has a single method, so a lambda can be passed to openImSession.
     */
    interface OpenImCallBack {
        void onImOpened();
    }


}
