/*
 * Decodes a user event push, queues UserEventPushTask built from its message id and business id,
 * then broadcasts the raw protobuf request through LocalEventManager, so subscribers receive the
 * generated request type rather than a bean.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.guagua.UserEventPushTask;
import com.cylavik.pigeon.protocol.protobuf.UserEventPush;
import com.tencent.mars.xlog.Log;

/**
 * @ClassName UserEventParser
 * @Description UserEventParser
 */

public class UserEventParser implements IParser {

    private static final String TAG = "UserEventParser";

    @Override
    public int getCmdId() {
        return 1047;
    }

    @Override
    public boolean parseData(byte[] data) {
        try {
            UserEventPush.UserEventPushRequest request = UserEventPush.UserEventPushRequest.parseFrom(data);
            // The task is queued before the event is broadcast.
            MarsManager.submit(new UserEventPushTask(request.getMsgId(), request.getBusinessId()));
            LocalEventManager.getInstance().sendEvent(268435538, request);
        } catch (InvalidProtocolBufferException e) {
            // A decode failure is logged and skips both steps, but the method still returns true.
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return true;
    }
}
