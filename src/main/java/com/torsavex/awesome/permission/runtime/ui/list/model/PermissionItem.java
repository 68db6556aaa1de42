package com.torsavex.awesome.permission.runtime.ui.list.model;

import java.io.Serializable;

/**
 * One row of the permission list: its view type (1 header, 2 group, 3 switch, 4 common, the keys
 * PermissionAdapter registers layouts under), its tag (the group or header code) and its data
 * (e.g. a PermissionGroupItem, or the header text).
 */
public class PermissionItem implements Serializable {
    public int itemType;
    public String tag;
    public Object data;

    public PermissionItem(int itemType, String tag, Object data) {
        this.itemType = itemType;
        this.tag = tag;
        this.data = data;
    }
}
