/*
 * Holds search ranking boards. Each RankInfo is one board with a title, subtitle, link and ranked
 * cars. All classes are Serializable, so the whole tree can be passed between screens.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class SearchRankModel implements Serializable{

    /**
     * No default is set, so this stays null when the key is missing. Check it before iterating.
     */
    @JSONField(name = "list")
    public List<RankInfo> rankInfoList;


    public static class RankInfo implements Serializable{

        @JSONField(name = "rankTitle")
        public String rankTitle;

        @JSONField(name = "rankList")
        public List<CarRankModel> carRankModels;

        @JSONField(name = "rankSubTitle")
        public String rankSubTitle;

        @JSONField(name = "rankLink")
        public String rankLink;
    }

    /**
     * One ranked car. rankValue is kept as a string, as sent.
     */
    public static class CarRankModel implements Serializable{

        @JSONField(name = "rankValue")
        public String rankValue;

        @JSONField(name = "desc")
        public String desc;

        @JSONField(name = "tagId")
        public String tagId;

        @JSONField(name = "clueId")
        public String clueId;

        @JSONField(name = "link")
        public String link;

    }
}
