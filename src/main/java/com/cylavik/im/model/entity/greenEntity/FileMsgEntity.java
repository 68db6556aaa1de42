/*
 * Holds the metadata of one file attached to a message: remote url, local paths, byte size, image
 * dimensions, video length and thumbnail data, and download progress. An instance is filled in one
 * of two ways. The full constructor takes a value for every field above the non-database marker
 * except thumbBytes. The copy constructor takes another entity's file details under a new msgId.
 * Several getters turn null wrapper fields into false or 0, so callers can unbox them directly.
 * The class is Serializable, so every non-transient field, thumbBytes included, goes into its Java
 * serialized form.
 */
package com.cylavik.im.model.entity.greenEntity;

import android.text.TextUtils;

import java.io.Serializable;

public class FileMsgEntity implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from computing one from the class shape.
     * Changing this value makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1;

    /**
     * Wrapper type, so it stays null until assigned. The copy constructor never sets it, so a copy
     * starts with a null id.
     */
    private Long id  ;
    private long msgId  ;
    /**
     * url, filePath and miniImgPath start as empty strings rather than null. The full constructor
     * can still store null in them.
     */
    private String url  = "";
    private String filePath = "";
    private String miniImgPath = "";
    private String name  ;
    private long size  ;
    private int width  ;
    private int height  ;
    private String mimeType  ;
    private long addTime  ;
    private String extra  ;
    /**
     * Starts at 0L, but the full constructor stores whatever it is given, including null.
     * getDownlaodedSize returns the value unchanged, so callers that unbox it must handle null.
     */
    private Long downlaodedSize = 0L;
    private Boolean is_original = false; // 是否原图
    private Long original_size  ; // 原图字节大小
    private Integer localRes;
    /**
     * Neither constructor sets this, so it stays null until setThumbBytes is called.
     */
    private byte[] thumbBytes;

    private String thumbPath;

    private Integer videoLenght;
    private String videoThumbnailFilePath;
    private String videoThumbnailUrl;
    private Integer videoThumbnailWidth;
    private Integer videoThumbnailHeight;

    private String isPrivate;

    private int contentMode; // 内容模式

    //-----下面不是数据库字段
    private String type;
    /**
     * Defaults to false. Neither constructor sets it.
     */
    private boolean isNeedShowProgress;

    public FileMsgEntity(){

    }

    /**
     * Copies the file details from fileMsgEntity and attaches them to msgId. id, downlaodedSize,
     * thumbBytes, type and isNeedShowProgress are not copied, so they keep their defaults: null,
     * 0L, null, null and false.
     */
    public FileMsgEntity(long msgId, FileMsgEntity fileMsgEntity){
        this.msgId = msgId;

        this.url = fileMsgEntity.url;
        this.miniImgPath = fileMsgEntity.miniImgPath;
        this.name = fileMsgEntity.name;
        this.filePath = fileMsgEntity.filePath;
        this.size = fileMsgEntity.size;
        this.width = fileMsgEntity.width;
        this.height = fileMsgEntity.height;
        this.mimeType = fileMsgEntity.mimeType;
        this.addTime = fileMsgEntity.addTime;

        this.is_original = fileMsgEntity.is_original;
        this.original_size = fileMsgEntity.original_size;

        this.thumbPath = fileMsgEntity.thumbPath;
        // Copied as is, so a null localRes stays null here, unlike in the full constructor.
        // getLocalRes still reports it as 0.
        this.localRes = fileMsgEntity.localRes;

        this.videoLenght = fileMsgEntity.videoLenght;
        this.videoThumbnailFilePath = fileMsgEntity.videoThumbnailFilePath;
        this.videoThumbnailUrl = fileMsgEntity.videoThumbnailUrl;
        this.videoThumbnailWidth = fileMsgEntity.videoThumbnailWidth;
        this.videoThumbnailHeight = fileMsgEntity.videoThumbnailHeight;

        this.isPrivate = fileMsgEntity.isPrivate;

        this.contentMode = fileMsgEntity.contentMode;
        // Read through getExtra, which returns the field directly, so this is the same as copying
        // the field.
        this.extra = fileMsgEntity.getExtra();
    }

    /**
     * Parameters are assigned by name, so callers must pass them in exactly this order.
     * contentMode is unboxed into an int field, so a null contentMode throws NullPointerException.
     */
    public FileMsgEntity(Long id, long msgId, String url, String filePath, String miniImgPath, String name, long size, int width, int height, String mimeType, long addTime, String extra, Long downlaodedSize, Boolean is_original, Long original_size, String thumbPath, Integer localRes, Integer videoLenght, String videoThumbnailFilePath, String videoThumbnailUrl, Integer videoThumbnailWidth, Integer videoThumbnailHeight, String isPrivate, Integer contentMode) {
        this.id = id;
        this.msgId = msgId;
        this.url = url;
        this.filePath = filePath;
        this.miniImgPath = miniImgPath;
        this.name = name;
        this.size = size;
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
        this.addTime = addTime;
        this.extra = extra;
        this.downlaodedSize = downlaodedSize;
        this.is_original = is_original;
        this.original_size = original_size;
        this.thumbPath = thumbPath;
        // A null localRes becomes 0. For example, null gives 0, and 5 stays 5.
        this.localRes = localRes!=null?localRes:0;
        this.videoLenght = videoLenght;
        this.videoThumbnailFilePath = videoThumbnailFilePath;
        this.videoThumbnailUrl = videoThumbnailUrl;
        this.videoThumbnailWidth = videoThumbnailWidth;
        this.videoThumbnailHeight = videoThumbnailHeight;
        this.isPrivate = isPrivate;
        this.contentMode = contentMode;
    }

    public byte[] getThumbBytes() {
        return thumbBytes;
    }

    public void setThumbBytes(byte[] thumbBytes) {
        this.thumbBytes = thumbBytes;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMiniImgPath() {
        return this.miniImgPath;
    }

    public void setMiniImgPath(String miniImgPath) {
        this.miniImgPath = miniImgPath;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getAddTime() {
        return this.addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public Boolean getIs_original() {
        // A null field reads as false, so the result can be unboxed without a null check.
        return is_original == null ? false : is_original;
    }

    public void setIs_original(Boolean is_original) {
        this.is_original = is_original;
    }

    public Long getOriginal_size() {
        // The ternary promotes both branches to long. A null field therefore comes back as 0L, and
        // 2048 comes back as 2048L.
        return original_size == null ? 0 : original_size;
    }

    public void setOriginal_size(Long original_size) {
        this.original_size = original_size;
    }

    public Integer getVideoLenght() {
        // A null length reads as 0. The same null-to-0 rule applies to the thumbnail width and
        // height getters below.
        return videoLenght == null ? 0 : videoLenght;
    }

    public void setVideoLenght(Integer videoLenght) {
        this.videoLenght = videoLenght;
    }

    public String getVideoThumbnailFilePath() {
        return videoThumbnailFilePath;
    }

    public void setVideoThumbnailFilePath(String videoThumbnailFilePath) {
        this.videoThumbnailFilePath = videoThumbnailFilePath;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public void setVideoThumbnailUrl(String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    public Integer getVideoThumbnailWidth() {
        return videoThumbnailWidth == null ? 0 : videoThumbnailWidth;
    }

    public void setVideoThumbnailWidth(Integer videoThumbnailWidth) {
        this.videoThumbnailWidth = videoThumbnailWidth;
    }

    public Integer getVideoThumbnailHeight() {
        return videoThumbnailHeight == null ? 0 : videoThumbnailHeight;
    }

    public void setVideoThumbnailHeight(Integer videoThumbnailHeight) {
        this.videoThumbnailHeight = videoThumbnailHeight;
    }
    /**
     * True only when filePath is non-empty and contains at least one non-digit character. For
     * example, null, "" and "12345" give false, while "/sdcard/a.jpg" gives true.
     */
    public boolean isRightPath(){
        return  (!TextUtils.isEmpty(filePath) && !TextUtils.isDigitsOnly(filePath));
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Long getDownlaodedSize() {
        return downlaodedSize;
    }

    public void setDownlaodedSize(Long downlaodedSize) {
        this.downlaodedSize = downlaodedSize;
    }

    public boolean isNeedShowProgress() {
        return isNeedShowProgress;
    }

    public void setNeedShowProgress(boolean needShowProgress) {
        isNeedShowProgress = needShowProgress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public Integer getLocalRes() {
        // A null localRes reads as 0.
        return localRes == null?0:localRes;
    }

    public void setLocalRes(Integer localRes) {
        this.localRes = localRes;
    }

    public String getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(String isPrivate) {
        this.isPrivate = isPrivate;
    }

    public int getContentMode() {
        return contentMode;
    }

    public void setContentMode(int contentMode) {
        this.contentMode = contentMode;
    }
}
