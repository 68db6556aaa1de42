/*
 * Holds the constant strings used when reporting statistics: the app id attached to every event
 * and the event ids, grouped by whether they belong to live streaming or to real-time calls.
 */
package com.cylavik.im.livevideo.baseStatic;

public interface StaticsConstants {

    // 静态常量：当前App对应的 appid
    String STATICS_APP_ID = "im_android_customersdk";

    /**
     * Event ids for live push and pull reporting. Interface fields are implicitly public static
     * final.
     */
    interface EventType {
        //开播成功事件上报
        String LIVE_PUSH_SUCCESS_EVENT_ID = "901543130507";

        //直播推流质量数据统计上报
        String LIVE_PUSH_QUALITY_EVENT_ID = "901543130508";

        //直播拉流质量数据统计上报
        String LIVE_PULL_QUALITY_EVENT_ID = "901543130509";

        //首帧加载事件上报
        String FIRST_FRAME_LOAD_EVENT_ID = "901543130510";
    }

    /**
     * Event ids for real-time call reporting: general statistics, waiting time and call time.
     */
    interface RtcEventType {
        String TRTC_STATIC_EVENT_ID = "901545644619";
        String TRTC_WAITING_TIME_EVENT_ID = "901545644676";
        String TRTC_CALL_TIME_EVENT_ID = "901545644677";
    }
}
