/*
 * Holds one image or video item in public fields and serves them through IImageFile. An item is
 * built empty, copied from another IImageFile, or rebuilt from a Parcel that writeToParcel filled,
 * which lets it pass between Android components. Type and duration are not stored on this class.
 */
package com.cylavik.im.image.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageBean implements Parcelable, IImageFile {
    public String name;

    public String path;

    public String mimeType;

    public String thumbnailUrl;

    public long size;

    public long original_size;

    public boolean is_original;

    public long addTime;

    public int width;

    public int height;

    public long messageId;

    private boolean isMySend;

    public boolean isReadReceipt;

    public int videoLenght;

    public ImageBean() {

    }

    /**
     * Copies each value the interface exposes except the sender flag and the read receipt, so both
     * start false on the copy.
     */
    public ImageBean(IImageFile image) {
        this.name = image.getName();
        this.path = image.getPath();
        this.size = image.getSize();
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.mimeType = image.getMimeType();
        this.addTime = image.getAddTime();
        this.is_original = image.isIs_original();
        this.original_size = image.getOriginal_size();
        this.thumbnailUrl = image.getThumbUrl();
        this.messageId = image.getMessageId();
        // Unboxing a null Integer would throw NullPointerException, so a missing length is stored
        // as 0.
        this.videoLenght = image.getVideoLenght() == null ? 0 : image.getVideoLenght();
    }

    /**
     * Always 0, and setType below drops its argument, so the type cannot be changed on this class.
     */
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setType(int type) {

    }

    @Override
    public Integer getVideoLenght() {
        return videoLenght;
    }

    /**
     * Duration is not kept: this setter drops the value and getDuration returns 0; video length
     * lives in videoLenght instead.
     */
    @Override
    public void setDuration(int duration) {

    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getThumbUrl() {
        return thumbnailUrl;
    }

    @Override
    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public long getMessageId() {
        return messageId;
    }

    @Override
    public void setIsReadReceipt(boolean isReadReceipt) {
        this.isReadReceipt = isReadReceipt;
    }

    @Override
    public boolean getReadReceipt() {
        return isReadReceipt;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public long getAddTime() {
        return addTime;
    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public boolean isIs_original() {
        return is_original;
    }

    @Override
    public long getOriginal_size() {
        return original_size;
    }

    @Override
    public boolean isMySend() {
        return isMySend;
    }

    @Override
    public void setMySend(boolean mySend) {
        isMySend = mySend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel data has no field names and is read back by position, so this order must match the
     * Parcel constructor exactly; each boolean goes as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.messageId);
        dest.writeInt(this.videoLenght);
        dest.writeByte(this.isReadReceipt ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.mimeType);
        dest.writeLong(this.addTime);
        dest.writeByte(this.is_original ? (byte) 1 : (byte) 0);
        dest.writeLong(this.original_size);
        dest.writeString(this.thumbnailUrl);
        dest.writeByte(this.isMySend ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel wrote, and any byte other than 0 reads back as true; a
     * new field must be added at the same position in both methods.
     */
    protected ImageBean(Parcel in) {
        this.messageId = in.readLong();
        this.videoLenght = in.readInt();
        this.isReadReceipt = in.readByte() != 0;
        this.name = in.readString();
        this.path = in.readString();
        this.size = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.mimeType = in.readString();
        this.addTime = in.readLong();
        this.is_original = in.readByte() != 0;
        this.original_size = in.readLong();
        this.thumbnailUrl = in.readString();
        this.isMySend = in.readByte() != 0;
    }

    /**
     * Android looks this public static field up by name to rebuild ImageBean objects from a Parcel
     * and to make typed arrays of them.
     */
    public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
