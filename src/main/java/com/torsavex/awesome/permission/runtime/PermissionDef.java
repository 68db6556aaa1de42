/*
 * Empty marker annotation kept only in source, not in class files.
 */
package com.torsavex.awesome.permission.runtime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PermissionDef {
}
