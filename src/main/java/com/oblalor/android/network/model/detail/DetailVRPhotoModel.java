/*
 * Holds a VR photo entry: its tag, cover image, link, head address, report URL and two lists of
 * image URLs. The two list keys begin with a digit, which a Java name cannot, so JSONField
 * supplies them. Both lists start as empty ArrayLists.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DetailVRPhotoModel {
    // 图片标签
    @JSONField(name = "name")
    public String mTagName;

    // 图片URL
    @JSONField(name = "cover_image")
    public String mImage;

    // 跳转URL
    @JSONField(name = "url")
    public String mUrl;

    @JSONField(name = "3d_interior_decoration_image")
    public List<String> mVrInner = new ArrayList<>();

    @JSONField(name = "vr_head_address")
    public String mServiceUrl;

    @JSONField(name = "3d_images_list")
    public List<String> mVrImages = new ArrayList<>();

    @JSONField(name = "vr_report_url")
    public String mReportUrl;
}
