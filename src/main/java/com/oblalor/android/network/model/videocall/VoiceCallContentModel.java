/*
 * Maps a voice-call content response into top-level brand tag, clue id and background image
 * strings plus four nested sections. These sections are the screen text, a check button with its
 * URL, an archives block of name-value rows, and the block under the JSON key yuliu. Every field
 * is bound by @JSONField, so Java names can differ from the keys without breaking the mapping.
 * Nested section objects have no default and stay null when their key is missing.
 */
package com.oblalor.android.network.model.videocall;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class VoiceCallContentModel {
    @JSONField(name = "brandTag")
    public String mBrandTag;

    @JSONField(name = "clueId")
    public String mClueId;

    @JSONField(name = "backgroundImage")
    public String mBackgroundImageUrl;

    @JSONField(name = "screenText")
    public ScreenText mScreenText;

    @JSONField(name = "check")
    public CarCheck mCarCheck;

    @JSONField(name = "archives")
    public CarArchives mCarArchives;

    @JSONField(name = "yuliu")
    public CarKeep mKeep;

    public static class ScreenText {
        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "textDescription")
        public String mTextDescription;

        @JSONField(name = "titleImageUrl")
        public String mTitleImageUrl;
    }

    public static class CarCheck {
        @JSONField(name = "button")
        public String mButtonText;

        @JSONField(name = "url")
        public String mWebUrl;
    }

    public static class CarArchives {
        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "button")
        public String mButtonText;

        /**
         * The typed Collections.emptyList() default means a missing list key yields an empty,
         * unmodifiable list rather than null.
         */
        @JSONField(name = "list")
        public List<CarNameValue> mCarNameValueList = Collections.emptyList();
    }

    public static class CarNameValue {
        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "value")
        public String mValue;
    }

    //CarKeep 对应接口中的 yuliu 字段
    public static class CarKeep {
        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "tip")
        public String mTip;

        @JSONField(name = "icon1")
        public String mIcon1;

        @JSONField(name = "label1")
        public String mLabel1;

        @JSONField(name = "icon2")
        public String mIcon2;

        @JSONField(name = "label2")
        public String mLabel2;

        @JSONField(name = "btnText")
        public String mButtonText;

        @JSONField(name = "href")
        public String mUrl;
    }
}
