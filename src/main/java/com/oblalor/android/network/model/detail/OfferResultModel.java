/*
 * Holds a bid result: label, title, title icon and button text, plus a nested authorization dialog
 * read from authDialog.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class OfferResultModel {
    // label
    @JSONField(name = "label")
    public String label;

    // title
    @JSONField(name = "title")
    public String title;

    // titleIcon
    @JSONField(name = "titleIcon")
    public String titleIcon;

    // button
    @JSONField(name = "button")
    public String btnText;

    @JSONField(name = "authDialog")
    public AuthorityDialogInfo authDialogInfo;
}
