package com.cylavik.im.model.remote.bean;

/**
 * Answer of the "was this message delivered" check (checkC2CSend): whether the server has the
 * message, and if so its server id and send time.
 */
public class MsgStatusBean {

    private boolean send;

    private MessageInfo message;

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public MessageInfo getMessage() {
        return message;
    }

    public void setMessage(MessageInfo message) {
        this.message = message;
    }

    /**
     * The stored message's server id and send time (milliseconds, as text).
     */
    public static class MessageInfo {

        private String msgId;

        private String sendTime;

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }
    }
}
