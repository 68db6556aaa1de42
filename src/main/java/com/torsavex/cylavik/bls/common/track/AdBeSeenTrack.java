/*
 * Generic ad exposure event whose extra parameters can come from a JSON object string. The
 * two-argument constructor fixes the type to BESEEN, while the other lets the caller choose it.
 * getEventId returns null here.
 */
package com.torsavex.cylavik.bls.common.track;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.Map;

/**
 * 广告曝光通用打点
 */
public class AdBeSeenTrack extends BaseStatisticTrack {

    public AdBeSeenTrack(PageType pageType, Class target) {
        super(StatisticTrackType.BESEEN, pageType, target.hashCode(), target.getName());
    }

    public AdBeSeenTrack(Class target, StatisticTrackType trackType, PageType pageType) {
        super(trackType, pageType, target.hashCode(), target.getName());
    }

    /**
     * Each top-level JSON entry becomes a parameter, with its value turned into a string, so
     * {"id":5} adds id=5. Entries whose value string is empty are left out, and an empty or null
     * input adds nothing.
     */
    public BaseStatisticTrack putJsonParams(String jsonParams) {
        if (!TextUtils.isEmpty(jsonParams)) {
            Map<String, Object> jsonMap = JSON.parseObject(jsonParams);
            if (jsonMap != null) {
                for (Object key : jsonMap.keySet()) {
                    // Null keys and null JSON values are skipped. Parse errors are not caught in
                    // this method.
                    if (key != null && jsonMap.get(key) != null && !TextUtils.isEmpty(jsonMap.get(key).toString())) {
                        putParams(key.toString(), jsonMap.get(key).toString());
                    }
                }
            }
        }
        return this;
    }

    @Override
    public String getEventId() {
        return null;
    }
}
