/*
 * Fans out RTC control messages to every registered callback. On creation the single instance
 * installs one callback on RtcChatMsgHelper, records each received entity with
 * ImMessageDebugHelper, and then passes it to every callback added through addCallback.
 */
package com.torsavex.beetle.mp.bsl.im;

import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsl.im.debug.ImMessageDebugHelper;
import com.cylavik.im.imsdk.callback.live.GZRtcMsgCallBack;
import com.cylavik.im.imsdk.live.RtcChatMsgHelper;
import com.cylavik.im.model.entity.ChatMsgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RtcCallbackManager {

    /**
     * Synchronized list; invokeAllCallbacks iterates over a copy taken under the list's lock.
     */
    private List<CustomRtcMsgCallBack> callbacks = Collections.synchronizedList(new LinkedList<CustomRtcMsgCallBack>());

    private static final Singleton<RtcCallbackManager> sInstance = new Singleton<RtcCallbackManager>() {
        @Override
        protected RtcCallbackManager create() {
            return new RtcCallbackManager();
        }
    };

    public static RtcCallbackManager getInstance(){
        return sInstance.get();
    }

    private RtcCallbackManager(){
        // The RTC hook is installed during construction, so building the manager through
        // getInstance is what starts delivery to registered callbacks.
        registerRtcListener();
    }

    // 注册RTC消息监听
    private void registerRtcListener() {
        RtcChatMsgHelper.getInstance().setGZRtcMsgCallBack(new GZRtcMsgCallBack() {
            @Override
            public void receiveMsg(ChatMsgEntity entity) {
                ImMessageDebugHelper.INSTANCE.recordCtrlMessage(entity);
                dispatchMessage(entity);
            }
        });
    }

    /**
     * Iterating a copy lets a callback add or remove callbacks during delivery without a
     * ConcurrentModificationException. Such changes apply from the next message, and null entries
     * are skipped.
     */
    private synchronized void invokeAllCallbacks(ChatMsgEntity entity){
        if(callbacks != null){
            for(CustomRtcMsgCallBack callback : new ArrayList<CustomRtcMsgCallBack>(callbacks)){
                if(callback != null){
                    callback.receiveMsg(entity);
                }
            }
        }
    }

    public void addCallback(CustomRtcMsgCallBack rtcMsgCallBack){
        // The contains check keeps a callback from being registered twice, so it receives each
        // message once.
        if(!callbacks.contains(rtcMsgCallBack))
            callbacks.add(rtcMsgCallBack);
    }

    /**
     * Removing a callback that was never added does nothing.
     */
    public void removeCallback(CustomRtcMsgCallBack rtcMsgCallBack){
        if(callbacks.contains(rtcMsgCallBack)){
            callbacks.remove(rtcMsgCallBack);
        }
    }

    public interface CustomRtcMsgCallBack {
        void receiveMsg(ChatMsgEntity chatMsgEntity);
    }

    private void dispatchMessage(ChatMsgEntity chatMsgEntity){
        invokeAllCallbacks(chatMsgEntity);
    }

}
