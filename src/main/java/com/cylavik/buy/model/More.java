/*
 * Describes one more-options filter group: display name, field name, select type, a numeric range
 * with minRatio and unit, and a list of Tag values. fastjson fills it, and Android passes it
 * between components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: three strings, three doubles, the unit string, then the typed Tag
 * list. Any new parceled field must go in at the same position in both methods, or every later
 * field would be read from the wrong bytes.
 */
package com.cylavik.buy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * ListSelectOptionsModel中"更多选项"实体类
 *
 *
 */
public class More implements Parcelable {
    @JSONField(name = "displayName")
    public String mDisplayName;

    @JSONField(name = "fieldName")
    public String mFieldName;

    @JSONField(name = "selectType")
    public String mSelectType;

    @JSONField(name = "minNum")
    public double mMinNum;

    @JSONField(name = "maxNum")
    public double mMaxNum;

    @JSONField(name = "minRatio")
    public double mMinRatio;

    @JSONField(name = "unit")
    public String mUnit;

    /**
     * Starts empty; a filterValue key in the JSON replaces it, and unparceling replaces it with a
     * list built through Tag.CREATOR.
     */
    @JSONField(name = "filterValue")
    public List<Tag> mValueList = new ArrayList<>();

    // 选项卡的图标是否全部可见
    public boolean mAllShowing;

    public More() {
    }

    protected More(Parcel in) {
        mDisplayName = in.readString();
        mFieldName = in.readString();
        mSelectType = in.readString();
        mMinNum = in.readDouble();
        mMaxNum = in.readDouble();
        mMinRatio = in.readDouble();
        mUnit = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so after a round
        // trip the list is null only if it was null before.
        mValueList = in.createTypedArrayList(Tag.CREATOR);
    }

    public List<Tag> getValueList() {
        return mValueList;
    }

    public void setValueList(List<Tag> valueList) {
        this.mValueList = valueList;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
    }

    public double getMinRatio() {
        return mMinRatio;
    }

    public void setMinRatio(double minRatio) {
        this.mMinRatio = minRatio;
    }

    public double getMaxNum() {
        return mMaxNum;
    }

    public void setMaxNum(double maxNum) {
        this.mMaxNum = maxNum;
    }

    public double getMinNum() {
        return mMinNum;
    }

    public void setMinNum(double minNum) {
        this.mMinNum = minNum;
    }

    public String getSelectType() {
        return mSelectType;
    }

    public void setSelectType(String selectType) {
        this.mSelectType = selectType;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public void setFieldName(String fieldName) {
        this.mFieldName = fieldName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        this.mDisplayName = displayName;
    }

    /**
     * Parcelable requires this field; Android uses it to rebuild single instances and arrays of
     * More.
     */
    public static final Creator<More> CREATOR = new Creator<More>() {
        @Override
        public More createFromParcel(Parcel in) {
            return new More(in);
        }

        @Override
        public More[] newArray(int size) {
            return new More[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDisplayName);
        dest.writeString(mFieldName);
        dest.writeString(mSelectType);
        dest.writeDouble(mMinNum);
        dest.writeDouble(mMaxNum);
        dest.writeDouble(mMinRatio);
        dest.writeString(mUnit);
        dest.writeTypedList(mValueList);
    }
}
