/*
 * Serializable fastjson model for search ranking boards. Each RankInfo board has a title, a link
 * and an icon, a list of top banner items and a list of ranked cars. The CarRankModel helpers read
 * changeType to decide whether a rank-change marker is shown and whether it points down.
 */
package com.torsavex.cylavik.bls.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class SearchRankModel implements Serializable {

    @JSONField(name = "list")
    public List<RankInfo> rankInfoList;

    public static class RankInfo implements Serializable {

        @JSONField(name = "rankTitle")
        public String rankTitle;
        @JSONField(name = "rankSubTitle")
        public String rankSubTitle;
        @JSONField(name = "rankLink")
        public String rankLink;
        @JSONField(name = "icon")
        public String rankIcon;

        @JSONField(name = "topList")
        public List<TopListModel> topList;

        @JSONField(name = "rankList")
        public List<CarRankModel> carRankModels;
    }

    /**
     * Its fields have no JSONField annotations, so JSON keys map to them by field name.
     */
    public static class TopListModel implements Serializable {

        public String icon;
        public String link;
        public String desc;
        public String trackAction;
        public int iconWidth;
        public int iconHeight;
    }

    public static class CarRankModel implements Serializable {

        @JSONField(name = "type")
        public int type;
        @JSONField(name = "link")
        public String link;
        @JSONField(name = "tagId")
        public String tagId;
        @JSONField(name = "displayName")
        public String displayName;
        @JSONField(name = "filterValue")
        public String filterValue;
        @JSONField(name = "fieldName")
        public String fieldName;
        @JSONField(name = "desc")
        public String desc;
        @JSONField(name = "rankValue")
        public String rankValue;
        @JSONField(name = "changeType")
        public String changeType;

        @JSONField(name = "intention_options")
        public String intentionOptions;

        @JSONField(name = "selectType")
        public String selectType;

        /**
         * Both icon dimensions stay 0 when absent from the JSON.
         */
        @JSONField(name = "iconWidth")
        public int iconWidth;

        @JSONField(name = "iconHeight")
        public int iconHeight;

        @JSONField(name = "icon")
        public String icon;

        @JSONField(name = "clueId")
        public String clueId;

        /**
         * Matches only the exact lowercase "down", and a null changeType gives false.
         */
        public boolean isDown() {

            return changeType != null && changeType.equals("down");
        }

        /**
         * Ignores case, so "DOWN" makes this true while isDown stays false. Null or any other
         * value gives false.
         */
        public boolean isShowType() {
            return "up".equalsIgnoreCase(changeType) || "down".equalsIgnoreCase(changeType);
        }
    }
}
