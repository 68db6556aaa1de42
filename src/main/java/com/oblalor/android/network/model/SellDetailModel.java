/*
 * Maps the sell-car page response: banners, a clue count, progress, an estimate URL, a phone,
 * question-and-answer pairs, picture URLs and page switches for the appointment flow. Only the
 * nested AppointSellCarPageSwitch implements Parcelable, so it can be written to a Parcel apart
 * from the rest of the response.
 */
package com.oblalor.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SellDetailModel {

    /**
     * mTopBanners and mPicUrl start as empty lists, while mNewCarBanner and mQuestion start null,
     * so callers must check the latter two for null.
     */
    @JSONField(name = "sell_car_top_banner")
    public List<AdModel> mTopBanners = new ArrayList<>();

    @JSONField(name = "clueNum")
    public String mClueNum;

    @JSONField(name = "progress")
    public String mProgress;

    @JSONField(name = "gujia_url")
    public String mGujiaUrl;

    @JSONField(name = "new_car_banner")
    public List<AdModel> mNewCarBanner;

    @JSONField(name = "phone")
    public String mPhone;

    @JSONField(name = "question")
    public List<QuestionBean> mQuestion;


    @JSONField(name = "pic_url")
    public List<String> mPicUrl = new ArrayList<>();

    @JSONField(name = "appoint_sell_car_page_switch")
    public AppointSellCarPageSwitch mAppointSellCarPageSwitch;

    public static class QuestionBean {
        @JSONField(name = "ques")
        public String mQues;
        /**
         * The JSON key is anser and must stay spelled that way to match the response.
         */
        @JSONField(name = "anser")
        public String mAnser;
    }

    public static class AppointSellCarPageSwitch implements Parcelable {

        @JSONField(name = "car_info_page")
        public String mCarInfoPage;

        @JSONField(name = "time_addr_page")
        public String mTimeAddrPage;

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor, so this
         * one lets instances be built without a Parcel.
         */
        public AppointSellCarPageSwitch() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in this order and read back in the same order by the Parcel
            // constructor; adding a field means changing both.
            dest.writeString(this.mCarInfoPage);
            dest.writeString(this.mTimeAddrPage);
        }

        protected AppointSellCarPageSwitch(Parcel in) {
            this.mCarInfoPage = in.readString();
            this.mTimeAddrPage = in.readString();
        }

        public static final Creator<AppointSellCarPageSwitch> CREATOR = new Creator<AppointSellCarPageSwitch>() {
            @Override
            public AppointSellCarPageSwitch createFromParcel(Parcel source) {
                return new AppointSellCarPageSwitch(source);
            }

            @Override
            public AppointSellCarPageSwitch[] newArray(int size) {
                return new AppointSellCarPageSwitch[size];
            }
        };
    }
}
