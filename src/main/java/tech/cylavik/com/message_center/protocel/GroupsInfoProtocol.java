/*
 * Parses the data text into a title-to-id map. Each top-level key is copied with its value read as
 * a string.
 */
package tech.cylavik.com.message_center.protocel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mobile.base.http.BaseProtocol;

import java.util.HashMap;
import java.util.Map;

/**
 * Answer of get_groups_from_app_id: the app's group table, group title to group id.
 */
public class GroupsInfoProtocol extends BaseProtocol {
    public Map<String, String> groupInfos = new HashMap<String, String>();

    @Override
    public boolean parseFromJSONProtocol(String data) {
        try {
            JSONObject object = JSON.parseObject(data);
            if (object != null) {
                // Entries are added to the existing map and never cleared, so parsing twice merges
                // both answers.
                for (String key : object.keySet()) {
                    groupInfos.put(key, object.getString(key));
                }
            }
            // Data that parses to null still returns true, leaving the map unchanged.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
