/*
 * Models a video discount page: a list of Temai offer entries with prices, coupon counts and video
 * fields, page timing fields, and a CouponTime block whose status selects one of three TimeRange
 * texts. fastjson fills the objects from JSON, and every nested type also implements Parcelable,
 * so the whole tree can travel in a Parcel; each constructor reads its fields in exactly the order
 * its writeToParcel writes them. getTimeRange turns the coupon status into a single TimeRange, and
 * getPriceDesc formats one Temai's promotional price for display.
 */
package com.oblalor.android.network.model.video;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

public class VideoDiscountCarModel implements Parcelable {

    public boolean flag;
    public int status;

    @JSONField(name = "rule")
    public String rule;

    @JSONField(name = "temai")
    public List<Temai> temai = Collections.emptyList();

    @JSONField(name = "startTime")
    public String mStartTime;

    @JSONField(name = "endTime")
    public String mEndTime;

    @JSONField(name = "cityId")
    public String cityId2;

    @JSONField(name = "couponTime")
    public CouponTime couponTimes;

    @JSONField(name = "agreement")
    public String agreement;

    @JSONField(name = "time")
    public long time;

    public VideoDiscountCarModel() {
    }

    /**
     * Mirrors writeToParcel field for field, so reordering or adding a field on only one side
     * shifts every later read onto the wrong data.
     */
    protected VideoDiscountCarModel(Parcel in) {
        cityId2 = in.readString();
        mStartTime = in.readString();
        mEndTime = in.readString();
        temai = in.createTypedArrayList(Temai.CREATOR);
        time = in.readLong();
        agreement = in.readString();
        // flag travels as one byte, written as 1 or 0, and any nonzero byte reads back as true.
        flag = in.readByte() != 0;
        status = in.readInt();
        rule = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityId2);
        dest.writeString(mStartTime);
        dest.writeString(mEndTime);
        dest.writeTypedList(temai);
        dest.writeLong(time);
        dest.writeString(agreement);
        dest.writeByte((byte) (flag ? 1 : 0));
        dest.writeInt(status);
        dest.writeString(rule);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoDiscountCarModel> CREATOR = new Creator<VideoDiscountCarModel>() {
        @Override
        public VideoDiscountCarModel createFromParcel(Parcel in) {
            return new VideoDiscountCarModel(in);
        }

        @Override
        public VideoDiscountCarModel[] newArray(int size) {
            return new VideoDiscountCarModel[size];
        }
    };

    /**
     * One offer entry holding ids, prices, coupon ticket counts, links and video metadata. Its
     * Parcel layout is separate from the outer model's and is nested inside it through
     * writeTypedList.
     */
    public static class Temai implements Parcelable {
        public String ticketId;
        public String carId;
        public String puid;
        public long startTime;

        // 促销价
        public int PresentPrice;
        public String video_duration;
        public String video;
        public String digest;
        public String cover_image;
        public int templateType;
        public String short_name;
        public String title;
        public String videoId;
        public int originalPrice;

        public String ticketPrice;

        // 代金券数量
        public int ticketNum;
        public int ticketRemainNumber;
        public int ticketSendNumber;
        public String wapLink;

        public String appLink;
        public long videoTotalTime;    //视频总时长 毫秒
        public int startProgress;    //视频播放位置 秒
        public String image;
        public int sold;

        public double rate;    //抢券比
        public boolean ticketKilled = false; // default false
        /**
         * Instances built with the no-arg constructor start with status 2, which stays if the
         * source never sets it; the Parcel constructor overwrites it with the stored value.
         */
        public int status = 2;

        public Temai() {
        }

        /**
         * Reads every field in the same order that writeToParcel writes it, starting with
         * startTime, ticketKilled and status, so the two methods must be edited together.
         */
        protected Temai(Parcel in) {
            startTime = in.readLong();
            ticketKilled = in.readByte() != 0;
            status = in.readInt();
            carId = in.readString();
            puid = in.readString();
            originalPrice = in.readInt();
            ticketId = in.readString();
            ticketNum = in.readInt();
            ticketPrice = in.readString();
            image = in.readString();
            title = in.readString();
            appLink = in.readString();
            wapLink = in.readString();
            templateType = in.readInt();
            ticketRemainNumber = in.readInt();
            ticketSendNumber = in.readInt();
            sold = in.readInt();
            rate = in.readDouble();
            PresentPrice = in.readInt();
            cover_image = in.readString();
            video = in.readString();
            digest = in.readString();
            short_name = in.readString();
            videoId = in.readString();
            video_duration = in.readString();
            videoTotalTime = in.readLong();
            startProgress = in.readInt();
        }

        /**
         * Returns the video length in seconds. A nonzero videoTotalTime wins and is divided by
         * 1000 with truncation, so 90500 gives 90. Otherwise video_duration is parsed and returned
         * unchanged, so "75" gives 75. A null or empty string gives 0, and a non-numeric string
         * makes Integer.parseInt throw NumberFormatException.
         */
        public long getDuration() {
            if (videoTotalTime != 0) {
                return videoTotalTime / 1000;
            }
            if (TextUtils.isEmpty(video_duration)) {
                return 0;
            }
            return Integer.parseInt(video_duration);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(startTime);
            dest.writeByte((byte) (ticketKilled ? 1 : 0));
            dest.writeInt(status);
            dest.writeString(carId);
            dest.writeString(puid);
            dest.writeInt(originalPrice);
            dest.writeString(ticketId);
            dest.writeInt(ticketNum);
            dest.writeString(ticketPrice);
            dest.writeString(image);
            dest.writeString(title);
            dest.writeString(appLink);
            dest.writeString(wapLink);
            dest.writeInt(templateType);
            dest.writeInt(ticketRemainNumber);
            dest.writeInt(ticketSendNumber);
            dest.writeInt(sold);
            dest.writeDouble(rate);
            dest.writeInt(PresentPrice);
            dest.writeString(cover_image);
            dest.writeString(video);
            dest.writeString(digest);
            dest.writeString(short_name);
            dest.writeString(videoId);
            dest.writeString(video_duration);
            dest.writeLong(videoTotalTime);
            dest.writeInt(startProgress);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Temai> CREATOR = new Creator<Temai>() {
            @Override
            public Temai createFromParcel(Parcel in) {
                return new Temai(in);
            }

            @Override
            public Temai[] newArray(int size) {
                return new Temai[size];
            }
        };
    }

    /**
     * Groups three display ranges, taken from the JSON keys not_started, started and end, together
     * with a status that getTimeRange uses to pick one of them.
     */
    public static class CouponTime implements Parcelable {

        @JSONField(name = "not_started")
        public TimeRange timeRange1;

        @JSONField(name = "started")
        public TimeRange timeRange2;

        @JSONField(name = "end")
        public TimeRange timeRange3;

        public int status;

        public CouponTime() {
        }

        /**
         * Reads status first and then the three ranges in order. readParcelable with TimeRange's
         * class loader rebuilds each range, and a range written as null reads back as null.
         */
        protected CouponTime(Parcel in) {
            status = in.readInt();
            timeRange1 = in.readParcelable(TimeRange.class.getClassLoader());
            timeRange2 = in.readParcelable(TimeRange.class.getClassLoader());
            timeRange3 = in.readParcelable(TimeRange.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeParcelable(timeRange1, flags);
            dest.writeParcelable(timeRange2, flags);
            dest.writeParcelable(timeRange3, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CouponTime> CREATOR = new Creator<CouponTime>() {
            @Override
            public CouponTime createFromParcel(Parcel in) {
                return new CouponTime(in);
            }

            @Override
            public CouponTime[] newArray(int size) {
                return new CouponTime[size];
            }
        };
    }

    /**
     * A title string and an int countdown, laid out in the Parcel as title then countdown.
     */
    public static class TimeRange implements Parcelable {
        public String title;
        public int countdown;

        public TimeRange() {
        }

        protected TimeRange(Parcel in) {
            title = in.readString();
            countdown = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(countdown);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TimeRange> CREATOR = new Creator<TimeRange>() {
            @Override
            public TimeRange createFromParcel(Parcel in) {
                return new TimeRange(in);
            }

            @Override
            public TimeRange[] newArray(int size) {
                return new TimeRange[size];
            }
        };
    }

    /**
     * Picks the range that matches couponTimes.status: 1 gives timeRange1, 2 gives timeRange2 and
     * 3 gives timeRange3. Any other status, including the int default 0 when the JSON omits it,
     * returns null, and so does a null couponTimes, so callers must handle null.
     */
    public TimeRange getTimeRange() {
        if (couponTimes == null) {
            return null;
        }

        // 1 未开始    2 已开始    3 已结束
        if (couponTimes.status == 2) {
            return couponTimes.timeRange2;
        }
        if (couponTimes.status == 1) {
            return couponTimes.timeRange1;
        }
        if (couponTimes.status == 3) {
            return couponTimes.timeRange3;
        }
        return null;
    }

    /**
     * Divides PresentPrice by 10000 as a float and formats it with two decimals between two fixed
     * text labels. For example, 123456 becomes 12.3456 and prints as 12.35, and 0 prints as 0.00.
     * temai must be non-null. DecimalFormat uses the default locale's symbols, so the decimal
     * separator can vary by locale.
     */
    public static String getPriceDesc(Temai temai) {
        String desc;
        float price = temai.PresentPrice * 1.0f / 10000;
        desc = "券后价" + new DecimalFormat("0.00").format(price) + "万";
        return desc;
    }
}
