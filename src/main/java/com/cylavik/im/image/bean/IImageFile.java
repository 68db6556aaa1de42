/*
 * Describes one image or video item: where its file is, how it looks, its size and time, and flags
 * tied to a chat message such as who sent it and whether it was read. Being Parcelable and
 * Serializable lets items travel between Android components.
 */
package com.cylavik.im.image.bean;

import android.os.Parcelable;

import java.io.Serializable;

public interface IImageFile extends Parcelable, Serializable {

    // path
    public String getPath();

    public int getType();

    public void setType(int type);

    // thumbnail
    public String getThumbUrl();

    // name
    public String getName();

    // size
    public long getSize();

    // mime type
    public String getMimeType();

    //is original
    public boolean isIs_original();

    //original size
    public long getOriginal_size();

    // width
    public int getWidth();

    // height
    public int getHeight();

    //add time
    public long getAddTime();

    public boolean isMySend();

    public void setMySend(boolean isMySend);

    //是否已读回执
    public void setIsReadReceipt(boolean isReadReceipt);

    public boolean getReadReceipt();

    /**
     * May return null, which ImageBean's copying constructor stores as 0.
     */
    public Integer getVideoLenght();

    public void setDuration(int duration);

    public int getDuration();

    public void setMessageId(long messageId);

    public long getMessageId();


}
