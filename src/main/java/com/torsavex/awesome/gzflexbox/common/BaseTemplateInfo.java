/*
 * Holds the description of one template, with JSON names mapped by fastjson annotations, and is
 * Serializable so the whole object can be written out or passed along.
 */
package com.torsavex.awesome.gzflexbox.common;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 描述: 模板信息
 *
 */
public class BaseTemplateInfo implements Serializable {

    public BaseTemplateInfo(String templateKey, String url) {
        this.templateKey = templateKey;
        this.url = url;
        this.name = templateKey + version;
    }

    /**
     * Leaves every field null; fastjson deserialization fills the annotated fields by their JSON
     * names, while name, having no annotation, is matched by its own field name.
     */
    public BaseTemplateInfo() {
    }

    /**
     * 模板标识
     */
    @JSONField(name = "templateKey")
    public String templateKey;

    /**
     * The only field without a JSONField annotation; the two-argument constructor builds it from
     * templateKey and version.
     */
    public String name;

    /**
     * 模板资源
     */
    @JSONField(name = "templateResource")
    public String url;

    /**
     * 模板版本
     */
    @JSONField(name = "templateVersion")
    public String version;

    /**
     * Android 最低支持版本
     */
    @JSONField(name = "androidVersion")
    public String minAppVersion;

    /**
     * md5
     */
    @JSONField(name = "hash")
    public String md5;

    /**
     * 本地地址
     */
    @JSONField(name = "localFile")
    public String localFile;

    @Override
    public String toString() {
        return "BaseTemplateInfo{" +
                "templateKey='" + templateKey + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", version='" + version + '\'' +
                ", minAppVersion='" + minAppVersion + '\'' +
                ", md5='" + md5 + '\'' +
                ", localFile='" + localFile + '\'' +
                '}';
    }
}
