/*
 * Holds a titled list of CylavikShop entries, read from the JSON keys "name" and "list", and
 * passes it between Android components as a Parcelable. verify accepts a module whose shop list is
 * empty and rejects it if any shop is null or fails its own verify.
 */
package com.oblalor.android.network.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.utils.Utils;

import common.base.Verify;

import java.util.List;

public class HomeBaomaiShopModule implements Parcelable, Verify {

    @JSONField(name = "name")
    public String mTitle;

    @JSONField(name = "list")
    public List<CylavikShop> mShops;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitle);
        dest.writeTypedList(this.mShops);
    }

    public HomeBaomaiShopModule() {
    }

    /**
     * Reads in the same order writeToParcel writes, title first and then the typed list rebuilt
     * through CylavikShop.CREATOR; changing one order without the other breaks unparcelling.
     */
    protected HomeBaomaiShopModule(Parcel in) {
        this.mTitle = in.readString();
        this.mShops = in.createTypedArrayList(CylavikShop.CREATOR);
    }

    public static final Parcelable.Creator<HomeBaomaiShopModule> CREATOR = new Parcelable.Creator<HomeBaomaiShopModule>() {
        @Override
        public HomeBaomaiShopModule createFromParcel(Parcel source) {
            return new HomeBaomaiShopModule(source);
        }

        @Override
        public HomeBaomaiShopModule[] newArray(int size) {
            return new HomeBaomaiShopModule[size];
        }
    };

    @Override
    public boolean verify() {
        if (Utils.isEmpty(mShops)) {
            return true;
        }
        for (CylavikShop shop : mShops) {
            if (shop == null || !shop.verify()) {
                return false;
            }
        }
        return  true;
    }
}
