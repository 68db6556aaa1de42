/*
 * Holds the appointment detail that fastjson parses from the API and that
 * RepositoryGetDetailAppointmentInfo delivers to AppointmentServiceImpl, which passes it to the
 * dialogs. Nested CityInfo objects describe the current city and the history entries. TimeItem and
 * its TimeRange children form a two-level list of date and time slots that a picker view can
 * display through IPickerViewData.
 */
package com.cylavik.framework.service.appointment;

import com.alibaba.fastjson.annotation.JSONField;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModelDetailAppointment implements Serializable {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "subTitle")
    public List<String> subTitles = Collections.emptyList();

    @JSONField(name = "cityInfo")
    public CityInfo cityInfo;

    @JSONField(name = "timeItemList")
    public List<TimeItem> timeItems = Collections.emptyList();

    @JSONField(name = "btnText")
    public String btnText;

    /**
     * Reuses CityInfo for each history entry and has no default, so it is null when the key is
     * absent.
     */
    @JSONField(name = "appointmentHistoryList")
    public ArrayList<ModelDetailAppointment.CityInfo> appointmentHistoryList;

    @JSONField(name = "serviceCityLabel")
    public String serviceCityLabel;

    /**
     * The JSON key serviceCityLabel2 is mapped to a differently named field; the same pattern
     * holds for appointTimeLabel2.
     */
    @JSONField(name = "serviceCityLabel2")
    public String serviceCitySubLabel;

    @JSONField(name = "allowModifyCity")
    public int allowModifyCity;

    @JSONField(name = "allowModifyTime")
    public int allowModifyTime;

    @JSONField(name = "appointTimeLabel")
    public String appointTimeLabel;

    @JSONField(name = "appointTimeLabel2")
    public String appointTimeSubLabel;

    @JSONField(name = "headIcon")
    public String headIcon;

    @JSONField(name = "currentMillisecond")
    public long currentMillisecond;

    /**
     * AppointmentServiceImpl compares this with "A", ignoring case, to choose between the two
     * dialog classes.
     */
    @JSONField(name = "abTest")
    public String abTest;

    public static class CityInfo implements Serializable {
        @JSONField(name = "cityId")
        public String cityId;

        @JSONField(name = "cityName")
        public String cityName;


        @JSONField(name = "isHas187")
        public boolean isHas187;

        @JSONField(name = "siteId")
        public String siteId;

        @JSONField(name = "dialogTitle")
        public String dialogTitle;

        @JSONField(name = "dialogContent")
        public String dialogContent;

        @JSONField(name = "dialogBtnText")
        public String dialogBtnText;
    }

    /**
     * The picker shows dateStr for each date entry.
     */
    public static class TimeItem implements Serializable, IPickerViewData {
        @JSONField(name = "dateStr")
        public String dateStr;

        /**
         * Defaults to an empty immutable list, as subTitles does, when the JSON omits it.
         */
        @JSONField(name = "timeRanges")
        public List<TimeRange> timeRanges = Collections.emptyList();

        @JSONField(name = "isSelected")
        public boolean isSelected;

        @Override
        public String getPickerViewText() {
            return dateStr;
        }

        public static class TimeRange implements Serializable, IPickerViewData {
            @JSONField(name = "title")
            public String title;

            @JSONField(name = "content")
            public String content;

            @JSONField(name = "dateStr")
            public String dateStr;

            @JSONField(name = "isSelected")
            public boolean isSelected;

            @JSONField(name = "isExpire")
            public boolean isExpire;

            @JSONField(name = "available")
            public int available;

            @JSONField(name = "selected")
            public int selected;

            @JSONField(name = "endTimestamp")
            public long endTimestamp;

            @Override
            public String getPickerViewText() {
                // Plain string concatenation, so a null title or content appears as the text
                // "null".
                return title + content;
            }
        }
    }
}
