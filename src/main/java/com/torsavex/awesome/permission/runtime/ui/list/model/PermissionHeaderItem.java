/*
 * Serializable header entry holding a code and its text content.
 */
package com.torsavex.awesome.permission.runtime.ui.list.model;

import java.io.Serializable;

public class PermissionHeaderItem implements Serializable {
    public String code;
    public String content;

}
