/*
 * Classifies and normalises ChatMsgEntity objects for the message layer. Integer constants tag
 * where a message came from, and the is*Msg predicates test that source field. setMsgIsVisible
 * decides each message's isShow flag from its cmdId and msgType, falling back to the display rules
 * in the message's ImExtraBean through handleImExtraBean. setMsgTypeByCmdId rewrites msgType and
 * convType per command id, processReceiptStatus maps a receipt code onto a nullable flag, and the
 * remaining methods are fixed-set or range tests on msgType, with isNeedConvertContent and
 * isOverMaxCtrlPushType splitting the control types of cmdId 1012 and 1036.
 */
package com.cylavik.im.imsdk.msg;

import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.ImExtraBean;
import com.cylavik.im.model.remote.bean.ImExtraMsgBean;
import com.tencent.mars.xlog.Log;

import java.util.Arrays;
import java.util.List;

public class MessageUtils {
    private static final String TAG = "MessageUtils";

    /**
     * onPush 推送消息转换，消息来源 在线
     */
    public static final int ONLINE_MSG = 1;
    /**
     * onPush 推送消息转换，消息来源 离线
     */
    public static final int OFFLINE_MSG = 2;

    /**
     * 拉取的历史消息, 未更新最新
     */
    public static final int HISTORY_MSG = 3;

    /**
     * 正常消息-端上发送的消息
     */
    public static final int MY_SEND_MSG = 4;
    /**
     * 最近消息
     */
    public static final int CONV_LAST_MSG = 5;
    /**
     * 消息拉取,seqPull
     */
    public static final int SEQ_PULL_MSG = 6;

    /**
     * 拉取到其他端的消息，未更新最新聊天
     */
    public static final int PULL_OTHER_MSG = 7;
    /**
     * 从api获取消息的昵称
     */
    public static final int NAME_FROM_API = 8;

    /**
     * 获取单例
     */
    public static MessageUtils getInstance() {
        // Single shared instance created lazily through the holder class on first access.
        return MessageUtilsHolder.sInstance;
    }

    private MessageUtils() {

    }

    private static class MessageUtilsHolder {
        private static MessageUtils sInstance = new MessageUtils();
    }


    /**
     * 判断是否在线消息
     */
    public boolean isOnlineMsg(ChatMsgEntity msgEntity) {
        // Compares msgSource with ONLINE_MSG; a null entity yields false rather than an exception,
        // as in the other source checks below.
        if (msgEntity != null && msgEntity.getMsgSource() == ONLINE_MSG) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 判断是否history消息
     */
    public boolean isHistoryMsg(ChatMsgEntity msgEntity) {
        if (msgEntity != null && msgEntity.getMsgSource() == HISTORY_MSG) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否最近消息
     */
    public boolean isLastMsg(ChatMsgEntity msgEntity) {
        if (msgEntity != null && msgEntity.getMsgSource() == CONV_LAST_MSG) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否offline消息
     */
    public boolean isOfflineMsg(ChatMsgEntity msgEntity) {
        if (msgEntity != null && msgEntity.getMsgSource() == OFFLINE_MSG) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否MySend消息
     */
    public boolean isMySendMsg(ChatMsgEntity msgEntity) {
        if (msgEntity != null && msgEntity.getMsgSource() == MY_SEND_MSG) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 判断此条系统消息是否需要展示
     */
    public void setMsgIsVisible(ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity == null) {
            return;
        }
        if (chatMsgEntity.getCmdId() == 1036) {
            // For cmdId 1036 this is true when msgType lies outside 29 to 37; then the extra-bean
            // display rule wins, and without one the message is shown with isShow 1.
            if (MessageUtils.getInstance().isOverMaxCtrlPushType(chatMsgEntity.getCmdId(), chatMsgEntity.getMsgType())) {
                Log.i(TAG, "超过枚举类型最大值的其他控制消息");
                if (!handleImExtraBean(chatMsgEntity)) {
                    chatMsgEntity.setIsShow(1);
                }
            } else {
                // Inside 29 to 37, only 35 and 36 are missing from this list, so those two alone
                // fall through to the extra-bean rule and default to isShow 0.
                if (chatMsgEntity.getMsgType() == 29
                        || chatMsgEntity.getMsgType() == 31
                        || chatMsgEntity.getMsgType() == 32
                        || chatMsgEntity.getMsgType() == 34
                        || chatMsgEntity.getMsgType() == 30
                        || chatMsgEntity.getMsgType() == 33
                        || chatMsgEntity.getMsgType() == 37) {
                    chatMsgEntity.setIsShow(1);
                } else {
                    if (!handleImExtraBean(chatMsgEntity)) {
                        chatMsgEntity.setIsShow(0);
                    }
                }
            }
        } else if (chatMsgEntity.getCmdId() == 1007
                || chatMsgEntity.getCmdId() == 1006
                || chatMsgEntity.getCmdId() == 1009
                || chatMsgEntity.getCmdId() == 1008) {
            // For these four command ids only msgType 116 and 117 are always shown; any other type
            // uses the extra-bean rule, else isShow 0.
            if (chatMsgEntity.getMsgType() == 117
                    || chatMsgEntity.getMsgType() == 116) {
                chatMsgEntity.setIsShow(1);
            } else {
                if (!handleImExtraBean(chatMsgEntity)) {
                    chatMsgEntity.setIsShow(0);
                }
            }
        } else {
            // Any cmdId not handled above is always shown.
            chatMsgEntity.setIsShow(1);
        }


    }

    /**
     * 处理不显示类型的消息
     */
    private boolean handleImExtraBean(ChatMsgEntity chatMsgEntity) {
        //处理扩展字段中的信息
        ImExtraBean imExtraBean = chatMsgEntity.getImExtraBean();
        // Returns true only when it has set isShow itself; false lets the caller apply its own
        // default.
        if (imExtraBean != null) {
            ImExtraMsgBean imExtraMsgBean = imExtraBean.getMsg();
            if (imExtraMsgBean != null) {
                int displayType = imExtraMsgBean.getDisplayType();
                if (displayType == 1) {
                    chatMsgEntity.setIsShow(0);
                    return true;
                }
                // displayType 1 forces isShow 0 and 2 forces isShow 1; any displayType other than
                // 1 to 4 returns false.
                if (displayType == 2) {
                    chatMsgEntity.setIsShow(1);
                    return true;
                }
                // 以下两种消息不是对所有人都显示的，需要过滤后重新设置消息
                if (displayType == 3) {
                    String displayData = imExtraMsgBean.getDisplayData();
                    if (!CommonUtils.getInstance().isNull(displayData)) {
                        // displayData is a comma list compared by exact string match to the
                        // current domain, e.g. "7,9" with domain 9 gives isShow 0 and domain 8
                        // gives isShow 1; spaces after commas would stop a match.
                        List<String> strList = Arrays.asList(displayData.split(","));
                        if (strList.contains("" + AccountUtils.getInstance().getDomain())) {
                            chatMsgEntity.setIsShow(0);
                        } else {
                            chatMsgEntity.setIsShow(1);
                        }
                        return true;
                    }
                } else if (displayType == 4) {
                    String displayData = imExtraMsgBean.getDisplayData();
                    if (!CommonUtils.getInstance().isNull(displayData)) {
                        List<String> strList = Arrays.asList(displayData.split(","));
                        // Same rule as displayType 3 but matched against the current user's uid;
                        // empty displayData returns false so the caller's default applies.
                        if (strList.contains("" + IMLibManager.getInstance().getUid())) {
                            chatMsgEntity.setIsShow(0);
                        } else {
                            chatMsgEntity.setIsShow(1);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 根据cmdId重新设置msgType和convType，部分cmdId的msgType要加上偏移100
     */
    public void setMsgTypeByCmdId(int cmdId, int msgType, ChatMsgEntity entity) {
        if (null == entity) {
            return;
        }
        // Example: cmdId 1008 with msgType 5 becomes msgType 105 and convType 2.
        if (cmdId == 1007
                || cmdId == 1006) {
            entity.setMsgType(msgType + 100);
            entity.setConvType(1);
        } else if (cmdId == 1009
                || cmdId == 1008) {
            entity.setMsgType(msgType + 100);
            entity.setConvType(2);
        } else if (cmdId == 1012) {
            entity.setMsgType(msgType);
            entity.setConvType(2);
        } else if (cmdId == 1036) {
            // cmdId 1036 keeps msgType unchanged and, unlike 1012, leaves convType as it was.
            entity.setMsgType(msgType);
        } else if (cmdId == 2002
                || cmdId == 2005) {
            entity.setMsgType(msgType + 100);
            entity.setConvType(3);
        } else if (cmdId == 1020
                || cmdId == 1019) {
            // cmdIds 1019 and 1020 get the +100 offset but keep their convType.
            entity.setMsgType(msgType + 100);
        } else {
            entity.setMsgType(msgType);
        }
    }

    /**
     * 接收到消息,处理已读回执业务 0 未读 1 已读 其他 没有已读未读
     */
    public void processReceiptStatus(ChatMsgEntity entity, int status) {
        //目前回执只针对个人
        if (entity == null || entity.getConvType() != 1) {
            // Only convType 1 entities are touched; for others the receipt flag keeps whatever it
            // had.
            return;
        }
        if (status == 0) {
            entity.setIsReadReceipt(false);
        } else if (status == 1) {
            entity.setIsReadReceipt(true);
        } else {
            // Any status other than 0 or 1 clears the flag to null, meaning the message has no
            // read state.
            entity.setIsReadReceipt(null);
        }
    }

    /**
     * Returns true as soon as one entity has isShow equal to 0; null or empty lists give false,
     * and entries are not null-checked.
     */
    public boolean hasVisibleMsg(List<ChatMsgEntity> chatMsgEntities) {
        if (chatMsgEntities == null || chatMsgEntities.isEmpty()) {
            return false;
        }
        for (ChatMsgEntity entity : chatMsgEntities) {
            if (entity.getIsShow() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为ctrl消息类型
     *
     * @param msgType 消息类型
     */
    public boolean isCtrlMsgType(int msgType) {
        // The nine types 29 to 37 plus 105 count as control messages, independent of cmdId.
        if (msgType == 29
                || msgType == 30
                || msgType == 31
                || msgType == 32
                || msgType == 33
                || msgType == 34
                || msgType == 35
                || msgType == 36
                || msgType == 37
                || msgType == 105) {
            // 控制消息
            return true;
        }
        return false;
    }

    /**
     * 判断是否使用钉钉的消息通知类型
     */
    public boolean isDingMsgType(int msgType) {
        // Membership test against a fixed set of fourteen type values; order in the chain does not
        // matter.
        return msgType == 100
                || msgType == 120
                || msgType == 101
                || msgType == 102
                || msgType == 111
                || msgType == 106
                || msgType == 103
                || msgType == 107
                || msgType == 109
                || msgType == 113
                || msgType == 118
                || msgType == 121
                || msgType == 114
                || msgType == 123;
    }

    /**
     * 外部ctrl消息是否需要转换
     *
     * @param cmdId   消息命令id
     * @param msgType 消息类型
     * @return true 需要转换
     */
    public boolean isNeedConvertContent(int cmdId, int msgType) {
        // Only cmdIds 1012 and 1036 can return true, and then only for msgType 29 to 37 inclusive.
        if (cmdId == 1012
                || cmdId == 1036) {
            if (msgType != 10
                    && (msgType <= 37 && msgType >= 29)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 外部ctrl消息是否超过最大值的其他控制消息
     *
     * @param cmdId   消息命令id
     * @param msgType 消息类型
     * @return true 超过最大值的其他控制消息
     */
    public boolean isOverMaxCtrlPushType(int cmdId, int msgType) {
        // For cmdIds 1012 and 1036 this is the exact complement of isNeedConvertContent, so each
        // msgType makes one of the two true; other cmdIds always give false.
        if (cmdId == 1012
                || cmdId == 1036) {
            if (msgType > 37 || msgType < 29) {
                return true;
            }
        }
        return false;
    }
}
