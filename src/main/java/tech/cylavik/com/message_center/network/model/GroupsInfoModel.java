package tech.cylavik.com.message_center.network.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息分组信息: the app's group table, group title to group id.
 */
public class GroupsInfoModel extends HashMap<String, String> {

    public Map<String, String> getAllGroups() {
        return this;
    }
}
