/*
 * Carries one chat message: its local and server identity, conversation, sender and receiver,
 * content and type, send and display state, and free extension slots. It moves between Android
 * components as a Parcelable, so the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. As a MultiItemEntity it reports an item type: the message type,
 * negated for the user's own messages and cached after the first call. Equality and hashing use
 * only msgSvrId.
 */
package com.cylavik.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cylavik.im.model.comm.ConfigInfo;

import java.util.Objects;

public class ChatMsgEntity implements Parcelable, MultiItemEntity {

    //本地消息的ID
    private long id;
    //每条消息属于那条会话
    private long chatId;
    //聊天类型：单聊消息/群聊消息
    private int chatType;
    /** 命令id: 服务器：1，系统：255，心跳：0 客户端聊天消息：2， 已读回执：3，业务通知：4
     * 待定：好友添加通知：5**/
    private int cmdId;
    //会话名称
    private String chatName;
    //服务器端返回唯一标识
    private String uid;
    //本地数据库ID
    private String guid;
    //消息在数据库的Seq
    private long offset;
    //消息创建时间
    private long createTime;
    //是否为历史消息
    private boolean isHistoryMsg;
    //messageSessionId
    private String sceneId;
    //消息主体内容
    private String content;
    //消息来源 App、PC、WEB
    private int fromDomain;
    //消息目标 App、PC、WEB
    private int toDomain;
    //消息本地 ID
    private long msgLocalId;
    //消息服务端 ID
    private long msgSvrId;
    /** 消息格式<br>
     * TEXT(1),<br>
     * IMAGE(2),<br>
     * FILE(3),<br>
     * SOUND(4),<br>
     * MD_URL(5),<br>
     * U_PLUS(6),<br>
     * U_MASSEGE(7),<br>
     * ACTIVITY(8),<br>
     * BIG_EXP(9),<br>
     * WEB_HREF(10),<br>
     * VOIP_AUDIO(11),<br>
     * VOIP_VIDEO(12);**/
    private int msgType;
    //服务器序列Id
    private long serverSeq;
    //发送状态
    private int sendState;
    //发送者Id
    private String senderId;
    //接受者人Id
    private String toId;
    //发送者名称
    private String senderName;
    //发送者头像
    private String fromAvatar;
    /** 是否要显示时间 <br>
     * 0 默认 <br>
     * 1 显示时间<br>
     * 2 不显示**/
    private int showSendTime;
    private String extra;
    /**控制消息类型，见ctrlMsgType*/
    private int ctrlType;
    /**ctrlMsgType为加解密时的操作类型，对应opType*/
    private int optType;
    /**
     * Boxed so it can hold null. Both constructors start it at 0, and the parcel methods use
     * writeValue and readValue, which carry a null across.
     */
    private Integer localSeq;
    private String userSig;
    //会议id
    private int roomId;
    //预留字段 用Json
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;
    private String fromAppId;
    private String toAppId;

    /**
     * Written with writeParcelable, so it may be null. When read, it is rebuilt using
     * FileMsgEntity's class loader.
     */
    private FileMsgEntity fileMsg;
    /**
     * Kept separately from showSendTime; the two are stored and parceled independently, and
     * nothing here keeps them in step.
     */
    private boolean isShowMsgTime;
    private String calledId;
    private int business;

    //防止多次点击
    private boolean forwardSelected;
    /**
     * Cache for getItemType, where 0 means not yet computed. It is parceled too, so a copy keeps
     * the cached value even if the current uid differs on the reading side.
     */
    private int itemType;

    /**
     * ctrlType starts at -1 rather than the int default 0. The Parcel constructor repeats both
     * defaults before reading.
     */
    public ChatMsgEntity() {
        this.localSeq = 0;
        this.ctrlType = -1;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getCmdId() {
        return cmdId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isHistoryMsg() {
        return isHistoryMsg;
    }

    public void setHistoryMsg(boolean historyMsg) {
        isHistoryMsg = historyMsg;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFromDomain() {
        return fromDomain;
    }

    public void setFromDomain(int fromDomain) {
        this.fromDomain = fromDomain;
    }

    public int getToDomain() {
        return toDomain;
    }

    public void setToDomain(int toDomain) {
        this.toDomain = toDomain;
    }

    public long getMsgLocalId() {
        return msgLocalId;
    }

    public void setMsgLocalId(long msgLocalId) {
        this.msgLocalId = msgLocalId;
    }

    public long getMsgSvrId() {
        return msgSvrId;
    }

    public void setMsgSvrId(long msgSvrId) {
        this.msgSvrId = msgSvrId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getServerSeq() {
        return serverSeq;
    }

    public void setServerSeq(long serverSeq) {
        this.serverSeq = serverSeq;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getShowSendTime() {
        return showSendTime;
    }

    public void setShowSendTime(int showSendTime) {
        this.showSendTime = showSendTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Integer getLocalSeq() {
        return localSeq;
    }

    public void setLocalSeq(Integer localSeq) {
        this.localSeq = localSeq;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public FileMsgEntity getFileMsg() {
        return fileMsg;
    }

    public void setFileMsg(FileMsgEntity fileMsg) {
        this.fileMsg = fileMsg;
    }

    /**
     * 自己发的消息用负的msgType，其他用msgType；计算一次后缓存。
     *
     * @return The type of the item.
     */
    @Override
    public int getItemType() {
        // A computed type is reused, so changing msgType or senderId afterwards has no effect
        // until setItemType(0) clears the cache. A msgType of 0 yields 0, which is recomputed on
        // every call.
        if (itemType != 0) {
            return itemType;
        }
        // Worked example: an IMAGE message (msgType 2) sent by this user gives -2, and the same
        // message from someone else gives 2. This lets an adapter use different layouts for own
        // and others' messages.
        if (isMyself()) {
            itemType = -msgType;
        } else {
            itemType = msgType;
        }
        return itemType;
    }
    /**
     * desc :判断消息是否是自己发的消息（发送者为空时也视为自己）
     */
    public boolean isMyself() {
        // ConfigInfo.uid is turned into a string before comparison, so senderId must match its
        // decimal text. A null or empty senderId counts as the user's own.
        if (TextUtils.isEmpty(senderId) || TextUtils.equals(senderId, String.valueOf(ConfigInfo.uid))) {
            return true;
        }
        return false;
    }

    public int getCtrlType() {
        return ctrlType;
    }

    public void setCtrlType(int ctrlType) {
        this.ctrlType = ctrlType;
    }

    public boolean isShowMsgTime() {
        return isShowMsgTime;
    }

    public void setShowMsgTime(boolean showMsgTime) {
        isShowMsgTime = showMsgTime;
    }

    public boolean isForwardSelected() {
        return forwardSelected;
    }

    public void setForwardSelected(boolean forwardSelected) {
        this.forwardSelected = forwardSelected;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getCalledId() {
        return calledId;
    }

    public void setCalledId(String calledId) {
        this.calledId = calledId;
    }

    public int getBusiness() {
        return business;
    }

    public String getFromAppId() {
        return fromAppId;
    }

    public void setFromAppId(String fromAppId) {
        this.fromAppId = fromAppId;
    }

    public String getToAppId() {
        return toAppId;
    }

    public void setToAppId(String toAppId) {
        this.toAppId = toAppId;
    }

    public void setBusiness(int business) {
        this.business = business;
    }

    /**
     * Sets the cached value directly: getItemType returns any non-zero value as is, and 0 forces
     * recomputation.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means an instance of a subclass is never equal to a plain
        // ChatMsgEntity, even with the same msgSvrId.
        if (o == null || getClass() != o.getClass()) return false;
        ChatMsgEntity that = (ChatMsgEntity) o;
        // Only msgSvrId counts, so two messages with the same server id are equal whatever their
        // content, and any two that both hold 0 are equal too. Lookups and removals by equals
        // follow this rule.
        return msgSvrId == that.msgSvrId;
    }

    @Override
    public int hashCode() {

        // Hashes the same single field that equals compares, keeping the two consistent for
        // hash-based collections.
        return Objects.hash(msgSvrId);
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Adding, removing or reordering a
     * field in one method without the other shifts every later read.
     */
    protected ChatMsgEntity(Parcel in) {
        // These defaults are overwritten below, since both fields are also read from the parcel.
        localSeq = 0;
        ctrlType = -1;
        id = in.readLong();
        chatId = in.readLong();
        chatType = in.readInt();
        cmdId = in.readInt();
        chatName = in.readString();
        uid = in.readString();
        guid = in.readString();
        offset = in.readLong();
        createTime = in.readLong();
        // Booleans travel as one byte, 1 for true and 0 for false.
        isHistoryMsg = in.readByte() != 0;
        sceneId = in.readString();
        content = in.readString();
        fromDomain = in.readInt();
        toDomain = in.readInt();
        msgLocalId = in.readLong();
        msgSvrId = in.readLong();
        msgType = in.readInt();
        serverSeq = in.readLong();
        sendState = in.readInt();
        senderId = in.readString();
        toId = in.readString();
        senderName = in.readString();
        showSendTime = in.readInt();
        extra = in.readString();
        // May come back null when null was written.
        localSeq = (Integer) in.readValue(Integer.class.getClassLoader());
        fromAvatar = in.readString();
        optType = in.readInt();
        roomId = in.readInt();
        userSig = in.readString();
        calledId = in.readString();
        business = in.readInt();
        ext1 = in.readString();
        ext2 = in.readString();
        ext3 = in.readString();
        ext4 = in.readString();
        ext5 = in.readString();
        fromAppId = in.readString();
        toAppId = in.readString();
        fileMsg = in.readParcelable(FileMsgEntity.class.getClassLoader());
        ctrlType = in.readInt();
        isShowMsgTime = in.readByte() != 0;
        forwardSelected = in.readByte() != 0;
        itemType = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads by; a new field goes at
        // the same position in both.
        dest.writeLong(id);
        dest.writeLong(chatId);
        dest.writeInt(chatType);
        dest.writeInt(cmdId);
        dest.writeString(chatName);
        dest.writeString(uid);
        dest.writeString(guid);
        dest.writeLong(offset);
        dest.writeLong(createTime);
        dest.writeByte((byte) (isHistoryMsg ? 1 : 0));
        dest.writeString(sceneId);
        dest.writeString(content);
        dest.writeInt(fromDomain);
        dest.writeInt(toDomain);
        dest.writeLong(msgLocalId);
        dest.writeLong(msgSvrId);
        dest.writeInt(msgType);
        dest.writeLong(serverSeq);
        dest.writeInt(sendState);
        dest.writeString(senderId);
        dest.writeString(toId);
        dest.writeString(senderName);
        dest.writeInt(showSendTime);
        dest.writeString(extra);
        // writeValue records a type tag before the value, which lets readValue restore a null.
        dest.writeValue(localSeq);
        dest.writeString(fromAvatar);
        dest.writeInt(optType);
        dest.writeInt(roomId);
        dest.writeString(userSig);
        dest.writeString(calledId);
        dest.writeInt(business);
        dest.writeString(ext1);
        dest.writeString(ext2);
        dest.writeString(ext3);
        dest.writeString(ext4);
        dest.writeString(ext5);
        dest.writeString(fromAppId);
        dest.writeString(toAppId);
        // flags are passed on to FileMsgEntity's own writeToParcel, and a null fileMsg is written
        // as null.
        dest.writeParcelable(fileMsg, flags);
        dest.writeInt(ctrlType);
        dest.writeByte((byte) (isShowMsgTime ? 1 : 0));
        dest.writeByte((byte) (forwardSelected ? 1 : 0));
        dest.writeInt(itemType);
    }

    /**
     * Required by Parcelable: the framework uses it to rebuild messages, and arrays of them, from
     * a Parcel.
     */
    public static final Creator<ChatMsgEntity> CREATOR = new Creator<ChatMsgEntity>() {
        @Override
        public ChatMsgEntity createFromParcel(Parcel in) {
            return new ChatMsgEntity(in);
        }

        @Override
        public ChatMsgEntity[] newArray(int size) {
            return new ChatMsgEntity[size];
        }
    };
}
