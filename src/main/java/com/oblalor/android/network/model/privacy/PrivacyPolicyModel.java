/*
 * Maps the privacy-policy JSON into a nested privacy object that holds a version string and a PDF
 * link.
 */
package com.oblalor.android.network.model.privacy;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取隐私协议数据
 */
public class PrivacyPolicyModel {

    @JSONField(name = "privacy")
    public Privacy mPrivacy;

    public static class Privacy {
        @JSONField(name = "version")
        public String mVersion;
        /**
         * Either pdfUrl or pdf_url is accepted as the JSON key.
         */
        @JSONField(name = "pdfUrl", alternateNames = "pdf_url")
        public String mPdfUrl;
    }
}
