/*
 * Maps integer event codes to callbacks so a component can react to dispatched events. A subclass
 * supplies its code-to-callback map through registerEvents, which is called lazily on the first
 * query or dispatch and then cached. containsEvent tests a code, and handlerEvents runs the
 * matching RunnableEvent with the event's payload. The nested Events interface holds the shared
 * code constants that senders and handlers agree on.
 */
package com.cylavik.im.model.event;

import java.util.Map;

public abstract class EventHandler {
    /**
     * Cached result of registerEvents. It stays null until the first call to containsEvent or
     * handlerEvents, and it stays null afterwards if the subclass returns null, so registerEvents
     * is then called again on every query.
     */
    private Map<Integer, RunnableEvent> mEvents;

    /**
     * Called once, as long as it returns non-null. The returned map object itself is kept, so
     * later changes a subclass makes to that same map are seen by lookups.
     */
    protected abstract Map<Integer, RunnableEvent> registerEvents();

    /**
     * Runs the callback registered for event and passes data through untouched. An unknown code,
     * an empty map or a null map is silently ignored. data may be null, since LocalEventManager
     * sends null from sendEvent(int).
     */
    public void handlerEvents(int event, Object data) {
        if (mEvents == null) {
            mEvents = registerEvents();
        }

        if ((mEvents != null) && !mEvents.isEmpty() && mEvents.containsKey(event)) {
            // A key mapped to a null callback would pass containsKey, so the map must hold a
            // non-null RunnableEvent for each registered code.
            mEvents.get(event).run(data);
        }
    }

    /**
     * Also triggers the lazy registration, so LocalEventManager's call here fills the cache before
     * handlerEvents runs. Returns false for a null or empty map.
     */
    public boolean containsEvent(int event) {
        if (mEvents == null) {
            mEvents = registerEvents();
        }

        if ((mEvents != null) && !mEvents.isEmpty() && mEvents.containsKey(event)) {
            return true;
        }

        return false;
    }

    /**
     * Callback for one event code. Its payload is untyped, so the sender and the handler must
     * agree on its type for each code.
     */
    public interface RunnableEvent {
        public void run(Object data);
    }

    /**
     * Codes are plain ints matched by value in the handler maps, so each handler keys its map with
     * these constants and a sender passes the same constant to LocalEventManager.
     */
    public interface Events {

        //带参数会发事件
        public static final int EVENT_UPDATE_UI = 0x10000000 + 0x01;
        public static final int EVENT_BACK_UPDATE_UI = 0x10000000 + 0x48;


        //离线消息拉取完成    （从服务端拉取数据的完成）
        public static final int EVENT_PULL_OFFLINE = 0x10000000 + 0x06;
        //重新拉取新消息 包括群消息    （新消息拉取完成后开始更新列表会话页面）
        public static final int EVENT_PULL_NEW_OFFLINE = 0x10000000 + 0x16;
        //信息保存成功  （需要把本地数据拿出来做全局缓存）
        public static final int EVENT_DB_ALL_EMP_INSERT_SUCCESS = 0x10000000 + 0x15;


        public static final int EVENT_PULL_ORG_TREE_DONE = 0x10000000 + 0x02;

        public static final int EVENT_PULL_ORG_TREE_FAIL = 0x10000000 + 0x03;

        public static final int EVENT_UPDATE_WARNING_INFO = 0x10000000 + 0x04;

        public static final int EVENT_DISMISS_DIALOG = 0x10000000 + 0x05;

        public static final int EVENT_PULL_DIRECTORS_DONE = 0x10000000 + 0x08;
        //更新头像
        public static final int EVENT_REFRESH_AVATAR = 0x10000000 + 0x07;


        public static final int EVENT_CONV_LOADING = 0x10000000 + 0x09;

        public static final int EVENT_REFRESH_SETTING_PAGE = 0x10000000 + 0x0a;
        //从网络加载的聊天对象信息
        public static final int EVENT_UPDATE_CONV_PEER_ENTITY = 0x10000000 + 0x0b;
        public static final int EVENT_REFRESH_RECEIPT_UNREAD = 0x10000000 + 0x0c;
        public static final int EVENT_SEND_RECEIPT_MSG_FROM_ME = 0x10000000 + 0x0d;
        /**
         * 退群
         */
        public static final int EVENT_QUIT_GROUP = 0x10000000 + 0x12;
        /**
         * 语音消息已读状态更新
         */
        public static final int EVENT_VOICE_MESSAGE_READ = 0x10000000 + 0x13;
        /**
         * 收到被趕出职位验证
         */
        public static final int EVENT_SELF_POSITION_LEAVE = 0x10000000 + 0x14;

        public static final int EVENT_UPDATE_LIST_AVATAR = 0x10000000 + 0x10;
        /**
         * 选中文件模式
         */
        public static final int EVENT_CHANGE_FILE_MODE = 0x10000000 + 0x17;

        public static final int EVENT_FROM_ME = 0x10000000 + 0x18;

        public static final int EVENT_CLOUD_DISK_DELETE = 0x10000000 + 0x19;

        /**
         * 群分享 修改群主
         */
        public static final int EVENT_CHANGE_GROUP_OWNER_DONE = 0x10000000 + 0x0e;

        /**
         * 群分享 公告
         */
        public static final int EVENT_CHANGE_GROUP_ANNOUNCEMENT_DONE = 0x10000000 + 0x0f;

        public static final int EVENT_LOAD_MORE_DONE = (0x10000000 + 0x11);

        /**
         * proxy添加任务
         */
        public static final int EVENT_ADD_TASK = 0x10000000 + 0x33;
        /**
         * 发送文件或者群组文件至云盘，刷新云盘列表
         */
        public static final int EVENT_CLOUD_DISK_REFRESH_LIST = 0x10000000 + 0x32;
        public static final int EVENT_SYNC_MSG = 0x10000000 + 0x34;
        public static final int EVENT_CTRL_MSG = 0x10000000 + 0x35; //控制消息
        public static final int EVENT_KICKOUT_MSG = 0x10000000 + 0x36;
        public static final int EVENT_REFRESH_MULTI_VIEW = 0x10000000 + 0x22;
        public static final int EVENT_RECEIVER_MULTI_INVITE = 0x10000000 + 0x23;

        public static final int EVENT_SHOW_INPUT_TIPS = 0x10000000 + 0x20;

        public static final int EVENT_PRELOAD_DATA_FINISH = 0x10000000 + 0x24;
        public static final int EVENT_UPLOAD_PROGRESS = 0x10000000 + 0x25; //只变更进度

        public static final int EVENT_UPLOAD_SUCCESS = 0x10000000 + 0x26;
        public static final int EVENT_UPLOAD_FAIL = 0x10000000 + 0x27;

        public static final int EVENT_UPLOAD_PAUSE = 0x10000000 + 0x28; //上传暂停
        public static final int EVENT_UPLOAD_CANCEL = 0x10000000 + 0x29; //上传取消
        public static final int EVENT_UPLOAD_UPLOADING = 0x10000000 + 0x30; //上传中
        public static final int EVENT_UPLOAD_SPEED = 0x10000000 + 0x31; //上传速度


        /**
         * 发送已读消息
         */
        public static final int EVENT_SEND_MESSAGE_READ = 0x10000000 + 0x21;
        public static final int EVENT_SEND_LOCAL_MSG = 0x10000000 + 0x46; //发送本地消息并刷新状态栏
        public static final int EVENT_UPDATE_STATUS_BAR = 0x10000000 + 0x46; //更新状态栏
        // +++++++++++++ begin j2w事件sdk接收 +++++++++++++ //
        /**
         * 收到新的消息
         */
        public static final int EVENT_RECEIVE_O2G_MSG = 0x10000000 + 0x41;

        /*
         * 接收到直播互动推送消息
         */
        public static final int EVENT_RECEIVE_LIVE_PUSH_MSG = 0x10000000 + 0x42;

        /**
         * 接收到C2Xs-Push消息
         */
        public static final int EVENT_RECEIVE_C2XS_PUSH_MSG = 0x10000000 + 0x43;

        /**
         * 接收到通用视频电话
         */
        public static final int EVENT_RECEIVE_VIDEO_CALL_MSG = 0x10000000 + 0x44;

        /**
         * 接收到客服聊天
         */
        public static final int EVENT_RECEIVE_KF_CHAT_MSG = 0x10000000 + 0x45;

        /**
         * 向卖家通讯发送消息
         */
        public static final int EVENT_SEND_MSG = 0x10000000 + 0x40;

        /**
         * 向卖家通讯发送名片消息
         */
        public static final int EVENT_SEND_CARD_MSG = 0x10000000 + 0x47;

        /**
         * SDK接收到离线消息，同步到长链并发送已读回执
         */
        public static final int EVENT_KF_SYNC_MSG = 0x10000000 + 0x49;
        // +++++++++++++ end j2w事件sdk接收 +++++++++++++ //

    }
}
