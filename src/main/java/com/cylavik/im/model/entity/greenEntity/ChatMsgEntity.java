/*
 * Holds one chat message as a serializable record: identity, sequence, sender and recipient,
 * receipt and display fields, plus two values derived from its JSON strings. The full constructor
 * copies the stored columns, then tries to parse `content` into a `FileMsgEntity` with Gson when
 * `EntityHelper` marks the type as a file message. `extractFileMsgEntity` builds that same object
 * field by field with org.json for types 101, 102, 103 and 111. `getImExtraBean` and
 * `setImExtraBean` keep the parsed `ImExtraBean` and the `imExtra` string in step, parsing on
 * first read and re-serializing on write. Equality and hashing depend on `msgSvrId` alone.
 */
package com.cylavik.im.model.entity.greenEntity;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.local.util.EntityHelper;
import com.cylavik.im.model.remote.bean.ImExtraBean;
import com.cylavik.im.model.utils.GsonUtil;
import com.tencent.mars.xlog.Log;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 消息实体类
 */

public class ChatMsgEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Starts at -1 until a server id is assigned; because `equals` compares only this field, two
     * entities that both still hold -1 compare equal.
     */
    private long msgSvrId = -1L;
    private long msgLocalId;
    /**
     * Defaults to 100, a value outside the four types that `extractFileMsgEntity` handles (101,
     * 102, 103, 111).
     */
    private int msgType = 100;
    private int cmdId;
    private long serverSeq = 0;
    private long localSeq = 0;
    private long createTime;
    /**
     * Starts as an empty string rather than null, so a new entity can be passed straight to the
     * JSON parsers without a null check.
     */
    private String content = "";
    /**
     * Defaults to 1; the full constructor overwrites it with the stored value.
     */
    private int sendState = 1;
    private long convId;
    private int convType;
    private String from;
    private String fromName;
    private String fromDomain;
    private String fromAppId;
    private String to;
    private int toDomain;
    private String toAppId;
    private int showSendTime;
    private boolean isAtMsg = false;
    private String guid;
    private String imExtra;
    /**
     * Boxed, so it can be null when no receipt state has been loaded; callers that unbox it must
     * check for null first.
     */
    private Boolean isReadReceipt;
    private Integer unReadCnt;
    /**
     * The domains (client apps) that have read this group message, as the receipt query returns
     * them; kept in memory only.
     */
    private transient String readReceiptDomain;
    private int isMsgRead;
    private String maskGroup;
    private int isShow = 0;
    private int status = 0;
    private boolean isDeleted = false;

    private String extra;
    private int msgSource = 0;
    private boolean isHistoryMsg;

    private String voiceRecognize;

    /**
     * Filled by the full constructor or by `extractFileMsgEntity`, and stays null when parsing
     * fails; `getFileMsg` hides that null from callers.
     */
    private FileMsgEntity fileMsg;

    /**
     * None of `forwardSelected`, `isVoiceRecognizing` and `uploadProgress` is a constructor
     * argument, so an entity rebuilt through the full constructor starts with false, false and 0.
     */
    private boolean forwardSelected;

    /**
     * Defaults to -1 and is not a constructor argument, so it changes only through `setCtrlType`.
     */
    private int ctrlType = -1;

    private String fromAvatar;

    private boolean isVoiceRecognizing;

    private int uploadProgress;

    /**
     * Cached parse of `imExtra`, filled lazily by `getImExtraBean` or directly by
     * `setImExtraBean`.
     */
    private ImExtraBean imExtraBean;

    public ChatMsgEntity(){

    }
    /**
     * Argument order differs from field order: the Boolean `isReadReceipt` comes before the String
     * `imExtra`, and `fromAvatar` comes last. Callers must match this order exactly.
     */
    public ChatMsgEntity(Long id, long msgSvrId, long msgLocalId, int msgType, int cmdId, long serverSeq, long localSeq,
                         long createTime, String content, int sendState, long convId, int convType, String from, String fromName,
                         String fromDomain, String fromAppId, String to, int toDomain, String toAppId, int showSendTime, boolean isAtMsg, String guid,
                         Boolean isReadReceipt, String imExtra, Integer unReadCnt , int isMsgRead, String maskGroup, int isShow, int status,
                         boolean isDeleted, String extra, int msgSource, boolean isHistoryMsg, String voiceRecognize, String fromAvatar){
        this.id = id;
        this.msgSvrId = msgSvrId;
        this.msgLocalId = msgLocalId;
        this.msgType = msgType;
        this.cmdId = cmdId;
        this.serverSeq = serverSeq;
        this.localSeq = localSeq;
        this.createTime = createTime;
        this.content = content;
        this.sendState = sendState;
        this.convId = convId;
        this.convType = convType;
        this.from = from;
        this.fromName = fromName;
        this.fromDomain = fromDomain;
        this.fromAppId = fromAppId;
        this.to = to;
        this.toDomain = toDomain;
        this.toAppId = toAppId;
        this.showSendTime = showSendTime;
        this.isAtMsg = isAtMsg;
        this.guid = guid;

        this.isReadReceipt = isReadReceipt;
        this.unReadCnt = unReadCnt;

        this.isMsgRead = isMsgRead;
        this.maskGroup = maskGroup;

        this.isShow = isShow;
        this.status = status;
        this.isDeleted = isDeleted;

        this.extra = extra;
        // imExtra is taken from its own argument, independent of extra.
        this.imExtra = imExtra;

        this.msgSource = msgSource;

        this.isHistoryMsg = isHistoryMsg;

        this.voiceRecognize = voiceRecognize;

        this.fromAvatar = fromAvatar;


        // Runs after `msgType` and `content` are assigned, because both the type check and the
        // Gson parse read them. Any failure is logged, leaves `fileMsg` null and does not abort
        // construction.
        try {
            if (EntityHelper.getInstance().isFileMsg(getMsgType())) {
                fileMsg = GsonUtil.getInstance().toBean(content, FileMsgEntity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("msg", e, "");
        }
    }

    public void setFileMsg(FileMsgEntity fileMsg){
        this.fileMsg = fileMsg;
    }

    /**
     * When nothing has been parsed, returns a fresh empty object that is not stored. Fields set on
     * that returned object are therefore lost; use `setFileMsg` to keep a value.
     */
    public FileMsgEntity getFileMsg() {
        if (fileMsg == null) {
            return new FileMsgEntity();
        }
        return fileMsg;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMsgSvrId() {
        return msgSvrId;
    }

    public void setMsgSvrId(long msgSvrId) {
        this.msgSvrId = msgSvrId;
    }

    public long getMsgLocalId() {
        return msgLocalId;
    }

    public void setMsgLocalId(long msgLocalId) {
        this.msgLocalId = msgLocalId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getCmdId() {
        return cmdId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    /**
     * Returns the primitive field boxed as a Long, so the result is never null.
     */
    public Long getServerSeq() {
        return serverSeq;
    }

    /**
     * Unboxes its argument, so passing null throws a NullPointerException. A call with a primitive
     * long resolves to the `setServerSeq(long)` overload instead.
     */
    public void setServerSeq(Long serverSeq) {
        this.serverSeq = serverSeq;
    }

    public long getLocalSeq() {
        return localSeq;
    }

    /**
     * Overload for int arguments; an int is widened to long, giving the same result as
     * `setLocalSeq(long)`.
     */
    public void setLocalSeq(int localSeq) {
        this.localSeq = localSeq;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public long getConvId() {
        return convId;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public boolean isForwardSelected() {
        return forwardSelected;
    }

    public String getImExtra() {
        return imExtra;
    }

    public void setImExtra(String imExtra) {
        this.imExtra = imExtra;
    }

    public void setForwardSelected(boolean forwardSelected) {
        this.forwardSelected = forwardSelected;
    }

    public int getConvType() {
        return convType;
    }

    public void setConvType(int convType) {
        this.convType = convType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromDomain() {
        return fromDomain;
    }

    public void setFromDomain(String fromDomain) {
        this.fromDomain = fromDomain;
    }

    public String getFromAppId() {
        return fromAppId;
    }

    public void setFromAppId(String fromAppId) {
        this.fromAppId = fromAppId;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public int getToDomain() {
        return toDomain;
    }

    public void setToDomain(int toDomain) {
        this.toDomain = toDomain;
    }

    public String getToAppId() {
        return toAppId;
    }

    public void setToAppId(String toAppId) {
        this.toAppId = toAppId;
    }

    public int getShowSendTime() {
        return showSendTime;
    }

    public void setShowSendTime(int showSendTime) {
        this.showSendTime = showSendTime;
    }

    /**
     * Reads the same field as `isAtMsg()`. Both names exist, so either getter convention finds the
     * value.
     */
    public boolean getIsAtMsg() {
        return isAtMsg;
    }

    public void setIsAtMsg(boolean isAtMsg) {
        this.isAtMsg = isAtMsg;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Boolean getIsReadReceipt() {
        return isReadReceipt;
    }

    public void setIsReadReceipt(Boolean isReadReceipt) {
        this.isReadReceipt = isReadReceipt;
    }

    public Integer getUnReadCnt() {
        return unReadCnt;
    }

    public String getReadReceiptDomain() {
        return readReceiptDomain;
    }

    public void setReadReceiptDomain(String readReceiptDomain) {
        this.readReceiptDomain = readReceiptDomain;
    }

    public void setUnReadCnt(Integer unReadCnt) {
        this.unReadCnt = unReadCnt;
    }

    public int getIsMsgRead() {
        return isMsgRead;
    }

    public void setIsMsgRead(int isMsgRead) {
        this.isMsgRead = isMsgRead;
    }

    public String getMaskGroup() {
        return maskGroup;
    }

    public void setMaskGroup(String maskGroup) {
        this.maskGroup = maskGroup;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(int msgSource) {
        this.msgSource = msgSource;
    }

    public boolean getIsHistoryMsg() {
        return isHistoryMsg;
    }

    public void setIsHistoryMsg(boolean isHistoryMsg) {
        this.isHistoryMsg = isHistoryMsg;
    }

    public String getVoiceRecognize() {
        return voiceRecognize;
    }

    public void setVoiceRecognize(String voiceRecognize) {
        this.voiceRecognize = voiceRecognize;
    }

    public int getCtrlType() {
        return ctrlType;
    }

    public void setCtrlType(int ctrlType) {
        this.ctrlType = ctrlType;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    /**
     * Same value as `getIsReadReceipt`, exposed under the alternate getter name.
     */
    public Boolean getReadReceipt() {
        return isReadReceipt;
    }

    public void setVoiceRecognizing(boolean voiceRecognizing) {
        isVoiceRecognizing = voiceRecognizing;
    }

    public void setReadReceipt(Boolean readReceipt) {
        isReadReceipt = readReceipt;
    }

    public void setHistoryMsg(boolean historyMsg) {
        isHistoryMsg = historyMsg;
    }

    public void setAtMsg(boolean atMsg) {
        isAtMsg = atMsg;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setServerSeq(long serverSeq) {
        this.serverSeq = serverSeq;
    }

    public void setLocalSeq(long localSeq) {
        this.localSeq = localSeq;
    }

    public boolean isAtMsg() {
        return isAtMsg;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isHistoryMsg() {
        return isHistoryMsg;
    }

    public boolean isVoiceRecognizing() {
        return isVoiceRecognizing;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    /**
     * Parses `imExtra` with fastjson only while the cache is empty. A blank string per
     * `CommonUtils.isNull`, or a failed parse, returns null and leaves the cache empty, so the
     * next call tries again. `setImExtra` does not touch the cache, so once a bean is cached,
     * later string changes made through `setImExtra` are not seen here.
     */
    public ImExtraBean getImExtraBean() {

        try {
            if (imExtraBean == null) {
                if (!CommonUtils.getInstance().isNull(imExtra)) {
                    imExtraBean = JSON.parseObject(imExtra, ImExtraBean.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("getImExtraBean", e, "");
        }

        return imExtraBean;
    }

    /**
     * A non-null bean becomes the cache and is serialized back into `imExtra`, keeping the string
     * and the bean in step. If serialization fails, the old string stays while the cache holds the
     * new bean. Passing null clears the cache but keeps the old string, so the next
     * `getImExtraBean` parses that string again.
     */
    public void setImExtraBean(ImExtraBean imExtraBean) {
        this.imExtraBean = imExtraBean;
        if (imExtraBean != null) {
            try {
                imExtra = JSON.toJSONString(imExtraBean);
            } catch (Exception e) {
                e.printStackTrace();
                Log.printErrStackTrace("setImExtraBean", e, "");
            }
        }
    }

    /**
     * Identity is `msgSvrId` alone; content, sequence numbers and local id are ignored. This makes
     * hash-based collections treat two copies of one server message as the same element.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatMsgEntity that = (ChatMsgEntity) o;

        return msgSvrId == that.msgSvrId;
    }

    @Override
    public int hashCode() {
        // `java.util.Objects` is only available from Android API 19, so older devices compute
        // `Long.hashCode` by hand. The two branches give different numbers: for `msgSvrId` -1, the
        // manual form gives 0 and `Objects.hash` gives 31·1+0 = 31. Hashes are consistent only
        // within one device, which is all that hashing requires.
        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.hash(msgSvrId);
        }
        return (int) (msgSvrId ^ (msgSvrId >>> 32));
    }
    @Override
    public String toString() {
        // Leaves out `fromAvatar`, `uploadProgress`, `imExtraBean` and `readReceiptDomain`, and
        // prints `content` and `imExtra` in full.
        return "ChatMsgEntity{" +
                "id=" + id +
                ", msgSvrId=" + msgSvrId +
                ", msgLocalId=" + msgLocalId +
                ", msgType=" + msgType +
                ", cmdId=" + cmdId +
                ", serverSeq=" + serverSeq +
                ", localSeq=" + localSeq +
                ", createTime=" + createTime +
                ", content='" + content + '\'' +
                ", sendState=" + sendState +
                ", convId=" + convId +
                ", convType=" + convType +
                ", from='" + from + '\'' +
                ", fromName='" + fromName + '\'' +
                ", fromDomain='" + fromDomain + '\'' +
                ", fromAppId='" + fromAppId + '\'' +
                ", to='" + to + '\'' +
                ", toDomain=" + toDomain +
                ", toAppId='" + toAppId + '\'' +
                ", showSendTime=" + showSendTime +
                ", isAtMsg=" + isAtMsg +
                ", guid='" + guid + '\'' +
                ", imExtra='" + imExtra + '\'' +
                ", isReadReceipt=" + isReadReceipt +
                ", unReadCnt=" + unReadCnt +
                ", isMsgRead=" + isMsgRead +
                ", maskGroup='" + maskGroup + '\'' +
                ", isShow=" + isShow +
                ", status=" + status +
                ", isDeleted=" + isDeleted +
                ", extra='" + extra + '\'' +
                ", msgSource=" + msgSource +
                ", isHistoryMsg=" + isHistoryMsg +
                ", voiceRecognize='" + voiceRecognize + '\'' +
                ", fileMsg=" + fileMsg +
                ", forwardSelected=" + forwardSelected +
                ", ctrlType=" + ctrlType +
                ", isVoiceRecognizing=" + isVoiceRecognizing +
                '}';
    }

    /**
     * Rebuilds `fileMsg` from `content` by hand for four message types. A file type without a
     * branch here, a non-file type, or a parse error leaves the previous `fileMsg` untouched,
     * because `setFileMsg` runs only at the end of a successful branch.
     */
    public void extractFileMsgEntity() {
        FileMsgEntity fileMsgEntity = new FileMsgEntity();
        if (EntityHelper.getInstance().isFileMsg(getMsgType())) {
            if (getMsgType() == 101) {
                JSONObject jsonObject = null;
                try {
                    // Keys read with `opt*` fall back to defaults when missing: an empty string
                    // for "url", 0 for the sizes, false for "is_original". A message lacking
                    // "width" therefore yields width 0 rather than an error.
                    jsonObject = new JSONObject(getContent());
                    fileMsgEntity.setMsgId(getMsgSvrId());
                    fileMsgEntity.setUrl(jsonObject.optString("url"));
                    // The local file path starts out equal to the remote url; later code can
                    // replace it once the file is stored locally.
                    fileMsgEntity.setFilePath(fileMsgEntity.getUrl());
                    fileMsgEntity.setWidth(jsonObject.optInt("width"));
                    fileMsgEntity.setHeight(jsonObject.optInt("height"));
                    fileMsgEntity.setIs_original(jsonObject.optBoolean("is_original"));
                    fileMsgEntity.setOriginal_size(jsonObject.optLong("original_size"));
                    setFileMsg(fileMsgEntity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (getMsgType() == 102) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(getContent());
                    fileMsgEntity.setMsgId(getMsgSvrId());
                    fileMsgEntity.setUrl(jsonObject.optString("url"));
                    fileMsgEntity.setFilePath(fileMsgEntity.getUrl());
                    // For this type, the size field is filled from the JSON key "length", not
                    // "size".
                    fileMsgEntity.setSize(jsonObject.optInt("length"));
                    setFileMsg(fileMsgEntity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (getMsgType() == 103) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(getContent());
                    fileMsgEntity.setMsgId(getMsgSvrId());
                    // "name" and "type" are copied only when present, so a missing key keeps
                    // whatever default `FileMsgEntity` has rather than an empty string.
                    if (jsonObject.has("name")) {
                        fileMsgEntity.setName(jsonObject.optString("name"));
                    }
                    if (jsonObject.has("type")) {
                        fileMsgEntity.setMimeType(jsonObject.optString("type"));
                    }
                    fileMsgEntity.setUrl(jsonObject.optString("url"));
                    fileMsgEntity.setFilePath(fileMsgEntity.getUrl());
                    fileMsgEntity.setSize(jsonObject.optInt("size"));
                    setFileMsg(fileMsgEntity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (getMsgType() == 111) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(getContent());
                    fileMsgEntity.setMsgId(getMsgSvrId());
                    fileMsgEntity.setUrl(jsonObject.optString("url"));
                    fileMsgEntity.setFilePath(fileMsgEntity.getUrl());
                    fileMsgEntity.setSize(jsonObject.optInt("size"));
                    // Unlike the other keys, "length" and "thumbnail" are read with `getInt` and
                    // `getString`. These throw `JSONException` when the key is missing, so the
                    // whole entity is discarded and `fileMsg` keeps its old value.
                    fileMsgEntity.setVideoLenght(jsonObject.getInt("length"));
                    fileMsgEntity.setVideoThumbnailUrl(jsonObject.getString("thumbnail"));
                    // As with the main url, the thumbnail path starts out as the thumbnail url.
                    fileMsgEntity.setVideoThumbnailFilePath(fileMsgEntity.getVideoThumbnailUrl());
                    fileMsgEntity.setVideoThumbnailWidth(jsonObject.optInt("thumbnail_width"));
                    fileMsgEntity.setVideoThumbnailHeight(jsonObject.optInt("thumbnail_height"));
                    setFileMsg(fileMsgEntity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
