/*
 * Serializable description of one template. fastjson JSONField annotations map JSON keys onto
 * fields with different names: templateResource to url, templateVersion to version, androidVersion
 * to minAppVersion and hash to md5. The name field carries no annotation.
 */
package com.cylavik.gzflexbox.common;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BaseTemplateInfo implements Serializable {

    @JSONField(name = "templateKey")
    public String templateKey;

    public String name;

    @JSONField(name = "templateResource")
    public String url;

    @JSONField(name = "templateVersion")
    public String version;

    @JSONField(name = "androidVersion")
    public String minAppVersion;

    @JSONField(name = "hash")
    public String md5;

    @JSONField(name = "localFile")
    public String localFile;

    public BaseTemplateInfo(String templateId, String url) {
        this.templateKey = templateId;
        this.url = url;
        name = templateId + version;
    }

    /**
     * Leaves every field null, for code that fills the fields after construction.
     */
    public BaseTemplateInfo() {

    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order, and a null field appears as the text null
        // between the quotes.
        final StringBuilder sb = new StringBuilder("BaseTemplateInfo{");
        sb.append("templateKey='").append(templateKey).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", url='").append(url).append('\'');
        sb.append(", version='").append(version).append('\'');
        sb.append(", minAppVersion='").append(minAppVersion).append('\'');
        sb.append(", md5='").append(md5).append('\'');
        sb.append(", localFile='").append(localFile).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
