/*
 * Holds the number of new items the server reports as an int.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class IncrementalNumModel {
    /**
     * 增加数量
     */
    @JSONField(name = "count")
    public int mNewCount;
}
