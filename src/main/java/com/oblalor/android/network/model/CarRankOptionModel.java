/*
 * Holds ranking tabs and ads. Each tab carries a list of options, and each option's data is a raw
 * List whose element type is not fixed.
 */
package com.oblalor.android.network.model;

import java.util.ArrayList;
import java.util.List;

public class CarRankOptionModel {

    /**
     * Both lists start empty, so missing keys give empty lists.
     */
    public List<RankTabModel> tabs = new ArrayList<>();
    public List<RankAdModel> ads = new ArrayList<>();

    public static class RankOptionModel {
        public int id;
        public String type;
        public String title;
        public List data;
    }

    public static class RankTabModel {
        public int id;
        public String ge;
        public String title;
        public List<RankOptionModel> options;
    }

    public static class RankAdModel {
        public int id;
        public String title;
        public String url;
        public String ge;
        public String img;
    }
}
