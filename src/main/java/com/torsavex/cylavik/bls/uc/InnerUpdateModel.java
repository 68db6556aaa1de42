/*
 * Describes one content entry from the batch search response as used for in-app updates. The
 * nested model carries the update's checksum, target version, file size and question text.
 */
package com.torsavex.cylavik.bls.uc;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class InnerUpdateModel implements Serializable {
    @JSONField(name = "id")
    public String id;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "imgUrl")
    public String imgUrl;

    @JSONField(name = "link")
    public String link;

    /**
     * The JSON subTitle field is stored in content, which InnerUpdateServiceImpl uses as the
     * update dialog text.
     */
    @JSONField(name = "subTitle")
    public String content;

    @JSONField(name = "other")
    public InnerUpdateOtherModel otherModel;


    public static class InnerUpdateOtherModel implements Serializable {
        @JSONField(name = "md5")
        public String md5;

        @JSONField(name = "versionId")
        public String versionId;

        /**
         * Kept as a string; InnerUpdateServiceImpl parses it to an int and leaves the dialog's
         * default size if parsing fails.
         */
        @JSONField(name = "file_size")
        public String fileSize;

        @JSONField(name = "question")
        public String question;
    }

}
