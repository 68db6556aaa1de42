/*
 * Builds MONITOR events for the live page. A constructor maps a channel or numeric type to a fixed
 * event id. Every add* method hands a string map to putAllParams, skips a null or empty map, and
 * returns this so calls can be chained. All of them write into the same param set, so keys reach
 * putParams in the order the calls are made.
 */
package com.oblalor.android.statistic.track.liveplay;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播 - 所有监控
 */
public class LiveMonitorTrack extends BaseStatisticTrack {

    /**
     * The channel string supplies both the page id (its hashCode) and the page name, so it must be
     * non-null; only type 16 sets an event id here, and any other value leaves the id to the base
     * class.
     */
    public LiveMonitorTrack(String channel, int type) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.LIVE, channel.hashCode(), channel);
        if (type == 16) {
            setEventId("901545643537");
        }
    }

    /**
     * Types 1 to 9 each select one fixed event id, for example type 3 selects "901545643539"; a
     * type outside that range sets no id. The page name here is the fragment's full class name,
     * not its simple name.
     */
    public LiveMonitorTrack(Fragment page, int type) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.LIVE, page.hashCode(), page.getClass().getName());
        switch (type) {
            case 1:
                setEventId("901545643537");
                break;
            case 2:
                setEventId("901545643538");
                break;
            case 3:
                setEventId("901545643539");
                break;
            case 4:
                setEventId("901545643540");
                break;
            case 5:
                setEventId("901545643541");
                break;
            case 6:
                setEventId("901545643542");
                break;
            case 7:
                setEventId("901545643543");
                break;
            case 8:
                setEventId("901545643544");
                break;
            case 9:
                setEventId("901545643984");
                break;
        }
    }

    /**
     * The null and size check keeps putAllParams from iterating a null map, which would throw a
     * NullPointerException; an empty map adds nothing either way.
     */
    public LiveMonitorTrack addExtras(HashMap<String, String> extras) {
        if (extras != null && extras.size() != 0) {
            putAllParams(extras);
        }
        return this;
    }

    /**
     * Same merge as addExtras: a null or empty map is ignored, and otherwise every entry is passed
     * to putParams.
     */
    public LiveMonitorTrack addDetails(HashMap<String, String> details) {
        if (details != null && details.size() != 0) {
            putAllParams(details);
        }
        return this;
    }

    public LiveMonitorTrack addPayload(HashMap<String, String> payload) {
        if (payload != null && payload.size() != 0) {
            putAllParams(payload);
        }
        return this;
    }

    public LiveMonitorTrack addMetadata(HashMap<String, String> metadata) {
        if (metadata != null && metadata.size() != 0) {
            putAllParams(metadata);
        }
        return this;
    }

    public LiveMonitorTrack addOptions(HashMap<String, String> options) {
        if (options != null && options.size() != 0) {
            putAllParams(options);
        }
        return this;
    }

    public LiveMonitorTrack addFields(HashMap<String, String> fields) {
        if (fields != null && fields.size() != 0) {
            putAllParams(fields);
        }
        return this;
    }

    public LiveMonitorTrack addProperties(HashMap<String, String> properties) {
        if (properties != null && properties.size() != 0) {
            putAllParams(properties);
        }
        return this;
    }

    public LiveMonitorTrack addAttributes(HashMap<String, String> attributes) {
        if (attributes != null && attributes.size() != 0) {
            putAllParams(attributes);
        }
        return this;
    }

    public LiveMonitorTrack addValues(HashMap<String, String> values) {
        if (values != null && values.size() != 0) {
            putAllParams(values);
        }
        return this;
    }

    /**
     * Entries follow HashMap iteration order, which is unspecified, and each key and value is
     * passed as is, including any null value.
     */
    private void putAllParams(HashMap<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            putParams(key, value);
        }
    }

    @Override
    public String getEventId() {
        return "";
    }
}
