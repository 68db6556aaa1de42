/*
 * Throttles pop-up display of incoming IM chats per business type, using the unread count that
 * MsgCenterService reports for that type as a delay. onReceiveMsg shows a chat at once when that
 * value is zero; otherwise it queues the chat in chatList, which is persisted as JSON in shared
 * preferences, and calls showChatsAndStartTimer unless timerTypes says a loop for the type is
 * already running. showChatsAndStartTimer shows one queued chat per conversation through
 * ImMessageDrawController, clears the type's queue, marks the type and posts a delayed message to
 * the main-thread handler, whose tick repeats the cycle until it finds the queue empty.
 * startTimerOnOpen restores the queue from storage and stopTimers cancels every pending tick.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bl.customer.communicate.im.ImMessageDrawController;
import com.torsavex.cylavik.bls.api.MsgCenterService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.msg.MessageUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 消息列表展示控制管理类
 */
public class TopChatShowManager {

    /**
     * Pending chat entries across all business types, in arrival order and possibly holding
     * several entries for one conversation. Every iteration here holds the list's own lock, as
     * Collections.synchronizedList requires for iterating.
     */
    private final List<TopChatEntity> chatList = Collections.synchronizedList(new ArrayList<TopChatEntity>());

    /**
     * Business types whose interval loop is running. Only showChatsAndStartTimer sets a mark; it
     * is cleared when a tick finds nothing queued or by stopTimers, so onReceiveMsg can leave
     * queued chats for the running loop instead of showing them at once.
     */
    private final Map<String, Boolean> timerTypes = Collections.synchronizedMap(new HashMap<String, Boolean>());

    private ImMessageDrawController drawController;

    /**
     * Lazily built single instance handed out by getInstance; the private constructor keeps
     * callers from making others.
     */
    private static final Singleton<TopChatShowManager> instance = new Singleton<TopChatShowManager>() {
        @Override
        protected TopChatShowManager create() {
            return new TopChatShowManager();
        }
    };

    public static TopChatShowManager getInstance() {
        return instance.get();
    }

    private TopChatShowManager() {

    }

    /**
     * Runs on the main looper, so ticks and the dialogs they show happen on the main thread. Each
     * message carries the business type and interval; a tick with nothing queued for the type ends
     * the loop by dropping its timerTypes mark, otherwise showChatsAndStartTimer shows the queue
     * and posts the next tick. Exceptions are caught and printed, and in that case no next tick is
     * posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            try {
                Bundle bundle = msg.getData();
                String businessType = bundle.getString("businessType");
                int delayTime = bundle.getInt("delayTime");
                Log.d("TopChatShowManager", "TopChatShowManager: 间隔时间到了 " + "businessType=" + businessType + ",delayTime=" + delayTime);
                List<TopChatEntity> list = getChatsByType(businessType);
                Log.d("TopChatShowManager", "TopChatShowManager: 间隔时间到了 " + "list.size=" + list.size());
                if (EmptyUtil.b(list)) {
                    timerTypes.remove(businessType);
                    return;
                }

                showChatsAndStartTimer(businessType, delayTime);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 计时器启动
     */
    public void startDelayTimer(String businessType, int delayTime) {

        if (delayTime <= 0) {
            return;
        }

        Log.d("TopChatShowManager", "addTimerWithType: 启动间隔计时器");
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("businessType", businessType);
        bundle.putInt("delayTime", delayTime);
        message.setData(bundle);
        handler.sendMessageDelayed(message, delayTime);
    }

    /**
     * 删除对应消息
     *
     * @param businessType 业务线类型
     */
    public void removeChatsByType(String businessType) {

        if (EmptyUtil.isEmpty(businessType) || EmptyUtil.b(chatList)) {
            return;
        }

        synchronized (chatList) {
            Iterator<TopChatEntity> iterator = chatList.iterator();
            while (iterator.hasNext()) {
                TopChatEntity chat = iterator.next();
                String type = getBusinessType(chat);
                if (businessType.equals(type)) {
                    iterator.remove();
                }
            }
        }

        saveChatList();
    }

    /**
     * 获取业务线类型
     */
    public String getBusinessType(TopChatEntity entity) {
        String businessType = "";
        try {
            long convId = entity.convId;
            GroupEntity groupEntity = DataManager.getInstance().getGroup(convId);
            if (groupEntity != null) {
                businessType = groupEntity.getBusinessType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return businessType;
    }

    /**
     * 获取该业务线的消息，每个会话只取一条
     */
    public List<TopChatEntity> getChatsByType(String businessType) {
        List<TopChatEntity> list = new ArrayList<>();
        if (TextUtils.isEmpty(businessType)) {
            return list;
        }

        List<String> convIds = new ArrayList<>();
        synchronized (chatList) {
            for (TopChatEntity entity : chatList) {
                String type = getBusinessType(entity);
                if (businessType.equals(type)) {
                    String convIdString = getConvIdString(entity);
                    if (!convIds.contains(convIdString)) {
                        list.add(entity);
                        convIds.add(convIdString);
                    }
                }
            }
        }

        return list;
    }

    public String getConvIdString(TopChatEntity entity) {
        return entity.convId + "";
    }

    /**
     * 读取本地保存的消息列表
     */
    public List<TopChatEntity> loadSavedChats() {

        List<TopChatEntity> list = new ArrayList<>();
        String value = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("sp_chat_id_list_key");
        if (!TextUtils.isEmpty(value)) {
            try {
                List<TopChatEntity> entities = JsonUtil.parseList(value, TopChatEntity.class);
                list.addAll(entities);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    public ImMessageDrawController getDrawController() {
        if (drawController == null) {
            drawController = new ImMessageDrawController();
        }
        return drawController;
    }

    /**
     * 队列中没有该消息时返回 true
     */
    public boolean isNewChat(TopChatEntity entity) {
        if (EmptyUtil.b(chatList)) {
            return true;
        }

        synchronized (chatList) {
            for (TopChatEntity chat : chatList) {
                if (chat.equals(entity)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 收到 Chat 回调
     *
     * @param message
     */
    public void onReceiveMsg(ChatMsgEntity message) {

        if (message == null) {
            return;
        }

        Log.d("TopChatShowManager", "receiveMsg: ");
        TopChatEntity entity = TopChatEntity.getTopChatEntity(message);
        if (MessageUtils.getInstance().isCtrlMsgType(entity.msgType)) {
            return;
        }

        try {
            String businessType = getBusinessType(entity);
            int delayTime = Common.getService(MsgCenterService.class).getUnreadCount(businessType);
            Log.d("TopChatShowManager", "receiveMsg: " + "businessType=" + businessType + ",delayTime=" + delayTime);
            if (!getDrawController().canShowTopChat()) {
                if (delayTime > 0) {
                    if (isNewChat(entity)) {
                        chatList.add(entity);
                        saveChatList();
                    }

                    startDelayTimer(businessType, delayTime);
                }

                return;
            }

            if (delayTime == 0) {
                getDrawController().showTopChatDialog(entity);
                return;
            }

            if (isNewChat(entity)) {
                chatList.add(entity);
                saveChatList();
                Log.d("TopChatShowManager", "receiveMsg: saveChatList");
            }

            // 正在间隔循环计时器中
            if (timerTypes.containsKey(businessType)) {
                return;
            }

            showChatsAndStartTimer(businessType, delayTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Serialises the whole queue while holding its lock, so no other thread changes the list
     * during the write.
     */
    public void saveChatList() {
        synchronized (chatList) {
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString("sp_chat_id_list_key", com.torsavex.beetle.mp.bsl.utils.JsonUtil.toJson(chatList));
        }
    }

    /**
     * 展示消息，开启间隔 Timer
     */
    public void showChatsAndStartTimer(String businessType, int delayTime) {

        if (!getDrawController().canShowTopChat()) {
            if (delayTime > 0) {
                startDelayTimer(businessType, delayTime);
            }
            return;
        }

        // Shows one dialog per conversation of the type, then clears the type's whole queue.
        List<TopChatEntity> list = getChatsByType(businessType);
        Log.d("TopChatShowManager", "showAndStartTimer: " + "list.size = " + list.size());
        for (TopChatEntity chat : list) {
            getDrawController().showTopChatDialog(chat);
        }

        // 删除当前队列消息
        removeChatsByType(businessType);

        // With an interval of 3000 the next tick fires 3000 ms later; until then the timerTypes
        // mark keeps onReceiveMsg from showing new chats of this type directly.
        if (delayTime <= 0) {
            return;
        }

        timerTypes.put(businessType, true);
        Log.d("TopChatShowManager", "showAndStartTimer: 启动间隔计时器");
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("businessType", businessType);
        bundle.putInt("delayTime", delayTime);
        message.setData(bundle);
        handler.sendMessageDelayed(message, delayTime);
    }

    /**
     * 加载 Chat 并开启 Timer
     *
     * @param isOpen true 时用本地保存的消息重置队列
     */
    public void startTimerOnOpen(boolean isOpen) {
        Log.d("TopChatShowManager", "startTimerWithOpen: isOpen=" + isOpen);
        List<TopChatEntity> list = loadSavedChats();
        if (EmptyUtil.b(list)) {
            return;
        }

        if (isOpen) {
            chatList.clear();
            chatList.addAll(list);
        }

        if (EmptyUtil.b(chatList)) {
            return;
        }

        Log.d("TopChatShowManager", "startTimerWithOpen: chatList.size=" + chatList.size());

        // Entries are appended on arrival, so the last one is the newest.
        TopChatEntity entity = chatList.get(chatList.size() - 1);
        if (entity == null) {
            return;
        }

        String businessType = getBusinessType(entity);
        int delayTime = Common.getService(MsgCenterService.class).getUnreadCount(businessType);
        Log.d("TopChatShowManager", "startTimerWithOpen: " + "businessType=" + businessType + ",delayTime=" + delayTime);
        startDelayTimer(businessType, delayTime);
    }

    /**
     * 切到后台时处理
     */
    public void stopTimers() {
        Log.d("TopChatShowManager", "stopTimerWithBack 切到后台停止计时器");
        // Drops every pending tick and clears timerTypes, since no tick remains to clear them.
        handler.removeCallbacksAndMessages(null);
        timerTypes.clear();
    }

}
