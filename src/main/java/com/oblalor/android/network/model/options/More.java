/*
 * Describes one advanced filter entry: its display and field names, select type, numeric bounds,
 * unit and list of Tag values, all filled by fastjson. It is Parcelable so it can travel in a
 * Parcel, and the parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.oblalor.android.network.model.options;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多字段定义类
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
     * Starts empty, so a JSON entry without filterValue still yields a list that
     * AdvanceOptionModel can iterate.
     */
    @JSONField(name = "filterValue")
    public List<Tag> mValueList = new ArrayList<>();

    /**
     * 是否显示所有筛选值
     * true:显示所有，false：显示部分
     */
    public boolean mAllShowing;

    public List<Tag> getValueList() {
        return mValueList;
    }

    public void setValueList(List<Tag> mValueList) {
        this.mValueList = mValueList;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String mUnit) {
        this.mUnit = mUnit;
    }

    public double getMinRatio() {
        return mMinRatio;
    }

    public void setMinRatio(double mMinRatio) {
        this.mMinRatio = mMinRatio;
    }

    public double getMaxNum() {
        return mMaxNum;
    }

    public void setMaxNum(double mMaxNum) {
        this.mMaxNum = mMaxNum;
    }

    public double getMinNum() {
        return mMinNum;
    }

    public void setMinNum(double mMinNum) {
        this.mMinNum = mMinNum;
    }

    public String getSelectType() {
        return mSelectType;
    }

    public void setSelectType(String mSelectType) {
        this.mSelectType = mSelectType;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public void setFieldName(String mFieldName) {
        this.mFieldName = mFieldName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }

    /**
     * Declared explicitly because the Parcel constructor removes Java's implicit no-argument
     * constructor.
     */
    public More() {
    }

    /**
     * Reads must keep the same order and types as writeToParcel. A new field has to go at the same
     * position in both, or every later value is read from the wrong bytes.
     */
    protected More(Parcel in) {
        mDisplayName = in.readString();
        mFieldName = in.readString();
        mSelectType = in.readString();
        mMinNum = in.readDouble();
        mMaxNum = in.readDouble();
        mMinRatio = in.readDouble();
        mUnit = in.readString();
        // Tag.CREATOR rebuilds each element into a new list, so the sender's list object is not
        // shared.
        mValueList = in.createTypedArrayList(Tag.CREATOR);
    }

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
        // No file descriptors are written, so this returns 0.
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
        // mAllShowing is not written, so an unparcelled copy always has it false.
        dest.writeTypedList(mValueList);
    }
}
