/*
 * Carries a contact-authorization option deserialized by fastjson, with title and subtitle text
 * plus integer isShow and isChecked flags.
 */
package com.torsavex.cylavik.app.shell.privacy;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserContactAuthOptionModel implements Serializable {

    @JSONField(name = "subTitle")
    public String subTitle;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "isShow")
    public int isShow;

    @JSONField(name = "isChecked")
    public int isChecked;
}
