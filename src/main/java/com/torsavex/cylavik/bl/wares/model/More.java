/*
 * Describes one filter group parsed by fastjson. It holds the display and field names, select
 * type, numeric range, ratio and unit, the list of Tag values, and the display area codes. The
 * copy constructor rebuilds each Tag through new Tag(tag), so the copy's list and its entries are
 * new objects. Parcelable support writes and reads the fields in one fixed order, which both sides
 * must keep.
 */
package com.torsavex.cylavik.bl.wares.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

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
     * Starts as an empty ArrayList, so the copy constructor and writeToParcel can iterate it when
     * filterValue is absent.
     */
    @JSONField(name = "filterValue")
    public List<Tag> mValueList = new ArrayList<>();

    //对应的地点 "2,3,4"
    @JSONField(name = "displayAreaCodes")
    public String displayAreas;
    /**
     * 是否展开全部选项
     */
    public boolean mAllShowing;

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        this.mDisplayName = displayName;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public void setFieldName(String fieldName) {
        this.mFieldName = fieldName;
    }

    public String getSelectType() {
        return mSelectType;
    }

    public void setSelectType(String selectType) {
        this.mSelectType = selectType;
    }

    public double getMinNum() {
        return mMinNum;
    }

    public void setMinNum(double minNum) {
        this.mMinNum = minNum;
    }

    public double getMaxNum() {
        return mMaxNum;
    }

    public void setMaxNum(double maxNum) {
        this.mMaxNum = maxNum;
    }

    public double getMinRatio() {
        return mMinRatio;
    }

    public void setMinRatio(double minRatio) {
        this.mMinRatio = minRatio;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
    }

    public List<Tag> getValueList() {
        return mValueList;
    }

    public void setValueList(List<Tag> valueList) {
        this.mValueList = valueList;
    }

    public More() {
    }

    /**
     * Copies the scalar fields directly, including mAllShowing, and builds a fresh list of copied
     * tags. Adding, removing or editing tags in the copy leaves the source untouched.
     */
    public More(More more) {
        this.mDisplayName = more.mDisplayName;
        this.mFieldName = more.mFieldName;
        this.mSelectType = more.mSelectType;
        this.mMinNum = more.mMinNum;
        this.mMaxNum = more.mMaxNum;
        this.mMinRatio = more.mMinRatio;
        this.mUnit = more.mUnit;
        this.displayAreas = more.displayAreas;
        this.mAllShowing = more.mAllShowing;
        // A new list is needed here; reusing more.mValueList would share the list between both
        // objects.
        this.mValueList = new ArrayList<>();
        for (Tag tag : more.mValueList) {
            this.mValueList.add(new Tag(tag));
        }
    }

    /**
     * Returns 0 because nothing in this object needs special Parcel handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: three strings, three doubles, the unit, the typed tag list, then
        // displayAreas. The Parcel constructor must read in this same order.
        dest.writeString(this.mDisplayName);
        dest.writeString(this.mFieldName);
        dest.writeString(this.mSelectType);
        dest.writeDouble(this.mMinNum);
        dest.writeDouble(this.mMaxNum);
        dest.writeDouble(this.mMinRatio);
        dest.writeString(this.mUnit);
        dest.writeTypedList(this.mValueList);
        dest.writeString(this.displayAreas);
    }

    /**
     * Reads in exactly the write order. Swapping any two reads would assign values to the wrong
     * fields. createTypedArrayList uses Tag.CREATOR, so Tag must be Parcelable.
     */
    protected More(Parcel in) {
        this.mDisplayName = in.readString();
        this.mFieldName = in.readString();
        this.mSelectType = in.readString();
        this.mMinNum = in.readDouble();
        this.mMaxNum = in.readDouble();
        this.mMinRatio = in.readDouble();
        this.mUnit = in.readString();
        this.mValueList = in.createTypedArrayList(Tag.CREATOR);
        this.displayAreas = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR so a More can be rebuilt from a Parcel and arrays of
     * it can be sized.
     */
    public static final Parcelable.Creator<More> CREATOR = new Parcelable.Creator<More>() {
        @Override
        public More createFromParcel(Parcel source) {
            return new More(source);
        }

        @Override
        public More[] newArray(int size) {
            return new More[size];
        }
    };
}
