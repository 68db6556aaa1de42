/*
 * Maps a seller appointment response with fastjson: a sell-car title, a list of car status
 * strings, and a map of days. Each day carries a date plus morning and afternoon TimeInfo slots
 * with time, status and value. Every slot also holds two data-binding fields, isClick and
 * mTimeText, which start as false and "" and carry no @JSONField annotation. The day map is a
 * LinkedHashMap, so it keeps entries in insertion order.
 */
package com.oblalor.android.network.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClueCarInfoModel implements Serializable {

    @JSONField(name = "seller_time")
    public SellerInfo mSellerInfo;

    @JSONField(name = "appoint_sell_car_title")
    public String mAppointSellCarTitle;

    @JSONField(name = "car_status")
    public final List<String> carStatus = new ArrayList<>();

    public static class SellerInfo implements Serializable {
        @JSONField(name = "item")
        public final Map<String, DayInfo> mDateTime = new LinkedHashMap<>();

        public static class DayInfo implements Serializable {
            @JSONField(name = "date")
            public String date;

            @JSONField(name = "morning")
            public TimeInfo morning;

            @JSONField(name = "afternoon")
            public TimeInfo afternoon;

            public static class TimeInfo implements Serializable {
                @JSONField(name = "time")
                public String time;

                @JSONField(name = "status")
                public int status;

                @JSONField(name = "value")
                public String value;

                /**
                 * Observable, so bound views update when set() is called; it is initialised here
                 * rather than read from a named JSON key.
                 */
                public final ObservableBoolean isClick = new ObservableBoolean(false);

                public final ObservableField<String> mTimeText = new ObservableField<>("");
            }

        }
    }

}
