package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;
import java.util.List;

/**
 * The dealer tags shown under the anchor: picture tags in the first row, switching text tags in
 * the second, and the titles shown when a row is empty.
 */
public class AuthorTagInfoModel implements Serializable {

    public List<Tag> firstTagList;

    public List<String> secondTagList;

    /**
     * Seconds each second-row tag stays before the next one.
     */
    public int secondTagTime;

    public String notTagTitle;

    public String notFirstTagTitle;

    public String notSecondTagTitle;

    public static class Tag implements Serializable {

        public String id;

        public String tagPicUrl;

        public int width;

        public int height;
    }
}
