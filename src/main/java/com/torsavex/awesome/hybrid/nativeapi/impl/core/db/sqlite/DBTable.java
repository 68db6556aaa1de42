/*
 * Runtime-retained class annotation that names the table a model type maps to, so it can be read
 * by reflection.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ORM表注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DBTable {
    String name();
}
