/*
 * Declares the IM contract: read the current conversation id, opt type and client app id, query
 * login, connection and unread state, and send an opt message. The integer and string constants
 * are the codes these calls exchange. Several codes share a value, so code that compares them
 * cannot tell those names apart. Listener interfaces carry results back from requests and account
 * changes. The plain classes are event payloads or serializable records with public fields.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.app.Activity;
import android.view.View;

import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;

public interface IIMService extends Service {
    //咨询场景 2，代客下单 8, zuoxi 2
    String BUSINESS_SCENE_ID = "2";
    /**
     * BUSINESS_SCENE_ID and BUSINESS_TYPE_ZUOXI are both "2", so an equals check against one also
     * matches the other.
     */
    String BUSINESS_TYPE_JIAO_FU = "8";
    String BUSINESS_TYPE_ZUOXI = "2";
    //质检
    String BUSINESS_TYPE_CHECK = "15";
    String BUSINESS_TYPE_DEALER = "14";

    /**
     * CREATE_USER_DOMAIN and REG_USER_DOMAIN_GZ are both 7, and CREATE_DEALER_DOMAIN,
     * REG_USER_DOMAIN_GZ_DRIVER and REG_USER_DOMAIN_CHM are all 13, so a switch cannot list names
     * with the same value as separate cases.
     */
    int CREATE_USER_DOMAIN = 7;
    int CREATE_DEALER_DOMAIN = 13;
    int REG_USER_DOMAIN_GZ = 7;
    //司机版
    int REG_USER_DOMAIN_GZ_DRIVER = 13;
    int REG_USER_DOMAIN_CHM = 13;

    /**
     * The opt type codes in this block and below are all distinct: 1, 2, 3, 14, 39, 43, 44 and 47.
     */
    int OPT_TYPE_CANCEL = 1;
    int OPT_TYPE_TIMEOUT_CANCEL = 2;
    int OPT_TYPE_REJECT = 3;

    //直播中订单状态提示
    int OPT_TYPE_START_LIVE = 14;
    //预约到点提示
    int OPT_TYPE_RESERVE_CALL_VALUE = 39;

    /**
     * App消息状态检查
     */
    int OPT_TYPE_STATUS_INSPECT = 43;

    /**
     * OPT_TYPE_REVERT_STATUS 反向推送：向用户推送原始状态消息
     */
    int OPT_TYPE_REVERT_STATUS = 44;

    /**
     * 直播中开放平台直接透传其他通知消息，不含状态变更/开始直播/直播结束类型
     */
    int OPT_TYPE_OPEN_PLATFORM_LIVE_OTHER_MSG = 47;

    /**
     * The three client app ids are distinct: 1, 14 and 2.
     */
    int CLIENT_APP_ID_GZ = 1;
    //司机版
    int CLIENT_APP_ID_GZ_DRIVER = 14;
    int CLIENT_APP_ID_CHM = 2;


    /**
     * Rtc注入es的参数
     */
    String APP_RTC_ROOM_PAGE = "live_video_bottom_im_consult";
    String APP_FROM_RTC_LIVE = "from_rtc_live";

    /**
     * 获取当前有效的 conversationId
     */
    String getConversationId();

    /**
     * 获取销售开场白发送类型
     */
    int getOptType();

    /**
     * 获取App ID
     */
    int getAppClientId();

    /**
     * 消息发送后的callback
     */
    interface SendMsgCallBack {


    }


    /**
     * Tim对象的外部Callback
     */
    interface RtcMsgCallBack {

    }

    /**
     * Im全局监听消息折叠栏消息
     */
    interface ReceiveMsgListener {

        /**
         * 收到全局消息
         */
        void onMsgReceived(GlobalEventMessage eventMessage);

    }

    /**
     * IM的请求的回调
     */
    interface IMRequestListener {
        /**
         * A request reports failure with a code and message, or success with an untyped result
         * that callers must cast.
         */
        void onFailure(int code, String message);

        void onSuccess(Object result);
    }

    interface ImAccountListener {

        /**
         * @return 是否满足打开Chat
         */
        boolean onLoginCheck(boolean needLogin);

        boolean onActivityIntercept(Activity activity);

        /**
         * 判定页面是否可启动chat
         */
        boolean onActivityShouldShow(Activity activity);

        /**
         * im不存在账号的时候
         */
        void onAccountLogout();

        /**
         * im账号刷新
         */
        void onAccountRefresh();

        /**
         * 用户登录或退出登录后调用
         */
        void onAccountUpdate(Object account, boolean isLogin);

        /**
         * 账号token更新调用
         */
        void onAccountTokenUpdate(String token, boolean isLogin);

        boolean isAnonymousAccount();
    }

    /**
     * im未读数量统计
     */
    class ConversationItem implements Serializable {
        public String convId;
        public int unreadCount;

        /**
         * The no-arg constructor leaves convId null and unreadCount 0.
         */
        public ConversationItem(String convId, int unreadCount) {
            this.convId = convId;
            this.unreadCount = unreadCount;
        }

        public ConversationItem() {
        }
    }


    /**
     * 查询im状态
     */
    void queryImStatus(IMRequestListener listener);

    /**
     * IM是否已登陆
     */
    boolean isImLoggedIn();

    boolean isImConnected();

    /**
     * 获取im未读数量
     */
    int getUnreadCount();

    /**
     * 清空小红点
     */
    void clearUnreadCount();

    /**
     * 查询未读消息数
     */
    class RefreshMessageCenterEvent {

    }

    class ReceiveMsgEvent {

    }

    /**
     * 登录im
     */
    class ImRegisterEvent {
        public String uid;
        public String jwToken;
        public boolean isAnonymity;

        /**
         * Stores the three values as given, with no checks.
         */
        public ImRegisterEvent(String uid, String jwToken, boolean isAnonymity) {
            this.uid = uid;
            this.jwToken = jwToken;
            this.isAnonymity = isAnonymity;
        }

    }


    class GlobalEventMessage implements Serializable {
        public String extra;
        public String content;
        public int type;

        /**
         * Sets content to an empty string so a new instance never has null content; extra stays
         * null and type stays 0.
         */
        public GlobalEventMessage() {
            this.content = "";
        }
    }

    /**
     * 聊天页顶部视图事件
     */
    class DealerChatTopEvent {
        public View topView;
        public String callPhone;
        public String title;

        /**
         * Keeps the View it is given by reference; the event does not copy or detach it.
         */
        public DealerChatTopEvent(View topView, String callPhone, String title) {
            this.topView = topView;
            this.callPhone = callPhone;
            this.title = title;
        }
    }

    /**
     * 通知前台打开im 或者后台打开im
     */

    class ImBackgroundEvent {
        public boolean isBackground;

        public ImBackgroundEvent(boolean isBackground) {
            this.isBackground = isBackground;
        }
    }

    void sendOptMessage(int optType, int bizLineId, boolean isFromChat);

}
