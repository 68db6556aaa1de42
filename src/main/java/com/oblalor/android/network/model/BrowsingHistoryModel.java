/*
 * Holds a browsing-history response as a list of record beans. Their public fields mirror the
 * record keys by name, such as thumb_img and clue_Id.
 */
package com.oblalor.android.network.model;

import java.io.Serializable;
import java.util.List;

public class BrowsingHistoryModel implements Serializable {

    public List<RecordsBean> records;

    public static class RecordsBean {
        public String price;
        public String puid;
        public String thumb_img;
        public String title;
        public String detailPageUrl;
        public String zhidaojiage;
        public String clue_Id;
        public String road_haul;
        public String license_date;
    }
}
