/*
 * Describes an image expression (sticker) as an IImageFile so image code can handle it like a
 * picture file. parseFromJson fills the URL, size, name and native preview and large fields from a
 * JSON object. getName returns expName, getPath returns url, and getWidth and getHeight return the
 * parsed size. The other interface methods return fixed defaults (0, false or null), and their
 * setters ignore their argument.
 */
package com.cylavik.im.dealersdk.chatpanel.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylavik.im.image.bean.IImageFile;

import org.json.JSONObject;

public class ImageExpItem implements IImageFile {

    public int width;
    public int height;
    public boolean is_original;
    public long original_size;
    public String base64_img_text;
    public String expName;
    public String native_preview;
    public String native_large;
    public String url;

    /**
     * Not set by parseFromJson; code that builds items from local resources assigns them directly.
     */
    public int previewResId;
    public int largeResId;

    /**
     * Returns null for a null object; missing keys become "" for strings and 0 for ints, as
     * org.json's opt methods do.
     */
    public static ImageExpItem parseFromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            ImageExpItem imageItem = new ImageExpItem();
            imageItem.url = jsonObject.optString("url");
            imageItem.width = jsonObject.optInt("width");
            imageItem.height = jsonObject.optInt("height");
            imageItem.expName = jsonObject.optString("exp_name");

            imageItem.native_preview = jsonObject.optString("native_preview");
            imageItem.native_large = jsonObject.optString("native_large");
            return imageItem;
        }
        return null;
    }

    /**
     * Builds JSON-like text in which every value is quoted, numbers and booleans too; for example,
     * width 120 comes out as "width":"120".
     */
    @Override
    public String toString() {
        return "{" +
                "\"url\":\"" + url + '\"' +
                ",\"width\":\"" + width + '\"' +
                ",\"height\":\"" + height + '\"' +
                ",\"is_original\":\"" + is_original + '\"' +
                ",\"original_size\":\"" + original_size + '\"' +
                ",\"base64_img_text\":\"" + base64_img_text + '\"' +
                '}';
    }

    @Override
    public long getMessageId() {
        return 0;
    }

    @Override
    public void setMessageId(long messageId) {

    }

    @Override
    public boolean isMySend() {
        return false;
    }

    @Override
    public void setMySend(boolean isSelfSend) {

    }

    @Override
    public String getName() {
        return expName;
    }

    @Override
    public String getPath() {
        return url;
    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public long getOriginal_size() {
        return 0;
    }

    @Override
    public String getThumbUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public void setDuration(int duration) {

    }

    @Override
    public String getMimeType() {
        return null;
    }

    @Override
    public boolean isIs_original() {
        return false;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public long getAddTime() {
        return 0;
    }

    @Override
    public void setType(int type) {

    }

    @Override
    public Integer getVideoLenght() {
        return null;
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
    public void setIsReadReceipt(boolean isReadReceipt) {

    }

    @Override
    public boolean getReadReceipt() {
        return false;
    }

    /**
     * Creator required by Parcelable; newArray just sizes a typed array for the framework.
     */
    public static final Parcelable.Creator<ImageExpItem> CREATOR = new Parcelable.Creator<ImageExpItem>() {
        @Override
        public ImageExpItem createFromParcel(Parcel in) {
            return new ImageExpItem(in);
        }

        @Override
        public ImageExpItem[] newArray(int size) {
            return new ImageExpItem[size];
        }
    };

    public ImageExpItem() {}

    protected ImageExpItem(Parcel in) {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
