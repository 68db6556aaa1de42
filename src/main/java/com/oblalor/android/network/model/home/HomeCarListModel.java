/*
 * Holds one titled list of cars parsed by fastjson, where each field is filled from the JSON key
 * in its annotation, and lets the list be written to and rebuilt from an Android Parcel.
 * writeToParcel and the Parcel constructor must visit the fields in the same order. That order
 * differs from declaration order: mName, mMoreName, mMoreUrl, mEventId, mTime, mType, then the car
 * list.
 */
package com.oblalor.android.network.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.CarModel;

import java.util.List;

public class HomeCarListModel implements Parcelable {

    @JSONField(name = "ge")
    public String mEventId;
    @JSONField(name = "name")
    public String mName;
    @JSONField(name = "more_name")
    public String mMoreName;
    @JSONField(name = "more_url")
    public String mMoreUrl;
    @JSONField(name = "time")
    public int mTime;
    @JSONField(name = "type")
    public String mType;
    @JSONField(name = "postList")
    public List<CarModel> mCars;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeString(this.mMoreName);
        dest.writeString(this.mMoreUrl);
        dest.writeString(this.mEventId);
        dest.writeInt(this.mTime);
        dest.writeString(this.mType);
        // The cars are written as a typed list, so each CarModel writes itself and the reader
        // rebuilds them with CarModel.CREATOR.
        dest.writeTypedList(this.mCars);
    }

    public HomeCarListModel() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a new field must be added at the same
     * position in both places, or every later value shifts.
     */
    protected HomeCarListModel(Parcel in) {
        this.mName = in.readString();
        this.mMoreName = in.readString();
        this.mMoreUrl = in.readString();
        this.mEventId = in.readString();
        this.mTime = in.readInt();
        this.mType = in.readString();
        this.mCars = in.createTypedArrayList(CarModel.CREATOR);
    }

    public static final Parcelable.Creator<HomeCarListModel> CREATOR = new Parcelable.Creator<HomeCarListModel>() {
        @Override
        public HomeCarListModel createFromParcel(Parcel source) {
            return new HomeCarListModel(source);
        }

        @Override
        public HomeCarListModel[] newArray(int size) {
            return new HomeCarListModel[size];
        }
    };
}
