/*
 * Serializable list row holding a code with title and subtitle text. The empty constructor lets
 * deserializers create it and fill the public fields, and the full one builds rows by hand.
 */
package com.torsavex.awesome.permission.runtime.ui.list.model;

import java.io.Serializable;

public class PermissionCommonItem implements Serializable {
    public String code;
    public String title;
    public String subTitle;

    public PermissionCommonItem() {
    }

    public PermissionCommonItem(String code, String title, String subTitle) {
        this.code = code;
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    public String toString() {
        return "{" +
                "code='" + code + '\'' +
                ", title='" + title + '\'' +
                ", status=" + subTitle +
                '}';
    }
}
