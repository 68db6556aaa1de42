/*
 * Groups two lists of Label entries, one held as PLUS and one as SHORTCUT_BAR. Each Label
 * describes an entry by key, name, image URL, callback string and integer type. Both the outer
 * class and Label implement Serializable, so the whole tree can go through Java serialization as
 * long as the list implementations are serializable too.
 */
package com.cylavik.im.model.remote.bean;

import java.io.Serializable;
import java.util.List;

public class LabelsEntity  implements Serializable {

    /**
     * The field names are upper case and the accessors keep them, as getPLUS and getSHORTCUT_BAR;
     * either list is null until set.
     */
    private List<Label> PLUS;

    private List<Label> SHORTCUT_BAR;

    public List<Label> getPLUS() {
        return PLUS;
    }

    public void setPLUS(List<Label> PLUS) {
        this.PLUS = PLUS;
    }

    public List<Label> getSHORTCUT_BAR() {
        return SHORTCUT_BAR;
    }

    public void setSHORTCUT_BAR(List<Label> SHORTCUT_BAR) {
        this.SHORTCUT_BAR = SHORTCUT_BAR;
    }

    @Override
    public String toString() {
        // Prints each list through the list's own toString, which in turn calls Label.toString for
        // every element.
        return "LabelsEntity{" +
                "PLUS=" + PLUS +
                ", SHORTCUT_BAR=" + SHORTCUT_BAR +
                '}';
    }

    /**
     * Declared static, so a Label can be created without an outer LabelsEntity and its serialized
     * form carries no reference to one.
     */
    public static class Label  implements Serializable {

        private String labelKey;
        private String labelName;
        /**
         * isStandard is kept as a String rather than a boolean, so callers compare its text
         * instead of testing a flag.
         */
        private String isStandard;
        private String imgUrl;
        private String callback;
        /**
         * labelType stays 0 when never set.
         */
        private int labelType;

        public String getLabelKey() {
            return labelKey;
        }

        public void setLabelKey(String labelKey) {
            this.labelKey = labelKey;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getIsStandard() {
            return isStandard;
        }

        public void setIsStandard(String isStandard) {
            this.isStandard = isStandard;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        @Override
        public String toString() {
            return "Label{" +
                    "labelKey='" + labelKey + '\'' +
                    ", labelName='" + labelName + '\'' +
                    ", isStandard='" + isStandard + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", callback='" + callback + '\'' +
                    ", labelType=" + labelType +
                    '}';
        }
    }
}
