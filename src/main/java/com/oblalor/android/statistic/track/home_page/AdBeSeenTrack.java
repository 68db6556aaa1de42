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
     * The class's hashCode and name stand in for a page instance, so every use of the same class
     * shares one key.
     */
    public AdBeSeenTrack(PageType pageType, Class cls) {
        super(StatisticTrack.StatisticTrackType.BESEEN, pageType, cls.hashCode(), cls.getName());
    }

    public AdBeSeenTrack(Class cls, StatisticTrack.StatisticTrackType trackType, PageType pageType) {
        super(trackType, pageType, cls.hashCode(), cls.getName());
    }

    /**
     * 附加运营位传递的其他埋点参数.
     */
    public BaseStatisticTrack addJsonParams(String adTracker) {
        // Null or empty input adds nothing and returns this unchanged.
        if (!TextUtils.isEmpty(adTracker)) {
            Map<String, Object> data = JSON.parseObject(adTracker);
            if (data != null) {
                String key;
                String content;
                Set<String> keySet = data.keySet();
                // Entries whose value turns to an empty string are skipped. A null value would
                // throw at toString, and nothing here catches it.
                for (Object o : keySet) {
                    content = data.get(o).toString();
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

    /**
     * 广告曝光上报 -- 扩展上报参数
     */
    public AdBeSeenTrack addAdTrackers(List<CellItem> list) {
        // Non-empty values from every item are added to one shared buffer, each followed by "_".
        // Each key gets the buffer's state at the moment it was put. For example, if item 1 has
        // {a:"1"} and item 2 has {a:"2"}, then a becomes "1_2_".
        String content;
        String key;
        Map<String, String> trackerMap = new HashMap<>();
        StringBuffer sb = new StringBuffer();
        // A null item, or an item with a null tracker, returns at once and puts none of the params
        // collected so far. Parse errors in one item are printed and skipped.
        for (CellItem item : list) {
            if (item != null && item.mAdTracker != null) {
                try {
                    Map<String, Object> data = JSON.parseObject(item.mAdTracker);
                    if (data != null) {
                        Set<String> keySet = data.keySet();
                        for (Object o : keySet) {
                            content = data.get(o).toString();
                            if (!TextUtils.isEmpty(content)) {
                                key = o == null ? null : o.toString();
                                if (key != null) {
                                    sb.append(data.get(o).toString() + "_");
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
        // The collected key/value pairs are copied into the track params only after every item has
        // been read.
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
        return null;
    }
}
