/*
 * Maps a car-maintenance block: a title, detail text, an optional latest-info entry, name/info
 * rows and a "more" link. hasLastestTitle tells callers whether the latest entry can be shown.
 */
package com.oblalor.android.network.model.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class CarMaintainService {
    public static final String FLAG_NEED_SOURCE = "1";

    @JSONField(name = "need_source")
    public String mNeedSource;

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "latestInfo")
    public LastInfoModel mLastInfoModel;

    @JSONField(name = "detail")
    public String mDetail;

    /**
     * Starts as an empty list, so reading it when the infoList key is absent gives no rows instead
     * of null.
     */
    @JSONField(name = "infoList")
    public List<InfoItem> mInfoItems = Collections.emptyList();

    @JSONField(name = "moreText")
    public String mMoreText;

    @JSONField(name = "moreLink")
    public String mMoreLink;

    /**
     * Checks the nested model and its title together. After a true result, mLastInfoModel.mTitle
     * can be read without a null check. An empty title counts the same as a missing entry.
     */
    public boolean hasLastestTitle() {
        return mLastInfoModel != null && !TextUtils.isEmpty(mLastInfoModel.mTitle);
    }

    public static class InfoItem {
        @JSONField(name = "name")
        public String mName;
        @JSONField(name = "info")
        public String mInfo;
    }

    public static class LastInfoModel {
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "content")
        public String mContent;
    }
}
