/*
 * Serializable holder for a permission's name and the title and rationale text shown for it.
 */
package com.torsavex.awesome.permission.runtime;

import java.io.Serializable;

/**
 * 权限的model
 *
 */
public class PermissionModel implements Serializable {
    public String name;
    public String title;
    public String rationale;

    public PermissionModel(String name, String title, String rationale) {
        this.name = name;
        this.title = title;
        this.rationale = rationale;
    }
}
