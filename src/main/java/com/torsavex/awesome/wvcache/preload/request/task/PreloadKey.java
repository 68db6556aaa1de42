/*
 * Identifies a preloaded API request and decides when two requests count as the same. The
 * constructor turns null URLs and a null check map into empty values, so later comparisons never
 * meet null fields. It also precomputes the API URL stripped of query and fragment for matching.
 */
package com.torsavex.awesome.wvcache.preload.request.task;

import com.torsavex.awesome.wvcache.utils.UrlUtil;

import java.util.HashMap;
import java.util.Map;

public class PreloadKey {
    public String completeH5Url;
    public String completeApiUrl;
    public String noQueryApiUrl;
    public Map<String, String> checkListAndResult;
    /**
     * Creation time in milliseconds, which PreloadTaskClient compares against its 60-second
     * expiry.
     */
    public long createdTS;

    public PreloadKey(String completeH5Url, String completeApiUrl,
                      Map<String, String> checkListAndResult, long createdTS) {
        this.completeH5Url = completeH5Url == null ? "" : completeH5Url;
        this.completeApiUrl = completeApiUrl == null ? "" : completeApiUrl;
        this.checkListAndResult = checkListAndResult == null ? new HashMap<>() : checkListAndResult;
        this.createdTS = createdTS;
        this.noQueryApiUrl = UrlUtil.stripQueryAndFragment(this.completeApiUrl);
    }

    /**
     * The check is one-directional: every check entry of this key must exist in other with a
     * non-null, case-insensitively equal value, but extra entries in other are ignored, so this={}
     * matches other={uid=1} while the reverse fails.
     */
    public boolean isSameRequest(PreloadKey other) {
        if (other == null) {
            return false;
        }
        if (!noQueryApiUrl.equalsIgnoreCase(other.noQueryApiUrl)) {
            return false;
        }
        for (Map.Entry<String, String> entry : checkListAndResult.entrySet()) {
            // entry.key 不一致时 isSame = false
            if (!(other.checkListAndResult.containsKey(entry.getKey())
                    // otherEntry.value == null 时 isSame = false
                    && other.checkListAndResult.get(entry.getKey()) != null
                    // thisEntry.value 与 otherEntry.value 忽略大小写相等时保持等同
                    && other.checkListAndResult.get(entry.getKey()).equalsIgnoreCase(entry.getValue()))) {
                // 以上任何一点不满足，则不等同。
                return false;
            }
        }

        return true;
    }

    @Override
    public String toString() {
        return "PreloadKey{" +
                "completeH5Url='" + completeH5Url + '\'' +
                ", completeApiUrl='" + completeApiUrl + '\'' +
                ", noQueryApiUrl='" + noQueryApiUrl + '\'' +
                ", checkListAndResult=" + checkListAndResult +
                ", createdTS=" + createdTS +
                '}';
    }
}
