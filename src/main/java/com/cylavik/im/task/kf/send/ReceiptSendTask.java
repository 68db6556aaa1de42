/*
 * Builds a request carrying a list of message ids together with sender, receiver, chat and scene
 * fields, and treats a reply with a positive message id as success. The constructor assembles the
 * immutable request with null-safe strings. onPreEncode logs it, including the id list, and the
 * getters read the reply's timestamp and id back from the inherited response field.
 */
package com.cylavik.im.task.kf.send;

import android.text.TextUtils;

import com.cylavik.gelada.protocol.protobuf.Receipt;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

import java.util.List;

@TaskProperty(b = "/mars/sendmessage",
        c = false,
        d = true,
        e = 3018)
public class ReceiptSendTask extends NanoMarsTaskWrapper<ReceiptSendTask, Receipt.ReceiptRequest, Receipt.ReceiptResponse> {
    private static final String TAG = "ReceiptSendTask";

    public ReceiptSendTask(String from, String fromName, int fromDomain, String fromAppId,
                           String guid, long chatId,
                           String sceneId, List<Long> ids,
                           String to, int toDomain, String toAppId,
                           String ext) {
        super(Receipt.ReceiptRequest.getDefaultInstance(), Receipt.ReceiptResponse.getDefaultInstance());
        // addAllReceiptMsgIds appends the whole list, and in protobuf it throws a
        // NullPointerException for a null list or a null element, so ids must be non-null. An
        // empty list adds nothing, and duplicates are kept, so [5, 5, 9] is sent as three entries.
        // The string fields get the same null-to-"" guard as the other tasks.
        request = request.toBuilder()
                .setFrom(TextUtils.isEmpty(from) ? "" : from)
                .setFromName(TextUtils.isEmpty(fromName) ? "" : fromName)
                .setFromAppId(TextUtils.isEmpty(fromAppId) ? "" : fromAppId)
                .setFromDomain(fromDomain)
                .setChatId(chatId)
                .setGuid(TextUtils.isEmpty(guid) ? "" : guid)
                .setSceneId(TextUtils.isEmpty(sceneId) ? "" : sceneId)
                .addAllReceiptMsgIds(ids)
                .setExt(TextUtils.isEmpty(ext) ? "" : ext)
                .setTo(TextUtils.isEmpty(to) ? "" : to)
                .setToDomain(toDomain)
                .setToAppId(TextUtils.isEmpty(toAppId) ? "" : toAppId)
                .build();
    }

    @Override
    public void onPreEncode(Receipt.ReceiptRequest request) {
        Log.i(TAG, "Receipt.ReceiptRequest request.from:[" + request.getFrom()
                + "] request.fromName:[" + request.getFromName()
                + "] request.fromDomain:[" + request.getFromDomain()
                + "] request.chatId:[" + request.getChatId()
                + "] request.guid:[" + request.getGuid()
                + "] request.sceneId:[" + request.getSceneId()
                + "] request.ids:[" + request.getReceiptMsgIdsList()
                + "] request.to:[" + request.getTo()
                + "] request.todomain:[" + request.getToDomain()
                + "] request.toAppId:[" + request.getToAppId()
                + "] request.ext:[" + request.getExt()
                + "]");

    }

    @Override
    public boolean onPostDecode(Receipt.ReceiptResponse response) {
        Log.i(TAG, "Receipt.ReceiptResponse response.content:[]"
                + " response.msgid:[" + response.getMsgid()
                + "] response.timestamp:[" + response.getTimestamp()
                + "]");
        // This uses the same rule as the other sends: msgid 0 gives false, and any positive id
        // gives true.
        return response.getMsgid() > 0;
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    public long getMstServerId() {
        return response.getMsgid();
    }

    @Override
    public int getErrCode() {
        // This is a fixed 0, so success is signalled only through onPostDecode.
        return 0;
    }
}
