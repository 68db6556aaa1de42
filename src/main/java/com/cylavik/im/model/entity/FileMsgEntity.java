/*
 * Holds the file data of one message and can be sent across components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR exposes
 * that constructor to the framework. The public no-argument constructor is for building instances
 * in code, where every field starts at zero or null.
 */
package com.cylavik.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IM 文件消息的文件信息，本地数据库 file_msg 表的一行（见 FileMessageDao）；随 ChatMsgEntity 一起 Parcel 传递
 */
public class FileMsgEntity implements Parcelable {

    /**
     * 数据库行号；0 表示尚未入库
     */
    private long id;
    /**
     * Links this file record to its message; it is separate from the row id above.
     */
    private long msgId;
    private String fileUrl;
    private String filePath;
    private String miniImgPath;
    private String fileName;
    /**
     * fileSize and downloadSize are both longs, so the two byte counts can be compared directly.
     */
    private long fileSize;
    /**
     * width and height are ints and stay 0 unless set.
     */
    private int width;
    private int height;
    private String mimeType;
    private long addTime;
    private long downloadSize;
    private String extra;
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;

    /**
     * Instances built here have not been read from a Parcel, so their fields stay at their
     * defaults until the setters run.
     */
    public FileMsgEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMiniImgPath() {
        return miniImgPath;
    }

    public void setMiniImgPath(String miniImgPath) {
        this.miniImgPath = miniImgPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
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

    /**
     * Reads must follow the same sequence as writeToParcel, field by field: long id, long msgId,
     * four strings, long fileSize, two ints, and so on. A new field must be added at the same
     * position in both methods, or every value after it is read from the wrong bytes.
     */
    protected FileMsgEntity(Parcel in) {
        id = in.readLong();
        msgId = in.readLong();
        // readString returns null for a string written as null, so null paths and names survive
        // the round trip.
        fileUrl = in.readString();
        filePath = in.readString();
        miniImgPath = in.readString();
        fileName = in.readString();
        fileSize = in.readLong();
        // width and height are read as ints here, matching the two writeInt calls; reading them as
        // longs would shift every later field.
        width = in.readInt();
        height = in.readInt();
        mimeType = in.readString();
        addTime = in.readLong();
        downloadSize = in.readLong();
        extra = in.readString();
        ext1 = in.readString();
        ext2 = in.readString();
        ext3 = in.readString();
        ext4 = in.readString();
        ext5 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout that the Parcel constructor reads back.
        dest.writeLong(id);
        dest.writeLong(msgId);
        dest.writeString(fileUrl);
        dest.writeString(filePath);
        dest.writeString(miniImgPath);
        dest.writeString(fileName);
        dest.writeLong(fileSize);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(mimeType);
        dest.writeLong(addTime);
        dest.writeLong(downloadSize);
        dest.writeString(extra);
        dest.writeString(ext1);
        dest.writeString(ext2);
        dest.writeString(ext3);
        dest.writeString(ext4);
        dest.writeString(ext5);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<FileMsgEntity> CREATOR = new Creator<FileMsgEntity>() {
        @Override
        public FileMsgEntity createFromParcel(Parcel in) {
            return new FileMsgEntity(in);
        }

        @Override
        public FileMsgEntity[] newArray(int size) {
            // Returns an array of nulls, sized for the framework to fill.
            return new FileMsgEntity[size];
        }
    };
}
