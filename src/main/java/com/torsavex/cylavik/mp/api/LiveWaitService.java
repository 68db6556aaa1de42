package com.torsavex.cylavik.mp.api;

import android.app.Activity;

import com.torsavex.galaxy.common.base.Service;

import java.io.Serializable;

/**
 * 直播等待服务
 */
public interface LiveWaitService extends Service {

    /**
     * 设置等待超时
     * @param seconds 超时时间
     */
    void setWaitTimeout(int seconds);

    /**
     * 打开直播等待小窗口
     * @param activity 页面
     * @param openSmallModel 页面数据类
     * @param listener 回调
     */
    void openSmallWindow(Activity activity, OpenSmallModel openSmallModel, OpenWaitListener listener);

    /**
     * 开始长链路等待
     * @param activity 页面
     * @param model 页面数据类
     * @param serviceListener 回调
     */
    void startLongLinkWait(Activity activity, LongLinkWaitModel model, LongLinkWaitListener serviceListener);

    /**
     * 设置拨打页面的webview地址
     * @param callPageUrl 拨打页面URL
     */
    void setCallPageUrl(String callPageUrl);

    /**
     * 获取等待通话文案
     * @return 等待通话文案
     */
    String getWaitText();

    /**
     * 获取正在拨打文案
     * @return 正在拨打文案
     */
    String getCallText();

    /**
     * 获取等待图标
     * @return 等待图标URL
     */
    String getWaitIcon();

    /**
     * 是否在等待通话中
     * @return true=等待中
     */
    boolean isWaiting();

    /**
     * 等待是否结束
     * @return true=等待结束
     */
    boolean isWaitEnd();

    /**
     * 获取RoomID
     * @return 房间ID
     */
    String getRoomId();

    /**
     * 获取来源模块
     * @return 来源模块
     */
    String getSourceModule();

    /**
     * 打开小窗用的页面数据类
     */
    class OpenSmallModel implements Serializable {
        /**
         * Serializable data for the small waiting window. It mixes camelCase and snake_case field
         * names, so keep each name exactly as it is if these fields are mapped to external data.
         */
        public String iconUrl;
        public String text;
        public String callPageUrl;
        public String clueId;
        public String reserveId;
        public String storeId;
        public String sourceModule;
        public String extra;
        public String call_icon_url;
        public String call_text;
        public String time_out_icon_url;
        public String time_out_text;
        /**
         * Both times are longs; units are not fixed here, so keep maxCallTime and callStartTime in
         * the same unit.
         */
        public long maxCallTime;
        public long callStartTime;
    }

    /**
     * 开始长链路等待的数据类
     */
    class LongLinkWaitModel implements Serializable {
        /**
         * Values for startOrStop: 1 starts the wait, 2 ends it.
         */
        public static final int STATUS_WAIT_START = 1;
        public static final int STATUS_WAIT_END = 2;
        public String storeId;
        public String reserveId;
        public String clueId;
        public String sourceModule;
        public int startOrStop;
        public String extra;
    }

    /**
     * 回调接口
     */
    interface OpenWaitListener {
        /**
         * Receives the status code for the waiting window.
         */
        void onResult(int result);
    }

    /**
     * 回调接口
     */
    interface LongLinkWaitListener {
        /**
         * Receives each change in the long-link wait status.
         */
        void onStatusChange(int status);
    }

    String getClueId();

    String getStoreId();

    boolean isSmallWindowShowing();
}
