package com.cylavik.im.imsdk.parser;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.msg.MessageUtils;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将收到的消息进行处理，显示本地消息以及查询一系列逻辑
 *
 */
public class MessageProcess {

    private static MessageProcess instance;
    private Context gContext;

    public static MessageProcess getInstance() {
        if (instance == null) {
            instance = new MessageProcess();
        }
        return instance;
    }

    private static final String TAG = "MessageProcess";

    public MessageProcess() {
        gContext = IMLibManager.getInstance().getApplication();
    }

    public void sendNotification(ChatMsgEntity entity, boolean isSound) {
        Log.i(TAG, "entity=" + entity + " sound=" + isSound);
        if (entity.getFrom().equals(IMLibManager.getInstance().getUid())) {
            Log.i(TAG, "SenderId = uid = " + IMLibManager.getInstance().getUid() + " !");
            return;
        }

        boolean needShowLocalPush = true;
        if (ImSdkManager.getInstance().getGlobalCustomerListener() != null) {
            needShowLocalPush = ImSdkManager.getInstance().getGlobalCustomerListener().needShowLocalPush(entity);
        }
        if(!needShowLocalPush){
            Log.i(TAG,"needShowLocalPush==false,不需要显示本地push");
            return;
        }
        // KICKOUT message type not send Push
        if (entity.getMsgType() == 1003) {
            Log.i(TAG, "Message type is KICKOUT!");
            return;
        }

        if (MessageUtils.getInstance().isOfflineMsg(entity)) {
            Log.i(TAG, "Offline message, don't send notification!");
            return;
        }

        // 历史消息同步不弹本地push，包括单聊和群聊
        if (MessageUtils.getInstance().isHistoryMsg(entity)) {
            Log.i(TAG, "history message, don't send notification!");
            return;
        }

        // 程序在前台,不显示notification
        if (ImSdkManager.getInstance().isAppInForeground()) {
            Log.i(TAG, "app在前台，不需要notification");
            return;
        }

        try {
            boolean isRing = ImSdkManager.getInstance().isRing();
            Uri alarm = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String text = specifyMsgContent(entity);
            String title = "";
            String displayTitle = "";
            // 群聊
            if (entity.getConvType() == 2) {
                ConversationEntity converEntity = DataManager.getInstance().getConversation(entity.getConvId());
                if (converEntity != null) {
                    displayTitle = converEntity.getConvName();
                    title = converEntity.getConvName();
                }
            } else {
                text = "";
            }
            Intent intent = new Intent(IMLibManager.getInstance().getApplication(), ImSdkManager.getInstance().getPushClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putSerializable("chat_msg", entity);
            bundle.putLong("conv_id", entity.getConvId());
            bundle.putString("title", title);
            bundle.putString("content", text);
            bundle.putString("chat_name", displayTitle);
            intent.putExtras(bundle);

            NotificationUtil.getInstance().sendNotification(String.valueOf(entity.getConvId()), intent, title, text, alarm, false, isRing);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private String specifyMsgContent(ChatMsgEntity entity) {
        if (entity.getMsgType() == 101) {
            return "发来一张图片";
        }
        if (entity.getMsgType() == 102) {
            return "发来一条语音";
        }
        if (entity.getMsgType() == 100) {
            return ImChatMsgHelper.getInstance().extractText(entity);
        }
        if (entity.getMsgType() == 111) {
            return "发来一个视频";
        }
        if (entity.getMsgType() == 103) {
            return "发来一个文件";
        }
        if (entity.getMsgType() == 130) {
            return "发来一个卡片";
        }
        if (entity.getMsgType() == 131) {
            return "发来一个卡片";
        }
        if (entity.getMsgType() == 122) {
            return getHtmlContent(entity.getContent());
        }
        if (entity.getMsgType() == 132) {  //观摩
            if (entity.getImExtraBean() != null && !CommonUtils.getInstance().isNull(entity.getImExtraBean().getCustomTitle())) {
                return entity.getImExtraBean().getCustomTitle();
            } else {
                if (ImSdkManager.getInstance().getGlobalCustomerListener() != null) {
                    return ImSdkManager.getInstance().getGlobalCustomerListener().getLastMsgShowConv(entity);
                } else {
                    return "";
                }
            }
        }
        return "此消息当前版本不支持显示，请更新后查看";
    }

    public String getHtmlContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                if (jsonObject.optInt("type") == 1) {
                    String txt = jsonObject.getString("html");
                    if (!TextUtils.isEmpty(txt)) {
                        txt = txt.replaceAll("<[^>]+>", ""); //remove html tag
                        txt = txt.replaceAll("&nbsp;", " "); //replace &nbsp;
                        txt = txt.trim();
                        return txt;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e, "");
            }
        }
        return content;
    }

}
