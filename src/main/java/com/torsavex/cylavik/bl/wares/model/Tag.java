package com.torsavex.cylavik.bl.wares.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filter tag of the car list; the fields and parcelling are the app's Tag, displayAreas (comma
 * separated filter areas the tag shows in) is added here and parcelled after them.
 */
public class Tag extends com.oblalor.android.network.model.options.Tag {

    public String displayAreas;

    public Tag() {
    }

    public Tag(Parcel parcel) {
        super(parcel);
        displayAreas = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(displayAreas);
    }

    /** Copy of another tag (all fields), so an edited filter does not change the source list. */
    public Tag(Tag other) {
        mId = other.mId;
        mName = other.mName;
        mAliasName = other.mAliasName;
        mCarName = other.mCarName;
        mCarDisplayName = other.mCarDisplayName;
        mFieldName = other.mFieldName;
        mSelectIcon = other.mSelectIcon;
        mIcon = other.mIcon;
        mGe = other.mGe;
        mValue = other.mValue;
        selectType = other.selectType;
        displayAreas = other.displayAreas;
    }

    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
