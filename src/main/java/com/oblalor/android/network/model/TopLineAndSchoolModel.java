/*
 * Holds two home feeds mapped by field name: headline items with a tag, colour and link, and
 * school articles with an id, view_times and a link. Each section's list starts empty, but the
 * section objects themselves are not pre-created and stay null if absent.
 */
package com.oblalor.android.network.model;

import java.util.ArrayList;
import java.util.List;

public class TopLineAndSchoolModel {

    public ToplineBean topline;
    public SchoolBean school;

    public static class ToplineBean {

        public String category_name;
        public List<ListBean> list = new ArrayList<ListBean>();

        public static class ListBean {

            public String title;
            public String tag;
            public String url;
            public String color;
            public String ge;
        }
    }

    public static class SchoolBean {

        public String category_name;
        public List<ListBean> list = new ArrayList<ListBean>();

        public static class ListBean {

            public long articleid;
            public String view_times;
            public String url;
            public String title;
        }
    }
}
