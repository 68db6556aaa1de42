package com.cylavik.buy.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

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

    /**
     * Reads this list's own Tag type back, so lists parcelled from it keep the subclass.
     */
    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
