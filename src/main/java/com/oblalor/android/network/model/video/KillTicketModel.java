/*
 * Carries a phone and a number string, filled by fastjson from the annotated JSON names, and
 * passes them across processes through a Parcel.
 */
package com.oblalor.android.network.model.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class KillTicketModel implements Parcelable {
    @JSONField(name = "phone")
    public String phone;

    @JSONField(name = "number")
    public String number;

    public KillTicketModel() {
    }

    /**
     * Reads phone and then number, the same order that writeToParcel writes them, so a field added
     * on one side must be added at the same position on the other.
     */
    protected KillTicketModel(Parcel in) {
        phone = in.readString();
        number = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KillTicketModel> CREATOR = new Creator<KillTicketModel>() {
        @Override
        public KillTicketModel createFromParcel(Parcel in) {
            return new KillTicketModel(in);
        }

        @Override
        public KillTicketModel[] newArray(int size) {
            return new KillTicketModel[size];
        }
    };
}
