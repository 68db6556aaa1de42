/*
 * Body of the message/groups/info response: groups, each with type, title and icon.
 */
package com.torsavex.awesome.messagecenter.network.model;

import java.util.List;

/**
 * 消息分组信息
 */
public class GroupsInfoModel {
    public List<GroupInfo> groups;

    public static class GroupInfo {
        public String type;
        public String title;
        public String icon;
    }
}
