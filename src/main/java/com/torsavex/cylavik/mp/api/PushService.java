/*
 * Declares the push contract: the token, registering, unregistering and refreshing, checking and
 * opening notification settings, clearing the badge and syncing the switch. Two event classes
 * carry push messages and refresh requests.
 */
package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

/**
 * 推送服务
 */
public interface PushService extends Service {

    /**
     * 获取推送 Token
     */
    String getPushToken();

    /**
     * 注册推送通知
     */
    void registerPush();

    /**
     * 取消注册推送
     */
    void unregisterPush();

    /**
     * 刷新推送状态
     */
    void refreshPush();

    /**
     * 检查推送通知是否开启
     * @return true=已开启
     */
    boolean isPushEnabled();

    /**
     * 打开推送设置页面
     */
    void openPushSettings();

    /**
     * 清除角标
     */
    void clearBadge();

    /**
     * 同步推送开关
     */
    void syncPushSwitch();

    /**
     * 推送消息事件
     */
    class PushMessageEvent {
    }

    /**
     * RN刷新事件
     */
    class RnRefreshEvent {
        /**
         * A public mutable flag set by the constructor that receivers read to decide whether to
         * refresh.
         */
        public boolean refresh;

        public RnRefreshEvent(boolean refresh) {
            this.refresh = refresh;
        }
    }
}
