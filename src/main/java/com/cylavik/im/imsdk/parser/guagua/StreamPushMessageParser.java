/*
 * Decodes one streamed chunk push and republishes it as a StreamChunkMessage event through
 * LocalEventManager. Each push becomes exactly one event with no acknowledgement and no storage.
 * Nothing here orders or joins chunks, so sequence id and end status pass through unchanged for
 * subscribers to use.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.cylavik.im.imsdk.bean.StreamChunkMessage;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.pigeon.protocol.protobuf.StreamChunk;

/**
 * @ClassName StreamPushMessageParser
 * @Description 流式消息Parser
 */

public class StreamPushMessageParser implements IParser {

    private static final String TAG = "StreamEventPushMessageParser";

    @Override
    public int getCmdId() {
        return 1045;
    }

    @Override
    public boolean parseData(byte[] data) {
        try {
            StreamChunk.StreamChunkRequest request = StreamChunk.StreamChunkRequest.parseFrom(data);

            // Every request field is copied one to one onto the bean, so a new proto field needs
            // its own setter call here to reach subscribers.
            StreamChunkMessage message = new StreamChunkMessage();
            message.setChatId(request.getChatId());
            message.setMsgId(request.getMsgId());
            message.setSequenceId(request.getSequenceId());
            message.setAction(request.getAction());
            message.setActionData(request.getActionData());
            message.setContent(request.getContent());
            message.setTimestamp(request.getTimestamp());
            message.setEndStatus(request.getEndStatus());
            message.setExtJson(request.getExtJson());

            LocalEventManager.getInstance().sendEvent(268435537, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

}
