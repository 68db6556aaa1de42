/*
 * Builds ad exposure events whose parameters come from JSON tracker strings. addJsonParams copies
 * the key/value pairs of one JSON object into the event. addAdTrackers merges the trackers of a
 * list of cells key by key before storing them. Both return the same instance so calls can be
 * chained before the event is committed.
 */
package com.oblalor.android.statistic.track.home_page;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.network.model.home.CellItem;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description 通用广告曝光事件
 */
public class AdBeSeenTrack extends BaseStatisticTrack {

    /**
     * The class's hash code and name identify the source, and the type is fixed to BESEEN.
     */
    public AdBeSeenTrack(PageType pageType, Class cls) {
        super(StatisticTrack.StatisticTrackType.BESEEN, pageType, cls.hashCode(), cls.getName());
    }

    /**
     * This constructor lets the caller choose the track type instead of BESEEN.
     */
    public AdBeSeenTrack(Class cls, StatisticTrack.StatisticTrackType trackType, PageType pageType) {
        super(trackType, pageType, cls.hashCode(), cls.getName());
    }

    /**
     * 附加运营位传递的其他埋点参数.
     */
    public BaseStatisticTrack addJsonParams(String adTracker) {
        // Null or empty input adds nothing and returns this unchanged.
        if (!TextUtils.isEmpty(adTracker)) {
            Map<String, Object> data;
            try {
                data = JSON.parseObject(adTracker);
            } catch (Exception e) {
                e.printStackTrace();
                // Malformed JSON is logged and treated like no data, so the event keeps only the
                // parameters it already had.
                data = null;
            }
            if (data != null) {
                String key;
                String content;
                Set<String> keySet = data.keySet();
                // Entries whose value is null or turns to an empty string are skipped.
                for (Object o : keySet) {
                    Object value = data.get(o);
                    content = value == null ? null : value.toString();
                    if (!TextUtils.isEmpty(content)) {
                        key = o == null ? null : o.toString();
                        if (key != null) {
                            // Each value goes in as its toString() form, so a nested object or
                            // number is stored as text.
                            putParams(key, content);
                        }
                    }
                }
            }
        }
        return this;
    }

    /**
     * 广告曝光上报 -- 扩展上报参数
     */
    public AdBeSeenTrack addAdTrackers(List<CellItem> list) {
        // Non-empty values from every item are joined per key, each followed by "_".
        // Each key gets only its own values, in item order. For example, if item 1 has
        // {a:"1"} and item 2 has {a:"2"}, then a becomes "1_2_".
        String content;
        String key;
        // trackerMap holds the merged string per key across all items, and sb is reused as scratch
        // space for each append.
        Map<String, String> trackerMap = new HashMap<>();
        StringBuffer sb = new StringBuffer();
        for (CellItem item : list) {
            // A null item or an item with a null mAdTracker takes the early-return branch, so any
            // values merged from earlier items are never stored.
            if (item != null && item.mAdTracker != null) {
                try {
                    // If parsing fails, the exception is caught below and only this item's
                    // remaining keys are lost. Keys already merged from this item stay, and the
                    // loop moves on to the next item.
                    Map<String, Object> data = JSON.parseObject(item.mAdTracker);
                    if (data != null) {
                        Set<String> keySet = data.keySet();
                        for (Object o : keySet) {
                            content = data.get(o).toString();
                            if (!TextUtils.isEmpty(content)) {
                                key = o == null ? null : o.toString();
                                if (key != null) {
                                    String prev = trackerMap.get(key);
                                    // Clearing the shared buffer before each key keeps one key's
                                    // text from leaking into another's.
                                    sb.setLength(0);
                                    if (prev != null) {
                                        sb.append(prev);
                                    }
                                    sb.append(content).append("_");
                                    trackerMap.put(key, sb.toString());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // 遇到空条目直接返回，不附加已收集的参数
                return this;
            }
        }
        // Merged values are stored only after the whole list has been read without an early
        // return.
        if (!trackerMap.isEmpty()) {
            Set<String> keySet = trackerMap.keySet();
            for (Object o : keySet) {
                if (o != null) {
                    content = trackerMap.get(o);
                    if (!TextUtils.isEmpty(content)) {
                        key = o == null ? null : o.toString();
                        if (key != null) {
                            putParams(key, content);
                        }
                    }
                }
            }
        }
        return this;
    }

    @Override
    public String getEventId() {
        // This class reports null as its event id, unlike the sibling classes that return "" or a
        // fixed id.
        return null;
    }
}
