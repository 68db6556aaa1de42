/*
 * Monitor events for live streaming, typed MONITOR under the LIVE page type. The constructors pick
 * an event id with setEventId from a small numeric code. The add methods copy caller maps into the
 * parameters and return this so calls can be chained. All nine add methods behave the same way,
 * skipping null or empty maps; their names only tell call sites apart.
 */
package com.torsavex.cylavik.bls.common.track;

import androidx.fragment.app.Fragment;

import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播服务监控 打点
 */
public class LiveMonitorTrack extends BaseStatisticTrack {

    public LiveMonitorTrack(Fragment fragment, int eventType) {
        super(StatisticTrackType.MONITOR, PageType.LIVE, fragment.hashCode(), fragment.getClass().getName());
        // Codes 1 to 9 each select one fixed event id. Any other code leaves the event id unset,
        // so eventType 0 or 10 sets nothing.
        switch (eventType) {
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
            default:
                break;
        }
    }

    /**
     * The source string stands in for the target and supplies both the hash code and the name.
     * Only point 16 sets an event id, the same one as eventType 1 in the other constructor; any
     * other point leaves it unset.
     */
    public LiveMonitorTrack(String source, int point) {
        super(StatisticTrackType.MONITOR, PageType.LIVE, source.hashCode(), source);

        if (point == 16) {
            setEventId("901545643537");
        }
    }

    @Override
    public String getEventId() {
        return "";
    }

    public LiveMonitorTrack addParams(HashMap<String, String> paramsMap) {
        // Returning early here keeps a null map from reaching the loop in putMapParams.
        if (paramsMap == null || paramsMap.size() == 0) {
            return this;
        }
        putMapParams(paramsMap);
        return this;
    }

    public LiveMonitorTrack addExtraParams(HashMap<String, String> paramsMap) {
        if (paramsMap == null || paramsMap.size() == 0) {
            return this;
        }
        putMapParams(paramsMap);
        return this;
    }

    public LiveMonitorTrack addCommonParams(HashMap<String, String> paramsMap) {
        if (paramsMap == null || paramsMap.size() == 0) {
            return this;
        }
        putMapParams(paramsMap);
        return this;
    }

    public LiveMonitorTrack addDetailParams(HashMap<String, String> paramsMap) {
        if (paramsMap == null || paramsMap.size() == 0) {
            return this;
        }
        putMapParams(paramsMap);
        return this;
    }

    public LiveMonitorTrack addStatusParams(HashMap<String, String> paramsMap) {
        if (paramsMap == null || paramsMap.size() == 0) {
            return this;
        }
        putMapParams(paramsMap);
        return this;
    }

    public LiveMonitorTrack addErrorParams(HashMap<String, String> paramsMap) {
        if (paramsMap == null || paramsMap.size() == 0) {
            return this;
        }
        putMapParams(paramsMap);
        return this;
    }

    public LiveMonitorTrack addResultParams(HashMap<String, String> paramsMap) {
        if (paramsMap == null || paramsMap.size() == 0) {
            return this;
        }
        putMapParams(paramsMap);
        return this;
    }

    public LiveMonitorTrack addSourceParams(HashMap<String, String> paramsMap) {
        if (paramsMap == null || paramsMap.size() == 0) {
            return this;
        }
        putMapParams(paramsMap);
        return this;
    }

    public LiveMonitorTrack addTrackParams(HashMap<String, String> paramsMap) {
        if (paramsMap == null || paramsMap.size() == 0) {
            return this;
        }
        putMapParams(paramsMap);
        return this;
    }

    /**
     * Copies every entry one at a time into the parameters, passing values as they are, including
     * nulls. A repeated key is handled however putParams handles it.
     */
    private void putMapParams(HashMap<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue();
            putParams(entry.getKey(), value);
        }
    }
}
