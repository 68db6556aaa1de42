/*
 * Turns a one-to-one chat push (command 1007) into a stored chat message. parseData decodes the
 * protobuf request and takes the other party's uid as the conversation id. It builds a
 * ChatMsgEntity with conversation type 1 and the wire type shifted by 100, then adds it to its
 * conversation. It then fires local event 268435525 and posts an acknowledgement task carrying the
 * message id. It returns false when decoding fails or no positive conversation id is found.
 */
package com.cylavik.im.imsdk.parser.guagua;

import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.guagua.C2CPushResponseTask;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.cylavik.pigeon.protocol.protobuf.C2CPush;
import com.tencent.mars.xlog.Log;

public class C2CPushMessageParser implements IParser {

    private static final String TAG = "C2CPushMessageParser";

    @Override
    public int getCmdId() {
        return 1007;
    }

    @Override
    public boolean parseData(byte[] data) {
        try {
            C2CPush.C2CPushRequest C2CPushRequest = C2CPush.C2CPushRequest.parseFrom(data);
            long convId = -1;
            try {
                // The conversation is keyed by the peer: when the sender is the current user, the
                // recipient id is used, otherwise the sender id. For example, from "42" and to "7"
                // with current uid "42" gives convId 7. A parse failure here logs and returns
                // false before anything is stored.
                convId = TextUtils.equals(C2CPushRequest.getFrom(), IMLibManager.getInstance().getUid())
                    ? TypeConvert.parseLong(C2CPushRequest.getTo()) : TypeConvert.parseLong(C2CPushRequest.getFrom());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "convId is illegal.");
                Log.printErrStackTrace(TAG, e, "");
                return false;
            }
            // Non-positive ids drop the push: nothing is stored and no acknowledgement is sent.
            if (convId < 1) {
                return false;
            }
            Log.e(TAG, "convId is===" + convId);
            // The wire type is offset by 100, so a pushed type 3 is stored as 103.
            ChatMsgEntity chatMsg = ImChatMsgHelper.getInstance().createChatMsgFromServer(convId,
                    1,
                    C2CPushRequest.getMsgid(),
                    C2CPushRequest.getType() + 100,
                    C2CPushRequest.getTimestamp(),
                    C2CPushRequest.getContent());
            chatMsg.setCmdId(getCmdId());
            chatMsg.setFrom(C2CPushRequest.getFrom());
            chatMsg.setFromName(C2CPushRequest.getFromName());
            chatMsg.setFrom(C2CPushRequest.getFrom());
            chatMsg.setServerSeq(C2CPushRequest.getServerSeq());
            chatMsg.setMsgSource(1);
            ImChatMsgHelper.getInstance().extractDataFromServer(chatMsg);
            Log.e(TAG, "convId is===" + chatMsg.toString());
            MessageManager.getInstance().addChatMsgToConversation(chatMsg);
            LocalEventManager.getInstance().sendEvent(268435525, chatMsg);
            // The acknowledgement is posted last, after the message has been stored and the event
            // sent.
            MarsManager.postTask(new C2CPushResponseTask(C2CPushRequest.getMsgid()));

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
            return false;
        }

        return true;
    }
}
