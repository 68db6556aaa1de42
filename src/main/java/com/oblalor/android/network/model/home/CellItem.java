/*
 * Models one activity cell on the home page: id, title, image, link, ge tag, position and end
 * time, plus nested blocks for a subtitle and tag, a bubble text and an optional countdown. The
 * countdown helpers classify the activity's state from the countdown's start and end values, while
 * changeToStart is a private flag touched only by its setter and getter. Instances cross a Parcel
 * with the constructor reading in the order writeToParcel writes, and verify decides which cells
 * are usable.
 */
package com.oblalor.android.network.model.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;

public class CellItem implements Parcelable, Verify {

    /**
     * 活动ID
     */
    @JSONField(name = "id")
    public int id;

    /**
     * Carries no JSONField annotation; it travels through the Parcel as the last byte.
     */
    public boolean isExposure; //活动曝光

    /**
     * 活动名称
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 活动图片
     */
    @JSONField(name = "imgUrl")
    public String imgUrl;

    @JSONField(name = "link")
    public String link; //活动链接

    /**
     * 该活动所对应的ge标签
     */
    @JSONField(name = "ge")
    public String ge; //活动所对应的ge

    @JSONField(name = "position")
    public String position; //活动位置

    @JSONField(name = "end_time")
    public long end_time; //活动结束时间

    /**
     * 热点内容标签 例如 热播
     */
    @JSONField(name = "other")
    public OtherData other = new OtherData();

    /**
     * 气泡信息
     */
    @JSONField(name = "bubble")
    public Bubble bubble = new Bubble();

    /**
     * 活动倒计时
     */
    @JSONField(name = "activity")
    public CountDownModel countdown;

    @JSONField(name = "ad_tracker")
    public String mAdTracker;

    /**
     * 倒计时状态是否切换为BEGIN
     */
    private transient boolean changeToStart;

    public void setChangeToStart(boolean changeToStart) {
        this.changeToStart = changeToStart;
    }

    public boolean isChangeToStart() {
        return changeToStart;
    }

    /**
     * Every countdown helper below goes through this null check first, so a cell whose response
     * had no activity block reports neither state and returns empty countdown text.
     */
    public boolean isCountDownValid() {
        return countdown != null;
    }

    /**
     * True while startCountDown is positive: for example, 60 gives true whatever endCountDown
     * holds, and zero or a negative value gives false.
     */
    public boolean isActivityNotBegin() {
        return isCountDownValid() && countdown.startCountDown > 0;
    }

    /**
     * True only once startCountDown is exactly 0 and endCountDown is still positive: start 0 with
     * end 3600 gives true; start 0 with end 0 gives false here and in isActivityNotBegin; start 60
     * gives false even with a positive end.
     */
    public boolean isActivityBegin() {
        return isCountDownValid() && countdown.startCountDown == 0 && countdown.endCountDown > 0;
    }

    public String getCountDownContent() {
        return isCountDownValid() ? countdown.text : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads id, five strings, end_time, three parcelables and the
        // exposure byte in exactly this sequence, so any new field needs the same position on both
        // sides.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.imgUrl);
        dest.writeString(this.link);
        dest.writeString(this.ge);
        dest.writeString(this.position);
        dest.writeLong(this.end_time);
        dest.writeParcelable(this.other, flags);
        dest.writeParcelable(this.bubble, flags);
        // countdown may be null; writeParcelable records that, and readParcelable then returns
        // null, which keeps isCountDownValid false after the trip.
        dest.writeParcelable(this.countdown, flags);
        // The boolean goes in as one byte, 1 for true and 0 for false, and the constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.isExposure ? (byte) 1 : (byte) 0);
    }

    public CellItem() {
    }

    protected CellItem(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.imgUrl = in.readString();
        this.link = in.readString();
        this.ge = in.readString();
        this.position = in.readString();
        this.end_time = in.readLong();
        this.other = in.readParcelable(OtherData.class.getClassLoader());
        this.bubble = in.readParcelable(Bubble.class.getClassLoader());
        this.countdown = in.readParcelable(CountDownModel.class.getClassLoader());
        this.isExposure = in.readByte() != 0;
    }

    public static final Creator<CellItem> CREATOR = new Creator<CellItem>() {
        @Override
        public CellItem createFromParcel(Parcel source) {
            return new CellItem(source);
        }

        @Override
        public CellItem[] newArray(int size) {
            return new CellItem[size];
        }
    };

    /**
     * A cell passes only if title, link and ge are all non-empty, with null counted as empty;
     * imgUrl, position and the nested blocks are not checked.
     */
    @Override
    public boolean verify() {
        if (TextUtils.isEmpty(title)) {
            return false;
        }

        if (TextUtils.isEmpty(link)) {
            return false;
        }

        if (TextUtils.isEmpty(ge)) {
            return false;
        }

        return true;
    }

    public static class OtherData implements Parcelable, Verify {
        /**
         * 活动的描述
         */
        @JSONField(name = "subtitle")
        public String subtitle;

        /**
         * 活动的标签
         */
        @JSONField(name = "tag")
        public String tag;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.subtitle);
            dest.writeString(this.tag);
        }

        public OtherData() {
        }

        protected OtherData(Parcel in) {
            this.subtitle = in.readString();
            this.tag = in.readString();
        }

        public static final Creator<OtherData> CREATOR = new Creator<OtherData>() {
            @Override
            public OtherData createFromParcel(Parcel source) {
                return new OtherData(source);
            }

            @Override
            public OtherData[] newArray(int size) {
                return new OtherData[size];
            }
        };
    }

    public static class Bubble implements Parcelable {
        /**
         * The Java field is content but the JSON key is context, so changing the annotation value
         * would stop it binding.
         */
        @JSONField(name = "context")
        public String content;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
        }

        public Bubble() {
        }

        protected Bubble(Parcel in) {
            this.content = in.readString();
        }

        public static final Creator<Bubble> CREATOR = new Creator<Bubble>() {
            @Override
            public Bubble createFromParcel(Parcel source) {
                return new Bubble(source);
            }

            @Override
            public Bubble[] newArray(int size) {
                return new Bubble[size];
            }
        };
    }

    /**
     * Holds the countdown label and two long counters taken from start_countdown and
     * end_countdown; CellItem reads them to tell an activity that has not started from one that is
     * running.
     */
    public static class CountDownModel implements Parcelable {
        @JSONField(name = "text")
        public String text;

        @JSONField(name = "start_countdown")
        public long startCountDown;

        @JSONField(name = "end_countdown")
        public long endCountDown;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is text, then start, then end; the Parcel constructor below reads the two
            // longs in the same order, so swapping them would exchange the start and end counters.
            dest.writeString(this.text);
            dest.writeLong(this.startCountDown);
            dest.writeLong(this.endCountDown);
        }

        public CountDownModel() {
        }

        protected CountDownModel(Parcel in) {
            this.text = in.readString();
            this.startCountDown = in.readLong();
            this.endCountDown = in.readLong();
        }

        public static final Creator<CountDownModel> CREATOR = new Creator<CountDownModel>() {
            @Override
            public CountDownModel createFromParcel(Parcel source) {
                return new CountDownModel(source);
            }

            @Override
            public CountDownModel[] newArray(int size) {
                return new CountDownModel[size];
            }
        };
    }
}
