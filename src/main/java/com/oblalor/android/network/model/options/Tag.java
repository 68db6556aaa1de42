/*
 * Represents one selectable filter tag, filled by fastjson from JSON or rebuilt from a Parcel when
 * handed between Android components. The Parcel constructor and writeToParcel handle the same
 * eleven string fields in the same order. Adding or moving a field means changing both, or values
 * land in the wrong fields.
 */
package com.oblalor.android.network.model.options;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class Tag implements Parcelable {
    // 主键ID
    @JSONField(name = "id")
    public String mId;
    // tag显示名称
    @JSONField(name = "name")
    public String mName;
    // 名称
    @JSONField(name = "aliasName")
    public String mAliasName;
    // 品牌名称
    @JSONField(name = "carName")
    public String mCarName;
    // 车款名字
    @JSONField(name = "cardisplayName")
    public String mCarDisplayName;
    // fieldName
    public String mFieldName;
    /**
     * The JSON key pressIcon fills mSelectIcon, the icon for the selected state.
     */
    @JSONField(name = "pressIcon")
    public String mSelectIcon;
    // 无选中状态
    @JSONField(name = "icon")
    public String mIcon;
    @JSONField(name = "ge")
    public String mGe;
    // 值
    @JSONField(name = "value")
    public String mValue;

    /**
     * selectType and mFieldName carry no JSONField annotation, yet both travel through the Parcel
     * as the last two strings.
     */
    public String selectType;

    /**
     * Leaves every field null.
     */
    public Tag() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: mId first, selectType last.
     */
    public Tag(Parcel parcel) {
        mId = parcel.readString();
        mCarName = parcel.readString();
        mName = parcel.readString();
        mValue = parcel.readString();
        mCarDisplayName = parcel.readString();
        mIcon = parcel.readString();
        mSelectIcon = parcel.readString();
        mAliasName = parcel.readString();
        mGe = parcel.readString();
        mFieldName = parcel.readString();
        selectType = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the tag holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mCarName);
        dest.writeString(mName);
        dest.writeString(mValue);
        dest.writeString(mCarDisplayName);
        dest.writeString(mIcon);
        dest.writeString(mSelectIcon);
        dest.writeString(mAliasName);
        dest.writeString(mGe);
        dest.writeString(mFieldName);
        dest.writeString(selectType);
    }

    /**
     * Android's Parcelable contract requires this field. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array filled with nulls.
     */
    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

}
