/*
 * Holds the list of clue ids parsed from the JSON field clueList, each wrapped in a ClueId, and
 * carries that list through a Parcel. The outer model writes the list with writeTypedList and
 * rebuilds it through ClueId.CREATOR, and each ClueId reads and writes one string.
 */
package com.oblalor.android.network.model.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class SecUserKilledTicketModel implements Parcelable {

    @JSONField(name = "clueList")
    public List<ClueId> list = Collections.emptyList();

    public SecUserKilledTicketModel() {
    }

    protected SecUserKilledTicketModel(Parcel in) {
        // A list written while empty comes back as a new, mutable ArrayList of size zero, and a
        // list written as null comes back as null.
        list = in.createTypedArrayList(ClueId.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SecUserKilledTicketModel> CREATOR = new Creator<SecUserKilledTicketModel>() {
        @Override
        public SecUserKilledTicketModel createFromParcel(Parcel in) {
            return new SecUserKilledTicketModel(in);
        }

        @Override
        public SecUserKilledTicketModel[] newArray(int size) {
            return new SecUserKilledTicketModel[size];
        }
    };

    public static class ClueId implements Parcelable {

        @JSONField(name = "clueId")
        public String mClueId;

        public ClueId() {
        }

        protected ClueId(Parcel in) {
            mClueId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mClueId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ClueId> CREATOR = new Creator<ClueId>() {
            @Override
            public ClueId createFromParcel(Parcel in) {
                return new ClueId(in);
            }

            @Override
            public ClueId[] newArray(int size) {
                return new ClueId[size];
            }
        };
    }
}
