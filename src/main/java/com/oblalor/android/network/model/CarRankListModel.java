/*
 * Holds a page of ranked cars. Each entry keeps its resale rates as strings and derives chart
 * labels and numbers from them.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CarRankListModel {
    public int total;

    public int page;

    public int pageSize;

    public String title;

    public String moreBrankingBtnText;

    public String moreBrankingBtnHref;

    public String footDesc;

    public String moreBrankingBtnEvent;

    public List<ListBean> list;

    public static class ListBean {
        public boolean showRate;

        public String car_source_name;

        public String minor_category_id;

        public String minor_category_name;

        public String car_tag_image;

        public String description;

        public String price;

        public int sum;

        public String link_url;

        public String car_source_status;

        /**
         * Read from value_preservation_rate, one string per year.
         */
        @JSONField(name = "value_preservation_rate")
        public List<String> rate;

        public String carriages;

        public String auto_type;

        public String third_devaluation;

        public String tag_id;

        public List<String> getYearValue() {
            List<String> list = new ArrayList<>();
            if (!Utils.isListEmpty(rate)) {
                // Counts from 1, so a three-entry rate list gives 1年, 2年, 3年; an empty list gives
                // no labels.
                for (int i = 1; i <= rate.size(); i++) {
                    list.add(String.valueOf(i) + "年");
                }
            }
            return list;
        }

        public List<Float> getRateValue() {
            List<Float> list = new ArrayList<>();
            if (!Utils.isListEmpty(rate)) {
                for (int i = 0; i < rate.size(); i++) {
                    // An entry that fails to parse, such as a non-number or null, is skipped, so
                    // ["0.8","x","0.6"] gives [0.8, 0.6] while getYearValue still gives three
                    // labels.
                    try {
                        list.add(Float.valueOf(rate.get(i)));
                    }catch (Exception e){

                    }
                }
            }
            return list;
        }
    }
}
