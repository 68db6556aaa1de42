package com.cylavik.startup.model;

/**
 * One row of the permission guide: its icon, title, label and whether the permission is granted
 * (the row shows a check mark then).
 */
public class PermissionGuideItem {
    public int iconId;
    public String itemTitle;
    public String itemLabel;
    public boolean checked;
}
