/*
 * Lists the entries of "file", each pairing an md5 string with a url.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ImgCheckModel {

    @JSONField(name = "file")
    public List<ImgInfo> imgs;

    public class ImgInfo {

        @JSONField(name = "md5")
        public String md5;
        @JSONField(name = "url")
        public String url;
    }
}
