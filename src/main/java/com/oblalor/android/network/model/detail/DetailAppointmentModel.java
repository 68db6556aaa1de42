/*
 * Carries the appointment detail response that fastjson fills: header icon and title, city labels
 * and city info, and a list of dates, each holding its own list of time ranges with selection and
 * expiry flags.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

/**
 * 详情预约请求返回参数
 */
public class DetailAppointmentModel {

    public String headIcon;

    public String title;

    /** 副标题 */
    @JSONField(name = "subTitle")
    public List<String> subTitles = Collections.emptyList();

    /** 预约城市信息 */
    @JSONField(name = "serviceCityLabel")
    public String serviceCityLabel;

    @JSONField(name = "serviceCityLabel2")
    public String serviceCitySubLabel;

    // 城市信息
    public CityInfo cityInfo;

    @JSONField(name = "timeItemList")
    public List<TimeItem> timeItems = Collections.emptyList();;

    /** 预约时间信息 */
    public String appointTimeLabel;

    @JSONField(name = "appointTimeLabel2")
    public String appointTimeSubLabel;

    /** "提交预约" 按钮文字 */
    public String btnText;

    public long currentMillisecond;

    public static class CityInfo {
        public String cityId;
        public String cityName;
        /** 该城市是否开通187服务 */
        public boolean isHas187;
    }

    public static class TimeItem {

        public String dateStr;

        public boolean isSelected;

        /**
         * Also starts as the shared immutable empty list, so a date without ranges reads as empty
         * rather than null.
         */
        public List<TimeRange> timeRanges = Collections.emptyList();

        public static class TimeRange {
            public String dateStr;
            public String title;
            public String content;
            public boolean isSelected;
            public boolean isExpire;

            public long endTimestamp;
        }
    }
}
