/*
 * Turns a group chat push (command 1009) into a stored chat message. parseData decodes and logs
 * the request and uses the group id as the conversation id with conversation type 2. It copies
 * sender, extras and server sequence onto a ChatMsgEntity and records the sender's display name.
 * It then stores the message, fires a local event and acknowledges by message id. When a push
 * class is configured, it also shows a notification. Decode failures and non-positive group ids
 * return false.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.msg.MessageUtils;
import com.cylavik.im.imsdk.msg.UserNameInfoUtils;
import com.cylavik.im.imsdk.parser.MessageProcess;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.guagua.C2GPushResponseTask;
import com.cylavik.pigeon.protocol.protobuf.C2GPush;
import com.tencent.mars.xlog.Log;

public class C2GPushMessageParser implements IParser {

    private static final String TAG = "C2GPushMessageParser";

    @Override
    public int getCmdId() {
        return 1009;
    }

    @Override
    public boolean parseData(byte[] data) {
        try {
            C2GPush.C2GPushRequest C2GPushRequest = C2GPush.C2GPushRequest.parseFrom(data);
            Log.i(TAG, "push C2G message " + "cmdId:[" + getCmdId()+ "] from:[" + C2GPushRequest.getFrom() + "] group:[" + C2GPushRequest.getGroup()
            + "] content:[" + C2GPushRequest.getContent() + "] msgId:[" + C2GPushRequest.getMsgid() + "] type:[" + C2GPushRequest.getType()
            + "] group:[" + C2GPushRequest.getGroup() + "] fromName:[" + C2GPushRequest.getFromName() + "] fromDomain:["
            + C2GPushRequest.getFromDomain() + "] extra:[" + C2GPushRequest.getExtra() + "] imExtra:["
            + C2GPushRequest.getImExtra() +"]");

            // A group id below 1 gives no usable conversation, so the push is dropped without
            // acknowledgement.
            long convId = C2GPushRequest.getGroup();
            if (convId < 1) {
                return false;
            }
            // Conversation type 2 goes with the group id here. The message type gets the same
            // offset of 100 as one-to-one pushes, so 5 becomes 105.
            ChatMsgEntity chatMsg = ImChatMsgHelper.getInstance().createChatMsgFromServer(convId,
                    2,
                    C2GPushRequest.getMsgid(),
                    C2GPushRequest.getType() + 100,
                    C2GPushRequest.getTimestamp(),
                    C2GPushRequest.getContent());
            chatMsg.setCmdId(getCmdId());
            chatMsg.setFrom(C2GPushRequest.getFrom());
            chatMsg.setFromName(C2GPushRequest.getFromName());
            chatMsg.setImExtra(C2GPushRequest.getImExtra());
            // Appending an empty string turns the domain value into text for the entity's string
            // field.
            chatMsg.setFromDomain(C2GPushRequest.getFromDomain() + "");
            chatMsg.setServerSeq(C2GPushRequest.getServerSeq());
            chatMsg.setExtra(C2GPushRequest.getExtra());
            chatMsg.setMsgSource(1);
            // Visibility is decided before extractDataFromServer and before storage, so the stored
            // message already carries it.
            MessageUtils.getInstance().setMsgIsVisible(chatMsg);
            ImChatMsgHelper.getInstance().extractDataFromServer(chatMsg);
            Log.e(TAG, "convId is===" + chatMsg.toString());
            // Records the sender's display name against their uid through UserNameInfoUtils.
            UserNameInfoUtils.getInstance().insertUserNameFromMap(C2GPushRequest.getFromName(), C2GPushRequest.getFrom(), 1);
            MessageManager.getInstance().addChatMsgToConversation(chatMsg);
            LocalEventManager.getInstance().sendEvent(268435525, chatMsg);
            MarsManager.postTask(new C2GPushResponseTask(C2GPushRequest.getMsgid()));
            // A notification is raised only when the SDK has a push class set; storage, event and
            // acknowledgement happen either way.
            if (ImSdkManager.getInstance().getPushClass() != null) {
                MessageProcess.getInstance().sendNotification(chatMsg, true);
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
            return false;
        }

        return true;
    }

}
