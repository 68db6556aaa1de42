/*
 * Maps the atlas preview's per-image entries, each with an issue label and a position string, from
 * atlasImList.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ImagePreviewImModel {
    // 图集大图的图片列表
    @JSONField(name = "atlasImList")
    public List<ItemImagePreImModel> mList;

    public static class ItemImagePreImModel {
        // 标签名
        @JSONField(name = "issue")
        public String mIssue;

        // 位置
        @JSONField(name = "pos")
        public String mPos;
    }
}
