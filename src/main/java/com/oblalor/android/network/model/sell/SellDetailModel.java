/*
 * Maps the personal car-source detail response. Fastjson fills the plain strings, the IM entry,
 * the top banners, the buyer-demand section, the Baomai section and the page-switch config from
 * the annotated keys. Two nested types, ImModel and AppointSellCarPageSwitch, also implement
 * Parcelable so they can travel in an Intent or Bundle. Each writes its strings in a fixed order,
 * and its Parcel constructor reads them back in that same order. StoreVideo has no annotations and
 * is not Parcelable.
 */
package com.oblalor.android.network.model.sell;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.service.BannerService;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人车源详情
 */
public class SellDetailModel {

    @JSONField(name = "phone")
    public String mPhone;

    @JSONField(name = "progress")
    public String mProgress;

    @JSONField(name = "gujia_url")
    public String mGujiaUrl;

    @JSONField(name = "sell_records")
    public String mSellRecords;

    /**
     * The key is camelCase clueNum, unlike the snake_case keys around it, and the value is kept as
     * a string.
     */
    @JSONField(name = "clueNum")
    public String mClueNum;

    @JSONField(name = "sell_bm_service")
    public String mSellBmService;

    @JSONField(name = "im")
    public ImModel mImModel;

    /**
     * Starts as an empty mutable list, so a response without banners still gives a list and not
     * null.
     */
    @JSONField(name = "sell_car_top_banner")
    public List<BannerService.AdModel> mTopBanners = new ArrayList<>();

    /**
     * Reuses SellPurchaseModel for the buyers' demand cards under this key.
     */
    @JSONField(name = "buyers_want_buy_carsources")
    public SellPurchaseModel mSellPurchaseModel;

    /**
     * Reuses SellBaomaiModel whole, so its nested sections can each be null.
     */
    @JSONField(name = "sell_page_baomai")
    public SellBaomaiModel mSellBaomaiModel;        // 流程宝买内容信息

    @JSONField(name = "appoint_sell_car_page_switch")
    public AppointSellCarPageSwitch mAppointSellCarPageSwitch;

    /**
     * im model
     */
    public static class ImModel implements Parcelable {
        @JSONField(name = "img")
        public String img;

        @JSONField(name = "text")
        public String text;

        @JSONField(name = "pos")
        public String pos;

        /**
         * Reads img, text and pos in exactly the order writeToParcel wrote them. Swapping either
         * side silently moves values between fields.
         */
        protected ImModel(Parcel in) {
            img = in.readString();
            text = in.readString();
            pos = in.readString();
        }

        /**
         * Public no-arg constructor that fastjson and hand-built instances use; the Parcel
         * constructor is protected.
         */
        public ImModel() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because the object holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img);
            dest.writeString(text);
            dest.writeString(pos);
        }

        /**
         * Android looks up this static CREATOR to rebuild an ImModel from a Parcel or to size
         * arrays of them.
         */
        public static final Creator<ImModel> CREATOR = new Creator<ImModel>() {
            @Override
            public ImModel createFromParcel(Parcel in) {
                return new ImModel(in);
            }

            @Override
            public ImModel[] newArray(int size) {
                return new ImModel[size];
            }
        };
    }

    /**
     * 门店视频
     */
    public static class StoreVideo {
        @JSONField(name = "title")
        public String title;

        @JSONField(name = "cover_image")
        public String coverImage;

        @JSONField(name = "desc")
        public String desc;
    }

    /**
     * 预约卖车页面切换
     */
    public static class AppointSellCarPageSwitch implements Parcelable {
        @JSONField(name = "car_info_page")
        public String mCarInfoPage;

        @JSONField(name = "time_addr_page")
        public String mTimeAddrPage;

        /**
         * Reads mCarInfoPage and then mTimeAddrPage, matching the write order below. Keep both
         * sides aligned if a field is added.
         */
        protected AppointSellCarPageSwitch(Parcel in) {
            mCarInfoPage = in.readString();
            mTimeAddrPage = in.readString();
        }

        /**
         * No-arg constructor that fastjson uses to create the object before setting its fields.
         */
        public AppointSellCarPageSwitch() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mCarInfoPage);
            dest.writeString(mTimeAddrPage);
        }

        /**
         * Required by Parcelable; it delegates to the protected Parcel constructor.
         */
        public static final Creator<AppointSellCarPageSwitch> CREATOR = new Creator<AppointSellCarPageSwitch>() {
            @Override
            public AppointSellCarPageSwitch createFromParcel(Parcel in) {
                return new AppointSellCarPageSwitch(in);
            }

            @Override
            public AppointSellCarPageSwitch[] newArray(int size) {
                return new AppointSellCarPageSwitch[size];
            }
        };
    }
}
