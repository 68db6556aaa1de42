/*
 * Holds one advanced filter: its names, its select type, its numeric bounds, its unit and the
 * option tags in nValueList. It can travel through a Parcel. writeToParcel and the Parcel
 * constructor mirror each other field by field.
 */
package com.oblalor.android.haoche_c.model.options;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class More implements Parcelable {
    public String displayName;
    public String fieldName;
    public String selectType;
    public double minNum;
    public double maxNum;
    public double minRatio;
    public String unit;

    /**
     * Starts empty, so parsers can append tags without creating the list.
     */
    public ArrayList<Tag> nValueList = new ArrayList<Tag>();
    
    public More(){
    }
    
    /**
     * Reads in exactly the order writeToParcel writes: three strings, three doubles, the unit,
     * then the tag list. Adding or moving a field means changing both methods together; otherwise
     * every later value is read into the wrong field.
     */
    public More(Parcel in){
        displayName = in.readString();
        fieldName = in.readString();
        selectType = in.readString();
        minNum = in.readDouble();
        maxNum = in.readDouble();
        minRatio = in.readDouble();
        unit = in.readString();
        // Tag's class loader lets the Parcel rebuild the Tag elements. The list read here replaces
        // the initial empty list.
        nValueList = in.readArrayList(Tag.class.getClassLoader());
    }

    public ArrayList<Tag> getnValueList() {
        return nValueList;
    }

    public void setnValueList(ArrayList<Tag> nValueList) {
        this.nValueList = nValueList;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getMinRatio() {
        return minRatio;
    }

    public void setMinRatio(double minRatio) {
        this.minRatio = minRatio;
    }

    public double getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(double maxNum) {
        this.maxNum = maxNum;
    }

    public double getMinNum() {
        return minNum;
    }

    public void setMinNum(double minNum) {
        this.minNum = minNum;
    }

    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeString(fieldName);
        dest.writeString(selectType);
        dest.writeDouble(minNum);
        dest.writeDouble(maxNum);
        dest.writeDouble(minRatio);
        dest.writeString(unit);
        // writeList writes each tag through writeValue, so Tag must be a type Parcel can write,
        // such as Parcelable or Serializable, or this call throws at runtime.
        dest.writeList(nValueList);
    }

    public static final Parcelable.Creator<More> CREATOR = new Parcelable.Creator<More>() {
        @Override
        public More createFromParcel(Parcel parcel) {
            return new More(parcel);
        }

        @Override
        public More[] newArray(int size) {
            return new More[size];
        }
    };
}
