/*
 * Serializable list row for a toggle entry: code, title, subtitle, whether it is selected, and
 * whether it has a detail view to open.
 */
package com.torsavex.awesome.permission.runtime.ui.list.model;

import java.io.Serializable;

public class PermissionSwitchItem implements Serializable {
    public String code;
    public String title;
    public String subTitle;
    public boolean selected;
    public boolean hasDetail;

    /**
     * Left empty so deserializers can create the object and then fill the public fields.
     */
    public PermissionSwitchItem() {
    }

    public PermissionSwitchItem(String code, String title, String subTitle, boolean selected, boolean hasDetail) {
        this.code = code;
        this.title = title;
        this.subTitle = subTitle;
        this.selected = selected;
        this.hasDetail = hasDetail;
    }

    /**
     * hasDetail is not part of the printed form.
     */
    @Override
    public String toString() {
        return "{" +
                "code='" + code + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", selected=" + selected +
                '}';
    }
}
