/*
 * Wraps the strict-selection store list, parcels it as a typed list of StrictShop, and checks it
 * through verify.
 */
package com.oblalor.android.network.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Verify;

import java.util.List;

public class HomeStrictShopModule implements Parcelable, Verify {

    @JSONField(name = "list")
    public List<StrictShop> mShops;

    public HomeStrictShopModule() {
    }

    /**
     * Rebuilds the list with StrictShop.CREATOR, mirroring writeTypedList in writeToParcel.
     */
    protected HomeStrictShopModule(Parcel in) {
        this.mShops = in.createTypedArrayList(StrictShop.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mShops);
    }

    public static final Creator<HomeStrictShopModule> CREATOR = new Creator<HomeStrictShopModule>() {
        @Override
        public HomeStrictShopModule createFromParcel(Parcel source) {
            return new HomeStrictShopModule(source);
        }

        @Override
        public HomeStrictShopModule[] newArray(int size) {
            return new HomeStrictShopModule[size];
        }
    };

    /**
     * A list that EmptyUtil reports empty passes. Otherwise every entry must be non-null and pass
     * its own verify, and the loop stops at the first failure. For example, [validShop, null]
     * returns false at the second entry.
     */
    @Override
    public boolean verify() {
        if (!EmptyUtil.isEmpty(mShops)) {
            for (StrictShop shop : mShops) {
                if (shop == null || !shop.verify()) {
                    return false;
                }
            }
        }
        return true;
    }
}
