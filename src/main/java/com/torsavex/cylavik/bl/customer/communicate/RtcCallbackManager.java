/*
 * Fans out real-time chat messages from the IM helper to any number of listeners. The single
 * instance is created on the first getInstance call, and its constructor registers with
 * RtcChatMsgHelper, so no message reaches listeners before that call. Each received message goes
 * to dispatchMsg, which hands it to the registered callbacks in the order they were added.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import com.torsavex.galaxy.common.base.Singleton;
import com.cylavik.im.imsdk.callback.live.GZRtcMsgCallBack;
import com.cylavik.im.imsdk.live.RtcChatMsgHelper;
import com.cylavik.im.model.entity.ChatMsgEntity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RtcCallbackManager {

    public interface CustomRtcMsgCallBack {
        void receiveMsg(ChatMsgEntity msgEntity);
    }

    private List<CustomRtcMsgCallBack> callbacks;

    private static final Singleton<RtcCallbackManager> instance = new Singleton<RtcCallbackManager>() {
        @Override
        protected RtcCallbackManager create() {
            return new RtcCallbackManager();
        }
    };

    public static RtcCallbackManager getInstance() {
        return instance.get();
    }

    private RtcCallbackManager() {
        // Wrapped so that each single add, remove, contains and toArray call is synchronized on
        // the list.
        callbacks = Collections.synchronizedList(new LinkedList<CustomRtcMsgCallBack>());
        registerRtcMsgCallBack();
    }

    private void registerRtcMsgCallBack() {
        RtcChatMsgHelper.getInstance().setGZRtcMsgCallBack(new GZRtcMsgCallBack() {
            @Override
            public void receiveMsg(ChatMsgEntity msgEntity) {
                dispatchMsg(msgEntity);
            }
        });
    }

    public void addCallback(CustomRtcMsgCallBack callBack) {
        // A listener that is already registered, matched by equals, is not added a second time.
        if (!callbacks.contains(callBack)) {
            callbacks.add(callBack);
        }
    }

    public void removeCallback(CustomRtcMsgCallBack callBack) {
        if (callbacks.contains(callBack)) {
            callbacks.remove(callBack);
        }
    }


    private synchronized void dispatchMsg(ChatMsgEntity msgEntity) {
        if (null == callbacks) {
            return;
        }

        // Loops over an array snapshot, so a listener that adds or removes callbacks while
        // handling a message does not disturb this loop; the change takes effect from the next
        // message.
        for (CustomRtcMsgCallBack callBack : callbacks.toArray(new CustomRtcMsgCallBack[0])) {
            // Null entries are skipped, because addCallback does not reject null.
            if (null != callBack) {
                callBack.receiveMsg(msgEntity);
            }
        }
    }
}
