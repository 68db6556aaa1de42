/*
 * Checks that RtcCallbackManager keeps delivering to later listeners when one listener removes
 * itself while a message is being handled. The message goes straight into the SDK callback the
 * manager set on RtcChatMsgHelper, read by reflection from its private field mGZRtcMsgCallBack.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import static org.junit.Assert.assertEquals;

import com.cylavik.im.imsdk.callback.live.GZRtcMsgCallBack;
import com.cylavik.im.imsdk.live.RtcChatMsgHelper;
import com.cylavik.im.model.entity.ChatMsgEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtcCallbackManagerTest {

    /** A listener that removes itself when a message comes: the listener after it still gets the message. */
    @Test
    public void listenerRemovingItselfLetsTheNextOneReceive() throws Exception {
        // A singleton, so the listeners added here stay registered after the test ends.
        final RtcCallbackManager manager = RtcCallbackManager.getInstance();
        final List<ChatMsgEntity> received = new ArrayList<>();
        manager.addCallback(new RtcCallbackManager.CustomRtcMsgCallBack() {
            @Override
            public void receiveMsg(ChatMsgEntity msgEntity) {
                // Removes itself while the manager is still looping over its listeners for this
                // same message.
                manager.removeCallback(this);
            }
        });
        // A method reference works here, so CustomRtcMsgCallBack has a single abstract method.
        manager.addCallback(received::add);

        // Reflection reaches the SDK-side callback, so no real RTC connection is needed to deliver
        // a message.
        Field sdkCallback = RtcChatMsgHelper.class.getDeclaredField("mGZRtcMsgCallBack");
        sdkCallback.setAccessible(true);
        ChatMsgEntity msg = new ChatMsgEntity();
        ((GZRtcMsgCallBack) sdkCallback.get(RtcChatMsgHelper.getInstance())).receiveMsg(msg);

        // Exactly one delivery: the second listener was neither skipped nor called twice.
        assertEquals(Collections.singletonList(msg), received);
    }
}
