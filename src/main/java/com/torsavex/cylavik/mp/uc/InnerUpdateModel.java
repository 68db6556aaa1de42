/*
 * JSON model of one inner-update entry, read with fastjson. dispatchUpdate uses the first entry's
 * text and link, plus the nested version, checksum, size and question.
 */
package com.torsavex.cylavik.mp.uc;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class InnerUpdateModel implements Serializable {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "title")
    public String title;

    /**
     * Filled from the JSON key subTitle, not content; it becomes the update dialog text.
     */
    @JSONField(name = "subTitle")
    public String content;

    @JSONField(name = "link")
    public String link;

    @JSONField(name = "imgUrl")
    public String imgUrl;

    @JSONField(name = "other")
    public InnerUpdateOtherModel otherModel;

    public static class InnerUpdateOtherModel implements Serializable {

        @JSONField(name = "versionId")
        public String versionId;

        @JSONField(name = "md5")
        public String md5;

        /**
         * The size arrives as text and is parsed to int later; a failed parse keeps UpdateInfo's
         * default.
         */
        @JSONField(name = "file_size")
        public String fileSize;

        @JSONField(name = "question")
        public String question;
    }
}
