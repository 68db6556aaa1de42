/*
 * Maps the image lists under imgs_big and imgs_small into index-URL pairs; each list defaults to
 * an immutable empty list when its key is absent.
 */
package com.oblalor.android.network.model.videocall;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class VoiceCallPptImgModel {
    public static class ImgInfo {

        @JSONField(name = "img_index")
        public int imgIndex;

        @JSONField(name = "img_url")
        public String imgUrl;
    }

    @JSONField(name = "imgs_big")
    public List<ImgInfo> imgsBig = Collections.EMPTY_LIST;

    @JSONField(name = "imgs_small")
    public List<ImgInfo> imgsSmall = Collections.EMPTY_LIST;
}
