package com.oblalor.android.haoche_c.model.options;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One selectable filter value parsed from the options JSON (name shown, value sent). A value may
 * carry one nested level of choices in childType. Parcelable so More can write its list of tags.
 */
public class Tag implements Parcelable {
    public String id;
    public String name;
    public String value;
    public String icon;
    public String aliasName;
    public More childType;

    public Tag() {
    }

    protected Tag(Parcel in) {
        id = in.readString();
        name = in.readString();
        value = in.readString();
        icon = in.readString();
        aliasName = in.readString();
        childType = in.readParcelable(More.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(icon);
        dest.writeString(aliasName);
        dest.writeParcelable(childType, flags);
    }

    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel parcel) {
            return new Tag(parcel);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
