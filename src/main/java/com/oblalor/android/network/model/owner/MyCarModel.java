/*
 * The user's list of car orders, parsed from JSON under list and passable through a Parcel.
 * writeTypedList and createTypedArrayList are a matched pair. Items are written without class
 * names and rebuilt with CarOrderModel.CREATOR, so every element must be a CarOrderModel.
 */
package com.oblalor.android.network.model.owner;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class MyCarModel implements Parcelable {

    @JSONField(name = "list")
    public List<CarOrderModel> myCarList = Collections.EMPTY_LIST;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker, and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.myCarList);
    }

    public MyCarModel() {
    }

    protected MyCarModel(Parcel in) {
        this.myCarList = in.createTypedArrayList(CarOrderModel.CREATOR);
    }

    public static final Creator<MyCarModel> CREATOR = new Creator<MyCarModel>() {
        @Override
        public MyCarModel createFromParcel(Parcel source) {
            return new MyCarModel(source);
        }

        @Override
        public MyCarModel[] newArray(int size) {
            return new MyCarModel[size];
        }
    };
}
