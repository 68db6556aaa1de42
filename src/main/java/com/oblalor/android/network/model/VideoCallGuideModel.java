/*
 * Maps a video call guide bubble from JSON: an image, a button link, a dialog type and a nested
 * ServiceOnCallModel for the form header.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * description: 询价气泡视频包模型 body
 */

public class VideoCallGuideModel {
    @JSONField(name = "imgUrl")
    public String imgUrl;

    @JSONField(name = "btnHref")
    public String btnHref;

    @JSONField(name = "dialogType") // dialogType 值为0时,前端做降级不展示跳转页面   dialogType 值为1时,展示跳转页面
    public int dialogType;

    /**
     * Filled from the nested object under the key "hourseFormDialog".
     */
    @JSONField(name = "hourseFormDialog")
    public ServiceOnCallModel serviceOnCallModel;

}
