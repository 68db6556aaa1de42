/*
 * Carries share settings for a detail page, filled by fastjson from the JSON keys named in the
 * annotations: a shared title, an H5 subtitle, icon and link, and a mini program link and icon.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DetailShareData {
    @JSONField(name = "title")
    public String mTitle;

    // H5分享副标题
    @JSONField(name = "subTitle")
    public String mSubTitle;

    // h5分享图标
    @JSONField(name = "wapShareIcon")
    public String mWapShareIcon;

    // h5分享链接
    @JSONField(name = "wapUrl")
    public String mWapUrl;

    // 小程序分享url
    @JSONField(name = "miniProgramUrl")
    public String mMiniProgramUrl;

    // 小程序分享图标
    @JSONField(name = "miniProgramShareIcon")
    public String mMinProgramShareIcon;
}
