/*
 * Declares the push service contract: registration, token request and cached lookup, badge
 * clearing, a permission dialog and settings access. It also defines event holders that carry
 * push-driven data such as tab switches, read state, audio start and stop, voice playback and web
 * refresh. Each holder keeps public fields set in its constructor, except PushMessageEvent and
 * PushToH5Event, which take no arguments.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Service;

import java.util.Map;

public interface IPushService extends Service {

    /**
     * Key strings; changing either value leaves anything stored under the old string unreachable
     * through these names.
     */
    String SP_KEY_USER_OPEN_PUSH = "sp_key_user_open_push";

    String SP_PUSH_PERMISSION_KEY = "push_permission_dialog";

    /**
     * 注册推送
     */
    void registerPush();

    /**
     * 解注册推送
     */
    void unregisterPush();

    /**
     * 更新推送通知栏数字
     */
    void clearPushBadge();

    /**
     * 推送弹窗开关弹窗
     */
    void showPushPermissionDialog();

    boolean isPushEnabled();

    /**
     * 请求 Push Token
     */
    void requestPushToken();

    /**
     * 获取本地缓存的推送token
     *
     * @return push token
     */
    String getPushToken();

    /**
     * 打开push设置页
     */
    void openPushSettings();

    class FinVideoRecordEvent {
        public boolean flag;

        public FinVideoRecordEvent(boolean flag) {
            this.flag = flag;
        }
    }

    class RnRefreshEvent {
        public boolean rnCanRefresh;

        public RnRefreshEvent(boolean rnCanRefresh) {
            this.rnCanRefresh = rnCanRefresh;
        }
    }

    class FinishAudioEvent {
        public String  workOrderCode;
        public FinishAudioEvent(String  workOrderCode) {
            this.workOrderCode = workOrderCode;
        }
    }
    /**
     * Carries no fields, so only its type tells receivers a push message arrived.
     */
    class PushMessageEvent {
    }

    /**
     * push消息已读后刷新tabView
     */
    class MessageReadEvent {

        public static final String IM_LABEL = "会话";

        public boolean isRead;

        public String label;


        public boolean changeToCurrent;

        /**
         * A null or empty tabAlias becomes an empty string, so label is never null;
         * changeToCurrent always starts false and must be set on the instance afterwards when
         * needed.
         */
        public MessageReadEvent(boolean isRead, String tabAlias) {
            this.changeToCurrent = false;
            this.isRead = isRead;
            this.label = TextUtils.isEmpty(tabAlias) ? "" : tabAlias;
        }

    }

    /**
     * 开始录音
     */
    class StartAudioEvent {

        /**
         * Stored as given, not copied, so later changes to the caller's map show through this
         * event.
         */
        public Map<String, String> map;

        public StartAudioEvent(Map<String, String> map) {
            this.map = map;
        }
    }

    /**
     * webView刷新
     */
    class RefreshWebEvent {
        public Map<String, String> map;

        public RefreshWebEvent(Map<String, String> map) {
            this.map = map;
        }

    }

    /**
     * 打开tab页
     */
    class OpenTabEvent {

        public String url;
        public String tab;
        public String tabAlias;

        /**
         * The link argument is stored in the url field.
         */
        public OpenTabEvent(String link, String tab, String tabAlias) {
            this.url = link;
            this.tab = tab;
            this.tabAlias = tabAlias;
        }
    }

    /**
     * Has no constructor, so type stays 0 until a caller assigns it.
     */
    class PushToH5Event {
        public int type;
    }

    /**
     * 播放语音
     */
    class PlayVoiceEvent {
        public int type;
        public String soundUrl;

        /**
         * Neither argument is checked, so soundUrl may be null or empty.
         */
        public PlayVoiceEvent(int type, String soundUrl) {
            this.type = type;
            this.soundUrl = soundUrl;
        }
    }
}
