/*
 * Generic ad click event tied to a Fragment or a Class, with an empty event id. Its extra
 * parameters can be filled from a JSON object string.
 */
package com.torsavex.cylavik.bls.common.track;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.cylavik.bls.common.utils.DLog;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.Map;

/**
 * 通用广告点击打点
 */
public class AdClickTrack extends BaseStatisticTrack {

    private final static String TAG = AdClickTrack.class.getSimpleName();

    public AdClickTrack(Fragment target, PageType pageType) {
        super(StatisticTrackType.CLICK, pageType, target.hashCode(), target.getClass().getName());
    }

    public AdClickTrack(PageType pageType, Class targetName) {
        super(StatisticTrackType.CLICK, pageType, targetName.hashCode(), targetName.getName());
    }


    /**
     * Each top-level JSON entry becomes a string parameter. Any exception while parsing or
     * copying, such as one from a malformed string, is logged with TAG and stops the copy. Entries
     * added before the failure stay in place, and the track is still returned.
     */
    public StatisticTrack putJsonParams(String jsonParams) {
        if (!TextUtils.isEmpty(jsonParams)) {
            try {
                Map<String, Object> jsonMap = JSON.parseObject(jsonParams);
                if (jsonMap != null) {
                    for (Object key : jsonMap.keySet()) {
                        if (key != null) {
                            putParams(key.toString(), jsonMap.get(key).toString());
                        }
                    }
                }
            } catch (JSONException jsonException) {
                DLog.d(TAG, jsonException.getMessage());
            } catch (Exception exception) {
                DLog.d(TAG, exception.getMessage());
            }
        }
        return this;
    }


    @Override
    public String getEventId() {
        return "";
    }
}
