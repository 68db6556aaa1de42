/*
 * Holds one chat-list conversation: display data, unread and @-mention counters, paging cursors
 * for message loading, and raw JSON strings for chat users and the chat label, which are parsed
 * into beans. The long constructor copies its arguments and parses both JSON strings at once,
 * while the bean getters parse lazily if that has not happened yet. The last message entity is
 * cached against lastMsgId and reloaded from the message DAO when the id no longer matches. Parcel
 * writing and reading use one fixed field order, so the two methods must change together.
 */
package com.cylavik.im.model.entity.greenEntity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.model.local.greenopt.util.ChatMsgDaoUtil;
import com.cylavik.im.model.remote.bean.ChatUserBean;
import com.cylavik.im.model.remote.bean.OldChatLabelBean;
import com.tencent.mars.xlog.Log;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationEntity implements android.os.Parcelable {

    /**
     * The lastMsgId value that lastMsgEntity was loaded or set for; null means nothing has been
     * resolved yet, which makes the next getLastMsgEntity query the database.
     */
    private transient Long chatMsgEntity__resolvedKey;
    /**
     * Starts as an empty string only for the no-argument constructor; the full constructor and the
     * Parcel constructor can store null here.
     */
    private String lastMsgWithName = "";//最后一条消息的"名字: 消息文本"格式
    private long lastMsgId;//最后一条消息id
    private boolean topConv;                //是否置顶
    private boolean mute;                   //是否免打扰
    private long firstAtUserId;             //@我消息-群组
    private long firstAtMsgId;              //@我消息-群组
    private int atMsgCount;                 //@我消息条数
    private int subStatus;//是否是并发生成的subStatus
    private int oldConvType;//老群类型 0 普通好友聊天 1 老群讨论组 2 老群在线客服 3 老群未咨询群聊
    /**
     * A copy-on-write list lets one thread iterate while another adds, without
     * ConcurrentModificationException; setChatMsgEntityList can replace it with any list,
     * including null.
     */
    private List<ChatMsgEntity> chatMsgEntityList = new CopyOnWriteArrayList<>();
    /**
     * Starts at 12 and is only stored, returned and parcelled here; the full constructor does not
     * set it, so instances built that way keep 12.
     */
    private int lastLoadMsgsFromDB = 12;

    private int lastLoadMsgsFromServer = 12;

    /**
     * Starts at Long.MAX_VALUE until a setter or the Parcel constructor replaces it.
     */
    private long lastLoadMsgsOffset = Long.MAX_VALUE;


    /**
     * 会话id，可能是单聊，群聊，公众号，客服
     */
    private long convId;
    /**
     * 会话显示的名字
     */
    private String convName;
    /**
     * 会话类型
     * 单聊 0
     * 群聊 1
     */
    private int convType;
    /**
     * 用户头像，群头像，公众号头像
     */
    private String convIcon;
    /**
     * Volatile makes a write from one thread visible to reads on others, but a read followed by
     * setUnreadCount is not atomic, so two concurrent increments can lose one.
     */
    private volatile int unreadCount;

    private String config;
    private Long id;


    /**
     * Defaults to -1 because the full constructor never sets it; only the setter and the Parcel
     * constructor change it.
     */
    private int ctrlType = -1;
    /**
     * 时间戳
     */
    private long timeStamp;

    private String firstAtUserName;      //@我消息用户名字-群组
    private String atMeSendId;           //@我消息发送id-群组
    private int inviteMsgCnt;            //邀请消息数量

    private boolean isUnReadMark;        //是否已读标记
    private PeerEntity peerEntity;       //会话最后一条消息对应人员信息

    private int isDealer;                   //会话角色，对群有效，0表示普通人，1表示客服
    private int chatCategory;            //聊天类别：单聊/群组/群广播
    private int chatCsType;              //单聊，人机客服类型
    private String lastFrom;             //最后一条消息发送者user id
    private String lastFromAppId;        //最后一条消息发送者appid
    private int lastFromDomain;          //最后一条消息发送者user domain
    private String sceneId;              //会话接待组scene id
    private String tagChatId;            //群聊ta一键回电群chatid 与sceneId是同一个东西
    private String chatUsers;            //单聊会话中对方非接待组id，单聊：json序列化
    /**
     * May hold null through setPullDetail; getPullDetail and the full constructor both turn null
     * into false.
     */
    private Boolean pullDetail;//是否需要调用unreadDetail
    private String chatLabel;            //会话标签：单聊会话信息，群聊会话名称等
    private List<ChatUserBean> chatUserList;//单聊、群聊成员列表
    private OldChatLabelBean oldChatLabelBean;//老群标签label bean

    public ConversationEntity() {
    }

    /**
     * Copies every argument into its field, with dealer going to isDealer; ctrlType, the three
     * lastLoadMsgs fields, peerEntity, lastMsgEntity and chatMsgEntityList keep their defaults.
     */
    public ConversationEntity(Long id, long convId, String convName,
                              int convType, String convIcon, int unreadCount,
                              String config,
                              String lastMsgWithName, long lastMsgId,
                              long timeStamp, boolean topConv,
                              boolean mute, String firstAtUserName,
                              long firstAtUserId, long firstAtMsgId,
                              int atMsgCount,
                              boolean isUnReadMark,
                              int subStatus,
                              String atMeSendId,
                              int inviteMsgCnt,
                              int oldConvType,
                              int dealer, int chatCategory, int chatCsType, String lastFrom,
                              String lastFromAppId, int lastFromDomain,
                              String sceneId, String tagChatId, String chatUsers, String chatLabel,
                              Boolean pullDetail
    ) {
        this.id = id;
        this.convId = convId;
        this.convName = convName;
        this.convType = convType;
        this.convIcon = convIcon;
        this.unreadCount = unreadCount;
        this.config = config;
        this.lastMsgWithName = lastMsgWithName;
        this.lastMsgId = lastMsgId;
        this.timeStamp = timeStamp;
        this.topConv = topConv;
        this.mute = mute;
        this.firstAtUserName = firstAtUserName;
        this.firstAtUserId = firstAtUserId;
        this.firstAtMsgId = firstAtMsgId;
        this.atMsgCount = atMsgCount;
        this.isUnReadMark = isUnReadMark;
        this.subStatus = subStatus;
        this.atMeSendId = atMeSendId;
        this.inviteMsgCnt = inviteMsgCnt;
        this.oldConvType = oldConvType;
        this.isDealer = dealer;
        this.chatCategory = chatCategory;
        this.chatCsType = chatCsType;
        this.lastFrom = lastFrom;
        this.lastFromAppId = lastFromAppId;
        this.lastFromDomain = lastFromDomain;
        this.sceneId = sceneId;
        this.tagChatId = tagChatId;
        this.chatUsers = chatUsers;
        this.chatLabel = chatLabel;
        // Unboxing null would throw, so a missing value becomes false.
        this.pullDetail = pullDetail != null ? pullDetail : false;
        try {
            // Both parses share one try block, so if chatLabel is malformed chatUsers is not
            // parsed here either; the lazy getters retry each later time their bean is still null.
            if (!TextUtils.isEmpty(chatLabel)) {
                this.setOldChatLabelBean(JSON.parseObject(this.chatLabel, OldChatLabelBean.class));
            }
            if (!TextUtils.isEmpty(chatUsers)) {
                this.setChatUserList(JSON.parseArray(this.chatUsers, ChatUserBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("converEntity", e, "");
        }
    }

    public String getLastMsgWithName() {
        return lastMsgWithName;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getLastMsgId() {
        return lastMsgId;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException; the primitive overload
     * below stores the same field.
     */
    public void setLastMsgId(Long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    /**
     * Returns a boxed Boolean built from the primitive field, so it is never null.
     */
    public Boolean getTopConv() {
        return topConv;
    }

    public boolean getMute() {
        return mute;
    }

    public int getAtMsgCount() {
        return atMsgCount;
    }

    /**
     * Unboxing overload: a null argument throws NullPointerException.
     */
    public void setAtMsgCount(Integer atMsgCount) {
        this.atMsgCount = atMsgCount;
    }

    public long getFirstAtUserId() {
        return firstAtUserId;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getFirstAtMsgId() {
        return firstAtMsgId;
    }

    public Integer getInviteMsgCnt() {
        return inviteMsgCnt;
    }

    /**
     * Unboxing overload: a null argument throws NullPointerException.
     */
    public void setInviteMsgCnt(Integer inviteMsgCnt) {
        this.inviteMsgCnt = inviteMsgCnt;
    }

    public String getFirstAtUserName() {
        return firstAtUserName;
    }

    /**
     * Unboxing overload: a null argument throws NullPointerException.
     */
    public void setFirstAtUserId(Long firstAtUserId) {
        this.firstAtUserId = firstAtUserId;
    }

    /**
     * Unboxing overload: a null argument throws NullPointerException.
     */
    public void setFirstAtMsgId(Long firstAtMsgId) {
        this.firstAtMsgId = firstAtMsgId;
    }

    public PeerEntity getPeerEntity() {
        return peerEntity;
    }

    public String getAtMeSendId() {
        return atMeSendId;
    }

    public void setAtMeSendId(String atMeSendId) {
        this.atMeSendId = atMeSendId;
    }

    public List<ChatMsgEntity> getChatMsgEntityList() {
        return chatMsgEntityList;
    }

    /**
     * Replaces the thread-safe default list with whatever the caller passes; later concurrent use
     * depends on that list's own type.
     */
    public void setChatMsgEntityList(List<ChatMsgEntity> chatMsgEntityList) {
        this.chatMsgEntityList = chatMsgEntityList;
    }

    public boolean getIsUnReadMark() {
        return isUnReadMark;
    }

    /**
     * Unboxing overload: a null argument throws NullPointerException.
     */
    public void setIsUnReadMark(Boolean unReadMark) {
        isUnReadMark = unReadMark;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public int getOldConvType() {
        return oldConvType;
    }

    public void setOldConvType(int oldConvType) {
        this.oldConvType = oldConvType;
    }

    public String getConvName() {
        return this.convName;
    }

    public void setConvName(String convName) {
        this.convName = convName;
    }

    public int getConvType() {
        return this.convType;
    }

    public void setConvType(int convType) {
        this.convType = convType;
    }

    public String getConvIcon() {
        return this.convIcon;
    }

    public void setConvIcon(String convIcon) {
        this.convIcon = convIcon;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Only this getter substitutes "1" for null; the field itself stays null and is parcelled and
     * printed as null.
     */
    public String getConfig() {
        if (null == config) {
            return "1";
        }
        return this.config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public int getCtrlType() {
        return ctrlType;
    }

    public void setCtrlType(int ctrlType) {
        this.ctrlType = ctrlType;
    }

    public int getChatCategory() {
        return chatCategory;
    }

    public void setChatCategory(int chatCategory) {
        this.chatCategory = chatCategory;
    }

    public int getChatCsType() {
        return chatCsType;
    }

    public void setChatCsType(int chatCsType) {
        this.chatCsType = chatCsType;
    }

    public int getIsDealer() {
        return isDealer;
    }

    public void setIsDealer(int isDealer) {
        this.isDealer = isDealer;
    }

    public String getLastFrom() {
        return lastFrom;
    }

    public void setLastFrom(String lastFrom) {
        this.lastFrom = lastFrom;
    }

    public String getLastFromAppId() {
        return lastFromAppId;
    }

    public void setLastFromAppId(String lastFromAppId) {
        this.lastFromAppId = lastFromAppId;
    }

    public int getLastFromDomain() {
        return lastFromDomain;
    }

    /**
     * Maps a null field to false, so callers never have to unbox null.
     */
    public Boolean getPullDetail() {
        return pullDetail != null ? pullDetail : false;
    }

    public void setPullDetail(Boolean pullDetail) {
        this.pullDetail = pullDetail;
    }

    public void setLastFromDomain(int lastFromDomain) {
        this.lastFromDomain = lastFromDomain;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getTagChatId() {
        return tagChatId;
    }

    /**
     * Parses chatUsers only when it is non-empty and no list is cached yet; once a list is cached,
     * setChatUsers does not refresh it, so new JSON is ignored until setChatUserList(null) clears
     * the cache. When chatUsers is empty this returns whatever setChatUserList last stored,
     * possibly null; on a parse failure it logs and returns null, and the next call parses again.
     */
    public List<ChatUserBean> getChatUserList() {
        try {
            if (!TextUtils.isEmpty(chatUsers) && chatUserList == null) {
                this.chatUserList = JSON.parseArray(this.chatUsers, ChatUserBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("getChatUserList", e, "");
        }

        return chatUserList;
    }

    public void setChatUserList(List<ChatUserBean> chatUserList) {
        this.chatUserList = chatUserList;
    }

    /**
     * Same lazy rule as getChatUserList: parses chatLabel only while no bean is cached, so
     * setChatLabel after a bean exists leaves the old bean in place; a failed parse logs, returns
     * null and is retried on the next call.
     */
    public OldChatLabelBean getOldChatLabelBean() {
        try {
            if (!TextUtils.isEmpty(chatLabel) && oldChatLabelBean == null) {
                this.oldChatLabelBean = JSON.parseObject(this.chatLabel, OldChatLabelBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("getChatUserList", e, "");
        }
        return oldChatLabelBean;
    }

    public void setOldChatLabelBean(OldChatLabelBean oldChatLabelBean) {
        this.oldChatLabelBean = oldChatLabelBean;
    }

    public void setTagChatId(String tagChatId) {
        this.tagChatId = tagChatId;
    }

    public long getConvId() {
        return this.convId;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public int getLastLoadMsgsFromDB() {
        return this.lastLoadMsgsFromDB;
    }

    public void setLastLoadMsgsFromDB(int lastLoadMsgsFromDB) {
        this.lastLoadMsgsFromDB = lastLoadMsgsFromDB;
    }

    public int getLastLoadMsgsFromServer() {
        return this.lastLoadMsgsFromServer;
    }

    public void setLastLoadMsgsFromServer(int lastLoadMsgsFromServer) {
        this.lastLoadMsgsFromServer = lastLoadMsgsFromServer;
    }

    public long getLastLoadMsgsOffset() {
        return this.lastLoadMsgsOffset;
    }

    public void setLastLoadMsgsOffset(long lastLoadMsgsOffset) {
        this.lastLoadMsgsOffset = lastLoadMsgsOffset;
    }

    /**
     * Both setId overloads store the same field; this one accepts null, the primitive one always
     * stores a value.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastMsgWithName(String lastMsgWithName) {
        this.lastMsgWithName = lastMsgWithName;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public void setTopConv(boolean topConv) {
        this.topConv = topConv;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setFirstAtUserName(String firstAtUserName) {
        this.firstAtUserName = firstAtUserName;
    }

    public void setFirstAtUserId(long firstAtUserId) {
        this.firstAtUserId = firstAtUserId;
    }

    public void setFirstAtMsgId(long firstAtMsgId) {
        this.firstAtMsgId = firstAtMsgId;
    }

    public void setAtMsgCount(int atMsgCount) {
        this.atMsgCount = atMsgCount;
    }

    public void setPeerEntity(PeerEntity peerEntity) {
        this.peerEntity = peerEntity;
    }

    public void setInviteMsgCnt(int inviteMsgCnt) {
        this.inviteMsgCnt = inviteMsgCnt;
    }

    public void setIsUnReadMark(boolean isUnReadMark) {
        this.isUnReadMark = isUnReadMark;
    }

    public void setChatLabel(String chatLabel) {
        this.chatLabel = chatLabel;
    }

    public String getChatUsers() {
        return chatUsers;
    }

    public void setChatUsers(String chatUsers) {
        this.chatUsers = chatUsers;
    }

    public String getChatLabel() {
        return chatLabel;
    }

    /**
     * Cached entity for lastMsgId; it is neither parcelled nor printed, so a copy from a Parcel
     * reloads it on first access.
     */
    private ChatMsgEntity lastMsgEntity;//最后一条消息entity

    // 缓存的消息与当前lastMsgId不一致时从数据库重新加载
    public ChatMsgEntity getLastMsgEntity() {
        // The lookup runs a database query on the calling thread. If no row matches, the entity
        // and key keep their old values, so the method returns the entity for an earlier id, or
        // null, and queries again on every later call. Example: lastMsgId 42 with key 41 queries
        // for 42; with no row, the entity for 41 is returned.
        long id = lastMsgId;
        if (this.lastMsgEntity == null || chatMsgEntity__resolvedKey == null || !chatMsgEntity__resolvedKey.equals(id)) {
            loadChatMsg(id);
        }
        return lastMsgEntity;
    }

    /**
     * The cache key is taken from the current lastMsgId, not from the entity passed in, so setting
     * lastMsgId after this call makes the next getLastMsgEntity drop this entity and query again.
     */
    public void setLastMsgEntity(ChatMsgEntity lastMsgEntity) {
        this.lastMsgEntity = lastMsgEntity;
        this.chatMsgEntity__resolvedKey = this.lastMsgId;
    }

    /**
     * Runs the same query as loadChatMsg on the io scheduler and assigns the result on the main
     * thread, so the fields change some time after the call returns; with no matching row it only
     * completes and nothing is assigned.
     */
    private void loadChatMsgAsync(long msgId) {
        Flowable.create(new FlowableOnSubscribe<ChatMsgEntity>() {
            @Override
            public void subscribe(FlowableEmitter<ChatMsgEntity> e) throws Exception {
                // At most one item is emitted, so the ERROR backpressure strategy cannot be
                // triggered by this source.
                List<ChatMsgEntity> mentry = ChatMsgDaoUtil.query("where MSG_SVR_ID = ?", String.valueOf(msgId));
                if (mentry != null && !mentry.isEmpty()) {
                    e.onNext(mentry.get(0));
                }
                e.onComplete();
            }
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ChatMsgEntity>() {
            @Override
            public void accept(ChatMsgEntity entry) throws Exception {
                ConversationEntity.this.lastMsgEntity = entry;
                ConversationEntity.this.chatMsgEntity__resolvedKey = msgId;
            }
        });
    }

    /**
     * Matches the MSG_SVR_ID column against the id as a string and takes the first row; when no
     * row matches, the key is not updated, so getLastMsgEntity keeps retrying.
     */
    private void loadChatMsg(long msgId) {
        List<ChatMsgEntity> mentry = ChatMsgDaoUtil.query("where MSG_SVR_ID = ?", String.valueOf(msgId));
        if (mentry != null && !mentry.isEmpty()) {
            this.lastMsgEntity = mentry.get(0);
            this.chatMsgEntity__resolvedKey = msgId;
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly.
     * lastMsgEntity, chatMsgEntityList, chatUserList, oldChatLabelBean, pullDetail and the cache
     * key are not written, so a copy starts with pullDetail null (read as false), re-parses its
     * beans lazily and reloads its last message from the database.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because id is a nullable Long, which writeLong could not carry.
        dest.writeValue(this.id);
        dest.writeLong(this.convId);
        dest.writeInt(this.convType);
        dest.writeString(this.convName);
        dest.writeString(this.convIcon);
        dest.writeInt(this.unreadCount);
        dest.writeString(this.config);
        dest.writeString(this.lastMsgWithName);
        dest.writeLong(this.lastMsgId);
        dest.writeLong(this.timeStamp);
        // Booleans travel as one byte each, 1 for true and 0 for false, and are read back as "not
        // zero".
        dest.writeByte(this.topConv ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mute ? (byte) 1 : (byte) 0);
        dest.writeString(this.firstAtUserName);
        dest.writeLong(this.firstAtUserId);
        dest.writeLong(this.firstAtMsgId);
        dest.writeInt(this.atMsgCount);
        dest.writeString(this.atMeSendId);
        dest.writeInt(this.inviteMsgCnt);
        dest.writeByte(this.isUnReadMark ? (byte) 1 : (byte) 0);
        dest.writeInt(this.subStatus);
        dest.writeInt(this.oldConvType);
        dest.writeInt(this.isDealer);
        dest.writeInt(this.chatCategory);
        dest.writeInt(this.chatCsType);
        dest.writeString(this.lastFrom);
        dest.writeString(this.lastFromAppId);
        dest.writeInt(this.lastFromDomain);
        dest.writeString(this.sceneId);
        dest.writeString(this.tagChatId);
        dest.writeString(this.chatUsers);
        dest.writeString(this.chatLabel);
        dest.writeInt(this.lastLoadMsgsFromDB);
        dest.writeInt(this.lastLoadMsgsFromServer);
        dest.writeLong(this.lastLoadMsgsOffset);
        // peerEntity may be null; writeParcelable records that and readParcelable returns null for
        // it.
        dest.writeParcelable(this.peerEntity, flags);
        dest.writeInt(this.ctrlType);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; any field added to one method must
     * be added at the same position in the other.
     */
    protected ConversationEntity(Parcel in) {
        // readValue returns null when a null id was written, matching the writeValue call.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.convId = in.readLong();
        this.convType = in.readInt();
        this.convName = in.readString();
        this.convIcon = in.readString();
        this.unreadCount = in.readInt();
        this.config = in.readString();
        this.lastMsgWithName = in.readString();
        this.lastMsgId = in.readLong();
        this.timeStamp = in.readLong();
        this.topConv = in.readByte() != 0;
        this.mute = in.readByte() != 0;
        this.firstAtUserName = in.readString();
        this.firstAtUserId = in.readLong();
        this.firstAtMsgId = in.readLong();
        this.atMsgCount = in.readInt();
        this.atMeSendId = in.readString();
        this.inviteMsgCnt = in.readInt();
        this.isUnReadMark = in.readByte() != 0;
        this.subStatus = in.readInt();
        this.oldConvType = in.readInt();
        this.isDealer = in.readInt();
        this.chatCategory = in.readInt();
        this.chatCsType = in.readInt();
        this.lastFrom = in.readString();
        this.lastFromAppId = in.readString();
        this.lastFromDomain = in.readInt();
        this.sceneId = in.readString();
        this.tagChatId = in.readString();
        this.chatUsers = in.readString();
        this.chatLabel = in.readString();
        this.lastLoadMsgsFromDB = in.readInt();
        this.lastLoadMsgsFromServer = in.readInt();
        this.lastLoadMsgsOffset = in.readLong();
        // PeerEntity's class loader is passed so the parcelled object can be rebuilt.
        this.peerEntity = in.readParcelable(PeerEntity.class.getClassLoader());
        this.ctrlType = in.readInt();
    }

    /**
     * Android uses this creator to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<ConversationEntity> CREATOR = new Creator<ConversationEntity>() {
        @Override
        public ConversationEntity createFromParcel(Parcel source) {
            return new ConversationEntity(source);
        }

        @Override
        public ConversationEntity[] newArray(int size) {
            return new ConversationEntity[size];
        }
    };

    /**
     * Reads chatUserList and oldChatLabelBean from their fields rather than through the getters,
     * so printing never parses JSON or queries the database; it omits the raw chatUsers string and
     * prints the whole message list.
     */
    @Override
    public String toString() {
        return "ConversationEntity{" +
                "id=" + id +
                ", convId=" + convId +
                ", convType=" + convType +
                ", convName='" + convName + '\'' +
                ", convIcon='" + convIcon + '\'' +
                ", unreadCount=" + unreadCount +
                ", config='" + config + '\'' +
                ", lastMsgWithName='" + lastMsgWithName + '\'' +
                ", lastMsgId=" + lastMsgId +
                ", timeStamp=" + timeStamp +
                ", topConv=" + topConv +
                ", mute=" + mute +
                ", firstAtUserName='" + firstAtUserName + '\'' +
                ", firstAtUserId=" + firstAtUserId +
                ", firstAtMsgId=" + firstAtMsgId +
                ", atMsgCount=" + atMsgCount +
                ", atMeSendId='" + atMeSendId + '\'' +
                ", inviteMsgCnt=" + inviteMsgCnt +
                ", isUnReadMark=" + isUnReadMark +
                ", subStatus=" + subStatus +
                ", oldConvType=" + oldConvType +
                ", isDealer=" + isDealer +
                ", chatCategory=" + chatCategory +
                ", chatCsType=" + chatCsType +
                ", lastFrom='" + lastFrom + '\'' +
                ", lastFromAppId='" + lastFromAppId + '\'' +
                ", lastFromDomain=" + lastFromDomain +
                ", sceneId='" + sceneId + '\'' +
                ", tagChatId='" + tagChatId + '\'' +
                ", chatLabel='" + chatLabel + '\'' +
                ", chatUserList=" + chatUserList +
                ", oldChatLabelBean=" + oldChatLabelBean +
                ", chatMsgEntityList=" + chatMsgEntityList +
                '}';
    }
}
