/*
 * Holds appointment records read by fastjson: a total count taken as sent rather than from the
 * list size, and a list that starts empty, so a missing list key leaves an empty list instead of
 * null.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约记录
 */
public class AppointRecordModel {

    //预约总数
    @JSONField(name = "total")
    public int mTotal;

    //预约记录列表
    @JSONField(name = "list")
    public List<ListItemModel> mListItems = new ArrayList<>();


    public static class ListItemModel {
        //刊登时间
        @JSONField(name = "create_time")
        public String mCreateTime;
        //刊登用户名
        @JSONField(name = "user_name")
        public String mUserName;
        //刊登手机号
        @JSONField(name = "phone")
        public String mPhone;
    }
}
