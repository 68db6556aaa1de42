/*
 * Maps a video-call detail response: the key imageList fills mImgList, which defaults to an
 * immutable empty list, and carSourceVo fills CarSource, whose fields match
 * RtcDetailModel.CarSourceVo without detailUrl.
 */
package com.oblalor.android.network.model.videocall;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class VideoCallDetailModel {
    @JSONField(name = "imageList")
    public List<String> mImgList = Collections.EMPTY_LIST;

    @JSONField(name = "carSourceVo")
    public CarSource carSource;

    public static class CarSource {
        public String price;
        public String firstAmount;
        public String carImage;
        public String title;
        public String puid;
        public String clueId;
    }
}
