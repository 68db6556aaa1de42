/*
 * Records, for one chat id, an unacknowledged count and the last read message id. Equality and
 * hashing look only at the chat id, so beans for the same chat match in sets and maps whatever
 * their counts.
 */
package com.cylavik.im.model.remote.bean;

public class UnAckReadNumBean {
    private long chatId;
    private int unAckNum;
    private long lastReadMsgId;

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public int getUnAckNum() {
        return unAckNum;
    }

    public void setUnAckNum(int unAckNum) {
        this.unAckNum = unAckNum;
    }

    public long getLastReadMsgId() {
        return lastReadMsgId;
    }

    public void setLastReadMsgId(long lastReadMsgId) {
        this.lastReadMsgId = lastReadMsgId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UnAckReadNumBean that = (UnAckReadNumBean) o;

        // Only chatId is compared, so two beans with chatId 7 but unAckNum 1 and 3 are equal.
        if (chatId != that.chatId) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id to 32 bits by XOR of its halves, the same result as Long.hashCode;
        // chatId 5 gives 5.
        return (int) (chatId ^ (chatId >>> 32));
    }

    @Override
    public String toString() {
        return "UnAckReadNumBean{" +
                "chatId=" + chatId +
                ", unAckNum=" + unAckNum +
                ", lastReadMsgId=" + lastReadMsgId +
                '}';
    }
}
