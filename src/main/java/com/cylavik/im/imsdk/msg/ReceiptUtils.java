package com.cylavik.im.imsdk.msg;

import android.os.Bundle;
import android.text.TextUtils;

import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.helper.DBHelper;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
import com.cylavik.im.model.remote.bean.UnreadDetailBean;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiptUtils {
    private static final String TAG = "ReceiptUtils";

    public static final int LONG_TEXT_READ = 1;
    public static final int MERGE_FORWARD_READ = 2;
    public static final int CARD_MESSAGE_READ = 3;
    public static final int VIDEO_MESSAGE_READ = 4;

    private ReceiptUtils() {
    }

    private static class SingletonHolder {
        public static final ReceiptUtils INSTANCE = new ReceiptUtils();
    }

    public static ReceiptUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private long[] convertList(List<Long> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        long[] arr = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i).longValue();
        }
        return arr;
    }

    private boolean isNull(String str) {
        return TextUtils.isEmpty(str) || "".equals(str.trim()) || "null".equalsIgnoreCase(str);
    }

    public boolean isNeedCheckReadStatus(ChatMsgEntity entity) {
        return false;
    }

    // 对应类型的消息已处于已读状态时才需要发送已读回执
    public boolean isNeedSendReceiptRead(ChatMsgEntity entity) {
        int type = entity.getMsgType();
        if (type == 102 && entity.getSendState() != 2) {
            return false;
        }
        if (type == 111 && entity.getIsMsgRead() != VIDEO_MESSAGE_READ) {
            return false;
        }
        if (type == 120 && entity.getIsMsgRead() != LONG_TEXT_READ) {
            return false;
        }
        if (type == 114 && entity.getIsMsgRead() != MERGE_FORWARD_READ) {
            return false;
        }
        if (type == 123 && entity.getIsMsgRead() != CARD_MESSAGE_READ) {
            return  false;
        }
        return true;
    }

    private void updateReceiptReadStatus(long[] receiptIdList) {
    }

    public void handleReceiptPush(long convId, long[] receiptIdList) {
    }

    // 解析extra中的回执msgId列表并交给handleReceiptPush处理
    public void parseReceiptMsg(String extra, ChatMsgEntity entity) {
        if (entity == null) {
            return;
        }
        if (!isNull(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                JSONArray jsonArray = jsonObject.optJSONArray("receiptMsgIds");
                long[] arr = new long[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    arr[i] = (long) jsonArray.get(i);
                }
                handleReceiptPush(entity.getConvId(), arr);
            } catch (Exception e) {
                Log.i(TAG, "pull offline 已读回执消息extra解析失败");
                Log.printErrStackTrace(TAG, e, "");
            }
        }
    }

    // 解析extra中的单聊已读回执标记
    public void parseC2Cextra(String extra, ChatMsgEntity entity) {
        if (entity == null) {
            return;
        }
        if (!isNull(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                int c2cReceipt = jsonObject.optInt("c2cReceipt");
                if (c2cReceipt == 1) {
                    entity.setIsReadReceipt(true);
                } else if (c2cReceipt == 0) {
                    entity.setIsReadReceipt(false);
                }
            } catch (Exception e) {
                Log.i(TAG, "pull new offline 已读回执消息extra解析失败");
                Log.printErrStackTrace(TAG, e, "");
            }
        }
    }

    public void checkMsgReadStatus(long convId, List<ChatMsgEntity> msgList) {
    }

    // convId 必须是回执消息所在会话的Id
    public void pullReceiptUnReadNum(long convId, List<ChatMsgEntity> mReceiptMsgs, int platform) {
        if (mReceiptMsgs == null || mReceiptMsgs.size() == 0) {
            return;
        }
        RemoteDataSourceManager
                .getInstance()
                .getUnreadNumV2(String.valueOf(convId), getMsgIds(mReceiptMsgs), platform, new RemoteApiCallback<List<UnreadDetailBean>>() {

                            @Override
                            public void onSuccess(List<UnreadDetailBean> t) {
                                if (t == null || t.isEmpty()) {
                                    return;
                                }
                                try {
                                    for (UnreadDetailBean bean : t) {
                                        long remoteMsgId = Long.valueOf(bean.getMsgId());
                                        for (ChatMsgEntity entity : mReceiptMsgs) {
                                            if (remoteMsgId == entity.getMsgSvrId()) {
                                                entity.setUnReadCnt(bean.getUnreadNum());
                                                entity.setReadReceiptDomain(bean.getReadDomains());
                                                DBHelper.getInstance().update(entity);
                                                Bundle bundleExtra = new Bundle();
                                                bundleExtra.putLong("conversation_id", convId);
                                                bundleExtra.putSerializable("extra_receipt_message", entity);
                                                LocalEventManager.getInstance().sendEvent(268435468, bundleExtra);
                                                break;
                                            }

                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.printErrStackTrace(TAG, e, "");
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                                Log.i(TAG, "拉取回执已读数失败，errorCode：" + errorCode + "，errorMsg：" + errorMsg);
                            }
                        }
                );
        pullReceiptAtStatus(convId, mReceiptMsgs);
    }

    // 以逗号拼接消息id，跳过sendState为1或-1的消息
    private String getMsgIds(List<ChatMsgEntity> mReceiptMsgs) {
        if (mReceiptMsgs == null || mReceiptMsgs.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (ChatMsgEntity entity : mReceiptMsgs) {
            if (entity.getSendState() == 1 || entity.getSendState() == -1) {
                continue;
            }
            stringBuilder.append(entity.getMsgSvrId());
            stringBuilder.append(",");
        }
        String msgIds = stringBuilder.toString();
        if (msgIds != null && !TextUtils.isEmpty(msgIds)) {
            msgIds = msgIds.substring(0, msgIds.length() - 1);
        }
        return msgIds;
    }

    public boolean isNeedPullReceiptStatus(int msgType) {
        if (msgType != 116 || msgType != 105) {
            return true;
        }
        return false;
    }

    public String getAtId(ChatMsgEntity entity) {
        return "";
    }

    public ArrayList<Long> getAtIdList(ChatMsgEntity entity) {
        return null;
    }

    public void pullReceiptAtStatus(long convId, List<ChatMsgEntity> mReceiptMsgs) {
    }

    public void setMsgIsRead(ChatMsgEntity entity) {
        if (entity.getMsgType() == 120) {
            entity.setIsMsgRead(LONG_TEXT_READ);
        } else if (entity.getMsgType() == 114) {
            entity.setIsMsgRead(MERGE_FORWARD_READ);
        } else if (entity.getMsgType() == 123) {
            entity.setIsMsgRead(CARD_MESSAGE_READ);
        }
    }
}
