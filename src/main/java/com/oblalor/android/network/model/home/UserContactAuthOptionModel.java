/*
 * Plain holder that fastjson fills from the keys title, subTitle, isShow and isChecked. The two
 * flags stay raw ints and are not converted to booleans.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 用户认证弹窗开关
 */
public class UserContactAuthOptionModel {

    @JSONField(name = "subTitle")
    public String subTitle;

    @JSONField(name = "isShow")
    public int isShow;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "isChecked")
    public int isChecked;
}
