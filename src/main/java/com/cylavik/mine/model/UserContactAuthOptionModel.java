/*
 * Parsed option with a title, a subtitle and the int flags isShow and isChecked, each under the
 * JSON key of the same name.
 */
package com.cylavik.mine.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UserContactAuthOptionModel {

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "subTitle")
    public String subTitle;
    @JSONField(name = "isShow")
    public int isShow;
    @JSONField(name = "isChecked")
    public int isChecked;

}
