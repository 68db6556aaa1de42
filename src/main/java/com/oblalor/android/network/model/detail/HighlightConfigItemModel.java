/*
 * Holds one highlight configuration item: an icon image, a title and the is_add flag, which
 * defaults to 0.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class HighlightConfigItemModel {
    // 图片ICON
    @JSONField(name = "image")
    public String mImage = null;

    // 是否有后续key-value列表项 0:无跳转,  1:有跳转
    @JSONField(name = "is_add")
    public int mIsAdd = 0;

    // 亮点配置描述标题
    @JSONField(name = "title")
    public String mTitle = null;
}
