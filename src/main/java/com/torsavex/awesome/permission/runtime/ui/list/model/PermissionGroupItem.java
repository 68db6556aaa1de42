/*
 * Serializable list row for one permission group: code, title, subtitle, an on/off status flag and
 * the Permission.PermissionGroup it belongs to, which toString leaves out.
 */
package com.torsavex.awesome.permission.runtime.ui.list.model;

import com.torsavex.awesome.permission.runtime.Permission;

import java.io.Serializable;

public class PermissionGroupItem implements Serializable {
    public String code;
    public String title;
    public String subTitle;
    public boolean status;
    public Permission.PermissionGroup groupModel;

    @Override
    public String toString() {
        return "{" +
                "code='" + code + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", status=" + status +
                '}';
    }
}
