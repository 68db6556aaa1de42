/*
 * Fastjson target for a permission detail page: a title, a page title read from the page_title
 * key, and purpose and description headings with their text.
 */
package com.torsavex.awesome.permission.runtime.ui.remote;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PermissionDetailModel implements Serializable {
    public String title;
    @JSONField(name = "page_title")
    public String pageTitle;
    public String purposeTitle;
    public String purposeContent;
    public String descriptionTitle;
    public String descriptionContent;
}
