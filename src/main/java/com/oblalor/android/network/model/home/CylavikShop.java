/*
 * Bundles a shop section: a title, a ShopInfo block, banner ads, recommended cars and text lines,
 * all bound by fastjson and carried through a Parcel in matching write and read order. verify
 * rejects the section when the shop block fails its own check, or when any banner or car entry is
 * null or fails verify. The three private helpers return true for a rejected part, and verify
 * turns each true into false.
 */
package com.oblalor.android.network.model.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Verify;
import com.oblalor.android.network.model.CarModel;

import java.util.Collections;
import java.util.List;

/**
 * 瓜子严选
 */

public class CylavikShop implements Parcelable, Verify {

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "baseInfo")
    public ShopInfo mShopInfo = new ShopInfo();

    /**
     * Empty-list defaults make absent keys safe to iterate, but Collections.emptyList is
     * immutable, so code must replace these lists rather than add to them.
     */
    @JSONField(name = "ads")
    public List<BannerInfo> mBanners = Collections.emptyList();

    @JSONField(name = "recommendCars")
    public List<CarModel> mCars = Collections.emptyList();

    @JSONField(name = "text")
    public List<String> mText = Collections.emptyList();


    public static class ShopInfo implements Parcelable, Verify {
        /**
         * 店铺缩略图
         */
        @JSONField(name = "img")
        public String mThumbnail;

        /**
         * 店铺名称
         */
        @JSONField(name = "name")
        public String mShopName;

        /**
         * 车辆数量
         */
        @JSONField(name = "numbers")
        public String mCarCount;

        /**
         * 营业时间
         */
        @JSONField(name = "service_time")
        public String mServiceTime;

        /**
         * 店铺链接
         */
        @JSONField(name = "url")
        public String mShopLink;

        /**
         * 纬度 [-90.0, 90.0]
         */
        @JSONField(name = "lat")
        public double mLat;

        /**
         * 经度 [-180.0, 180.0]
         */
        @JSONField(name = "lng")
        public double mLng;

        /**
         * 店铺地址
         */
        @JSONField(name = "address")
        public String mAddress;

        /**
         * 暂时使用接口返回的宝卖距离，暂时不进行计算
         */
        @JSONField(name = "distance")
        public String mBaomaiDistance;

        /**
         * These two fields are transient and absent from the Parcel, so a rebuilt ShopInfo starts
         * with 0.0 and null here until app code fills them.
         */
        public transient double mDistance;
        public transient String mFormatDistance;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mThumbnail);
            dest.writeString(this.mShopName);
            dest.writeString(this.mCarCount);
            dest.writeString(this.mServiceTime);
            dest.writeString(this.mShopLink);
            dest.writeDouble(this.mLat);
            dest.writeDouble(this.mLng);
            dest.writeString(this.mAddress);
            dest.writeString(this.mBaomaiDistance);
        }

        public ShopInfo() {
        }

        protected ShopInfo(Parcel in) {
            this.mThumbnail = in.readString();
            this.mShopName = in.readString();
            this.mCarCount = in.readString();
            this.mServiceTime = in.readString();
            this.mShopLink = in.readString();
            this.mLat = in.readDouble();
            this.mLng = in.readDouble();
            this.mAddress = in.readString();
            this.mBaomaiDistance = in.readString();
        }

        public static final Creator<ShopInfo> CREATOR = new Creator<ShopInfo>() {
            @Override
            public ShopInfo createFromParcel(Parcel source) {
                return new ShopInfo(source);
            }

            @Override
            public ShopInfo[] newArray(int size) {
                return new ShopInfo[size];
            }
        };

        /**
         * Requires the thumbnail, name, shop link and address to be non-empty; car count, service
         * time, coordinates and the distance string are not checked, so 0.0 coordinates pass.
         */
        @Override
        public boolean verify() {
            if (TextUtils.isEmpty(mThumbnail)) {
                return false;
            }

            if (TextUtils.isEmpty(mShopName)) {
                return false;
            }

            if (TextUtils.isEmpty(mShopLink)) {
                return false;
            }

            if (TextUtils.isEmpty(mAddress)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is shop block, banners, cars, text list, then title; the Parcel constructor
        // reads the same sequence, so title must stay last on both sides.
        dest.writeParcelable(this.mShopInfo, flags);
        dest.writeTypedList(this.mBanners);
        dest.writeTypedList(this.mCars);
        dest.writeStringList(this.mText);
        dest.writeString(this.mTitle);
    }

    public CylavikShop() {
    }

    protected CylavikShop(Parcel in) {
        this.mShopInfo = in.readParcelable(ShopInfo.class.getClassLoader());
        // createTypedArrayList returns a new ArrayList, or null if null was written, so after
        // unparceling these lists are no longer the immutable defaults.
        this.mBanners = in.createTypedArrayList(BannerInfo.CREATOR);
        this.mCars = in.createTypedArrayList(CarModel.CREATOR);
        this.mText = in.createStringArrayList();
        this.mTitle = in.readString();
    }


    public static final Creator<CylavikShop> CREATOR = new Creator<CylavikShop>() {
        @Override
        public CylavikShop createFromParcel(Parcel source) {
            return new CylavikShop(source);
        }

        @Override
        public CylavikShop[] newArray(int size) {
            return new CylavikShop[size];
        }
    };

    @Override
    public boolean verify() {
        // isShopValid is true when mShopInfo exists and fails ShopInfo.verify, so a true result
        // rejects the section; a null mShopInfo yields false and passes this step.
        if (isShopValid()) {
            return false;
        }

        if (!EmptyUtil.isEmpty(mBanners)) {
            for (BannerInfo banner : mBanners) {
                // Banner and car checks stop at the first rejected entry; a null entry counts as
                // rejected, unlike a null mShopInfo above.
                if (isBannerValid(banner)) {
                    return false;
                }
            }
        }

        if (!EmptyUtil.isEmpty(mCars)) {
            for (CarModel car : mCars) {
                if (isCarValid(car)) {
                    return false;
                }
            }
        }

        return true;
    }

    private boolean isShopValid() {
        // For example, a ShopInfo with an empty address fails verify, so this returns true and
        // verify returns false.
        return mShopInfo == null ? false : !mShopInfo.verify();
    }

    private boolean isCarValid(CarModel car) {
        return car == null ? true : !car.verify();
    }

    private boolean isBannerValid(BannerInfo banner) {
        return banner == null ? true : !banner.verify();
    }
}
