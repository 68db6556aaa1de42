/*
 * Groups shared constants for the live and RTC video features: intent extra keys, client roles,
 * play-status filters, stream quality levels, player event codes and an RTC error code. The one
 * helper method picks a play type from a stream URL.
 */
package com.cylavik.im.livevideo.utils;

public class Constants {

    public static final int TRTC_VIDEO_BIZ_ID = 46696;    // 业务id
    public static final int TRTC_VIDEO_APP_ID = 1400230849;

    public interface ExtraKey {
        String EXTRA_CHAT_ID = "chat_id";
        String EXTRA_SCENE_ID = "scene_id";
        String EXTRA_IS_OWNER = "is_owner";
    }

    public interface RtcVideoType {
        int USER_CLIENT = 1;    // 消费者端
        int OWNER_CLIENT = 2;   // 车商端
    }

    public interface PlayStatus {
        int ALL = 0;    // 全部状态
        int NO_BROADCASTING = 1;  // 未直播
        int BROADCASTIN = 2;      // 正在直播
    }

    public static int getPlayType(String liveUrl) {
        int playType = 0;
        // The rtmp branch yields the same 0 as the final fallback, so the result depends only on
        // the http-and-flv condition.
        if (liveUrl.startsWith("rtmp://")) {
            playType = 0;
        } else if ((liveUrl.startsWith("http://") || liveUrl.startsWith("https://")) && liveUrl.contains(".flv")) {
            playType = 1;
        } else {
            playType = 0;
        }
        return playType;
    }

    public interface Stream {
        int HIGH_QUALITY = 0;   // 流畅
        int SUPER_QUALITY = 1;  // 高清
    }

    /**
     * 播放事件
     */
    public interface Event {
        /**
         * Codes in the 1000s are push-side events and codes in the 2000s are play-side events. The
         * declarations are not in numeric order, so check the actual values before adding a new
         * code.
         */
        int GZIMLIVEEVENT_PUSH_BEGIN = 1005; ///< 推流器开始推流
        int GZIMLIVEEVENT_PUSH_NET_DISCONNECT = 1003;    ///< 网络断连, 且经三次重连抢救无效，可以退出推流了
        int GZIMLIVEEVENT_PUSH_WARNING_NET_BUSY = 1002;    ///< 网络状况不佳：上行带宽太小，上传数据受阻
        int GZIMLIVEEVENT_CAPTURE_AUDIO_DENIED = 1000;   ///< 禁止访问麦克风：可能是user禁止了应用访问麦克风的权限所致
        int GZIMLIVEEVENT_CAPTURE_VIDEO_DENIED = 1001;   ///< 禁止访问摄像头：可能是user禁止了应用访问摄像头的权限所致
        int GZIMLIVEEVENT_PUSH_CONNECT_SUCC = 1004;    ///< 与服务器连接成功, SDK 已经开始推流
        int GZIMLIVEEVENT_PUSH_WARNING_RECONNECT = 1006;    ///< 网络断连, 已启动自动重连 (重连超过三次就直接抛送GZIMLIVEEVENT_PUSH_NET_DISCONNECT 了)

        int GZIMLIVEEVENT_PLAY_BEGIN = 2005; ///< 视频播放开始：如果有 loading, 说明它结束了
        int GZIMLIVEEVENT_PLAY_WARNING_VIDEO_PLAY_LAG = 2010; ///< 视频播放卡了：视屏播放出现卡顿了
        int GZIMLIVEEVENT_PLAY_END = 2006; ///< 视频播放结束：如果是点播，说明视频播放完毕
        int GZIMLIVEEVENT_PLAY_RCV_FIRST_I_FRAME = 2004; ///< 解码器成功发现首个I帧，即GZIMLIVEEVENT_PLAY_BEGIN前肯定会有一次GZIMLIVEEVENT_PLAY_RCV_FIRST_I_FRAME
        int GZIMLIVEEVENT_PLAY_ERR_URL = 2002;   ///< 播放地址无效：初始化播放失败,不支持的url
        int GZIMLIVEEVENT_PLAY_NET_DISCONNECT = 2007;   ///< 网络断连, 且经三次重连抢救无效，更多重试请自行重启播放
        int GZIMLIVEEVENT_PLAY_LOADING = 2003;   ///< loading: 视频播放图像卡顿（网络不给力），等待视频数据回来
        int GZIMLIVEEVENT_PLAY_OPEN_FAIL = 2001;   ///< 播放失败：不支持的格式、播放超时(10s)、解码失败、HTTP 请求收到的回复码不支持等都抛这个事件
        int GZIMLIVEEVENT_PLAY_CONNECT_SUCC = 2008;    ///< 已经连接RTMP播放服务器，开始请求流数据。网络慢的环境下，建立连接需要约2秒钟，之后便会收到FIRST_VIDEO和FIRST_AUDIO数据。
        int GZIMLIVEEVENT_PLAY_WARNING_RECONNECT = 2009; //网络断连，已启动自动重连(重连超过三次就直接抛GZIMLIVEEVENT_PLAY_END了)
    }

    public interface RTC_ERR_TYPE {
        /**
         * This code sits outside the 1000 and 2000 player-event ranges, in its own interface.
         */
        int GZIMTRTC_ROOM_ENTER_FAIL = 86001;

    }

}
